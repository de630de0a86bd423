package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One part of a geocoded address, such as a city or a state, with the types that name its role.
 */
public class AddressComponent {
    @SerializedName("long_name")
    private String name;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("types")
    private List<String> types;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
