package app.agenda.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the selected tab's position.
 */
public class TabPageChangeListener implements TabLayout.d_2 {
    public final AgendaFragment host;

    public TabPageChangeListener(AgendaFragment host) {
        this.host = host;
    }

    @Override
    public void a(TabLayout.g_2 tab) { }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The tab position is used directly as the pager index, so tabs and pages must be in the
        // same order.
        host.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void c(TabLayout.g_2 tab) { }
}
