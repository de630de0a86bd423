package drarorex.library.referAndEarn;

import androidx.lifecycle.y;

public final class ReferAndEarnFactoryInjector {

    /**
     * Writes the factory straight into the activity field. Call it before the activity needs it.
     */
    public static void inject(ReferAndEarnActivity activity, y.b_2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
