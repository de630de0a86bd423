/*
 * Wraps a single Place with its PageCopy so a city page can be driven through DataWrapper, whose
 * getArguments returns that Place. Parcelling writes place, pageCopy and then the footer flag as
 * an int, and the Parcel constructor reads them back in the same order. The two public
 * constructors differ only in whether the single-section footer flag is set. getZeroCaseMessage
 * returns the PageCopy subtitle.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CityDataWrapper implements Parcelable, DataWrapper<Place> {

    private Place place;
    private PageCopy pageCopy;
    private boolean isFooterSingleSection = false;

    protected CityDataWrapper(Parcel in) {
        place = in.readParcelable(Place.class.getClassLoader());
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        // Only 1 reads as true; any other int reads as false.
        isFooterSingleSection = in.readInt()==1;
    }

    public static final Creator<CityDataWrapper> CREATOR = new Creator<CityDataWrapper>() {
        @Override
        public CityDataWrapper createFromParcel(Parcel in) {
            return new CityDataWrapper(in);
        }

        @Override
        public CityDataWrapper[] newArray(int size) {
            return new CityDataWrapper[size];
        }
    };

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    /**
     * Leaves isFooterSingleSection at its false default.
     */
    public CityDataWrapper(PageCopy pageCopy, Place place){
        this.place = place;
        this.pageCopy = pageCopy;
    }
    public CityDataWrapper(PageCopy pageCopy, Place place,boolean isFooterSingleSection){
        this.place = place;
        this.pageCopy = pageCopy;
        this.isFooterSingleSection = isFooterSingleSection;
    }

    @Override
    public Place getArguments() {
        return place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(place, flags);
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isFooterSingleSection ? 1: 0);
    }

    /**
     * The getters that read pageCopy throw NullPointerException if it was null.
     */
    @Override
    public String getTitleQuestion() {
        return pageCopy.getTitle();
    }

    @Override
    public String getNextCta() {
        return pageCopy.getNextCta();
    }

    @Override
    public String getPrevCta() {
        return pageCopy.getPrevCta();
    }

    @Override
    public boolean getIsMultiSelect() {
        return pageCopy.getMultiSelect();
    }

    /**
     * Returns the same subtitle text that the other wrappers expose through getSubTitle.
     */
    public String getZeroCaseMessage() {
        return pageCopy.getSubTitle();
    }
}
