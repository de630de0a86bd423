/*
 * Wraps a GameEndReportActivity in a Kotlin Function1 whose call passes a GameMessageLocalModel on
 * to the activity's static placeOpponentMessage. Control flows from invoke to a to
 * placeOpponentMessage. At each of the first two steps, a patch from EvdezoCrashReporter may take
 * over. A patch on invoke replaces the whole call and supplies the return value, while a patch on
 * a replaces only the message placement.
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
final class GameStatsHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    final List $opponentCompletedList;
    /**
     * This activity receives each message through placeOpponentMessage; it is set once in the
     * constructor and, being final, is never reassigned.
     */
    final GameEndReportActivity this$0;

    @Override
    public Object invoke(Object obj) {
        // Without an overriding patch, a non-GameMessageLocalModel argument fails the cast, and
        // Unit.INSTANCE is the only value returned. A patch that skips super returns its own result.
        Patch patch = EvdezoCrashReporter.getPatch(GameStatsHandler.class, "b", Object.class);
        if (patch == null || patch.callSuper()) {
            a((GameMessageLocalModel) obj);
            return Unit.INSTANCE;
        }
        // Whatever apply returns becomes invoke's result, so the caller may receive a value other
        // than Unit.
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }

    public final void a(GameMessageLocalModel gameMessageLocalModel) {
        // This key is distinct from the one invoke checks, so a patch here still lets invoke
        // return Unit.INSTANCE afterwards.
        Patch patch = EvdezoCrashReporter.getPatch(GameStatsHandler.class, "a", GameMessageLocalModel.class);
        if (patch == null || patch.callSuper()) {
            GameEndReportActivity.placeOpponentMessage(this.this$0, gameMessageLocalModel);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameMessageLocalModel}).toPatchJoinPoint());
        }
    }

    GameStatsHandler(List $opponentCompletedList, GameEndReportActivity gameEndReportActivity) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes a single argument.
        super(1);
        this.$opponentCompletedList = $opponentCompletedList;
        this.this$0 = gameEndReportActivity;
    }
}
