/*
 * Declares an AndroidInjector interface for PasswordLoginFragment, with a nested factory interface
 * that creates the injector from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.login.ui.PasswordLoginFragment;

public abstract class ResetPasswordActivityModule {

    public interface Builder extends AndroidInjector<PasswordLoginFragment>  {
        interface Factory extends AndroidInjector.Factory<PasswordLoginFragment>  { }
    }
}
