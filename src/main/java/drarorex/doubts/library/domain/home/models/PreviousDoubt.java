/*
 * Holds one earlier doubt session for display: ids and names, last-message details, time, rating,
 * tutor, state, icon key, first message and attachments, bookmark flag and a list of rating
 * details. The constructor requires only the subject name, doubt name and state to be non-null;
 * all other references may be null. Only the bookmark flag can change after construction, through
 * setBookmarked. Because equals and hashCode cover all eighteen fields, toggling it changes both.
 */
package drarorex.doubts.library.domain.home.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.UserRatingDetails;

public final class PreviousDoubt
{
  /**
   * Fields are not final, but only isBookmarked has a setter.
   */
  private int sessionId;
  private String subjectName;
  private String doubtName;
  private String lastMsgType;
  private String lastMsgState;
  private String lastMsg;
  private String time;
  private int studentRating;
  private String tutorName;
  private String state;
  /**
   * hasAttachment is a separate flag from attachment, and nothing here keeps the two consistent.
   */
  private boolean hasAttachment;
  private Attachment attachment;
  private String iconIdentifier;
  private String firstMessage;
  private boolean isBookmarked;
  private boolean hasFirstAttachment;
  private Attachment firstAttachment;
  private ArrayList<UserRatingDetails> userRatingDetails;

  /**
   * Throws for a null subjectName, doubtName or state. The list and attachments are stored as
   * given, so the caller's list stays shared with this object.
   */
  public PreviousDoubt(int sessionId, String subjectName, String doubtName, String lastMsgType, String lastMsgState, String lastMsg, String time, int studentRating, String tutorName, String state, boolean hasAttachment, Attachment attachment, String iconIdentifier, String firstMessage, boolean isBookmarked, boolean hasFirstAttachment, Attachment firstAttachment, ArrayList<UserRatingDetails> userRatingDetails) {
    Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
    Intrinsics.checkParameterIsNotNull(doubtName, "doubtName");
    Intrinsics.checkParameterIsNotNull(state, "state");
    this.sessionId = sessionId;
    this.subjectName = subjectName;
    this.doubtName = doubtName;
    this.lastMsgType = lastMsgType;
    this.lastMsgState = lastMsgState;
    this.lastMsg = lastMsg;
    this.time = time;
    this.studentRating = studentRating;
    this.tutorName = tutorName;
    this.state = state;
    this.hasAttachment = hasAttachment;
    this.attachment = attachment;
    this.iconIdentifier = iconIdentifier;
    this.firstMessage = firstMessage;
    this.isBookmarked = isBookmarked;
    this.hasFirstAttachment = hasFirstAttachment;
    this.firstAttachment = firstAttachment;
    this.userRatingDetails = userRatingDetails;
  }

  public final int getSessionId() {
    return this.sessionId;
  }

  public final String getSubjectName() {
    return this.subjectName;
  }

  public final String getDoubtName() {
    return this.doubtName;
  }

  public final String getLastMsg() {
    return this.lastMsg;
  }

  public final String getTime() {
    return this.time;
  }

  public final int getStudentRating() {
    return this.studentRating;
  }

  public final String getTutorName() {
    return this.tutorName;
  }

  public final String getState() {
    return this.state;
  }

  public final Attachment getAttachment() {
    return this.attachment;
  }

  public final String getIconIdentifier() {
    return this.iconIdentifier;
  }

  public final String getFirstMessage() {
    return this.firstMessage;
  }

  /**
   * Toggling the flag changes equals and hashCode, so a doubt held in a HashSet or used as a
   * HashMap key is lost to lookups after the change.
   */
  public final void setBookmarked(boolean value) {
    this.isBookmarked = value;
  }

  public final boolean isBookmarked() {
    return this.isBookmarked;
  }

  /**
   * Reports the stored flag only; getFirstAttachment may still return null when it is true.
   */
  public final boolean hasFirstAttachment() {
    return this.hasFirstAttachment;
  }

