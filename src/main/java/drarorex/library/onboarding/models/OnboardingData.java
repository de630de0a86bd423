/*
 * Bundles the option lists, page flows, page titles and state pairs for onboarding into one
 * Parcelable snapshot. The constructor keeps the lists and the array it is given as references,
 * without copying them. writeToParcel and the parcel constructor share one fixed field order, and
 * that order differs from the constructor's argument order: purposes come before pageFlows, and
 * recommendedExamsCount sits between pageFlows and titles. isFooterSingleSection derives a flag
 * from the experiment code.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnboardingData implements Parcelable {

    public static final Parcelable.Creator<OnboardingData> CREATOR = new Parcelable.Creator<OnboardingData>() {
        @Override
        public OnboardingData createFromParcel(Parcel source) {
            return new OnboardingData(source);
        }

        @Override
        public OnboardingData[] newArray(int size) {
            return new OnboardingData[size];
        }
    };
    private final List<Klass> klasses;
    private final List<Exam> exams;
    private final List<Stream> streams;
    private final List<Board> boards;
    private final List<Purpose> purposes;
    private List<PageFlow> pageFlows;
    private List<PageCopy> titles;
    private int recommendedExamsCount;
    /**
     * C-style array declaration; it is parceled with writeTypedArray and createTypedArray, not as
     * a list.
     */
    private Value states[];
    private String onboardingExperimentCode;

    /**
     * The argument order is not the parcel order: titles come before recommendedExamsCount here,
     * and purposes come after it.
     */
    public OnboardingData(List<Klass> klasses, List<Exam> exams, List<Stream> streams, List<Board> boards, List<PageFlow> pageFlows, List<PageCopy> titles,
                          int recommendedExamsCount, List<Purpose> purposes, Value[] states, String onboardingExperimentCode) {
        this.klasses = klasses;
        this.exams = exams;
        this.streams = streams;
        this.boards = boards;
        this.pageFlows = pageFlows;
        this.titles = titles;
        this.purposes = purposes;
        this.recommendedExamsCount = recommendedExamsCount;
        this.states = states;
        this.onboardingExperimentCode = onboardingExperimentCode;
    }

    protected OnboardingData(Parcel in) {
        this.klasses = in.createTypedArrayList(Klass.CREATOR);
        this.exams = in.createTypedArrayList(Exam.CREATOR);
        this.streams = in.createTypedArrayList(Stream.CREATOR);
        this.boards = in.createTypedArrayList(Board.CREATOR);
        this.purposes = in.createTypedArrayList(Purpose.CREATOR);
        this.pageFlows = in.createTypedArrayList(PageFlow.CREATOR);
        // Read between pageFlows and titles to match writeToParcel; moving any read shifts every
        // later one and corrupts the result.
        this.recommendedExamsCount = in.readInt();
        this.titles = in.createTypedArrayList(PageCopy.CREATOR);
        this.states = in.createTypedArray(Value.CREATOR);
        this.onboardingExperimentCode = in.readString();
    }

    public boolean isFooterSingleSection() {
        // Case-insensitive, so "Single-Click-Onboarding" also gives true; a null code gives false
        // because the literal is the receiver.
        return "single-click-onboarding".equalsIgnoreCase(onboardingExperimentCode);
    }

    public String getOnboardingExperimentCode() {
        return onboardingExperimentCode;
    }

    public List<Klass> getKlasses() {
        return klasses;
    }

    public Value[] getStates() {
        return states;
    }

    public List<Exam> getExams() {
        return exams;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public List<Board> getBoards() {
        return boards;
    }

    public List<PageFlow> getPageFlows() {
        return pageFlows;
    }

    public List<PageCopy> getTitles() { return titles; }

    public int getRecommendedExamsCount() {
        return recommendedExamsCount;
    }

    public List<Purpose> getPurpose() {
        return purposes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.klasses);
        dest.writeTypedList(this.exams);
        dest.writeTypedList(this.streams);
        dest.writeTypedList(this.boards);
        dest.writeTypedList(this.purposes);
        dest.writeTypedList(this.pageFlows);
        dest.writeInt(this.recommendedExamsCount);
        dest.writeTypedList(this.titles);
        // flags is passed on to each Value's writeToParcel; the parcel constructor reads the array
        // back with Value.CREATOR.
        dest.writeTypedArray(this.states, flags);
        dest.writeString(onboardingExperimentCode);
    }
}
