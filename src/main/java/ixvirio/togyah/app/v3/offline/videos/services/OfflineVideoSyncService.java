/*
 * Runs a recurring background sync as a Firebase JobDispatcher job. The static jobCreator builds
 * the job description that points back at this service. When the dispatcher starts the job,
 * onStartJob spawns a thread that reaches syncVideos through accessSyncVideos. syncVideos then
 * subscribes to the request from recordOfflineSessionEventsUseCase on schedulersFacade's io
 * scheduler. SyncCompleteAction, SyncErrorConsumer and SyncSuccessConsumer receive the outcome,
 * and the first two report back through jobFinished. The subscription is kept in syncDisposable so
 * onStopJob can cancel it.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import android.app.Service;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.JobTrigger.ExecutionWindowTrigger;
import com.firebase.jobdispatcher.Trigger;

import kotlin.jvm.internal.Intrinsics;

import dagger.android.AndroidInjection;

import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineSessionCleaner;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.auth.models.BaseResponse;

@EvdezoInclude
public final class OfflineVideoSyncService extends JobService {

    /**
     * These public fields are filled by AndroidInjection in onCreate. schedulersFacade supplies
     * the io scheduler used in syncVideos.
     */
    public ChallengeProgress schedulersFacade;

    public OfflineVideoSaveInteractor videoSyncUseCase;

    public OfflineSessionCleaner recordOfflineSessionEventsUseCase;

    /**
     * Volatile because it is written on the thread started by onStartJob and read by onStopJob on
     * another thread. It holds only the latest subscription and stays null until syncVideos
     * assigns it.
     */
    private volatile Disposable syncDisposable;


    /**
     * Both bounds are 0 and are read only through getWindowStart and getWindowEnd, which a patch
     * can override. Unpatched, createSyncJob passes (0, 0) to Trigger.executionWindow.
     */
    private static final int windowStart = 0;
    private static final int windowEnd = 0;

    /**
     * A single shared creator. The null marker only selects the public constructor.
     */
    public static final JobCreator2 jobCreator = new JobCreator2(null);

    /**
     * Unpatched, this always returns 0.
     */
    public static final int getWindowStart() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoSyncService.class).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return windowStart;
    }

    /**
     * Static bridge that lets the Runnable in onStartJob reach the private syncVideos through its own
     * patch point.
     */
    public static final void accessSyncVideos(OfflineVideoSyncService service, JobParameters job) {
        // The key "a" is also used by getWindowStart and onStartJob. Only the parameter types
        // passed tell the three apart.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "a", OfflineVideoSyncService.class,
                JobParameters.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoSyncService.class)
                    .setArguments(new Object[]{service, job}).toPatchJoinPoint());
            return;
        }
        // Runs on the caller's thread, which is the one started in onStartJob.
        service.syncVideos(job);
    }

    /**
     * Unpatched, this always returns 0. createSyncJob pairs it with getWindowStart.
     */
    public static final int getWindowEnd() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoSyncService.class).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return windowEnd;
    }

    /**
     * Fields are injected here, so they are in place before onStartJob or syncVideos read them.
     */
    @Override
    public void onCreate() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "onCreate", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AndroidInjection.inject((Service) this);
        super.onCreate();
    }

    /**
     * Returns true at once, telling the dispatcher that work continues after the return. The job
     * then stays active until a callback calls jobFinished or the dispatcher calls onStopJob.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "a", JobParameters.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{job}).toPatchJoinPoint()));
        }
        // A null job throws here, before any thread is started.
        Intrinsics.checkParameterIsNotNull((Object) job, "job");
        timber.log.Timber.d("Job started: ");
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                // getClass() is this Runnable's own class
                Patch runPatch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                // A patch here skips the sync, but onStartJob still returns true.
                if (runPatch != null && !runPatch.callSuper()) {
                    runPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(runPatch.getClassForPatch())
                            .setMethod(runPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Goes through the static bridge rather than calling syncVideos directly, so the
                // bridge's own patch point is checked first.
                OfflineVideoSyncService.accessSyncVideos(OfflineVideoSyncService.this, job);

            }
        })).start();
        return true;
    }

    /**
     * A null job makes this a no-op: nothing is subscribed, jobFinished is never called, and
     * syncDisposable keeps its previous value.
     */
    private final void syncVideos(JobParameters job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "c", JobParameters.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{job})
                    .toPatchJoinPoint());
            return;
        }
        if (job != null) {
            // doOnComplete runs SyncCompleteAction when the request completes without error. No
            // action is attached for the success items themselves.
            Observable<BaseResponse> syncRequest = this.recordOfflineSessionEventsUseCase
                    .fetchSessionsToDelete()
                    .doOnComplete((io.reactivex.functions.Action) (new SyncCompleteAction(job, this)));

            // subscribeOn moves the request onto schedulersFacade.io(), so the thread
            // started in onStartJob only sets it up. Completion ends in service.jobFinished(job, false) and
            // error in service.jobFinished(job, true), while success only logs.
            syncDisposable = syncRequest.subscribeOn(schedulersFacade.io())
                    .subscribe((Consumer) SyncSuccessConsumer.INSTANCE, (Consumer) (
                            new SyncErrorConsumer(job, this)));
        }
    }

    /**
     * Returning true asks the dispatcher to reschedule the interrupted job.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "b", JobParameters.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{job}).toPatchJoinPoint()));
        }
        Intrinsics.checkParameterIsNotNull((Object) job, "job");
        // Logged at error level even on an ordinary stop.
        Log.e("Job stop:  ", "called");

        // Stops the request started by syncVideos, if any.
        Disposable disposable = syncDisposable;
        // This is null when syncVideos has not yet subscribed, for example when the stop arrives
        // before the worker thread runs. Disposing a subscription that has already ended has no
        // effect.
        if (disposable != null) {
            disposable.dispose();
        }
        return true;
    }

    /**
     * Holds createSyncJob and is reached through the static jobCreator field.
     */
    @EvdezoInclude
    public static final class JobCreator2 {
        private JobCreator2() {
        }

        public JobCreator2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only builds the Job. The caller must still schedule it with the dispatcher for it to
         * run.
         */
        public final Job createSyncJob(FirebaseJobDispatcher dispatcher) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.JobCreator2.class, "a", FirebaseJobDispatcher.class);
            if (patch != null && !patch.callSuper()) {
                return (Job) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{dispatcher}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull((Object) dispatcher, "dispatcher");
            // The job is recurring, retries with linear backoff, and replaces any scheduled job
            // with the same tag, which is the simple class name. Building and scheduling it
            // repeatedly therefore leaves one job. Unpatched, the window bounds are (0, 0).
            Job syncJob = dispatcher.newJobBuilder()
                    .setService(OfflineVideoSyncService.class).setLifetime(2)
                    .setTrigger((ExecutionWindowTrigger) Trigger.executionWindow(OfflineVideoSyncService.getWindowStart(), OfflineVideoSyncService.getWindowEnd()))
                    .setConstraints(new int[]{2}).setRecurring(true).setRetryStrategy(
                            com.firebase.jobdispatcher.RetryStrategy.DEFAULT_LINEAR).setReplaceCurrent(true)
                    .setTag(OfflineVideoSyncService.class.getSimpleName()).build();

            // Throws if build() returned null, so callers never receive a null Job.
            Intrinsics.checkExpressionValueIsNotNull(syncJob, "dispatcher.newJobBuilder…                 .build()");
            return syncJob;
        }

    }
}
