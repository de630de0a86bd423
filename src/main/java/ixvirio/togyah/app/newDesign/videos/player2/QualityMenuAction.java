/*
 * Runs when the quality entry of the video menu is tapped: it opens the fragment's quality list
 * dialog, then dismisses the menu that was clicked. b() is the no-argument invoke; it returns Unit
 * after calling a(). Both methods check for a crash reporter patch first.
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
final class QualityMenuAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(QualityMenuAction.class, "b", null);
        if (patch != null && !patch.callSuper()){
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }else {
            // Function0 must return a value, so Unit.INSTANCE is returned after the work is done.
            this.a();
            return Unit.INSTANCE;
        }
    }

    public final void a() {

        Patch patch = EvdezoCrashReporter.getPatch(QualityMenuAction.class, "a", null);
        if (patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else {


            // The list is opened before the menu is dismissed.
            ExoPlayerFragment2.a(this.fragment);
            this.menu.dismiss();
        }
    }

    /**
     * super(0) sets the lambda's arity to zero, matching Function0.
     */
    QualityMenuAction(VideoMenuDialog menu, ExoPlayerFragment2 fragment) {
        super(0);
        this.menu = menu;
        this.fragment = fragment;
    }

    final VideoMenuDialog menu;
    final ExoPlayerFragment2 fragment;


}
