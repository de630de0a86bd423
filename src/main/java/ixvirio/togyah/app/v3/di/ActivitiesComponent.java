package ixvirio.togyah.app.v3.di;

import ixvirio.togyah.app.v3.di.activity.ActivityComponent;

/**
 * Hands out ActivityComponent.Builder; its own builder takes an ActivitiesModule before build.
 */
public interface ActivitiesComponent {
    ActivityComponent.Builder builder();

    public interface ActivitiesComponentBuilder {
        ActivitiesComponent build();

        ActivitiesComponentBuilder setModule(ActivitiesModule activitiesModule);
    }
}
