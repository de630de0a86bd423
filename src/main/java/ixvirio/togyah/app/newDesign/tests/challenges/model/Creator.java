package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A person on a challenge: its creator, top scorer, an inviter or an invitee. */
public class Creator implements Parcelable {
    public static final Parcelable.Creator<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator> CREATOR
            = new Parcelable.Creator<ixvirio.togyah.app.newDesign.tests.challenges.model.Creator>() {
        @Override
        public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator createFromParcel(Parcel in) {
            return new ixvirio.togyah.app.newDesign.tests.challenges.model.Creator(in);
        }

        @Override
        public ixvirio.togyah.app.newDesign.tests.challenges.model.Creator[] newArray(int size) {
            return new ixvirio.togyah.app.newDesign.tests.challenges.model.Creator[size];
        }
    };

    @SerializedName("name")
    private String name;

    protected Creator(Parcel in) {
        name = in.readString();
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
        dest.writeString(name);
    }
}
