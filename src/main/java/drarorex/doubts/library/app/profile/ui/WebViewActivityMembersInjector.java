/*
 * Writes the given view-model factory straight into a WebViewActivity's public viewModelFactory
 * field, which onConnectToTutor later reads.
 */
package drarorex.doubts.library.app.profile.ui;

import androidx.lifecycle.ViewModelProvider;

public final class WebViewActivityMembersInjector {
  public static void injectViewModelFactory(WebViewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
