/*
 * Declares the question-set screen operations typed on TestSeriesQuestionPresenter: an attempted
 * item with its test id, a variant that adds a resume flag and source, a list of QuestionItem2
 * entries, and an empty state.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesQuestionPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface QuestionSetView extends BaseView<TestSeriesQuestionPresenter> {

    void showQuestionSetDetails(AttemptedTestItem attemptedTestItem, String testId, boolean isResume, String source);

    void showQuestionSet(AttemptedTestItem attemptedTestItem, String testId);

    void showTests(List<QuestionItem2> questionItems);

    void showNoTests();
}
