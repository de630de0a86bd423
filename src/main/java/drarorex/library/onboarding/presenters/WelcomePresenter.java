/*
 * Presenter for the welcome screen, whose only action is to show the loading state when the user
 * taps continue.
 */
package drarorex.library.onboarding.presenters;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.view.SplashView;

public class WelcomePresenter extends BasePresenter<SplashView> {


    public void onContinueClicked() {
        getView().showLoading();
    }
}
