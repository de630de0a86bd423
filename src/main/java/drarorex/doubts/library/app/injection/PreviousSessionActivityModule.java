/*
 * Declares the Dagger Android injector subcomponent and its factory interface, through which
 * PreviousSessionActivity instances receive their injected members.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.chat.previous.ui.PreviousSessionActivity;

public abstract class PreviousSessionActivityModule {

	public interface PreviousSessionActivitySubcomponent extends dagger.android.AndroidInjector<PreviousSessionActivity> {
		public interface PreviousSessionActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<PreviousSessionActivity> {
		}
	}
}
