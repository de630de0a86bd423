/*
 * Gson model of a reply's single "status" string; it equals another InviterModel with the same
 * status and hashes by that status, with a null status hashing to 0.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InviterModel {
	@SerializedName("status")
	private String status;


	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof InviterModel) {
				InviterModel model = (InviterModel)other;
				if (Intrinsics.areEqual((Object)this.status, (Object)model.status)) {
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
		return (status != null ? status.hashCode() : 0) ;
	}

	public String toString() {
		return "InviterModel(status=" + this.status + ")";
	}
}
