/*
 * Carries a student rating, a tutor rating and a list of per-user rating details, mapped from JSON
 * keys by Gson and sent between Android components as a Parcelable. writeToParcel writes each
 * nullable Integer behind a 1/0 flag, then the list size followed by each element.
 * SessionRatingCreator reads that same sequence back in the same order. The list must be non-null
 * at construction, and writeToParcel calls size() on it.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionRating implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SessionRatingCreator();
    @SerializedName("student")
    private final Integer studentRating;
    @SerializedName("tutor")
    private final Integer tutorRating;
    @SerializedName("user_rating")
    private final ArrayList<UserRatingDetails> userRatingDetails;

    /**
     * Only the list is checked; either rating may be null. The list reference is stored as given,
     * so getUserRatingDetails returns that same list.
     */
    public SessionRating(Integer studentRating, Integer tutorRating, ArrayList<UserRatingDetails> userRatingDetailsList) {
        Intrinsics.checkParameterIsNotNull(userRatingDetailsList, "userRatingDetailsList");
        this.studentRating = studentRating;
        this.tutorRating = tutorRating;
        this.userRatingDetails = userRatingDetailsList;
    }

    public final Integer getStudentRating() {
        return this.studentRating;
    }

    public final ArrayList<UserRatingDetails> getUserRatingDetails() {
        return this.userRatingDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionRating) {
                SessionRating rating = (SessionRating)other;
                // The list comparison uses ArrayList equality, so both lists need equal elements
                // in the same order.
                if (Intrinsics.areEqual(this.studentRating, rating.studentRating) && Intrinsics.areEqual(this.tutorRating, rating.tutorRating) && Intrinsics.areEqual(this.userRatingDetails, rating.userRatingDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer rating = this.studentRating;
        int studentHash = rating != null ? rating.hashCode() : 0;
        rating = this.tutorRating;
        int tutorHash = rating != null ? rating.hashCode() : 0;
        ArrayList details = this.userRatingDetails;
        // Folds the three hashes with multiplier 31; for example student 4, tutor 5 and an empty
        // list (hash 1) give (4*31+5)*31+1 = 4000.
        return (studentHash * 31 + tutorHash) * 31 + (details != null ? details.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SessionRating(studentRating=" + this.studentRating + ", tutorRating=" + this.tutorRating + ", userRatingDetailsList=" + this.userRatingDetails + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Integer studentRating = this.studentRating;

        Integer rating;
        if (studentRating != null) {
            parcel.writeInt(1);
            rating = this.studentRating;
            parcel.writeInt(rating);
        } else {
            parcel.writeInt(0);
        }

        rating = this.tutorRating;
        if (rating != null) {
            parcel.writeInt(1);
            rating = this.tutorRating;
            parcel.writeInt(rating);
        } else {
            parcel.writeInt(0);
        }

        // The element count goes first so the reader knows how many parcelables follow; a
        // two-entry list writes 2, then two parcelables.
        parcel.writeInt(this.userRatingDetails.size());
        Iterator iterator = ((Iterable)this.userRatingDetails).iterator();

        while(iterator.hasNext()) {
            UserRatingDetails details = (UserRatingDetails)iterator.next();
            // writeParcelable also records each element's class name, which readParcelable uses to
            // find the matching creator.
            parcel.writeParcelable((Parcelable)details, flags);
        }

    }

    public static final class SessionRatingCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int studentFlag = in.readInt();
            Integer studentRating;
            if (studentFlag != 0) {
                studentRating = in.readInt();
            } else {
                studentRating = null;
            }

            Integer tutorRating = null;
            if (in.readInt() != 0) {
                tutorRating = in.readInt();
            }

            // A size of 0 makes the loop below run zero times, so an empty list comes back as an
            // empty list.
            int size = in.readInt();
            ArrayList<UserRatingDetails> list = new ArrayList<>(size);

            for(int remaining = size; remaining != 0; --remaining) {
                // SessionRating's class loader is passed so the class named in the parcel for each
                // element can be resolved.
                list.add((UserRatingDetails) in.readParcelable(SessionRating.class.getClassLoader()));
            }

            return new SessionRating(studentRating, tutorRating, list);
        }

        @Override
        public Object[] newArray(int size) {
            return new SessionRating[size];
        }
    }
}
