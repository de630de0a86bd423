/*
 * Feeds a RecyclerView with goal rows and tells a section decoration where group headers start and
 * what they say. setGoals copies the incoming list into goals and forces a full refresh. While
 * that list is empty, getItemCount reports placeholder rows, getItemViewType marks them LOADING,
 * createItemViewHolder inflates the loading layout for them and bindViewHolder leaves them
 * unbound. Each method other than the constructor first asks EvdezoCrashReporter.getPatch for a
 * replacement keyed by this class, a short name and the parameter types, and otherwise runs its
 * own body.
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.GoalViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;

@EvdezoInclude
public final class GoalAdapter extends RecyclerView.Adapter
        implements SectionDecoration.SectionCallback {

    /**
     * Handed unchanged to every GoalViewHolder built in createItemViewHolder; the adapter reads it
     * nowhere else.
     */
    private final String subjectColorRes;

    /**
     * Attached to each real goal row holder; loading placeholders get no listener.
     */
    private final ItemClickListener<GoalItem> itemClickCallback;

    /**
     * Backing list, replaced wholesale by setGoals; an empty list means placeholder mode, and once
     * it is non-empty every index-based method expects positions inside it.
     */
    private final ArrayList<GoalItem> goals;

    public GoalAdapter(ItemClickListener<GoalItem> itemClickCallback,
                       String subjectColorRes) {
        super();
        // Both arguments throw here if null, so later code uses them without checks.
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(subjectColorRes, "subjectColorRes");
        this.itemClickCallback = itemClickCallback;
        this.subjectColorRes = subjectColorRes;

        // Starts empty, so the list shows placeholders until the first setGoals call.
        goals = new ArrayList<>();

    }

    /**
     * sub list, declaring what is the head and what item
     */
    @Override
    public boolean isHeaderPosition(int position) {
        // Several methods share the key "a"; only the parameter type array tells them apart, so it
        // must match the signature exactly.
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",new Class[]{Integer.TYPE});
        // A patch that does not ask to call through replaces the whole body, and its boxed result
        // is converted back to boolean.
        if(patch!=null && !patch.callSuper()){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
        }else{

            // Placeholder rows never carry headers.
            if (isEmpty()) return false;
            // The first row opens a section only when it is a last-viewed goal; any other first
            // row gets no header.
            if (position == 0)
                return goals.get(position).getGoalType() == GoalItem.GoalType.LAST_VIEWED;
            // After the first row, a header starts wherever the goal type differs from the row
            // above. Example: types LAST_VIEWED, LAST_VIEWED, T give headers at 0 and 2, none at
            // 1. Reading position - 1 stays in range because position 0 returned above.
            return goals.get(position - 1).getGoalType() != goals.get(position).getGoalType();
        }
    }

    @Override
    public int getHeaderLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",null);
        if(patch!=null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
            // Returns -1 instead of a layout resource id, unlike StoryAdapter, which returns
            // item_goal_header.
            return -1;
        }
    }

    @Override
    public void bindHeader(View view, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",new Class[]{View.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Integer(position)}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Delegates to SectionCallback's default implementation, passing this adapter as the
            // callback.
            SectionDecoration.SectionCallback.DefaultImpls.bindHeader(this, view, position);
        }
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"b",new Class[]{Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }else{
            // Placeholder rows all take the ALL type's value as title; real rows take their own
            // goal type's value, so rows of one section share a title.
            return isEmpty() ?
                    GoalItem.GoalType.ALL.getValue() :
                    goals.get(position).getGoalType().getValue();
        }
    }

    @Override
    public Drawable getHeaderBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"c",null);
        if(patch!=null && !patch.callSuper()){
            return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
            return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"onBindViewHolder",new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }else{
            // The cast holds for holders made by createItemViewHolder, which only builds
            // BaseViewHolder subclasses.
            this.bindViewHolder((BaseViewHolder<Object>) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"onCreateViewHolder",new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }else{
            return this.createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"getItemCount",null);
        if(patch!=null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
            // placeholder rows while no goals are loaded yet
            return isEmpty() ? 4 : goals.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"getItemViewType",new Class[]{Integer.TYPE});
        if(patch!=null){
            // Unlike the other methods, a patch that asks to call through here reaches the base
            // adapter's getItemViewType, not the goal-type logic below.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position)));
        }else{

            // View types are GoalType ordinals, LOADING's for placeholders and the row's own type
            // otherwise; createItemViewHolder compares against the same ordinal, so both sides
            // stay consistent if the enum is reordered.
            return isEmpty()
                    ? GoalItem.GoalType.LOADING.ordinal()
                    : goals.get(position).getGoalType().ordinal();
        }
    }

    /**
     * actual view filling and actual bind happens here
     */
    public void bindViewHolder(BaseViewHolder<Object> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",new Class[]{BaseViewHolder.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Placeholder rows have no item, so the holder keeps its inflated state.
            if (isEmpty()) return;
            Object item = goals.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "goalsList[position]");
            holder.setItem(item);
        }



    }

    public final boolean isEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"b",null);
        if(patch!=null && !patch.callSuper()){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
            // This one check switches placeholder mode for the count, view type, header and bind
            // methods.
            return goals.size() == 0;
        }
    }

    /**
     * check is item type?
     */
    public BaseViewHolder<Object> createItemViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch!=null && !patch.callSuper()){
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }else{
            BaseViewHolder baseViewHolder;
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Only LOADING's ordinal gets the loading layout; every other view type gets a goal
            // row.
            if (viewType == GoalItem.GoalType.LOADING.ordinal()) {
                // Inflating with attachToRoot false uses the parent's layout params but leaves
                // attaching to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_learn_goal_loading, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…l_loading, parent, false)");
                // Placeholders use a plain ItemViewHolder with no click listener.
                baseViewHolder = new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_learn_goal, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…earn_goal, parent, false)");
                // Each goal holder receives this adapter and subjectColorRes, then the shared
                // click listener.
                baseViewHolder = new GoalViewHolder(view, this, this.subjectColorRes);
                ((GoalViewHolder) baseViewHolder).setClickListener(itemClickCallback);
            }
            return baseViewHolder;
        }
    }

    public final void setGoals(List<GoalItem> goals) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalAdapter.class,"a",new Class[]{List.class});
        if(patch!=null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goals}).toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(goals, "goals");
            // Clearing and then adding copies the caller's elements, so later edits to the
            // caller's list are not seen until setGoals runs again.
            this.goals.clear();
            this.goals.addAll(goals);
            // A full refresh is needed because row count, view types and header positions can all
            // change at once, e.g. from 4 placeholders to the real goals.
            notifyDataSetChanged();
        }
    }

}
