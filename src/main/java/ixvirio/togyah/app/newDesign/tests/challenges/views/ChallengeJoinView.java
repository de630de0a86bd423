/*
 * A view contract for ChallengeNudgePresenter that receives an InAppNudgeResponse with its
 * options, or the details of one access event with its course, subject and chapter, plus loading,
 * error and warning states.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeNudgePresenter;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface ChallengeJoinView extends BaseView<ChallengeNudgePresenter> {
    void hideJoinLoading();

    void showJoinDetails(InAppNudgeResponse.AccessEventType accessEventType, String str, Course course, Subject2 subject, Chapter chapter);

    void showJoinError(String str);

    /**
     * Failure and result share one shape: two ints followed by a title and a message.
     */
    void showJoinFailure(int first, int second, String title, String message);

    void showJoinOptions(InAppNudgeResponse inAppNudgeResponse);

    void showJoinResult(int first, int second, String title, String message);

    void showJoinWarning(String str);
}
