/*
 * Parcelable and Serializable model of a person on a challenge, as Gson parses it and as Android
 * passes it between screens. The protected Parcel constructor and writeToParcel must stay mirror
 * images, reading and writing the same fields in the same order. The nested Profile and the Marks
 * type follow the same scheme. There is no public or no-arg constructor, so Gson allocates
 * instances without running one.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;

/** A person on a challenge: its creator, top scorer, an inviter or an invitee. */
public class Creator implements Parcelable, Serializable {
    /**
     * Android finds this by name when unparcelling, so it must stay public static final and named
     * CREATOR. It simply delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> CREATOR
            = new Parcelable.Creator<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator>() {
        @Override
        public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator createFromParcel(Parcel in) {
            return new ixvirio.togyah.app.newDesign.tests.challenges.model.Creator(in);
        }

        @Override
        public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator[] newArray(int size) {
            return new ixvirio.togyah.app.newDesign.tests.challenges.model.Creator[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("profile")
    private Profile profile;
    @SerializedName("photo_urls")
    private PhotoUrlSizes photoUrls;
    /**
     * Same type as score; the two are parsed and parcelled independently, and either may be null.
     */
    @SerializedName("marks")
    private Marks marks;
    @SerializedName("score")
    private Marks score;
    /**
     * Plain ints kept beside the Marks objects; nothing here keeps them in step with marks or
     * score.
     */
    @SerializedName("marks_obtained")
    private int marksObtained;
    @SerializedName("total_marks")
    private int totalMarks;
    @SerializedName("attempted")
    private boolean attempted;
    @SerializedName("top_scorer")
    private boolean topScorer;

    /**
     * Reads in exactly the order writeToParcel writes: two strings, four parcelables, two ints,
     * then two flag bytes. Any change to one side must be mirrored on the other, or every later
     * read is shifted.
     */
    protected Creator(Parcel in) {
        name = in.readString();
        firstName = in.readString();
        // Each nested parcelable needs its own class loader so the Parcel can find that class's
        // CREATOR. A null written by writeParcelable reads back as null.
        profile = in.readParcelable(Profile.class.getClassLoader());
        photoUrls = in.readParcelable(PhotoUrlSizes.class.getClassLoader());
        marks = in.readParcelable(Marks.class.getClassLoader());
        score = in.readParcelable(Marks.class.getClassLoader());
        marksObtained = in.readInt();
        totalMarks = in.readInt();
        // Booleans travel as one byte each, written as 1 or 0; any non-zero byte reads back as
        // true.
        attempted = in.readByte() != 0;
        topScorer = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public Profile getProfile() {
        return profile;
    }

    public PhotoUrlSizes getPhotoUrls() {
        return photoUrls;
    }

    public Marks getMarks() {
        return marks;
    }

    public Marks getScore() {
        return score;
    }

    public int getMarksObtained() {
        return marksObtained;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isTopScorer() {
        return topScorer;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor's read order field for field.
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(photoUrls, flags);
        dest.writeParcelable(marks, flags);
        dest.writeParcelable(score, flags);
        dest.writeInt(marksObtained);
        dest.writeInt(totalMarks);
        dest.writeByte((byte) (attempted ? 1 : 0));
        dest.writeByte((byte) (topScorer ? 1 : 0));
    }

    /** The person's profile pictures. */
    public static class Profile implements Parcelable, Serializable {
        /**
         * Same name-based lookup as the outer CREATOR, for the nested Profile.
         */
        public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
            @Override
            public Profile createFromParcel(Parcel in) {
                return new Profile(in);
            }

            @Override
            public Profile[] newArray(int size) {
                return new Profile[size];
            }
        };

        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("thumbnail_url")
        private String thumbnailUrl;

        /**
         * imageUrl then thumbnailUrl, matching the order writeToParcel writes them.
         */
        protected Profile(Parcel in) {
            imageUrl = in.readString();
            thumbnailUrl = in.readString();
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl);
            dest.writeString(thumbnailUrl);
        }
    }
}
