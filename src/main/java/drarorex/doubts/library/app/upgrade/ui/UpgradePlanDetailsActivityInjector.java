/*
 * Writes the view model factory supplied by the caller directly into the details activity's public
 * field.
 */
package drarorex.doubts.library.app.upgrade.ui;

import androidx.lifecycle.ViewModelProvider;

public final class UpgradePlanDetailsActivityInjector {

    public static void injectViewModelFactory(UpgradePlanDetailsActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
