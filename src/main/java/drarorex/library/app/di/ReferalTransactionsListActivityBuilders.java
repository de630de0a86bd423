/*
 * Declares the Dagger Android injector for ReferalTransactionsListActivity, with a nested factory
 * interface that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.referAndEarn.transactions.ReferalTransactionsListActivity;

public abstract class ReferalTransactionsListActivityBuilders {
    public interface Builder extends AndroidInjector<ReferalTransactionsListActivity> {
        interface Factory extends AndroidInjector.Factory<ReferalTransactionsListActivity> {
        }
    }
}
