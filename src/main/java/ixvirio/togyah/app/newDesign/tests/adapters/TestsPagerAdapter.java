/*
 * Builds the three tabs of a test-series screen (new, missed and attempted) by splitting each
 * month's tests from the response into three lists. Each list then goes into its own
 * TestsListFragment. All fragments are created once in the constructor, and getItem only hands
 * back these prebuilt instances by position. commitFragments removes the three fragments from the
 * same fragment manager. If the response or its data is null, every tab gets an empty list and
 * empty paths.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.fragments.TestsListFragment;
import ixvirio.togyah.app.newDesign.tests.models.MonthTestsGroup;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.tests.models.TestSeries;
import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@EvdezoInclude
public class TestsPagerAdapter extends FragmentStatePagerAdapter {

    private TestsListFragment missedTests;
    private TestsListFragment attemptedTests;
    private TestsListFragment newTests;
    /**
     * The order here must match the positions in getItem: 0 new, 1 missed, 2 attempted.
     */
    private List<String> tabTitles;
    private FragmentManager fragmentManager;
    private String seriesName;


    public TestsPagerAdapter(FragmentManager fragmentManager, TestSeriesResponse testsResponse, String seriesName) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.seriesName = seriesName;
        ArrayList<QuestionItem2> nList = new ArrayList<>(), mList = new ArrayList<>(), aList = new ArrayList<>();
        this.tabTitles = new ArrayList<>();
        tabTitles.add("New");
        tabTitles.add("MISSED");
        tabTitles.add("ATTEMPTED");

        boolean hasData = testsResponse != null && testsResponse.getData() != null;
        // The featured test, if any, becomes the first item of the new tab, wrapped alone with no
        // month group.
        if (hasData && testsResponse.getData().getFeaturedTest() != null)
            nList.add(new QuestionItem2(Arrays.asList(testsResponse.getData().getFeaturedTest()), null));

        List<AttemptedTestItem> missedTestList, attemptedTestList, newTestList;
        // Taken once, so every test is compared against the same instant; an end date exactly
        // equal to it is not after it and counts as missed.
        Date date = new Date();
        if (testsResponse != null && testsResponse.getData() != null && testsResponse.getData().getTestSeries() != null) {
            for (TestSeries testSeriesModel : testsResponse.getData().getTestSeries()) {
                for (MonthTestsGroup monthTestsGroup : testSeriesModel.getMonthGroups()) {
                    monthTestsGroup.setSeriesName(testSeriesModel.getSeriesName());
                    attemptedTestList = new ArrayList<>();
                    newTestList = new ArrayList<>();
                    missedTestList = new ArrayList<>();
                    // Attempted tests first; unattempted ones are new while their end date lies ahead, else missed.
                    for (AttemptedTestItem test : monthTestsGroup.getTests()) {
                        if (test.isAttempted()) {
                            attemptedTestList.add(test);
                        } else if(test.getEndDate().after(date)) {
                            newTestList.add(test);
                        } else {
                            missedTestList.add(test);
                        }
                    }
                    // Only non-empty lists make an item, so one month can appear in up to three
                    // tabs. For example, a month with two attempted tests, one expired unattempted
                    // test and nothing open yields one attempted item and one missed item, and
                    // nothing in the new tab.
                    if (missedTestList.size() > 0) {
                        // Each tab gets a fresh group with the same month and series name, leaving
                        // the original group's test list unchanged.
                        MonthTestsGroup monthTestsGroup1 = new MonthTestsGroup(missedTestList, monthTestsGroup.getMonth());
                        monthTestsGroup1.setSeriesName(testSeriesModel.getSeriesName());
                        mList.add(new QuestionItem2(new ArrayList<>(), monthTestsGroup1));
                    }
                    if (attemptedTestList.size() > 0) {
                        MonthTestsGroup monthTestsGroup1 = new MonthTestsGroup(attemptedTestList, monthTestsGroup.getMonth());
                        monthTestsGroup1.setSeriesName(testSeriesModel.getSeriesName());
                        aList.add(new QuestionItem2(new ArrayList<>(), monthTestsGroup1));
                    }
                    if (newTestList.size() > 0) {
                        MonthTestsGroup monthTestsGroup1 = new MonthTestsGroup(newTestList, monthTestsGroup.getMonth());
                        monthTestsGroup1.setSeriesName(testSeriesModel.getSeriesName());
                        nList.add(new QuestionItem2(new ArrayList<>(), monthTestsGroup1));
                    }
                }
            }
        }


        // All three fragments get the same paths (the data's, where the presenter marks the one
        // shown as selected) and series name. They differ only in their list and type constant.
        newTests = TestsListFragment.newInstance(hasData ? testsResponse.getData().getMeta().getTestSeriesPaths() : new ArrayList<>(), nList, seriesName, TestsListFragment.TYPE_NEW);
        missedTests = TestsListFragment.newInstance(hasData ? testsResponse.getData().getMeta().getTestSeriesPaths() : new ArrayList<>(), mList, seriesName, TestsListFragment.TYPE_MISSED);
        attemptedTests = TestsListFragment.newInstance(hasData ? testsResponse.getData().getMeta().getTestSeriesPaths() : new ArrayList<>(), aList, seriesName, TestsListFragment.TYPE_ATTEMPTED);
    }

    /**
     * Each fragment is removed in its own transaction; commit only schedules the transaction, so
     * the removals run later on the main thread, not before this method returns.
     */
    public void commitFragments() {
        fragmentManager.beginTransaction().remove(missedTests).commit();
        fragmentManager.beginTransaction().remove(attemptedTests).commit();
        fragmentManager.beginTransaction().remove(newTests).commit();
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 2; getCount keeps the pager within that range.
        Fragment selectedTab = null;
        switch (position) {
            case 0:
                selectedTab = newTests;
                break;
            case 1:
                selectedTab = missedTests;
                break;
            case 2:
                selectedTab = attemptedTests;
                break;
        }

        return selectedTab;
    }

    @Override
    public int getCount() {
        // The count is taken from the titles list, so it is 3.
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
