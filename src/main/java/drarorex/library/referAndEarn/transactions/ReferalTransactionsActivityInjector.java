/*
 * Stores the given factory directly in the activity's viewModelFactory field, so that field must
 * be visible from this package.
 */
package drarorex.library.referAndEarn.transactions;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injects the view model factory into {@link ReferalTransactionsListActivity}.
 */
public final class ReferalTransactionsActivityInjector {

    /**
     * Replaces any factory the instance already held, and a null argument is stored as is.
     */
    public static void injectViewModelFactory(
            ReferalTransactionsListActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
