/*
 * Fills in a login fragment's view model factory, image loader and preference helper by direct
 * field writes. Each field stays null until its setter is called.
 */
package drarorex.library.app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;

public final class LoginFragmentInjector {
	public static void setViewModelFactory(BaseLoginFragment instance,
										   ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void setHelper(BaseLoginFragment instance, ImageLoader helper) {
		instance.glideDelegate = helper;
	}

	public static void setRepository(BaseLoginFragment instance, PreferenceDataHelper repository) {
		instance.prefsDataHelper = repository;
	}
}
