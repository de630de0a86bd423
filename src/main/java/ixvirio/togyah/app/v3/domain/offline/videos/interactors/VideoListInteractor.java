/*
 * Turns an UpdateDownloadStatusModel into the repository's getVideosByState Single, typed as a
 * BaseResponse of VideoStatusUpdateReponseModel. The untyped execute(Object) from UseCase casts
 * and forwards to fetchVideoList. Both look up a Patch under "a", distinguished by Object versus
 * UpdateDownloadStatusModel, and a Patch found with callSuper() false supplies the returned Single
 * instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateDownloadStatusModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoStatusUpdateReponseModel;
import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.library.domain.interactor.usecase.UseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoListInteractor implements UseCase {
    /**
     * Set once; the constructor rejects a null repository before the assignment.
     */
    private final VideosRepository repo;

    public VideoListInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListInteractor.class, "a", Object.class);
        // Only the unpatched path casts: a different model type throws ClassCastException, while
        // null reaches fetchVideoList.
        return (patch == null || patch.callSuper()) ? fetchVideoList((UpdateDownloadStatusModel) obj) : (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public Single<BaseResponse<VideoStatusUpdateReponseModel>> fetchVideoList(UpdateDownloadStatusModel updateDownloadStatusModel) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListInteractor.class, "a", UpdateDownloadStatusModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{updateDownloadStatusModel}).toPatchJoinPoint());
        }
        // A null model throws here, so the repository is never called with null on this path.
        Intrinsics.checkParameterIsNotNull(updateDownloadStatusModel, "params");
        // Stored through a raw Single, so the compiler does not check the declared element type. The
        // value is returned unchanged.
        Single videosByState = this.repo.getVideosByState(updateDownloadStatusModel);
        return videosByState;
    }
}
