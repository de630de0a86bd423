/*
 * Gson model of a reply with status, status_code, message and an InviterModel under "data",
 * exposing only the status code. Equality and hashing cover all four fields, and data is compared
 * through InviterModel's own equals, that is, by its status.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LogInviterDetails implements Serializable {

	@SerializedName("status")
	private String status;

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private InviterModel data;


	public final int getStatusCode() {
		return this.statusCode;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LogInviterDetails) {
				LogInviterDetails details = (LogInviterDetails)other;
				if (Intrinsics.areEqual((Object)this.status, (Object)details.status) && this.statusCode == details.statusCode && Intrinsics.areEqual((Object)this.message, (Object)details.message) && Intrinsics.areEqual(this.data, details.data)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		String status = this.status;
		int messageHash = 0;
		int result;
		if (status != null) {
			result = status.hashCode();
		} else {
			result = 0;
		}

		// Each field is folded in with a factor of 31. For example, statusCode 1 with every other
		// field null gives (0*31+1)*31 = 31 here, then (31+0)*31 = 961, and 961 overall.
		result = (result * 31 + this.statusCode) * 31;
		String message = this.message;
		if (message != null) {
			messageHash = message.hashCode();
		}

		int combined = (result + messageHash) * 31;
		InviterModel data = this.data;
		return (combined + (data == null ?0:data.hashCode()));
	}

	public String toString() {
		return "LogInviterDetails(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
	}
}
