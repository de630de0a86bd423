/*
 * Pager adapter that builds an overview page and, unless the report is hidden, a report page for
 * one test. The six-argument constructor and getCount each decide the tab count by the same rule,
 * the first for tabTitles and the second for the count. The two must change together, or
 * getPageTitle can index past the array. getItem builds each page on request from the stored test
 * and slugs. Every overridden method first defers to a registered patch when one exists without
 * callSuper.
 */
package ixvirio.togyah.app.testSeries.test;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.testSeries.report.ReportFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestReportPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private String[] tabTitles;
    private Test test;
    private String courseSlug;
    private int testType;
    private String testSlug;
    private String source;

    /**
     * Sets test and tabTitles. The slugs and source stay null, and testType stays 0.
     */
    public TestReportPagerAdapter(androidx.fragment.app.FragmentManager fm, Test test) {
        super(fm);
        this.test = test;
        this.tabTitles=new String[] {"OverView", "Report"};
    }

    public TestReportPagerAdapter(androidx.fragment.app.FragmentManager fm, Test test, String courseSlug, int testType, String testSlug,String source) {
        super(fm);
        this.test = test;
        this.courseSlug = courseSlug;
        this.testType = testType;
        this.testSlug = testSlug;
        this.source=source;

        // Example: testType 2 with no report available gives one title and a count of 1, so only
        // the overview is shown. Any other type, or a type-2 test with a report, gives both tabs.
        if (testType == 2 && !test.isReportAvailable()) {
            this.tabTitles=new String[] {"OverView"};
        }
        else {
            this.tabTitles=new String[] {"OverView", "Report"};
        }
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportPagerAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Relies on position staying below getCount, which matches the length of tabTitles.
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportPagerAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        Bundle bundle;
        switch (position) {
            case 0:
                // Writes testSlug into the shared test object before the overview fragment is
                // built from it; with the two-argument constructor this sets it to null.
                test.setTestSlug(testSlug);
                return TestOverViewFragment.newInstance(test, courseSlug, testType,source);
            case 1:
                ReportFragment reportFragment=new ReportFragment();
                bundle=new Bundle();
                // The report page gets only ids and flags through its arguments, not the test
                // object.
                bundle.putInt("test_id",test.getId());
                bundle.putString("course_slug",courseSlug);
                if(test.isBundleTest()){
                    // Reads the first two child tests, so a bundle test needs at least two.
                    bundle.putInt("child_test_id_1", test.getChildTests().get(0).getId());
                    bundle.putInt("child_test_id_2", test.getChildTests().get(1).getId());
                }
                bundle.putBoolean("is_bundle_test",test.isBundleTest());
                reportFragment.setArguments(bundle);
                return reportFragment;
            default:
                // Positions past 1 yield no fragment.
                return null;
        }
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
        // A null test means no pages at all.
        if (test == null) {
            return 0;
        }

        if (testType == 2 && !test.isReportAvailable()) {
            return 1;
        }
        return 2;
    }
}
