/*
 * Feeds a class-selection page. It implements DataWrapper over a list of Klass: title, subtitle,
 * button labels and the multi-select flag are forwarded to a PageCopy, and the list is returned as
 * the page arguments. Two flags travel alongside, one for a syllabus change and one for a
 * single-section footer, and the whole object is written to and read from a Parcel.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class KlassesDataWrapper implements Parcelable, DataWrapper<List<Klass>> {

    private PageCopy pageCopy;
    private boolean isChangeSyllabus;
    private List<Klass> klasses;
    private boolean isFooterSingleSection = false;

    /**
     * Reads in writeToParcel's order: class list, page copy, then the two flags as ints, where
     * only 1 counts as true. The list is created first because readTypedList fills an existing
     * list.
     */
    protected KlassesDataWrapper(Parcel in) {
        klasses = new ArrayList<>();
        in.readTypedList(klasses, Klass.CREATOR);
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        isChangeSyllabus = in.readInt() == 1;
        isFooterSingleSection = in.readInt() == 1;
    }

    /**
     * Leaves isFooterSingleSection at its false default; use the four-argument constructor to set
     * it.
     */
    public KlassesDataWrapper(PageCopy pageCopy, List<Klass> klasses, boolean isChangeSyllabus) {
        this.pageCopy = pageCopy;
        this.klasses = klasses;
        this.isChangeSyllabus = isChangeSyllabus;
    }

    public KlassesDataWrapper(PageCopy pageCopy, List<Klass> klasses, boolean isChangeSyllabus,
                              boolean isFooterSingleSection) {
        this.pageCopy = pageCopy;
        this.klasses = klasses;
        this.isChangeSyllabus = isChangeSyllabus;
        this.isFooterSingleSection = isFooterSingleSection;

    }

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    public static final Creator<KlassesDataWrapper> CREATOR = new Creator<KlassesDataWrapper>() {
        @Override
        public KlassesDataWrapper createFromParcel(Parcel in) {
            return new KlassesDataWrapper(in);
        }

        @Override
        public KlassesDataWrapper[] newArray(int size) {
            return new KlassesDataWrapper[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(klasses);
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isChangeSyllabus ? 1 : 0);
        dest.writeInt(isFooterSingleSection ? 1 : 0);
    }

    public boolean isChangeSyllabus() {
        return isChangeSyllabus;
    }

    @Override
    public List<Klass> getArguments() {
        return klasses;
    }

    /**
     * Each page-text getter calls a method on pageCopy, so pageCopy must be non-null before any of
     * them runs.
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

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubTitle(){
        return pageCopy.getSubTitle();
    }
}
