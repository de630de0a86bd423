/*
 * Wraps a payload of any type T together with the status, status_code and message fields that Gson
 * reads beside the data key. The no-argument constructor goes through the mask constructor, so a
 * blank response has null data, status and message and a status code of -1. equals and hashCode
 * cover all four fields.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class BaseResponse<T> implements Serializable {
	@SerializedName("data")
	private T data;

	@SerializedName("status")
	private final String status;

	@SerializedName("status_code")
	private final int statusCode;

	@SerializedName("message")
	private final String message;

	public final T getData() {
		return this.data;
	}

	public BaseResponse(T data, String status, int statusCode, String message) {
		this.data = data;
		this.status = status;
		this.statusCode = statusCode;
		this.message = message;
	}

	// Arguments whose bit is set in the mask fall back to their default values.
	@SuppressWarnings("unchecked")
	public BaseResponse(Object data, String status, int statusCode, String message, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2, 4 and 8 reset data, status, statusCode and message, and statusCode falls back
		// to -1 rather than 0. The cast to T is unchecked because data arrives as Object.
		this((T) ((mask & 1) != 0 ? null : data),
				(mask & 2) != 0 ? (String) null : status,
				(mask & 4) != 0 ? -1 : statusCode,
				(mask & 8) != 0 ? (String) null : message);
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final String getMessage() {
		return this.message;
	}

	public BaseResponse() {
		// Mask 15 sets all four bits, so the 0 passed here is replaced and statusCode becomes -1.
		this((Object)null,(String)null, 0, (String)null, 15, (DefaultConstructorMarker)null);
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof BaseResponse) {
				// Because of the wildcard cast, responses compare by payload equality whatever
				// their type argument.
				BaseResponse<?> response = (BaseResponse<?>) other;
				if (Intrinsics.areEqual((Object)this.data, (Object)response.data) && Intrinsics.areEqual(this.status, response.status) && this.statusCode == response.statusCode && Intrinsics.areEqual(this.message, response.message)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	public int hashCode() {
		Object value = this.data;
		int messageHash = 0;
		int result;
		if (value != null) {
			result = value.hashCode();
		} else {
			result = 0;
		}

		String text = this.status;
		int statusHash;
		if (text != null) {
			statusHash = text.hashCode();
		} else {
			statusHash = 0;
		}

		result = (result * 31 + statusHash) * 31 + this.statusCode;
		text = this.message;
		if (text != null) {
			messageHash = text.hashCode();
		}

		// With data, status and message null and statusCode 200, the result is ((0 * 31 + 0) * 31
		// + 200) * 31 + 0 = 6200.
		return result * 31 + messageHash;
	}

	public String toString() {
		return "BaseResponse(data=" + this.data + ", status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ")";
	}
}
