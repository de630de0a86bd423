/*
 * Static setters that assign a ViewModelFactory and a Schedulers object straight to a
 * CameraFragment's viewModelFactory and settings fields, overwriting any earlier value.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.navigation.Schedulers;

public final class DependencyInjector {

  public static void setLogger(final CameraFragment instance, final ViewModelFactory logger) {
    instance.viewModelFactory = logger;
  }

  public static void setSettings(final CameraFragment instance, final Schedulers settings) {
    instance.settings = settings;
  }
}
