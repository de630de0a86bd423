/*
 * Builds the stream step by casting the wrapper to StreamDataWrapper for
 * StreamChooserFragment.newInstance; a different wrapper type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.StreamDataWrapper;

public class StreamFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createFragment(DataWrapper dataWrapper) {
        return StreamChooserFragment.newInstance((StreamDataWrapper) dataWrapper);
    }
}
