package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesDetailPresenter;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * View contract driven by TestSeriesDetailPresenter; showEmptyState is a separate call from
 * showSyllabus.
 */
public interface SyllabusView extends BaseView<TestSeriesDetailPresenter> {

    void showLoading();

    void hideLoading();

    void showNoInternet();

    void showSyllabus(List<Syllabus> syllabusList);

    void showEmptyState();

    void showTitle(String title);

    void showHeader(String title, String subtitle);

    void showInstructions(String heading, List<String> instructions);

    void showInfo(String title, String description, int count);

    void showParticipants(String label, List<PhotoUrlSizes> photos);

    void showAttemptedTest(AttemptedTestItem attemptedTestItem, String testId);

    void showMessage(String message);

    /**
     * Sets both action visibilities in one call, so neither can fall out of step with the other.
     */
    void setActionsVisible(boolean primaryVisible, boolean secondaryVisible);
}
