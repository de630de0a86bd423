package ixvirio.togyah.app.v3.di.activity;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Component exposing the injector used for activities.
 */
public interface ActivityComponent {
    /**
     * @return the injector used for activities
     */
    DispatchingAndroidInjector<Activity> activityInjector();

    /**
     * Set the module first, then call build() to get the component.
     */
    interface Builder {
        Builder activityModule(ActivityModule module);

        ActivityComponent build();
    }
}
