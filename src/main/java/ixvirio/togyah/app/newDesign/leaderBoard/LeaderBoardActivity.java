/*
 * Hosts the leaderboard screen and shows a filter panel on top of it. The leaderboard fragment
 * fills the container, and showFilters adds a single reused FiltersFragment above it on the back
 * stack while hiding the leaderboard. Filter choices are kept per index in filteredLists:
 * storeResults fills them, and updateItems saves the edited list under selectedIndex, passes every
 * list back to the leaderboard and pops the panel. Popping the back stack undoes the add and hide,
 * so the leaderboard shows again.
 */
package ixvirio.togyah.app.newDesign.leaderBoard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.filters.FiltersFragment;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.leaderBoard.fragments.LeaderBoardFragment;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public class LeaderBoardActivity extends AppCompatActivity implements FilterCallback {

    private int selectedIndex = 0;
    FragmentManager fragmentManager;
    /**
     * Filter groups keyed by index; an index with no entry hands a null list to the filter panel.
     */
    private SparseArray<ArrayList<FilterGroup>> filteredLists;
    /**
     * One flag shared by all indices, holding whatever the latest storeResults call passed.
     */
    private boolean lastPage = false;
    LeaderBoardFragment leaderBoardFragment;
    FiltersFragment filtersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        fragmentManager = getSupportFragmentManager();
        filteredLists = new SparseArray<>();
        showLeaderBoard();
    }

    public void showLeaderBoard() {
        leaderBoardFragment = LeaderBoardFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, leaderBoardFragment);
        fragmentTransaction.commit();
    }

    /**
     * Reuses one FiltersFragment instance and gives it the list stored for position and the shared
     * last-page flag before it is shown.
     */
    public void showFilters(int position) {
        if (filtersFragment == null)
            filtersFragment = FiltersFragment.newInstance(getString(R.string.filter_leaderboard), "leaderboard_filter");

        FiltersFragment.setFilters(filtersFragment, filteredLists.get(position));
        FiltersFragment.setLastPage(filtersFragment,lastPage);
        // Flushes pending commits so isAdded reflects a recent add, which stops a second quick
        // call from adding the panel twice.
        getSupportFragmentManager().executePendingTransactions();
        if (!filtersFragment.isAdded() && !(getSupportFragmentManager().findFragmentByTag(FiltersFragment.class.getName()) instanceof FiltersFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, filtersFragment);
            fragmentTransaction.hide(leaderBoardFragment);
            // Records add and hide as one back-stack entry, so one pop removes the panel and shows
            // the leaderboard again.
            fragmentTransaction.addToBackStack((String) null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void updateItems(ArrayList<FilterGroup> items) {
        // Saves under selectedIndex, not under the position passed to showFilters, so
        // setSelectedIndex must be called first or the list lands at index 0.
        filteredLists.put(selectedIndex, items);
        leaderBoardFragment.populateExams(filteredLists);
        // Closes the filter panel after the leaderboard has been repopulated.
        fragmentManager.popBackStack();
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is on the back stack, Back closes it instead of leaving the
        // activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void storeResults(int index, ArrayList<FilterGroup> items, boolean isLastPage) {
        filteredLists.put(index, items);
        lastPage = isLastPage;
    }

    public void setLeaderBoardData(LeaderBoardUser leaderBoardUser) {
        leaderBoardFragment.showUserCard(leaderBoardUser);
    }

    @Override
    public void reset() {
        // Closes the panel without storing anything, so the earlier list for the index stays as it
        // was.
        fragmentManager.popBackStack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("activityRes", "" + requestCode);
        // forward profile results to the fragment shown in the container
        if (requestCode == ProfileActivity.REQUEST_CODE) {
            // Passes profile results to whichever fragment the manager finds in the container, so
            // that fragment can react to changes made on the profile screen.
            fragmentManager.findFragmentById(R.id.container).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
