/*
 * Generic Gson envelope for API responses, holding a data payload with status, status code, header
 * and message. equals, hashCode and toString all cover all five fields. The no-argument
 * constructor goes through the masked constructor with every bit set, so such a response starts
 * with statusCode -1 and every other field null.
 */
package drarorex.library.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import drarorex.library.onboarding.models.Header;

public final class BaseResponse<T> implements Serializable {
  @SerializedName("data")
  private T data;

  @SerializedName("status")
  private final String status;

  @SerializedName("status_code")
  private final int statusCode;

  @SerializedName("header")
  private final Header header;

  @SerializedName("message")
  private final String message;

  public BaseResponse(T data, String status, int statusCode, Header header, String message) {
    this.data = data;
    this.status = status;
    this.statusCode = statusCode;
    this.header = header;
    this.message = message;
  }

  public final T getData() {
    return data;
  }

  public final int getStatusCode() {
    return statusCode;
  }

  public final Header getHeader() {
    return header;
  }

  public final String getMessage() {
    return message;
  }

  public BaseResponse() {
    // 31 is binary 11111, which selects the default for all five arguments; Gson uses this
    // constructor when it exists, so a body without status_code leaves statusCode at -1.
    this(null, null, 0, null, null, 31, null);
  }

  @Override
  public boolean equals(Object o) {
    // Identity returns true at once. Otherwise the other object must be a BaseResponse whose five
    // fields are all equal, with two nulls counting as equal.
    if (this != o) {
      if (o instanceof BaseResponse) {
        BaseResponse response = (BaseResponse) o;
        if (Intrinsics.areEqual(data, response.data) && Intrinsics.areEqual((Object) status, (Object) response.status)) {
          if ((statusCode == response.statusCode ? 1 : 0) != 0 && Intrinsics.areEqual(header, response.header) && Intrinsics.areEqual((Object) message, (Object) response.message)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    T currentData = data;
    // Combines the fields with the usual 31 multiplier, hashing nulls to 0. For the default
    // instance, ((0*31 + 0)*31 - 1)*31 gives -31, then -31*31 gives -961.
    int result = (currentData != null ? currentData.hashCode() : 0) * 31;
    String currentStatus = this.status;
    int statusHash = ((result + (currentStatus != null ? currentStatus.hashCode() : 0)) * 31 + statusCode) * 31;
    Header currentHeader = this.header;
    int headerHash = (statusHash + (currentHeader != null ? currentHeader.hashCode() : 0)) * 31;
    String currentMessage = this.message;
    return headerHash + (currentMessage != null ? currentMessage.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "BaseResponse(data=" + data + ", status=" + status + ", statusCode=" + statusCode + ", header=" + header + ", message=" + message + ")";
  }

  // Each set bit in mask replaces the matching argument with its default value.
  public BaseResponse(Object data, String status, int statusCode, Header header, String message, int mask, DefaultConstructorMarker marker) {
    this((T) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? (String) null : status, (mask & 4) != 0 ? -1 : statusCode, (mask & 8) != 0 ? (Header) null : header, (mask & 0x10) != 0 ? (String) null : message);
  }
}
