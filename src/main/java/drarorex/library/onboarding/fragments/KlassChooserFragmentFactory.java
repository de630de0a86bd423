/*
 * Typed factory for the List<Klass> payload. It casts the wrapper to KlassesDataWrapper and
 * returns a ClassChooserFragment, so other wrappers throw ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import java.util.List;

import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.KlassesDataWrapper;

public class KlassChooserFragmentFactory implements FragmentFactory<List<Klass>>{

  @Override public Fragment createFragment(DataWrapper<List<Klass>> data) {
    return ClassChooserFragment.newInstance((KlassesDataWrapper) data);
  }
}
