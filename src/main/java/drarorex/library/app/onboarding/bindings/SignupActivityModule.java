/*
 * Declares an AndroidInjector interface for PhoneSignUpFragment, plus a nested factory interface
 * that creates such injectors from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.signup.ui.PhoneSignUpFragment;

public abstract class SignupActivityModule {

    public interface Builder extends AndroidInjector<PhoneSignUpFragment> {
        interface Factory extends AndroidInjector.Factory<PhoneSignUpFragment> { }
    }
}
