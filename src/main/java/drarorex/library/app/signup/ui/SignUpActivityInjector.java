/*
 * Static setter that stores a ViewModelProvider.Factory in a SignUpActivity's viewModelFactory
 * field, replacing any previous value.
 */
package drarorex.library.app.signup.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SignUpActivityInjector {
    public static void setViewModelFactory(SignUpActivity instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
