package drarorex.library.app.onboarding.ui;

import androidx.lifecycle.y;

import drarorex.library.utils.ImageLoader;

/**
 * Assigns OnBoardingActivity fields directly, so those fields must remain non-private.
 */
public final class OnBoardingActivityInjector {
  public static void injectViewModelFactory(
      OnBoardingActivity instance,
      y.b_2 factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectHelper(
      OnBoardingActivity instance, ImageLoader helper) {
    instance.helper = helper;
  }
}
