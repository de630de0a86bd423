package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

/**
 * A school the user added by hand, written as JSON with its city and state.
 */
public class SchoolInfo {
    @SerializedName("name")
    private final String name;
    @SerializedName("city")
    private final String city;
    @SerializedName("state")
    private final String state;

    public SchoolInfo(String name, String city, String state) {
        this.name = name;
        this.city = city;
        this.state = state;
    }
}
