/*
 * Reacts to each new plan value from the view model by replacing the loader with the plan list and
 * telling the pager which extension tabs apply. SubscriptionActivity registers it in observePlans.
 * onChanged narrows the raw value to MyPlan and hands it to onPlansLoaded. That method builds a
 * PlanAdapter wired to a PlanSelectListener, so a tapped row opens the modules dialog. Both
 * methods first ask EvdezoCrashReporter for a patch, and one that does not defer to super runs
 * instead of the body.
 */
package ixvirio.togyah.app.subscription.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.subscription.adapter.PlanAdapter;
import ixvirio.togyah.app.subscription.adapter.SubscriptionPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
final class PlanObserver<T> implements Observer {

  /**
   * Activity whose views are read here; PlanSelectListener also reaches it through this field to
   * open the dialog.
   */
  final SubscriptionActivity activity;

  @Override
  public void onChanged(Object value) {
    Patch patch = EvdezoCrashReporter.getPatch(PlanObserver.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
          .toPatchJoinPoint());
      return;
    }
    // The cast throws ClassCastException if the live data ever carries something other than a
    // MyPlan; a null passes through and is ignored below.
    this.onPlansLoaded((MyPlan) value);
  }

  public final void onPlansLoaded(MyPlan plan) {
    // Looked up by the same name as onChanged but with a MyPlan parameter, so the two methods can
    // be patched separately.
    Patch patch = EvdezoCrashReporter.getPatch(PlanObserver.class, "a", MyPlan.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plan})
          .toPatchJoinPoint());
      return;
    }
    // On a null plan nothing changes, so the loader shown by observePlans keeps spinning.
    if (plan != null) {
      ProgressWheel wheel = (ProgressWheel) this.activity.findCachedView(R.id.loader);
      Intrinsics.checkExpressionValueIsNotNull(wheel, "loader");
      ExtensionsKt.remove((View) wheel);
      RecyclerView planList = (RecyclerView) this.activity.findCachedView(R.id.rv_current_plan_card);
      Intrinsics.checkExpressionValueIsNotNull(planList, "rv_current_plan_card");
      // Every new value installs a fresh layout manager and a fresh adapter, so an update replaces
      // the list rather than merging into it.
      planList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this.activity)));
      RecyclerView planList1 = (RecyclerView) this.activity.findCachedView(R.id.rv_current_plan_card);
      Intrinsics.checkExpressionValueIsNotNull(planList1, "rv_current_plan_card");
      // The listener gets this plan value, so taps on these rows use these modules even if a later
      // update arrives.
      planList1.setAdapter((RecyclerView.Adapter) (new PlanAdapter(plan.getPlans(), plan.getPlanExpiresOn(), (PlanAdapter.OnPlanClickListener) (new PlanSelectListener(plan, (PlanObserver) this)))));
      SubscriptionPagerAdapter adapter = this.activity.getSubscriptionPagerAdapter();
      // The same two flags drive both the pager update and the tab visibility below; for example,
      // true and false keep the tabs shown, and only false and false hide them.
      boolean showExtendPlan = plan.getShowExtendPlan();
      boolean showExtendTrial = plan.getShowExtendTrial();
      adapter.updatePlans(showExtendPlan, showExtendTrial);
      TabLayout layout = (TabLayout) this.activity.findCachedView(R.id.tab_layout);
      Intrinsics.checkExpressionValueIsNotNull(layout, "tab_layout");
      // Tabs are hidden when neither extension option is offered
      layout.setVisibility(!plan.getShowExtendPlan() && !plan.getShowExtendTrial() ? 8 : 0);
    }

  }

  PlanObserver(SubscriptionActivity activity) {
    this.activity = activity;
  }
}
