/*
 * Declares what a step-by-step lesson screen offers: moving between steps, reporting when a step
 * starts, restarts and finishes, step titles, and storing answers per question id. The nested
 * helper fills in Kotlin's default for setStep's manual flag and then delegates to the
 * implementation.
 */
package ixvirio.togyah.app.newDesign.lessons.listener;

import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

public interface StepNavigator {

    void showStepText(int stepComingFrom, String text);

    void setStep(StepProgress step, boolean manual);

    void setStepState(boolean status, int status1, boolean manual);

    String getStepTitle(int position);

    void onStepStarted();

    void onStepRestarted();

    void onStepFinished();

    /** Keeps the answer given to a question of the lesson, replacing an earlier one. */
    void saveAnswer(int questionId, String queAnsData);

    /** The answer kept for the question, or null. */
    String getAnswer(int questionId);

    // Applies Kotlin default arguments to setStep; bit 2 of the mask means "manual" was omitted.
    @EvdezoInclude
    final class StepNavigatorDefaults {
        /**
         * i is the bit mask of omitted arguments, and obj must be null. Callers use this in place
         * of setStep when they leave manual out.
         */
        public static void setStep(StepNavigator stepNavigator, StepProgress step, boolean manual, int i, Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(StepNavigatorDefaults.class, "a", StepNavigator.class,
                    StepProgress.class, boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(StepNavigatorDefaults.class)
                        .setArguments(new Object[]{stepNavigator, step, new Boolean(manual), new Integer(i), obj})
                        .toPatchJoinPoint());
                // Once a patch has run, the default handling is skipped entirely.
                return;
            }
            // A non-null obj marks a super call, which this helper rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStep");
            }
            // Example: a mask of i = 2 means manual was omitted, so false is passed whatever
            // manual holds. With i = 0, manual is passed through unchanged.
            stepNavigator.setStep(step, (i & 2) != 0 ? false : manual);
        }
    }

}
