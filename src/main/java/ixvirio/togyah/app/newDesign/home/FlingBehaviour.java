/*
 * Changes how an app bar in a CoordinatorLayout reacts to nested flings. onNestedPreScroll runs
 * the default handling and then records in scrollingDown whether the latest pre-scroll moved down.
 * onNestedFling uses that flag to give the fling velocity a matching sign. For a RecyclerView
 * target that is flung upward, it reports the fling as consumed once the first visible child is
 * past adapter position 3. Both overrides hand the call to a patch when one is registered and that
 * patch does not ask for the built-in body.
 */
package ixvirio.togyah.app.newDesign.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FlingBehaviour extends AppBarLayout.Behavior {
    /**
     * Set only on the built-in path of onNestedPreScroll, and read by onNestedFling to decide
     * whether vy is flipped.
     */
    private boolean scrollingDown;

    public FlingBehaviour() {
    }

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create a behavior that a
     * layout file names.
     */
    public FlingBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float vx, float vy, boolean consumed) {
        Patch patch = EvdezoCrashReporter.getPatch(FlingBehaviour.class, "a", CoordinatorLayout.class, AppBarLayout.class, View.class, Float.TYPE, Float.TYPE, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] args = {coordinatorLayout, abl, target, new Float(vx), new Float(vy), new Boolean(consumed)};
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint()));
        }
        // Flip the fling when it points against the direction of the last pre-scroll
        float adjustedVy = (vy > 0.0F && !this.scrollingDown) || (vy < 0.0F && this.scrollingDown) ? -vy : vy;
        boolean flingConsumed = false;
        // Only upward flings (negative adjustedVy) on a RecyclerView take this branch. In it the
        // incoming consumed value is ignored, so at adapter positions 0 to 3 the fling is reported
        // as not consumed even if the child used it. Every other case passes consumed through
        // unchanged.
        if (target instanceof RecyclerView && adjustedVy < 0.0F) {
            RecyclerView rv = (RecyclerView) target;
            // Beyond the first few items the fling is reported as consumed
            if (rv.getChildAdapterPosition(rv.getChildAt(0)) > 3) {
                flingConsumed = true;
            }
        } else {
            flingConsumed = consumed;
        }
        // The superclass receives the original vx but the adjusted vy.
        return super.onNestedFling(coordinatorLayout, abl, target, vx, adjustedVy, flingConsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        Patch patch = EvdezoCrashReporter.getPatch(FlingBehaviour.class, "a", CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class);
        if (patch == null || patch.callSuper()) {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
            // The flag is written after the superclass has handled the pre-scroll. A dy of 0
            // counts as not scrolling down.
            this.scrollingDown = dy > 0;
        } else {
            Object[] args = {coordinatorLayout, abl, target, new Integer(dx), new Integer(dy), consumed};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
    }
}
