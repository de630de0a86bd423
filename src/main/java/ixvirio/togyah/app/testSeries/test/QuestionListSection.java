/*
 * Carries a section's title and its question cards across a parcel, writing the title and then the
 * list, and reading them back in that order.
 */
package ixvirio.togyah.app.testSeries.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A section of the test paper in the question list: its title and its questions' cards. */
public class QuestionListSection implements Parcelable {
    public static final Creator<QuestionListSection> CREATOR = new Creator<QuestionListSection>() {
        @Override
        public QuestionListSection createFromParcel(Parcel in) {
            QuestionListSection section = new QuestionListSection();
            section.title = in.readString();
            // Uses the item's CREATOR to rebuild each card that writeTypedList wrote; a null list
            // written there comes back null, not empty.
            section.items = in.createTypedArrayList(QuestionListItem.CREATOR);
            return section;
        }

        @Override
        public QuestionListSection[] newArray(int size) {
            return new QuestionListSection[size];
        }
    };

    private String title;
    private List<QuestionListItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionListItem> getItems() {
        return items;
    }

    public void setItems(List<QuestionListItem> items) {
        // Keeps the list as given, so later changes to it show in this section.
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
