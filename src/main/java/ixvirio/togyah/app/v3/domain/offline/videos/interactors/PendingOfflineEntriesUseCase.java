/*
 * Supplies every offline video the injected VideosRepository returns from getAllVideos, wrapped in
 * a Single. execute() first looks up a Patch from EvdezoCrashReporter for this class under key "a"
 * with no parameter type. If one exists and its callSuper() is false, its apply result, built with
 * this instance as target and no arguments, is returned and the repository is skipped.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

import java.util.List;

@EvdezoInclude
public final class PendingOfflineEntriesUseCase implements SingleUseCase<List<OfflineVideo>> {

    /**
     * Assigned once in the constructor and used only by execute().
     */
    private final VideosRepository repository;


    public PendingOfflineEntriesUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    @Override
    public Single<List<OfflineVideo>> execute() {
        // The lookup happens on every call, so each execute() decides afresh between the patch and
        // the repository.
        Patch patch = EvdezoCrashReporter.getPatch(PendingOfflineEntriesUseCase.class, "a", null);
        // A patch that skips super replaces getAllVideos. Its result is cast to Single without a check
        // on the element type.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.repository.getAllVideos();
    }
}
