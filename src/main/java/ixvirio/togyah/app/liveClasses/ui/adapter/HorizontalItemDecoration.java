/*
 * Spaces the cards of a horizontal RecyclerView. Each item gets a bottom margin and the same
 * spacing on both sides, and the first and last items get a wider edge margin on their outer side.
 * All sizes are read as dimension resources from the parent's context on every call, so they
 * follow the device's density and configuration.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.content.Context;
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
public final class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A dimension resource id, not a pixel count; getDimensionPixelSize resolves it on every
     * offset request.
     */
    private final int spacing;

    public HorizontalItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Class<HorizontalItemDecoration> clazz = HorizontalItemDecoration.class;
        Class[] clsArr = new Class[4];
        clsArr[0] = Rect.class;
        clsArr[1] = View.class;
        clsArr[2] = RecyclerView.class;
        clsArr[3] = RecyclerView.State.class;
        // Looks up a replacement registered with EvdezoCrashReporter for this method name and
        // these parameter types; with none, the spacing logic below runs.
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "getItemOffsets", clsArr);
        //  Check if got any patch
        if (patch != null) {
            //  Check is patch need to call super
            if (!patch.callSuper()) {
                // A patch that does not call super takes over the whole method, so none of the
                // offsets below are set.
                Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{outRect, view, parent, state})
                        .toPatchJoinPoint());
                return;
            } else {
                // A patch that asks for super gets RecyclerView's default offsets instead, and the
                // spacing below is skipped.
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }
        }
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        outRect.top = 0;

        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.live_classes_horizontal_item_bottom_margin);
        Context context2 = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "parent.context");
        // Both sides get the same spacing, so two neighbours end up twice its pixel size apart.
        // Example with 3 items (lastPos 2): item 0 has the edge margin on its left, item 2 has it
        // on its right, and item 1 keeps the plain spacing on both sides.
        outRect.right = context2.getResources().getDimensionPixelSize(spacing);
        Context context3 = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "parent.context");
        outRect.left = context3.getResources().getDimensionPixelSize(spacing);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter lastPos is -1, which equals RecyclerView.NO_POSITION, the value
        // getChildAdapterPosition returns for a view with no adapter position.
        int lastPos = (adapter != null ? adapter.getItemCount() : 0) - 1;
        int itemPos = parent.getChildAdapterPosition(view);
        // In a one-item list (lastPos 0), the item is both first and last, so it gets the
        // edge margin on the left and on the right.
        if (itemPos == 0) {
            Context context4 = parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context4, "parent.context");
            outRect.left = context4.getResources().getDimensionPixelSize(R.dimen.live_classes_left_margin);
        }
        if (itemPos == lastPos) {
            Context context5 = parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "parent.context");
            outRect.right = context5.getResources().getDimensionPixelSize(R.dimen.live_classes_left_margin);
        }
    }
}
