/*
 * Dagger factory that builds a WebViewModel from a preference-helper provider and a scheduler
 * provider.
 */
package drarorex.library.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {

    private final Provider<PreferenceDataHelper> preferenceHelperProvider;
    private final Provider<SchedulerProvider> schedulersProvider;

    @Override
    public WebViewModel get() {
        // Each get builds a new WebViewModel and asks both providers for their values at that
        // moment.
        return createWebViewModel();
    }

    public WebViewModel_Factory(Provider<PreferenceDataHelper> preferenceHelperProvider, Provider<SchedulerProvider> schedulersProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public WebViewModel createWebViewModel() {
        return new WebViewModel(preferenceHelperProvider.get(), schedulersProvider.get());
    }

    /**
     * Static constructor for the factory; the providers are stored and read only when get runs.
     */
    public static WebViewModel_Factory create(Provider<PreferenceDataHelper> preferenceHelperProvider, Provider<SchedulerProvider> schedulersProvider) {
        return new WebViewModel_Factory(preferenceHelperProvider, schedulersProvider);
    }
}
