/*
 * A one-argument Kotlin function object, bound to a GameEndReportActivity, that forwards each
 * GameMessageLocalModel it receives to GameEndReportActivity.placeOpponentMessage. Both invoke and
 * a check EvdezoCrashReporter for a patch before doing their own work. A patch on invoke can
 * therefore bypass a entirely. A patch on a still leaves invoke returning Unit.INSTANCE.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
final class GameResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    final List $opponentCompletedList;
    /**
     * The activity that opponent messages are placed into; it is passed as the first argument to
     * placeOpponentMessage.
     */
    final GameEndReportActivity this$0;

    @Override
    public Object invoke(Object obj) {
        // With no overriding patch, the argument is cast to GameMessageLocalModel and the fixed
        // value Unit.INSTANCE is returned. An overriding patch's own return value is passed back instead.
        Patch patch = EvdezoCrashReporter.getPatch(GameResultHandler.class, "b", Object.class);
        if (patch == null || patch.callSuper()) {
            a((GameMessageLocalModel) obj);
            return Unit.INSTANCE;
        }
        // The raw argument is passed uncast, so a patch sees it before any GameMessageLocalModel
        // cast is attempted.
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public final void a(GameMessageLocalModel gameMessageLocalModel) {
        // This key is "a" with GameMessageLocalModel, separate from the key invoke uses, so
        // patching one method does not change the other's lookup.
        Patch patch = EvdezoCrashReporter.getPatch(GameResultHandler.class, "a", GameMessageLocalModel.class);
        if (patch == null || patch.callSuper()) {
            // placeOpponentMessage is static and takes the activity explicitly as its first
            // argument.
            GameEndReportActivity.placeOpponentMessage(this.this$0, gameMessageLocalModel);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameMessageLocalModel}).toPatchJoinPoint());
        }
    }

    GameResultHandler(List $opponentCompletedList, GameEndReportActivity gameEndReportActivity) {
        // The 1 passed to Lambda is the function's arity, matching Function1's single parameter.
        super(1);
        this.$opponentCompletedList = $opponentCompletedList;
        this.this$0 = gameEndReportActivity;
    }
}
