/*
 * Parcelable key/text option parsed from a short JSON array, with an optional slug and an enabled
 * flag. It is carried across parcels in the order key, text, slug, enabled.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

public class Value implements Parcelable {
    //[<value key>, <text value>, <slug>]
    public String key;
    public String text;
    public String slug;
    private boolean isEnabled;

    public Value(JSONArray jsonArray) {
        // optString yields an empty string, not null, when an index is missing, so a one-element
        // array gives text "".
        key = jsonArray.optString(0);
        text = jsonArray.optString(1);
        if (jsonArray.length() > 2) {
            slug = jsonArray.optString(2);
        }
        // With five elements the flag is read from index 4; lengths other than three and five
        // leave it false.
        if(jsonArray.length() == 3) {
            isEnabled = jsonArray.optBoolean(2);
        } else if(jsonArray.length() == 5) {
            isEnabled = jsonArray.optBoolean(4);
        }
    }

    public Value(String key, String text,String slug,boolean isEnabled) {
        this.key = key;
        this.text = text;
        this.slug = slug;
        this.isEnabled = isEnabled;
    }

    /**
     * Leaves slug null and isEnabled false.
     */
    public Value(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    protected Value(Parcel in) {
        key = in.readString();
        text = in.readString();
        slug = in.readString();
        // The flag travels as an int, 1 for true; any non-zero value reads back as true.
        isEnabled = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(text);
        dest.writeString(slug);
        dest.writeInt(isEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
