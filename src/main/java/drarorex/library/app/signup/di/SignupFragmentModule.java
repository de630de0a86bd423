/*
 * Declares a Dagger Android subcomponent whose injector, created through the nested
 * AndroidInjector.Factory-based Builder, performs member injection on PhoneSignUpFragment.
 */
package drarorex.library.app.signup.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.signup.ui.PhoneSignUpFragment;

public abstract class SignupFragmentModule {

    public interface SignupFragmentSubcomponent extends AndroidInjector<PhoneSignUpFragment> {

        interface Builder extends AndroidInjector.Factory<PhoneSignUpFragment> {
        }
    }
}
