/*
 * Sets left and right offsets for each child of a RecyclerView so that the first and last items
 * can sit in the middle of the parent, while inner items get an equal gap on both sides.
 * RecyclerView calls getItemOffsets once per child. Every size comes from the parent's current
 * width and the goal indicator width dimension.
 */
package ixvirio.togyah.app.v3.goalindicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class IndicatorItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(IndicatorItemDecoration.class, "getItemOffsets", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class});
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{outRect, view, parent, state}).toPatchJoinPoint());
                return;
            }
            // A patch whose callSuper() is true falls back to RecyclerView's default offsets
            // instead of this spacing.
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Context context = parent.getContext();
        Resources resources = context != null ? context.getResources() : null;
        int parentWidth = parent.getWidth();
        float halfParentWidth = ((float) parentWidth) / 2.0f;
        // Without resources the item width is taken as 0, so each edge item is offset by half the
        // parent width.
        int itemWidth = resources != null ? resources.getDimensionPixelSize(R.dimen.goal_indicator_text_view_width) : 0;
        double itemWidthDouble = (double) itemWidth;
        Double.isNaN(itemWidthDouble);
        // Example: a 1080 px parent and 200 px items give (540 - 300) / 2 = 120 px on each side of
        // an inner item.
        int itemOffset = (((int) halfParentWidth) - ((int) (1.5d * itemWidthDouble))) / 2;
        // the first and last items get extra outer space so they can sit in the middle of the parent
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // With the same numbers, the first item starts 440 px in, so its 200 px span is
            // centred on 540. In a one-item list this branch wins over the last-item branch, so
            // that item's right side gets only itemOffset.
            outRect.left = (parentWidth / 2) - (itemWidth / 2);
            outRect.right = itemOffset;
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
            // Mirrors the first item: a 440 px right gap centres the last item when the list is
            // scrolled to its end.
            outRect.right = (parentWidth / 2) - (itemWidth / 2);
            outRect.left = itemOffset;
            return;
        }
        outRect.left = itemOffset;
        outRect.right = itemOffset;
    }
}
