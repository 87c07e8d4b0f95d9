/*
 * Supplies the fragments for ActDetailEvent's tabs. Position 0 is the event details and every
 * other position is the participant list. The page count is whatever the caller passes in.
 */
package app.agenda.ui.list.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.agenda.ui.EventDetailFragment;
import app.agenda.ui.EventParticipantsFragment;

/**
 * Pages of ActDetailEvent's tabs, in tab order: the event's details, then its participants.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public DetailPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns a participants page, so a tabCount above 2 would show
        // repeated participant tabs.
        if (position == 0) {
            return new EventDetailFragment();
        }
        return new EventParticipantsFragment();
    }

    @Override
    public int getCount() {
        // The count comes from the caller, not from getItem, so it must match the number of tabs
        // set up on screen.
        return tabCount;
    }
}
