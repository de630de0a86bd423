package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.chat.previous.ui.PreviousSessionActivity;

public abstract class PreviousSessionActivityModule {

	/**
	 * Subcomponent for PreviousSessionActivity; the builder adds no members of its own.
	 */
	public interface PreviousSessionActivitySubcomponent extends dagger.android.b_2<PreviousSessionActivity> {
		public interface PreviousSessionActivitySubcomponentBuilder extends dagger.android.b_2.a_2<PreviousSessionActivity> {
		}
	}
}
