// Stand-in for Material Stepper's Step (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper;

/** One page of a StepperLayout. */
public interface Step {

    /** Null lets the stepper move on; an error keeps it on this step. */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}
