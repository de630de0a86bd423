/*
 * Immutable pair of a session id and a bookmark flag. Gson maps the JSON keys session_id and
 * is_bookmarked onto the fields, and equals and hashCode compare both values.
 */
package drarorex.doubts.library.domain.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BookmarkModel implements Serializable
{
  @SerializedName("session_id")
  private final int sessionId;
  @SerializedName("is_bookmarked")
  private final boolean isBookmarked;

  public BookmarkModel(int sessionId, boolean isBookmarked) {
    this.sessionId = sessionId;
    this.isBookmarked = isBookmarked;
  }

  public final int getSessionId() {
    return sessionId;
  }

  public final boolean isBookmarked() {
    return isBookmarked;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BookmarkModel) {
        BookmarkModel model = (BookmarkModel)other;
        return this.sessionId == model.sessionId && this.isBookmarked == model.isBookmarked;
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Folds the id and flag as 31*id plus 1 or 0, so equal models hash equally. For example,
    // session 7 bookmarked gives 7*31+1 = 218, and unbookmarked gives 217.
    int result = this.sessionId * 31;
    byte flag;
    if (this.isBookmarked) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    return result + flag;
  }

  @Override
  public String toString() {
    return "BookmarkModel(sessionId=" + this.sessionId + ", isBookmarked=" + this.isBookmarked + ")";
  }
}
