/*
 * A Dagger factory that builds a ScreenTrackerDataUploadWorker from providers for the application,
 * worker parameters, preference helper and tracking DAO. get() delegates to createWorker, and the
 * static create method just forwards the providers to the constructor.
 */
package drarorex.library.screentracker;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.preferences.PreferenceDataHelper;

public final class ScreenTrackerDataUploadWorker_Factory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<WorkerParameters> workerParamsProvider;
    private final Provider<PreferenceDataHelper> prefProvider;
    private final Provider<ScreenTrackerDao> daoProvider;

    @Override
    public Object get() {
        return createWorker();
    }

    public ScreenTrackerDataUploadWorker_Factory(
            Provider<Application> applicationProvider,
            Provider<WorkerParameters> workerParamsProvider,
            Provider<PreferenceDataHelper> prefProvider,
            Provider<ScreenTrackerDao> daoProvider) {
        this.applicationProvider = applicationProvider;
        this.workerParamsProvider = workerParamsProvider;
        this.prefProvider = prefProvider;
        this.daoProvider = daoProvider;
    }

    /**
     * Pulls a fresh value from every provider, including the WorkerParameters, so each call
     * constructs a separate worker whose collaborators depend on how the providers are scoped.
     */
    public ScreenTrackerDataUploadWorker createWorker() {
        return new ScreenTrackerDataUploadWorker(
                applicationProvider.get(),
                workerParamsProvider.get(),
                prefProvider.get(),
                daoProvider.get());
    }

    /**
     * Creates a new factory on each call with the same four providers.
     */
    public static ScreenTrackerDataUploadWorker_Factory create(
            Provider<Application> applicationProvider,
            Provider<WorkerParameters> workerParamsProvider,
            Provider<PreferenceDataHelper> prefProvider,
            Provider<ScreenTrackerDao> daoProvider) {
        return new ScreenTrackerDataUploadWorker_Factory(
                applicationProvider, workerParamsProvider, prefProvider, daoProvider);
    }
}
