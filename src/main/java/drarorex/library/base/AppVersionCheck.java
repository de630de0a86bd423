/*
 * Retrofit service with two calls that both return the raw body: a form-encoded POST of
 * install-tracking fields taken from a map, and a GET of app version info.
 */
package drarorex.library.base;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppVersionCheck {

    @POST("api/v5.0/app-install-track/")
    @FormUrlEncoded
    Call<ResponseBody> checkAppFirstInstall(@FieldMap Map<String, String> installTrackMap);

    @GET("api/v5.0/app-versions/")
    Call<ResponseBody> checkAppVersion();
}
