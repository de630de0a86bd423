/*
 * Shows the OTP entry step inside a SignupFragment parent: it displays the selected country's dial
 * code with the phone number taken from the parent, requests a code when the page becomes visible,
 * and sends the typed code for verification. The parent's isSkipNext flag picks the login path
 * (sendOtpForLogin and verifyOtpLogin with a parameter map) or the other path (resendOtp and
 * verifyOtp with country code and number). The OtpPresenter answers through the LoginView
 * callbacks, which toggle a loading dialog, show hints or snackbars, or pass a message to the
 * parent. The parent must be a SignupFragment and the host an OnboardingActivityOld, as both are
 * cast directly.
 */
package drarorex.library.onboarding.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.Map;

import androidx.core.content.ContextCompat;
import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.auth.CountryManager;
import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.Country;
import drarorex.library.base.SessionManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.presenters.OtpPresenter;
import drarorex.library.onboarding.view.LoginView;
import drarorex.library.utils.AppUtils;

public class OtpFragment extends BasePresenterFragment<OtpPresenter> implements TextWatcher, View.OnClickListener, LoginView {
    public static String TAG = "otpFragment";
    private TextView numberText;
    private View backButton;
    private TextViewPlus submitButton;
    private EditText otpInput;
    private TextView errorText;
    private TextViewPlus infoText;
    private View dividerView;
    private Dialog loadingDialog;
    /**
     * Set from the parent's token by showPhoneNumber; onClick refills it if it is still null.
     */
    private String phoneNumber;
    /**
     * Only filled lazily in onClick from preferences, and not refreshed once set.
     */
    private String countryCode;

