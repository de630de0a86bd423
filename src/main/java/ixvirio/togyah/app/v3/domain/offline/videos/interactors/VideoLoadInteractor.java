package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Takes no parameters; loadVideos() returns the repository's clearVideos result directly.
 */
@EvdezoInclude
public final class VideoLoadInteractor {
    private final VideosRepository repo;

    public VideoLoadInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    public Completable loadVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoLoadInteractor.class, "a", null);
        // This class implements no use-case interface, so there is no Object-typed entry point and
        // no Intrinsics.checkParameterIsNotNull call before the repository call.
        return (patch == null || patch.callSuper()) ? this.repo.clearVideos() : (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
