/*
 * Pairs a message text with a type, both mapped from JSON through Gson and both allowed to be
 * null. The Parcelable form is just the two strings, text then type, and the nested creator reads
 * them back in that order.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentalMessage implements Parcelable {

    @SerializedName("text")
    private final String text;

    @SerializedName("type")
    private final String type;

    public ExperimentalMessage(String text, String type) {
        this.text = text;
        this.type = type;
    }

    /**
     * ExperimentalData's creator also calls this to read each list item.
     */
    public static final Parcelable.Creator CREATOR = new ExperimentalMessage.ExperimentalMessageCreator();

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Two messages are equal only when text and type both match, with null matching only null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExperimentalMessage) {
                ExperimentalMessage message = (ExperimentalMessage)other;
                if (Intrinsics.areEqual(this.text, message.text) && Intrinsics.areEqual(this.type, message.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * For text hash a and type hash b the result is 31a + b; a null field counts as 0, so a
     * message with both fields null hashes to 0.
     */
    public int hashCode() {
        String messageText = this.text;
        int result = (messageText != null?messageText.hashCode():0) * 31;
        String messageType = this.type;
        return result + (messageType != null?messageType.hashCode():0);
    }

    public String toString() {
        return "ExperimentalMessage(text=" + this.text + ", type=" + this.type + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.text);
        parcel.writeString(this.type);
    }

    public static final class ExperimentalMessageCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the first readString fills text and the
            // second fills type, matching the write order.
            return new ExperimentalMessage(in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new ExperimentalMessage[size];
        }
    }
}
