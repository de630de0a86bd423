/*
 * Holds a doubt count, a status, display texts and two flags that Gson reads from JSON, and moves
 * all five through an Android Parcel in one fixed order. Missing keys leave status empty, both
 * flags false and the doubt count 0. doubtsCount is the only field with a setter.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subscription info sent by the backend.
 */
public final class SubscriptionInfo implements Parcelable {
    public SubscriptionInfo() {
    }

    @SerializedName("n_doubts")
    private int doubtsCount;

    @SerializedName("status")
    private String status = "";

    @SerializedName("display_text")
    private SubscriptionDisplayContent displayText;

    @SerializedName("can_extend")
    private Boolean canExtend = false;

    /**
     * Initialized from canExtend, which is already false at this point, so both flags start as
     * false.
     */
    @SerializedName("can_upgrade")
    private Boolean canUpgrade = canExtend;

    public final int getDoubtsCount() {
        return this.doubtsCount;
    }

    public final void setDoubtsCount(int i) {
        this.doubtsCount = i;
    }

    public final SubscriptionDisplayContent getDisplayText() {
        return this.displayText;
    }

    public final Boolean getCanExtend() {
        return this.canExtend;
    }

    public final Boolean getCanUpgrade() {
        return this.canUpgrade;
    }

    public SubscriptionInfo(Parcel parcel) {
        this();
        this.doubtsCount = parcel.readInt();
        this.status = parcel.readString();
        this.displayText = (SubscriptionDisplayContent) parcel.readParcelable(SubscriptionDisplayContent.class.getClassLoader());
        // readValue returns whatever type was recorded, and any value that is not a Boolean, null
        // included, becomes null here rather than failing the cast.
        Object canExtendValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.canExtend = (Boolean) ((canExtendValue instanceof Boolean) ? canExtendValue : null);
        Object canUpgradeValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.canUpgrade = (Boolean) ((canUpgradeValue instanceof Boolean) ? canUpgradeValue : null);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.doubtsCount);
        parcel.writeString(this.status);
        // displayText is written as a nested Parcelable and can be null.
        parcel.writeParcelable((Parcelable) this.displayText, flags);
        parcel.writeValue(this.canExtend);
        parcel.writeValue(this.canUpgrade);
    }

    public int describeContents() {
        return 0;
    }

    public static final class SubscriptionInfoCreator implements Creator {
        private SubscriptionInfoCreator() {
        }

        public SubscriptionInfoCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public SubscriptionInfo createFromParcel(Parcel parcel) {
            return new SubscriptionInfo(parcel);
        }

        @Override
        public SubscriptionInfo[] newArray(int i) {
            return new SubscriptionInfo[i];
        }
    }

    /**
     * The single Creator instance, which Android looks up by the field name CREATOR.
     */
    public static final SubscriptionInfoCreator CREATOR = new SubscriptionInfoCreator((DefaultConstructorMarker) null);

}
