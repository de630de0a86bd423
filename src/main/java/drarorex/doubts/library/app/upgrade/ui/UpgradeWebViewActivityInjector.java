/*
 * Writes the given view model factory directly into the web view activity's public field.
 */
package drarorex.doubts.library.app.upgrade.ui;

import androidx.lifecycle.ViewModelProvider;

public final class UpgradeWebViewActivityInjector {

    public static void injectViewModelFactory(UpgradeWebViewActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
