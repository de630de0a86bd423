/*
 * Declares the Dagger Android injector for OnboardingActivityOld, with a nested factory interface
 * that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.onboarding.activites.OnboardingActivityOld;

public abstract class OnboardingActivityOldBuilders {
    public interface Builder extends AndroidInjector<OnboardingActivityOld> {
        interface Factory extends AndroidInjector.Factory<OnboardingActivityOld> {
        }
    }
}
