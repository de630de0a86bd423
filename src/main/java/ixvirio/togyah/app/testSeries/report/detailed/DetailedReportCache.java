/*
 * Keeps one shared instance holding three lists of Question2 items; getInstance creates it on the
 * first call and clear sets the lists to null. Each method first asks the crash reporter for a
 * runtime patch and runs its own body only when there is none or the patch asks to call the
 * original; otherwise the patch's result takes its place.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import ixvirio.togyah.app.testSeries.report.model.Question2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public class DetailedReportCache {

    private static DetailedReportCache instance;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized DetailedReportCache getInstance() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportCache.class, "a", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            if (instance == null) {
                instance = new DetailedReportCache();
            }
            return instance;
        }
        return (DetailedReportCache) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DetailedReportCache.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DetailedReportCache() {
    }

    private List<Question2> partOneItems;
    private List<Question2> partTwoItems;
    private List<Question2> partThreeItems;

    /**
     * Sets the lists to null rather than emptying them, so code that reads them afterwards must
     * handle null.
     */
    public void clear() {
        Patch patch = EvdezoCrashReporter.getPatch(DetailedReportCache.class, "b", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            partOneItems = null;
            partTwoItems = null;
            partThreeItems = null;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
