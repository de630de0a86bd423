/*
 * DoubtMessage is a Parcelable record for one doubt: integer ids, text fields, nullable Integer
 * values, an optional ConceptData and an optional list of rating entries. Its constructors fill
 * every field at once. Answer, score, duration and comment can change later through setters; the
 * others cannot. writeToParcel flattens the fields in a fixed order, and DoubtMessageCreator reads
 * them back in that same order to build a new instance. For each nullable Integer, nested object
 * or list, the parcel first holds a 1 or 0 presence marker, so a null survives the round trip.
 */
package drarorex.doubts.library.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import drarorex.doubts.library.domain.socket.models.ConceptData;
import drarorex.doubts.library.domain.socket.models.UserRatingDetails;

public final class DoubtMessage extends BaseTableMessage {
    /**
     * Android reads this static creator to rebuild instances from a Parcel; it must stay in step
     * with writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new DoubtMessageCreator();
    private int doubtId;
    private int topicId;
    private String title;
    private String description;
    private String imageUrl;
    private String audioUrl;
    private int status;
    private String subject;
    private String questionText;
    private int type;
    /**
     * Nullable. It is parcelled as a presence int followed by the value, so it comes back as null
     * rather than 0.
     */
    private Integer rating;
    private String userId;
    private String answer;
    private Integer score;
    private Integer duration;
    private String note;
    private String comment;
    /**
     * Final and held by reference. It can only be set through a constructor, and a null here is
     * kept across parcelling.
     */
    private final ConceptData conceptData;
    /**
     * Only the full constructor and the parcel creator set this list. The other constructors leave
     * it null, which is parcelled differently from an empty list.
     */
    private ArrayList<UserRatingDetails> ratingDetails;

    /**
     * Stores the arguments as given, with no null checks; ratingDetails keeps the caller's list
     * instead of a copy.
     */
    public DoubtMessage(int doubtId, int topicId, String title, String description, String imageUrl, String audioUrl, int status, String subject, String questionText, int type, Integer rating, String userId, String answer, Integer score, Integer duration, String note, String comment, ConceptData conceptData, ArrayList<UserRatingDetails> ratingDetails) {
        this.doubtId = doubtId;
        this.topicId = topicId;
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
        this.score = score;
        this.duration = duration;
        this.note = note;
        this.comment = comment;
        this.conceptData = conceptData;
        this.ratingDetails = ratingDetails;

    }

    // Replaces each argument whose bit is set in mask with its default value.
    public DoubtMessage(int doubtId, int topicId, String title, String description, String imageUrl, String audioUrl, int status, String subject, String questionText, int type, Integer rating, String userId, String answer, Integer score, Integer duration, String note, String comment, ConceptData conceptData, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets doubtId to 0, and bit 2048 sets userId to the string "0". Bits 4, 8, 16,
        // 32, 128, 256, 4096, 8192, 16384, 32768, 65536 and 131072 null the other fields. Other
        // bits are ignored, so topicId, status, type and rating always pass through unchanged. For
        // example, mask 5 gives doubtId 0 and a null title. The result then goes to the
        // 18-argument constructor.
        this((mask & 1) != 0 ? 0 : doubtId, topicId, (mask & 4) != 0 ? (String) null : title, (mask & 8) != 0 ? (String) null : description, (mask & 16) != 0 ? (String) null : imageUrl, (mask & 32) != 0 ? (String) null : audioUrl, status, (mask & 128) != 0 ? (String) null : subject, (mask & 256) != 0 ? (String) null : questionText, type, rating, (mask & 2048) != 0 ? "0" : userId, (mask & 4096) != 0 ? (String) null : answer, (mask & 8192) != 0 ? (Integer) null : score, (mask & 16384) != 0 ? (Integer) null : duration, (32768 & mask) != 0 ? (String) null : note, (65536 & mask) != 0 ? (String) null : comment, (mask & 131072) != 0 ? (ConceptData) null : conceptData);
    }

    /**
     * Same as the full constructor except that ratingDetails is left null.
     */
    public DoubtMessage(int doubtId, int topicId, String title, String description, String imageUrl, String audioUrl, int status, String subject, String questionText, int type, Integer rating, String userId, String answer, Integer score, Integer duration, String note, String comment, ConceptData conceptData) {
        this(doubtId, topicId, title, description, imageUrl, audioUrl, status, subject, questionText, type, rating, userId, answer, score, duration, note, comment, conceptData, null);
    }

