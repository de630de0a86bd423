/*
 * Holds a comment, a user image, a user name and a class that Gson reads from JSON, where the
 * class arrives under the key klass. There are no getters, and the object moves through an Android
 * Parcel as four strings.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Testimonial implements Parcelable {
    @SerializedName("comment")
    private String comment;

    @SerializedName("user_image")
    private String userImage;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("klass")
    private String studentClass;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order comment, userImage, userName, studentClass, which the Parcel
        // constructor reads back in the same order.
        dest.writeString(comment);
        dest.writeString(userImage);
        dest.writeString(userName);
        dest.writeString(studentClass);
    }

    public Testimonial() {
    }

    protected Testimonial(Parcel in) {
        comment = in.readString();
        userImage = in.readString();
        userName = in.readString();
        studentClass = in.readString();
    }

    public static final Creator<Testimonial> CREATOR = new Creator<Testimonial>() {
        @Override
        public Testimonial createFromParcel(Parcel in) {
            return new Testimonial(in);
        }

        @Override
        public Testimonial[] newArray(int size) {
            return new Testimonial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
