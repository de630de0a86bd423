/*
 * Runs one clean-up of expiring offline videos for each intent it receives. As a
 * DaggerIntentService, its use case field is filled by injection when the service is created.
 * onHandleIntent then calls deleteExpiredVideos, which blocks on the completable returned by
 * loadExpiringVideos.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import android.content.Intent;

import dagger.android.DaggerIntentService;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ExpiringVideosProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class CleanExpiredVideosService extends DaggerIntentService {
    public ExpiringVideosProvider deleteExpiredVideosFromMemoryUseCase;

    /**
     * The simple class name is passed to the IntentService superclass as the name of its worker
     * thread.
     */
    public CleanExpiredVideosService() {
        super(CleanExpiredVideosService.class.getSimpleName());
    }

    /**
     * Runs on the IntentService worker thread, so the blocking wait below does not hold up the
     * main thread. The intent's contents are never read.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(CleanExpiredVideosService.class, "onHandleIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
            return;
        }
        deleteExpiredVideos();
    }


    /**
     * Private and final, and reached only from onHandleIntent.
     */
    private final void deleteExpiredVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(CleanExpiredVideosService.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Any failure is caught and passed to Timber.d, including one caused by an unset use
        // case, so the worker thread keeps running.
        try {
            // blockingAwait waits until the completable finishes. If the completable carries an
            // error, it is thrown here and caught below.
            deleteExpiredVideosFromMemoryUseCase.loadExpiringVideos().blockingAwait();

        } catch (Exception err) {
            timber.log.Timber.d((Throwable) err);
        }
    }
}
