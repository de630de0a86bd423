package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import d.g.b.k;
import d.k_2;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.c.b_2;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Saves a video URL given as a pair of strings.
 */
@EvdezoInclude
public final class OfflineVideoPairInteractor implements CompletableUseCase {
    private final VideosRepository repo;

    public OfflineVideoPairInteractor(VideosRepository offlineVideoRepo) {
        k.b(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public b_2 a(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPairInteractor.class, "a", Object.class);
        // The cast runs only on the unpatched path. A non-k_2 argument throws ClassCastException
        // there, while null passes through to the typed overload.
        return (patch == null || patch.callSuper()) ? a((k_2) obj) : (b_2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public b_2 a(k_2<String, String> pair) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPairInteractor.class, "a", k_2.class);
        if (patch != null && !patch.callSuper()) {
            return (b_2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pair}).toPatchJoinPoint());
        }
        k.b(pair, "params");
        // pair.a() and pair.b() are passed, in that order, as the two arguments of saveVideoUrl.
        return this.repo.saveVideoUrl(pair.a(), pair.b());
    }
}
