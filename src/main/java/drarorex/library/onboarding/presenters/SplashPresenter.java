/*
 * Presenter for a WelcomeView that adds nothing to BasePresenter.
 */
package drarorex.library.onboarding.presenters;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.view.WelcomeView;

public class SplashPresenter extends BasePresenter<WelcomeView> {

}
