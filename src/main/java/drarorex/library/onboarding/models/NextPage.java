/*
 * Holds a page key, its display name and a list of Id values, which Gson reads from page_key, name
 * and values and which travel between Android components as a Parcelable. The parcel constructor
 * reads key, name and the Id list in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextPage implements Parcelable {

    public static final Creator<NextPage> CREATOR = new Creator<NextPage>() {
        @Override
        public NextPage createFromParcel(Parcel in) {
            return new NextPage(in);
        }

        @Override
        public NextPage[] newArray(int size) {
            return new NextPage[size];
        }
    };
    @SerializedName("page_key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("values")
    private List<Id> ids;

    public NextPage(String key, String name, List<Id> ids) {
        this.key = key;
        this.name = name;
        this.ids = ids;
    }

    protected NextPage(Parcel in) {
        key = in.readString();
        name = in.readString();
        // Uses Id.CREATOR to rebuild each element that writeTypedList wrote.
        ids = in.createTypedArrayList(Id.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(name);
        parcel.writeTypedList(ids);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<Id> getIds() {
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
