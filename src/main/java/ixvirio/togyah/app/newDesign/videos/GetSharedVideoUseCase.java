/*
 * Fetches a shared video by id from the videos API and turns the response into a
 * VideoPlayingModel. The generic execute entry point casts its argument to a String and hands it
 * to fetchSharedVideo. Each of the two methods first asks the crash reporter for a replacement
 * patch. When a patch exists and does not call through, its result is returned in place of the
 * method's own body.
 */
package ixvirio.togyah.app.newDesign.videos;

import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class GetSharedVideoUseCase implements UseCase  {

    private final VideosApiService apiService;

    private final GetCourseUseCase courseUseCase;

    /**
     * Both collaborators are stored as given, with no null checks.
     */
    public GetSharedVideoUseCase(VideosApiService apiService, GetCourseUseCase courseUseCase) {
        this.apiService = apiService;
        this.courseUseCase = courseUseCase;
    }

    @Override
    public Single execute(Object videoId) {
        // The patch is looked up by a key and the method's parameter types. A non-null patch whose
        // callSuper is false receives this object and the argument, and its result is returned
        // unchanged.
        Patch patch = EvdezoCrashReporter.getPatch(GetSharedVideoUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        }
        // An argument that is not a String fails here with ClassCastException before any request
        // is made.
        return fetchSharedVideo((String) videoId);
    }

    public Single<VideoPlayingModel> fetchSharedVideo(String videoId) {
        Patch patch = EvdezoCrashReporter.getPatch(GetSharedVideoUseCase.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        }
        // Each SharedVideoResponse emitted by the API's Single goes through the one shared
        // VideoMapper instance. An error from the API passes through map without reaching the
        // mapper.
        Single sharedVideo = apiService.getSharedVideo(videoId).map((Function) VideoMapper.INSTANCE);
        return sharedVideo;
    }
}
