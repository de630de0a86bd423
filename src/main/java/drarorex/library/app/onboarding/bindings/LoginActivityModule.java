/*
 * Declares an AndroidInjector interface for LoginOtpFragment, plus a nested factory interface that
 * creates the injector from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.login.ui.LoginOtpFragment;

public abstract class LoginActivityModule {

    public interface Builder extends AndroidInjector<LoginOtpFragment>  {
        interface Factory extends AndroidInjector.Factory<LoginOtpFragment>  { }
    }
}
