/*
 * A ScrollView that reports each scroll change to registered listeners as a position delta, after
 * the base class has handled it. Listeners are called in registration order. There is no removal
 * method, and a listener added twice is called twice. Both overrides first ask EvdezoCrashReporter
 * for a runtime patch.
 */
package ixvirio.togyah.app.widget;

import android.content.Context;
import android.widget.ScrollView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public class ObservableScrollView extends ScrollView {

    private ArrayList<OnScrollChangedListener> scrollListeners =
            new ArrayList<>();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int prevX, int prevY) {
        Patch patch = EvdezoCrashReporter.getPatch(ObservableScrollView.class, "onScrollChanged", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{x, y, prevX, prevY}).toPatchJoinPoint());
            return;
        }
        // The base class runs first, so its scroll handling is done before any listener is called.
        super.onScrollChanged(x, y, prevX, prevY);

        for (OnScrollChangedListener scrollListener : scrollListeners) {
            // Listeners get the change, not the position: scrolling from y=100 to y=140 gives
            // onScrolled(0, 40), and scrolling back gives (0, -40).
            scrollListener.onScrolled(x - prevX, y - prevY);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        Patch patch = EvdezoCrashReporter.getPatch(ObservableScrollView.class, "computeVerticalScrollRange", null);
        if (patch != null) {
            // A patch that asks to call through still yields super's value, boxed and then
            // unboxed; without a patch, super's value is returned directly.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.computeVerticalScrollRange()));
        }
        return super.computeVerticalScrollRange();
    }

    public interface OnScrollChangedListener {
        /**
         * Despite their names, x and y receive the deltas computed in onScrollChanged.
         */
        void onScrolled(int x, int y);
    }
}
