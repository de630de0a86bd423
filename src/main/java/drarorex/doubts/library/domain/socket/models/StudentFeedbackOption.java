/*
 * Immutable pairing of rating feedback options with a reason type. The two-argument constructor
 * sets both fields; the masked and no-argument forms only choose which arguments become null. Only
 * the options have a getter, while reasonType is used only by equals, hashCode and toString.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentFeedbackOption {
    /**
     * The JSON key "options" is parsed into a single RatingFeedbackOptions object, not a list.
     */
    @SerializedName("options")
    private final RatingFeedbackOptions ratingFeedbackOptions;
    @SerializedName("reason_type")
    private final String reasonType;

    public final RatingFeedbackOptions getRatingFeedbackOptions() {
        return this.ratingFeedbackOptions;
    }

    public StudentFeedbackOption(RatingFeedbackOptions ratingFeedbackOptions, String reasonType) {
        this.ratingFeedbackOptions = ratingFeedbackOptions;
        this.reasonType = reasonType;
    }

    // Every argument whose bit is set in mask falls back to null.
    public StudentFeedbackOption(RatingFeedbackOptions ratingFeedbackOptions, String reasonType, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls the options and bit 2 nulls the reason type; marker is not read.
        this((mask & 1) != 0 ? (RatingFeedbackOptions) null : ratingFeedbackOptions, (mask & 2) != 0 ? (String) null : reasonType);
    }

    public StudentFeedbackOption() {
        // Mask 3 sets both bits, so both fields start as null.
        this((RatingFeedbackOptions) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof StudentFeedbackOption) {
            StudentFeedbackOption that = (StudentFeedbackOption) other;
            return Intrinsics.areEqual(this.ratingFeedbackOptions, that.ratingFeedbackOptions) && Intrinsics.areEqual((Object) this.reasonType, (Object) that.reasonType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        RatingFeedbackOptions options = this.ratingFeedbackOptions;
        int result = options != null ? options.hashCode() : 0;
        String type = this.reasonType;
        // The options hash is multiplied by 31 and the reason type's hash is added, with 0 for
        // null. For example, null options with type "a" gives 97.
        return result * 31 + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StudentFeedbackOption(ratingFeedbackOptions=" + this.ratingFeedbackOptions + ", reasonType=" + this.reasonType + ")";
    }
}
