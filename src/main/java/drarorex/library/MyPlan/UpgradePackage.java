/*
 * Groups one upgrade offer read by Gson: a display name and validity text, a price table keyed by
 * string, the packages on offer and per-module validity records, with prices held as ModulePrice
 * and validity as ModuleValidity. Callers read the price table, packages and modules through
 * getters that return the stored collections themselves. equals and hashCode descend into those
 * collections, so their cost grows with the number of entries.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradePackage {
    @SerializedName("validity_txt")
    private String validityTxt;
    @SerializedName("group")
    private int group;
    /**
     * Compared with Map.equals, so entry order does not matter, only matching keys and values.
     */
    @SerializedName("price_table")
    private Map<String, ModulePrice> priceTable;
    @SerializedName("months_left")
    private int monthsLeft;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("packages")
    private List<Package> packages;
    /**
     * Compared in list order, so the same modules in a different order make two packages unequal;
     * the same holds for packages.
     */
    @SerializedName("modules")
    private List<ModuleValidity> modules;
    @SerializedName("validity_ends_on")
    private String validityEndsOn;

    public final Map<String, ModulePrice> getPriceTable() {
        return this.priceTable;
    }

    public final List<Package> getPackages() {
        return this.packages;
    }

    public final List<ModuleValidity> getModules() {
        return this.modules;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradePackage) {
                UpgradePackage upgradePackage = (UpgradePackage) obj;
                if (Intrinsics.areEqual((Object) this.validityTxt, (Object) upgradePackage.validityTxt) && (this.group == upgradePackage.group ? 1 : null) != null && Intrinsics.areEqual(this.priceTable, upgradePackage.priceTable) && (this.monthsLeft == upgradePackage.monthsLeft ? 1 : null) != null && Intrinsics.areEqual((Object) this.displayName, (Object) upgradePackage.displayName) && Intrinsics.areEqual(this.packages, upgradePackage.packages) && Intrinsics.areEqual(this.modules, upgradePackage.modules) && Intrinsics.areEqual((Object) this.validityEndsOn, (Object) upgradePackage.validityEndsOn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.validityTxt;
        int i = 0;
        // The fold mirrors field order; monthsLeft is staged through i2 before being added, and
        // each null collection or string contributes 0.
        int hashCode = ((((((str != null ? str.hashCode() : 0) * 31) + this.group) * 31) + (this.priceTable != null ? this.priceTable.hashCode() : 0)) * 31);
        int i2 = this.monthsLeft;
        hashCode = (hashCode + i2) * 31;
        str = this.displayName;
        i2 = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.packages != null ? this.packages.hashCode() : 0)) * 31;
        List<ModuleValidity> list = this.modules;
        hashCode = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        str = this.validityEndsOn;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UpgradePackage(validityTxt=" + this.validityTxt + ", group=" + this.group + ", price_table=" + this.priceTable + ", monthsLeft=" + this.monthsLeft + ", displayName=" + this.displayName + ", packages=" + this.packages + ", modules=" + this.modules + ", validityEndsOn=" + this.validityEndsOn + ")";
    }
}
