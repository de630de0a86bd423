package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;

public abstract class LiveChatActivityModule {

	/**
	 * Subcomponent for LiveChatActivity; the builder adds no members of its own.
	 */
	public interface LiveChatActivitySubcomponent extends dagger.android.b_2<LiveChatActivity> {
		public interface LiveChatActivitySubcomponentBuilder extends dagger.android.b_2.a_2<LiveChatActivity> {
		}
	}
}
