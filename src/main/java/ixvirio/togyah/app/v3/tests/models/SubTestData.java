package ixvirio.togyah.app.v3.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One paper of a bundle test: the tab title shown in the answer key and the child test's id.
 * Passed between screens in a Bundle as "child_test_list".
 */
public final class SubTestData implements Parcelable {

    private final String title;
    private final long id;

    public SubTestData(String title, long id) {
        this.title = title;
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeLong(this.id);
    }

    public static final Parcelable.Creator<SubTestData> CREATOR = new Parcelable.Creator<SubTestData>() {
        @Override
        public SubTestData createFromParcel(Parcel in) {
            return new SubTestData(in.readString(), in.readLong());
        }

        @Override
        public SubTestData[] newArray(int size) {
            return new SubTestData[size];
        }
    };
}
