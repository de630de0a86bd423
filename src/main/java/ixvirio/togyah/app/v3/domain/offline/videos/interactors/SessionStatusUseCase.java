/*
 * Streams progress for one session as an Observable of pairs, each holding a String and an
 * Integer, by passing the session id straight to the repository's observeProgress.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.Pair;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SessionStatusUseCase {

    private final VideosRepository repository;


    public SessionStatusUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    public Observable<Pair<String, Integer>> observeSessionStatus(String sessionId) {
        // A Patch stored under key "a" with a String parameter, when its callSuper() is false,
        // receives the session id; its apply result is cast to a raw Observable and returned in
        // place of the repository stream, with no check on the pair types.
        Patch patch = EvdezoCrashReporter.getPatch(SessionStatusUseCase.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{sessionId}).toPatchJoinPoint());
        }
        return this.repository.observeProgress(sessionId);
    }
}
