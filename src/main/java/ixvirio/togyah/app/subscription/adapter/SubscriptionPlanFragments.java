/*
 * Chooses the plan screen fragment for a SubscriptionPlanType through one static factory instance.
 * createFragment maps each of three plan types to the matching fragment's Companion.newInstance()
 * and throws KotlinNullPointerException for any other constant. An EvdezoCrashReporter patch whose
 * callSuper() is false replaces the whole choice and returns its own fragment.
 */
package ixvirio.togyah.app.subscription.adapter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNullPointerException;

import ixvirio.togyah.app.subscription.model.SubscriptionPlanType;
import ixvirio.togyah.app.subscription.ui.state.ExtendPlanFragment;
import ixvirio.togyah.app.subscription.ui.state.ExtendTrialFragment;
import ixvirio.togyah.app.subscription.ui.state.UpgradePlanFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubscriptionPlanFragments {
    /**
     * The only instance, built through the marker constructor because the no-argument constructor
     * is private.
     */
    public static final FragmentFactory factory = new FragmentFactory(null);

    @EvdezoInclude
    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public final Fragment createFragment(SubscriptionPlanType subscriptionPlanType) {
            Patch patch = EvdezoCrashReporter.getPatch(FragmentFactory.class, "a", SubscriptionPlanType.class);
            if (patch != null && !patch.callSuper()) {
                return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subscriptionPlanType}).toPatchJoinPoint());
            }
            // A null type is rejected here; a switch on a null enum would otherwise throw before
            // any case is tried.
            Intrinsics.checkParameterIsNotNull(subscriptionPlanType, "subscriptionPlanType");
            switch (subscriptionPlanType) {
                case UPGRADE_PLAN:
                    return UpgradePlanFragment.Companion.newInstance();
                case EXTEND_PLAN:
                    return ExtendPlanFragment.Companion.newInstance();
                // Example: EXTEND_TRAIL yields a new ExtendTrialFragment; each call builds a fresh
                // fragment.
                case EXTEND_TRAIL:
                    return ExtendTrialFragment.Companion.newInstance();
                default:
                    // Reached by any SubscriptionPlanType constant other than the three listed.
                    throw new KotlinNullPointerException();
            }
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * the outer class can create the factory.
         */
        public /* synthetic */ FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
