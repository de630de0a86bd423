/*
 * Holds one price quote that Gson fills from JSON through the @SerializedName keys, since no
 * constructor or setter assigns the fields. Only salePrice and payableAmount are read through
 * getters; the other fields take part only in equals, hashCode and toString, which all walk the
 * fields in the same declaration order. Two instances are equal exactly when every field matches,
 * so equal objects always produce the same hash.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModulePrice {
    @SerializedName("discount_factor")
    private int discountFactor;
    @SerializedName("list_price")
    private int listPrice;
    @SerializedName("has_access_till_month")
    private int hasAccessTillMonth;
    @SerializedName("discount_with_gp")
    private int discountWithGp;
    @SerializedName("billed_for_without_gp")
    private int billedForWithoutGp;
    @SerializedName("discount")
    private int discount;
    @SerializedName("has_access_till_year")
    private int hasAccessTillYear;
    @SerializedName("billed_for")
    private int billedFor;
    @SerializedName("discount_factor_with_gp")
    private float discountFactorWithGp;
    @SerializedName("sale_price")
    private int salePrice;
    @SerializedName("grace_periods")
    private List<Integer> gracePeriods;
    @SerializedName("rule_id")
    private int ruleId;
    @SerializedName("payable_amount")
    private int payableAmount;

    public final int getSalePrice() {
        return this.salePrice;
    }

    public final int getPayableAmount() {
        return this.payableAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModulePrice) {
                ModulePrice modulePrice = (ModulePrice) obj;
                // Each "(a == b ? 1 : null) != null" term is just an int equality test, and the
                // chain stops at the first mismatching field. The list is compared element by
                // element in order, so [1, 2] and [2, 1] differ.
                if ((this.discountFactor == modulePrice.discountFactor ? 1 : null) != null && (this.listPrice == modulePrice.listPrice ? 1 : null) != null && (this.hasAccessTillMonth == modulePrice.hasAccessTillMonth ? 1 : null) != null && (this.discountWithGp == modulePrice.discountWithGp ? 1 : null) != null && (this.billedForWithoutGp == modulePrice.billedForWithoutGp ? 1 : null) != null && (this.discount == modulePrice.discount ? 1 : null) != null && (this.hasAccessTillYear == modulePrice.hasAccessTillYear ? 1 : null) != null && (this.billedFor == modulePrice.billedFor ? 1 : null) != null && Float.compare(this.discountFactorWithGp, modulePrice.discountFactorWithGp) == 0 && (this.salePrice == modulePrice.salePrice ? 1 : null) != null && Intrinsics.areEqual(this.gracePeriods, modulePrice.gracePeriods) && (this.ruleId == modulePrice.ruleId ? 1 : null) != null && (this.payableAmount == modulePrice.payableAmount ? 1 : null) != null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order, wrapping on int overflow; e.g. with only
        // discountFactor = 2 and listPrice = 5 set, the first step gives 2 * 31 + 5 = 67.
        int i = (((((((((this.discountFactor * 31 + this.listPrice) * 31 + this.hasAccessTillMonth) * 31 + this.discountWithGp) * 31 + this.billedForWithoutGp) * 31 + this.discount) * 31 + this.hasAccessTillYear) * 31 + this.billedFor) * 31 + Float.floatToIntBits(this.discountFactorWithGp)) * 31 + this.salePrice) * 31;
        List<Integer> list = this.gracePeriods;
        return ((i + (list != null ? list.hashCode() : 0)) * 31 + this.ruleId) * 31 + this.payableAmount;
    }

    @Override
    public String toString() {
        return "ModulePrice(discountFactor=" + this.discountFactor + ", listPrice=" + this.listPrice + ", hasAccessTillMonth=" + this.hasAccessTillMonth + ", discountWithGp=" + this.discountWithGp + ", billedForWithoutGp=" + this.billedForWithoutGp + ", discount=" + this.discount + ", hasAccessTillYear=" + this.hasAccessTillYear + ", billedFor=" + this.billedFor + ", discountFactorWithGp=" + this.discountFactorWithGp + ", salePrice=" + this.salePrice + ", gracePeriods=" + this.gracePeriods + ", ruleId=" + this.ruleId + ", payableAmount=" + this.payableAmount + ")";
    }
}
