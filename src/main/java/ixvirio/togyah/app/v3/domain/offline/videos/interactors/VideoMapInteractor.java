/*
 * Forwards a HashMap of string keys and values to the repository's saveVideoMetadata and returns
 * that Completable. DownloadStateSetter stores an instance of this class into an
 * OfflineSessionCleaner field. The untyped execute casts the argument and calls executeForMap, and
 * each of the two checks for a Patch under "a", told apart by Object versus HashMap.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import java.util.HashMap;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoMapInteractor implements CompletableUseCase {
    private final VideosRepository repo;

    public VideoMapInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMapInteractor.class, "a", Object.class);
        // The cast is to HashMap, not Map, so any other Map implementation, such as a TreeMap,
        // throws ClassCastException on this path.
        return (patch == null || patch.callSuper()) ? executeForMap((HashMap) obj) : (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public Completable executeForMap(HashMap<String, String> hashMap) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMapInteractor.class, "a", HashMap.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{hashMap}).toPatchJoinPoint());
        }
        // An empty map passes the check and is handed to the repository as given; only null
        // throws.
        Intrinsics.checkParameterIsNotNull(hashMap, "params");
        return this.repo.saveVideoMetadata(hashMap);
    }
}
