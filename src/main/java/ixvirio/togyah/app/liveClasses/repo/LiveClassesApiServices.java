/*
 * Declares the Retrofit endpoints for live classes and channels. Each method returns an RxJava
 * Single or Completable, which runs the HTTP call described by its annotations once subscribed.
 * LiveClassesRepositoryImpl wraps these calls and maps three of the responses down to their
 * payloads.
 */
package ixvirio.togyah.app.liveClasses.repo;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelResponse;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelInfoResponse;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponse;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainResponse;

import io.reactivex.Single;
import io.reactivex.Completable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveClassesApiServices {
    /**
     * This list endpoint is on the v5.2 path, while the rest use v5.1.
     */
    @GET("api/v5.2/live-classes/")
    Single<LiveClassMainResponse> getLiveClassesList();

    @GET("api/v5.1/live-classes/")
    Single<Object> getLiveClassesListOld();

    /**
     * For example, getLiveClassInfo(42) requests api/v5.1/live-classes/42/, resolved against the
     * base URL.
     */
    @GET("api/v5.1/live-classes/{live_class_id}/")
    Single<LiveClassInfoResponse> getLiveClassInfo(@Path("live_class_id") int live_class_id);

    /**
     * The request is form-encoded: setReminder(7, true) posts active=true to
     * api/v5.1/live-classes/7/reminder/.
     */
    @FormUrlEncoded
    @POST("api/v5.1/live-classes/{id}/reminder/")
    Single<Object> setReminder(@Path("id") int id, @Field("active") boolean subscribed);

    @GET("api/v5.1/channels/")
    Single<LiveClassAllChannelResponse> getLiveClassChannels();

    @GET("api/v5.1/channels/{channel_id}/")
    Single<LiveClassChannelInfoResponse> getChannelInfo(@Path("channel_id") int channel_id);

    /**
     * The Completable ignores any body and reports only success or failure.
     */
    @FormUrlEncoded
    @POST("api/v5.1/channels/{channel_id}/subscription/")
    Completable subscribeToChannel(@Path("channel_id") int channel_id, @Field("subscribed") boolean subscribed);

}
