package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

/**
 * The error part of a socket reply; error_code is one of DoubtConstants.DoubtError.
 */
public class ErrorResponse implements java.io.Serializable {
    @SerializedName("error_code")
    private String errorCode;

    public final String getErrorCode() {
        return this.errorCode;
    }
}
