package ixvirio.togyah.app.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Snaps a horizontally scrolling linear list to its first visible item when at least half of it
 * is shown, otherwise to the item after it.
 */
@EvdezoInclude
public class LinearSnapController extends LinearSnapHelper {

    @Nullable
    private OrientationHelper orientationHelper;

    /**
     * Only out[0] is ever filled, and only when layoutManager.canScrollHorizontally() holds. Otherwise both entries
     * stay 0 and no snap scroll happens.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(LinearSnapController.class, "a", RecyclerView.LayoutManager.class, View.class);
        // Here, unlike in ViewWeightAnimationWrapper, a patch whose callSuper holds runs the superclass method
        // instead of the local body below.
        if (patch != null) {
            return (int[]) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{layoutManager, targetView}).toPatchJoinPoint())
                    : super.calculateDistanceToFinalSnap(layoutManager, targetView));
        }
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getOrientationHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Patch patch = EvdezoCrashReporter.getPatch(LinearSnapController.class, "a", RecyclerView.LayoutManager.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{layoutManager}).toPatchJoinPoint());
            }
            return super.findSnapView(layoutManager);
        }
        // The local search applies only to a LinearLayoutManager that scrolls horizontally. Every other
        // manager gets the superclass choice.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getOrientationHelper(layoutManager));
            }
        }

        return super.findSnapView(layoutManager);
    }

    /**
     * Returns null, meaning no snap, when findFirstVisibleItemPosition() gives NO_POSITION or when
     * findLastCompletelyVisibleItemPosition() equals getItemCount() - 1.
     */
    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        Patch patch = EvdezoCrashReporter.getPatch(LinearSnapController.class, "a", RecyclerView.LayoutManager.class, OrientationHelper.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{layoutManager, helper}).toPatchJoinPoint());
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final int i = linearLayoutManager.findFirstVisibleItemPosition();
            final boolean isLastItemVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                == layoutManager.getItemCount() - 1;
            if (i == RecyclerView.NO_POSITION || isLastItemVisible) { // Nothing to scroll
                return null;
            } else {
                View center = layoutManager.findViewByPosition(i);
                // The view at i is kept only when its decorated end is at least half of its decorated measurement and
                // also above zero. The division is on integers, so for a measurement of 101 the threshold is
                // 50.
                if (helper.getDecoratedEnd(center) >= helper.getDecoratedMeasurement(center) / 2) {
                    if (helper.getDecoratedEnd(center) > 0) {
                        return center;
                    }
                }
                // When the view at i is not kept, the target is the view at i + 1, unless the end
                // check above now holds.
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(i + 1);
                }
            }
        }

        return super.findSnapView(layoutManager);
    }

    private int distanceToCenter(@NonNull View targetView,
                                 OrientationHelper helper) {
        Patch patch = EvdezoCrashReporter.getPatch(LinearSnapController.class, "a", View.class, OrientationHelper.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{targetView, helper}).toPatchJoinPoint()));
        }
        // Worked example: a decorated start of 240 and a start padding of 200 give 40, which goes into
        // out[0].
        final int childCenter = helper.getDecoratedStart(targetView)
            - helper.getStartAfterPadding();
        return childCenter;
    }

    @NonNull
    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        Patch patch = EvdezoCrashReporter.getPatch(LinearSnapController.class, "d", RecyclerView.LayoutManager.class);
        if (patch != null && !patch.callSuper()) {
            return (OrientationHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layoutManager})
                    .toPatchJoinPoint());
        }
        // The helper is created from the first layout manager seen and is cached for good. Later
        // calls with another manager still get the first helper.
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }
}
