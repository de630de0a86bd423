/*
 * Dagger factory that produces a ViewModelFactory. Each get reads the current map from the
 * injected provider and wraps it in a new ViewModelFactory, so no factory is kept here between
 * calls.
 */
package drarorex.library.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    public ViewModelFactory createFactory() {
        return new ViewModelFactory(viewModelsProvider.get());
    }

    /**
     * Only stores the provider; the map is not read until get or createFactory is called.
     */
    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new ViewModelFactoryProvider(viewModelsProvider);
    }

    @Override
    public Object get() {
        return createFactory();
    }
}
