/*
 * Static helper that writes the given SchedulerProvider into a BaseActivity's schedulerProvider
 * field, replacing any earlier value.
 */
package drarorex.doubts.library.app.base;

import drarorex.library.navigation.SchedulerProvider;

public final class SchedulerInjector<T extends AppVersionViewModel> {




    public static <T extends AppVersionViewModel> void injectSchedulerProvider(BaseActivity<T> baseActivity,
                                                                               SchedulerProvider schedulerProvider) {
        baseActivity.schedulerProvider = schedulerProvider;
    }

}
