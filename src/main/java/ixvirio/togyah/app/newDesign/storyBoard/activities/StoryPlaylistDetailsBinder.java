/*
 * Sets the viewModelFactory field of a StoryPlaylistDetailsActivity. Before assigning, it looks
 * for a runtime patch of its single static method and runs that patch in place of the assignment
 * when one applies.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryPlaylistDetailsBinder {
    // Injects the view model factory into the activity.
    public static void a(StoryPlaylistDetailsActivity activity ,
                                           ViewModelProvider.Factory viewModelFactory) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsBinder.class, "a", new Class[]{StoryPlaylistDetailsActivity.class, ViewModelProvider.Factory.class});
        if (patch == null || patch.callSuper()) {
            activity.viewModelFactory = viewModelFactory;
        } else {
            // Because the method is static, the patch gets the binder class as its target, and the
            // two arguments go in declaration order.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(StoryPlaylistDetailsBinder.class)
                    .setArguments(new Object[]{activity, viewModelFactory}).toPatchJoinPoint());
        }
    }
}
