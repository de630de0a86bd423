/*
 * Click handler that runs the action of the one ChallengeMenuItem it was built with, and does
 * nothing when that item has no action.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ExploreItemClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; ExploreAdapter creates one listener per bind, so it always
     * matches the row's current item.
     */
    final ChallengeMenuItem item;

    @Override
    public final void onClick(View view) {
        // A patch that does not call super handles the click alone, and the item's action is not
        // run.
        Patch patch = EvdezoCrashReporter.getPatch(ExploreItemClickListener.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            return;
        }

        ChallengeMenuItem.ChallengeMenuItemAction action = this.item.getAction();
        if (action != null) {
            action.perform();
        }
    }

    ExploreItemClickListener(ChallengeMenuItem item) {
        this.item = item;
    }
}
