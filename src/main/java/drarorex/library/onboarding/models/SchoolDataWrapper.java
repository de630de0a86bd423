/*
 * Holds the Place being edited on a school step, its page copy and an array of state values. It
 * answers the DataWrapper questions and a zero-case message by reading pageCopy directly, so
 * pageCopy must be non-null. Parceling writes place, page copy, the state array and the footer
 * flag, in the order the Parcel constructor reads them.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolDataWrapper implements Parcelable, DataWrapper<Place> {
  private Value[] states;
  private PageCopy pageCopy;
  private Place place;
  private boolean isFooterSingleSection = false;


  protected SchoolDataWrapper(Parcel in) {
    place = in.readParcelable(Place.class.getClassLoader());
    pageCopy = in.readParcelable(
      PageCopy.class.getClassLoader());
    // A null array written by writeTypedArray is read back as null.
    states = in.createTypedArray(Value.CREATOR);
    // writeToParcel writes 1 or 0, and only 1 counts as true.
    isFooterSingleSection = (in.readInt()==1);
  }

  /**
   * isFooterSingleSection stays false with this constructor.
   */
  public SchoolDataWrapper(PageCopy pageCopy, Place place, Value[] states) {
    this.place = place;
    this.pageCopy = pageCopy;
    this.states = states;
  }

  public SchoolDataWrapper(PageCopy pageCopy, Place place, Value[] states, boolean isFooterSingleSection) {
    this.place = place;
    this.pageCopy = pageCopy;
    this.states = states;
    this.isFooterSingleSection = isFooterSingleSection;
  }

  public boolean isFooterSingleSection() {
    return isFooterSingleSection;
  }

  @Override
  public Place getArguments() {
    return place;
  }

  public Value[] getStates() {
    return states;
  }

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
   * The zero-case text is the page copy's subtitle.
   */
  public String getZeroCaseMessage() {
    return pageCopy.getSubTitle();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(place, flags);
    dest.writeParcelable(pageCopy, flags);
    dest.writeTypedArray(states, flags);
    dest.writeInt(isFooterSingleSection ? 1 : 0);
  }

  public static final Creator<SchoolDataWrapper> CREATOR = new Creator<SchoolDataWrapper>() {
    @Override
    public SchoolDataWrapper createFromParcel(Parcel in) {
      return new SchoolDataWrapper(in);
    }

    @Override
    public SchoolDataWrapper[] newArray(int size) {
      return new SchoolDataWrapper[size];
    }
  };
}
