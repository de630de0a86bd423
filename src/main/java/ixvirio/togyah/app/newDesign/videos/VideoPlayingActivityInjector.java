/*
 * Sets the presenter field of a VideoPlayingActivity. If a crash-reporter patch takes over
 * instead, the field is left to that patch.
 */
package ixvirio.togyah.app.newDesign.videos;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoPlayingActivityInjector {


    public static void setPresenter(VideoPlayingActivity videoPlayingActivity, Object presenter2) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingActivityInjector.class, "a", VideoPlayingActivity.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoPlayingActivityInjector.class).setArguments(new Object[]{videoPlayingActivity, presenter2}).toPatchJoinPoint());
            return;
        }
        // The presenter arrives as an Object and is cast here. Anything other than a
        // VideoPlayerPresenter fails with ClassCastException, and a null activity fails with
        // NullPointerException.
        videoPlayingActivity.presenter2 = (VideoPlayerPresenter) presenter2;
    }
}
