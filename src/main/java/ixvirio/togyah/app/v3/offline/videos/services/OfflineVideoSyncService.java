package ixvirio.togyah.app.v3.offline.videos.services;

import android.app.Service;
import android.util.Log;

import com.firebase.jobdispatcher.f_2;
import com.firebase.jobdispatcher.o;
import com.firebase.jobdispatcher.s;
import com.firebase.jobdispatcher.t;
import com.firebase.jobdispatcher.v;
import com.firebase.jobdispatcher.z;

import d.g.b.k;

import dagger.android.AndroidInjection;

import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineSessionCleaner;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;

import io.c.d.g;
import io.c.r;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.auth.models.BaseResponse;

/**
 * Job service for offline video sync. Several members share patch key "a" or "b", and lookups tell
 * them apart only by argument types, so changing a signature changes which patch matches.
 */
@EvdezoInclude
public final class OfflineVideoSyncService extends t {

    public ChallengeProgress schedulersFacade;

    public OfflineVideoSaveInteractor videoSyncUseCase;

    public OfflineSessionCleaner recordOfflineSessionEventsUseCase;


    /**
     * Both bounds are 0 and are read only through getWindowStart and getWindowEnd, which a patch
     * can override. Unpatched, createSyncJob passes (0, 0) to z.a.
     */
    private static final int windowStart = 0;
    private static final int windowEnd = 0;

    public static final JobCreator2 jobCreator = new JobCreator2(null);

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
     * Static bridge that lets the Runnable in a(s) reach the private syncVideos through its own
     * patch point.
     */
    public static final void accessSyncVideos(OfflineVideoSyncService service, s job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "a", OfflineVideoSyncService.class,
                s.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoSyncService.class)
                    .setArguments(new Object[]{service, job}).toPatchJoinPoint());
            return;
        }
        service.syncVideos(job);
    }

    public static final int getWindowEnd() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoSyncService.class).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return windowEnd;
    }

    @Override
    public void onCreate() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "onCreate", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Injection runs before super.onCreate so the public fields are already set for any
        // lifecycle work that follows.
        AndroidInjection.inject((Service) this);
        super.onCreate();
    }

    @Override
    public boolean a(s job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "a", s.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{job}).toPatchJoinPoint()));
        }
        k.b((Object) job, "job");
        f.a.a_2.d("Job started: ");
        (new Thread((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // getClass() is this Runnable's own class
                Patch runPatch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                // A patch here skips the sync, but a(s) still returns true.
                if (runPatch != null && !runPatch.callSuper()) {
                    runPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(runPatch.getClassForPatch())
                            .setMethod(runPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                OfflineVideoSyncService.accessSyncVideos(OfflineVideoSyncService.this, job);

            }
        }))).start();
        // Returns true at once, before the new thread has done any work.
        return true;
    }

    private final void syncVideos(s job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "c", s.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{job})
                    .toPatchJoinPoint());
            return;
        }
        // A null job makes this a no-op, so neither completion nor error callback ever runs.
        if (job != null) {
            r<BaseResponse> syncRequest = this.recordOfflineSessionEventsUseCase
                    .fetchSessionsToDelete()
                    .doOnComplete((io.c.d.a_2) (new SyncCompleteAction(job, this)));

            // subscribeOn moves the request onto schedulersFacade.ioScheduler(), so the thread
            // started in a(s) only sets it up. Completion and error both end in service.a(job,
            // true), while success only logs.
            syncRequest.subscribeOn(schedulersFacade.ioScheduler())
                    .subscribe((g) SyncSuccessConsumer.INSTANCE, (g) (
                            new SyncErrorConsumer(job, this)));
        }
    }

    @Override
    public boolean b(s job) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.class, "b", s.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{job}).toPatchJoinPoint()));
        }
        k.b((Object) job, "job");
        Log.e("Job stop:  ", "called");

        // Only logs. The request started by syncVideos is not stopped here.
        return true;
    }

    @EvdezoInclude
    public static final class JobCreator2 {
        private JobCreator2() {
        }

        /**
         * The argument is ignored, and the static jobCreator passes null.
         */
        public JobCreator2(d.g.b.g marker) {
            this();
        }

        public final o createSyncJob(f_2 dispatcher) {
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSyncService.JobCreator2.class, "a", f_2.class);
            if (patch != null && !patch.callSuper()) {
                return (o) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{dispatcher}).toPatchJoinPoint());
            }
            k.b((Object) dispatcher, "dispatcher");
            // The window bounds come from the patchable getters. The class's simple name is the
            // string passed near the end of the chain.
            o syncJob = dispatcher.a()
                    .a(OfflineVideoSyncService.class).a(2)
                    .a((v) z.a(OfflineVideoSyncService.getWindowStart(), OfflineVideoSyncService.getWindowEnd()))
                    .a(new int[]{2}).b(true).a(
                            com.firebase.jobdispatcher.y.b).a(true)
                    .a(OfflineVideoSyncService.class.getSimpleName()).j();

            k.a(syncJob, "dispatcher.newJobBuilder…                 .build()");
            return syncJob;
        }

    }
}
