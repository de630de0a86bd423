/*
 * Use case that fetches download information for one video and returns its VideoItemList.
 * fetchDownloadInfo reads the video id, RSA public key and force-M3U8 flag from a
 * GetVideoInfoRequest and calls the repository. It then maps each response through
 * DownloadInfoMapper to drop the BaseResponse wrapper. execute(Object) is the generic entry point
 * that casts and forwards, and both methods defer to a registered patch that does not call
 * through.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.GetVideoInfoRequest;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class VideoDownloadInfoInteractor implements UseCase {

    private final VideosRepository repository;

    public VideoDownloadInfoInteractor(VideosRepository repo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }

    public io.reactivex.Single<VideoItemList> fetchDownloadInfo(GetVideoInfoRequest params) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfoInteractor.class, "a", GetVideoInfoRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        // The three request fields are read in this order and passed straight on.
        // DownloadInfoMapper.INSTANCE is cast to the raw Function, so element types are not
        // checked at compile time.
        io.reactivex.Single map = this.repository.fetchVideoEntry(params.getVideoId(), params.getRsaPublicKey(), params.getForceM3U8()).map((io.reactivex.functions.Function) DownloadInfoMapper.INSTANCE);
        // Throws if the repository returned a null Single. The message text is only a label for
        // that failure.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "repo.fetchVideoDownloadI\u2026         .map { it.data }");
        return map;
    }

    @Override
    public io.reactivex.Single execute(Object request) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfoInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{request}).toPatchJoinPoint());
        }
        // A request of another type throws ClassCastException before the repository is touched.
        return (io.reactivex.Single) this.fetchDownloadInfo((GetVideoInfoRequest) request);
    }
}
