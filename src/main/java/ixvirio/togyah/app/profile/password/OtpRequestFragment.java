/*
 * Phone-entry screen that requests an OTP SMS for a new number and, from the server reply, tells
 * the host activity which screen to open next. PhoneEntryFragment sends the request and calls
 * onVerificationSent or onPhoneError; this class turns the reply into a numeric result code plus
 * payload passed to the host's LoginListener.onResult. Codes 100 and 101 carry an EditAutoOtpModel
 * for OTP entry, picked by whether the SIM is ready, while 102 and 103 carry the bare phone string
 * for duplicate-number handling, picked by isAlternatePaid. UI work is skipped when the activity
 * is gone or finishing.
 */
package ixvirio.togyah.app.profile.password;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.login.listeners.LoginListener;
import ixvirio.togyah.app.login.models.EditAutoOtpModel;
import ixvirio.togyah.app.login.onboarding.PhoneEntryFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.onboarding.models.VerificationSmsData;

@EvdezoInclude
public class OtpRequestFragment extends PhoneEntryFragment
{
    private LoginListener controller;

    /**
     * Factory despite its name: only stores the access token under "drarorex_access_token".
     */
    public static OtpRequestFragment applyPhoneLengthLimit(String accessToken)
    {
        Bundle args = new Bundle();
        args.putString("drarorex_access_token", accessToken);
        OtpRequestFragment fragment = new OtpRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPhoneError(String error)
    {
        timber.log.Timber.d("Error while trying to send otp sms " + error);
        FragmentActivity activity = getActivity();
        // A late network callback after the activity has gone or is finishing does nothing, so no
        // toast is shown and no view is touched then.
        if (activity != null && !activity.isFinishing())
        {
            Toast.makeText(activity, getString(R.string.failRequestOTP),
                    Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    }

    @Override
    protected void onVerificationSent(VerificationSmsData verificationSmsData, String phone)
    {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing())
        {
            // Progress is hidden before branching, so each outcome below starts with it gone.
            hideProgress();

            if(verificationSmsData == null)
            {
                // A null reply counts as a failure; the cast fixes the null argument's type to
                // String.
                onPhoneError((String) null);
            }
            else if(verificationSmsData.isDuplicatePhone())
            {
                // Falls back to the generic failure text when the server message is null or empty.
                String msg = !TextUtils.isEmpty(verificationSmsData.getMessage()) ? verificationSmsData.getMessage() : getString(R.string.failRequestOTP);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                routeDuplicatePhone(verificationSmsData, phone);
            }
            else
            {
                if(!TextUtils.isEmpty(verificationSmsData.getMessage()))
                {
                    Toast.makeText(activity, verificationSmsData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                //to open otp fragment for manual fetching
                EditAutoOtpModel autoOtpModel = new EditAutoOtpModel(verificationSmsData.getVerificationId(), phone);
                // result code tells the controller which screen to open
                if (Utils.isSimReady())
                {
                    // For example, a device whose SIM is not ready gets code 101 with the same
                    // model instead of 100.
                    fetchCountryCodes().onResult(100, autoOtpModel);
                }
                else
                {
                    fetchCountryCodes().onResult(101, autoOtpModel);
                }
            }
        }
    }

    private void routeDuplicatePhone(VerificationSmsData verificationSmsData, String phone)
    {
        // Both duplicate codes pass only the phone string, not the SMS data: 103 for a paid
        // alternate account, 102 otherwise.
        if(verificationSmsData.isAlternatePaid())
        {
            fetchCountryCodes().onResult(103, phone);

        }
        else
        {
            fetchCountryCodes().onResult(102, phone);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that does not implement LoginListener fails here at attach time rather than
            // when a result is sent.
            controller = (LoginListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(" Fragment's parent activity: " + activity.toString() + "must implement IFragmentController");
        }
    }

    private LoginListener fetchCountryCodes()
    {
        if(controller == null)
        {
            // Casts the current activity lazily if onAttach left the field null; returns null when
            // detached.
            controller = (LoginListener) getActivity();
        }
        return controller;
    }
}
