// Stand-in for Material Stepper's StepAdapter (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper.adapter;

import androidx.viewpager.widget.PagerAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/** Supplies the steps of a StepperLayout. */
public interface StepAdapter {

    Step createStep(int position);

    /** The step shown at the position, or null while it has not been created. */
    Step findStep(int position);

    StepViewModel getViewModel(int position);

    int getCount();

    PagerAdapter getPagerAdapter();
}
