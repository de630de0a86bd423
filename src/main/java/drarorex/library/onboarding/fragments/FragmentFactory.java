/*
 * Turns a page's data wrapper, with payload type T, into the Fragment that displays it.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.DataWrapper;

public interface FragmentFactory<T> {
  Fragment createFragment(DataWrapper<T> dataWrapper);
}
