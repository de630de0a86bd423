/*
 * Envelope that Gson fills from the keys data and header, exposing the parsed DocConfig and
 * Header, either of which is null when its key is absent.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import drarorex.library.onboarding.models.Header;

public class DocConfigResponse {
    @SerializedName("data")
    private DocConfig docConfig;

    @SerializedName("header")
    private Header header;

    public DocConfig getDocConfig() {
        return docConfig;
    }

    public Header getHeader() {
        return header;
    }
}
