/*
 * Presenter bound to an OtpView that adds nothing beyond BasePresenter.
 */
package drarorex.library.onboarding.presenters;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.view.OtpView;

public class OnboardingIntroPresenter extends BasePresenter<OtpView> {


	public OnboardingIntroPresenter() {

	}

}
