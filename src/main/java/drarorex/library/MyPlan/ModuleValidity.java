/*
 * Describes one module's validity window as Gson reads it from JSON, covering calendar and expiry
 * month and year, grace months, price and a display text. Callers read price and moduleId and can
 * get a short sentence from describeValidity; every other field serves only equals, hashCode and
 * toString. Those three methods cover all sixteen fields in the same order, so equal objects hash
 * alike.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleValidity {
    @SerializedName("cal_year")
    private int calYear;
    @SerializedName("cal_month")
    private int calMonth;
    @SerializedName("exp_month")
    private int expMonth;
    @SerializedName("billed_for")
    private int billedFor;
    @SerializedName("validity_left")
    private int validityLeft;
    @SerializedName("price")
    private int price;
    @SerializedName("validity_txt")
    private String validityTxt;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives (number, string, object or null),
     * and equality then depends on that runtime type's equals; the same holds for
     * validityPaidForYear.
     */
    @SerializedName("validity_paid_for_month")
    private Object validityPaidForMonth;
    @SerializedName("starting_grace_months")
    private int startingGraceMonths;
    @SerializedName("ending_grace_months")
    private int endingGraceMonths;
    @SerializedName("validity_paid_for_year")
    private Object validityPaidForYear;
    @SerializedName("klass")
    private String klass;
    @SerializedName("klass_int")
    private int klassInt;
    @SerializedName("module_id")
    private int moduleId;
    @SerializedName("exp_year")
    private int expYear;
    /**
     * Mapped from the JSON key "id", and toString prints it under that key name rather than the
     * field name.
     */
    @SerializedName("id")
    private int recordId;

    public final int getPrice() {
        return this.price;
    }

    public final int getModuleId() {
        return this.moduleId;
    }

    /**
     * Plain concatenation, so a null validityTxt prints as "null"; e.g. validityLeft 6 and
     * validityTxt "Dec" give "For 6 months upto Dec".
     */
    public final String describeValidity() {
        return "For " + this.validityLeft + " months upto " + this.validityTxt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModuleValidity) {
                ModuleValidity moduleValidity = (ModuleValidity) obj;
                // Ints use the "(a == b ? 1 : null) != null" idiom, which is plain equality;
                // strings and the two Object fields go through Intrinsics.areEqual, where two
                // nulls count as equal.
                if ((this.calYear == moduleValidity.calYear ? 1 : null) != null && (this.calMonth == moduleValidity.calMonth ? 1 : null) != null && (this.expMonth == moduleValidity.expMonth ? 1 : null) != null && (this.billedFor == moduleValidity.billedFor ? 1 : null) != null && (this.validityLeft == moduleValidity.validityLeft ? 1 : null) != null && (this.price == moduleValidity.price ? 1 : null) != null && Intrinsics.areEqual((Object) this.validityTxt, (Object) moduleValidity.validityTxt) && Intrinsics.areEqual(this.validityPaidForMonth, moduleValidity.validityPaidForMonth) && (this.startingGraceMonths == moduleValidity.startingGraceMonths ? 1 : null) != null && (this.endingGraceMonths == moduleValidity.endingGraceMonths ? 1 : null) != null && Intrinsics.areEqual(this.validityPaidForYear, moduleValidity.validityPaidForYear) && Intrinsics.areEqual((Object) this.klass, (Object) moduleValidity.klass) && (this.klassInt == moduleValidity.klassInt ? 1 : null) != null && (this.moduleId == moduleValidity.moduleId ? 1 : null) != null && (this.expYear == moduleValidity.expYear ? 1 : null) != null && (this.recordId == moduleValidity.recordId ? 1 : null) != null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Rolling 31-multiplier hash in field order; the temporaries i and i2 are reused to carry
        // the running value, and each nullable field adds 0 when null, keeping the result
        // consistent with equals.
        int i = (((((this.calYear * 31 + this.calMonth) * 31 + this.expMonth) * 31 + this.billedFor) * 31 + this.validityLeft) * 31 + this.price) * 31;
        String str = this.validityTxt;
        int i2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.validityPaidForMonth;
        i = (((((i2 + (obj != null ? obj.hashCode() : 0)) * 31) + this.startingGraceMonths) * 31) + this.endingGraceMonths) * 31;
        obj = this.validityPaidForYear;
        i2 = (i + (obj != null ? obj.hashCode() : 0)) * 31;
        str = this.klass;
        return (((((((i2 + (str != null ? str.hashCode() : 0)) * 31) + this.klassInt) * 31) + this.moduleId) * 31) + this.expYear) * 31 + this.recordId;
    }

    @Override
    public String toString() {
        return "ModuleX(calYear=" + this.calYear + ", calMonth=" + this.calMonth + ", expMonth=" + this.expMonth + ", billedFor=" + this.billedFor + ", validityLeft=" + this.validityLeft + ", price=" + this.price + ", validityTxt=" + this.validityTxt + ", validityPaidForMonth=" + this.validityPaidForMonth + ", startingGraceMonths=" + this.startingGraceMonths + ", endingGraceMonths=" + this.endingGraceMonths + ", validityPaidForYear=" + this.validityPaidForYear + ", klass=" + this.klass + ", klassInt=" + this.klassInt + ", moduleId=" + this.moduleId + ", expYear=" + this.expYear + ", id=" + this.recordId + ")";
    }
}
