/*
 * Injects the ViewModelProvider.Factory into StoryFeedbackDialog by assigning its public
 * viewModelFactory field, which the dialog's h() reads when building its StoryViewModel, so this
 * must run before that view model is first created.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * binder class for {@link StoryFeedbackDialog}
 */

@EvdezoInclude
public final class FeedbackBinder {

    public static void a(StoryFeedbackDialog dialog, ViewModelProvider.Factory viewModelFactory) {

        Patch patch = EvdezoCrashReporter.getPatch(FeedbackBinder.class, "a", StoryFeedbackDialog.class, ViewModelProvider.Factory.class);
        // When a patch is found and callSuper() is false, the patch replaces the assignment, and
        // the field stays unset unless the patch sets it.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FeedbackBinder.class).setArguments(new Object[]{dialog, viewModelFactory}).toPatchJoinPoint());
        } else {
            dialog.viewModelFactory = viewModelFactory;
        }
    }
}
