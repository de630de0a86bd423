/*
 * Use case that fetches the saved offline video sessions for one course, keyed by its external id.
 * execute(Object) casts the request to String and calls fetchVideos. fetchVideos null-checks the
 * id and returns the repository's Single unchanged. A registered patch that does not call through
 * replaces either method's result.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

import java.util.List;

@EvdezoInclude
public final class OfflineVideosSearchInteractor implements UseCase {

    private final VideosRepository repository;

    public OfflineVideosSearchInteractor(VideosRepository offlineVideoRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repository = offlineVideoRepo;
    }

    public io.reactivex.Single<List<OfflineVideoSession>> fetchVideos(String courseExternalId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosSearchInteractor.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{courseExternalId}).toPatchJoinPoint());
        }
        // The reported parameter name is "params", not courseExternalId, so a null-check failure
        // names params.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(courseExternalId, "params");
        // Any id string is passed on as is, and an empty string is not rejected here.
        return this.repository.getVideosForCourse(courseExternalId);
    }

    @Override
    public io.reactivex.Single execute(Object request) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosSearchInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{request}).toPatchJoinPoint());
        }
        // A request that is not a String throws ClassCastException. The raw Single is returned, so
        // callers see no element type.
        return (io.reactivex.Single) this.fetchVideos((String) request);
    }
}
