/*
 * Shows the agenda tabs for a signed-in member and fetches that member's notification data.
 * Without an account, it opens the login screen and closes the host instead. onCreateView inflates
 * the layout and binds the tab strip, the pager and three notification text views.
 * onActivityCreated, which the fragment lifecycle runs after onCreateView, then uses those views.
 * The pager's page-change listener moves the selected tab, and a TabPageChangeListener on the tab
 * strip receives tab selections, so the two stay linked. The notification request is sent with a
 * response listener and an error listener, and both receive this fragment.
 */
package app.agenda.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;

import app.agenda.ui.list.pager.EventPagerAdapter;
import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.adapter.permission.SwipeDisabledViewPager;

public class AgendaFragment extends Fragment {
    public FragmentActivity activity;
    public TabLayout tabLayout;
    public SwipeDisabledViewPager viewPager;
    public TextView notifPayment, notifWaiting, notifApproved;

    public GoogleSignInAccount account;
    public String memberId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // account comes from b.r.z.a on the context; a null result sends control to the login
        // branch below.
        account = b.r.z.a(getContext());
        if (account != null) {
            memberId = account.getId();

            // The adapter gets the tab count read from the inflated layout, so the page count
            // passed to it follows the tabs declared in frag_agenda.
            EventPagerAdapter pagerAdapter = new EventPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            viewPager.swipeDisabled = true;
            viewPager.invalidate();

            // Register the tab listener only once
            TabPageChangeListener tabListener = new TabPageChangeListener(this);
            // A new listener object is built on each call, so the add's duplicate check prevents
            // duplicates only if the listener's equality treats instances for the same fragment as equal.
            tabLayout.addOnTabSelectedListener(tabListener);

            // memberId, taken from account.getId(), is appended as the last path segment of the
            // notification URL.
            String url = "https://api-all.events-site.example/get_notif/" + memberId;

            StringRequest notifRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    new PaymentStatusListener2(this),
                    new EmptyPaymentErrorListener(this)
            );
            // The request is passed to add on the object that b.r.z.d returns for the activity.
            b.r.z.d(activity).add(notifRequest);
        } else {
            // The extra "dari_act" carries "FragAgenda" to the login screen. The host is then
            // finished, which requires the context to be an Activity, or the cast throws
            // ClassCastException.
            Intent intent = new Intent(getContext(), ActLogin.class);
            intent.putExtra("dari_act", "FragAgenda");
            getContext().startActivity(intent);
            ((Activity) getContext()).finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(id.nci.agendagowes.R.layout.frag_agenda, container, false);
        tabLayout = view.findViewById(id.nci.agendagowes.R.id.tab_layout);
        viewPager = view.findViewById(id.nci.agendagowes.R.id.vpAll_agenda);
        notifPayment = view.findViewById(id.nci.agendagowes.R.id.tvNotif_pembayaran);
        notifWaiting = view.findViewById(id.nci.agendagowes.R.id.tvNotif_menunggu);
        notifApproved = view.findViewById(id.nci.agendagowes.R.id.tvNotif_disetujui);
        return view;
    }
}
