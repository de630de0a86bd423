/*
 * Hands an UpdateOfflineDownloadStatusModel to the repository's getVideosByEncryption and returns
 * its Single, declared as BaseResponse<Object>. execute(Object) from UseCase casts the argument
 * and delegates to fetchVideos. Each of the two looks up a Patch under "a" for its own parameter
 * type, Object or the model. A Patch found with callSuper() false produces the Single instead, and
 * the repository is skipped.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateOfflineDownloadStatusModel;
import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.library.domain.interactor.usecase.UseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoQueryInteractor implements UseCase {
    /**
     * Assigned once in the constructor, after its null check.
     */
    private final VideosRepository repo;

    public VideoQueryInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQueryInteractor.class, "a", Object.class);
        // The patched path receives obj uncast, so a Patch sees whatever the caller passed. The
        // unpatched path throws ClassCastException for any other model type.
        return (patch == null || patch.callSuper()) ? fetchVideos((UpdateOfflineDownloadStatusModel) obj) : (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public Single<BaseResponse<Object>> fetchVideos(UpdateOfflineDownloadStatusModel updateOfflineDownloadStatusModel) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoQueryInteractor.class, "a", UpdateOfflineDownloadStatusModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{updateOfflineDownloadStatusModel}).toPatchJoinPoint());
        }
        // Rejecting null here means both entries refuse a null model before the repository is
        // called, unless a Patch takes over first.
        Intrinsics.checkParameterIsNotNull(updateOfflineDownloadStatusModel, "params");
        // Held in a raw Single and returned unchanged, so the compiler does not check it against the
        // declared BaseResponse<Object> element type.
        Single videosByEncryption = this.repo.getVideosByEncryption(updateOfflineDownloadStatusModel);
        return videosByEncryption;
    }
}
