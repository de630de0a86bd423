/*
 * Declares the Retrofit endpoints behind the challenge dashboard: paged and filtered live
 * challenges, subject-wise attempted counts, the NPS module check, subjects, and friends who
 * attempted given challenges. Each method returns an RxJava Single, which DashboardRepositoryImpl
 * hands back without adding operators.
 */
package ixvirio.togyah.app.v3.data.dashboard.repo;

import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.data.dashboard.live.DashboardData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation; relative paths resolve against its base URL, and each
 * request is sent only when the returned Single is subscribed.
 */
public interface DashboardApiService {
    /**
     * fetches all challenges from api.
     * @param page    The page number
     * @param nPerPage    The limit per page
     * @return                Single of API Response {@link DashboardData}
     */
    @GET("api/v5.2/challenges/live-challenges/")
    Single<DashboardData> getAllLiveChallenges(@Query("page") int page,
                                                @Query("n_per_page") int nPerPage,
                                                @Query("subject_slug") String subjectSlugFilter,
                                                @Query("chapter_slug") String chapterSlug,
                                                @Query("is_invited") String isInvited,
                                                @Query("difficulty") String difficulty,
                                                @Query("filter_school") int filterSchool);

    /**
     * The response is typed as Object, so its shape is left to the configured converter.
     */
    @GET("api/v5.1/challenges/attempted-challenges-subject-wise-count/")
    Single<Object> fetchAttemptedCount();

    @GET("api/v5.0/nps/show-nps-module/")
    io.reactivex.Single<NpsTriggerResponse> getNpsTrigger();

    /**
     * Both booleans go out as request headers rendered as true or false; the repository passes
     * true for both.
     */
    @GET("api/v5.0/subjects/")
    Single<SubjectResponse> getSubjects(@Header("INCLUDE-HEADER-COURSE") boolean isCourse,
                                           @Header("INCLUDE-HEADER-USER") boolean isUser);

    /**
     * Retrofit repeats challenge_ids once per element, e.g. [5, 9] becomes
     * challenge_ids=5&challenge_ids=9, and an empty list sends none.
     */
    @GET("api/v5.1/challenges/users-attempted-challenge/")
    Single<ChallengeDetails> fetchFriendsWhoAttempted(@Query("challenge_ids") List<Long> challengeIds,
                                                         @Query("filter_by_school") int filterBySchool);
}
