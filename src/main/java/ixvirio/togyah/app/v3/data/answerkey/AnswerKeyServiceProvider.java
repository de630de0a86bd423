/*
 * Declares Retrofit GET endpoints that each fetch an answer key as a single BaseResponse wrapping
 * a TestSession, one endpoint per kind of test: exam tests, challenges, custom tests, games and
 * live challenges. Every call takes a test id plus extra query parameters from the options map.
 */
package ixvirio.togyah.app.v3.data.answerkey;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession;

import drarorex.library.response.BaseResponse;

public interface AnswerKeyServiceProvider {

    /**
     * examPath is marked encoded, so it is inserted without escaping and its slashes are kept. It
     * sits between "v5.0" and "test", so it must supply its own leading and trailing slashes; for
     * example, "/jee/" gives api/v5.0/jee/test/{test_id}/key/.
     */
    @GET("api/v5.0{exam_path}test/{test_id}/key/")
    public abstract Single<BaseResponse<TestSession>> getAnswerKey(@Path(value="exam_path", encoded=true) String examPath, @Path(value="test_id") String testId, @QueryMap Map<String, String> options);

    @GET("api/v5.0/challenges/{test_id}/report/key/")
    public abstract Single<BaseResponse<TestSession>> getChallengeAnswerKey(@Path(value="test_id") String testId, @QueryMap Map<String, String> options);

    @GET("api/v5.0/custom-tests/{test_id}/key/")
    public abstract Single<BaseResponse<TestSession>> getCustomTestAnswerKey(@Path(value="test_id") String testId, @QueryMap Map<String, String> options);

    /**
     * The game and live-challenge endpoints below use the v1.0 API path, while the others use
     * v5.0.
     */
    @GET("api/v1.0/game/{test_id}/get-report/key/")
    public abstract Single<BaseResponse<TestSession>> getGameAnswerKey(@Path(value="test_id") String testId, @QueryMap Map<String, String> options);

    @GET("api/v1.0/live-challenge/{test_id}/report/key/")
    public abstract Single<BaseResponse<TestSession>> getLiveChallengeAnswerKey(@Path(value="test_id") String testId, @QueryMap Map<String, String> options);
}
