/*
 * Carries one paper's id, name and details, which Gson fills from the matching JSON keys or the
 * constructor sets, and which Android components pass along as a Parcelable. The CREATOR reads
 * back the int and then both strings in the order writeToParcel writes them, so the two must
 * change together.
 */
package ixvirio.togyah.app.newDesign.tests.models.previouspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


/** One paper of a previous-year test (its id, name and details), handed to the paper's page. */
public class ChildPaperTest implements Parcelable {

    public static final Parcelable.Creator<ChildPaperTest> CREATOR = new Parcelable.Creator<ChildPaperTest>() {
        @Override
        public ChildPaperTest createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads run id, name, details; if
            // writeToParcel swapped its two writeString calls without a matching change here, name
            // and details would come back swapped.
            return new ChildPaperTest(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public ChildPaperTest[] newArray(int size) {
            return new ChildPaperTest[size];
        }
    };

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("details")
    private String details;

    public ChildPaperTest(int id, String name, String details) {
        this.id = id;
        this.name = name;
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (int id, then name, then details) is the contract the CREATOR relies on
        // when it reads.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(details);
    }
}
