/*
 * Holds a title and a list of instruction strings that Gson reads from JSON and that move between
 * Android components as a Parcelable, title first and list second.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewDoubtInstructions implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("instructions")
    private List<String> instructions;

    public NewDoubtInstructions() {
    }

    protected NewDoubtInstructions(Parcel in) {
        // Reads the title and then the list, matching writeToParcel. A null list written by
        // writeStringList reads back as null.
        title = in.readString();
        instructions = in.createStringArrayList();
    }

    public static final Creator<NewDoubtInstructions> CREATOR = new Creator<NewDoubtInstructions>() {
        @Override
        public NewDoubtInstructions createFromParcel(Parcel in) {
            return new NewDoubtInstructions(in);
        }

        @Override
        public NewDoubtInstructions[] newArray(int size) {
            return new NewDoubtInstructions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(instructions);
    }
}
