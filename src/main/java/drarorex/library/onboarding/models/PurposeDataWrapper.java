/*
 * Wraps the Purpose options for one onboarding step with their page copy and two flags. It answers
 * the DataWrapper questions from the page copy without failing when the copy is absent. The
 * defaults differ by getter: the previous label becomes "", multi-select becomes false, and the
 * title and next label become null. The no-argument constructor leaves every field at its default.
 * Parceling writes purposes, page copy, then the two flags as bytes, in the order the Parcel
 * constructor reads them.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PurposeDataWrapper implements Parcelable, DataWrapper<List<? extends Purpose>> {
  public static final CREATOR CREATOR = new CREATOR();

  private List<Purpose> purposes;
  private PageCopy pageCopy;
  private boolean isChangeSyllabus;
  private boolean isFooterSingleSection = false;


  public PurposeDataWrapper() {

  }

  /**
   * Returns "" both when pageCopy is null and when it has no previous label.
   */
  public String getPrevCta() {
    PageCopy pageCopy = this.pageCopy;
    Object prevCta;
    if (pageCopy != null) {
      prevCta = pageCopy.getPrevCta();
      if (prevCta != null) {
        return (String) prevCta;
      }
    }

    prevCta = "";
    return (String) prevCta;
  }

  /**
   * A null pageCopy or a null flag gives false. Only a non-null true gives true.
   */
  public boolean getIsMultiSelect() {
    PageCopy pageCopy = this.pageCopy;
    boolean isMultiSelect;
    if (pageCopy != null) {
      Boolean multiSelect = pageCopy.getMultiSelect();
      if (multiSelect != null) {
        isMultiSelect = multiSelect.booleanValue();
        return isMultiSelect;
      }
    }

    isMultiSelect = false;
    return isMultiSelect;
  }

  /**
   * Returns the stored list itself. It is null when the object was built with the no-argument
   * constructor.
   */
  public List<Purpose> getArguments() {
    return purposes;
  }

  public String getTitleQuestion() {
    PageCopy pageCopy = this.pageCopy;
    String title = pageCopy != null ? pageCopy.getTitle() : null;
    return title;
  }

  public String getNextCta() {
    PageCopy pageCopy = this.pageCopy;
    String nextCta = pageCopy != null ? pageCopy.getNextCta() : null;
    return nextCta;
  }

  public final PageCopy getPageCopy() {
    return pageCopy;
  }

  public final void setPageCopy(PageCopy pageCopy) {
    this.pageCopy = pageCopy;
  }

  public final boolean isChangeSyllabus() {
    return isChangeSyllabus;
  }

  public final void setChangeSyllabus(boolean isChangeSyllabus) {
    this.isChangeSyllabus = isChangeSyllabus;
  }

  public final boolean isFooterSingleSection() {
    return isFooterSingleSection;
  }

  public final void setFooterSingleSection(boolean isFooterSingleSection) {
    this.isFooterSingleSection = isFooterSingleSection;
  }

  public PurposeDataWrapper(PageCopy pageCopy, List<Purpose> purpose, boolean isChangeSyllabus) {
    this();
    this.pageCopy = pageCopy;
    this.purposes = purpose;
    this.isChangeSyllabus = isChangeSyllabus;
  }

  public PurposeDataWrapper(PageCopy pageCopy, List<Purpose> purpose,
      boolean isChangeSyllabus, boolean isFooterSingleSection) {
    this();
    this.pageCopy = pageCopy;
    this.purposes = purpose;
    this.isChangeSyllabus = isChangeSyllabus;
    this.isFooterSingleSection = isFooterSingleSection;
  }


  public PurposeDataWrapper(Parcel parcel) {
    this();
    // A null list written by writeTypedList comes back as null here, not as an empty list.
    this.purposes = parcel.createTypedArrayList((Creator) Purpose.CREATOR);
    Object copy = parcel.readParcelable(PageCopy.class.getClassLoader());
    this.pageCopy = (PageCopy) copy;
    this.isChangeSyllabus = (int) parcel.readByte() != 0 ? true : false;
    this.isFooterSingleSection = parcel.readByte() != 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeTypedList(this.purposes);
    parcel.writeParcelable((Parcelable) this.pageCopy, i);
    parcel.writeByte((byte)(this.isChangeSyllabus ? 1 : 0));
    parcel.writeByte((byte)(this.isFooterSingleSection ? 1 : 0));
  }

  public int describeContents() {
    return 0;
  }

  public static final class CREATOR implements Parcelable.Creator<PurposeDataWrapper> {
    public PurposeDataWrapper createFromParcel(Parcel parcel) {
      return new PurposeDataWrapper(parcel);
    }

    public PurposeDataWrapper[] newArray(int size) {
      return new PurposeDataWrapper[size];
    }

    private CREATOR() {
    }
  }
}
