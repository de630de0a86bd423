/*
 * A click listener whose onClick does nothing by itself. It only checks
 * EvdezoCrashReporter.getPatch for a replacement of onClick(View), and when one is found with
 * callSuper() false, passes it this listener and the clicked view. One instance is created when
 * the class is loaded.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.view.View;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class EmptyClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(EmptyClickListener.class, "onClick", (View.class));
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{view })
                        .toPatchJoinPoint());
                return;
            }
        }}

    /**
     * The listener holds no fields, so this one instance can be attached to any number of views.
     */
    public static final EmptyClickListener INSTANCE;
    static { EmptyClickListener listener = new EmptyClickListener(); INSTANCE = listener; }

    EmptyClickListener() {

    }

}