    public static OtpFragment newInstance(Bundle args) {
        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires a presenter with a login API service built on the shared client, the session manager
     * and the currently selected country.
     */
    @Override
    public OtpPresenter getPresenter() {
        PreferenceDataHelper preferenceDataHelper=PreferenceDataHelper.getInstance(getActivity());
        LoginAPIinterface client = ApiClient.createService(LoginAPIinterface.class, ApiClient.getClient(getActivity(), preferenceDataHelper));
        SessionManager sessionManager = SessionManager.getInstance(getContext());
        Country country = CountryManager.getInstance(getContext().getApplicationContext()).getSelectedCountry();
        return new OtpPresenter(client, sessionManager, country);
    }

    /**
     * Runs whenever the pager reports a visibility change, and acts only when visible and
     * attached. It first calls sendOtp with the stored login phone, then either the login OTP
     * request or a resend depending on isSkipNext, both with false as the last argument, while the
     * retry button passes true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            showPhoneNumber();
            presenter().sendOtp(PreferenceDataHelper.getInstance(getActivity()).getLoginPhone());
            if (((SignupFragment) getParentFragment()).isSkipNext()) {
                presenter().sendOtpForLogin(phoneNumber, false);
            } else {
                presenter().resendOtp(PreferenceDataHelper.getInstance(getActivity()).getCountryCode(), phoneNumber, false);
            }
            // Clearing the field triggers onTextChanged, which disables submit again.
            otpInput.setText("");
            ((BaseApplication) getActivity().getApplication()).logScreenView("verify_otp");
            ((BaseApplication) getActivity().getApplication()).logScreenEvent("verify_otp");
        }
    }

    /**
     * With no selected country the dial code is empty, so the label reads " 9876543210" with a
     * leading space.
     */
    private void showPhoneNumber() {
        phoneNumber = ((SignupFragment) getParentFragment()).getToken();
        Country country = CountryManager.getInstance(getContext()).getSelectedCountry();
        String dialCode = (country != null) ? country.getDialCode() : "";
        numberText.setText(dialCode + " " + phoneNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_signup, container, false);
        numberText = view.findViewById(R.id.tv_otp_signup_number);
        backButton = view.findViewById(R.id.iv_otp_signup_back);
        submitButton = (TextViewPlus) view.findViewById(R.id.tv_submitSignIn_otp);
        // Submit starts disabled and is enabled only by onTextChanged once exactly six characters
        // are present.
        submitButton.setEnabled(false);
        otpInput = (EditText) view.findViewById(R.id.et_otp_signup_otp);
        errorText = view.findViewById(R.id.tv_otp_signup_otp_error);
        dividerView = view.findViewById(R.id.v_otp_divider);
        otpInput.addTextChangedListener(this);
        infoText = view.findViewById(R.id.tv_otp_signup_info);
        // Caps input at six characters, matching the length check in onTextChanged.
        otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        submitButton.setOnClickListener(this);
        TextView retryButton = view.findViewById(R.id.tv_otp_signup_otp_retry);
        retryButton.setOnClickListener(this);
        // The host is cast to OnboardingActivityOld, so any other host activity throws
        // ClassCastException here.
        if (getActivity() != null) {
            ((OnboardingActivityOld) getActivity()).showProgressBar();
        }
        backButton.setOnClickListener(this);
        return view;
    }

    /**
     * Clears the field and refreshes the number label on every resume, so a partly typed code is
     * dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        otpInput.setText("");
        showPhoneNumber();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Reads the field's current text rather than the callback arguments: typing the sixth digit
     * enables submit at full opacity, and deleting one drops it back to disabled at 0.4 alpha.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (otpInput.getText().toString().length() == 6) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(.4f);
        }
        // Every edit also clears any error state that showHint set.
        navigateNext();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Dispatches by view id: retry resends the code with true as the last argument, back asks to
     * log out, and any other id, which is the submit button, starts verification.
     */
    @Override
    public void onClick(View v) {
        PreferenceDataHelper preferenceDataHelper=PreferenceDataHelper.getInstance(getActivity());
        if (v.getId() == R.id.tv_otp_signup_otp_retry) {
            if (((SignupFragment) getParentFragment()).isSkipNext()) {
                presenter().sendOtpForLogin(phoneNumber, true);
            } else {
                presenter().resendOtp(preferenceDataHelper.getCountryCode(), phoneNumber, true);
            }
            UiEventTracker.trackTap(getActivity(), "verify_otp", "resend", "");
        } else if (v.getId() == R.id.iv_otp_signup_back) {
            showLogoutDialog();
        } else {
            // In the login flow, an OTP not yet marked verified triggers another sendOtp before
            // verification is attempted.
            if (!PreferenceDataHelper.getInstance(getActivity()).isOtpVerified() && PreferenceDataHelper.getInstance(getActivity()).isLoginFlow()) {
                presenter().sendOtp(preferenceDataHelper.getLoginPhone());
            }
            UiEventTracker.trackTap(getActivity(), "verify_otp", "verify", "");
            // Country code and phone are filled lazily here in case neither showPhoneNumber nor an
            // earlier click has set them.
            if (countryCode == null)
                countryCode = preferenceDataHelper.getCountryCode();
            if (phoneNumber == null)
                phoneNumber = ((SignupFragment) getParentFragment()).getToken();

            if (!((SignupFragment) getParentFragment()).isSkipNext()) {
                presenter().verifyOtp(otpInput.getText().toString().trim(), countryCode, phoneNumber);
            } else {
                // The login path sends the tracking params plus username, otp, the selected
                // country's ISO code and is_reset_password "false"; a country must be selected,
                // since getIsoCode is called on it.
                Map<String, String> params = AppUtils.getTrackingParams(getActivity(), true);
                params.put("username", phoneNumber);
                params.put("otp", otpInput.getText().toString().trim());
                params.put("country_iso_code", CountryManager.getInstance(getContext().getApplicationContext()).getSelectedCountry().getIsoCode());
                params.put("is_reset_password", "false");
                presenter().verifyOtpLogin(params);
            }
        }
    }

    /**
     * Yes finishes the activity and then resets the session through the application; No only
     * dismisses, and the dialog is cancelable, so back or an outside tap also closes it without
     * logging out.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm_logout))
                .setMessage(R.string.are_you_sure_logout)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                        ((BaseApplication) getActivity().getApplication()).resetSession();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

    /**
     * The presenter's success message is forwarded to the parent's loginWithPreview; the analytics
     * event is logged only while attached.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            ((BaseApplication) getActivity().getApplication()).logEvent("Drarorex_OTPVL", null);
        ((SignupFragment) getParentFragment()).loginWithPreview(message);
    }

    /**
     * With no connection the presenter's message is replaced by the generic no-internet text.
     */
    @Override
    public void showError(String message) {
        if (!AppUtils.isConnected((Context) getActivity())) {

            showNoInternetError();
        } else {
            showSnackbar(message);
        }
    }

    /**
     * Keeps at most one dialog; repeated calls do nothing until hideLoading clears the field.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = AppUtils.showProgressDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Here this only resets the error state set by showHint: hides the error and info texts and
     * returns the divider to grey.
     */
    @Override
    public void navigateNext() {
        errorText.setVisibility(View.GONE);
        dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_grey));
        infoText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetach2() {

    }

    @Override
    public void showCodeLength(int codeLength) {
        // Stores the length the presenter reports in preferences; the input filter and submit
        // check in this fragment stay fixed at six.
        PreferenceDataHelper.getInstance(getActivity()).setCodeLength(codeLength);
    }

    /**
     * Shows the hint as an error under the field, turns the divider red and shows a generic error
     * line; the next edit clears it through navigateNext.
     */
    @Override
    public void showHint(String hint) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(hint);
        dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.eror_red));
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(getString(R.string.error_occured));
    }

    private void showNoInternetError() {
        showSnackbar(getString(R.string.error_no_internet_connection_message));
    }

    /**
     * Shows nothing unless isViewActive returns true, so callbacks arriving after the view is gone
     * are dropped.
     */
    private void showSnackbar(String message) {
        if (isViewActive()) {
            Snackbar snack = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
            snack.show();
        }
    }
}
