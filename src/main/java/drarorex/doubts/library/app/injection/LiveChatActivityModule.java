/*
 * Declares the Dagger Android injector subcomponent, with its factory interface, that
 * members-injects each LiveChatActivity instance it is given.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;

public abstract class LiveChatActivityModule {

	public interface LiveChatActivitySubcomponent extends dagger.android.AndroidInjector<LiveChatActivity> {
		public interface LiveChatActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LiveChatActivity> {
		}
	}
}
