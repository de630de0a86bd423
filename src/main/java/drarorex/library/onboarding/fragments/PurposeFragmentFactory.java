/*
 * Builds the purpose step fragment through the companion object's newInstance, casting the wrapper
 * to PurposeDataWrapper; any other wrapper type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import java.util.List;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.onboarding.models.PurposeDataWrapper;

public class PurposeFragmentFactory implements FragmentFactory<List<Purpose>> {

    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return PurposeFragment.Companion.newInstance((PurposeDataWrapper) dataWrapper);
    }
}
