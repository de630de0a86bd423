/*
 * Declares the Dagger Android injector for OnBoardingActivity, with a nested factory interface
 * that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.onboarding.ui.OnBoardingActivity;

public abstract class OnBoardingActivityBuilders {
    public interface Builder extends AndroidInjector<OnBoardingActivity> {
        interface Factory extends AndroidInjector.Factory<OnBoardingActivity> {
        }
    }
}
