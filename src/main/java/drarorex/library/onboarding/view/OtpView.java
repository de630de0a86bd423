package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.OnboardingIntroPresenter;

/**
 * Driven by OnboardingIntroPresenter and able only to show a message.
 */
public interface OtpView extends BaseView<OnboardingIntroPresenter> {
    void showMessage(String message);
}
