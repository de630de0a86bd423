/*
 * Routes a delete request through two layers: execute(Object) from CompletableUseCase casts to
 * String and calls deleteById, which null-checks the id and returns the repository's Completable
 * unchanged. Each layer first asks getPatch for a Patch under the name "a", told apart by Object
 * versus String. It defers to patch.apply when a Patch is found with callSuper() false.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Takes a video id string and calls the repository's deleteVideoById with it.
 */
@EvdezoInclude
public final class VideoDeleteByIdInteractor implements CompletableUseCase {
    /**
     * Assigned once; the parameter check before the assignment rejects null.
     */
    private final VideosRepository repo;

    public VideoDeleteByIdInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDeleteByIdInteractor.class, "a", Object.class);
        // A non-String argument throws ClassCastException here; null passes the cast and is
        // rejected in deleteById.
        return (patch == null || patch.callSuper()) ? deleteById((String) obj) : (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public Completable deleteById(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDeleteByIdInteractor.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
        }
        // An empty string is not rejected; only null throws.
        Intrinsics.checkParameterIsNotNull(str, "params");
        return this.repo.deleteVideoById(str);
    }
}
