/*
 * Contract for a welcome screen driven by SplashPresenter that shows a username and password and
 * navigates onward.
 */
package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.SplashPresenter;

public interface WelcomeView extends BaseView<SplashPresenter>  {

    public void showCredentials(String username, String password);

    public void navigateNext();

}
