/*
 * Declares a Dagger Android subcomponent whose injector, created through the nested
 * AndroidInjector.Factory-based Builder, performs member injection on NumberExistFragment.
 */
package drarorex.library.app.signup.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.signup.ui.NumberExistFragment;

public abstract class SignupActivityModule {

    public interface SignupActivitySubcomponent extends AndroidInjector<NumberExistFragment> {

        interface Builder extends AndroidInjector.Factory<NumberExistFragment> {
        }
    }
}
