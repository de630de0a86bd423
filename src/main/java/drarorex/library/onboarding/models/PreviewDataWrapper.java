/*
 * Carries the onboarding items for a preview step, the page copy that supplies its title,
 * call-to-action labels and multi-select flag, and two display flags. The DataWrapper getters read
 * straight from pageCopy, so it must be non-null before any of them is called. Parceling writes
 * the items, viewingSyllabus, pageCopy and the footer flag in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PreviewDataWrapper implements Parcelable, DataWrapper<List<OnboardingItem>> {
  private PageCopy pageCopy;
  private List<OnboardingItem> onboardingItems;
  private boolean viewingSyllabus;
  /**
   * Stays false when the three-argument constructor is used.
   */
  private boolean isFooterSingleSection = false;

  protected PreviewDataWrapper(Parcel in) {
    onboardingItems = in.createTypedArrayList(OnboardingItem.CREATOR);
    viewingSyllabus = (in.readInt() == 1);
    pageCopy = in.readParcelable(
        PageCopy.class.getClassLoader());
    isFooterSingleSection = (in.readInt() == 1);
  }

  public PreviewDataWrapper(PageCopy pageCopy, List<OnboardingItem> onboardingItems,
      boolean viewingSyllabus) {
    this.pageCopy = pageCopy;
    this.onboardingItems = onboardingItems;
    this.viewingSyllabus = viewingSyllabus;
  }

  public PreviewDataWrapper(PageCopy pageCopy, List<OnboardingItem> onboardingItems,
      boolean viewingSyllabus, boolean isFooterSingleSection) {
    this.pageCopy = pageCopy;
    this.onboardingItems = onboardingItems;
    this.viewingSyllabus = viewingSyllabus;
    this.isFooterSingleSection = isFooterSingleSection;
  }

  public boolean isFooterSingleSection() {
    return isFooterSingleSection;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(onboardingItems);
    // Booleans travel as ints, and on reading only 1 counts as true.
    dest.writeInt(viewingSyllabus ? 1 : 0);
    dest.writeParcelable(pageCopy, flags);
    dest.writeInt(isFooterSingleSection ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public List<OnboardingItem> getArguments() {
    return onboardingItems;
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

  /**
   * Unboxes the page copy's multi-select value, so that value must be set too.
   */
  @Override
  public boolean getIsMultiSelect() {
    return pageCopy.getMultiSelect();
  }

  public boolean isViewingSyllabus() {
    return viewingSyllabus;
  }

  public static final Creator<PreviewDataWrapper> CREATOR = new Creator<PreviewDataWrapper>() {
    @Override
    public PreviewDataWrapper createFromParcel(Parcel in) {
      return new PreviewDataWrapper(in);
    }

    @Override
    public PreviewDataWrapper[] newArray(int size) {
      return new PreviewDataWrapper[size];
    }
  };
}
