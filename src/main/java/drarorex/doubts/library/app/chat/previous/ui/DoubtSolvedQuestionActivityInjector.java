/*
 * Stores a view-model factory in the activity's public field so an injector can supply it from
 * outside the class.
 */
package drarorex.doubts.library.app.chat.previous.ui;

import androidx.lifecycle.ViewModelProvider;

public final class DoubtSolvedQuestionActivityInjector {
    public static final void injectViewModelFactory(DoubtSolvedQuestionActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
