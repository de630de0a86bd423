/*
 * Retrofit interface for three push-notification endpoints, each a form-encoded POST whose fields
 * come from the given map and whose response body is ignored.
 */
package ixvirio.togyah.app.firebase;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RegisterFcmRequest {

    @FormUrlEncoded
    @POST("api/v5.0/push-notification/register-fcm/")
    Call<Void> registerFcm(@FieldMap Map<String, String> params);

    /**
     * The caller supplies the full Authorization value, for example "OAuth " followed by the
     * access token.
     */
    @FormUrlEncoded
    @POST("api/v5.0/push-notification/unregister-fcm/")
    Call<Void> unregisterFcm(@Header("Authorization") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/push-notification/acknowledgement/")
    Call<Void> acknowledgePush(@FieldMap Map<String, String> params);
}
