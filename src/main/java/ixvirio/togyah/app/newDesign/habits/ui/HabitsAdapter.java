/*
 * Feeds a RecyclerView with habit rows kept in an adapter-owned list. The list is replaced whole
 * through a(List). getItemViewType reports each row's card type index, and a(ViewGroup, int) uses
 * that value to choose one of three layouts and view holder kinds. a(HabitViewHolder, int) then
 * binds the model at that position. Every holder gets the same click callback that was given to
 * the constructor.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitType;
import ixvirio.togyah.app.newDesign.habits.viewholder.ChallengeHabitViewHolder;
import ixvirio.togyah.app.newDesign.habits.viewholder.HabitViewHolder;
import ixvirio.togyah.app.newDesign.habits.viewholder.ParticipantsHabitViewHolder;
import ixvirio.togyah.app.newDesign.habits.viewholder.ProgressHabitViewHolder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows HabitTaskModel rows. Each method first asks EvdezoCrashReporter for a patch and runs it in
 * place of the body unless the patch defers to the original.
 */
@EvdezoInclude
public final class HabitsAdapter extends RecyclerView.Adapter {

    /**
     * Click callback set once in the constructor and passed to every holder this adapter creates.
     */
    private final Function1<HabitTaskModel, Unit> onHabitItemClick;
    /**
     * Rows read by position in getItemCount, getItemViewType and the bind step; only a(List)
     * changes them.
     */
    private final ArrayList<HabitTaskModel> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Several overloads share the name "a", so these lookups tell methods apart only by the
        // Class array of parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            // The cast holds because every holder comes from a(ViewGroup, int), whose return type
            // is HabitViewHolder.
            this.a((HabitViewHolder)holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        } else {
            return (RecyclerView.ViewHolder)this.a(parent, viewType);
        }
    }

    public HabitsAdapter(Function1<? super HabitTaskModel, Unit> onHabitItemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(onHabitItemClick, "onHabitItemClick");
        // The unchecked cast lets a callback that accepts any supertype of HabitTaskModel be
        // stored under the narrower field type.
        this.onHabitItemClick = (Function1<HabitTaskModel, Unit>)onHabitItemClick;
        this.items = new ArrayList<>();
    }

    public final void a(List<HabitTaskModel> list) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "a", new Class[]{List.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        } else {
            // A null list is rejected here, before the current rows are touched.
            Intrinsics.checkParameterIsNotNull(list, "list");
            // Clearing and then copying keeps a separate list. Later edits to the caller's list do
            // not show until a(List) is called again. An empty list leaves zero rows.
            this.items.clear();
            this.items.addAll((Collection)list);
            // Every row is rebound because no finer-grained change notifications are computed.
            this.notifyDataSetChanged();
        }
    }

    public HabitViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (HabitViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Object holder;
            View view;
            // viewType is the card type index from getItemViewType, so it must equal a HabitType
            // ordinal to reach the first two branches. For example, an index equal to
            // QUESTION.ordinal() inflates item_habits_question with a ParticipantsHabitViewHolder.
            if(viewType == HabitType.CHALLENGE.ordinal()) {
                // attachToRoot is false because RecyclerView attaches the view itself; parent is
                // still passed so its layout params apply.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habits_challenge, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                holder = new ChallengeHabitViewHolder(view, onHabitItemClick);
            } else if(viewType == HabitType.QUESTION.ordinal()) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habits_question, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                holder = new ParticipantsHabitViewHolder(view, onHabitItemClick);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habits_goal, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                holder = new ProgressHabitViewHolder(view, onHabitItemClick);
            }

            return (HabitViewHolder)holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "getItemViewType", new Class[]{Integer.TYPE});
        if(patch != null) {
            // When a patch exists but defers to the original, this returns the item's card type
            // index, as the unpatched body does. onCreateViewHolder then picks the
            // layout from that value.
            return !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint())):((HabitTaskModel)this.items.get(position)).getCardTypeIndex();
        } else {
            // Positions come from RecyclerView and stay below getItemCount; any other position
            // makes get throw IndexOutOfBoundsException.
            return this.items.get(position).getCardTypeIndex();
        }
    }

    @Override
    public int getItemCount() {
        // A null Class array stands for the no-argument signature in the lookup.
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "getItemCount", (Class[]) null);
        // A patch that does not defer supplies the count, converted by Conversions.intValue;
        // otherwise the count is the size of items.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):this.items.size();
    }

    public void a(HabitViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsAdapter.class, "a", new Class[]{HabitViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Object item = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "tasksList[position]");
            // The holder's bind decides how the row looks; this method only picks the model by
            // position.
            holder.bind((HabitTaskModel)item);
        }
    }
}
