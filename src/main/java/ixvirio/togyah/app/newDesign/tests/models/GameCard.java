/*
 * Describes a game card that Gson reads from JSON and that moves between Android screens as a
 * Parcelable. Writing a card turns the whole object into one Gson JSON string, and reading parses
 * that string back. Every field therefore crosses the parcel under its serialized name, including
 * purpose, feature and uiContext, which no constructor sets. The Kotlin-style constructor hands on
 * to the plain one, nulling the arguments its mask marks.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A game on the challenges screen. type is the game ("live_challenge", "create_challenge", ...);
 * challengeType is who plays it ("user-vs-bot", "user-vs-user-invite", ...). It travels to the
 * opponent screen as JSON.
 */
public class GameCard implements Parcelable {
    /** A card travels between screens as its Gson JSON (images, subject and sizes included). */
    public static final Parcelable.Creator<GameCard> CREATOR = new Parcelable.Creator<GameCard>() {
        @Override
        public GameCard createFromParcel(Parcel in) {
            // A parcel must be read in the order writeToParcel wrote it: here one string, the
            // card's full JSON.
            return new Gson().fromJson(in.readString(), GameCard.class);
        }

        @Override
        public GameCard[] newArray(int size) {
            // Only allocates the slots; each entry stays null until a card is read into it.
            return new GameCard[size];
        }
    };

    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("type")
    private String type;
    @SerializedName("images")
    private GameImages images;
    @SerializedName("active_online_count")
    private int activeOnlineCount;
    @SerializedName("challenge_type")
    private String challengeType;
    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("image_dimension")
    private GameImageDimension imageDimension;
    @SerializedName("purpose")
    private String purpose;
    @SerializedName("feature")
    private String feature;
    /** Where the card is shown, sent with the card's tracking events. */
    @SerializedName("ui_context")
    private String uiContext;

    /**
     * Leaves purpose, feature and uiContext null; purpose can be set later through setPurpose,
     * while the other two come only from JSON.
     */
    public GameCard(String title, String subTitle, String type, GameImages images, int activeOnlineCount,
                    String challengeType, Subject2 subject, GameImageDimension imageDimension) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.images = images;
        this.activeOnlineCount = activeOnlineCount;
        this.challengeType = challengeType;
        this.subject = subject;
        this.imageDimension = imageDimension;
    }

    /** Kotlin's default-arguments form: the arguments a mask bit marks are left out (null). */
    public GameCard(String title, String subTitle, String type, GameImages images, int activeOnlineCount,
                    String challengeType, Subject2 subject, GameImageDimension imageDimension, int mask,
                    DefaultConstructorMarker marker) {
        // Bit 8 is argument index 3 (images), 32 is index 5 (challengeType) and 128 is index 7
        // (imageDimension). With mask 40 (8 + 32), images and challengeType become null and
        // imageDimension is kept. Every other argument passes through whatever the mask holds.
        this(title, subTitle, type, (mask & 8) != 0 ? null : images, activeOnlineCount,
                (mask & 32) != 0 ? null : challengeType, subject, (mask & 128) != 0 ? null : imageDimension);
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    public GameImages getImages() {
        return images;
    }

    public int getActiveOnlineCount() {
        return activeOnlineCount;
    }

    public String getChallengeType() {
        return challengeType;
    }

    /**
     * Changes the value the card carries, so a card parcelled after this call holds the new type.
     */
    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public GameImageDimension getImageDimension() {
        return imageDimension;
    }

    /** The feature the card opens, such as "live_challenge". */
    public String getFeature() {
        return feature;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUiContext() {
        return uiContext;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes each non-transient field under its serialized name and by default leaves out
        // null ones, which then read back as null.
        dest.writeString(new Gson().toJson(this));
    }
}
