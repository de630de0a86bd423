/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each HomeActivity instance it receives.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.home.ui.HomeActivity;

public abstract class HomeActivityModule {

	public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector<HomeActivity> {
		public interface HomeActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<HomeActivity> {
		}
	}
}
