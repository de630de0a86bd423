/*
 * Use case that yields the number of offline videos by returning the repository's countVideos()
 * Single unchanged. A registered patch that does not call through replaces that result.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class OfflineVideoCountInteractor implements SingleUseCase<Integer> {

    /**
     * Set once in the constructor, which rejects null through the Kotlin intrinsic check.
     */
    private final VideosRepository repository;

    public OfflineVideoCountInteractor(VideosRepository offlineVideoRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repository = offlineVideoRepo;
    }

    @Override
    public io.reactivex.Single<Integer> execute() {
        // The patch is looked up under the name "a" with no parameter types, not under execute.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoCountInteractor.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each call asks the repository again, and nothing is cached in this object.
        return this.repository.countVideos();
    }
}
