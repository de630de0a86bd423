/*
 * Parcelable holder that carries mapped syllabus state between Android components: the onboarding
 * data, the user's selections, the display items and the current page response. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order and presence flags, or reading
 * shifts onto the wrong values.
 */
package drarorex.library.domain.interactor.syllabus;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.models.OnboardingData;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.onboarding.models.SelectedValues;

public final class SyllabusDataModel implements Parcelable {

    private OnboardingData onboardingData;
    private SelectedValues selectedValues;
    private List<? extends OnboardingItem> items;
    private PageResponse pageResponse;

    /**
     * Only onboardingData and selectedValues are checked for null; items and pageResponse may be
     * null and cross the parcel as absent.
     */
    public SyllabusDataModel(OnboardingData onboardingData, SelectedValues selectedValues,
            List<? extends OnboardingItem> items, PageResponse pageResponse) {
        Intrinsics.checkParameterIsNotNull(onboardingData, "onboardingData");
        Intrinsics.checkParameterIsNotNull(selectedValues, "selectedValues");
        this.onboardingData = onboardingData;
        this.selectedValues = selectedValues;
        this.items = items;
        this.pageResponse = pageResponse;
    }

    public final OnboardingData getOnboardingData() {
        return onboardingData;
    }

    public final SelectedValues getSelectedValues() {
        return selectedValues;
    }

    public final List<OnboardingItem> getItems() {
        return (List<OnboardingItem>) items;
    }

    public final PageResponse getCurrentPageResponse() {
        return pageResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeParcelable(onboardingData, i);
        // selectedValues is written inline rather than through writeParcelable, so the reader must
        // call SelectedValues.CREATOR directly instead of readParcelable.
        selectedValues.writeToParcel(parcel, 0);
        List<? extends OnboardingItem> list = items;
        if (list != null) {
            // Flag 1 followed by the size lets the reader tell a null list from an empty one; for
            // three items the layout is 1, 3, then three parcelables.
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable((OnboardingItem) iterator.next(), i);
            }
        } else {
            parcel.writeInt(0);
        }
        PageResponse pageResponse = this.pageResponse;
        if (pageResponse != null) {
            parcel.writeInt(1);
            pageResponse.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The class loader passed here is used to resolve the stored parcelable class.
            OnboardingData onboardingData = (OnboardingData) in.readParcelable(SyllabusDataModel.class.getClassLoader());
            SelectedValues selectedValues = (SelectedValues) SelectedValues.CREATOR.createFromParcel(in);
            int hasItems = in.readInt();
            PageResponse pageResponse = null;
            ArrayList list;
            if (hasItems != 0) {
                int size = in.readInt();
                list = new ArrayList(size);
                // Counts the size down to zero, reading one item per pass; a size of zero yields
                // an empty list rather than null.
                while (size != 0) {
                    list.add((OnboardingItem) in.readParcelable(SyllabusDataModel.class.getClassLoader()));
                    size--;
                }
            } else {
                list = null;
            }
            if (in.readInt() != 0) {
                pageResponse = PageResponse.CREATOR.createFromParcel(in);
            }
            return new SyllabusDataModel(onboardingData, selectedValues, list, pageResponse);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SyllabusDataModel[i];
        }
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator();
}
