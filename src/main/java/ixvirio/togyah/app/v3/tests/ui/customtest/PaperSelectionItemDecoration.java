/*
 * Gives each row of the paper list the same top and bottom offset of 4 dp converted to pixels, so
 * neighbouring rows sit twice that distance apart. With a patch whose callSuper() is false, the
 * patch fills outRect itself. With callSuper() true, only the superclass offsets are applied,
 * without the added spacing.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PaperSelectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Package-private, and created by PaperSelectionDialog.createItemDecoration.
     */
    PaperSelectionItemDecoration() {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionItemDecoration.class, "getItemOffsets", Rect.class, View.class, RecyclerView.class, RecyclerView.State.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{outRect, view, parent, state}).toPatchJoinPoint());
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
            // A single chained assignment gives the top and bottom edges the same pixel value.
            outRect.bottom = outRect.top = Utils.dpToPx(parent.getContext(), 4);
        }
    }
}
