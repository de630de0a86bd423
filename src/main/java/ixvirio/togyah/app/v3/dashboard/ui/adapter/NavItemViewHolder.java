/*
 * Holds one side-nav row view, binds a NavItem into it and reports clicks on the row to the
 * section's callback. The constructor registers one click listener. a(NavItem) stores the item and
 * sets the icon, the label, either the tag text or the arrow, and the divider. On click, the
 * listener reads the stored item and the callback through the static accessors a(holder) and
 * b(holder), then invokes the callback with the holder's adapter position. The stored item is null
 * until the first bind, so clicks before then do nothing. Each method checks EvdezoCrashReporter
 * for a Patch before running its own body.
 */
package ixvirio.togyah.app.v3.dashboard.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class NavItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Last item bound through a(NavItem); it is null until then and is replaced on each rebind
     * when the holder is recycled.
     */
    private NavItem item;
    private final Function2<Integer, NavItem, Unit> onItemClick;

    public NavItemViewHolder(View viewItem, Function2<? super Integer, ? super NavItem, Unit> onItemClick) {
        super(viewItem);
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.onItemClick = (Function2<Integer, NavItem, Unit>) onItemClick;
        // Registered once per holder rather than once per bind, so rebinding only swaps the item
        // field that the listener reads at click time.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getClass() here is the anonymous listener class, not NavItemViewHolder, so the
                // patch is looked up under that class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                if (patch == null || patch.callSuper()) {
                    NavItem item = NavItemViewHolder.a(NavItemViewHolder.this);
                    if (item != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder
                        // is no longer bound or a layout is pending; the value is passed on
                        // unchanged.
                        NavItemViewHolder.b(NavItemViewHolder.this).invoke(NavItemViewHolder.this.getAdapterPosition(), item);
                    }
                    return;
                }
                // this is the listener object, so the listener, not the holder, becomes the join
                // point's target.
                PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint();
                patch.apply(patchJoinPoint);
            }
        });
    }

    public final void a(NavItem data) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "a", new Class[]{NavItem.class});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // The item is stored before the views are set, so a click after binding sees the item
            // now shown.
            this.item = data;
            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_nav_option)).setImageResource(data.getIconId());
            TextViewPlus navText = (TextViewPlus) this.itemView.findViewById(R.id.tv_nav_text);
            Intrinsics.checkExpressionValueIsNotNull((Object) navText, "itemView.tv_nav_text");
            navText.setText((CharSequence) data.getText());
            // Exactly one of the tag and the arrow is visible. With a null tag text the tag is
            // removed and the arrow shown; otherwise the arrow is removed and the tag shows the
            // text. Both branches set both views because a recycled holder keeps whatever
            // visibility the previous item left.
            if (data.getTagText() == null) {
                TextViewPlus newTag = (TextViewPlus) this.itemView.findViewById(R.id.tv_new_tag);
                Intrinsics.checkExpressionValueIsNotNull((Object) newTag, "itemView.tv_new_tag");
                ExtensionsKt.remove(newTag);
                AppCompatImageView arrow = (AppCompatImageView) this.itemView.findViewById(R.id.iv_arrow);
                Intrinsics.checkExpressionValueIsNotNull((Object) arrow, "itemView.iv_arrow");
                ExtensionsKt.show(arrow);
            } else {
                AppCompatImageView arrow = (AppCompatImageView) this.itemView.findViewById(R.id.iv_arrow);
                Intrinsics.checkExpressionValueIsNotNull((Object) arrow, "itemView.iv_arrow");
                ExtensionsKt.remove(arrow);
                TextViewPlus newTag = (TextViewPlus) this.itemView.findViewById(R.id.tv_new_tag);
                Intrinsics.checkExpressionValueIsNotNull((Object) newTag, "itemView.tv_new_tag");
                newTag.setText((CharSequence) data.getTagText());
                TextViewPlus newTagView = (TextViewPlus) this.itemView.findViewById(R.id.tv_new_tag);
                Intrinsics.checkExpressionValueIsNotNull((Object) newTagView, "itemView.tv_new_tag");
                ExtensionsKt.show(newTagView);
            }
            // The divider is likewise set in both directions, for the same recycling reason.
            if (data.isDividerVisible()) {
                View divider = this.itemView.findViewById(R.id.view_divider);
                Intrinsics.checkExpressionValueIsNotNull((Object) divider, "itemView.view_divider");
                ExtensionsKt.show(divider);
                return;
            }
            View divider = this.itemView.findViewById(R.id.view_divider);
            Intrinsics.checkExpressionValueIsNotNull((Object) divider, "itemView.view_divider");
            ExtensionsKt.remove(divider);
            return;
        }
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint();
        patch.apply(patchJoinPoint);
    }

    /**
     * Static read of the private item field, used by the click listener; it returns null if the
     * holder has not been bound yet.
     */
    public static final NavItem a(NavItemViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "a", new Class[]{NavItemViewHolder.class});
        if (patch == null || patch.callSuper()) {
            return holder.item;
        }
        // A static method has no instance, so the class object is set as the join point's target.
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NavItemViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint();
        return (NavItem) patch.apply(patchJoinPoint);
    }

    /**
     * Static read of the callback, used by the click listener. Unlike item, it is final and
     * checked in the constructor, so it is non-null once construction completes.
     */
    public static final Function2 b(NavItemViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(NavItemViewHolder.class, "b", new Class[]{NavItemViewHolder.class});
        if (patch == null || patch.callSuper()) {
            return holder.onItemClick;
        }
        PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NavItemViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint();
        return (Function2) patch.apply(patchJoinPoint);
    }
}
