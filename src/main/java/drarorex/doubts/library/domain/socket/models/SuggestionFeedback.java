/*
 * Feedback entry for one suggestion: description, id, reasons and title, all filled by Gson. Only
 * the reasons list has a getter. Equality, hashing and the text form use all four fields.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuggestionFeedback {
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private Integer suggestionId;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here, and callers get that same mutable
     * list back from getReasons.
     */
    @SerializedName("reasons")
    private ArrayList<Reason> reasons;

    @SerializedName("title")
    private String title;

    public final ArrayList<Reason> getReasons() {
        return this.reasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SuggestionFeedback) {
            SuggestionFeedback that = (SuggestionFeedback) other;
            return Intrinsics.areEqual((Object) this.description, (Object) that.description) && Intrinsics.areEqual(this.suggestionId, that.suggestionId) && Intrinsics.areEqual(this.reasons, that.reasons) && Intrinsics.areEqual((Object) this.title, (Object) that.title);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.description;
        // The description is multiplied by 31 three times in total, and each later field is added
        // before its own multiply. For example, if every field is null except title "a", the
        // result is 97.
        int result = (text != null ? text.hashCode() : 0) * 31;
        Integer id = this.suggestionId;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        ArrayList list = this.reasons;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        text = this.title;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        // suggestionId is printed under "id", the same name as its JSON key.
        return "SuggestionFeedback(description=" + this.description + ", id=" + this.suggestionId + ", reasons=" + this.reasons + ", title=" + this.title + ")";
    }
}
