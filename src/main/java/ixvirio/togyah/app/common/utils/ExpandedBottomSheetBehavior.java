/*
 * Bottom sheet behavior that defers to the Material BottomSheetBehavior for layout, nested
 * scrolling and touch interception, logging the nested scroll callbacks to Logcat. Its one change
 * to the behavior is in onInterceptTouchEvent, where a NullPointerException from the superclass is
 * caught and answered with true. Every override first asks EvdezoCrashReporter for a patch; a
 * patch that does not call super replaces the method, and in several methods a patch that does
 * call super makes the method call super directly, skipping the log line or the catch.
 */
package ixvirio.togyah.app.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * CoordinatorLayout calls this form when the behavior is named in a layout's layout_behavior
     * attribute.
     */
    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the sheet out exactly as the superclass does; with a super-calling patch the super
     * result passes through Conversions.booleanValue unchanged.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, int.class);
        if (evdezoPatch != null) {
            if (!evdezoPatch.callSuper()) {
                return Conversions.booleanValue(evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, child, new Integer(layoutDirection)}).toPatchJoinPoint()));
            }
            return Conversions.booleanValue(super.onLayoutChild(parent, child, layoutDirection));
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    /**
     * Returning true makes CoordinatorLayout deliver the rest of this nested scroll to the sheet;
     * the decision is left to the superclass and only logged here.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V v, View directTargetChild, View target, int axes, int type) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, View.class, View.class, int.class, int.class);
        if (evdezoPatch != null) {
            if (!evdezoPatch.callSuper()) {
                return Conversions.booleanValue(evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{coordinatorLayout, v, directTargetChild, target, new Integer(axes), new Integer(type)}).toPatchJoinPoint()));
            }
            return Conversions.booleanValue(super.onStartNestedScroll(coordinatorLayout, v, directTargetChild, target, axes, type));
        } else {
            Log.i("onStartNestedScroll", "called");
            return super.onStartNestedScroll(coordinatorLayout, v, directTargetChild, target, axes, type);
        }
    }

    /**
     * Ends the nested scroll through the superclass; a patch that does not call super returns at
     * once and so takes over that step entirely.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V v, View target, int type) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, View.class, int.class);
        if (evdezoPatch != null) {
            if (!evdezoPatch.callSuper()) {
                evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{coordinatorLayout, v, target, new Integer(type)}).toPatchJoinPoint());
                return;
            }
            super.onStopNestedScroll(coordinatorLayout, v, target, type);
        } else {
            Log.i("onStopNestedScroll", "called");
            super.onStopNestedScroll(coordinatorLayout, v, target, type);
        }
    }

    /**
     * Logs, then lets the superclass start tracking the scroll; unlike several methods here, a
     * patch that asks for super also goes down this logging path.
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V v, View directTargetChild, View target, int axes, int type) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "b", CoordinatorLayout.class, View.class, View.class, View.class, int.class, int.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{coordinatorLayout, v, directTargetChild, target, new Integer(axes), new Integer(type)}).toPatchJoinPoint());
        } else {
            Log.i("onNestedScrollAccepted", "called");
            super.onNestedScrollAccepted(coordinatorLayout, v, directTargetChild, target, axes, type);
        }
    }

    /**
     * Logs dyUnconsumed, the vertical distance the scrolling child did not use, before the
     * superclass handles it.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V v, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, View.class, int.class, int.class, int.class, int.class, int.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{coordinatorLayout, v, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}).toPatchJoinPoint());
        } else {
            Log.i("onNestedScroll", String.valueOf(dyUnconsumed));
            super.onNestedScroll(coordinatorLayout, v, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    /**
     * consumed is handed to a patch as the same array, so whatever the patch or the superclass
     * writes into it is what the caller reads back as distance used; dy is logged first.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V v, View target, int dx, int dy, int[] consumed, int type) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, View.class, int.class, int.class, int[].class, int.class);
        if (evdezoPatch != null) {
            if (!evdezoPatch.callSuper()) {
                evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{coordinatorLayout, v, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}).toPatchJoinPoint());
                return;
            }
            super.onNestedPreScroll(coordinatorLayout, v, target, dx, dy, consumed, type);
        } else {
            Log.i("onNestedPreScroll", String.valueOf(dy));
            super.onNestedPreScroll(coordinatorLayout, v, target, dx, dy, consumed, type);
        }
    }

    /**
     * With a super-calling patch the super result is boxed with Boolean.valueOf and unboxed by
     * Conversions.booleanValue, and no NullPointerException is caught on that path.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ExpandedBottomSheetBehavior.class, "a", CoordinatorLayout.class, View.class, MotionEvent.class);
        if (evdezoPatch != null) {
            return Conversions.booleanValue((!evdezoPatch.callSuper()) ? evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, child, event}).toPatchJoinPoint()) : Boolean.valueOf(super.onInterceptTouchEvent(parent, child, event)));
        } else {
            // A NullPointerException from the superclass is answered with true, so the touch is
            // reported as intercepted instead of the exception reaching event dispatch.
            try {
                return super.onInterceptTouchEvent(parent, child, event);
            } catch (NullPointerException e) {
                return true;
            }
        }

    }
}
