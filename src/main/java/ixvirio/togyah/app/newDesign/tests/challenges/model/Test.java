/*
 * Parcelable holder of the id and name of the test a challenge is played on. Gson fills it from
 * the reply, and Android rebuilds it through CREATOR and the protected Parcel constructor.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The test a challenge is played on. */
public class Test implements Parcelable {
    public static final Parcelable.Creator<Test> CREATOR = new Parcelable.Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel in) {
            return new Test(in);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    /**
     * A long, so it is parcelled with writeLong and readLong.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * Reads id then name, the same order writeToParcel writes them.
     */
    protected Test(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }
}
