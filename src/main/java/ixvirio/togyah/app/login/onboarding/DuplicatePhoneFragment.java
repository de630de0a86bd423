/*
 * Abstract onboarding screen that lets the user either change the phone number or keep it and
 * request an SMS verification code for it. Both buttons route through onClick: the change action
 * goes straight to the subclass, while continuing sends phone, a send flag and the selected
 * country's ISO code to the SMS endpoint. Subclasses must set phone and supply an auth token
 * before the continue tap, and they receive the returned verification data through onSmsSent.
 */
package ixvirio.togyah.app.login.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.fragments.BaseFragment;
import ixvirio.togyah.app.login.apiRequests.LoginApiService;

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
public abstract class DuplicatePhoneFragment extends BaseFragment {

    @Override
    protected String getScreenName() {
        return "onboarding_duplicate_phone";
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_duplicate_phone, container, false);
    }

    /**
     * Views are bound in onViewCreated, and only the two buttons get click handling here; the
     * subtitle, the alternate email entry and the "or" label stay protected for subclasses to use.
     */
    protected TextView subtitleView;

    protected TextView alternateEmailButton;
    protected Button changePhoneButton;
    protected Button continueButton;

    protected View orLabel;

    /**
     * Read when continue is tapped, not when the view is created, so a subclass can set it any
     * time before that tap; it is also handed back to onSmsSent.
     */
    protected String phone;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subtitleView = view.findViewById(R.id.duplicate_phone_subtitle);
        alternateEmailButton = (Button) view.findViewById(R.id.login_with_alternate_email);
        changePhoneButton = view.findViewById(R.id.change_phone_button);
        continueButton = view.findViewById(R.id.continue_with_number);
        orLabel = view.findViewById(R.id.tv_or);

        // The fragment itself is the listener, so both clicks arrive in onClick below.
        changePhoneButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_phone_button:
                onChangePhoneClicked();
                break;
            case R.id.continue_with_number:
                // A new service is built on each tap from the application context and the stored
                // preferences.
                LoginApiService loginApiService = ApiClient.createService(LoginApiService.class, ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));

                Map<String, String> queryMap = new ArrayMap<>();

                queryMap.put("phone", phone);
                queryMap.put("send_otp", "1");
                queryMap.put("country_iso_code", CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getIsoCode());

                // The header is the subclass token prefixed with "OAuth "; the call is
                // asynchronous, so the callbacks run after onClick has returned.
                loginApiService.sendVerificationSms("OAuth " + getAuthToken(), queryMap).enqueue(new Callback<SendVerificationSmsResponse>() {
                    @Override
                    public void onResponse(Call<SendVerificationSmsResponse> call, Response<SendVerificationSmsResponse> response) {

                        // The fragment may have been detached while the request was in flight;
                        // with no activity there is nothing to show or hand off, so the result is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        // Success needs both an HTTP 2xx and a body status equal to "success" in
                        // any letter case; a 2xx with another status gets the same failure message
                        // as an HTTP error.
                        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                            onSmsSent(response.body().getData(), phone);
                        } else {
                            ((BaseApplication) getActivity().getApplication()).showMessageRes(R.string.failRequestOTP);
                        }

                    }

                    @Override
                    public void onFailure(Call<SendVerificationSmsResponse> call, Throwable t) {
                        // Network or conversion failures show the same message, but only while an
                        // activity is still attached.
                        if (getActivity() != null) {
                            ((BaseApplication) getActivity().getApplication()).showMessageRes(R.string.failRequestOTP);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Hooks the subclass supplies: navigation back to phone entry, handling of the sent code, and
     * the token used in the auth header.
     */
    protected abstract void onChangePhoneClicked();

    protected abstract void onSmsSent(@NonNull VerificationSmsData verificationSmsData, @NonNull String phone);

    protected abstract String getAuthToken();

}
