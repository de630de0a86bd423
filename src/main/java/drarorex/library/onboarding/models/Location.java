package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A geocoding or place-search reply: its results and its status.
 */
public class Location {
    @SerializedName("results")
    private List<LocationResults> results;
    @SerializedName("status")
    private String status;

    public List<LocationResults> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
