/*
 * Sets the image loader field of a LeaderboardFragment through a single static method. If a patch
 * is found for this class, the name "a" and these parameter types, and callSuper() is false, the
 * patch takes over the call and the field is not written here.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class ItemSetters {

    public static void a(LeaderboardFragment fragment, ImageLoader glideDelegate) {

        Patch patch = EvdezoCrashReporter.getPatch(ItemSetters.class, "a",
                LeaderboardFragment.class, ImageLoader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ItemSetters.class)
                    .setArguments(new Object[]{fragment, glideDelegate})
                    .toPatchJoinPoint());
            // Returning here leaves the patch as the only handler of the call.
            return;
        }
        fragment.glideDelegate = glideDelegate;
    }
}
