/*
 * Gson-mapped settings with two optional fields. Because `showNps` is a boxed `Boolean`, a missing
 * key leaves it null rather than false.
 */
package drarorex.doubts.library.data.dto.model;

import com.google.gson.annotations.SerializedName;

public final class NpsConfig {

    @SerializedName("show_nps")
    private Boolean showNps;
    @SerializedName("nps_bucket")
    private String npsBucket;

    public final Boolean getShowNps() {
        return showNps;
    }

    public final String getNpsBucket() {
        return npsBucket;
    }
}
