/*
 * Gives every RecyclerView item the same inset on all four sides, using a spacing value set once
 * in the constructor.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set, so each side gets spacing pixels; neighbouring
        // items therefore sit twice that apart, e.g. 8 gives 16 between two items.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
