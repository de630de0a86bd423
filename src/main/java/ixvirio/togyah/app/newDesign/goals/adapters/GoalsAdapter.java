/*
 * Feeds a list of goals to a RecyclerView, one row per goal, using a single row layout for every
 * position. The RecyclerView callbacks each delegate to the adapter's own a overloads, which
 * inflate a GoalsViewHolder and bind items.get(position) to it. Each step first lets the crash
 * reporter substitute a patch. The context, listener, display mode and icon typeface are shared by
 * every holder the adapter creates. The list starts empty and is replaced wholesale by setItems,
 * which redraws all rows.
 */
package ixvirio.togyah.app.newDesign.goals.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class GoalsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Goal> items;
    private LayoutInflater inflater;
    private OnPageChangedListener listener;
    private Typeface typeface;
    /**
     * Passed unchanged to every holder; the holder hides parts of the row when it is 2.
     */
    private int displayMode;

    public GoalsAdapter(Context context, int displayMode, OnPageChangedListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Loaded once here and handed to every holder, which uses it to draw the lock icon for
        // locked goals.
        typeface = FontCache.loadTypeface(context.getString(R.string.font_awesome_icons), context);
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the crash reporter has a patch for this method that does not request the original
        // behavior, its result is returned in place of the body; the same pattern guards every
        // method below.
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parent, viewType})
                    .toPatchJoinPoint());
        }

        // viewType is forwarded, but the inflating method never reads it, so every row gets the
        // same layout.
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{holder, position})
                    .toPatchJoinPoint());
            return;
        }

        // The cast holds because onCreateViewHolder only returns holders built by a, which are
        // GoalsViewHolder instances.
        a((GoalsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }

        // Starts at 0 because the constructor installs an empty list; items must not be null,
        // since size is called on it.
        return items.size();
    }

    // Replaces the shown goals.
    public void setItems(List<Goal> items) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }

        // Keeps the caller's list object itself, and notifyDataSetChanged makes the RecyclerView
        // recount items and rebind every visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    // Inflates a goal row.
    public GoalsViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (GoalsViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parent, viewType})
                    .toPatchJoinPoint());
        }

        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = inflater.inflate(R.layout.p_chapters_goal_item, parent, false);
        return new GoalsViewHolder(view, context, listener, displayMode, typeface);

    }

    // Binds the goal at the position being bound.
    public void a(GoalsViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsAdapter.class, "a", GoalsViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{holder, position})
                    .toPatchJoinPoint());
            return;
        }

        // position comes from the RecyclerView and must be below items.size(); replacing the list
        // only through setItems keeps the two in step.
        holder.a(items.get(position));
    }
}
