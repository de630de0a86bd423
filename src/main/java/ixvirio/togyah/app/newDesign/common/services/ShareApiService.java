/*
 * Declares a Retrofit GET endpoint that returns sharing details for a campaign, feature component,
 * medium and source, each sent as a query parameter.
 */
package ixvirio.togyah.app.newDesign.common.services;

import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareApiService {

    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("api/v5.1/share/")
    Single<SharingResModel> getSharingDetails(@Query("campaign") String campaign,
                                          @Query("feature_component_id") String featureComponentId,
                                          @Query("medium") String medium,
                                          @Query("source") String source);

}
