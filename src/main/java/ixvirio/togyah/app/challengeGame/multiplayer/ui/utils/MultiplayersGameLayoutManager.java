/*
 * A vertical staggered-grid layout manager for RecyclerView that changes only the child layout
 * step. An exception thrown by the standard layout pass is logged through Crashlytics and
 * swallowed. When a runtime patch is registered, it can either replace the layout step or request
 * the plain superclass call.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.crashlytics.android.Crashlytics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class MultiplayersGameLayoutManager extends StaggeredGridLayoutManager {

    public MultiplayersGameLayoutManager(int spanCount) {
        // vertical orientation
        super(spanCount, 1);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The patch lookup uses key "c" together with the Recycler and State parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayersGameLayoutManager.class, "c", RecyclerView.Recycler.class,
                RecyclerView.State.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{recycler, state})
                        .toPatchJoinPoint());
                return;
            }
            // When a patch asks for the superclass, the standard layout runs directly, outside the
            // catch below, so exceptions propagate on this path.
            super.onLayoutChildren(recycler, state);
            return;
        }
        // Layout failures are reported instead of crashing the app
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Only Exception subclasses are caught, so an Error still propagates; after logging,
            // the method returns normally.
            Crashlytics.logException(e);
        }
    }
}
