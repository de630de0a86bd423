/*
 * Pairs device details with a user's feedback text for Gson under the os_detail and user_feedback
 * keys, with equality and hashing over both values.
 */
package drarorex.doubts.library.domain.home.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackModel
{
  @SerializedName("os_detail")
  private final OSDetails osDetails;
  @SerializedName("user_feedback")
  private String userFeedback;

  public FeedbackModel(OSDetails osDetails, String userFeedback) {
    // The OS details are required and throw here when null, while the feedback text may be null.
    Intrinsics.checkParameterIsNotNull(osDetails, "osDetails");
    this.osDetails = osDetails;
    this.userFeedback = userFeedback;
  }

  public final OSDetails getOsDetails() {
    return osDetails;
  }

  public final String getUserFeedback() {
    return userFeedback;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FeedbackModel) {
        FeedbackModel model = (FeedbackModel)other;
        return Intrinsics.areEqual(osDetails, model.osDetails) && Intrinsics.areEqual(userFeedback, model.userFeedback);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    OSDetails details = osDetails;
    // A null part counts as 0, so a null feedback text leaves the hash at 31 times the details'
    // hash.
    int result = (details != null ? details.hashCode()
        : 0) * 31;
    String feedback = userFeedback;
    return result + (feedback != null ? feedback.hashCode()
        : 0);
  }

  @Override
  public String toString() {
    return "FeedbackModel(osDetails=" + osDetails + ", userFeedback=" + userFeedback + ")";
  }
}
