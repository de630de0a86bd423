/*
 * Runs when the speed entry of the video menu is tapped: it opens the fragment's speed list dialog
 * through ExoPlayerFragment2.b, then dismisses the clicked menu. b() is the no-argument invoke; it
 * calls a() and returns Unit. Both methods check for a crash reporter patch first.
 */
package ixvirio.togyah.app.newDesign.videos.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.newDesign.videos.menu.VideoMenuDialog;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class SpeedMenuAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(SpeedMenuAction.class, "b", null);
        if (patch != null && !patch.callSuper()){
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }else {
            // Unit.INSTANCE satisfies Function0's return value once a() has run.
            this.a();
            return Unit.INSTANCE;
        }
    }

    public final void a() {

        Patch patch = EvdezoCrashReporter.getPatch(SpeedMenuAction.class, "a", null);
        if (patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else {


            // The speed list is opened first, then the menu closes.
            ExoPlayerFragment2.b(this.fragment);
            this.menu.dismiss();
        }

    }

    /**
     * super(0) sets the lambda's arity to zero, matching Function0.
     */
    SpeedMenuAction(VideoMenuDialog menu, ExoPlayerFragment2 fragment) {
        super(0);
        this.menu = menu;
        this.fragment = fragment;
    }

    final VideoMenuDialog menu;
    final ExoPlayerFragment2 fragment;

}
