/*
 * Assigns a Gson to an existing OnboardingViewModel's field after construction.
 */
package drarorex.library.app.onboarding.di;

import com.google.gson.Gson;

public final class OnBoardingInjector {
  public static void injectGson(OnboardingViewModel instance, Gson gson) {
    instance.gson = gson;
  }
}
