/*
 * Builds the ordered list of tab providers once, in the constructor, and records for each numeric
 * tab id where its provider sits in that list. Pager code reads providers by position, while other
 * code looks a tab up by id; the map and the list must be filled in step so each stored index
 * matches the provider added next.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.common.BannerRouter;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EvdezoInclude
public class TabRegistry {

    private List<TabFragmentProvider> tabProviders = new ArrayList<>();
    // Maps a tab id to its position in tabProviders
    private HashMap<Integer, Integer> tabIndexById = new HashMap<>();

    public TabRegistry(boolean showTestTab, SubjectsResponse subjectList, BannerRouter listener) {
        //Always add home tab
        tabProviders.add(new ProfileTabProvider(subjectList, listener));
        tabIndexById.put(0, 0);
        // size() is read before the put, so it equals the index the next provider will take;
        // doubts gets 1.
        tabIndexById.put(5, tabIndexById.size());
        tabProviders.add(new DocTabProvider());
        if (showTestTab) {
            // With the test tab shown, games and more sit at positions 3 and 4; without it they
            // shift to 2 and 3.
            tabIndexById.put(1, tabIndexById.size());
            tabProviders.add(new TestTabProvider());
        }
        tabIndexById.put(2, tabIndexById.size());
        tabProviders.add(new GamesTabProvider());
        tabIndexById.put(4, tabIndexById.size());
        tabProviders.add(new MoreTabProvider());
    }

    public int getTabPosition(int tabKey) {
        // Unboxes the map value, so an id never registered, such as 1 when the test tab is hidden,
        // throws NullPointerException.
        return tabIndexById.get(tabKey);
    }

    public Fragment getTabFragment(int tabKey) {
        return tabProviders.get(getTabPosition(tabKey)).getFragment();
    }

    public Fragment getFragmentAt(int position) {
        // Position is a list index, not a tab id; one outside 0 to getTabCount() minus 1 throws
        // IndexOutOfBoundsException.
        return tabProviders.get(position).getFragment();
    }

    public int getTabCount() {
        return tabProviders.size();
    }
}
