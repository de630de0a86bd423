/*
 * Returns the ids of all offline videos as a Single list of strings, taken from the repository's
 * getAllVideoIds. execute() first asks EvdezoCrashReporter for a Patch under key "a" with no
 * parameter type, and when one is found whose callSuper() is false, its apply result, with this
 * instance as target and no arguments, replaces the repository call.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

import java.util.List;

@EvdezoInclude
public final class VideoIdsUseCase implements SingleUseCase<List<String>> {

    /**
     * Set once in the constructor and read only by execute().
     */
    private final VideosRepository repository;


    public VideoIdsUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    @Override
    public Single<List<String>> execute() {
        // The lookup is repeated on every execute(); no patch result is cached here.
        Patch patch = EvdezoCrashReporter.getPatch(VideoIdsUseCase.class, "a", null);
        // A patch that skips super replaces the repository call. Its result is cast to Single without
        // a type check on the list elements.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.repository.getAllVideoIds();
    }
}
