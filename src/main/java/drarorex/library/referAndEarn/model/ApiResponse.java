/*
 * Gson model of a response envelope with a status code, a message and a payload of type T; the
 * type the caller deserializes with decides what data becomes.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

  @SerializedName("status_code")
  @Expose
  private Integer statusCode;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("data")
  @Expose
  private T data;

  public Integer getStatusCode() {
    return statusCode;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
