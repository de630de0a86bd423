/*
 * Pairs a Place with the page copy for a school-location step. Both fields are final and set once
 * in the constructor. Every getter reads pageCopy without a null check, so it must be non-null.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchoolLocationDataWrapper implements Parcelable, DataWrapper<Place> {

    public static final CREATOR CREATOR = new CREATOR();

    private final PageCopy pageCopy;
    private final Place place;

    public Place getArguments() {
        return place;
    }

    public String getTitleQuestion() {
        String title = pageCopy.getTitle();
        return title;
    }

    public String getNextCta() {
        String nextCta = pageCopy.getNextCta();
        return nextCta;
    }

    public String getPrevCta() {
        String prevCta = pageCopy.getPrevCta();
        return prevCta;
    }

    public boolean getIsMultiSelect() {
        Boolean multiSelect = pageCopy.getMultiSelect();
        // Unboxes the page copy's multi-select value, so that value must be set.
        return multiSelect.booleanValue();
    }

    public SchoolLocationDataWrapper(Parcel parcel) {
        // Java evaluates arguments left to right, so pageCopy is read before place, matching the
        // order writeToParcel uses. Swapping either side breaks the round trip.
        this((PageCopy) parcel.readParcelable(PageCopy.class.getClassLoader()), (Place) parcel.readParcelable(Place.class.getClassLoader()));
    }

    public SchoolLocationDataWrapper(PageCopy pageCopy, Place place) {
        this.pageCopy = pageCopy;
        this.place = place;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable((Parcelable) pageCopy, i);
        parcel.writeParcelable((Parcelable) place, i);
    }

    /**
     * Returns the page copy's subtitle as the zero-case text.
     */
    public final String getZeroCaseMessage() {
        String subTitle = pageCopy.getSubTitle();
        return subTitle;
    }

    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Creator<SchoolLocationDataWrapper> {
        public SchoolLocationDataWrapper createFromParcel(Parcel parcel) {
            return new SchoolLocationDataWrapper(parcel);
        }

        public SchoolLocationDataWrapper[] newArray(int size) {
            return new SchoolLocationDataWrapper[size];
        }

        private CREATOR() {
        }
    }
}
