/*
 * Supplies one section of a sectioned RecyclerView side menu: a header with a fixed title, plus
 * one row per NavItem, using the side-nav header and row layouts given to StatelessSection.
 * getContentItemsTotal tells the section how many rows exist, getItemViewHolder and
 * getHeaderViewHolder create the holders, and the two bind methods fill them from header and
 * navItems. Every override first asks EvdezoCrashReporter for a Patch. When none is returned or it
 * requests callSuper, the built-in body runs; otherwise the call's target and arguments are packed
 * into a PatchJoinPoint and the patch's result is used instead.
 */
package ixvirio.togyah.app.v3.dashboard.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class NavAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {
    private final String header;
    /**
     * Row data in display order; a row's position within the section is used directly as the index
     * into this list.
     */
    private final List<NavItem> navItems;
    /**
     * Shared by every row holder this section creates; it receives the clicked row's adapter
     * position and its NavItem.
     */
    private final Function2<Integer, NavItem, Unit> onItemClick;

    public NavAdapter(String header, List<NavItem> navItems, Function2<? super Integer, ? super NavItem, Unit> onItemClick) {
        super(io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters.builder().headerResourceId(R.layout.side_nav_bar_header_layout).itemResourceId(R.layout.item_side_nav_bar_row_layout).build());
        Intrinsics.checkParameterIsNotNull(header, "header");
        Intrinsics.checkParameterIsNotNull(navItems, "navItems");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.header = header;
        this.navItems = navItems;
        this.onItemClick = (Function2<Integer, NavItem, Unit>) onItemClick;
    }

    @Override
    public int getContentItemsTotal() {
        // Counts only the rows; the header is not included and is bound separately by
        // onBindHeaderViewHolder.
        Patch patch = EvdezoCrashReporter.getPatch(NavAdapter.class, "a", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return this.navItems.size();
        }
        // No arguments are passed, and Conversions.intValue turns the patch's Object result back
        // into the int row count.
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
        return Conversions.intValue(patch.apply(patchJoinPoint));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(NavAdapter.class, "a", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            // Holders of any other type are left unbound. For a NavItemViewHolder, position must
            // lie between 0 and size minus one, since List.get throws otherwise.
            if (holder instanceof NavItemViewHolder) {
                ((NavItemViewHolder) holder).a(this.navItems.get(position));
                return;
            }
            return;
        }
        // position is boxed so it can sit in the Object argument array.
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint();
        patch.apply(patchJoinPoint);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(NavAdapter.class, "a", new Class[]{View.class});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Each new row holder installs its click listener once, here, and is later rebound to
            // whatever item it shows.
            return new NavItemViewHolder(view, this.onItemClick);
        }
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint();
        return (RecyclerView.ViewHolder) patch.apply(patchJoinPoint);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(NavAdapter.class, "b", new Class[]{View.class});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Creates the holder for the header; its title is set in onBindHeaderViewHolder.
            return new SectionHeaderViewHolder(view);
        }
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint();
        return (RecyclerView.ViewHolder) patch.apply(patchJoinPoint);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The lookup uses the method name plus parameter types, and "a" recurs across this class,
        // so here only the single ViewHolder parameter separates it from the other "a" lookups.
        Patch patch = EvdezoCrashReporter.getPatch(NavAdapter.class, "a", new Class[]{RecyclerView.ViewHolder.class});
        if (patch == null || patch.callSuper()) {
            if (holder instanceof SectionHeaderViewHolder) {
                ((SectionHeaderViewHolder) holder).setTitle(this.header);
                return;
            }
            return;
        }
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder}).toPatchJoinPoint();
        patch.apply(patchJoinPoint);
    }
}
