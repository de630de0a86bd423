/*
 * Streams chapter list items for a given id as a Flowable of OfflineChapterListDataItem lists,
 * taken from the repository's observeVideoModels. A Patch from EvdezoCrashReporter under key "a"
 * with a String parameter, when its callSuper() is false, gets the id as its only argument and its
 * apply result is returned instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class VideoListUseCase {

    /**
     * Set once in the constructor and read only by loadVideoList.
     */
    private final VideosRepository repository;


    public VideoListUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    public Flowable<List<OfflineChapterListDataItem>> loadVideoList(String params) {
        // The id goes on unchanged to the patch or the repository; nothing here checks it for null
        // or empty.
        Patch patch = EvdezoCrashReporter.getPatch(VideoListUseCase.class, "a", String.class);
        // A patch that skips super replaces the repository call. A result of another type fails
        // the Flowable cast.
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        return this.repository.observeVideoModels(params);
    }
}
