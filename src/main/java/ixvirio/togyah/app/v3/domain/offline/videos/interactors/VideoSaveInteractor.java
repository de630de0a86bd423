/*
 * Passes one OfflineVideo to the repository's updateVideoRecord and returns that Completable.
 * execute(Object) from CompletableUseCase casts the argument to OfflineVideo and calls saveEntity.
 * Both consult getPatch under "a", with Object versus OfflineVideo telling the lookups apart.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoSaveInteractor implements CompletableUseCase {
    /**
     * Set once; the constructor's check rejects null first.
     */
    private final VideosRepository repo;

    public VideoSaveInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoSaveInteractor.class, "a", Object.class);
        // A non-OfflineVideo argument throws ClassCastException on the unpatched path, while null
        // goes on to saveEntity.
        return (patch == null || patch.callSuper()) ? saveEntity((OfflineVideo) obj) : (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public Completable saveEntity(OfflineVideo offlineVideo) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoSaveInteractor.class, "a", OfflineVideo.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to Completable, so a patch must return one or the caller gets a
            // ClassCastException.
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideo}).toPatchJoinPoint());
        }
        // The null check comes after the Patch lookup, so a Patch at saveEntity can receive a null
        // offlineVideo.
        Intrinsics.checkParameterIsNotNull(offlineVideo, "params");
        return this.repo.updateVideoRecord(offlineVideo);
    }
}
