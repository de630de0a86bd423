/*
 * Sets the icon URL source and the image loader on an OthersProfileFragment by writing its fields
 * directly, with one static overload for each dependency. A patch registered under this class, the
 * name "a" and the overload's parameter types replaces the assignment whenever callSuper() is
 * false.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class ProfileSetters {

    public static void a(OthersProfileFragment fragment, IconUrls remoteIconProvider) {

        Patch patch = EvdezoCrashReporter.getPatch(ProfileSetters.class, "a",
                OthersProfileFragment.class,IconUrls.class);
        // With no patch, or with one whose callSuper() is true, control falls through to the plain
        // field write.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ProfileSetters.class)
                    .setArguments(new Object[]{fragment,remoteIconProvider})
                    .toPatchJoinPoint());
            return;
        }
        fragment.remoteIconProvider = remoteIconProvider;
    }

    /**
     * Its patch key differs from the other overload only in ImageLoader.class, so each overload
     * can be patched on its own.
     */
    public static void a(OthersProfileFragment fragment, ImageLoader glideDelegate) {

        Patch patch = EvdezoCrashReporter.getPatch(ProfileSetters.class, "a",
                OthersProfileFragment.class,ImageLoader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ProfileSetters.class)
                    .setArguments(new Object[]{fragment,glideDelegate})
                    .toPatchJoinPoint());
            return;
        }
        fragment.glideDelegate = glideDelegate;
    }
}
