/*
 * Copies the exams carried by an ExamsDataWrapper into new Exam objects owned by this presenter
 * and shows them on the ExamSelectionView. It also turns a list of chosen exams into a Match keyed
 * "exams" that holds their ids. onError and hideLoading5 set and clear a selection-lock flag
 * before calling the view, and bindCtas forwards the wrapper's next and previous CTA texts. Apart
 * from getPresenter, every method skips its view calls when no view is attached.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.onboarding.models.ExamsDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.view.ExamSelectionView;

public class ExamSelectionPresenter extends BasePresenter<ExamSelectionView> {
	private List<Exam> selectedExams;
	private List<Exam> exams = new ArrayList<>();
	public Boolean isMultiSelect;
	/**
	 * Set true by onError and false by hideLoading5, in each case only while a view is attached.
	 */
	private boolean isSelectionLocked;

	public ExamSelectionPresenter(ExamsDataWrapper examsDataWrapper) {
		// Builds a new Exam for each argument and copies its selected flag onto it, so setting
		// selection on these copies leaves the wrapper's own objects unchanged.
		for (int i = 0; i < examsDataWrapper.getArguments().size(); i++) {
			Exam exam = new Exam(examsDataWrapper.getArguments().get(i).getName(),
					examsDataWrapper.getArguments().get(i).getDisplayName(),
					examsDataWrapper.getArguments().get(i).getId(),
					examsDataWrapper.getArguments().get(i).getSlug(),
					examsDataWrapper.getArguments().get(i).getIconSlug(),
					examsDataWrapper.getArguments().get(i).getLongName());
			exam.setSelected(examsDataWrapper.getArguments().get(i).isSelected());
			this.exams.add(exam);
		}
		this.isMultiSelect =examsDataWrapper.getIsMultiSelect();
	}

	public void getPresenter() {
		getView().showExams(exams);
	}

	public void onError(int exam) {
		if (!isViewAttached()) {
			return;
		}

		isSelectionLocked = true;
		getView().hideLoading();
	}

	public void hideLoading5() {
		if (!isViewAttached()) {
			return;
		}

		isSelectionLocked = false;
		getView().refreshNextButton();
	}

	public void showExams(List<Exam> exams) {

		// The list is stored even when no view is attached; only the Match is skipped then. An
		// empty list yields a Match with no ids.
		selectedExams = exams;

		if (isViewAttached()) {

			List<Integer> selectedExamsIds = new ArrayList<>();

			for (Exam exam : selectedExams) {
				selectedExamsIds.add(exam.getId());
			}

			Match match = new Match("exams", selectedExamsIds);
			getView().showMatch(match);
		}

	}

	public void bindCtas(ExamsDataWrapper examsDataWrapper) {
		if (!isViewAttached()) {
			return;
		}

		getView().showMessage(examsDataWrapper.getNextCta());
		getView().showError(examsDataWrapper.getPrevCta());
	}
}
