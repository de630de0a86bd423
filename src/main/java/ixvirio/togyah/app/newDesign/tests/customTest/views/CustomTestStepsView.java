/*
 * The contract for a screen tied to CustomTestStepsPresenter through BaseView, which receives
 * through showSteps the list of CustomTestStep models to display.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.views;

import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestStep;
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.CustomTestStepsPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * View to show Custom Test steps
 */
public interface CustomTestStepsView extends BaseView<CustomTestStepsPresenter> {

  void showSteps(List<CustomTestStep> steps);
}
