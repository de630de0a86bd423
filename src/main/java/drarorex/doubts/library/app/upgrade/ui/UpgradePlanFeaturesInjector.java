/*
 * Sets the fragment's view model factory and scheduler fields from outside. The scheduler is read
 * when clicks are wired in onViewCreated, and the factory when createViewModel runs.
 */
package drarorex.doubts.library.app.upgrade.ui;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.navigation.Schedulers;

public final class UpgradePlanFeaturesInjector {

    public static void injectViewModelFactory(UpgradePlanFeaturesFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectSchedulerProvider(UpgradePlanFeaturesFragment fragment, Schedulers schedulerProvider) {
        fragment.schedulerProvider = schedulerProvider;
    }

}
