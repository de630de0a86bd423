/*
 * Declares Retrofit endpoints for stories: shared story lookup, story and playlist fetches,
 * session events, ratings and reactions, plus a static helper that fills in a default feature
 * value for the shared-story call. The helper first asks the crash reporter for a runtime patch
 * and lets it replace the whole body; otherwise it forwards to the interface method on the service
 * it is handed. Form-encoded posts take their fields from a HashMap the caller builds.
 */
package ixvirio.togyah.app.v3.data.services;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryPlaylistsResponse;
import ixvirio.togyah.app.newDesign.storyBoard.models.SessionEventResponse;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistResponse;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardResponse;
import ixvirio.togyah.app.v3.domain.story2.StoryReactionResponse;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Story endpoints. Every call returns an unstarted Single, so no request is made until it is
 * subscribed.
 */
public interface StoryBoardApiService {

    @GET("api/v5.1/shared-feature/")
    Single<StoryBoardResponse> getSharedStoryInfo(@Query("feature_component_id") String featureComponentId,
                                                         @Query("feature") String feature);

    /**
     * Shares its path with the overload below; this one sends no goal_id query.
     */
    @GET("api/v5.2/story/{storyId}/")
    Single<StoryBoardResponse> getStoriesInfo(@Path("storyId") String featureComponentId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing a null goalId produces
     * the same request as the one-argument overload.
     */
    @GET("api/v5.2/story/{storyId}/")
    Single<StoryBoardResponse> getStoriesInfo(@Path("storyId") String featureComponentId,
                                          @Query("goal_id") String goalId);

    /**
     * testSeriesPath is spliced unencoded between "v5.2" and "learn", so it must carry its own
     * leading and trailing slashes; the other three segments are percent-encoded.
     */
    @GET("api/v5.2{testSeriesPath}learn/{subjectSlug}/{chapterName}/stories/{playlist-id}/")
    Single<StoryPlaylistResponse> getStoryPlaylist(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("subjectSlug") String subjectSlug, @Path("chapterName") String chapterName,
            @Path("playlist-id") String id);

    @GET("api/v5.2{testSeriesPath}learn/{subjectSlug}/{chapterName}/stories/")
    Single<ChapterStoryPlaylistsResponse> getPlaylistsForChapter(@Path(value = "testSeriesPath",
            encoded = true) String testSeriesPath, @Path("subjectSlug") String subjectSlug,
                                                             @Path("chapterName") String chapterName);

    /**
     * The two postStorySessionEvent overloads differ only by the trailing sessionId segment, and
     * both send every map entry as a form field.
     */
    @POST("api/v5.1/record-story-session/")
    @FormUrlEncoded
    Single<SessionEventResponse> postStorySessionEvent(
            @FieldMap HashMap<String, String> request);

    @POST("api/v5.1/record-story-session/{sessionId}/")
    @FormUrlEncoded
    Single<SessionEventResponse> postStorySessionEvent(@Path("sessionId") String sessionId,
                                                                  @FieldMap HashMap<String, String> request);

    /**
     * Posting and reading a rating use the same path and are told apart only by the HTTP method.
     */
    @POST("api/v5.1/record-story-rating/{storyId}/")
    @FormUrlEncoded
    Single<RatingResponse> postRatingInfo(@Path("storyId") String storyId,
                                                 @FieldMap HashMap<String, String> request);

    @GET("api/v5.1/record-story-rating/{storyId}/")
    Single<RatingResponse> getRatingInfo(@Path("storyId") String storyId);

    /**
     * This route sits under the v1.0 prefix and is keyed by a card id rather than a story id.
     */
    @POST("api/v1.0/story/{cardId}/reaction/")
    @FormUrlEncoded
    Single<StoryReactionResponse> postStoryReaction(@Path("cardId") String cardId,
                                                           @FieldMap HashMap<String, String> request);

    /**
     * Static holder for the default-argument form of getSharedStoryInfo; the service to call is
     * passed in explicitly instead of being an instance of this class.
     */
    @EvdezoInclude
    final class DefaultImpls {
        // Calls getSharedStoryInfo, using "stories" as feature when bit 2 of the mask is set
        public static Single getSharedStoryInfo$default(StoryBoardApiService service, String featureComponentId,
                String feature, int defaultMask, Object marker) {
            // The patch is looked up by this class, the name "a" and the exact five parameter
            // types, so a patch registered for a different signature is not found here.
            Patch patch = EvdezoCrashReporter.getPatch(DefaultImpls.class, "a", StoryBoardApiService.class,
                    String.class, String.class, int.class, Object.class);
            // A null patch, or one whose callSuper is true, falls through to the normal body
            // below.
            if (patch != null && !patch.callSuper()) {
                // The patch's return value becomes this method's result; the arguments go in
                // declared order, with the int mask boxed.
                return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(DefaultImpls.class)
                        .setArguments(new Object[]{service, featureComponentId, feature, new Integer(defaultMask), marker})
                        .toPatchJoinPoint());
            }
            // Any non-null marker is rejected before the service is touched, so callers must pass
            // null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSharedStoryInfo");
            }
            // Mask 2 or 3 sends "stories" because masking with 2 leaves 2; mask 0 or 1 sends the
            // given feature unchanged, even when it is null.
            return service.getSharedStoryInfo(featureComponentId, (defaultMask & 2) != 0 ? "stories" : feature);
        }
    }

}
