package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesQuestionPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * View contract driven by TestSeriesQuestionPresenter.
 */
public interface QuestionSetView extends BaseView<TestSeriesQuestionPresenter> {

    void openAttemptedTest(AttemptedTestItem attemptedTestItem, String testId, boolean isResume, String source);

    /**
     * Short overload of openAttemptedTest that omits the isResume flag and source.
     */
    void openAttemptedTest(AttemptedTestItem attemptedTestItem, String testId);

    void showQuestionSets(List<QuestionItem2> questionItems);

    void showLoading();
}
