// Stand-in for Material Stepper's VerificationError (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper;

/** Why a step does not let the stepper move on. */
public class VerificationError {

    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
