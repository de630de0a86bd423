/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each FeedbackActivity instance it is given.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.profile.ui.FeedbackActivity;

public abstract class FeedbackActivityModule {

	public interface FeedbackActivitySubcomponent extends dagger.android.AndroidInjector<FeedbackActivity> {
		public interface FeedbackActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FeedbackActivity> {
		}
	}
}
