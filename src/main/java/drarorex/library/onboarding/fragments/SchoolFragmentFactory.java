/*
 * Builds the school step by casting the wrapper to SchoolDataWrapper and passing it to
 * SchoolSearchFragment.newInstance; a different wrapper type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.SchoolDataWrapper;
import drarorex.library.onboarding.school.SchoolSearchFragment;

public class SchoolFragmentFactory implements FragmentFactory {
    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return SchoolSearchFragment.newInstance((SchoolDataWrapper) dataWrapper);
    }
}
