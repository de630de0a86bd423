/*
 * Declares the Dagger Android injector for BaseLoginActivity, with a nested factory interface that
 * Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.app.login.ui.BaseLoginActivity;

public abstract class BaseLoginActivityBuilders {

    public interface Builder extends AndroidInjector<BaseLoginActivity> {
        interface Factory extends AndroidInjector.Factory<BaseLoginActivity> {
        }
    }
}
