/*
 * Holds one challenge record that Gson fills from server JSON and that Android passes between
 * components as a Parcelable. Gson matches each field to the key named in its @SerializedName, and
 * some fields also accept an alternate key. The Parcel constructor and writeToParcel must handle
 * the fields in the same order and with the same types, or every later field reads the wrong
 * bytes. Accessors return the stored values, and the expiry accessors fall back to null or false
 * when no ExpiresData was parsed.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ExpiresData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public class OpenChallenges implements Parcelable {

    @SerializedName("n_inviters")
    private int inviterCount;

    @SerializedName( "total_marks")
    private int totalMarks;

    @SerializedName("name")
    private String challengeName;

    // The model Creator is written out in full because the inherited Parcelable.Creator hides it here.
    @SerializedName( "top_scorer")
    private ixvirio.togyah.app.newDesign.tests.challenges.model.Creator topScorer;

    @SerializedName( "creator")
    private ixvirio.togyah.app.newDesign.tests.challenges.model.Creator creator;

    /**
     * Gson fills this field from either "attempted_by" or "n_attempts", so both payload shapes end
     * up in the same count.
     */
    @SerializedName(alternate = "n_attempts", value = "attempted_by")
    private int attemptCount;

    @SerializedName( "challenge_id")
    private long challengeId;

    /**
     * The alternate key lets "expiry_info" fill the same object as "expires_obj". That object is
     * the only source for getExpiryText and isExpiryActive.
     */
    @SerializedName( alternate = "expiry_info", value = "expires_obj")
    private ExpiresData expiresData;

    @SerializedName( "chapters")
    private List<String> chapters;

    @SerializedName( "n_chapters")
    private int chapterCount;

    @SerializedName( "difficulty")
    private String difficulty;

    @SerializedName( "score")
    private int score;

    @SerializedName( "duration")
    private int duration;

    @SerializedName( "id")
    private long recordId;

    @SerializedName( "inviters")
    private List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> inviters;

    @SerializedName( "self_created")
    private boolean selfCreated;

    @SerializedName("n_invitees")
    private int inviteeCount;

    @SerializedName("invitees")
    private List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> invitees;

    @SerializedName("is_won")
    private boolean won;

    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes photoUrlSizes;

    @SerializedName("friends")
    private List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> friends;

    @SerializedName("test")
    private Test test;

    @SerializedName( "marks")
    private Marks marks;

    @SerializedName( "is_invite")
    private boolean invite;

    @SerializedName("rank")
    private int rank;

    private boolean isOpen;

    @SerializedName( "is_attempted")
    private boolean attempted;

    @SerializedName("subject")
    private Subject2 subject;

    // Screen state, not from the server: the friends' best score once their attempts were fetched.
    private transient Integer friendScore;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For example, recordId is
     * the fourteenth value on both sides. Moving, adding or dropping a field on one side only
     * shifts every value after it.
     */
    protected OpenChallenges(Parcel in) {
        inviterCount = in.readInt();
        totalMarks = in.readInt();
        challengeName = in.readString();
        topScorer = in.readParcelable(ixvirio.togyah.app.newDesign.tests.challenges.model.Creator.class.getClassLoader());
        creator = in.readParcelable(ixvirio.togyah.app.newDesign.tests.challenges.model.Creator.class.getClassLoader());
        attemptCount = in.readInt();
        challengeId = in.readLong();
        expiresData = in.readParcelable(ExpiresData.class.getClassLoader());
        // Pairs with writeStringList. The string elements are read back into a new ArrayList.
        chapters = in.createStringArrayList();
        chapterCount = in.readInt();
        difficulty = in.readString();
        score = in.readInt();
        duration = in.readInt();
        recordId = in.readLong();
        // createTypedArrayList pairs with writeTypedList, which writes no class names for the
        // elements. The element type is therefore fixed here by passing the model Creator's
        // CREATOR.
        inviters = in.createTypedArrayList(ixvirio.togyah.app.newDesign.tests.challenges.model.Creator.CREATOR);
        // Each boolean is carried as a single byte, written as 1 or 0, and any non-zero byte reads
        // back as true.
        selfCreated = in.readByte() != 0;
        inviteeCount = in.readInt();
        invitees = in.createTypedArrayList(ixvirio.togyah.app.newDesign.tests.challenges.model.Creator.CREATOR);
        won = in.readByte() != 0;
        photoUrlSizes = in.readParcelable(PhotoUrlSizes.class.getClassLoader());
        friends = in.createTypedArrayList(ixvirio.togyah.app.newDesign.tests.challenges.model.Creator.CREATOR);
        test = in.readParcelable(Test.class.getClassLoader());
        marks = in.readParcelable(Marks.class.getClassLoader());
        invite = in.readByte() != 0;
        rank = in.readInt();
        isOpen = in.readByte() != 0;
        attempted = in.readByte() != 0;
        // readValue pairs with the writeValue in writeToParcel, which stores a type tag before the
        // value. The cast then gives back the Subject2 instance.
        subject = (Subject2) in.readValue(Subject2.class.getClassLoader());
    }

    /**
     * Lets Gson build instances before it assigns the fields. Any field whose key is absent keeps
     * the Java default of 0, false or null.
     */
    public OpenChallenges() {
    }

    /**
     * friendScore is not written here, so a copy rebuilt from a Parcel has it null until
     * setFriendScore is called again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inviterCount);
        dest.writeInt(totalMarks);
        dest.writeString(challengeName);
        // writeParcelable accepts null and records the concrete class. The reader therefore needs
        // a class loader that can see that class, which is why each readParcelable passes one.
        dest.writeParcelable(topScorer, flags);
        dest.writeParcelable(creator, flags);
        dest.writeInt(attemptCount);
        dest.writeLong(challengeId);
        dest.writeParcelable(expiresData, flags);
        dest.writeStringList(chapters);
        dest.writeInt(chapterCount);
        dest.writeString(difficulty);
        dest.writeInt(score);
        dest.writeInt(duration);
        dest.writeLong(recordId);
        dest.writeTypedList(inviters);
        dest.writeByte((byte) (selfCreated ? 1 : 0));
        dest.writeInt(inviteeCount);
        dest.writeTypedList(invitees);
        dest.writeByte((byte) (won ? 1 : 0));
        dest.writeParcelable(photoUrlSizes, flags);
        dest.writeTypedList(friends);
        dest.writeParcelable(test, flags);
        dest.writeParcelable(marks, flags);
        dest.writeByte((byte) (invite ? 1 : 0));
        dest.writeInt(rank);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (attempted ? 1 : 0));
        // This must stay the last write so it lines up with the final readValue in the Parcel
        // constructor.
        dest.writeValue(subject);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written contents carry file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances. createFromParcel
     * defers to the Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<OpenChallenges> CREATOR = new Creator<OpenChallenges>() {
        @Override
        public OpenChallenges createFromParcel(Parcel in) {
            return new OpenChallenges(in);
        }

        @Override
        public OpenChallenges[] newArray(int size) {
            return new OpenChallenges[size];
        }
    };

    public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator getTopScorer() {
        return topScorer;
    }

    public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator getCreator() {
        return creator;
    }

    public void setInviterCount(int inviterCount) {
        this.inviterCount = inviterCount;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public long getChallengeId() {
        return challengeId;
    }

    /**
     * Returns the ExpiresData text, or null when the payload had neither "expires_obj" nor
     * "expiry_info".
     */
    public String getExpiryText() {
        if (expiresData != null)
            return expiresData.getText();
        return null;
    }

    /**
     * Returns false when there is no ExpiresData, so a challenge without expiry information counts
     * as not active.
     */
    public boolean isExpiryActive() {
        if (expiresData != null)
            return expiresData.isActive();
        return false;
    }

    public List<String> getChapters() {
        return chapters;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public long getRecordId() {
        return recordId;
    }

    public List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> getInviters() {
        return inviters;
    }

    public void setInviters(List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> inviters) {
        this.inviters = inviters;
    }

    public void setInviteeCount(int inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    public List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> invitees) {
        this.invitees = invitees;
    }

    public List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> getFriends() {
        return friends;
    }

    public void setFriends(List<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> friends) {
        this.friends = friends;
    }

    public Test getTest() {
        return test;
    }

    public Marks getMarks() {
        return marks;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAttempted() {
        return attempted;
    }

    /**
     * The value only lives on this instance in memory: Gson skips it because the field is
     * transient, and writeToParcel leaves it out.
     */
    public void setFriendScore(Integer friendScore) {
        this.friendScore = friendScore;
    }
}
