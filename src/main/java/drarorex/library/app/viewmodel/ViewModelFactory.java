/*
 * Creates ViewModels for the lifecycle library by looking up the requested class in an injected
 * map of providers and asking the matching provider for an instance.
 */
package drarorex.library.app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        this.viewModels = viewModels;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> createViewModel = viewModels.get(modelClass);
        // A class with no entry in the map yields null rather than an exception.
        return (createViewModel != null) ? (T) createViewModel.get() : null;
    }
}
