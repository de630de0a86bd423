/*
 * Carries one live session's summary between Android components as a Parcelable: subject, first
 * and last message, attachments, unread count, timing and state. writeToParcel writes the thirteen
 * fields in a fixed order, and LiveSessionCreator reads them back in that same order to call the
 * constructor. Any field added, removed or moved must therefore change both methods together.
 * Booleans travel as ints, and the two nullable boxed numbers travel behind a presence flag.
 * Equality and hashing cover every field, including the mutable unread count.
 */
package drarorex.doubts.library.domain.home.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.Subject;

public final class LiveSessionModel implements Parcelable
{
  /**
   * Every field besides unreadCount is set only through the constructor, which stores nulls
   * without checks.
   */
  private Subject subject;
  private String firstMessage;
  private boolean hasFirstAttachment;
  private Attachment firstAttachment;
  private String lastMessage;
  /**
   * The only field with a setter; changing it alters equals and hashCode, so a model kept in a
   * hash-based collection should not be updated in place.
   */
  private int unreadCount;
  private String timeStamp;
  private boolean hasLastAttachment;
  private Integer sessionId;
  private String state;
  private String tutorName;
  private String lastMessageType;
  private Long unixTime;

  public LiveSessionModel(Subject subject, String firstMessage, boolean hasFirstAttachment, Attachment firstAttachment, String lastMessage, int unreadCount, String timeStamp, boolean hasLastAttachment, Integer sessionId, String state, String tutorName, String lastMessageType, Long unixTime) {
    this.subject = subject;
    this.firstMessage = firstMessage;
    this.hasFirstAttachment = hasFirstAttachment;
    this.firstAttachment = firstAttachment;
    this.lastMessage = lastMessage;
    this.unreadCount = unreadCount;
    this.timeStamp = timeStamp;
    this.hasLastAttachment = hasLastAttachment;
    this.sessionId = sessionId;
    this.state = state;
    this.tutorName = tutorName;
    this.lastMessageType = lastMessageType;
    this.unixTime = unixTime;
  }

  public final Subject getSubject() {
    return subject;
  }

  public final String getFirstMessage() {
    return firstMessage;
  }

  /**
   * Returns the hasFirstAttachment flag, not the attachment itself; the attachment may still be
   * null when this is true, since the constructor does not tie the two.
   */
  public final boolean isFirstAttachment() {
    return hasFirstAttachment;
  }

  public final Attachment getFirstAttachment() {
    return firstAttachment;
  }

  public final String getLastMessage() {
    return lastMessage;
  }

  public final int getUnreadCount() {
    return unreadCount;
  }

  public final void setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  public final String getTimeStamp() {
    return timeStamp;
  }

  public final Integer getSessionId() {
    return sessionId;
  }

  public final String getState() {
    return state;
  }

  public final String getLastMessageType() {
    return lastMessageType;
  }

  public final Long getUnixTime() {
    return unixTime;
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LiveSessionModel) {
        LiveSessionModel model = (LiveSessionModel)other;
        // Compares all thirteen fields, using Intrinsics.areEqual so that a null field matches
        // only another null.
        return Intrinsics.areEqual(this.subject, model.subject) && Intrinsics.areEqual(this.firstMessage, model.firstMessage) && this.hasFirstAttachment == model.hasFirstAttachment && Intrinsics.areEqual(this.firstAttachment, model.firstAttachment) && Intrinsics.areEqual(this.lastMessage, model.lastMessage) && this.unreadCount == model.unreadCount && Intrinsics.areEqual(this.timeStamp, model.timeStamp) && this.hasLastAttachment == model.hasLastAttachment && Intrinsics.areEqual(this.sessionId, model.sessionId) && Intrinsics.areEqual(this.state, model.state) && Intrinsics.areEqual(this.tutorName, model.tutorName) && Intrinsics.areEqual(this.lastMessageType, model.lastMessageType) && Intrinsics.areEqual(this.unixTime, model.unixTime);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Subject subject = this.subject;
    // Standard 31-multiplier fold over all fields in declaration order, with null objects as 0 and
    // booleans as 1 or 0. For subject null and firstMessage "a" (hash 97), the start is
    // (0*31+97)*31 = 3007.
    int result = ((subject != null ? subject.hashCode()
        : 0) * 31 + (this.firstMessage != null ? this.firstMessage.hashCode()
        : 0)) * 31;
    byte flag;
    if (this.hasFirstAttachment) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    Attachment attachment = this.firstAttachment;
    result = (((result + (attachment != null ? attachment.hashCode()
        : 0)) * 31 + (this.lastMessage != null ? this.lastMessage.hashCode()
        : 0)) * 31 + this.unreadCount) * 31;
    String timeStamp = this.timeStamp;
    result = (result + (timeStamp != null ? timeStamp.hashCode()
        : 0)) * 31;
    if (this.hasLastAttachment) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    Integer sessionId = this.sessionId;
    result = ((((result + (sessionId != null ? sessionId.hashCode()
        : 0)) * 31 + (this.state != null ? this.state.hashCode()
        : 0)) * 31 + (this.tutorName != null ? this.tutorName.hashCode()
        : 0)) * 31 + (this.lastMessageType != null ? this.lastMessageType.hashCode()
        : 0)) * 31;
    Long unixTime = this.unixTime;
    return result + (unixTime != null ? unixTime.hashCode()
        : 0);
  }

