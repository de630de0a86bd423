/*
 * Retrofit declaration that posts the given map as form-encoded fields to oauth/access_token/ and
 * returns a Call that has not been executed.
 */
package drarorex.library.refreshToken.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import drarorex.library.refreshToken.model.RefreshTokenResponse;

/**
 * interface to call api's for refresh token
 */
public interface RefreshTokenService {

    @FormUrlEncoded
    @POST("oauth/access_token/")
    Call<RefreshTokenResponse> refreshToken(@FieldMap Map<String, String> optionsMap);

}
