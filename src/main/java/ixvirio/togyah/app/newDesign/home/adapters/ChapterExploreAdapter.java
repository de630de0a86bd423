/*
 * Feeds a RecyclerView with one row per ChapterExploreItem, using the caller's list as is. Rows
 * are inflated from item_chapter_explore. Each bind paints the side indicator, icon, name, count
 * and direction arrow with the item's single color and chooses how the count reads. A tap on a row
 * goes to the OnPageChangedListener with that row's adapter position. Apart from the constructors,
 * each method first asks EvdezoCrashReporter for a patch registered under a name and argument
 * types; when one exists and does not ask for the normal body, its result replaces the body.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.ChapterExploreItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@Deprecated
@EvdezoInclude
public class ChapterExploreAdapter
        extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and bindItem; it must not be null, and RecyclerView shows
     * changes to it only after the adapter is notified.
     */
    private List<ChapterExploreItem> items;
    /**
     * Overwritten on every bind, so after a layout pass it holds the last row bound, not
     * necessarily a visible or chosen one.
     */
    private ChapterExploreItem selectedItem;
    /**
     * Handed to every holder created, which forwards row taps to it.
     */
    private OnPageChangedListener clickListener;

    public ChapterExploreAdapter(List<ChapterExploreItem> items, OnPageChangedListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A hot patch delivered through Evdezo replaces the method body when present
        Patch patch = EvdezoCrashReporter.getPatch(ChapterExploreAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        // A patch's return value is cast to RecyclerView.ViewHolder, so a patch must return one;
        // viewType is boxed to fit the argument array.
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Inflation itself lives in createItemViewHolder, which checks its own patch under the key
        // "a".
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterExploreAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the XML root are kept.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_explore, parent, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterExploreAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's boxed result back into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Throws NullPointerException if the list given to the constructor was null.
        return items.size();
    }

    /**
     * Holds the views of one row, filled in by ButterKnife through the generated binding, plus the
     * listener that receives taps.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_indicator)
        AppCompatImageView itemIndicator;
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.direction_indicator)
        AppCompatImageView directionIndicator;
        @BindView(R.id.tv_chapter_explore_item_new)
        TextViewPlus newIcon;
        private OnPageChangedListener listener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            // Binding runs before any field is read; it fills every @BindView field and attaches
            // the click handler on R.id.parent.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.parent)
        public void onClickItem() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClickItem", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // The position is read at tap time, not at bind time, so it reflects moves made since
            // the row was bound.
            listener.onPageChanged(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterExploreAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast succeeds for holders made by createItemViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterExploreAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Every field read below comes from this item.
        selectedItem = items.get(position);
        // mutate gives this row its own drawable state, so setting the color does not change other
        // views sharing the same background resource. The cast requires the indicator background
        // in the layout to be a GradientDrawable.
        Drawable background = holder.itemIndicator.getBackground().mutate();
        ((GradientDrawable) background).setColor(selectedItem.getColor());
        holder.itemIndicator.setBackgroundDrawable(background);
        holder.icon.setBackgroundResource(selectedItem.getIconRes());
        // With 3 completed of 10 the count reads "3/10"; with none completed but 10 in total it
        // reads "10"; with both zero it is hidden. Every branch sets visibility because a recycled
        // holder keeps the last row's state.
        if (selectedItem.getCompletedCount() >= 1) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(selectedItem.getCompletedCount() + "/" + selectedItem.getTotalCount());
        } else if (selectedItem.getTotalCount() >= 1) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(selectedItem.getTotalCount()));
        } else {
            holder.count.setVisibility(View.GONE);
        }

        // Both branches set visibility for the same recycling reason as the count.
        if (selectedItem.isNew()) {
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }
        holder.count.setTextColor(selectedItem.getColor());
        holder.name.setText(selectedItem.getName());

        holder.name.setTextColor(selectedItem.getColor());

        // One filter tints both the icon and the direction arrow; SRC_ATOP paints the color only
        // where the drawable already has pixels, keeping its shape.
        PorterDuffColorFilter porterDuffColorFilter
                = new PorterDuffColorFilter(selectedItem.getColor(), PorterDuff.Mode.SRC_ATOP);
        // This runs after setBackgroundResource above, so it tints the new icon; in the reverse
        // order the new resource would replace the tinted drawable.
        Drawable tempDrawable = holder.icon.getBackground().mutate();
        tempDrawable.setColorFilter(porterDuffColorFilter);
        holder.icon.setBackgroundDrawable(tempDrawable);

        tempDrawable = holder.directionIndicator.getBackground().mutate();
        tempDrawable.setColorFilter(porterDuffColorFilter);
        holder.directionIndicator.setBackgroundDrawable(tempDrawable);
    }
}
