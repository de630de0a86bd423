/*
 * Writes three dependencies into fields of an OfflineVideoSyncService, using static overloads
 * named a that differ only in the second parameter's type. Each overload looks up an Evdezo patch
 * by this class, "a" and its exact parameter types. It assigns the field itself when there is no
 * patch or callSuper() is true, and otherwise hands both arguments to the patch's apply without
 * touching the field.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineSessionCleaner;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Field injectors for {@link OfflineVideoSyncService}; each setter can be replaced at runtime by a Evdezo patch.
 */
@EvdezoInclude
public final class OfflineVideoSyncServiceSetters {

    /**
     * Writes offlineSessionCleaner on the sync service, unless an active Evdezo patch replaces the
     * body. A null argument is stored as given.
     */
    public static void a(OfflineVideoSyncService offlineVideoSyncService, OfflineSessionCleaner offlineSessionCleaner) {
        // The parameter types in the lookup key must match this overload's signature, or a patch
        // aimed at it would not be found.
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(OfflineVideoSyncServiceSetters.class, "a", new Class[]{OfflineVideoSyncService.class, OfflineSessionCleaner.class});
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            offlineVideoSyncService.recordOfflineSessionEventsUseCase = offlineSessionCleaner;
        } else {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(OfflineVideoSyncServiceSetters.class).setArguments(new Object[]{offlineVideoSyncService, offlineSessionCleaner}).toPatchJoinPoint());
        }
    }

    /**
     * Stores the OfflineVideoSaveInteractor in videoSyncUseCase; on the patched path the field
     * keeps its previous value unless the patch sets it.
     */
    public static void a(OfflineVideoSyncService offlineVideoSyncService, OfflineVideoSaveInteractor offlineVideoSaveInteractor) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(OfflineVideoSyncServiceSetters.class, "a", new Class[]{OfflineVideoSyncService.class, OfflineVideoSaveInteractor.class});
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            offlineVideoSyncService.videoSyncUseCase = offlineVideoSaveInteractor;
        } else {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(OfflineVideoSyncServiceSetters.class).setArguments(new Object[]{offlineVideoSyncService, offlineVideoSaveInteractor}).toPatchJoinPoint());
        }
    }

    /**
     * Stores the ChallengeProgress in schedulersFacade, keyed for patching by
     * ChallengeProgress.class, and passes the same two arguments to the patch when it takes over.
     */
    public static void a(OfflineVideoSyncService offlineVideoSyncService, ChallengeProgress challengeProgress) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(OfflineVideoSyncServiceSetters.class, "a", new Class[]{OfflineVideoSyncService.class, ChallengeProgress.class});
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            offlineVideoSyncService.schedulersFacade = challengeProgress;
        } else {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(OfflineVideoSyncServiceSetters.class).setArguments(new Object[]{offlineVideoSyncService, challengeProgress}).toPatchJoinPoint());
        }
    }
}
