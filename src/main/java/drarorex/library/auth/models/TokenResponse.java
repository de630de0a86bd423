/*
 * Gson model of the token data in an auth reply: refresh and access tokens, expiry, user id, name,
 * email, phone, an error code and two onboarding flags.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    /**
     * refreshToken and expiresIn are public and can be written directly; the other fields have
     * getters only.
     */
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * A primitive, so a missing key leaves it false.
     */
    @SerializedName("onboarding_required")
    private boolean onboardingRequired;
    @SerializedName("is_latest_onboarding")
    @Expose
    private Boolean isLatestOnboarding;

    public String getErrorCode() {
        return errorCode;
    }

    public boolean isOnboardingRequired() {
        return onboardingRequired;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getUserId() {
        return userId;
    }


    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getIsLatestOnboarding() { return isLatestOnboarding; }
}
