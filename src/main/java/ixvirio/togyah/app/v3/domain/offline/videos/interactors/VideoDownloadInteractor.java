/*
 * Passes a VideoQuality to the repository's removeVideo and returns nothing, so callers get no
 * result or completion signal from this class. It implements no use-case interface, so
 * execute(VideoQuality) is its only entry.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoDownloadInteractor {
    /**
     * Set once; the constructor rejects a null repository before the assignment.
     */
    private final VideosRepository repo;

    public VideoDownloadInteractor(VideosRepository downloadsRepo) {
        Intrinsics.checkParameterIsNotNull(downloadsRepo, "downloadsRepo");
        this.repo = downloadsRepo;
    }

    /**
     * The call is synchronous, so any exception thrown by removeVideo propagates straight to the
     * caller.
     */
    public void execute(VideoQuality videoQuality) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInteractor.class, "a", VideoQuality.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoQuality}).toPatchJoinPoint());
            // Returns early, so a patch replaces the whole body, including the Intrinsics.checkParameterIsNotNull call on
            // "params" and the repository call.
            return;
        }
        // A null videoQuality throws here, before removeVideo is reached.
        Intrinsics.checkParameterIsNotNull(videoQuality, "params");
        this.repo.removeVideo(videoQuality);
    }
}
