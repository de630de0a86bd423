/*
 * Turns a chapter id into a Flowable of OfflineVideoItem lists by handing the id to the
 * repository's observeStatuses. A Patch found through EvdezoCrashReporter under key "a" with a
 * String parameter, when its callSuper() is false, gets the chapter id as its only argument, and
 * its apply result is returned in place of the repository stream.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class ChapterVideosUseCase {

    private final VideosRepository repository;


    public ChapterVideosUseCase(VideosRepository offlineVideoRepo) {
        repository = offlineVideoRepo;
    }


    public Flowable<List<OfflineVideoItem>> getChapterVideos(String chapterId) {
        // The chapter id goes to the patch or to the repository unchanged; no null or empty check
        // is made here.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosUseCase.class, "a", String.class);
        // A patch that skips super is returned in place of observeStatuses. A result of another
        // type fails the Flowable cast.
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{chapterId}).toPatchJoinPoint());
        }
        return this.repository.observeStatuses(chapterId);
    }
}
