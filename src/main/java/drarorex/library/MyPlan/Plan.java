/*
 * Describes one plan as read by Gson and turns it into display values: a name, a colour resource,
 * module ids as strings and an expiry label. Each helper reads currentPlan, moduleIds or expiresOn
 * directly on every call, with nothing cached.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import drarorex.library.R;
import drarorex.library.utils.DateUtils;
import drarorex.library.utils.StringUtils;

public final class Plan {
    @SerializedName("current_plan")
    private String currentPlan;
    @SerializedName("modules")
    private List<Integer> moduleIds;
    @SerializedName("expires_on")
    private String expiresOn;

    public final String getCurrentPlan() {
        return this.currentPlan;
    }

    public final String displayName() {
        // Computed before the free check even though the free branch does not use it.
        String planName = StringUtils.capitalize(this.currentPlan);
        // The "free" test ignores case, so "FREE" yields "Free Trial"; any other value returns the
        // capitalize result followed by "Plan" with no space between.
        return StringsKt.equals(this.currentPlan, "free", true) ? "Free Trial" : planName + "Plan";
    }

    // Colour resource for the plan tier; unknown tiers fall back to basic
    public final int titleResId() {
        String str = this.currentPlan;

        // Unlike displayName this match is case-sensitive, so "Master" falls to the basic colour;
        // it needs a non-null currentPlan, since a switch on a null String throws
        // NullPointerException.
        switch (str) {
            case "master":
                return R.color.my_plan_master;
            case "ultimate":
                return R.color.my_plan_ultimate;
            case "advanced":
                return R.color.my_plan_advanced;
            default:
                return R.color.my_plan_basic;
        }
    }

    public final ArrayList<String> getModuleIdStrings() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Each element is unboxed, so moduleIds and its elements must be non-null; e.g. [3, 12]
        // becomes ["3", "12"], keeping order.
        for (Integer moduleId : this.moduleIds) {
            arrayList.add(String.valueOf(moduleId.intValue()));
        }
        return arrayList;
    }

    public final String expiryLabel() {
        // Returns "" rather than null when StringUtils.isEmpty accepts expiresOn as empty, so
        // callers can show the result directly.
        if (!StringUtils.isEmpty(this.expiresOn)) {
            return "Till " + DateUtils.formatIsoDate(this.expiresOn);
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Plan) {
                Plan plan = (Plan) obj;
                if (Intrinsics.areEqual((Object) this.currentPlan, (Object) plan.currentPlan) && Intrinsics.areEqual(this.moduleIds, plan.moduleIds) && Intrinsics.areEqual((Object) this.expiresOn, (Object) plan.expiresOn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.currentPlan;
        int i = 0;
        int hashCode = ((((str != null ? str.hashCode() : 0) * 31) + (this.moduleIds != null ? this.moduleIds.hashCode() : 0)) * 31);
        str = this.expiresOn;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "Plan(currentPlan=" + this.currentPlan + ", moduleIds=" + this.moduleIds + ", expiresOn=" + this.expiresOn + ")";
    }
}
