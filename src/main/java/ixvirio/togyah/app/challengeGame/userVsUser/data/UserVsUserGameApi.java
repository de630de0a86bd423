/*
 * Describes HTTP endpoints as a Retrofit interface, where each method returns an RxJava Single
 * that yields one parsed response or an error. The game listing sends a boolean request header.
 * The two decline calls post form-encoded fields built from a caller's map, and the sharing call
 * turns its map into query parameters. Paths are relative to the base URL the Retrofit instance
 * was built with.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data;

import ixvirio.togyah.app.challengeGame.userVsUser.data.model.GamesListResponse;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.RejectInvitationResponse;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserVsUserGameApi {

    @GET("api/v5.1/games/")
    Single<GamesListResponse> getGames(@Header("INCLUDE-HEADER-USER") boolean isIncludeHeaderUser);


    /**
     * Each map entry becomes one form field of the request body, and both decline endpoints share
     * the RejectInvitationResponse shape.
     */
    @POST("api/v1.0/game/decline-game/")
    @FormUrlEncoded
    Single<RejectInvitationResponse> rejectGameInvitation(@FieldMap Map<String, String> params);

    @POST("api/v1.0/live-challenge/decline-challenge/")
    @FormUrlEncoded
    Single<RejectInvitationResponse> rejectLiveChallengeInvitation(@FieldMap Map<String, String> params);

    @GET("api/v5.0/share/")
    Single <SharingResModel> getSharingDetails(@QueryMap Map<String,String> params);

    @EvdezoInclude
    final class DefaultImpls {
        // Bit 0 of mask selects the default value (true) for isIncludeHeaderUser.
        public static Single getGames$default(UserVsUserGameApi api, boolean isIncludeHeaderUser, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGames");
            }
            // Example: getGames$default(api, false, 1, null) calls getGames(true), while mask 0
            // keeps false.
            return api.getGames((mask & 1) != 0 ? true : isIncludeHeaderUser);
        }
    }
}
