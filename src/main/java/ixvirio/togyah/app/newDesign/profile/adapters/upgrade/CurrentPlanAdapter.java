/*
 * Feeds a RecyclerView with rows for a list of plan modules, and shows three loading placeholder
 * rows while that list is empty. Each entry point first asks EvdezoCrashReporter for a patch
 * registered under a method name and parameter types. When a patch exists and callSuper() is
 * false, the patch's result replaces the method body. Otherwise onCreateViewHolder and
 * onBindViewHolder delegate to the a overloads, while getItemCount and getItemViewType together
 * decide whether rows are placeholders (view type -1) or module rows. The adapter keeps the
 * caller's list reference, so changes the caller makes appear once the view is rebound.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.MyPlan.Module;

@EvdezoInclude
public final class CurrentPlanAdapter extends RecyclerView.Adapter<CurrentPlanAdapter.CurrentPlanViewHolder> {

    /**
     * Starts as an empty string; setLabel rejects null before storing a new value.
     */
    private String label;
    /**
     * This is the constructor's list held by reference, not copied, and an empty list switches the
     * adapter into placeholder mode.
     */
    private ArrayList<Module> modules;

    public CurrentPlanAdapter(ArrayList<Module> planModules) {
        // A null list throws here, before either field is assigned.
        Intrinsics.checkParameterIsNotNull(planModules, "planModules");
        this.modules = planModules;
        this.label = "";
    }

    @Override
    public CurrentPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The patch is keyed by class, method name and parameter types. A non-null patch with
        // callSuper() false takes over, and its returned object is cast to the holder type.
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (CurrentPlanViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return a(viewGroup, i);
    }

    public final void setLabel(String s) {
        // The lookup uses the name a with a String parameter rather than setLabel, so a patch
        // registered for that signature replaces this setter.
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{s})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(s, "<set-?>");
        label = s;
    }

    /**
     * Chooses the layout from the view type. -1, which getItemViewType returns while modules is
     * empty, inflates the loading row, and every other value inflates the normal plan row. Both
     * inflate with attachToRoot false so that RecyclerView attaches the view itself.
     */
    public CurrentPlanViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (CurrentPlanViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final LayoutInflater v = LayoutInflater.from(parent.getContext());
        View v2;
        switch (viewType) {
            case -1:
                v2 = v.inflate(R.layout.item_current_plan_loading, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(v2, "v");
                return new CurrentPlanViewHolder(v2);
            default:
                v2 = v.inflate(R.layout.item_current_plan, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(v2, "v");
                return new CurrentPlanViewHolder(v2);
        }
    }

    @Override
    public void onBindViewHolder(CurrentPlanViewHolder currentPlanViewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{currentPlanViewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        a(currentPlanViewHolder, position);
    }

    public void a(CurrentPlanViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "a", CurrentPlanViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Placeholder rows have no backing module, so binding skips them. Otherwise position
        // indexes modules directly, which relies on getItemCount returning modules.size() whenever
        // the list is non-empty.
        if (holder.getItemViewType() != -1) {
            Module m = this.modules.get(position);
            Intrinsics.checkExpressionValueIsNotNull(m, "planModules[position]");
            holder.a(m);
        }
    }

    @Override
    public int getItemCount() {
        // A null parameter-type list keys the no-argument method, and Conversions.intValue unboxes
        // the patch result. Example: an empty list yields 3 rows, and five modules yield 5.
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // three loading placeholders while no modules are present
        return (this.modules.size() == 0) ? 3 : this.modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanAdapter.class, "getItemViewType", int.class);
        // Unlike the other methods here, a patch that asks to call through returns the superclass
        // value directly, bypassing the empty-list check below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position)));
        }
        // Example: with an empty list, all three positions get -1 and bind as loading rows. With
        // four modules, the superclass value (0 by default) is returned, and a inflates
        // item_current_plan for each row.
        if (this.modules.size() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @EvdezoInclude
    public final class CurrentPlanViewHolder extends RecyclerView.ViewHolder {
        public CurrentPlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void a(final Module module) {
            Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanViewHolder.class, "a", Module.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{module})
                        .toPatchJoinPoint());
                return;
            }
            // Rejects a null module once no patch has taken over.
            Intrinsics.checkParameterIsNotNull(module, "module");
        }
    }
}
