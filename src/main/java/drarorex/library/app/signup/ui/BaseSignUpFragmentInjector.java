/*
 * Static setter that stores a ViewModelProvider.Factory on a BaseSignUpFragment; getViewModel
 * needs it before it runs.
 */
package drarorex.library.app.signup.ui;

import androidx.lifecycle.ViewModelProvider;

public final class BaseSignUpFragmentInjector {
    public static void setViewModelFactory(BaseSignUpFragment instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
