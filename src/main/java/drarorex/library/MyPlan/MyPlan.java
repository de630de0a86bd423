/*
 * Holds the user's current subscription snapshot read by Gson: the active plan name and expiry,
 * owned modules, available plans, status strings, two display flags and the user record.
 * upgradeLabel turns the plan name into button text, while the getters hand out the stored lists
 * directly, so a caller that changes a returned list changes this object too. equals, hashCode and
 * toString cover all nine fields.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MyPlan {
    @SerializedName("plan_expires_on")
    private String planExpiresOn;
    @SerializedName("current_plan")
    private String currentPlan;
    @SerializedName("modules")
    private ArrayList<Module> modules;
    @SerializedName("subscription_status")
    private String subscriptionStatus;
    @SerializedName("subscribed_classes")
    private String subscribedClasses;
    /**
     * Display flags that stay false when the JSON has no matching key, since nothing else assigns
     * them.
     */
    @SerializedName("show_extend_plan")
    private boolean showExtendPlan;
    @SerializedName("show_extend_trial")
    private boolean showExtendTrial;
    @SerializedName("plans")
    private ArrayList<Plan> plans;
    @SerializedName("user")
    private MyPlanUser user;

    public final String getPlanExpiresOn() {
        return this.planExpiresOn;
    }

    public final String getCurrentPlan() {
        return this.currentPlan;
    }

    public final ArrayList<Module> getModules() {
        return this.modules;
    }

    public final ArrayList<Plan> getPlans() {
        return this.plans;
    }

    public final MyPlanUser getUser() {
        return this.user;
    }

    // Free and basic plans are offered an upgrade, paid plans an extension
    public final String upgradeLabel() {
        // Both checks ignore case, so "FREE" or "Basic" also get "UPGRADE NOW"; a null currentPlan
        // matches neither and falls through to "EXTEND NOW", as does any other name such as
        // "master".
        if (StringsKt.equals(this.currentPlan, "free", true) || StringsKt.equals(this.currentPlan, "basic", true)) {
            return "UPGRADE NOW";
        }

        return "EXTEND NOW";
    }

    public final boolean getShowExtendPlan() {
        return this.showExtendPlan;
    }

    public final boolean getShowExtendTrial() {
        return this.showExtendTrial;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyPlan) {
                MyPlan myPlan = (MyPlan) obj;
                // Lists and the user object are compared with their own equals through null-safe
                // Intrinsics.areEqual; the two booleans use the "(a == b ? 1 : null) != null"
                // idiom, which is a plain equality test.
                if (Intrinsics.areEqual((Object) this.planExpiresOn, (Object) myPlan.planExpiresOn) && Intrinsics.areEqual((Object) this.currentPlan, (Object) myPlan.currentPlan) && Intrinsics.areEqual((Object) this.modules, (Object) myPlan.modules) && Intrinsics.areEqual((Object) this.subscriptionStatus, (Object) myPlan.subscriptionStatus) && Intrinsics.areEqual((Object) this.subscribedClasses, (Object) myPlan.subscribedClasses) && (this.showExtendPlan == myPlan.showExtendPlan ? 1 : null) != null && (this.showExtendTrial == myPlan.showExtendTrial ? 1 : null) != null && Intrinsics.areEqual((Object) this.plans, (Object) myPlan.plans) && Intrinsics.areEqual(this.user, myPlan.user)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.planExpiresOn;
        int i = 0;
        // Folds nullable fields as 0 and booleans as 1 or 0, multiplying by 31 between steps; the
        // user hash is added last through i, which stays 0 when user is null.
        int hashCode = (((((((((((((((str != null ? str.hashCode() : 0) * 31) + (this.currentPlan != null ? this.currentPlan.hashCode() : 0)) * 31) + (this.modules != null ? this.modules.hashCode() : 0)) * 31) + (this.subscriptionStatus != null ? this.subscriptionStatus.hashCode() : 0)) * 31) + (this.subscribedClasses != null ? this.subscribedClasses.hashCode() : 0)) * 31) + (this.showExtendPlan ? 1 : 0)) * 31) + (this.showExtendTrial ? 1 : 0)) * 31) + (this.plans != null ? this.plans.hashCode() : 0)) * 31;
        MyPlanUser user2 = this.user;
        if (user2 != null) {
            i = user2.hashCode();
        }

        return hashCode + i;
    }

    @Override
    public String toString() {
        return "MyPlan(_planExpiresOn=" + this.planExpiresOn + ", _currentPlan=" + this.currentPlan + ", modules=" + this.modules + ", subscriptionStatus=" + this.subscriptionStatus + ", subscribedClass=" + this.subscribedClasses + ", showExtendPlan=" + this.showExtendPlan + ", showExtendTrail=" + this.showExtendTrial + ", plans=" + this.plans + ", user=" + this.user + ")";
    }
}
