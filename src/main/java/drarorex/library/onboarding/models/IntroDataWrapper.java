/*
 * Supplies the DataWrapper for an introductory page that has only a title and a continue label,
 * with no back label, no multi-select and no arguments. Both strings are written to and read from
 * a Parcel in a fixed order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IntroDataWrapper implements Parcelable, DataWrapper {
    private String title;
    private String continueCta;

    public IntroDataWrapper(String title, String continueCta) {
        this.title = title;
        this.continueCta = continueCta;
    }

    /**
     * Reads title before continueCta, matching the write order in writeToParcel; swapping either
     * side exchanges the two texts.
     */
    protected IntroDataWrapper(Parcel in) {
        title = in.readString();
        continueCta = in.readString();
    }

    @Override
    public String getTitleQuestion() {
        return title;
    }

    /**
     * Returns null, so whoever renders the back label gets no text for this page.
     */
    @Override
    public String getPrevCta() {
        return null;
    }

    @Override
    public String getNextCta() {
        return continueCta;
    }

    @Override
    public boolean getIsMultiSelect() {
        return false;
    }

    /**
     * Carries no arguments, unlike KlassesDataWrapper, which returns its class list; DataWrapper
     * is implemented as a raw type here, so the return type is Object.
     */
    @Override
    public Object getArguments() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(continueCta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntroDataWrapper> CREATOR = new Creator<IntroDataWrapper>() {
        @Override
        public IntroDataWrapper createFromParcel(Parcel in) {
            return new IntroDataWrapper(in);
        }

        @Override
        public IntroDataWrapper[] newArray(int size) {
            return new IntroDataWrapper[size];
        }
    };
}
