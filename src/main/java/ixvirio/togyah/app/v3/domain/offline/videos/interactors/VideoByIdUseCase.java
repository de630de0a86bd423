/*
 * Takes a video id and returns the Completable that the repository's resumeVideo gives for it.
 * execute(Object) is the CompletableUseCase entry point: it casts its argument to String and
 * forwards to deleteVideo, which makes the repository call. Both methods check EvdezoCrashReporter
 * for a Patch first and return its apply result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class VideoByIdUseCase implements CompletableUseCase {

    private final VideosRepository repository;


    public VideoByIdUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    @Override
    public Completable execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoByIdUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // The cast throws ClassCastException when params is not a String; a null params passes the
        // cast and reaches deleteVideo as a null id.
        return deleteVideo((String) params);
    }


    public Completable deleteVideo(String videoId) {
        // Uses the same key "a" as execute(); the two lookups differ only in the parameter type,
        // String.class here and Object.class there.
        Patch patch = EvdezoCrashReporter.getPatch(VideoByIdUseCase.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{videoId}).toPatchJoinPoint());
        }
        return this.repository.resumeVideo(videoId);
    }
}
