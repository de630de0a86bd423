/*
 * Holds one selectable upgrade option built in code rather than by Gson: a description, validity
 * text, a year string and a selection flag. The three strings are fixed at construction, while
 * isSelected can be toggled through setSelected; equals and hashCode include that flag.
 */
package drarorex.library.MyPlan;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlan {
    private final String description;
    private final String validityText;
    /**
     * Only mutable field; because equals and hashCode read it, toggling it changes the hash, so an
     * instance stored in a hash-based collection must not be toggled while it is there.
     */
    private boolean isSelected;
    private final String year;

    public UpgradePlan(String description, String validityText, boolean isSelected, String year) {
        // Each string argument is checked before any field is set, so a null description,
        // validityText or year throws and no half-built object results.
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(validityText, "validityText");
        Intrinsics.checkParameterIsNotNull(year, "year");
        this.description = description;
        this.validityText = validityText;
        this.isSelected = isSelected;
        this.year = year;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getValidityText() {
        return this.validityText;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final String getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradePlan) {
                UpgradePlan upgradePlan = (UpgradePlan) obj;
                if (Intrinsics.areEqual((Object) this.description, (Object) upgradePlan.description) && Intrinsics.areEqual((Object) this.validityText, (Object) upgradePlan.validityText) && (this.isSelected == upgradePlan.isSelected ? 1 : null) != null && Intrinsics.areEqual((Object) this.year, (Object) upgradePlan.year)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.description;
        int i = 0;
        // Strings hash through the null-safe 31-multiplier fold, and isSelected adds 1 when true;
        // e.g. flipping only the flag shifts the result by exactly 31.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.validityText;
        hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.isSelected ? 1 : 0)) * 31;
        str = this.year;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UpgradePlan(description=" + this.description + ", validityText=" + this.validityText + ", isSelected=" + this.isSelected + ", year=" + this.year + ")";
    }
}
