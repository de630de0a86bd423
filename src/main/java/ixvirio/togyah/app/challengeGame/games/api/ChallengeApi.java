/*
 * Declares Retrofit endpoints for the challenge feature. They cover a game report fetched by the
 * id in the path, a JWT token for the live challenge, form-encoded feedback posted from a field
 * map, and sharing details requested with any query parameters. Each call returns an RxJava Single
 * except the token call, which returns an Observable.
 */
package ixvirio.togyah.app.challengeGame.games.api;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtTokenResponse;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ChallengeApi {

  @GET("api/v1.0/game/{game_id}/get-report/")
  Single<GameReportResponse> getReportDetails(@Path("game_id") int gameId);

  /**
   * AuthManager subscribes to this with separate success and error consumers when it refreshes the
   * socket credentials.
   */
  @GET("api/v1.0/live-challenge/get-jwt-token/")
  Observable<JwtTokenResponse> getJwtToken();

  @FormUrlEncoded
  @POST("api/v1.0/feature/feedback/")
  Single<Object> rateChallenge(@FieldMap ArrayMap<String, Object> feedbackBody);

  @GET("api/v1.0/live-challenge/share/")
  Single<SharingResModel> getSharingDetails(@QueryMap Map<String, String> params);
}
