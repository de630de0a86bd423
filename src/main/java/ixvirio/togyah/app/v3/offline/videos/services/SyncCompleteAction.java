package ixvirio.togyah.app.v3.offline.videos.services;

import com.firebase.jobdispatcher.JobParameters;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Completion callback built in syncVideos. It keeps the job and service it was given and passes
 * both, with false, to service.a, so a finished sync is not rescheduled.
 */
@EvdezoInclude
final class SyncCompleteAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        Patch patch = EvdezoCrashReporter.getPatch(SyncCompleteAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        service.jobFinished(job, false);
    }

    SyncCompleteAction(JobParameters job, OfflineVideoSyncService service) {
        this.job = job;
        this.service = service;
    }

    final JobParameters job;

    final OfflineVideoSyncService service;
}
