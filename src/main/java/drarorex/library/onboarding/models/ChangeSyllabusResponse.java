/*
 * Gson-mapped server response extending ResponseStatus, adding a header object and a data payload
 * taken from the header and data keys.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import drarorex.library.response.ResponseStatus;

public class ChangeSyllabusResponse extends ResponseStatus {
     @SerializedName("header")
     private Header header;

    @SerializedName("data")
    private ChangeSyllabusResponseData data;

    public Header getHeader() {
        return header;
    }

    public ChangeSyllabusResponseData getData() {
        return data;
    }
}
