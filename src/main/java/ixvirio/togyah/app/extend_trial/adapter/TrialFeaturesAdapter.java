/*
 * Shows a list of feature strings in a RecyclerView, where each row has a text and an icon that is
 * either a green tick or a lock. setItems stores the list and the style flag and asks for a full
 * redraw. onCreateViewHolder inflates a row through createFeatureViewHolder, which also records
 * the parent's context. onBindViewHolder fills the row through bindFeature, which reads that
 * context for text colours. Each method first asks the crash reporter for a patch and, when one
 * comes back that does not call super, runs it instead of the body.
 */
package ixvirio.togyah.app.extend_trial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;

@EvdezoInclude
public final class TrialFeaturesAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent view group each time a holder is created. It is null until then, and
     * bindFeature reads it for colours.
     */
    private Context context;
    /**
     * Starts as an empty list, so getItemCount gives 0 before setItems is called.
     */
    private List<String> items = new ArrayList();
    /**
     * When true, every row gets the tick icon and light text. When false, every row gets the lock
     * icon and dark text.
     */
    private boolean showTicks;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        // A patch that does not call super replaces the whole bind. Otherwise binding falls
        // through to bindFeature.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)})
                    .toPatchJoinPoint());
            return;
        }
        // The cast holds because onCreateViewHolder, when unpatched, creates only
        // FeatureViewHolder rows.
        bindFeature((FeatureViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return createFeatureViewHolder(viewGroup, i);
    }

    public FeatureViewHolder createFeatureViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (FeatureViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the row layout's layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_free_premium, viewGroup, false);
        Context parentContext = viewGroup.getContext();
        this.context = parentContext;
        return new FeatureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.items.size();
    }

    public final void setItems(List<String> list, boolean showTicks) {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "a", List.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{list, new Boolean(showTicks)}).toPatchJoinPoint());
            return;
        }
        // The list is kept by reference, not copied, so later changes by the caller show up only
        // when something triggers another bind.
        this.items = list;
        this.showTicks = showTicks;
        // Redraws every row, since the tick flag changes the look of all of them at once.
        notifyDataSetChanged();
    }

    public void bindFeature(FeatureViewHolder featureViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TrialFeaturesAdapter.class, "a", FeatureViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{featureViewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        View view = featureViewHolder.itemView;
        // Position i comes from RecyclerView and stays below getItemCount, which is items.size().
        String str = this.items.get(i);
        TextViewPlus textViewPlus = (TextViewPlus) view.findViewById(R.id.text);
        textViewPlus.setText(str);
        // Both branches set the icon and the colour because holders are recycled. If either were
        // left out, a row could keep the look from its previous binding.
        if (this.showTicks) {
            ((AppCompatImageView) view.findViewById(R.id.tick)).setImageResource(R.drawable.ic_green_tick);
            ((TextViewPlus) view.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(this.context, R.color.light_black));
            return;
        }
        ((AppCompatImageView) view.findViewById(R.id.tick)).setImageResource(R.drawable.ic_lock_10_14);
        ((TextViewPlus) view.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(this.context, R.color.dark_black));
    }

    @EvdezoInclude
    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public FeatureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
