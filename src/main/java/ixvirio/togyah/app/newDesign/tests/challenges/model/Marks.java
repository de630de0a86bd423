/*
 * Parcelable and Serializable pair of ints, the marks scored and the total, used by Creator for
 * both its marks and its score. The Parcel constructor reads the two ints in the order
 * writeToParcel writes them, scored first.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/** A score in a challenge: marks scored out of the total. */
public class Marks implements Parcelable, Serializable {
    public static final Parcelable.Creator<Marks> CREATOR = new Parcelable.Creator<Marks>() {
        @Override
        public Marks createFromParcel(Parcel in) {
            return new Marks(in);
        }

        @Override
        public Marks[] newArray(int size) {
            return new Marks[size];
        }
    };

    /**
     * Taken as given, for example scored 7 of total 10. Nothing here checks that scored stays
     * within total.
     */
    @SerializedName("scored")
    private int scored;
    @SerializedName("total")
    private int total;

    protected Marks(Parcel in) {
        scored = in.readInt();
        total = in.readInt();
    }

    public int getScored() {
        return scored;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scored);
        dest.writeInt(total);
    }
}
