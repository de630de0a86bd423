/*
 * Handles a failed sync request by logging the error and reporting the job as finished with a
 * retry requested. It keeps the job and service handed over by syncVideos. It passes true to
 * jobFinished, where SyncCompleteAction passes false.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Error callback for syncVideos. After logging, it makes the same service.jobFinished(job, true) call as the
 * completion path, so the job is handled alike either way.
 */
@EvdezoInclude
final class SyncErrorConsumer<T> implements Consumer {
    /**
     * RxJava delivers the error here typed as Object. Anything that is not a Throwable fails the
     * cast below with a ClassCastException.
     */
    @Override
    public void accept(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(SyncErrorConsumer.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint());
            return;
        }
        handleError((Throwable) o);
    }

    /**
     * Reached from accept after its own patch check, so two patch points sit in front of the
     * logging.
     */
    public final void handleError(Throwable error) {
        Patch patch = EvdezoCrashReporter.getPatch(SyncErrorConsumer.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e("Sync error : ", String.valueOf(error.getLocalizedMessage()));
        // Passing true asks the dispatcher to run the job again under its retry strategy.
        service.jobFinished(job, true);
    }

    /**
     * Both values come from syncVideos. A null service fails only later, at the jobFinished call.
     */
    SyncErrorConsumer(JobParameters job, OfflineVideoSyncService service) {
        this.job = job;
        this.service = service;
    }

    final JobParameters job;

    final OfflineVideoSyncService service;
}
