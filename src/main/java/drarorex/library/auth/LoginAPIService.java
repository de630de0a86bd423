/*
 * Retrofit declarations for checking a phone number, requesting a login OTP and fetching the
 * country list, each returning an RxJava Single that sends the request when subscribed.
 */
package drarorex.library.auth;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import drarorex.library.auth.models.BaseResponse;
import drarorex.library.auth.models.CountryCodeListResponse;

public interface LoginAPIService {
    @POST("api/v5.0/check-phone/")
    @FormUrlEncoded
    Single<BaseResponse> checkPhone(@Field("phone") String phone, @Field("country_name") String countryName);


    /**
     * Form fields come from the map as given, each key sent as one field.
     */
    @POST("api/v5.0/send-login-otp/")
    @FormUrlEncoded
    Single<Object> sendLoginOtp(@FieldMap Map<String, String> params);
    @GET("api/v5.0/country-list/")
    Single<CountryCodeListResponse> getCountryCodes();
}
