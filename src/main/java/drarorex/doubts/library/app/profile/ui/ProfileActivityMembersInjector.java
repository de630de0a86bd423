/*
 * Writes the given view-model factory straight into a ProfileActivity's public viewModelFactory
 * field and does nothing else.
 */
package drarorex.doubts.library.app.profile.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ProfileActivityMembersInjector {
  public static void injectViewModelFactory(ProfileActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
