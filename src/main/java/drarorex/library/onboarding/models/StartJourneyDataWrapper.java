/*
 * Carries the data for one onboarding question screen: its list of OnboardingItem options,
 * PageCopy text and display flags. Through DataWrapper, screens read the items along with the
 * title, button labels and multi-select mode taken from pageCopy. It is Parcelable, but
 * finishOnboardingData is not written to the parcel, so a copy restored from one has it null.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StartJourneyDataWrapper implements Parcelable, DataWrapper<List<OnboardingItem>> {
    private PageCopy pageCopy;
    private List<OnboardingItem> onboardingItems;
    private FinishOnboardingData finishOnboardingData;
    private boolean isViewingChangeSyllabus;

    /**
     * Reads in the same order writeToParcel writes: the items, the syllabus byte, pageCopy, then
     * the footer int.
     */
    protected StartJourneyDataWrapper(Parcel in) {
        onboardingItems = in.createTypedArrayList(OnboardingItem.CREATOR);
        isViewingChangeSyllabus = in.readByte() != 0;
        pageCopy = (PageCopy) in.readParcelable(PageCopy.class.getClassLoader());
        isFooterSingleSection = in.readInt() == 1;
    }

    public static final Creator<StartJourneyDataWrapper> CREATOR = new Creator<StartJourneyDataWrapper>() {
        @Override
        public StartJourneyDataWrapper createFromParcel(Parcel in) {
            return new StartJourneyDataWrapper(in);
        }

        @Override
        public StartJourneyDataWrapper[] newArray(int size) {
            return new StartJourneyDataWrapper[size];
        }
    };

    /**
     * Leaves isFooterSingleSection at its initializer value, false.
     */
    public StartJourneyDataWrapper(PageCopy pageCopy, List<OnboardingItem> onboardingItems, boolean isViewingChangeSyllabus, FinishOnboardingData finishOnboardingData) {
        this.onboardingItems = onboardingItems;
        this.isViewingChangeSyllabus = isViewingChangeSyllabus;
        this.pageCopy = pageCopy;
        this.finishOnboardingData = finishOnboardingData;
    }

    /**
     * Its initializer runs before every constructor body, even though it is declared below them,
     * so the parcel constructor and the five-argument constructor can overwrite it.
     */
    private boolean isFooterSingleSection = false;

    public StartJourneyDataWrapper(PageCopy pageCopy, List<OnboardingItem> onboardingItems, boolean isViewingChangeSyllabus, FinishOnboardingData finishOnboardingData, boolean isFooterSingleSection) {
        this.onboardingItems = onboardingItems;
        this.isViewingChangeSyllabus = isViewingChangeSyllabus;
        this.pageCopy = pageCopy;
        this.finishOnboardingData = finishOnboardingData;
        this.isFooterSingleSection = isFooterSingleSection;
    }

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(onboardingItems);
        dest.writeByte((byte) (isViewingChangeSyllabus ? 1 : 0));
        // readParcelable needs PageCopy's class loader to find the matching CREATOR when reading
        // this back.
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isFooterSingleSection ? 1 : 0);
    }

    @Override
    public List<OnboardingItem> getArguments() {
        return onboardingItems;
    }

    @Override
    public String getTitleQuestion() {
        // The four DataWrapper getters delegate to pageCopy, so they need a non-null PageCopy.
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

    public FinishOnboardingData getFinishOnboardingData() {
        return finishOnboardingData;
    }

    public boolean isViewingChangeSyllabus() {
        return isViewingChangeSyllabus;
    }
}
