/*
 * Declares the Dagger Android injector for BaseWebBrowserActivity, with a nested factory interface
 * that Dagger uses to create that injector.
 */
package drarorex.library.app.di;

import dagger.android.AndroidInjector;

import drarorex.library.utils.BaseWebBrowserActivity;

public abstract class BaseWebBrowserActivityBuilders {
    public interface Builder extends AndroidInjector<BaseWebBrowserActivity> {
        interface Factory extends AndroidInjector.Factory<BaseWebBrowserActivity> {

        }
    }

}
