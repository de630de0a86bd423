/*
 * Declares the Retrofit endpoints for live challenges. They create a challenge, fetch its report,
 * browse chapters and subjects, page through past attempts, send feedback and fetch sharing
 * details. Most return an RxJava Single, while getChapters and getSubjects return a Retrofit Call
 * that the caller must execute or enqueue.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.CreateChallengeResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeReportResponse;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;
import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.LiveChallengeAttemptedResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LiveChallengesApiService {

    /**
     * Each ArrayMap entry is sent as one form-encoded field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/v1.0/live-challenge/")
    Single<CreateChallengeResponse> createChallenge(@FieldMap androidx.collection.ArrayMap<String, String> params);

    /**
     * The id is placed in the URL path, for example 42 gives api/v1.0/live-challenge/42/report/.
     */
    @GET("api/v1.0/live-challenge/{challenge_id}/report/")
    Single<LiveChallengeReportResponse> getReportDetails(@Path("challenge_id") int id);

    @GET("api/v5.2/challenges/browse/")
    Call<ChallengeResponse> getChapters(
            @Query("subject_id") int subject_id,
            @Query("subject_slug") String subject_slug
    );

    /**
     * Page number and page size are sent as the page and n_per_page query parameters.
     */
    @GET("api/v2.0/live-challenge/attempts/")
    Single<LiveChallengeAttemptedResponse> getLiveChallenges(
            @Query("page") int page,
            @Query("n_per_page") int count
    );

    /**
     * The response type is Object, so no specific model is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("api/v1.0/feature/feedback/")
    Single<Object> rateChallenge(@FieldMap androidx.collection.ArrayMap<String, Object> params);

    @GET("api/v5.1/subjects/")
    Call<BookmarkCountResponse> getSubjects();

    /**
     * Every map entry becomes one query parameter on the request.
     */
    @GET("api/v1.0/live-challenge/share/")
    Single<SharingResModel> getSharingDetails(@QueryMap Map<String, String> params);
}
