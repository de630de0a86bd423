/*
 * Declares the Dagger Android injector subcomponent and its factory interface, through which
 * QuestionPreviewActivity instances receive their injected members.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.askdoubt.ui.QuestionPreviewActivity;

public abstract class QuestionPreviewActivityModule {

	public interface QuestionPreviewActivitySubcomponent extends dagger.android.AndroidInjector<QuestionPreviewActivity> {
		public interface QuestionPreviewActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<QuestionPreviewActivity> {
		}
	}
}
