/*
 * Abstract onboarding screen where the user enters an SMS code for a phone number. A subclass must
 * call setupViews with the inflated view: this class only inflates the layout, and that method
 * binds the fields, focuses the input, asks for the keyboard and wires the listeners. The Done key
 * or the next button runs submitOtp, which calls verifyOtp. That method rejects codes shorter than
 * 6 characters locally, then posts the phone, code, country and verification id, and reports
 * success through onOtpVerified or shows the error label. Resend asks for a fresh SMS and passes
 * the new data to onCodeSent.
 */
package ixvirio.togyah.app.login.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.fragments.BaseFragment;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.login.apiRequests.LoginApiService;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.BaseApplication;
import drarorex.library.auth.CountryManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.VerificationSmsData;

@EvdezoInclude
public abstract class OtpFragment extends BaseFragment {

    /**
     * Besides naming the screen, this value is the analytics screen name for the tap and error
     * events below.
     */
    @Override
    protected String getScreenName() {
        return "onboarding_phone_otp";
    }

    protected EditText otpEditText;
    protected TextView otpTextView;
    protected TextView errorText;
    protected View nextButton;
    protected View resendButton;

    /**
     * Created once in onCreate and reused by resendOtp; verifyOtp builds its own profile service
     * instead.
     */
    protected LoginApiService loginApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, which a fragment has by the time onCreate runs.
        loginApiService = ApiClient.createService(LoginApiService.class, ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_otp, container, false);
    }

    /**
     * This class never calls it. The subclass must call it before any click or editor action,
     * because submitOtp and the callbacks dereference these fields.
     */
    protected void setupViews(View view) {
        otpTextView = view.findViewById(R.id.tv_otp_text);
        otpEditText = view.findViewById(R.id.tv_otp);
        nextButton = (ImageButton) view.findViewById(R.id.btn_next);
        errorText = view.findViewById(R.id.otpError);
        resendButton = view.findViewById(R.id.btn_resend);

        otpEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request rather than a forced show, so the keyboard appears only if
        // the system allows it for the focused field.
        imm.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT);

        otpEditText.setOnEditorActionListener(new OtpEditorActionListener());
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
    }

    @EvdezoInclude
    protected class OtpEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action submits. Returning false leaves the action unconsumed, so the
            // editor's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitOtp();
            }
            return false;
        }
    }

    protected void submitOtp() {
        FragmentActivity activity = getActivity();
        if (activity == null) { return; }
        // Any earlier error is hidden before each attempt. An exception while reading the text,
        // hiding the keyboard or starting verification shows the label again.
        errorText.setVisibility(View.GONE);
        try {
            String otp = otpEditText.getText().toString();

            BaseActivity.hideKeyboard(activity);
            verifyOtp(otp);
        } catch (Exception e) {
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap is logged before its action runs; clicks from any other view are left to
        // BaseFragment.
        switch (v.getId()) {
            case R.id.btn_next:
                AnalyticsHelper.trackTap(getScreenName(), "next_button", new String[]{""});
                submitOtp();
                break;
            case R.id.btn_resend:
                AnalyticsHelper.trackTap(getScreenName(), "resend_otp", new String[]{""});
                resendOtp();
                break;
            default:
                super.onClick(v);
        }
    }

    protected void verifyOtp(String verificationCode) {
        // Only length is checked here. For example, "12345" has length 5 and shows the snackbar
        // with no request made, while any text of 6 or more characters is sent. The snackbar is
        // anchored to a container view looked up in the host activity.
        if (TextUtils.isEmpty(verificationCode) || verificationCode.length() < 6) {
            Snackbar
                    .make(getActivity().findViewById(R.id.onboarding_fragment_container), getString(R.string.otp_validation), Snackbar.LENGTH_LONG)
                    .show();
            return;
        }

        // Built from getContext on each verification rather than reusing loginApiService.
        ProfileApiService profileApiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

        Map<String, String> queryMap = new ArrayMap<>(2);
        queryMap.put("phone", getPhone());
        queryMap.put("verification_code", verificationCode);
        queryMap.put("country_iso_code", CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getIsoCode());
        // The int id is sent as decimal text, so 42 becomes "42".
        queryMap.put("verification_id", String.valueOf(getVerificationId()));
        profileApiService.verifySmsCode("OAuth " + getAuthToken(), queryMap).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Checks both the activity and isAdded, because a response that arrives after the
                // fragment is removed must not touch its views.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Any 2xx counts as verified and the body is not read, so this path always passes
                // true.
                if (response.isSuccessful()) {
                    onOtpVerified(true);
                } else {
                    // The rejected text goes to analytics before the inline error label is shown.
                    AnalyticsHelper.trackError(getScreenName(), new String[]{"ui_element_name", otpEditText.getText().toString()});
                    showError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Activity activity = getActivity();
                if (activity == null || !isAdded()) { return; }
                AnalyticsHelper.trackError(getScreenName(), new String[]{"ui_element_name", otpEditText.getText().toString()});
                showError(activity);
            }
        });
    }

    private void showError(Activity activity) {
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the SMS endpoint with the same fields as the first send, reading the phone from
     * getPhone at call time.
     */
    protected void resendOtp() {
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("send_otp", "1");
        queryMap.put("phone", getPhone());
        queryMap.put("country_iso_code", CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getIsoCode());
        loginApiService.sendVerificationSms("OAuth " + getAuthToken(), queryMap).enqueue(new Callback<SendVerificationSmsResponse>() {
            @Override
            public void onResponse(Call<SendVerificationSmsResponse> call, Response<SendVerificationSmsResponse> response) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Only the HTTP status is checked. On 2xx the new data goes to the subclass, and
                // the field gets its default background and black text back; a non-2xx response
                // changes nothing on screen.
                if (response.isSuccessful()) {
                    onCodeSent(response.body().getData());
                    errorText.setVisibility(View.GONE);
                    otpEditText.setBackgroundResource(R.drawable.shape_tile_with_shadow);
                    otpEditText.setTextColor(DrarorexApplication.appContext.getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onFailure(Call<SendVerificationSmsResponse> call, Throwable t) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                ((BaseApplication) getActivity().getApplication()).showMessageRes(R.string.otpError);
            }
        });
    }

    /**
     * Hooks the subclass supplies; getPhone, getVerificationId and getAuthToken are read afresh
     * each time a request is built.
     */
    protected abstract void onOtpVerified(Boolean isVerified);

    protected abstract void onCodeSent(VerificationSmsData data);

    protected abstract String getAuthToken();

    protected abstract String getPhone();

    protected abstract int getVerificationId();

}
