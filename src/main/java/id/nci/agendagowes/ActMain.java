/*
 * Hosts the Home, Agenda and Personal fragments in one container under a bottom navigation bar.
 * onCreate reads the "dari_act" extra, which names the screen that launched it, adds the matching
 * fragment and checks the matching menu item. After that, taps on the bar swap fragments through
 * the listener. One back press shows a toast, and a second press within 2000 ms ends the process.
 * ActPembayaran and ActPencarian both return here with their own name as "dari_act", so the tab
 * shown depends on where the user came from.
 */
package id.nci.agendagowes;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.agenda.ui.AgendaFragment;
import app.agenda.ui.HomeFragment;
import app.agenda.ui.PersonalFragment;

public class ActMain extends AppCompatActivity {

    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    /**
     * Time in milliseconds of the previous back press, 0 until the first one. The current time is
     * far above 2000, so the first press always takes the toast branch.
     */
    public long lastBackPressTime;
    /**
     * Assigned in the toast branch, which always runs before the exit branch can call cancel on
     * it.
     */
    public Toast exitToast;
    public BottomNavigationView bottomNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        // definisi view
        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.inflateMenu(R.menu.bottom_navs_items); // insert item nav bawah

        // mengatur navigation bar bawah
        fragmentManager = getSupportFragmentManager();
        // Index fragment f_agenda === 1
        // Index fragment f_personal === 2
        // Index fragment f_home === 0

        String dari_act = getIntent().getStringExtra("dari_act").trim();
        // untuk parsing nama2 metode activity
        if (dari_act.equals("ActDaftarEventKonfirmasi") || dari_act.equals("ActDaftarEventSelesai") || dari_act.equals("ActUploadPembayaran")) {
            // The extra must be present, because trim is called on it directly. The three list and
            // upload screens, FragAgenda and ActPembayaran open AgendaFragment with item 1
            // checked. ActAgendaGowesmu, ActRiwayatPesanan, FragPersonal and ActSettings open
            // PersonalFragment with item 2. Any other value falls to HomeFragment with item 0.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // add places the first fragment; later tab changes use replace, which removes what the
            // container holds before adding the new one.
            transaction.add(R.id.main_container, new AgendaFragment());
            transaction.commit();
            // setChecked only moves the highlight in the bar, which is why each branch commits its
            // own transaction to show the fragment.
            bottomNav.getMenu().getItem(1).setChecked(true);
        }

        else if (dari_act.equals("FragAgenda")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new AgendaFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(1).setChecked(true);
        }

        else if (dari_act.equals("ActPembayaran")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new AgendaFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(1).setChecked(true);
        }

        else if (dari_act.equals("ActAgendaGowesmu")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new PersonalFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(2).setChecked(true);
        }

        else if (dari_act.equals("ActRiwayatPesanan")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new PersonalFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(2).setChecked(true);
        }

        else if (dari_act.equals("FragPersonal")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new PersonalFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(2).setChecked(true);
        }

        else if (dari_act.equals("ActSettings")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new PersonalFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(2).setChecked(true);
        }

        else {
            // Covers every value not named above, including "ActPencarian".
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_container, new HomeFragment());
            transaction.commit();
            bottomNav.getMenu().getItem(0).setChecked(true);
        }
        // Each tap replaces the fragment in the container with a new instance. Nothing goes on the
        // back stack.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                currentFragment = null;
                // A menu id outside these three cases leaves the container as it is.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                        homeTransaction.replace(R.id.main_container, new HomeFragment());
                        homeTransaction.commit();
                        break;
                    case R.id.navigation_agenda_event:
                        FragmentTransaction agendaTransaction = fragmentManager.beginTransaction();
                        agendaTransaction.replace(R.id.main_container, new AgendaFragment());
                        agendaTransaction.commit();
                        break;
                    case R.id.navigation_agenda_gowesmu:
                        FragmentTransaction personalTransaction = fragmentManager.beginTransaction();
                        personalTransaction.replace(R.id.main_container, new PersonalFragment());
                        personalTransaction.commit();
                        break;
                }
                // Returning true makes the bar show the tapped item as selected, for any id.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 ms shows the toast and stores 10000. A second press at 11500
        // sees 12000 > 11500 and exits. A press at 12500 instead shows the toast again and opens a
        // new window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            exitToast.cancel();
            System.exit(0);
            finish();
        } else {
            exitToast = Toast.makeText(this, "Jika ingin keluar tekan tombol back 2x!", Toast.LENGTH_LONG);
            exitToast.show();
        }
        // Updated after both branches, so each press starts its window from its own time.
        lastBackPressTime = System.currentTimeMillis();
    }
}
