/*
 * Supplies item offsets that space RecyclerView items apart horizontally. The gap is a pixel size
 * read from a dimension resource on every call, and only the left and right offsets are set, so
 * top and bottom always stay 0.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(HorizontalSpacingDecoration.class, "getItemOffsets", Rect.class, View.class, RecyclerView.class, RecyclerView.State.class);
    // A registered patch takes over entirely; if it asks for the super call, only the base offsets
    // are applied and the spacing logic below is skipped.
    if (patch != null) {
      if(!patch.callSuper()) {
        patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{outRect, view ,parent ,state}).toPatchJoinPoint());
        return;
      }
      else{
        super.getItemOffsets(outRect, view ,parent ,state);
        return;
      }
    };
    Intrinsics.checkParameterIsNotNull(outRect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");
    super.getItemOffsets(outRect, view, parent, state);
    int position = parent.getChildAdapterPosition(view);
    Context context = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
    // getDimensionPixelSize rounds the dimension to whole pixels, so both sides start from the
    // same integer gap.
    int spacing = context.getResources().getDimensionPixelSize(R.dimen.question_set_horizontal_single_item_padding);
    int leftSpacing = spacing;
    int rightSpacing = spacing;
    // The first item gets no left spacing, the last one no right spacing.
    if (position == 0) {
      leftSpacing = 0;
    } else {
      RecyclerView.Adapter adapter = parent.getAdapter();
      // Example with 3 items and gap s: position 0 yields (0, 0, s, 0), position 1 yields (s, 0,
      // s, 0) and position 2 yields (s, 0, 0, 0). In a one-item list, position 0 takes only the
      // first branch, so that item keeps its right gap.
      if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
        rightSpacing = 0;
      }
    }
    outRect.set(leftSpacing, 0, rightSpacing, 0);
 }
}
