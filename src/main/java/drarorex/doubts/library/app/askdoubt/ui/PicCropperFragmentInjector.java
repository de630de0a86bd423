/*
 * Sets the two public dependency fields of PicCropperFragment from outside; viewModelFactory must
 * be set before getFocusRect runs, since it is handed straight to ViewModelProviders.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.navigation.Schedulers;

public final class PicCropperFragmentInjector {

  public static final void setAppPreferences(PicCropperFragment fragment, Schedulers appPreferences) {
    fragment.appPreferences = appPreferences;
  }

  public static final void setViewModelFactory(PicCropperFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

}
