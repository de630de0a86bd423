/*
 * Static setter that writes the given factory into an AskDoubtActivity's viewModelFactory field,
 * replacing any earlier value.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
  public static void setViewModelFactory(AskDoubtActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
