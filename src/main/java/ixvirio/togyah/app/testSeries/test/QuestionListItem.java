/*
 * Carries one question's card state between screens as a Parcelable. The setters fill it,
 * writeToParcel flattens it into three strings and then three flag bytes, and CREATOR rebuilds it
 * by reading the same fields in the same order. The answered and skipped flags are read back only
 * through the band checks, which decide the card's colour.
 */
package ixvirio.togyah.app.testSeries.test;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question's card in the question list: its place in the paper (1-based, across sections), its
 * number within its section (the card's label) and how far the student got with it.
 */
public class QuestionListItem implements Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; a field added or moved in one place has to
     * move in the other, or every later value lands in the wrong field.
     */
    public static final Creator<QuestionListItem> CREATOR = new Creator<QuestionListItem>() {
        @Override
        public QuestionListItem createFromParcel(Parcel in) {
            QuestionListItem item = new QuestionListItem();
            item.position = in.readString();
            item.questionId = in.readString();
            item.sectionPosition = in.readString();
            // Only a byte of 1 reads as true, and writeToParcel only ever writes 0 or 1.
            item.answered = in.readByte() == 1;
            item.skipped = in.readByte() == 1;
            item.markedForReview = in.readByte() == 1;
            return item;
        }

        @Override
        public QuestionListItem[] newArray(int size) {
            return new QuestionListItem[size];
        }
    };

    private String position;
    private String questionId;
    private String sectionPosition;
    private boolean answered;
    private boolean skipped;
    private boolean markedForReview;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSectionPosition() {
        return sectionPosition;
    }

    public void setSectionPosition(String sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean isMarkedForReview() {
        return markedForReview;
    }

    public void setMarkedForReview(boolean markedForReview) {
        this.markedForReview = markedForReview;
    }

    /** A question that was seen gets a band: green when answered, blue when skipped. */
    public boolean hasColorBand() {
        return answered || skipped;
    }

    /**
     * Answered wins over skipped: with both flags set, the card has a band but not a blue one, so
     * it shows green.
     */
    public boolean isBlueBand() {
        return skipped && !answered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
        dest.writeString(questionId);
        dest.writeString(sectionPosition);
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeByte((byte) (skipped ? 1 : 0));
        dest.writeByte((byte) (markedForReview ? 1 : 0));
    }
}
