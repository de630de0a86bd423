/*
 * Contract for a multi-step profile setup screen driven by PhoneLoginPresenter. It fills address
 * and profile fields, lists countries with a selected index, reports field errors by key, and
 * tracks steps and progress. It toggles loading with or without a message, opens the date and
 * gender pickers, and reports save success or failure. getSelectedName is the only method that
 * returns data.
 */
package drarorex.library.onboarding.view;

import java.util.ArrayList;

import drarorex.library.auth.models.Country;
import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.PhoneLoginPresenter;

public interface ProfileSetupView extends BaseView<PhoneLoginPresenter> {
    public void hideLoading();

    void showMessage(String message);

    void showFieldErrors(String key, String fieldError);

    /**
     * The order is address, address2, address1 and then postalCode, so callers must pass their
     * arguments in that order.
     */
    void showAddress(String address, String address2, String address1, String postalCode);

    void showFullProfile(String firstName, String lastName, String gender, String dob, String fullName);

    void showCountries(ArrayList<Country> items, int countryIndex);

    void showCountry(Country country);

    void setLoading(boolean state);

    void setLoadingWithMessage(boolean state, String message);

    void showStep(final int stepNumber);

    void showTitle(String title);

    void showProgress(final int stepNumber);

    void showHint(String username);

    void showSubtitle(String username);

    public String getSelectedName();

    public void clearTempData();

    public void showPreviousStep();

    public void showSaveSuccess();

    public void showSaveFailure();

    public void showDatePicker();

    public void showGenderPicker();

    public void clearForm();

    public void showKeyboard();

    public void showSkip();

    public void finishSetup();
}
