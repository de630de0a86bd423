package ixvirio.togyah.app.newDesign.tests.customTest.views;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.InAppNudgePresenter;

import drarorex.library.base.BaseView;

public interface CustomTestStepView extends BaseView<InAppNudgePresenter> {

  /**
   * The icon comes as an int, the same type as CustomTestStep's icon field.
   */
  void showIcon(int icon);

  void showTitle(String title);

  void showInAppNudge(InAppNudgeResponse nudgeResponse);

  /**
   * This is the alternative to showInAppNudge when there is no nudge to show.
   */
  void showEmptyState();

}
