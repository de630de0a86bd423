/*
 * Gson-mapped envelope whose data key holds the PlatformData; it stays null when the key is
 * absent.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

public class ResponseData {
    @SerializedName("data")
    private PlatformData data;

    public PlatformData getData() {
        return data;
    }
}
