/*
 * Assigns the view model factory to a BaseWebBrowserActivity; this has to happen before that
 * activity's onCreate.
 */
package drarorex.library.utils;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInjector {
  public static void injectViewModelFactory(BaseWebBrowserActivity activity, ViewModelProvider.Factory vmProviderFactory) {
    activity.viewModelFactory = vmProviderFactory;
  }
}
