/*
 * Wraps the exam list for an onboarding page with its PageCopy text, a recommended-exams count and
 * two flags, and exposes them through DataWrapper so a page reads its choices, title, CTA labels
 * and multi-select flag uniformly. Instances come from either public constructor, the second of
 * which also sets the single-section footer flag, or from a Parcel. The Parcel layout is exams,
 * count, pageCopy, then the two flags as ints.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamsDataWrapper implements Parcelable, DataWrapper<List<Exam>> {

    /**
     * Holds the caller's list reference, so a setSelected call on an Exam reached through
     * getArguments is seen by every holder of that list.
     */
    private List<Exam> exams;
    private PageCopy pageCopy;
    /**
     * Stored unchanged and never checked against the list size, e.g. a count of 3 with 2 exams
     * stays 3.
     */
    private int recommendedExamsCount;
    private boolean isChangeSyllabus;
    private boolean isFooterSingleSection = false;

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    /**
     * Reads in the exact order writeToParcel writes, and createTypedArrayList rebuilds each Exam
     * through Exam.CREATOR.
     */
    protected ExamsDataWrapper(Parcel in) {
        exams = in.createTypedArrayList(Exam.CREATOR);
        recommendedExamsCount = in.readInt();
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        isChangeSyllabus = in.readInt()==1;
        isFooterSingleSection = in.readInt()==1;

    }

    public static final Creator<ExamsDataWrapper> CREATOR = new Creator<ExamsDataWrapper>() {
        @Override
        public ExamsDataWrapper createFromParcel(Parcel in) {
            return new ExamsDataWrapper(in);
        }

        @Override
        public ExamsDataWrapper[] newArray(int size) {
            return new ExamsDataWrapper[size];
        }
    };

    /**
     * Leaves the footer flag false.
     */
    public ExamsDataWrapper(PageCopy pageCopy, List<Exam> exams, int recommendedExamsCount, boolean isChangeSyllabus) {
        this.pageCopy = pageCopy;
        this.exams = exams;
        this.recommendedExamsCount = recommendedExamsCount;
        this.isChangeSyllabus = isChangeSyllabus;
    }
    public ExamsDataWrapper(PageCopy pageCopy, List<Exam> exams, int recommendedExamsCount, boolean isChangeSyllabus,boolean isFooterSingleSection) {
        this.pageCopy = pageCopy;
        this.exams = exams;
        this.recommendedExamsCount = recommendedExamsCount;
        this.isChangeSyllabus = isChangeSyllabus;
        this.isFooterSingleSection = isFooterSingleSection;
    }

    @Override
    public List<Exam> getArguments() {
        return exams;
    }

    public int getRecommendedExamsCount() {
        return recommendedExamsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(exams);
        dest.writeInt(recommendedExamsCount);
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isChangeSyllabus ? 1: 0);
        dest.writeInt(isFooterSingleSection ? 1: 0);
    }

    public boolean isChangeSyllabus() {
        return isChangeSyllabus;
    }

    /**
     * Each text getter forwards to pageCopy and throws NullPointerException when it is null.
     */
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
    public String getTitleQuestion() {
        return pageCopy.getTitle();
    }

    public String getSubTitle() {
        return pageCopy.getSubTitle();
    }
}
