/*
 * Sets an activity's ViewModel factory field from outside, without the activity creating one
 * itself.
 */
package drarorex.library.referAndEarn;

import androidx.lifecycle.ViewModelProvider;

public final class ReferAndEarnFactoryInjector {

    public static void inject(ReferAndEarnActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
