/*
 * Builds a fixed list of three custom-test steps, for subject, chapters and duration, and hands it
 * to the attached view.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestStep;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestStepsView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class CustomTestStepsPresenter extends BasePresenter<CustomTestStepsView> {
    public final void loadSteps() {
        List<CustomTestStep> arrayList = new ArrayList<>();
        // Each step gets a label, an empty second string, its instruction text, its icon and a
        // false flag. The list runs in order from step 1 to step 3.
        arrayList.add(new CustomTestStep("step 1", "", "Select a subject",
                R.drawable.ic_custom_test_step1, false, null, 48, null));
        arrayList.add(new CustomTestStep("step 2", "", "Select chapters",
                R.drawable.ic_custom_test_step2, false, null, 48, null));
        arrayList.add(new CustomTestStep("step 3", "", "Set duration",
                R.drawable.ic_custom_test_step3, false, null, 48, null));
        // With no view attached the built list is discarded, and a later call builds a fresh one.
        CustomTestStepsView view = getView();
        if (view != null) {
            view.showSteps(arrayList);
        }
    }
}
