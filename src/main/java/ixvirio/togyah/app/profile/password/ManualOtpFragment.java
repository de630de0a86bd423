/*
 * Lets the user type the OTP that confirms a phone-number change, on top of OtpFragment, which
 * runs the verification and calls back here. The phone and verification id come from an
 * EditAutoOtpModel passed in the arguments, and the auth token is read from stored preferences in
 * onCreate; the parent reads all three through the overridden getters. Once verified, the hosting
 * activity finishes with RESULT_OK and the new number under "phone_updated".
 */
package ixvirio.togyah.app.profile.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.login.models.EditAutoOtpModel;
import ixvirio.togyah.app.login.onboarding.OtpFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.BaseApplication;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.VerificationSmsData;

@EvdezoInclude
public class ManualOtpFragment extends OtpFragment {

    private String sourceTag;
    private EditAutoOtpModel inputPhone;

    public static ManualOtpFragment newInstance(EditAutoOtpModel inputPhone) {
        ManualOtpFragment manualOtpFragment = new ManualOtpFragment();

        Bundle args = new Bundle();
        // The model goes into the Bundle as a Parcelable, so it is restored with the fragment's
        // arguments after recreation.
        args.putParcelable("input_phone", inputPhone);
        manualOtpFragment.setArguments(args);

        return manualOtpFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; getAuthToken returns this cached value rather than reading
        // preferences again.
        sourceTag  = PreferenceDataHelper.getInstance(getContext()).getAuthToken();
        inputPhone = getArguments().getParcelable("input_phone");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        //Common analytics
        AnalyticsHelper.trackView("onboarding_phone_otp", new String[]{""});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.manual_otp_root)
            .setBackgroundColor(DrarorexApplication.appContext.getResources().getColor(R.color.blue));
        return view;
    }

    @Override
    protected String getAuthToken() {
        return sourceTag;
    }

    @Override
    protected String getPhone() {
        // Depends on the argument set by newInstance; with no arguments inputPhone stays null and
        // this call throws.
        return inputPhone.getPhone();
    }

    @Override
    protected int getVerificationId() {
        return inputPhone.getVerificationId();
    }

    /**
     * The activity's caller, if it started the activity for a result, gets RESULT_OK and can read
     * the new phone from the "phone_updated" extra.
     */
    @Override
    protected void onOtpVerified(Boolean isSuccess) {
        ((BaseApplication) getActivity().getApplication()).showToast(R.string.phone_changed);
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("phone_updated", inputPhone.getPhone()));
        // Finishing here closes the whole screen, so no later fragment code should touch the
        // activity.
        getActivity().finish();
    }

    /**
     * Only a toast is shown; the returned SMS data is not used.
     */
    @Override
    protected void onCodeSent(VerificationSmsData phone) {
        ((BaseApplication) getActivity().getApplication()).showToast(R.string.otp_sent);
    }
}
