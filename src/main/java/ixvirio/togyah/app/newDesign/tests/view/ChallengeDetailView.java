/*
 * Declares the screen operations for a challenge detail view typed on ChallengePresenter. They
 * cover skeleton and header toggles, attempt and result display from a ChallengeReport, score and
 * creator display, error and subtitle text, and closing the screen. The interface holds no state
 * or code, so every implementing class must supply each method.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReport;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReportResponse;
import ixvirio.togyah.app.newDesign.tests.presenters.ChallengePresenter;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface ChallengeDetailView extends BaseView<ChallengePresenter> {

    void showSkeleton();

    void hideSkeleton();

    void onSubmit();

    void showReview();

    void showAttempt(ChallengeReport report);

    void showAttemptResult(ChallengeReport report);

    void refreshInvites();

    void hideHeader();

    /**
     * Takes the score as two integers plus a separate label string, so any formatting is left to
     * the implementation.
     */
    void showScore(int count, int total, String label);

    void showCreators(List<Creator> creators);

    void showChallenge(ChallengeReportResponse response);

    void showHeader(InAppNudgeResponse nudge);

    void showDetails(InAppNudgeResponse.AccessEventType eventType, String source, Course course, Subject2 subject, Chapter chapter);

    void closeScreen();

    void showError(String message);

    void showSubtitle(String title);
}
