/*
 * Puts the same inset on all four sides of every RecyclerView item, given either in pixels or as a
 * dimension resource.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingDecoration(Context context, int spacingDimen) {
        // The resource is converted to whole pixels; for example, 8dp at density 2 gives 16.
        this(context.getResources().getDimensionPixelSize(spacingDimen));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side gets the full value, so neighbouring items end up twice the spacing apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
