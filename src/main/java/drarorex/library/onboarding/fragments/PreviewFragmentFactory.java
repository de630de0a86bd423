/*
 * Builds the preview page by casting the wrapper to PreviewDataWrapper, so any other wrapper type
 * throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.PreviewDataWrapper;

public class PreviewFragmentFactory implements FragmentFactory {

  @Override public Fragment createFragment(DataWrapper dataWrapper) {
    return PreviewFragment.newInstance((PreviewDataWrapper) dataWrapper);
  }
}
