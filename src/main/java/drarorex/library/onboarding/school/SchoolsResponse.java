/*
 * Gson-mapped envelope of a school search reply: status, status_code and message next to a data
 * object that holds the school list. Only data is exposed through a getter, and
 * SchoolRepositoryImpl returns this type from fetchSchoolsFromServer.
 */
package drarorex.library.onboarding.school;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of a school search request.
 * */
public final class SchoolsResponse implements Serializable {

    @SerializedName("status") private final String status;

    @SerializedName("status_code") private final Integer statusCode;

    @SerializedName("message") private final String message;

    @SerializedName("data") private final SchoolListData data;

    public final SchoolListData getData() {return this.data;}

    public SchoolsResponse(String status, Integer statusCode, String message, SchoolListData data) {
        this.status = status;
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    // Default-argument constructor: each set bit of the mask replaces the matching argument with null.
    public SchoolsResponse(String status, Integer statusCode, String message, SchoolListData data, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? (String) null : status, (defaultMask & 2) != 0 ? (Integer) null : statusCode, (defaultMask & 4) != 0 ? (String) null : message, (defaultMask & 8) != 0 ? (SchoolListData) null : data);
    }

    public SchoolsResponse() {
        // Mask 15 sets all four bits, so an instance built this way starts with every field null.
        this(null, null, null, null,15, null);
    }
}
