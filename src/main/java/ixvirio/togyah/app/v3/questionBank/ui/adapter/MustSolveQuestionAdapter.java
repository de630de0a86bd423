/*
 * Adapts a QuestionSetGroup to a RecyclerView and shows each QuestionSetItem of its list in a
 * fixed-size card. onCreateViewHolder delegates to inflateHolder, which inflates the item layout
 * and forces the width and height given to the constructor. onBindViewHolder delegates to
 * bindHolder, which takes the item at that position from the group and hands it to the holder. The
 * item count and every bind read the group's list on each call. Each method except the constructor
 * first asks the crash reporter for a patch; if one exists and does not request the original body,
 * the patch's result is used instead.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetGroup;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class MustSolveQuestionAdapter extends RecyclerView.Adapter {
  /**
   * The adapter keeps only this reference and no list of its own, so getItemCount and bindHolder
   * see the group's list as it is at call time.
   */
  private final QuestionSetGroup questionSet;

  /**
   * The same listener instance is passed to every holder this adapter creates.
   */
  private final QuestionSetItemClickListener clickListener;

    /**
     * Written onto the layout params of every inflated item view. itemHeight below does the same
     * for height, so all cards get one size whatever the layout file declares.
     */
    private final int itemWidth;

    private final int itemHeight;

    @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder,new Integer(position)}).toPatchJoinPoint());
      return;
    }
  // The cast needs the holder to have come from onCreateViewHolder; a holder of any other type
  // would throw ClassCastException.
  bindHolder((QuestionSetViewHolder)holder,position);}

    @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (RecyclerView.ViewHolder) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent,new Integer(viewType)}).toPatchJoinPoint());
    }
    // viewType is passed through but never read, so every row uses the same layout.
    return inflateHolder(parent,viewType);
}

    public QuestionSetViewHolder inflateHolder(ViewGroup parentLayout, int viewTypes) {
      // The key "a" is shared with bindHolder; the parameter types passed with it keep the two
      // lookups apart.
      final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionAdapter.class, "a", ViewGroup.class, int.class);
      if (patch != null && !patch.callSuper()) {
        return (QuestionSetViewHolder) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parentLayout,new Integer(viewTypes)}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(parentLayout, "parent");
      // Inflating against the parent without attaching it gives the view layout params of the
      // parent's type, so getLayoutParams below returns an object that can be resized.
      View view = LayoutInflater.from(parentLayout.getContext()).inflate(R.layout.must_solve_questions_set_recycler_item, parentLayout, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      lp.width = this.itemWidth;
      lp.height = this.itemHeight;
      // Setting the params again after changing width and height makes the view take up the new
      // size.
      view.setLayoutParams(lp);

      return new QuestionSetViewHolder(view,clickListener);
    }

    public void  bindHolder(QuestionSetViewHolder viewHolder, int position) {
      final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionAdapter.class, "a", QuestionSetViewHolder.class, int.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder,new Integer(position)}).toPatchJoinPoint());
        return;
      }
      Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
      // Throws IndexOutOfBoundsException if the position is past the end of the list, for example
      // if the list shrank without the adapter being notified.
      QuestionSetItem questionSetEntry = this.questionSet.getQuestionSets().get(position);
      Intrinsics.checkExpressionValueIsNotNull(questionSetEntry, "set");
      viewHolder.bind(questionSetEntry);

    }

    @Override
  public int getItemCount() {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionAdapter.class, "getItemCount", null);
    if (patch != null && !patch.callSuper()) {
      return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // The count matches the list that bindHolder indexes, so every position from 0 to size - 1
    // binds one entry.
    return this.questionSet.getQuestionSets().size();
  }



  public MustSolveQuestionAdapter(QuestionSetGroup questionSet,
      QuestionSetItemClickListener clickListner,int itemWidth,int itemHeight) {
    // A null group or listener throws here, so the fields below are never null.
    Intrinsics.checkParameterIsNotNull(questionSet, "questionSet");
    Intrinsics.checkParameterIsNotNull(clickListner, "clickListener");
    this.questionSet = questionSet;
    clickListener = clickListner;
    this.itemWidth=itemWidth;
    this.itemHeight=itemHeight;
  }
}
