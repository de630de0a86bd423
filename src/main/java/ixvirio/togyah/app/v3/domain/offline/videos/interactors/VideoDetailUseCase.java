/*
 * Loads the status of one offline video as a Single of OfflineVideoItem by passing the id to the
 * repository's getVideoStatus. execute(Object) is the UseCase entry point: it casts its argument
 * to String and forwards to loadVideo. Each of the two methods first checks EvdezoCrashReporter
 * for a Patch and, when one exists with callSuper() false, returns its apply result instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class VideoDetailUseCase implements UseCase {

    private final VideosRepository repository;


    public VideoDetailUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetailUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // A non-String params throws ClassCastException here; null passes the cast and goes on to
        // loadVideo and the repository as a null id.
        return loadVideo((String) params);
    }


    public Single<OfflineVideoItem> loadVideo(String params) {
        // Same key "a" as execute(); only the parameter type, String.class against Object.class,
        // separates the two lookups.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetailUseCase.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        return this.repository.getVideoStatus(params);
    }
}
