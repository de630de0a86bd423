/*
 * Static setter that puts a view-model factory into a splash activity's viewModelFactory field, so
 * an injector can fill it from outside the class.
 */
package drarorex.library.app.splash.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.app.splash.viewmodel.SplashViewModel;

public final class SplashActivityInjector<T extends SplashViewModel> {
    public static <T extends SplashViewModel> void injectViewModelFactory(BaseSplashActivity<T> self, ViewModelProvider.Factory viewModelFactory) {
        self.viewModelFactory = viewModelFactory;
    }
}
