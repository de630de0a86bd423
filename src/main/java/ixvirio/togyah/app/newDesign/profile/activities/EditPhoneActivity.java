/*
 * Runs a phone-number change flow in one container and swaps fragments as the hosted fragments
 * report steps back through LoginListener.onResult. On first creation it shows the fragment that
 * OtpRequestFragment.applyPhoneLengthLimit builds from the stored phone number, with no back-stack
 * entry. Each later step replaces it and is pushed onto the back stack, so Back returns to the
 * previous step. onNoDeepLink pops the top step.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.os.Bundle;

import drarorex.library.data.preferences.PreferenceDataHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.login.listeners.LoginListener;
import ixvirio.togyah.app.login.models.EditAutoOtpModel;
import ixvirio.togyah.app.profile.password.DuplicatePhoneFragment;
import ixvirio.togyah.app.profile.password.EditAutoOtpFragment;
import ixvirio.togyah.app.profile.password.ManualOtpFragment;
import ixvirio.togyah.app.profile.password.DuplicatePhoneFragment2;
import ixvirio.togyah.app.profile.password.OtpRequestFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class EditPhoneActivity extends BaseActivity implements LoginListener {

    @Override
    protected String getPageName() {
        return "edit_phone_activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_verify_activity);
        // A recreated activity gets its fragments back from the fragment manager, so adding the
        // first step again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(OtpRequestFragment.applyPhoneLengthLimit(PreferenceDataHelper.getInstance(this).getPhone()),
                    "phone", false);
        }
    }

    /**
     * Uses replace, so the container holds one step at a time; the tag names both the fragment and
     * its back-stack entry. Commits allowing state loss so a step can still be shown after state
     * is saved, but that change is not restored if the activity is recreated.
     */
    private void showFragment(Fragment fragment, String tag, boolean addToStack) {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.phone_verify_container, fragment, tag);
        if (addToStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onResult(int requestcode, Object data) {
        // Codes 100 and 101 expect an EditAutoOtpModel, while 102 and 103 expect a String; other
        // types fail the cast in the helper. Any other code is ignored.
        switch (requestcode) {
            case 102:
                // Codes 102 and 103 share the tag "duplicate_phone" and differ only in the
                // fragment class.
                showDuplicatePhoneDialog(data);
                break;
            case 103:
                showDuplicatePhoneFragment(data);
                break;

            case 100:
                showOtpFragment(data);
                break;
            case 101:
                showVerifyPhoneFragment(data);
        }
    }

    private void showDuplicatePhoneFragment(Object data) {
        showFragment(DuplicatePhoneFragment2.newInstance((String)data), "duplicate_phone", true);
    }

    private void showDuplicatePhoneDialog(Object data) {
        showFragment(DuplicatePhoneFragment.newInstance((String) data), "duplicate_phone", true);
    }

    @Override
    public void onNoDeepLink() {
        // When only the first step is showing there is no back-stack entry, so nothing is popped.
        if (getSupportFragmentManager() != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void showOtpFragment(Object data) {
        showFragment(EditAutoOtpFragment.newInstance((EditAutoOtpModel) data),
                "otp", true);
    }

    private void showVerifyPhoneFragment(Object data) {
        showFragment(ManualOtpFragment.newInstance((EditAutoOtpModel) data), "verify_phone",
                true);

    }
}
