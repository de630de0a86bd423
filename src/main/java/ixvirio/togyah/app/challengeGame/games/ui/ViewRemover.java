/*
 * An RxJava Consumer that removes a captured child view from a captured parent ViewGroup when it
 * receives a Long item. The item's value is ignored, so its arrival alone triggers the removal.
 * accept casts the item and forwards it to a. Either step may be replaced by an
 * EvdezoCrashReporter patch that skips super.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ViewRemover<T> implements Consumer {
    /**
     * Parent and view are fixed at construction, so a given ViewRemover only ever detaches that
     * one view from that one parent.
     */
    final ViewGroup val$parent;
    final View val$view;

    @Override
    public void accept(Object item) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewRemover.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            return;
        }
        // The cast also accepts a null item, since a never reads it; any other type throws
        // ClassCastException.
        a((Long) item);
    }

    public final void a(Long item) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewRemover.class, "a", Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            return;
        }
        // removeView changes the Android view hierarchy, so this consumer has to run on the UI
        // thread; the Long itself is not used.
        this.val$parent.removeView(this.val$view);
    }

    ViewRemover(ViewGroup parent, View view) {
        this.val$parent = parent;
        this.val$view = view;
    }
}
