/*
 * A stateless click listener, shared through the static INSTANCE, that passes the click and its
 * View to a hot patch when one is registered.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.view.View;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class FragmentClickListener implements View.OnClickListener {
    /**
     * The class has no fields, so one shared instance can be set on any number of views.
     */
    public static final FragmentClickListener INSTANCE = new FragmentClickListener();

    // Does nothing by itself; only an active hot patch gives the click a behaviour.
    @Override
    public final void onClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(FragmentClickListener.class, "onClick", View.class);
        // With no patch, or with callSuper true, the method returns without doing anything.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }
}
