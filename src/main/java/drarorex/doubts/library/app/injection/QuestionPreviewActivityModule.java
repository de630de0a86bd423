package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.askdoubt.ui.QuestionPreviewActivity;

public abstract class QuestionPreviewActivityModule {

	/**
	 * Subcomponent for QuestionPreviewActivity; the builder adds no members of its own.
	 */
	public interface QuestionPreviewActivitySubcomponent extends dagger.android.b_2<QuestionPreviewActivity> {
		public interface QuestionPreviewActivitySubcomponentBuilder extends dagger.android.b_2.a_2<QuestionPreviewActivity> {
		}
	}
}
