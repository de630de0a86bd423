/*
 * Declares an AndroidInjector interface for PhoneLoginFragment, with a nested factory interface
 * that creates the injector from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.login.ui.PhoneLoginFragment;

public abstract class SplashActivityModule {

    public interface Builder extends AndroidInjector<PhoneLoginFragment>  {
        interface Factory extends AndroidInjector.Factory<PhoneLoginFragment>  { }
    }
}
