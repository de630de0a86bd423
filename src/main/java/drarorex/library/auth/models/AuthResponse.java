/*
 * Gson model of an auth reply: a status code, token data under "data", and a message.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("status_code")
    int statusCode;

    @SerializedName("data")
    private TokenResponse data;

    /**
     * With no annotation, Gson matches this field to the JSON key "message"; it is also the only
     * field with a setter.
     */
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public TokenResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
