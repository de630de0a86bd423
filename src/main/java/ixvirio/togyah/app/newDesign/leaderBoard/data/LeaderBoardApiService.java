/*
 * Retrofit interface with two GET calls: one loads leaderboard stats for an exam named in the URL
 * path and narrowed by any number of filter query parameters, the other loads the profile's
 * selected exams.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.data;

import ixvirio.togyah.app.dashboard.leaderboard.models.ExamStatsResponse;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LeaderBoardApiService {

    /**
     * With encoded = true, Retrofit inserts examName into the path as given, so the caller must
     * already have escaped any reserved characters.
     */
    @GET("api/v5.0/leaderboard/{ExamName}/")
    Call<LeaderBoardResponse> getLeaderBoardStats(@Path(value = "ExamName", encoded = true) String examName,
                                                        @QueryMap Map<String, String> filters);

    @GET("api/v5.0/profile/selected-exams/")
    Call<ExamStatsResponse> getSelectedExams();
}
