/*
 * Static setters that write a view-model factory, a Schedulers instance and a PreferenceDataHelper
 * straight into the matching fields of a BaseOnBoardingFragment. Each call just overwrites that
 * field, so the last call wins.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import androidx.lifecycle.ViewModelProvider;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

public final class BaseChooserFragmentSetters {
  public static void setFactory(BaseOnBoardingFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void setSchedulers(BaseOnBoardingFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void setAppCache(BaseOnBoardingFragment instance,
      PreferenceDataHelper preferenceDataHelper) {
    instance.preferenceDataHelper = preferenceDataHelper;
  }
}
