/*
 * Holds a named, typed pair of message lists, start and end, whose fields map to JSON keys through
 * Gson's SerializedName and which travels between Android components as a Parcelable.
 * writeToParcel and the nested creator must stay mirror images: the creator reads the start list,
 * name, type and end list in exactly the order they were written. Each list is preceded by a
 * presence flag, so a null list comes back as null and an empty list comes back as empty. equals
 * and hashCode both cover all four fields.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExperimentalData implements Parcelable {

    /**
     * Either list may be null; the constructor checks only name and type.
     */
    @SerializedName("experimental_start_message")
    private final List<ExperimentalMessage> startMessages;

    @SerializedName("name")
    private final String name;

    @SerializedName("type")
    private final String type;

    @SerializedName("experimental_end_message")
    private final List<ExperimentalMessage> endMessages;

    public ExperimentalData(List<ExperimentalMessage> startMessages,
                            String name,
                            String type,
                            List<ExperimentalMessage> endMessages) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.startMessages = startMessages;
        this.name = name;
        this.type = type;
        this.endMessages = endMessages;
    }

    /**
     * Android looks this up when unmarshalling; its reads must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new ExperimentalData.ExperimentalDataCreator();

    public final List<ExperimentalMessage> getStartMessages() {
        return this.startMessages;
    }


    public final List<ExperimentalMessage> getEndMessages() {
        return this.endMessages;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Identity returns true at once; otherwise every field must match, with Intrinsics.areEqual
     * treating two nulls as equal.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ExperimentalData) {
                ExperimentalData data = (ExperimentalData)other;
                if(Intrinsics.areEqual(this.startMessages, data.startMessages) &&
                        Intrinsics.areEqual(this.name, data.name) &&
                        Intrinsics.areEqual(this.type, data.type) &&
                        Intrinsics.areEqual(this.endMessages, data.endMessages)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0, and int
     * overflow simply wraps. With both lists null, name hash n and type hash t: (0 + n) * 31 =
     * 31n, then (31n + t) * 31 = 961n + 31t, plus 0 for the end list.
     */
    public int hashCode() {
        List messages = this.startMessages;
        int result = (messages != null?messages.hashCode():0) * 31;
        String text = this.name;
        int fieldHash = (text != null?text.hashCode():0);
        int partial = (result + fieldHash) * 31;
        text = this.type;
        fieldHash = text != null?text.hashCode():0;
        result = (partial + fieldHash) * 31;
        messages = this.endMessages;
        return result + (messages != null?messages.hashCode():0);
    }

    public String toString() {
        return "ExperimentalData(experimentalStartMessage=" + this.startMessages + ", name=" + this.name + ", type=" + this.type + ", experimentalEndMessage=" + this.endMessages + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List messages = this.startMessages;
        // A non-null list writes a 1, then its size, then each item; a null list writes only 0. An
        // empty list therefore writes 1 then 0, and a two-item list writes 1, 2 and each item's
        // two strings.
        if(messages != null)
        {
            parcel.writeInt(1);
            parcel.writeInt(messages.size());

            ExperimentalMessage experimentalMessage;
            // The loop body only fetches the next item; the update clause writes it, so each
            // element is written right after it is fetched.
            for(Iterator iterator = messages.iterator(); iterator.hasNext(); experimentalMessage.writeToParcel(parcel, 0))
            {
                experimentalMessage = (ExperimentalMessage)iterator.next();
            }
        }
        else
        {
            parcel.writeInt(0);
        }

        // The two strings sit between the lists, and the creator reads them at the same point.
        parcel.writeString(name);
        parcel.writeString(type);

        messages = this.endMessages;
        // Same flag, size and items encoding as the start list.
        if(messages != null)
        {
            parcel.writeInt(1);
            parcel.writeInt(messages.size());

            ExperimentalMessage experimentalMessage;
            for(Iterator iterator = messages.iterator(); iterator.hasNext(); experimentalMessage.writeToParcel(parcel, 0))
            {
                experimentalMessage = (ExperimentalMessage)iterator.next();
            }
        }
        else
        {
            parcel.writeInt(0);
        }
    }

    public static final class ExperimentalDataCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            ArrayList<ExperimentalMessage> experimentalEndMessages = null;
            // each list is written as a presence flag, then its size and items
            int count =  in.readInt();
            ArrayList<ExperimentalMessage> experimentalStartMessages = null;
            // Any non-zero flag means a size and items follow; 0 leaves the list null.
            if (count != 0) {
              int size = in.readInt();
              // Pre-sized to the written count; ExperimentalMessage's creator consumes exactly
              // that item's two strings.
              experimentalStartMessages = new ArrayList<>(size);

              for (int index = 0; index < size; index++) {
                experimentalStartMessages.add((ExperimentalMessage) ExperimentalMessage.CREATOR.createFromParcel(in));
              }
            }
            // A null string read here makes the constructor's null check throw.
            String name = in.readString();
            String type = in.readString();
            count =  in.readInt();
            if (count != 0) {
              int size = in.readInt();
              experimentalEndMessages = new ArrayList<>(size);
              for(int index = 0; index < size; index++) {
                experimentalEndMessages.add((ExperimentalMessage) ExperimentalMessage.CREATOR.createFromParcel(in));
              }
            }
            return new ExperimentalData(experimentalStartMessages, name, type, experimentalEndMessages);
        }

        /**
         * Lets Android allocate typed arrays of this class.
         */
        public final Object[] newArray(int size) {
            return new ExperimentalData[size];
        }
    }
}
