/*
 * Forwards to a NameView: showPreview, the type string Page.getStringType returns for "klass"
 * shown as a hint, and a wrapper's next and previous CTA texts, which are null when the wrapper is
 * null. The constructor ignores its wrapper, and no method here checks that a view is attached.
 */
package drarorex.library.onboarding.presenters;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.models.StartJourneyDataWrapper;
import drarorex.library.onboarding.view.NameView;

public final class StartJourneyPresenter extends BasePresenter<NameView> {
	public final void getPresenter() {
		getView().showPreview();
	}

	public StartJourneyPresenter(StartJourneyDataWrapper wrapper){}

	public final void showPageType() {

		String page  = "klass";
		String pageType = Page.getStringType(page);

		getView().showHint(pageType);
	}

	public final void bindCtas(StartJourneyDataWrapper wrapper) {
		getView().showMessage(wrapper != null ? wrapper.getNextCta() : null);
		getView().showError(wrapper != null ? wrapper.getPrevCta() : null);
	}

}
