/*
 * Runs a sectioned RecyclerView of chapter goals whose one piece of shared state is the goals
 * list. setGoals replaces that list and triggers a full refresh, and the item and header methods
 * read it. An empty list means loading mode: b() reports it, and the row count, view type, bind
 * step and header lookups all branch on it. RecyclerView's create and bind calls are forwarded to
 * the two a overloads, and the SectionDecoration callbacks mark where a new goal type starts.
 */
package ixvirio.togyah.app.v3.subject.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem;
import ixvirio.togyah.app.v3.subject.ui.holder.SubjectGoalViewHolder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a subject's chapter goals in sections by goal type and shows four loading rows until goals
 * arrive. Each method first asks EvdezoCrashReporter for a patch. When one exists and does not
 * call the original body, the patch's result replaces the method's own logic.
 */
@EvdezoInclude
public final class SubjectAdapter extends RecyclerView.Adapter implements SectionDecoration.SectionCallback {

    /**
     * Handed to each goal holder built in a(parent, viewType); loading holders get no listener.
     */
    private final ItemClickListener<ChapterItem>    itemClickCallback;
    /**
     * Owned by this adapter and changed only by setGoals; empty is treated as loading, both before
     * the first setGoals and after an empty one.
     */
    private final ArrayList<ChapterItem>            goals;
    /**
     * Passed unchanged to each SubjectGoalViewHolder and not read anywhere else in this class.
     */
    private final String                            subjectColorRes;

    /**
     * Null arguments fail here rather than later during binding, and the list starts empty so
     * loading rows show until setGoals runs.
     */
    public SubjectAdapter(ItemClickListener<ChapterItem> itemClickCallback, String subjectColorRes) {
        super();
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(subjectColorRes, "subjectColorRes");
        this.itemClickCallback = itemClickCallback;
        this.subjectColorRes = subjectColorRes;
        this.goals = new ArrayList();
    }
    /**
     * Without a patch, position 0 always starts a section, and a later position starts one when
     * its goal type differs from the goal just before it: goal types [A, A, B, B] give headers at
     * 0 and 2. While the list is empty only position 0 is a header. Outside loading mode, position
     * must be below goals.size() or the list lookup throws.
     */
    @Override
    public boolean isHeaderPosition(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", new Class[]{Integer.TYPE});
        if (!(patch == null || patch.callSuper())) {
            Object[] args = new Object[1];
            args[0] =  Integer.valueOf(position);
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint()));
        } else if (position == 0) {
            return true;
        } else {
            return b() ? false : this.goals.get(position - 1).getGoalType() != this.goals.get(position).getGoalType();
        }
    }
    /**
     * While loading, each section is titled with the ALL type's value; otherwise the title is the
     * value of that position's goal type, so the header at 2 in [A, A, B, B] reads B's value.
     */
    @Override
    public CharSequence getHeaderTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "b", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[1];
            args[0] =  Integer.valueOf(position);
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        } else if (b()) {
            return ChapterItem.GoalItemType.ALL.getValue();
        } else {
            return this.goals.get(position).getGoalType().getValue();
        }
    }
    /**
     * True exactly when no goals are held; getItemCount, getItemViewType, the bind step and both
     * header lookups branch on it, so a patch here shifts all of them together.
     */
    public final boolean b() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.goals.size() == 0;
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * The LOADING ordinal inflates the loading row into a plain ItemViewHolder, and any other view
     * type inflates the chapter row into a SubjectGoalViewHolder. Inflating with attachToRoot
     * false leaves attaching the view to RecyclerView.
     */
    public BaseViewHolder<Object> a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[2];
            args[0] = parent;
            args[1] =  Integer.valueOf(viewType);
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (viewType == ChapterItem.GoalItemType.LOADING.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_goal_loading, parent, false);
            // Throws if inflation gave null, so no holder is built around a missing view.
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "LayoutInflater.from(pare…l_loading, parent, false)");
            ItemViewHolder holder = new ItemViewHolder(view);
            return (BaseViewHolder) holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list, parent, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "LayoutInflater.from(pare…pter_list, parent, false)");
            // The goal holder receives this adapter and the subject colour string, then the click
            // listener, so its taps reach itemClickCallback.
            SubjectGoalViewHolder goalHolder = new SubjectGoalViewHolder(view, this, this.subjectColorRes);
            goalHolder.setClickListener(this.itemClickCallback);
            return (BaseViewHolder) goalHolder;
        }
    }

    /**
     * Passing an empty list returns the adapter to loading mode with four placeholder rows.
     */
    public final void setGoals(List<ChapterItem> goals) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", new Class[]{List.class});
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[1];
            args[0] = goals;
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(goals, "goals");
        // Clearing first makes this a replace, not an append; copying into the adapter's own list
        // means later changes to the caller's list do not show until setGoals is called again.
        this.goals.clear();
        this.goals.addAll(goals);
        notifyDataSetChanged();
    }

    /**
     * Example: three goals give 3 rows and no goals give 4, so without a patch the count is never
     * 0.
     */
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            // Four placeholder rows are shown while the list is still empty
            return b() ? 4 : this.goals.size();
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * The view type is the goal type's ordinal, or the LOADING ordinal for each row while empty,
     * which is the value a(parent, viewType) tests for; with no goals, position 3 returns
     * LOADING.ordinal(). A patch that asks for super here yields RecyclerView.Adapter's default
     * type 0 rather than this goal-based value.
     */
    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "getItemViewType", new Class[]{Integer.TYPE});
        if (patch == null) {
            return (b() ? ChapterItem.GoalItemType.LOADING : this.goals.get(position).getGoalType()).ordinal();
        }
        Object result;
        if (patch.callSuper()) {
            result =  super.getItemViewType(position);
        } else {
            Object[] args = new Object[1];
            args[0] =  Integer.valueOf(position);
            result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return Conversions.intValue(result);
    }

    /**
     * Binds the goal at position through setItem; in loading mode nothing is bound, so placeholder
     * rows keep what their layout inflates with.
     */
    public void a(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", new Class[]{BaseViewHolder.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[2];
            args[0] = holder;
            args[1] =  Integer.valueOf(position);
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (!b()) {
            Object item = this.goals.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "chaptersList[position]");
            holder.setItem(item);
        }
    }
    @Override
    public int getHeaderLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return -1;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Without a patch, header binding goes to the SectionCallback default in DefaultImpls after a
     * null check on view.
     */
    @Override
    public void bindHeader(View view, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "a", new Class[]{View.class, Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            SectionDecoration.SectionCallback.DefaultImpls.bindHeader(this, view, position);
            return;
        }
        Object[] args = new Object[2];
        args[0] = view;
        args[1] =  Integer.valueOf(position);
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
    }
    /**
     * The header background likewise comes from the SectionCallback default unless a patch
     * replaces it.
     */
    @Override
    public Drawable getHeaderBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
        }
        return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    /**
     * The cast to BaseViewHolder holds for each holder a(parent, viewType) returns; binding then
     * goes through a(holder, position).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            a((BaseViewHolder) holder, position);
            return;
        }
        Object[] args = new Object[2];
        args[0] = holder;
        args[1] =  Integer.valueOf(position);
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
    }
    /**
     * Forwards to a(parent, viewType) so the choice of holder by view type lives in one method.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            return (RecyclerView.ViewHolder) a(parent, viewType);
        }
        Object[] args = new Object[2];
        args[0] = parent;
        args[1] =  Integer.valueOf(viewType);
        return(RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
    }

}
