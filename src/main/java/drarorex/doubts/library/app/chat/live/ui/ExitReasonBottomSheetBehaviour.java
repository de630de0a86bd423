/*
 * Keeps a Material bottom sheet fixed in one state by shutting off most of the base behavior's
 * input handling. Before each layout the sheet state is rewritten to 3. Touch events are neither
 * intercepted nor consumed, pre-flings are refused, and the two overloads without a type argument
 * do nothing. The typed nested-scroll callbacks still log to Logcat and pass through to
 * BottomSheetBehavior, so they are the only input path that reaches the base class. The
 * two-argument constructor is the one CoordinatorLayout uses when a behavior is named in layout
 * XML.
 */
package drarorex.doubts.library.app.chat.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class ExitReasonBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {
    public ExitReasonBottomSheetBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Kotlin's null checks throw if either argument is null, so creating this behavior in code
        // with a null AttributeSet fails here.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    // Restores a saved state with sheet state 3 before every layout pass.
    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        // Saves the current state, wraps it in a new SavedState carrying 3 and restores that, so
        // the base class adopts state 3 before it places the child; any state set by setState or
        // left by a drag is replaced at the next layout.
        super.onRestoreInstanceState(coordinatorLayout, child, new SavedState(super.onSaveInstanceState(coordinatorLayout, child), 3));
        // Layout runs only after the state is forced, so the child is placed for state 3 in this
        // same pass; swapping the two calls would lay out with the old state first.
        return super.onLayoutChild(coordinatorLayout, child, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // Returning false without calling super means a touch on the sheet is never intercepted,
        // so the base class's drag handling never starts from touch.
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // Touch events are not consumed either, so they never move the sheet.
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Pre-flings from a nested scrolling child are refused, so a fling in the content does not
        // settle the sheet into another state through this callback.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // This five-argument overload never accepts a nested scroll; the six-argument overload
        // below is the one that consults the base class.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Log.i("onStartNestedScroll", "called");
        // BottomSheetBehavior decides whether the scroll is accepted; the log line only records
        // that the call happened.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Log.i("onStopNestedScroll", "called");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Log.i("onNestedScrollAccepted", "called");
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Log.i("onNestedScroll", String.valueOf(dyUnconsumed));
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
        Log.i("onNestedPreScroll", String.valueOf(dy));
        // Logs the vertical delta before the base class may write its share into consumed.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // The overload without a type argument only checks its arguments and does nothing, unlike
        // the typed overload above that delegates.
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        // As with the untyped pre-scroll overload, nothing reaches the base class through this
        // path.
        Intrinsics.checkParameterIsNotNull(target, "target");
    }
}
