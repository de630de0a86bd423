/*
 * Declares the single Retrofit GET call that fetches a live-challenge JWT token as an RxJava
 * Observable.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtTokenResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SocketApiService {
    @GET("api/v1.0/live-challenge/get-jwt-token/")
    Observable<JwtTokenResponse> getJwtToken();
}
