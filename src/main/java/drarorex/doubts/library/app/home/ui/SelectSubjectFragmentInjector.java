/*
 * Sets the two public dependencies of SelectSubjectFragment from outside; both should run before
 * the fragment creates its view model and subscribes to close clicks, since those steps read them.
 */
package drarorex.doubts.library.app.home.ui;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.navigation.Schedulers;

public final class SelectSubjectFragmentInjector {
    public static void injectViewModelFactory(SelectSubjectFragment selectSubjectFragment, ViewModelProvider.Factory viewModelFactory) {
        selectSubjectFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectSchedulerProvider(SelectSubjectFragment selectSubjectFragment, Schedulers schedulers) {
        selectSubjectFragment.schedulerProvider = schedulers;
    }
}
