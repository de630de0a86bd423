/*
 * Contract for a screen that shows the sign-up bonus nudge from NudgePresenter.fetchNudge and the
 * course nudge from NudgePresenter.onStart.
 */
package ixvirio.togyah.app.newDesign;

import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;

import drarorex.library.base.BaseView;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.onboarding.models.Course;

public interface NudgeView extends BaseView<NudgePresenter> {
  void showNudge(SignUpBonusModalInfo signUpBonusModalInfo);

  void showNudgeForCourse(Course course, SubjectsResponse navigator);
}