    public final int getDoubtId() {
        return doubtId;
    }

    public final int getTopicId() {
        return topicId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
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

    public final Integer getRating() {
        return this.rating;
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

    /**
     * Writes the score field; getScore returns it.
     */
    public final void setWidth(Integer score) {
        this.score = score;
    }

    public final Integer getScore() {
        return this.score;
    }

    /**
     * Writes the duration field; getDuration returns it.
     */
    public final void setHeight(Integer duration) {
        this.duration = duration;
    }

    public final Integer getDuration() {
        return this.duration;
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

    public final ConceptData getConceptData() {
        return this.conceptData;
    }

    public final ArrayList<UserRatingDetails> getRatingDetails() {
        return this.ratingDetails;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Any field added, removed or reordered must change
     * DoubtMessageCreator.createFromParcel in the same way, or every later read shifts.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.doubtId);
        parcel.writeInt(this.topicId);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.audioUrl);
        parcel.writeInt(this.status);
        parcel.writeString(this.subject);
        parcel.writeString(this.questionText);
        parcel.writeInt(this.type);
        // Presence marker then value: rating 5 writes 1 and then 5, while null writes only 0.
        if (this.rating != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.rating);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.userId);
        parcel.writeString(this.answer);
        if (this.score != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.score);
        } else {
            parcel.writeInt(0);
        }
        if (this.duration != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.duration);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.note);
        parcel.writeString(this.comment);
        // The nested object writes itself inline with flags 0 after a 1 marker. The creator reads
        // it back through ConceptData.CREATOR, with no class name stored.
        Parcelable parcelable = (Parcelable) this.conceptData;
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // A null list writes only 0. A list writes 1, then its size, then each item, so an empty
        // list writes 1 and 0 and is rebuilt as an empty list.
        Collection collection = (Collection) this.ratingDetails;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                UserRatingDetails item = (UserRatingDetails) iterator.next();
                // writeParcelable records each item's class name before its data, which is why the
                // reader needs a class loader.
                parcel.writeParcelable((Parcelable) item, flags);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Rebuilds a DoubtMessage by reading values in exactly the order writeToParcel wrote them.
     */
    public static final class DoubtMessageCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int _doubtId = in.readInt();
            int _topicId = in.readInt();
            String _title = in.readString();
            String _description = in.readString();
            String _imgUrl = in.readString();
            String _audioUrl = in.readString();
            int _status = in.readInt();
            String _subject = in.readString();
            String _questionText = in.readString();
            int _type = in.readInt();
            // A nonzero marker means a value follows. With a 0 marker, no second int is read and
            // rating stays null.
            Integer _rating = in.readInt() != 0 ? in.readInt() : null;
            String _userId = in.readString();
            String _answer = in.readString();
            // Same marker rule as rating, written as an if statement; score stays null when the
            // marker is 0.
            Integer _score = null;
            if (in.readInt() != 0)
                _score = in.readInt();
            Integer _duration = in.readInt() != 0 ? in.readInt() : null;
            String _note = in.readString();
            String _comment = in.readString();
            // Only reads a nested ConceptData when the marker is nonzero; otherwise the field is
            // null.
            ConceptData _conceptData = in.readInt() != 0 ? (ConceptData) ConceptData.CREATOR.createFromParcel(in) : null;
            ArrayList _ratingDetails = null;
            // A 0 marker leaves the list null, which matches a null list on the writing side.
            if (in.readInt() != 0) {
                int size = in.readInt();
                // The list is pre-sized to the count that was written. A size of 0 gives an empty
                // list and skips the loop.
                _ratingDetails = new ArrayList(size);
                loop0:
                while (true) {
                    while (true) {
                        if (size == 0) {
                            break loop0;
                        }

                        // Each iteration reads one item with DoubtMessage's class loader and
                        // counts size down to 0. Size 2, for example, reads exactly two items
                        // before the labelled break.
                        _ratingDetails.add((UserRatingDetails) in.readParcelable(DoubtMessage.class.getClassLoader()));
                        --size;
                    }
                }
            }

            // Uses the full constructor so that the rebuilt ratingDetails list is kept, not
            // dropped.
            return new DoubtMessage(_doubtId, _topicId, _title, _description, _imgUrl, _audioUrl, _status, _subject, _questionText, _type, _rating, _userId, _answer, _score, _duration, _note, _comment, _conceptData, _ratingDetails);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DoubtMessage[size];
        }
    }
}
