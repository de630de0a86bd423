/*
 * Builds the city step's fragment by casting the wrapper to CityDataWrapper and handing it to
 * SignupFragment.newInstance; any other wrapper type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;

public class CityFragmentFactory  implements FragmentFactory {
    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return SignupFragment.newInstance((CityDataWrapper) dataWrapper);
    }

}
