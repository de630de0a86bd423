/*
 * Declares an AndroidInjector interface for ResetPasswordFragment, with a nested factory interface
 * that creates the injector from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.login.ui.ResetPasswordFragment;

public abstract class RegisterActivityModule {

    public interface Builder extends AndroidInjector<ResetPasswordFragment>  {
        interface Factory extends AndroidInjector.Factory<ResetPasswordFragment>  { }
    }
}
