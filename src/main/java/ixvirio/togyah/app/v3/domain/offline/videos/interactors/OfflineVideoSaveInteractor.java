package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

/**
 * Saves one offline video session through the repository and reports only completion, with no
 * result value.
 */
@EvdezoInclude
public final class OfflineVideoSaveInteractor implements CompletableUseCase {

    private final VideosRepository repository;

    public OfflineVideoSaveInteractor(VideosRepository offlineVideoRepo) {
        d.g.b.k.b(offlineVideoRepo, "offlineVideoRepo");
        this.repository = offlineVideoRepo;
    }

    public io.c.b_2 a(OfflineVideoSession params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractor.class, "a", OfflineVideoSession.class);
        if (patch != null && !patch.callSuper()) {
            return (io.c.b_2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        d.g.b.k.b(params, "params");
        // The repository result is returned as is, with no retry or scheduling added here.
        io.c.b_2 completable = this.repository.saveVideo(params);
        return completable;
    }

    @Override
    public io.c.b_2 a(Object history) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.c.b_2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{history}).toPatchJoinPoint());
        }
        // The parameter is named history but must be an OfflineVideoSession. Any other type throws
        // ClassCastException, while null passes the cast and goes on to the typed overload.
        return this.a((OfflineVideoSession) history);
    }
}
