/*
 * Holds two process-wide counts that both start at 3. setMaxCount replaces maxCount with the given
 * value capped at 5, unless a registered patch takes over the call.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.config;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChallengeLimits {
    public static int defaultCount = 3;
    public static int maxCount = 3;

    public static void setMaxCount(int count) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeLimits.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChallengeLimits.class)
                    .setArguments(new Object[]{new Integer(count)}).toPatchJoinPoint());
            return;
        }
        // Only the upper bound is enforced: 8 becomes 5, 4 stays 4, and zero or negative values
        // are kept as given.
        maxCount = Math.min(count, 5);
    }
}
