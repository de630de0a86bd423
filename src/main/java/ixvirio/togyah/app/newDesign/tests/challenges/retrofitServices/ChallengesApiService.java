/*
 * Declares the challenge feature's HTTP endpoints as a Retrofit interface, for which Retrofit
 * generates the implementation. Each method returns a Call that does nothing until it is executed
 * or enqueued, and its body is converted into the named response type. Endpoints span several API
 * version prefixes, so each path carries its own version. Most are GETs that take query or path
 * values, while the form-encoded POSTs send fields, and list arguments become repeated parameters.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.AttemptedChallengesResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.FriendsAttemptResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.SubjectsResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInfo;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInviteResponse;
import ixvirio.togyah.app.newDesign.tests.fragments.LeaderboardResponse;
import ixvirio.togyah.app.newDesign.tests.models.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReportResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChallengesApiService {
    /**
     * FormUrlEncoded is needed because this method uses Field and FieldMap. Each map entry and
     * each chapter id is sent as a form field, with chapter_ids repeated once per element.
     */
    @FormUrlEncoded
    @POST("api/v5.1/challenges/create-challenge/")
    Call<ChallengeData> createChallenge(@FieldMap Map<String, String> params, @Field("chapter_ids") ArrayList<Integer> chapterIds);

    /**
     * Returns the ChallengeResponse from the responses package, not the one imported from the
     * models package that fetchAttemptedCount uses.
     */
    @GET("api/v5.2/challenges/browse/")
    Call<ixvirio.togyah.app.newDesign.tests.challenges.responses.ChallengeResponse> getChapters(@Query("subject_id") int subject_id, @Query("subject_slug") String subject_slug);

    /**
     * The id is written into the path segment, and Retrofit URL-encodes path values by default.
     */
    @GET("api/v5.0/challenges/{id}/")
    Call<ChallengeInfo> getChallengeInfo(@Path("id") long id);

    @GET("api/v5.0/challenges/{test_id}/report/")
    Call<ChallengeReportResponse> getReport(@Path("test_id") String test_id);

    @GET("api/v5.0/challenges/{test_id}/leaderboard/")
    Call<LeaderboardResponse> getLeaders(@Path("test_id") String test_id);

    @GET("api/v5.1/growth/in-app-nudge/")
    Call<InAppNudgeResponse> getInAppNudges(@Query("source") String source, @Query("subject_slug") String subject_slug, @Query("chapter_slug") String chapterSlug);

    /**
     * Retrofit leaves out any query parameter whose value is null, so a caller can skip a String
     * filter by passing null. The int parameters are always sent.
     */
    @GET("api/v5.2/challenges/live-challenges/")
    Call<AttemptedChallengesResponse> getAllLiveChallenges(@Query("page") int page, @Query("n_per_page") int nPerPage, @Query("subject_slug") String subject_slug,
                                                           @Query("chapter_slug") String chapterSlug, @Query("is_invited") String is_invited,
                                                           @Query("difficulty") String difficulty, @Query("filter_school") int filterSchool);
    @GET("api/v5.1/challenges/attempted/")
    Call<AttemptedChallengesResponse> getAllAttemptedChallenges(@Query("page") int page, @Query("n_per_page") int nPerPage);

    @GET("api/v5.1/challenges/invited/")
    Call<AttemptedChallengesResponse> getAllInvites(@Query("page") int page, @Query("n_per_page") int nPerPage);

    /**
     * Each id in the list becomes its own challenge_ids query parameter.
     */
    @GET("api/v5.1/challenges/users-attempted-challenge/")
    Call<FriendsAttemptResponse> fetchFriendsWhoAttempted(@Query("challenge_ids") ArrayList<Long> challenge_ids, @Query("filter_by_school") int filter_by_school);

    @GET("api/v5.1/challenges/attempted-challenges-subject-wise-count/")
    Call<ChallengeResponse> fetchAttemptedCount();

    @GET("api/v5.1/challenges/invitees/")
    Call<FriendsAttemptResponse> fetchInviteesForAChallenge(@Query("challenge_test_ids") ArrayList<Long> challenge_test_ids);

    @GET("api/v5.1/challenges/inviters/")
    Call<FriendsAttemptResponse> fetchInvitersForAChallenge(@Query("challenge_test_ids") ArrayList<Long> challenge_test_ids);

    /**
     * users_to_invite is repeated once per id, while the guest numbers travel as a single string
     * field.
     */
    @FormUrlEncoded
    @POST("api/v5.0/challenges/{challengeId}/invite/")
    Call<ChallengeInviteResponse> sendInvites(@Path("challengeId") String challengeId,
                                              @Field("users_to_invite") ArrayList<Long> users_to_invite,
                                              @Field("mobile_guests_to_invite") String mobile_guests_to_invite);

    /**
     * Sends no body and no form encoding, and keeps the reply as a raw JsonObject.
     */
    @POST("api/v5.1/challenges/invitation-seen/")
    Call<JsonObject> pendingInviteSeen();

    /**
     * Each map entry becomes one form field, keyed by whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/v5.1/profile/filter-contacts/")
    Call<ContactFilterResponse> filterContacts(@FieldMap Map<String, String> phone_number_list);

    @GET("api/v5.1/challenges/")
    Call<SubjectsResponse> getSubjects();
}