  @Override
  public String toString() {
    return "LiveSessionModel(subject=" + this.subject + ", firstMessage=" + this.firstMessage + ", hasFirstAttachment=" + this.hasFirstAttachment + ", firstAttachment=" + this.firstAttachment + ", lastMessage=" + this.lastMessage + ", unreadCount=" + this.unreadCount + ", timeStamp=" + this.timeStamp + ", hasLastAttachment=" + this.hasLastAttachment + ", sessionId=" + this.sessionId + ", state=" + this.state + ", tutorName=" + this.tutorName + ", lastMessageType=" + this.lastMessageType + ", unixTime=" + this.unixTime + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Throws when no parcel is given.
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // Subject is written as a Parcelable and firstAttachment as a Serializable, so the reading
    // side casts each back to its type.
    parcel.writeParcelable(this.subject, flags);
    parcel.writeString(this.firstMessage);
    // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
    parcel.writeInt(this.hasFirstAttachment ? 1 : 0);
    parcel.writeSerializable(this.firstAttachment);
    parcel.writeString(this.lastMessage);
    parcel.writeInt(this.unreadCount);
    parcel.writeString(this.timeStamp);
    parcel.writeInt(this.hasLastAttachment ? 1 : 0);
    // Nullable values are written with a leading presence flag
    Integer sessionId = this.sessionId;
    // A session id of 42 writes 1 then 42, while null writes only 0, so the reader must check the
    // flag before reading a value.
    if (sessionId != null) {
      parcel.writeInt(1);
      parcel.writeInt(sessionId);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.state);
    parcel.writeString(this.tutorName);
    parcel.writeString(this.lastMessageType);
    Long unixTime = this.unixTime;
    // Same scheme for the Long, whose value is written with writeLong and read back with readLong.
    if (unixTime != null) {
      parcel.writeInt(1);
      parcel.writeLong(unixTime);
    } else {
      parcel.writeInt(0);
    }

  }

  /**
   * Android looks up a public static field named CREATOR to rebuild instances from a parcel.
   */
  public static final Creator CREATOR = new LiveSessionModel.LiveSessionCreator();

  public static final class LiveSessionCreator implements Creator {
    public LiveSessionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
      // Reads fields strictly in the order writeToParcel wrote them; a mismatch shifts every later
      // read onto the wrong bytes.
      Intrinsics.checkParameterIsNotNull(in, "in");

      LiveSessionModel model;
      Subject subject;
      String firstMessage;
      boolean hasFirstAttachment;
      Attachment firstAttachment;
      String lastMessage;
      int unreadCount;
      String timeStamp;
      boolean hasLastAttachment;
      Integer sessionId;
      String state;
      String tutorName;
      String lastMessageType;
      Long unixTime;
      // LiveSessionModel's class loader is passed so the stored Subject class can be resolved.
      subject = (Subject)in.readParcelable(LiveSessionModel.class.getClassLoader());
      firstMessage = in.readString();
      hasFirstAttachment = in.readInt() != 0;
      firstAttachment = (Attachment)in.readSerializable();
      lastMessage = in.readString();
      unreadCount = in.readInt();
      timeStamp = in.readString();
      hasLastAttachment = in.readInt() != 0;
      // A zero flag means null was written and no int follows; any other value is followed by the
      // id itself.
      if (in.readInt() != 0) {
        sessionId = in.readInt();
      } else {
        sessionId = null;
      }

      state = in.readString();
      tutorName = in.readString();
      lastMessageType = in.readString();
      if (in.readInt() != 0) {
        unixTime = in.readLong();
      } else {
        unixTime = null;
      }

      model = new LiveSessionModel(subject, firstMessage, hasFirstAttachment, firstAttachment, lastMessage, unreadCount, timeStamp, hasLastAttachment, sessionId, state, tutorName, lastMessageType, unixTime);

      return model;
    }

    @Override
    public Object[] newArray(int size) {
      // Lets the framework build typed arrays of models; the slots start as null.
      return new LiveSessionModel[size];
    }
  }
}
