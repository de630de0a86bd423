package ixvirio.togyah.app.v3.data.remote.response;

import com.google.gson.annotations.SerializedName;

import drarorex.library.onboarding.models.Header;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Response of GET api/v5.0/subjects/: the status code, the subjects block and the header that the
 * INCLUDE-HEADER-* request headers ask for.
 */
@EvdezoInclude
public final class SubjectResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private SubjectData3 data;
    @SerializedName("header")
    private Header header;

    public SubjectResponse(int statusCode, SubjectData3 data, Header header) {
        this.statusCode = statusCode;
        this.data = data;
        this.header = header;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final SubjectData3 getData() {
        return this.data;
    }

    public final Header getHeader() {
        return this.header;
    }
}
