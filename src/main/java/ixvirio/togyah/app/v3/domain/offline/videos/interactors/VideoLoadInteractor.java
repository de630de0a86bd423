package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import d.g.b.k;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.c.b_2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Takes no parameters; a() returns the repository's clearVideos result directly.
 */
@EvdezoInclude
public final class VideoLoadInteractor {
    private final VideosRepository repo;

    public VideoLoadInteractor(VideosRepository offlineVideoRepo) {
        k.b(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    public b_2 a() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoLoadInteractor.class, "a", null);
        // This class implements no use-case interface, so there is no Object-typed entry point and
        // no k.b call before the repository call.
        return (patch == null || patch.callSuper()) ? this.repo.clearVideos() : (b_2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
