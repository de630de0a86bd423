/*
 * Feeds a RecyclerView with revise items and shows placeholder rows until a list arrives. setGoals
 * replaces the held list and notifies the view. The empty check a() then drives getItemCount,
 * getItemViewType and binding together: while the list is empty there are four LOADING rows bound
 * to nothing, and otherwise there is one DATA row per item. onCreateViewHolder turns the view type
 * back into a ReviseItemViewHolder wired to the click listener, image loader and icon provider, or
 * into a plain loading holder. Every method except the constructor first asks EvdezoCrashReporter
 * for a patch and returns the patch's result when it does not defer via callSuper().
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ReviseItemViewHolder;
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem;
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem.ReviseItemType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class ChapterGoalsAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the displayed items; only setGoals changes it, and whether it is
     * empty is what switches the adapter between placeholder and data mode.
     */
    private final ArrayList<ReviseItem> goals;
    /**
     * These three are passed unchanged to each ReviseItemViewHolder; the click listener is
     * attached there, not handled by the adapter.
     */
    private final ItemClickListener<ReviseItem> itemClickCallback;
    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on onCreateViewHolder returning BaseViewHolder instances for both view
        // types.
        a((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return (RecyclerView.ViewHolder) a(parent, viewType);
    }

    public ChapterGoalsAdapter(ItemClickListener<ReviseItem> itemClickCallback, IconUrls remoteIconProvider, ImageLoader glideDelegate) {
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        this.itemClickCallback = itemClickCallback;
        this.remoteIconProvider = remoteIconProvider;
        this.glideDelegate = glideDelegate;
        // Starts empty, so a freshly built adapter shows placeholder rows until setGoals is
        // called.
        this.goals = new ArrayList();
    }

    /**
     * True while no goals are held; getItemCount, getItemViewType and binding all branch on this
     * one test, which keeps them consistent with each other.
     */
    public final boolean a() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "a", null);
        return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.goals.size() == 0;
    }

    public BaseViewHolder<Object> a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The view type is an enum ordinal from getItemViewType; any value other than DATA's,
        // including LOADING's, gets the loading layout.
        if (viewType == ReviseItemType.DATA.ordinal()) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_revise, parent, false);

            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…er_revise, parent, false)");
            ReviseItemViewHolder viewHolder = new ReviseItemViewHolder(view, this.glideDelegate, this.remoteIconProvider);
            viewHolder.setClickListener(this.itemClickCallback);
            return (BaseViewHolder) viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_revise_loading, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…e_loading, parent, false)");
            return (BaseViewHolder) new ItemViewHolder(view);
        }
    }

    /**
     * Replaces rather than appends: clear then addAll copies the caller's items, so later edits to
     * the passed list don't reach the adapter. Passing an empty list returns the adapter to
     * placeholder rows, and notifyDataSetChanged redraws every row because both the count and the
     * view types may change.
     */
    public final void setGoals(List<ReviseItem> goals) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goals}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(goals, "goals");
        this.goals.clear();
        this.goals.addAll(goals);
        notifyDataSetChanged();
    }

    // While no goals are loaded, four placeholder rows are shown.
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "getItemCount", null);
        // Example: after setGoals with three items this returns 3, and after setGoals with an
        // empty list it returns 4 again.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : a() ? 4 : this.goals.size();
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "getItemViewType", Integer.TYPE);
        // With no patch, every position gets LOADING's ordinal while the list is empty and DATA's
        // otherwise. Unlike the other methods, a patch that defers via callSuper() does not fall
        // through to that logic here but returns RecyclerView.Adapter's default view type.
        return patch != null ? Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position))) : (a() ? ReviseItemType.LOADING : ReviseItemType.DATA).ordinal();
    }

    public void a(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterGoalsAdapter.class, "a", BaseViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Placeholder rows are left unbound; in data mode position indexes goals directly,
            // which holds because getItemCount then equals goals.size().
            if (!a()) {
                Object obj = this.goals.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "goalsList[position]");
                holder.setItem(obj);
            }
        }
    }
}
