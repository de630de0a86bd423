/*
 * Declares the Dagger Android injector for ReferAndEarnActivity, with a nested factory interface
 * that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.referAndEarn.ReferAndEarnActivity;

public abstract class ReferAndEarnActivityBuilders {
    public interface Builder extends AndroidInjector<ReferAndEarnActivity> {
        interface Factory extends AndroidInjector.Factory<ReferAndEarnActivity> {
        }
    }
}
