/*
 * Component whose builder() returns an ActivityComponent.Builder, with a nested Builder that takes
 * an ActivitiesModule and builds the component.
 */
package ixvirio.togyah.app.v3.di;

import ixvirio.togyah.app.v3.di.activity.ActivityComponent;

public interface ActivitiesComponent {
    ActivityComponent.Builder builder();

    public interface Builder {
        ActivitiesComponent build();

        Builder activitiesModule(ActivitiesModule activitiesModule);
    }
}
