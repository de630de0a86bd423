/*
 * Gson-mapped body of a token refresh reply, exposing the expires_in, access_token and
 * refresh_token values through getters.
 */
package drarorex.library.refreshToken.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    /**
     * Stays 0 if the reply has no expires_in field.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
