/*
 * Gson-mapped holder whose android key gives that platform's version info.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlatformData {
    @Expose
    @SerializedName("android")
    private AppVersionInfo android;

    public AppVersionInfo getAndroid() {
        return android;
    }
}
