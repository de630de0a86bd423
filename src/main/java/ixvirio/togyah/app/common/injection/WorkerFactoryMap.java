/*
 * Builds, from given WorkerParameters, a map from each worker class to a provider that creates
 * that worker.
 */
package ixvirio.togyah.app.common.injection;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public interface WorkerFactoryMap {

    interface Builder {
        Builder setWorkerParameters(WorkerParameters parameters);

        WorkerFactoryMap build();
    }

    Map<Class<? extends ListenableWorker>, Provider<ListenableWorker>> getWorkerFactories();

}
