/*
 * Gson model of the URL-shortening response envelope: status text, status code, message and a
 * TinyUrlData payload, which is the only field with a getter. equals and hashCode cover all four
 * fields, and data is compared through TinyUrlData's own equals and hashCode.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TinyUrlResponse {

  @SerializedName("status")
  private String status;

  @SerializedName("status_code")
  private Integer statusCode;

  @SerializedName("message")
  private String message;

  @SerializedName("data")
  private TinyUrlData data;

  

  public final TinyUrlData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof TinyUrlResponse) {
        TinyUrlResponse other = (TinyUrlResponse) o;
        if (Intrinsics.areEqual((Object) status, (Object) other.status) && Intrinsics.areEqual(statusCode, other.statusCode)
            && Intrinsics.areEqual((Object) message, (Object) other.message) && Intrinsics.areEqual(data, other.data)) {

          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String text = status;
    // Same scheme as TinyUrlData: add each field's hash, or 0 for null, multiply by 31, and add
    // the data hash last.
    int result = (text != null ? text.hashCode() : 0) * 31;
    Integer code = statusCode;
    result = (result + (code != null ? code.hashCode() : 0)) * 31;
    text = message;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    TinyUrlData dataValue = data;
    return result + (dataValue != null ? dataValue.hashCode() : 0);
  }

  @Override
  public String toString() {
    // The text is labelled ReferAndEarnTinyUrl rather than with the class name.
    return "ReferAndEarnTinyUrl(status=" + status + ", statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
  }
}
