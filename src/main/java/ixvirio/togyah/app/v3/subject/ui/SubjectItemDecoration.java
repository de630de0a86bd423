/*
 * Gives each grid cell a 5 dp gap on every side, then drops the left gap in the first column and
 * the right gap in the last column so that edge items sit flush with the RecyclerView. The span
 * count is read from a GridLayoutManager when one is set, and falls back to 3 otherwise. A patch
 * can replace this whole computation, or with callSuper() run only the base implementation.
 */
package ixvirio.togyah.app.v3.subject.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubjectItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        Class<SubjectItemDecoration> clazz = SubjectItemDecoration.class;
        Class[] paramTypes = new Class[4];
        paramTypes[0] = Rect.class;
        paramTypes[1] = View.class;
        paramTypes[2] = RecyclerView.class;
        // Starting value only; it is reassigned below before any use.
        int spanCount = 3;
        paramTypes[3] = RecyclerView.State.class;
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "getItemOffsets",
                paramTypes);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{outRect, view, parent, state})
                        .toPatchJoinPoint());
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");
            // The base offsets are computed first and then overwritten by outRect.set.
            super.getItemOffsets(outRect, view, parent, state);
            int spaceInterval = Utils.dpToPx(view.getContext(), 5);
            outRect.set(spaceInterval, spaceInterval, spaceInterval, spaceInterval);
            // Column is the adapter index modulo spanCount. With 3 spans, index 4 gives 1, a
            // middle column that keeps both gaps, while index 5 gives 2, which equals spanCount -
            // 1 and loses its right gap.
            int index = parent.getChildAdapterPosition(view);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            spanCount = layoutManager != null && layoutManager instanceof GridLayoutManager
                    ? ((GridLayoutManager) layoutManager).getSpanCount()
                    : 3;

            // Items in the first and last column get no spacing on their outer edge
            if (index % spanCount == 0) {
                outRect.left = 0;
            } else if (index % spanCount == spanCount - 1) {
                outRect.right = 0;
            }
        }
    }
}
