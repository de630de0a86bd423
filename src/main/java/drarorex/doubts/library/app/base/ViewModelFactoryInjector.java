/*
 * Static helper that writes the given ViewModelProvider.Factory into a BaseToolbarActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package drarorex.doubts.library.app.base;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector<V extends AppVersionViewModel> {


    public static <V extends AppVersionViewModel> void setViewModelFactory(BaseToolbarActivity<V> baseToolbarActivity,
                                                                            ViewModelProvider.Factory viewModelFactory) {
        baseToolbarActivity.viewModelFactory =viewModelFactory;
    }


}
