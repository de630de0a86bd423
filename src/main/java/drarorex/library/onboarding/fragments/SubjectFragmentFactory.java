/*
 * Builds the subject step by casting the wrapper to SubjectDataWrapper for
 * SubjectChooserFragment.newInstance; a different wrapper type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.SubjectDataWrapper;

public class SubjectFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return SubjectChooserFragment.newInstance((SubjectDataWrapper) dataWrapper);
    }
}
