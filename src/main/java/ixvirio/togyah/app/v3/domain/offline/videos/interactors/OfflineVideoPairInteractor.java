/*
 * Adapts a Pair of two strings to the repository's saveVideoUrl call and returns its Completable.
 * execute(Object) is the untyped entry from CompletableUseCase and forwards to executeForPair
 * after a cast. Both layers look up a Patch under the name "a" and differ only by the parameter
 * type, Object versus Pair.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideoPairInteractor implements CompletableUseCase {
    /**
     * Non-null after construction, because the constructor check throws on a null repository.
     */
    private final VideosRepository repo;

    public OfflineVideoPairInteractor(VideosRepository offlineVideoRepo) {
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    @Override
    public Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPairInteractor.class, "a", Object.class);
        // The cast runs only on the unpatched path. A non-Pair argument throws ClassCastException
        // there, while null passes through to the typed overload.
        return (patch == null || patch.callSuper()) ? executeForPair((Pair) obj) : (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    /**
     * Only the Pair itself is null-checked; a null first or second component goes on to the
     * repository unchecked.
     */
    public Completable executeForPair(Pair<String, String> pair) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPairInteractor.class, "a", Pair.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pair}).toPatchJoinPoint());
        }
        // A null pair throws here, including one that arrived through execute.
        Intrinsics.checkParameterIsNotNull(pair, "params");
        // pair.getFirst() and pair.getSecond() are passed, in that order, as the two arguments of saveVideoUrl.
        return this.repo.saveVideoUrl(pair.getFirst(), pair.getSecond());
    }
}
