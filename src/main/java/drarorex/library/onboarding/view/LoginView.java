/*
 * Contract for a login screen driven by OtpPresenter: it shows the code length, a hint, messages
 * and errors, toggles loading and moves to the next step.
 */
package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.OtpPresenter;

public interface LoginView extends BaseView<OtpPresenter> {

    public void showMessage(String message);

    public void showCodeLength(int length);

    public void showError(String error);

    public void showHint(String credentialLine);

    public void showLoading();

    public void hideLoading();

    public void navigateNext();
}
