/*
 * Displays a list of ChapterExploreItem entries in a RecyclerView, one row per entry with an icon,
 * a title and a clickable container that hands the entry to a ChapterClickListener.
 * onCreateViewHolder and onBindViewHolder only dispatch to the two overloads named a, which hold
 * the inflation and binding logic. Every method, those overloads included, is gated by its own
 * Evdezo patch lookup keyed by class, method name and parameter types. A patch can therefore
 * replace either the framework entry point or the inner logic.
 */
package ixvirio.togyah.app.chapterV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapterV2.model.ChapterExploreItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class ChapterAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the row view; binding looks up img_icon, title and container by id on every call
     * instead of caching them here.
     */
    @EvdezoInclude
    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ChapterViewHolder(View view) {
            super(view);
            // The null check runs only after the superclass constructor has already received the
            // view.
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    /**
     * The caller's list, stored as passed; the row count and binding read it live, and individual
     * entries may be null.
     */
    private final List<ChapterExploreItem> items;

    public ChapterAdapter(List<ChapterExploreItem> chapterExploreItems) {
        Intrinsics.checkParameterIsNotNull(chapterExploreItems, "chapterExploreItems");
        this.items = chapterExploreItems;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each overridable method first asks Evdezo for a patch. A null patch or callSuper() runs
        // the local body; otherwise the patch replaces the body and receives this and the
        // arguments.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            a((ChapterViewHolder) holder, position);
            return;
        }
        // position is boxed so the patch sees the same two arguments as the local call; whatever
        // the patch returns is discarded.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        // A non-null patch result must be a RecyclerView.ViewHolder, or the cast throws
        // ClassCastException.
        return (patch == null || patch.callSuper()) ? a(parent, viewType) : (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }

    // Named "a" because the Evdezo patch lookup refers to it by that name.
    public final ChapterViewHolder a(ViewGroup parent, int viewType) {
        // The parameter types (ViewGroup, int) are what separate this lookup from the binding
        // overload, which shares the name a.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (ChapterViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still passed
        // so the root's layout params are resolved.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_chapter_way_to_learn, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ChapterViewHolder(inflate);
    }

    // Named "a" because the Evdezo patch lookup refers to it by that name.
    public final void a(ChapterViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "a", ChapterViewHolder.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // position must lie in 0..size-1 or get throws. A null entry is bound with icon
            // resource 0 and title "-", and its listener does nothing on click.
            ChapterExploreItem item = this.items.get(position);
            View view = holder.itemView;
            ((AppCompatImageView) view.findViewById(R.id.img_icon)).setImageResource(item != null ? item.getIconRes() : 0);
            TextViewPlus title = (TextViewPlus) view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            String text;
            if (item != null) {
                text = view.getContext().getString(item.getTitleRes());
                if (text == null) {
                    text = "-";
                }
            } else {
                text = "-";
            }
            title.setText((CharSequence) text);
            // A fresh listener is set on each bind with this position's entry, so a recycled row
            // never fires the action of the entry it showed before.
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            ((LinearLayout) itemView.findViewById(R.id.container)).setOnClickListener(new ChapterClickListener(item));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "getItemCount", (Class[]) null);
        // Without a patch the count is items.size(); a patch's Object result is turned into an int
        // by Conversions.intValue.
        return (patch == null || patch.callSuper()) ? this.items.size() : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
}
