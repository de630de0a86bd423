/*
 * Builds the city-choosing page by casting the wrapper to CityDataWrapper, so any other wrapper
 * type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;

public class CityChooserFragmentFactory implements FragmentFactory{
  @Override public Fragment createFragment(DataWrapper dataWrapper) {
    return CityChooserFragment.newInstance((CityDataWrapper) dataWrapper);
  }
}
