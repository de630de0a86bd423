/*
 * Shows a list of NavItem rows, each inflated from item_side_nav_bar_row_layout with an icon, a
 * text and a divider that is shown or hidden per item. setItems fills the internal list and
 * triggers a full rebind. RecyclerView then calls onCreateViewHolder, which goes through
 * inflateViewHolder to build a NavItemViewHolder, and onBindViewHolder, which goes through
 * bindItem to the holder's bindNavItem. bindNavItem stores the item on the holder. The click
 * listener set up in the holder's constructor reads that item back and hands the adapter position
 * and item to the adapter's callback through the static accessors parent and getOnItemClick.
 */
package ixvirio.togyah.app.v3.dashboard.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Flat list adapter for one nav section. It keeps its own copy of the items, which callers change
 * only through setItems. Each method defers to a Evdezo patch when one exists and does not call
 * super.
 */
@EvdezoInclude
public final class NavItemsAdapter extends RecyclerView.Adapter 
{
    /**
     * Starts empty, so getItemCount is 0 until setItems runs; bindItem indexes it by position, so
     * its size must match what RecyclerView was last told.
     */
    private final ArrayList<NavItem> items;
    /**
     * Called on a row click with the adapter position and the clicked item; the constructor
     * narrows the wildcard type to this exact type so the listener can invoke it.
     */
    private final Function2<Integer, NavItem, Unit> onItemClick;

    public NavItemsAdapter(Function2<? super Integer, ? super NavItem, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.onItemClick = (Function2<Integer, NavItem, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    /**
     * Static accessor the holder's click listener uses to reach the private callback; when a patch
     * is found and callSuper() is false, the callback it returns is used in place of the field.
     */
    public static final Function2 getOnItemClick(NavItemsAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "a", NavItemsAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Function2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(NavItemsAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint());
        }
        return adapter.onItemClick;
    }

    /**
     * Relies on every holder being a NavItemViewHolder, which holds as long as onCreateViewHolder
     * returns what inflateViewHolder builds; a holder of another type would fail the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        bindItem((NavItemViewHolder) holder, position);
    }

    /**
     * viewType is passed on but not used to pick a layout, so every row gets the same one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return (RecyclerView.ViewHolder) inflateViewHolder(parent, viewType);
    }


    public NavItemsAdapter.NavItemViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (NavItemViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The null check comes after the patch lookup, so a patch receives parent even when it is
        // null.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout parameters be built for that container.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_nav_bar_row_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ow_layout, parent, false)");
        return new NavItemViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.items.size();
    }


    public void bindItem(NavItemsAdapter.NavItemViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "a", NavItemViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Throws IndexOutOfBoundsException when position is not below items.size(), and the check
        // below throws on a null element.
        Object item = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "navItems[position]");
        holder.bindNavItem((NavItem) item);
    }


    /**
     * Row holder whose click listener reads the stored item at click time, so a recycled holder
     * reports the item last bound to it.
     */
    @EvdezoInclude
    public static final class NavItemViewHolder extends BaseViewHolder {
        /**
         * Back reference to the owning adapter, read only through parent(...) to reach its click
         * callback.
         */
        private final NavItemsAdapter parent;

        public static final NavItemsAdapter parent(NavItemViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "a", NavItemViewHolder.class);
            if (patch != null && !patch.callSuper()) {
                return (NavItemsAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(NavItemViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
            }
            return holder.parent;
        }


        /**
         * Three paths: a patch with callSuper() false runs alone; a patch with callSuper() true
         * only stores the item in BaseViewHolder, leaving the views as they were; with no patch
         * the item is cast to NavItem, which throws for any other type, and bound fully.
         */
        @Override
        public void setItem(Object item) {
            Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "a", Object.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item})
                            .toPatchJoinPoint());
                    return;
                }
                super.setItem(item);
                return;
            }
            this.bindNavItem((NavItem) item);
        }

        public NavItemViewHolder(final NavItemsAdapter parent, final View viewItem) {
            super(viewItem);
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
            this.parent = parent;
            // The listener is installed once per holder, not on each bind, which is why it looks
            // up the current item instead of capturing one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Here getClass() is the anonymous listener class, so this patch is looked up
                    // under that class and not under NavItemViewHolder.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                        return;
                    }
                    NavItem item = (NavItem) NavItemViewHolder.this.getItem();
                    // If no item has been stored on the holder yet, the click is ignored.
                    if (item != null) {
                        // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the
                        // holder is being laid out or removed, and that value is passed to the
                        // callback unchanged.
                        NavItemsAdapter.getOnItemClick(NavItemViewHolder.parent(NavItemViewHolder.this))
                                .invoke(NavItemViewHolder.this.getAdapterPosition(), item);
                    }
                }
            });
        }

        /**
         * Stores the item first so clicks can find it, then looks up the icon, text and divider
         * views with findViewById on every call and fills them from the item.
         */
        public void bindNavItem(NavItem data) {
            Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "a", NavItem.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                        .toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Calls the base class directly rather than this.setItem, because the override would
            // route back into bindNavItem and recurse.
            super.setItem(data);
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ((AppCompatImageView) view.findViewById(R.id.iv_nav_option)).setImageResource(data.getIconId());
            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextViewPlus it = (TextViewPlus) view.findViewById(R.id.tv_nav_text);
            Intrinsics.checkExpressionValueIsNotNull(it, "itemView.tv_nav_text");
            it.setText((CharSequence) data.getText());
            // Both branches must run on every bind because holders are recycled: without the hide,
            // a divider shown for an earlier item would stay visible.
            if (data.isDividerVisible()) {
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                View divider = view.findViewById(R.id.view_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.view_divider");
                ExtensionsKt.show(divider);
            } else {
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                View divider = view.findViewById(R.id.view_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.view_divider");
                ExtensionsKt.hide(divider);
            }
        }
    }


    /**
     * Clears before addAll so the result matches data exactly rather than appending; an empty list
     * leaves zero rows. notifyDataSetChanged rebinds every visible row instead of computing a
     * diff.
     */
    public final void setItems(List<NavItem> data) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(data, "navItems");
        this.items.clear();
        this.items.addAll((Collection) data);
        this.notifyDataSetChanged();
    }

}