  public final Attachment getFirstAttachment() {
    return this.firstAttachment;
  }

  /**
   * Returns the stored list itself, so changes made through it also change this doubt's equality
   * and hash.
   */
  public final ArrayList<UserRatingDetails> getUserRatingDetails() {
    return this.userRatingDetails;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PreviousDoubt) {
        PreviousDoubt doubt = (PreviousDoubt)other;
        // Compares all eighteen fields. The rating lists match when they hold equal elements in
        // the same order, per ArrayList equality.
        return this.sessionId == doubt.sessionId && Intrinsics.areEqual(this.subjectName, doubt.subjectName) && Intrinsics.areEqual(this.doubtName, doubt.doubtName) && Intrinsics.areEqual(this.lastMsgType, doubt.lastMsgType) && Intrinsics.areEqual(this.lastMsgState, doubt.lastMsgState) && Intrinsics.areEqual(this.lastMsg, doubt.lastMsg) && Intrinsics.areEqual(this.time, doubt.time) && this.studentRating == doubt.studentRating && Intrinsics.areEqual(this.tutorName, doubt.tutorName) && Intrinsics.areEqual(this.state, doubt.state) && this.hasAttachment == doubt.hasAttachment && Intrinsics.areEqual(this.attachment, doubt.attachment) && Intrinsics.areEqual(this.iconIdentifier, doubt.iconIdentifier) && Intrinsics.areEqual(this.firstMessage, doubt.firstMessage) && this.isBookmarked == doubt.isBookmarked && this.hasFirstAttachment == doubt.hasFirstAttachment && Intrinsics.areEqual(this.firstAttachment, doubt.firstAttachment) && Intrinsics.areEqual(this.userRatingDetails, doubt.userRatingDetails);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Starts from sessionId times 31. Each further field then adds its hash (0 for null, 1 or 0
    // for booleans) and multiplies by 31 again, except the last. For sessionId 2 and subjectName
    // "A" (hash 65), the value after the second step is (2*31+65)*31 = 3937.
    int result = this.sessionId * 31;
    String text = this.subjectName;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.doubtName;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.lastMsgType;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.lastMsgState;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.lastMsg;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.time;
    // time and studentRating are folded in one step: the rating is added after the time hash is
    // multiplied by 31.
    result = ((result + (text != null ? text.hashCode()
        : 0)) * 31 + this.studentRating) * 31;
    text = this.tutorName;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.state;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    byte flag;
    if (this.hasAttachment) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    Attachment attachment = this.attachment;
    result = (result + (attachment != null ? attachment.hashCode()
        : 0)) * 31;
    text = this.iconIdentifier;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.firstMessage;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    if (this.isBookmarked) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    if (this.hasFirstAttachment) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    attachment = this.firstAttachment;
    result = (result + (attachment != null ? attachment.hashCode()
        : 0)) * 31;
    ArrayList<UserRatingDetails> ratings = this.userRatingDetails;
    // The list's hash depends on every element, so a long rating list costs a walk over all of it.
    return result + (ratings != null ? ratings.hashCode()
        : 0);
  }

  @Override
  public String toString() {
    // Prints every field, including the whole rating list.
    return "PreviousDoubt(sessionId=" + this.sessionId + ", subjectName=" + this.subjectName + ", doubtName=" + this.doubtName + ", lastMsgType=" + this.lastMsgType + ", lastMsgState=" + this.lastMsgState + ", lastMsg=" + this.lastMsg + ", time=" + this.time + ", studentRating=" + this.studentRating + ", tutorName=" + this.tutorName + ", state=" + this.state + ", hasAttachment=" + this.hasAttachment + ", attachment=" + this.attachment + ", iconIdentifier=" + this.iconIdentifier + ", firstMessage=" + this.firstMessage + ", isBookmarked=" + this.isBookmarked + ", hasFirstAttachment=" + this.hasFirstAttachment + ", firstAttachment=" + this.firstAttachment + ", userRatingDetails=" + this.userRatingDetails + ")";
  }
}
