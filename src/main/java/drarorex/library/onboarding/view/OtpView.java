package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.WelcomePresenter2;

/**
 * Driven by WelcomePresenter2 and able only to show a message.
 */
public interface OtpView extends BaseView<WelcomePresenter2> {
    void showMessage(String message);
}
