/*
 * Holds one activated-module entry that Gson fills from JSON under the id, exp_month and exp_year
 * keys. Equality and hashing cover all three values, so entries can be compared or kept in hashed
 * collections.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ActivatedModule {
    @SerializedName("id")
    private String moduleId;
    @SerializedName("exp_month")
    private int expMonth;
    @SerializedName("exp_year")
    private int expYear;

    public final String getModuleId() {
        return this.moduleId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivatedModule) {
                ActivatedModule actModule = (ActivatedModule) obj;
                // Intrinsics.areEqual treats two null ids as equal and never calls equals on a
                // null id.
                if (Intrinsics.areEqual(moduleId, actModule.moduleId)) {
                    if (expMonth == actModule.expMonth) {
                        if (expYear == actModule.expYear) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // A null id counts as 0, so with id null, expMonth 3 and expYear 7 the hash is
        // (0*31+3)*31+7 = 100.
        int result = (moduleId != null ? moduleId.hashCode() : 0);
        result = (expMonth + (result * 31));
        result = (expYear + (result * 31));
        return result;
    }

    public final String toString() {
        return "ActivatedModule(id=" + moduleId + ", expMonth=" + expMonth + ", expYr=" + expYear + ")";
    }
}
