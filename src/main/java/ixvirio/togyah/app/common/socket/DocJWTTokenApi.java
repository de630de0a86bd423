/*
 * Declares the Retrofit GET call for a JWT token, delivered as an RxJava Observable.
 */
package ixvirio.togyah.app.common.socket;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtTokenResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface DocJWTTokenApi {
    @GET("api/v1.0/doubts/get-jwt-token/")
    Observable<JwtTokenResponse> getJwtToken();
}
