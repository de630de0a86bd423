/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each WebViewActivity instance it is given.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.profile.ui.WebViewActivity;

public abstract class WebViewActivityModule {

	public interface WebViewActivitySubcomponent extends dagger.android.AndroidInjector<WebViewActivity> {
		public interface WebViewActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<WebViewActivity> {
		}
	}
}
