/*
 * Abstract Gson base holding message and status_code for responses; a missing status_code leaves
 * statusCode at 0.
 */
package drarorex.library.response;

import com.google.gson.annotations.SerializedName;

public abstract class ResponseStatus {
	@SerializedName("message")
	private String message;
	@SerializedName("status_code")
	private int statusCode;

	public int getStatusCode() {
		return statusCode;
	}

	public String getMessage() {
		return message;
	}
}
