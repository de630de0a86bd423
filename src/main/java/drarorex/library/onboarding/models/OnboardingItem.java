/*
 * Holds one key, label and value triple, with the key marked as a page key from Page, and moves it
 * through a Parcel. Label and value can be changed after construction, but key cannot.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingItem implements Parcelable {

    public static final Parcelable.Creator<OnboardingItem> CREATOR = new Parcelable.Creator<OnboardingItem>() {
        @Override
        public OnboardingItem createFromParcel(Parcel source) {
            return new OnboardingItem(source);
        }

        @Override
        public OnboardingItem[] newArray(int size) {
            return new OnboardingItem[size];
        }
    };
    private String label;
    private String value;
    private String key;

    public OnboardingItem(@Page.StringValue String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    /**
     * Reads label, value, then key, which is not the constructor's key-first order, to match
     * writeToParcel.
     */
    protected OnboardingItem(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.key = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.key);
    }

}
