/*
 * Adapts a QuestionSetGroup to a RecyclerView and shows each QuestionSetItem in a fixed-size card
 * built from the top-difficulty item layout and a QuestionSetViewHolder2. onCreateViewHolder
 * delegates to inflateHolder, which inflates the layout and applies the constructor's width and
 * height. onBindViewHolder delegates to bindHolder, which takes the entry at that position from
 * the group's list and passes it to the holder. getItemCount and every bind read the group's list
 * when called. Each method except the constructor first asks the crash reporter for a patch and
 * returns the patch's result when one exists that does not request the original body.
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
public final class TopDifficultyAdapter extends RecyclerView.Adapter {
  /**
   * Only this reference is kept, so the count and each bind reflect the group's list at call time.
   */
  private final QuestionSetGroup questionSet;

  /**
   * The same listener instance goes into every QuestionSetViewHolder2 this adapter creates.
   */
  private final QuestionSetItemClickListener clickListener;

    /**
     * Overrides the width of every inflated item view. itemHeight below does the same for height,
     * so all cards share one size.
     */
    private final int itemWidth;

    private final int itemHeight;

    @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(TopDifficultyAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder,new Integer(position)}).toPatchJoinPoint());
      return;
    }
  // The cast needs the holder to have come from onCreateViewHolder; any other holder type throws
  // ClassCastException.
  bindHolder((QuestionSetViewHolder2)holder,position);}

    @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(TopDifficultyAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (RecyclerView.ViewHolder) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent,new Integer(viewType)}).toPatchJoinPoint());
    }
    // viewType is not read anywhere, so every row is inflated from the same layout.
    return inflateHolder(parent,viewType);
}

    public QuestionSetViewHolder2 inflateHolder(ViewGroup parentLayout, int viewTypes) {
      // bindHolder is looked up under the same key "a"; the parameter types passed with it keep
      // the two lookups apart.
      final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(TopDifficultyAdapter.class, "a", ViewGroup.class, int.class);
      if (patch != null && !patch.callSuper()) {
        return (QuestionSetViewHolder2) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parentLayout,new Integer(viewTypes)}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(parentLayout, "parent");
      // Passing the parent with attachToRoot false gives the view layout params of the parent's
      // type without adding it, so the params below exist and can be resized.
      View view = LayoutInflater.from(parentLayout.getContext()).inflate(R.layout.question_set_top_difficulty_recycler_item, parentLayout, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      lp.width = this.itemWidth;
      lp.height = this.itemHeight;
      // Setting the params again makes the view take up the new width and height.
      view.setLayoutParams(lp);

      return new QuestionSetViewHolder2(view,clickListener);
    }

    public void  bindHolder(QuestionSetViewHolder2 viewHolder, int position) {
      final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(TopDifficultyAdapter.class, "a", QuestionSetViewHolder2.class, int.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder,new Integer(position)}).toPatchJoinPoint());
        return;
      }
      Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
      // A position past the end of the list throws IndexOutOfBoundsException, for example when the
      // list shrank without the adapter being notified.
      QuestionSetItem questionSetEntry = this.questionSet.getQuestionSets().get(position);
      Intrinsics.checkExpressionValueIsNotNull(questionSetEntry, "set");
      viewHolder.bind(questionSetEntry);

    }

    @Override
  public int getItemCount() {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(TopDifficultyAdapter.class, "getItemCount", null);
    if (patch != null && !patch.callSuper()) {
      return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // This size is the bound for the positions that bindHolder indexes, so positions 0 to size - 1
    // each map to one entry.
    return this.questionSet.getQuestionSets().size();
  }



  public TopDifficultyAdapter(QuestionSetGroup questionSet, QuestionSetItemClickListener listener,int itemWidth,int itemHeight) {
    // A null group or listener throws here, so neither field is ever null.
    Intrinsics.checkParameterIsNotNull(questionSet, "questionSet");
    Intrinsics.checkParameterIsNotNull(listener, "clickListener");
    this.questionSet = questionSet;
    clickListener = listener;
    this.itemWidth=itemWidth;
    this.itemHeight=itemHeight;
  }
}
