package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version numbers that the server publishes for one platform.
 */
public class AppVersionInfo {
    @Expose
    @SerializedName("latest_version")
    private String latestVersion;
    @Expose
    @SerializedName("latest_version_code")
    private long latestVersionCode;
    @Expose
    @SerializedName("min_version_code")
    private long minVersionCode;
    // The text the sign-up page shows, as the server words it for this platform.
    @Expose
    @SerializedName("sign_up_text")
    private String signUpText;

    public String getLatestVersion() {
        return latestVersion;
    }

    public long getLatestVersionCode() {
        return latestVersionCode;
    }

    public long getMinVersionCode() {
        return minVersionCode;
    }

    public String getSignUpText() {
        return signUpText;
    }
}
