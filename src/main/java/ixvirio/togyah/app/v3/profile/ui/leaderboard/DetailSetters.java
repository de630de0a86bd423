/*
 * Sets the image loader and the icon URL source on a ProfileAchievementsFragment by writing its
 * fields directly, with one static overload for each dependency. Each overload first looks up a
 * patch keyed by this class, the name "a" and its own parameter types. If a patch is found and
 * callSuper() is false, the patch gets the same fragment and argument, and the field write is
 * skipped.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class DetailSetters {

    public static void a(ProfileAchievementsFragment fragment, ImageLoader glideDelegate) {

        Patch patch = EvdezoCrashReporter.getPatch(DetailSetters.class, "a",
                ProfileAchievementsFragment.class, ImageLoader.class);
        // When callSuper() is true, the patch is not applied here and the assignment below runs as
        // usual.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DetailSetters.class)
                    .setArguments(new Object[]{fragment, glideDelegate})
                    .toPatchJoinPoint());
            return;
        }
        fragment.glideDelegate = glideDelegate;
    }

    /**
     * Overload resolution on the static type of the second argument decides whether this version
     * or the ImageLoader one runs.
     */
    public static void a(ProfileAchievementsFragment fragment, IconUrls remoteIconProvider) {

        Patch patch = EvdezoCrashReporter.getPatch(DetailSetters.class, "a",
                ProfileAchievementsFragment.class, IconUrls.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DetailSetters.class)
                    .setArguments(new Object[]{fragment, remoteIconProvider})
                    .toPatchJoinPoint());
            return;
        }
        fragment.remoteIconProvider = remoteIconProvider;
    }
}
