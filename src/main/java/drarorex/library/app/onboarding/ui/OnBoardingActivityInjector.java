/*
 * Sets the view model factory and the image loader directly on an OnBoardingActivity's fields, so
 * those fields must be reachable from this package.
 */
package drarorex.library.app.onboarding.ui;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.utils.ImageLoader;

public final class OnBoardingActivityInjector {
  public static void injectViewModelFactory(
      OnBoardingActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectHelper(
      OnBoardingActivity instance, ImageLoader helper) {
    instance.glideDelegate = helper;
  }
}
