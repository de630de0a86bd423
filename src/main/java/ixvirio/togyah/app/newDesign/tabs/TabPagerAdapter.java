/*
 * Feeds the registry's tab fragments to a ViewPager: the page count and each page's fragment come
 * straight from TabRegistry, looked up by position.
 */
package ixvirio.togyah.app.newDesign.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private TabRegistry tabs;

    @Override
    public Fragment getItem(int i) {
        return tabs.getFragmentAt(i);
    }

    @Override
    public int getCount() {
        return this.tabs.getTabCount();
    }

    public TabPagerAdapter(FragmentManager fragmentManager, TabRegistry tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally keeps the page's fragment instead of destroying it
    }
}
