/*
 * Injects a ViewModelProvider.Factory into a QuestionSetActivity by writing its viewModelFactory
 * field, after first offering the call to a patch registered under the key "a".
 */
package ixvirio.togyah.app.v3.questionBank.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class QuestionSetActivityHelper {
  public static void bindState(QuestionSetActivity receiver, ViewModelProvider.Factory state) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(QuestionSetActivityHelper.class, "a", QuestionSetActivity.class, ViewModelProvider.Factory.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionSetActivityHelper.class).setArguments(new Object[]{receiver,state}).toPatchJoinPoint());
      return;
    }
    // Reached when there is no patch or the patch asks for the original body; the assignment
    // overwrites any factory set earlier.
    receiver.viewModelFactory = state;
 }
}
