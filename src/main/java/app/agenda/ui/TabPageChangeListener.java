/*
 * Keeps a pager in step with a TabLayout: selecting a tab moves host.viewPager to the page at the
 * same index, so tab order must match page order. Reselecting or unselecting a tab does nothing.
 */
package app.agenda.ui;

import com.google.android.material.tabs.TabLayout;

public class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final AgendaFragment host;

    public TabPageChangeListener(AgendaFragment host) {
        this.host = host;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        host.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }
}
