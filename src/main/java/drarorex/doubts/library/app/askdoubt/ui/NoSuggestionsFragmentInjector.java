/*
 * Static setters that store the view model factory and scheduler provider into
 * NoSuggestionsFragment's public fields; both must be called before the fragment's view is
 * created.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.navigation.SchedulerProvider;

public final class NoSuggestionsFragmentInjector {
    public static void setViewModelFactory(NoSuggestionsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setSchedulerProvider(NoSuggestionsFragment fragment, SchedulerProvider schedulerProvider) {
        fragment.schedulerProvider = schedulerProvider;
    }
}
