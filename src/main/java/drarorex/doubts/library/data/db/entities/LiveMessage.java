/*
 * LiveMessage is a Parcelable record for one live message, keyed by a uuid and a long timestamp
 * and carrying text fields, nullable Integer values, a sent-date string, an extra string and an
 * optional ConceptData. The full constructor rejects a null uuid. The mask constructor can replace
 * chosen arguments with defaults, including the current time for sentDate. writeToParcel writes
 * the fields in a fixed order, and LiveMessageCreator reads them back in that order. Nullable
 * Integers and the ConceptData are each preceded by a 1 or 0 presence marker.
 */
package drarorex.doubts.library.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

import drarorex.doubts.library.domain.socket.models.ConceptData;

public final class LiveMessage extends BaseTableMessage {
    /**
     * Android reads this static creator to rebuild instances from a Parcel; its read order must
     * match writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new LiveMessageCreator();
    private String uuid;
    private long timestamp;
    private String title;
    private String description;
    private String imageUrl;
    private String audioUrl;
    private int status;
    private String subject;
    private String questionText;
    private int type;
    private Integer rating;
    private String userId;
    private String answer;
    /**
     * Free text. When the mask constructor fills it, the value is the creation time formatted as
     * "yyyy/MM/dd HH:mm:ss" in the default time zone.
     */
    private String sentDate;
    private Integer duration;
    private Integer score;
    private String note;
    private String comment;
    private String extra;
    /**
     * Final, so it is fixed at construction; a null value is kept across parcelling.
     */
    private final ConceptData conceptData;

    public LiveMessage(String uuid, long timestamp, String title, String description, String imageUrl, String audioUrl, int status, String subject, String questionText, int type, Integer rating, String userId, String answer, String sentDate, Integer duration, Integer score, String note, String comment, String extra, ConceptData conceptData) {
        // Kotlin's intrinsic check makes the constructor throw when uuid is null. This also
        // applies to instances read back from a parcel.
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.status = status;
        this.subject = subject;
        this.questionText = questionText;
        this.type = type;
        this.rating = rating;
        this.userId = userId;
        this.answer = answer;
        this.sentDate = sentDate;
        this.duration = duration;
        this.score = score;
        this.note = note;
        this.comment = comment;
        this.extra = extra;
        this.conceptData = conceptData;
    }


