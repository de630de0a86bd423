package ixvirio.togyah.app.common.injection;

import android.app.Application;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.v3.di.ActivitiesComponent;

/**
 * Injects DrarorexApplication. Its builder takes the Application and exposes the worker factory and
 * activities subcomponent builder.
 */
public interface AppComponent extends AndroidInjector<DrarorexApplication> {

    interface Builder {
        Builder application(Application application);
        AppComponent build();
    }

    InjectingWorkerFactory workerFactory();

    ActivitiesComponent.Builder activitiesComponentBuilder();
}
