/*
 * Creates the OTP step fragment with an empty argument bundle, ignoring the wrapper, since that
 * fragment reads its phone number from its parent.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;

public class OtpFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return OtpFragment.newInstance(new Bundle());
    }
}
