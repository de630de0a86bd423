/*
 * Declares the backend calls for onboarding, device app lists, profile sync and app pings, and
 * Retrofit generates the implementation. MainActivity creates one through ApiClient.createService
 * and enqueues updateDeviceInfo. Each method returns a Call that sends nothing until it is
 * executed or enqueued. The form-encoded POSTs send their map entries as form fields, and the GET
 * calls send their boolean arguments as request headers.
 */
package ixvirio.togyah.app.newDesign;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import drarorex.library.onboarding.models.SplashResponse;

public interface SplashApiService {

    /**
     * The session id is sent as the raw Cookie header value.
     */
    @GET("api/v6.0/start-onboarding/")
    @Deprecated
    Call<SplashResponse> delegateSplashRequest(@Header("Cookie") String sessionId,
                                               @Header("INCLUDE-HEADER-USER") boolean includeSubjects,
                                               @Header("INCLUDE-HEADER-COURSE") boolean includePracticeQuestionsCount);

    @FormUrlEncoded
    @POST("api/v5.0/update-device-app-list/")
    Call<ResponseBody> postAppList(@FieldMap Map<String, String> params, @FieldMap Map<String, List<JsonObject>> body);

    @GET("api/v5.0/profile/")
    Call<ProfileResponse> syncUser(@Header("INCLUDE-HEADER-USER") boolean shouldSendUser,
                                   @Header("INCLUDE-HEADER-COURSE") boolean shouldSendCourse);

    @FormUrlEncoded
    @POST("api/v5.0/app-ping/")
    Call<ResponseBody> updateDeviceInfo(@FieldMap Map<String, String> params);

}
