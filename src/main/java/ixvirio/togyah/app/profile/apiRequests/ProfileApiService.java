/*
 * Declares a Retrofit GET call that fetches ProfileData from the city-school endpoint.
 */
package ixvirio.togyah.app.profile.apiRequests;

import drarorex.library.onboarding.models.ProfileData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProfileApiService {

    /**
     * Each map entry becomes a query parameter on the request.
     */
    @GET("api/v5.0/city-school/")
    Call<ProfileData> getSchoolDetails(@QueryMap Map<String,String> param);

}
