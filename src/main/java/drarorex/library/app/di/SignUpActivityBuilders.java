/*
 * Declares the Dagger Android injector for SignUpActivity, with a nested factory interface that
 * Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.signup.ui.SignUpActivity;

public abstract class SignUpActivityBuilders {
    public interface Builder extends AndroidInjector<SignUpActivity> {
        interface Factory extends AndroidInjector.Factory<SignUpActivity> {
        }
    }
}
