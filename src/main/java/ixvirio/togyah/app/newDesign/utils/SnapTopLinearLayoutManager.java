/*
 * A LinearLayoutManager that smooth-scrolls a target item to the top of the list and catches index
 * errors during layout. smoothScrollToPosition builds an anonymous TopSmoothScroller whose scroll
 * vector comes from this manager, sets the target on it and starts it. onLayoutChildren logs an
 * IndexOutOfBoundsException to Crashlytics instead of letting it escape. Each override first asks
 * EvdezoCrashReporter for a patch, then runs the super behaviour or applies the patch, so the
 * custom scroll and layout logic run only when no patch is registered.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SnapTopLinearLayoutManager extends LinearLayoutManager {
    public SnapTopLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Constructor used when the manager is inflated from XML; LinearLayoutManager reads
     * orientation, reverse layout and stack-from-end from these attributes.
     */
    public SnapTopLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SnapTopLinearLayoutManager.class, "a", RecyclerView.class, RecyclerView.State.class, Integer.TYPE);
        // A patch whose callSuper() is true runs LinearLayoutManager's stock smooth scroll, which
        // does not go through TopSmoothScroller and so does not force the top snap.
        if (patch != null) {
            if (patch.callSuper()) {
                super.smoothScrollToPosition(recyclerView, state, i);
                return;
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{recyclerView, state, new Integer(i)}).toPatchJoinPoint());
                return;
            }
        }
        // The anonymous scroller looks up its own patch with getClass(), so that key is the
        // anonymous subclass, not TopSmoothScroller; unpatched, it defers to this layout manager's
        // computeScrollVectorForPosition.
        TopSmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext()) {
            @Override 
            public PointF computeScrollVectorForPosition(int i) {
                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "d", Integer.TYPE);
                // A patch whose callSuper() is true is treated the same as no patch, and control
                // falls through to the delegation below.
                if (patch2 != null && !patch2.callSuper()) {
                    return (PointF) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
                }
                // The returned vector tells the scroller which way to move toward position i along
                // the layout axis.
                return SnapTopLinearLayoutManager.this.computeScrollVectorForPosition(i);
            }
        };
        // Position i is set on the scroller before the scroller is passed to startSmoothScroll().
        smoothScroller.setTargetPosition(i);
        // startSmoothScroll stops any smooth scroll already running before it starts this one.
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(SnapTopLinearLayoutManager.class, "c", RecyclerView.Recycler.class, RecyclerView.State.class);
        if (patch == null) {
            // Only this unpatched branch catches the exception. A throw from super ends this
            // layout pass without being rethrown.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // Report the layout failure instead of crashing
                Crashlytics.logException(e);
            }
        } else if (patch.callSuper()) {
            // This branch has no try/catch, so with a callSuper() patch an
            // IndexOutOfBoundsException from layout propagates to RecyclerView.
            super.onLayoutChildren(recycler, state);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{recycler, state}).toPatchJoinPoint());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Conversions.booleanValue turns either the boxed super result or the patch's Object
        // result into the returned boolean. A false result makes RecyclerView run simple item
        // animations instead of predictive ones.
        Patch patch = EvdezoCrashReporter.getPatch(SnapTopLinearLayoutManager.class, "c", null);
        // Returns false whenever no patch is registered; the super method runs only when a patch asks for
        // it.
        return patch != null && Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.supportsPredictiveItemAnimations()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
}
