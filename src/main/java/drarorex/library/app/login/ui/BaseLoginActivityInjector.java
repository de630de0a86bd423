/*
 * Sets the view model factory on BaseLoginActivity, which has to happen before its onCreate runs.
 */
package drarorex.library.app.login.ui;

import androidx.lifecycle.ViewModelProvider;

public final class BaseLoginActivityInjector {
	public static void setViewModelFactory(BaseLoginActivity instance,
										   ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
