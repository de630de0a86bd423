package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReport;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.presenters.ChallengePresenter;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

/**
 * View contract driven by ChallengePresenter; besides rendering, it also owns closing the screen
 * and trackAccessEvent.
 */
public interface ChallengeDetailView extends BaseView<ChallengePresenter> {

    void showLoading();

    void hideLoading();

    void showNoInternet();

    void showEmptyState();

    void showReport(ChallengeReport report);

    void updateReport(ChallengeReport report);

    void enableActions();

    void disableActions();

    /**
     * count, total and label are passed raw, so any formatting of the figure is left to the
     * implementation.
     */
    void showStats(int count, int total, String label);

    void showCreators(List<Creator> creators);

    void showChallenge(ChallengeResponse response);

    void showNudge(InAppNudgeResponse nudge);

    /**
     * Course, subject and chapter are passed as separate arguments alongside the event type and
     * source.
     */
    void trackAccessEvent(InAppNudgeResponse.AccessEventType eventType, String source, Course course, Subject2 subject, Chapter chapter);

    void closeScreen();

    void showMessage(String message);

    void showTitle(String title);
}
