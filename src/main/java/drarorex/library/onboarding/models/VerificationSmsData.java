/*
 * Parcelable result of an SMS verification step. It records whether the phone is a duplicate, a
 * status and message, a numeric verification id, an email, an alternate-paid flag and a callback
 * number. The only constructor reads a Parcel, so fresh instances come from Gson; the parcel pair
 * then moves them between components in a fixed order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerificationSmsData implements Parcelable {

    @SerializedName("duplicate_phone")
    private boolean duplicatePhone;

    @SerializedName("status")
    private String status;

    @SerializedName("verification_id")
    private int verificationId;

    @SerializedName("message")
    private String message;

    @SerializedName("email")
    private String email;

    @SerializedName("is_alternate_paid")
    private boolean isAlternatePaid;

    /**
     * Bound to the JSON key "callback_num"; setPhone lets the client replace it afterwards.
     */
    @SerializedName("callback_num")
    private String phone;

    /**
     * Reads must match writeToParcel field for field: the duplicate flag as a byte, then status,
     * id, message and email, then the paid flag as a byte, then the phone last. Changing the order
     * on one side shifts every later value.
     */
    protected VerificationSmsData(Parcel in) {
        duplicatePhone = in.readByte() != 0;
        status = in.readString();
        verificationId = in.readInt();
        message = in.readString();
        email = in.readString();
        isAlternatePaid = in.readByte() != 0;
        phone = in.readString();
    }

    public boolean isDuplicatePhone() {
        return duplicatePhone;
    }

    public String getStatus() {
        return status;
    }

    public int getVerificationId() {
        return verificationId;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAlternatePaid() {
        return isAlternatePaid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0 bytes; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (duplicatePhone ? 1 : 0));
        dest.writeString(status);
        dest.writeInt(verificationId);
        dest.writeString(message);
        dest.writeString(email);
        dest.writeByte((byte) (isAlternatePaid ? 1 : 0));
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerificationSmsData> CREATOR = new Creator<VerificationSmsData>() {
        @Override
        public VerificationSmsData createFromParcel(Parcel in) {
            return new VerificationSmsData(in);
        }

        @Override
        public VerificationSmsData[] newArray(int size) {
            return new VerificationSmsData[size];
        }
    };
}
