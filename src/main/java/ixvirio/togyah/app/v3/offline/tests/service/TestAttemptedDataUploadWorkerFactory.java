/*
 * Builds TestAttemptedDataUploadWorker instances from six injected providers and exposes this
 * through Factory.get(). get() hands off to b(), which pulls a value from every provider on each
 * call and passes them to the worker constructor. The static a() only wraps the constructor. Each
 * method first checks EvdezoCrashReporter for a patch and returns the patch's apply result when
 * one is active with callSuper() false.
 */
package ixvirio.togyah.app.v3.offline.tests.service;

import android.app.Application;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.offline.interactors.AllQuestionsLoader;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class TestAttemptedDataUploadWorkerFactory implements Factory {
    /**
     * Providers are kept instead of the values themselves, so each worker gets what the providers
     * return when b() runs, not when this factory was built.
     */
    private final Provider<Application> application;

    private final Provider<WorkerParameters> workerParameters;

    private final Provider<PreferenceDataHelper> dataStore;

    private final Provider<AllQuestionsLoader> offlineDownloadRepository;

    private final Provider<FetchTestItemsUseCase> testRepository;

    private final Provider<TestSummaryForInteractor> attemptedDataUseCase;

    @Override
    public Object get() {
        // The raw Factory signature returns Object. Callers cast to the worker type, and a patch
        // result that is not a worker would fail at that cast.
        Patch patch = EvdezoCrashReporter.getPatch(TestAttemptedDataUploadWorkerFactory.class, "get", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return (Object) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint());

        }
        // get() adds no caching. Every call builds a new worker through b().
        return b();
    }

    /**
     * No null checks happen here. A null provider only fails with NullPointerException when b()
     * calls get() on it.
     */
    public TestAttemptedDataUploadWorkerFactory(
            Provider<Application> application,
            Provider<WorkerParameters> workerParameters,
            Provider<PreferenceDataHelper> dataStore,
            Provider<AllQuestionsLoader> offlineDownloadRepository,
            Provider<FetchTestItemsUseCase> testRepository,
            Provider<TestSummaryForInteractor> attemptedDataUseCase
    ) {

        this.application = application;
        this.workerParameters = workerParameters;
        this.dataStore = dataStore;
        this.offlineDownloadRepository = offlineDownloadRepository;
        this.testRepository = testRepository;
        this.attemptedDataUseCase = attemptedDataUseCase;
    }

    public TestAttemptedDataUploadWorker b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestAttemptedDataUploadWorkerFactory.class, "b", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return (TestAttemptedDataUploadWorker) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint());

        }
        // Each argument's provider is called once per build, in the order listed. The worker
        // receives the provider values positionally, matching its constructor's parameter order.
        return new TestAttemptedDataUploadWorker(
                application.get(),
                workerParameters.get(),
                dataStore.get(),
                offlineDownloadRepository.get(),
                testRepository.get(),
                attemptedDataUseCase.get()
        );
    }

    /**
     * Static builder with the same parameters as the constructor. It lets callers create the
     * factory without naming the constructor.
     */
    public static TestAttemptedDataUploadWorkerFactory a(
            Provider<Application> application,
            Provider<WorkerParameters> workerParameters,
            Provider<PreferenceDataHelper> dataStore,
            Provider<AllQuestionsLoader> offlineDownloadRepository,
            Provider<FetchTestItemsUseCase> testRepository,
            Provider<TestSummaryForInteractor> attemptedDataUseCase
    ) {
        Patch patch = EvdezoCrashReporter.getPatch(TestAttemptedDataUploadWorkerFactory.class, "a",
                Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            // There is no instance in a static method, so the patch join point targets the class
            // object instead of this.
            return (TestAttemptedDataUploadWorkerFactory) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(TestAttemptedDataUploadWorkerFactory.class)
                            .setArguments(new Object[]{application, workerParameters, dataStore,
                                    offlineDownloadRepository, testRepository, attemptedDataUseCase}).toPatchJoinPoint());

        }
        return new TestAttemptedDataUploadWorkerFactory(
                application, workerParameters, dataStore, offlineDownloadRepository,
                testRepository, attemptedDataUseCase);
    }
}
