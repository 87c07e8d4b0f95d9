/*
 * Supplies the fragments for AgendaFragment's three tabs by position, with the count given by the
 * caller. Each call to getItem builds a new fragment, and FragmentPagerAdapter caches it.
 */
package app.agenda.ui.list.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.agenda.ui.AgendaWaitingFragment;
import app.agenda.ui.ApprovedAgendaFragment;
import app.agenda.ui.PaymentFragment;

/**
 * Pages of AgendaFragment's tabs, in tab order: to pay, waiting, approved.
 */
public class EventPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public EventPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PaymentFragment();
            case 1:
                return new AgendaWaitingFragment();
            // The default branch covers position 2 and any higher position, so a tabCount above 3
            // would repeat the approved page.
            default:
                return new ApprovedAgendaFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the number of tabs in AgendaFragment, because getItem does not check its
        // bounds.
        return tabCount;
    }
}
