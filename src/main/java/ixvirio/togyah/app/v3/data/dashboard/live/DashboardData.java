/*
 * Holds one parsed live-challenges response. Gson fills the three fields by their serialized
 * names, or the constructor sets them directly. The getters only read back what was set and change
 * nothing.
 */
package ixvirio.togyah.app.v3.data.dashboard.live;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Response of GET api/v5.2/challenges/live-challenges/: the status code, the live-challenge data
 * and the error message sent with a failure.
 */
@EvdezoInclude
public final class DashboardData {
    /**
     * Read from the status_code key.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private LiveChallengeResponseData data;
    /**
     * Null unless the response or the constructor supplied error_message.
     */
    @SerializedName("error_message")
    private String errorMessage;

    public DashboardData(int statusCode, LiveChallengeResponseData data, String errorMessage) {
        this.statusCode = statusCode;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final LiveChallengeResponseData getData() {
        return this.data;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
