/*
 * Holds one validity option from JSON, a display name, a value and a label, all kept as strings
 * with equality over all three.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Validity {
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("value")
    private String value;
    @SerializedName("label")
    private String label;

    public String getDisplayName() {
        return displayName;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Two options are equal when all three strings match, and two nulls count as a match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Validity)) return false;
        Validity validities = (Validity) o;
        return Intrinsics.areEqual(displayName, validities.displayName) &&
                Intrinsics.areEqual(value, validities.value) &&
                Intrinsics.areEqual(label, validities.label);
    }

    @Override
    public int hashCode() {
        // Null strings add 0, so an option with only value "x" set hashes to 31 times
        // "x".hashCode().
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    /**
     * Labels the output "Validities" rather than the class name.
     */
    public String toString() {
        return "Validities(displayName=" + displayName + ", value=" + value + ", label=" + label + ")";
    }
}
