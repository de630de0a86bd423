// Stand-in for Material Stepper's StepViewModel (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper.viewmodel;

import android.content.Context;

/** How a step is presented; the stand-in stepper needs nothing beyond the defaults. */
public class StepViewModel {

    private StepViewModel() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public StepViewModel create() {
            return new StepViewModel();
        }
    }
}
