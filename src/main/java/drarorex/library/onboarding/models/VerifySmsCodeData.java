/*
 * Gson model of the token payload returned after an SMS code check: an access token, a refresh
 * token and its expiry, each kept as the string sent.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

public class VerifySmsCodeData {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    @SerializedName("refresh_token")
    public String refresh_token;

    @SerializedName("expires_in")
    public String expires_in;

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
