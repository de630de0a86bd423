package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the splash call: the session header (user and course) and the splash data.
 */
public class SplashResponse {
    @SerializedName("data")
    private SplashData data;

    @SerializedName("header")
    private Header header;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public SplashData getData() {
        return data;
    }

    public Header getHeader() {
        return header;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
