/*
 * Assigns an ImageLoader and a ViewModelFactory to the public fields of a SuggestionsFragment, so
 * its dependencies can be set from outside the fragment.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.utils.ImageLoader;

public final class BaseFragmentInjector {

  public static final void setUtils(SuggestionsFragment fragment, ImageLoader imageLoader) {
    fragment.glideDelegate = imageLoader;
  }

  public static final void setViewModelFactory(SuggestionsFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

}
