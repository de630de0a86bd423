/*
 * Completable use case that saves an OfflineVideoSession through the repository. The generic
 * execute(Object) casts its argument and calls saveVideo. saveVideo null-checks the session and
 * returns the repository's Completable as is. Both methods first look for a registered patch and
 * return its result instead when it does not call through.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class OfflineVideoSaveInteractor implements CompletableUseCase {

    private final VideosRepository repository;

    public OfflineVideoSaveInteractor(VideosRepository offlineVideoRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repository = offlineVideoRepo;
    }

    public io.reactivex.Completable saveVideo(OfflineVideoSession params) {
        // Looked up as "a" with OfflineVideoSession, while execute asks for "a" with Object.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractor.class, "a", OfflineVideoSession.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Runs after the patch check, so a patch receives a null session unchecked, while here a
        // null session throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        io.reactivex.Completable completable = this.repository.saveVideo(params);
        return completable;
    }

    @Override
    public io.reactivex.Completable execute(Object history) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{history}).toPatchJoinPoint());
        }
        // An argument that is not an OfflineVideoSession throws ClassCastException. Null passes
        // the cast and is handled by saveVideo.
        return this.saveVideo((OfflineVideoSession) history);
    }
}
