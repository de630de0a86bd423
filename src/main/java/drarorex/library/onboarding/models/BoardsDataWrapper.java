/*
 * Carries the board list for one onboarding page together with its PageCopy text, and exposes both
 * through DataWrapper so a page reads its choices, title, CTA labels and multi-select flag in one
 * uniform way. It can be written to a Parcel and rebuilt from one. The two public constructors
 * differ only in whether the single-section footer flag is set or left at false.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BoardsDataWrapper implements Parcelable, DataWrapper<List<Board>> {

    /**
     * Holds the caller's list reference itself, so changes the caller makes to that list show
     * through getArguments.
     */
    private final List<Board> boards;
    private PageCopy pageCopy;
    private boolean isChangeSyllabus;
    private boolean isFooterSingleSection = false;

    public boolean isFooterSingleSection() {
        return isFooterSingleSection;
    }

    /**
     * Leaves isFooterSingleSection at its false default.
     */
    public BoardsDataWrapper(PageCopy pageCopy, List<Board> boards, boolean isChangeSyllabus) {

        this.pageCopy = pageCopy;
        this.boards = boards;
        this.isChangeSyllabus = isChangeSyllabus;
    }
    public BoardsDataWrapper(PageCopy pageCopy, List<Board> boards, boolean isChangeSyllabus,boolean isFooterSingleSection) {

        this.pageCopy = pageCopy;
        this.boards = boards;
        this.isChangeSyllabus = isChangeSyllabus;
        this.isFooterSingleSection = isFooterSingleSection;
    }

    /**
     * Reads in exactly the order writeToParcel writes: boards, pageCopy, then the two flags as
     * ints where 1 means true; changing the order on one side only would misread every later
     * field.
     */
    protected BoardsDataWrapper(Parcel in) {
        boards = in.createTypedArrayList(Board.CREATOR);
        pageCopy = in.readParcelable(PageCopy.class.getClassLoader());
        isChangeSyllabus = in.readInt()==1;
        isFooterSingleSection = in.readInt()==1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(boards);
        dest.writeParcelable(pageCopy, flags);
        dest.writeInt(isChangeSyllabus ? 1: 0);
        dest.writeInt(isFooterSingleSection ? 1: 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isChangeSyllabus() {
        return isChangeSyllabus;
    }

    public static final Creator<BoardsDataWrapper> CREATOR = new Creator<BoardsDataWrapper>() {
        @Override
        public BoardsDataWrapper createFromParcel(Parcel in) {
            return new BoardsDataWrapper(in);
        }

        @Override
        public BoardsDataWrapper[] newArray(int size) {
            return new BoardsDataWrapper[size];
        }
    };

    @Override
    public List<Board> getArguments() {
        return boards;
    }


    /**
     * Each PageCopy-backed getter throws NullPointerException if a constructor was given a null
     * pageCopy.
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

    public String getSubTitle() {
        return pageCopy.getSubTitle();
    }
}
