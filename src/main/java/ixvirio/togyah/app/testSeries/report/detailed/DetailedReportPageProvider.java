/*
 * Supplies the fragments for the detailed report's pages, one for each entry in a fixed list of
 * page factories. getPage builds a page through its factory on the first request and caches it,
 * getPageType reports that factory's getSize value, and getPageCount returns the factory count,
 * which the constructor sets to three. Every method runs its own body only when the crash reporter
 * has no patch for it or the patch asks to call the original.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.testSeries.report.detailed.base.EventTrackingFragment;
import ixvirio.togyah.app.testSeries.report.detailed.base.ReportPage;
import ixvirio.togyah.app.testSeries.report.detailed.fragments.bullseye.BullsEyeFragment;
import ixvirio.togyah.app.testSeries.report.detailed.fragments.easyMisses.EasyMissesFragment;
import ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters.TimeWastersFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class DetailedReportPageProvider {

    /**
     * Pages already created, in the order they were first requested.
     */
    List<EventTrackingFragment> pages = new ArrayList<>();
    List<ReportPage<EventTrackingFragment>> pageFactories = new ArrayList<>();

    /**
     * Insertion order fixes the part index: 0 maps to TimeWastersFragment, 1 to BullsEyeFragment
     * and 2 to EasyMissesFragment.
     */
    public DetailedReportPageProvider() {

        pageFactories.add(new TimeWastersFragment());
        pageFactories.add(new BullsEyeFragment());
        pageFactories.add(new EasyMissesFragment());
    }

    public Fragment getPage(int partIndex) {

        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPageProvider.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Pages are created on first request and cached afterwards
            EventTrackingFragment page;
            // A cached position matches its part index only if indices are first requested in the
            // order 0, 1, 2; a first call with 2 stores that page at position 0. An index of 3 or
            // more reaches pageFactories.get and throws IndexOutOfBoundsException.
            if (partIndex < this.pages.size()) {
                page = this.pages.get(partIndex);
            } else {
                page = pageFactories.get(partIndex).getContent();
                pages.add(page);
            }
            return page;
        } else {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(partIndex)}).toPatchJoinPoint());
        }
    }

    public int getPageType(int partIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPageProvider.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Returns the getSize value of the factory at this index; an index outside 0 to 2
            // throws.
            return pageFactories.get(partIndex).getSize();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(partIndex)}).toPatchJoinPoint()));
    }

    public int getPageCount() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportPageProvider.class, "a", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return pageFactories.size();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
}
