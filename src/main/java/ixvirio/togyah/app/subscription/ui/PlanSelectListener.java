/*
 * Handles a tap on a plan row by opening the modules dialog for that plan. It pairs the full
 * module list from the MyPlan it was built with and the module ids named by the tapped Plan.
 */
package ixvirio.togyah.app.subscription.ui;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.subscription.adapter.PlanAdapter;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.MyPlan.Plan;

@EvdezoInclude
public final class PlanSelectListener implements PlanAdapter.OnPlanClickListener {

  /**
   * The plan value this listener was built with; each update in PlanObserver creates a new
   * listener holding its own value.
   */
  final MyPlan myPlan;
  final PlanObserver observer;

  PlanSelectListener(MyPlan myPlan, PlanObserver observer) {
    this.myPlan = myPlan;
    this.observer = observer;
  }

  @Override
  public void onPlanClick(Plan plan) {
    Patch patch = EvdezoCrashReporter.getPatch(PlanSelectListener.class, "a", Plan.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plan})
          .toPatchJoinPoint());
      return;
    }
    // This check comes after the patch lookup, so a patch receives even a null plan; without a
    // patch, a null plan throws here.
    Intrinsics.checkParameterIsNotNull(plan, "plan");
    // Goes through the static openModulesDialog because showModulesDialog is private to the
    // activity.
    SubscriptionActivity.openModulesDialog(this.observer.activity, this.myPlan.getModules(), plan.getModuleIdStrings());
  }
}