    // Replaces each argument whose bit is set in mask with its default value; sentDate defaults to the current time.
    public LiveMessage(String uuid, long timeStamp, String title, String description, String imgUrl, String audioUrl, int status, String subject, String questionText, int type, Integer rating, String userId, String answer, String date, Integer duration, Integer score, String note, String comment, String extra, ConceptData conceptData, int mask, DefaultConstructorMarker marker) {
        // uuid, timeStamp, status and type always pass through unchanged. Bit 2048 sets userId to
        // the string "0", and bit 8192 formats the current time for sentDate. Bits 4 to 524288
        // null their fields. For example, mask 8192 | 1024 gives a fresh sentDate and a null
        // rating.
        this(uuid, timeStamp, (mask & 4) != 0 ? (String) null : title, (mask & 8) != 0 ? (String) null : description, (mask & 16) != 0 ? (String) null : imgUrl, (mask & 32) != 0 ? (String) null : audioUrl, status, (mask & 128) != 0 ? (String) null : subject, (mask & 256) != 0 ? (String) null : questionText, type, (mask & 1024) != 0 ? (Integer) null : rating, (mask & 2048) != 0 ? "0" : userId, (mask & 4096) != 0 ? (String) null : answer, (mask & 8192) != 0 ? (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")).format(new Date()) : date, (mask & 16384) != 0 ? (Integer) null : duration, (32768 & mask) != 0 ? (Integer) null : score, (65536 & mask) != 0 ? (String) null : note, (131072 & mask) != 0 ? (String) null : comment, (mask & 262144) != 0 ? (String) null : extra, (524288 & mask) != 0 ? (ConceptData) null : conceptData);
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }


    /**
     * One of the few mutable fields; the value is stored as given, including null.
     */
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getQuestionText() {
        return this.questionText;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Null is allowed and is written to the parcel as a 0 presence marker.
     */
    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final Integer getRating() {
        return this.rating;
    }

    /**
     * Replaces the owner id; it is not checked for null.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Writes the answer field, which getAnswer reads back.
     */
    public final void setUrl(String answer) {
        this.answer = answer;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getSentDate() {
        return this.sentDate;
    }

    /**
     * Writes the duration field; getDuration returns it.
     */
    public final void setWidth(Integer duration) {
        this.duration = duration;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    /**
     * Writes the score field; getScore returns it.
     */
    public final void setHeight(Integer score) {
        this.score = score;
    }

    public final Integer getScore() {
        return this.score;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Writes the comment field; getComment returns it.
     */
    public final void setThumbnail(String comment) {
        this.comment = comment;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final ConceptData getConceptData() {
        return this.conceptData;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format. duration comes before score here, the reverse of
     * DoubtMessage, so the two formats cannot be read with each other's creator.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Written first so that the creator reads the uuid before anything else.
        parcel.writeString(this.uuid);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.audioUrl);
        parcel.writeInt(this.status);
        parcel.writeString(this.subject);
        parcel.writeString(this.questionText);
        parcel.writeInt(this.type);
        // Presence marker then value: rating 3 writes 1 and then 3, while null writes only 0.
        if (this.rating != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.rating);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.userId);
        parcel.writeString(this.answer);
        // Written as a plain string, so a null sentDate round-trips as null.
        parcel.writeString(this.sentDate);
        if (this.duration != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.duration);
        } else {
            parcel.writeInt(0);
        }

        if (this.score != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.score);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.note);
        parcel.writeString(this.comment);
        parcel.writeString(this.extra);
        // Written inline with flags 0 after a 1 marker, and read back through ConceptData.CREATOR,
        // with no class name stored.
        Parcelable parcelable = (Parcelable) this.conceptData;
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Rebuilds a LiveMessage by reading the values back in exactly the order writeToParcel wrote
     * them.
     */
    public static final class LiveMessageCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // A null string read here makes the constructor's uuid check throw when the object is
            // built.
            String _uuid = in.readString();
            long _timestamp = in.readLong();
            String _title = in.readString();
            String _description = in.readString();
            String _imageUrl = in.readString();
            String _audioUrl = in.readString();
            int _status = in.readInt();
            String _subject = in.readString();
            String _questionText = in.readString();
            int _type = in.readInt();
            // A nonzero marker means a second int holds the value; otherwise rating stays null and
            // no second int is read.
            Integer _rating = in.readInt() != 0 ? in.readInt() : null;
            String _userId = in.readString();
            String _answer = in.readString();
            String _sendDate = in.readString();
            // Read before score to match the write order; swapping these two lines would silently
            // exchange their values.
            Integer _duration = in.readInt() != 0 ? in.readInt() : null;
            Integer _score = in.readInt() != 0 ? in.readInt() : null;
            String _note = in.readString();
            String _comment = in.readString();
            String _extra = in.readString();
            // Only reads a nested ConceptData when the marker is nonzero; otherwise the field is
            // null.
            ConceptData _conceptData = in.readInt() != 0 ? (ConceptData) ConceptData.CREATOR.createFromParcel(in) : null;
            // Uses the full constructor, so no mask defaults are applied and sentDate keeps its
            // parcelled value.
            return new LiveMessage(_uuid, _timestamp, _title, _description, _imageUrl, _audioUrl, _status, _subject, _questionText, _type, _rating, _userId, _answer, _sendDate, _duration, _score, _note, _comment, _extra, _conceptData);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LiveMessage[size];
        }

    }
}
