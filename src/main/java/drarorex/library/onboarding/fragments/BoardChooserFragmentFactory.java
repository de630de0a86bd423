/*
 * Builds the board-choosing page by casting the wrapper to BoardsDataWrapper, so any other wrapper
 * type throws ClassCastException.
 */
package drarorex.library.onboarding.fragments;

import androidx.fragment.app.Fragment;

import drarorex.library.onboarding.models.BoardsDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;

public class BoardChooserFragmentFactory implements FragmentFactory {

  @Override public Fragment createFragment(DataWrapper dataWrapper) {

   return BoardChooserFragment.newInstance((BoardsDataWrapper) dataWrapper);

  }
}
