/*
 * Loads the report of one test and publishes it through LiveData for the screen. The caller first
 * stores a TestInfoDataModel with setTestInfo, and examReportUseCase must already be injected.
 * loadReport then maps the series type, runs the use case on the io scheduler and receives the
 * result on the main thread. Progress goes to the load-state LiveData as LOADING, then SUCCESS or
 * FAILED, while the report itself goes to the report LiveData. The anonymous callbacks reach the
 * private load state through the static accessor a.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.domain.tests.factory.TestFetchUseCase;
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestPathExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

/**
 * Every method first asks EvdezoCrashReporter.getPatch for a replacement. When one is returned and
 * callSuper() is false, the patch runs instead of the body and its result is returned.
 */
@EvdezoInclude
public final class ExamReportViewModel extends SchedulerViewModel {
    /**
     * This is set by ExamReportMembersInjector after construction, not by the constructor. If it
     * is still null, f() passes the name to Intrinsics.throwUninitializedPropertyAccessException.
     */
    public TestFetchUseCase examReportUseCase;
    /**
     * Null until setTestInfo runs; while it is null, loadReport does nothing at all, not even
     * posting LOADING.
     */
    private TestInfoDataModel testInfo;
    /**
     * Holds the load progress. Only the initializer assigns it, and callers see it read-only
     * through getStatusData.
     */
    private MutableLiveData<LoadState> loadStatus = new MutableLiveData<>();
    private final MutableLiveData<TestReportDetails> status = new MutableLiveData<>();

    public final LiveData<LoadState> getStatusData() {
        // Patch lookup keys are letters plus parameter types, not the Java method names: here "d"
        // with no types, getReportData uses "e", and getReport uses "c".
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return loadStatus;
    }

    public final LiveData<TestReportDetails> getReportData() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return status;
    }

    public final void setTestInfo(TestInfoDataModel testInfoDataModel) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "a", TestInfoDataModel.class);
        if (patch == null || patch.callSuper()) {
            // Rejects null with the Kotlin parameter check, which names the argument "it", before
            // anything is stored.
            Intrinsics.checkParameterIsNotNull(testInfoDataModel, "it");
            this.testInfo = testInfoDataModel;
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testInfoDataModel}).toPatchJoinPoint());
    }

    public final void loadReport() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "f", null);
        if (patch == null || patch.callSuper()) {
            TestInfoDataModel testInfoDataModel = this.testInfo;
            if (testInfoDataModel != null) {
                // LOADING is posted, not set, so it reaches observers on a later main-thread pass
                // and does not require the caller to be on the main thread.
                this.loadStatus.postValue(LoadState.LOADING);
                int testSeriesType = testInfoDataModel.getTestSeriesType();
                // Maps the numeric series type: 1 gives TEST_SERIES, 3 gives CUSTOM_TEST, and
                // every other value, for example 2 or 0, falls through to PREVIOUS_PAPERS.
                TestSeriesType seriesType = testSeriesType != 1 ? testSeriesType != 3 ? TestSeriesType.PREVIOUS_PAPERS : TestSeriesType.CUSTOM_TEST : TestSeriesType.TEST_SERIES;
                TestFetchUseCase testFetchUseCase = this.examReportUseCase;
                // A missing injection throws UninitializedPropertyAccessException here, after
                // LOADING has already been posted.
                if (testFetchUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("examReportUseCase");
                }
                // The request is built from the path, the id and the mapped series type. The io
                // and ui schedulers from getSchedulers() are applied before subscribing
                // with the success and error callbacks.
                Disposable disposable = testFetchUseCase.execute(new TestPathExamReqModel(testInfoDataModel.getTestPath(), testInfoDataModel.getTestId(), null, false, seriesType, 12, null)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        // The patch key uses getClass(), which is this anonymous success consumer,
                        // so patches for this callback are kept apart from those of the error
                        // consumer.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            // The raw value is cast to TestReportDetails; any other type emitted
                            // by the use case would throw ClassCastException here.
                            a((TestReportDetails) obj);
                        } else {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        }
                    }

                    public final void a(TestReportDetails testReportDetails) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestReportDetails.class);
                        if (patch == null || patch.callSuper()) {
                            // SUCCESS is queued with postValue, but the report is delivered at
                            // once with setValue, so report observers can run before status
                            // observers see SUCCESS. setValue is allowed here only because
                            // observeOn moved this callback to the main thread.
                            ExamReportViewModel.a(ExamReportViewModel.this).postValue(LoadState.SUCCESS);
                            ExamReportViewModel.this.getReport().setValue(testReportDetails);
                            return;
                        }
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testReportDetails}).toPatchJoinPoint());
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            a((Throwable) obj);
                        } else {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        }
                    }

                    public final void a(Throwable th) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch == null || patch.callSuper()) {
                            // Logs the error at debug level through Timber and then marks the load
                            // FAILED. No report value is published, so the report LiveData keeps
                            // any earlier result.
                            timber.log.Timber.d(th);
                            ExamReportViewModel.a(ExamReportViewModel.this).postValue(LoadState.FAILED);
                            return;
                        }
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                    }
                });
                // Adds the subscription to the disposables of the base class, so it is kept with
                // the view model's other subscriptions instead of being discarded.
                getDisposables().add(disposable);
            }
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public ExamReportViewModel(Schedulers schedulers) {
        super(schedulers);
        // The not-null check runs after super has already received the schedulers; the message
        // names the argument "schedulerProvider".
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulerProvider");
    }

    /**
     * Static accessor that gives the callbacks the private load-state LiveData of the given view
     * model. Its key "a" with an ExamReportViewModel parameter keeps it apart from setTestInfo's
     * "a".
     */
    public static final MutableLiveData a(ExamReportViewModel examReportViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "a", ExamReportViewModel.class);
        if (patch == null || patch.callSuper()) {
            return examReportViewModel.loadStatus;
        }
        return (MutableLiveData) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExamReportViewModel.class).setArguments(new Object[]{examReportViewModel}).toPatchJoinPoint());
    }

    /**
     * This returns the same object as getReportData(), but typed as mutable so the success callback can
     * publish to it.
     */
    public final MutableLiveData<TestReportDetails> getReport() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return status;
        }
        return (MutableLiveData) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns whatever setTestInfo last stored, or null if it has not been called yet.
     */
    public final TestInfoDataModel getTestInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return testInfo;
        }
        return (TestInfoDataModel) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
