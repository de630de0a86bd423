/*
 * Declares the Dagger Android injector subcomponent and its factory interface, through which
 * DoubtSolvedQuestionActivity instances receive their injected members.
 */
package drarorex.doubts.library.app.injection;

import drarorex.doubts.library.app.chat.previous.ui.DoubtSolvedQuestionActivity;

public abstract class DoubtSolvedQuestionActivityModule {

	public interface DoubtSolvedQuestionActivitySubcomponent extends dagger.android.AndroidInjector<DoubtSolvedQuestionActivity> {
		public interface DoubtSolvedQuestionActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<DoubtSolvedQuestionActivity> {
		}
	}
}
