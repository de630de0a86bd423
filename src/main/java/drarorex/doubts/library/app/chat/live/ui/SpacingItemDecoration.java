/*
 * Gives every RecyclerView item the same fixed inset on all four sides.
 */
package drarorex.doubts.library.app.chat.live.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Overwrites whatever the base call left in rect. Neighbouring items each add their own
        // inset, so with spacing 8 pixels there are 16 between items and 8 at the list edges.
        rect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
