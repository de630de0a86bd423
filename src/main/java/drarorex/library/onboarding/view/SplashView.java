/*
 * Contract for a splash screen driven by WelcomePresenter that adds only a loading display.
 */
package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.WelcomePresenter;

public interface SplashView extends BaseView<WelcomePresenter> {

    public void showLoading();


}
