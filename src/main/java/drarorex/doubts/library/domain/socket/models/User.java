/*
 * Holds a user's name, integer id, type string and a string-to-string map of photo URLs, parsed
 * from JSON. It also copies them through an Android Parcel. The map is written behind a presence
 * flag as a count and then key/value pairs, and UserCreator rebuilds it as a LinkedHashMap. Reads
 * follow the write order exactly.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class User implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UserCreator();
    @SerializedName("photo_url_sizes")
    private final Map<String, String> photoUrlSizes;
    @SerializedName("name")
    private final String name;
    @SerializedName("id")
    private final int id;
    @SerializedName("type")
    private final String type;

    public User(Map<String, String> photoUrlSizes, String name, int id, String type) {
        this.photoUrlSizes = photoUrlSizes;
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public final int getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        // Maps compare by their entries regardless of iteration order, and id is compared with ==.
        return Objects.equals(photoUrlSizes, user.photoUrlSizes) && Objects.equals(name, user.name)
                && id == user.id && Objects.equals(type, user.type);
    }

    @Override
    public int hashCode() {
        // For a null map, null name, id 7 and null type, result goes 0, then 0*31+0 = 0, then
        // 0*31+7 = 7, then 7*31+0 = 217.
        int result = photoUrlSizes != null ? photoUrlSizes.hashCode() : 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + id;
        return result * 31 + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "User(photoUrlSizes=" + photoUrlSizes + ", name=" + name + ", id=" + id + ", type=" + type + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (photoUrlSizes != null) {
            parcel.writeInt(1);
            // Entries go out in the map's own iteration order, each as key then value. writeString
            // also carries a null key or value, which readString returns as null.
            parcel.writeInt(photoUrlSizes.size());
            for (Map.Entry<String, String> entry : photoUrlSizes.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class UserCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Map<String, String> photoUrlSizes;
            // A zero flag means the map was null. Otherwise the count says how many key/value
            // pairs follow.
            if (in.readInt() != 0) {
                int count = in.readInt();
                // A LinkedHashMap keeps the pairs in the order they were written. Java evaluates
                // put's arguments left to right, so the key string is read before the value
                // string.
                photoUrlSizes = new LinkedHashMap<>(count);
                for (; count != 0; count--) {
                    photoUrlSizes.put(in.readString(), in.readString());
                }
            } else {
                photoUrlSizes = null;
            }
            String name = in.readString();
            // Read between name and type to match writeToParcel's order.
            int id = in.readInt();
            String type = in.readString();
            return new User(photoUrlSizes, name, id, type);
        }

        @Override
        public final Object[] newArray(int size) {
            return new User[size];
        }
    }
}
