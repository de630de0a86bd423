/*
 * Gives every RecyclerView item the same inset on all four sides, taken from the constructor's
 * spacing. The insets of neighbouring items add up, so with spacing 8 two adjacent items sit 16
 * apart while the list edges get 8.
 */
package ixvirio.togyah.app.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(SpacingItemDecoration.class, "getItemOffsets", Rect.class, View.class, RecyclerView.class, RecyclerView.State.class);
        if (patch == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rect, "outRect");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
            // The base call comes first, so the rect.set below is the value that remains.
            super.getItemOffsets(rect, view, recyclerView, state);
            int i = this.spacing;
            rect.set(i, i, i, i);
            return;
        }
        // When a replacement exists and asks to call super, only the base offsets are applied and
        // the spacing is not set, unlike the path without a replacement above.
        if (patch.callSuper()) {
            super.getItemOffsets(rect, view, recyclerView, state);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{rect, view, recyclerView, state}).toPatchJoinPoint());
    }
}
