// Stand-in for Material Stepper's BlockingStep (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper;

/** A step that decides itself when the stepper moves on, through the callback it is handed. */
public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
