/*
 * Retrofit endpoints for the FCM push registration and unregistration jobs. Each is a form-encoded
 * POST that sends the given map as form fields and ignores the response body.
 */
package drarorex.doubts.library.app.firebase;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterFcmRequest {

    @FormUrlEncoded
    @POST("api/v5/push-notification/register-fcm/")
    public Call<Void> registerFcm(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v5/push-notification/unregister-fcm/")
    public Call<Void> unregisterFcm(@FieldMap Map<String, String> params);
}
