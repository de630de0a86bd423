/*
 * Sets the factory that PreviousDoubtsFragment needs before its view model is first requested.
 */
package drarorex.doubts.library.app.home.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void setViewModelFactory(PreviousDoubtsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
