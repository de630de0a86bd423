/*
 * Sets the viewModelFactory field of a ChapterStoryPlaylistActivity. The one static method first
 * asks for a runtime patch of itself, and when one applies it runs that patch with the activity
 * and factory instead of assigning the field.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChapterStoryPlaylistBinder {
    // Injects the view model factory into the activity.
    public static void a(ChapterStoryPlaylistActivity chapterStoryPlaylistActivity,
                            ViewModelProvider.Factory viewModelFactory) {

        // The lookup key is this class, the name "a" and both parameter types, so a patch must
        // match this exact signature to be found.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistBinder.class, "a", new Class[]{ChapterStoryPlaylistActivity.class, ViewModelProvider.Factory.class});
        if (patch == null || patch.callSuper()) {
            chapterStoryPlaylistActivity.viewModelFactory = viewModelFactory;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStoryPlaylistBinder.class)
                    .setArguments(new Object[]{chapterStoryPlaylistActivity, viewModelFactory}).toPatchJoinPoint());
        }
    }
}
