/*
 * A smooth scroller that fixes the vertical snap preference, so the scroll ends with the target
 * item's top lined up with the top of the RecyclerView unless a patch overrides this. The scroll
 * vector is left to subclasses.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Abstract base; the anonymous subclass in SnapTopLinearLayoutManager supplies computeScrollVectorForPosition(int).
 */
@EvdezoInclude
public abstract class TopSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public TopSmoothScroller (Context context) {
        super (context);
    }

    /**
     * Without a registered patch this always returns -1; super.getVerticalSnapPreference() is reached only when a patch
     * requests it.
     */
    @Override protected int getVerticalSnapPreference () {
        Patch patch = EvdezoCrashReporter.getPatch (TopSmoothScroller.class, "d", null);
        // -1 equals LinearSmoothScroller.SNAP_TO_START, so the child's top edge aligns with the
        // top of the RecyclerView whether the list moves up or down. A patch result is unboxed
        // through Conversions.intValue.
        return patch == null ? -1 : Conversions.intValue (patch.callSuper () ? (Integer) super.getVerticalSnapPreference ()
                : patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (
                        patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (
                                this).setArguments (new Object[] { }).toPatchJoinPoint ()));
    }
}
