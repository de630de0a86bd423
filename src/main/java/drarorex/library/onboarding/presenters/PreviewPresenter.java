/*
 * Holds a PreviewDataWrapper, and getPresenter pushes its next CTA, arguments and title question
 * to the view.
 */
package drarorex.library.onboarding.presenters;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.PreviewDataWrapper;
import drarorex.library.onboarding.view.OnboardingItemsView;

public class PreviewPresenter extends BasePresenter<OnboardingItemsView> {

	private PreviewDataWrapper previewData;

	public PreviewPresenter(PreviewDataWrapper previewDataWrapper) {
		previewData = previewDataWrapper;
	}

	public void getPresenter() {

		// hideLoading runs only when the wrapper is not viewing syllabus; the other three view
		// calls happen either way, and none of them checks that a view is attached.
		if (!previewData.isViewingSyllabus()) {
			getView().hideLoading();
		}

		getView().showMessage(previewData.getNextCta());
		getView().showItems(previewData.getArguments());
		getView().showError(previewData.getTitleQuestion());
	}
}
