/*
 * Defines what a test series screen does for TestSeriesPresenter: loading and content states,
 * result messages, nudges, test instructions and previous-paper data. It also answers the test
 * name and attempted-state queries.
 */
package ixvirio.togyah.app.testSeries.test;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaperOverviewResponse;
import ixvirio.togyah.app.testSeries.test.models.TestInstructions;

public interface TestSeriesView extends BaseView<TestSeriesPresenter> {
    void showTestSeries(InAppNudgeResponse response);
    void showTest(InAppNudgeResponse.AccessEventType type, String title, Course course, Subject2 userSubject, Chapter chapter);
    /**
     * Called by the presenter with previous-paper data once a reply passes both the status and
     * body-code checks.
     */
    void onCtaClick(PreviousPaperOverviewResponse.PreviousPaperData data);
    void showTestDetails(Test test);
    void showTestInstructions(TestInstructions testInstructions);
    void setSuccess(boolean success);
    void showResult(boolean success, String message);
    void showNetworkError();
    void showLoading();
    void hideLoading();
    void showContent();
    String getTestName();
    boolean isTestAttempted();
}
