/*
 * Adapts a DetailedReportPageProvider to a FragmentPagerAdapter, so that a ViewPager gets its page
 * fragments, page count and tab titles from the provider. Each override first asks
 * EvdezoCrashReporter for a patch under its own key. When that lookup returns a patch whose
 * callSuper() is false, the call goes to the patch instead, and the patch's result is returned.
 */
package ixvirio.togyah.app.testSeries.report.detailed.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportPageProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ReportPagerAdapter extends FragmentPagerAdapter{

    /**
     * Resources is taken once, from the context given to the constructor, and is used only to turn
     * page types into title strings.
     */
    Resources resources;
    Context context;
    DetailedReportPageProvider pages;

    public ReportPagerAdapter(FragmentManager fm, Context context, DetailedReportPageProvider pages) {
        super(fm);
        this.context = context;
        resources = context.getResources();
        this.pages = pages;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The patch gets this adapter and the boxed position, and its result is cast to
        // CharSequence.
        Patch patch = EvdezoCrashReporter.getPatch(ReportPagerAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // getPageType must return a string resource id, because getString takes an int id and
        // throws if no string has that id.
        return resources.getString(pages.getPageType(position));
    }

    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ReportPagerAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Page fragments come straight from the provider, so the page order is whatever the
        // provider uses.
        return pages.getPage(position);
    }

    @Override
    public int getCount() {
        // Lookup key "b" has no parameter types, so the patch is applied with an empty argument
        // array.
        Patch patch = EvdezoCrashReporter.getPatch(ReportPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The pager shows exactly as many pages as the provider reports.
        return pages.getPageCount();
    }

}
