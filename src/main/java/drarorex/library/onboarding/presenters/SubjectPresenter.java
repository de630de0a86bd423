/*
 * Holds the subjects list from construction, and submitSubjects wraps the ids of the chosen
 * subjects in a Match keyed "subject" for the MatchResultView. onError and hideLoading forward to
 * the view, and bindCtas passes on the wrapper's next and previous CTA texts. No method here
 * checks isViewAttached first.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.SubjectDataWrapper;
import drarorex.library.onboarding.models.SubjectResponseData;
import drarorex.library.onboarding.view.MatchResultView;

public class SubjectPresenter extends BasePresenter<MatchResultView> {
	private List<SubjectResponseData.DataBean.SubjectsDataBean> subjects;

	public SubjectPresenter(List<SubjectResponseData.DataBean.SubjectsDataBean> subjectsDataBeanList) {
		subjects = subjectsDataBeanList;
	}

	public void onError(int errorCode) {
		getView().hideLoading();
	}

	public void hideLoading() {
		getView().showEmpty();
	}

	public void submitSubjects(List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> selectedSubjects) {

		// Ids keep the order of the given list: duplicates are kept, and an empty list gives a
		// Match with no ids.
		List<Integer> selectedSubjectsIds = new ArrayList<>();

		for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : selectedSubjects) {

			selectedSubjectsIds.add(subject.getId());
		}

		Match match = new Match("subject", selectedSubjectsIds);

		getView().showMatch(match);
	}

	public void bindCtas(SubjectDataWrapper subjectDataWrapper) {

		getView().showMessage(subjectDataWrapper.getNextCta());
		getView().showError(subjectDataWrapper.getPrevCta());
	}
}
