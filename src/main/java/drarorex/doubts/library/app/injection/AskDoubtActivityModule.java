/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each AskDoubtActivity instance it is given.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.askdoubt.ui.AskDoubtActivity;

public abstract class AskDoubtActivityModule {

	public interface AskDoubtActivitySubcomponent extends dagger.android.AndroidInjector<AskDoubtActivity> {
		public interface AskDoubtActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<AskDoubtActivity> {
		}
	}
}
