package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.ExamSelectionPresenter;

/**
 * Exam picker driven by ExamSelectionPresenter that lists exams, shows a Match or an error, and
 * refreshes its Next button.
 */
public interface ExamSelectionView extends BaseView<ExamSelectionPresenter> {

    public void showMessage(String message);

    public void showExams(List<Exam> exams);

    public void showMatch(Match match);

    public void showError(String message);

    public void hideLoading();

    public void refreshNextButton();

}
