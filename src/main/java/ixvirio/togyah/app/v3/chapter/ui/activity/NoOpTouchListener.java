/*
 * Touch listener that claims every touch event by returning true, so an enabled view it is
 * attached to never reaches its own onTouchEvent. GoalDetailsActivity puts it on the goal index
 * carousel, leaving the pager as the only thing that moves the indicators.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude 
final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Patch patch = EvdezoCrashReporter.getPatch(NoOpTouchListener.class, "onTouch", View.class, MotionEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, motionEvent}).toPatchJoinPoint()));
        }
        // Returning true marks down, move and up events alike as consumed; a patch may return a
        // different boolean instead.
        return true;
    }
}
