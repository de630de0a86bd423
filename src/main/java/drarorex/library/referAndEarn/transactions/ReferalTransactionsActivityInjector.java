package drarorex.library.referAndEarn.transactions;

import androidx.lifecycle.y;

/**
 * Injects the view model factory into {@link ReferalTransactionsListActivity}.
 */
public final class ReferalTransactionsActivityInjector {

    /**
     * Assigns straight into the activity's field, so that field must stay visible to this class.
     */
    public static void injectViewModelFactory(
            ReferalTransactionsListActivity instance,
            y.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
