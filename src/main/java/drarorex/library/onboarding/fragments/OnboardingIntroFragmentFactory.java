/*
 * Always returns a fresh intro page and ignores the wrapper entirely, including a null one.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;

public class OnboardingIntroFragmentFactory implements FragmentFactory{
  @Override public Fragment createFragment(DataWrapper dataWrapper) {
    return OnboardingIntroFragment.newInstance();
  }
}
