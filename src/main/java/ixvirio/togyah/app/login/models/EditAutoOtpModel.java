package ixvirio.togyah.app.login.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The phone number being verified and the id of the verification SMS sent for it, handed from the
 * OTP request to the auto and manual OTP screens.
 */
public class EditAutoOtpModel implements Parcelable {
    public static final Creator<EditAutoOtpModel> CREATOR = new Creator<EditAutoOtpModel>() {
        @Override
        public EditAutoOtpModel createFromParcel(Parcel in) {
            return new EditAutoOtpModel(in.readInt(), in.readString());
        }

        @Override
        public EditAutoOtpModel[] newArray(int size) {
            return new EditAutoOtpModel[size];
        }
    };

    private final int verificationId;
    private final String phone;

    public EditAutoOtpModel(int verificationId, String phone) {
        this.verificationId = verificationId;
        this.phone = phone;
    }

    public int getVerificationId() {
        return verificationId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(verificationId);
        dest.writeString(phone);
    }
}
