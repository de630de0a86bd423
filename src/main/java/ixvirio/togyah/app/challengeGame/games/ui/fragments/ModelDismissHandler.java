/*
 * A one-argument Kotlin function object that passes each GameMessageLocalModel it receives to
 * showSelfMessage on the LiveChallengeGameFragment it holds. invoke casts its argument, hands it
 * to a and returns Unit.INSTANCE, so the object fits wherever a Function1 is expected. Both invoke
 * and a consult EvdezoCrashReporter.getPatch first and defer to a returned replacement whose
 * callSuper() is false. The context and both lists are fixed at construction.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
final class ModelDismissHandler extends Lambda implements Function1 {
    final Context context;
    final List messages;
    final List players;
    final LiveChallengeGameFragment fragment;

    @Override
    public Object invoke(Object message) {
        {
            // The lookup name is "b", not "invoke", so a replacement for this entry point must be
            // registered under "b" with a single Object parameter.
            Patch patch = EvdezoCrashReporter.getPatch(ModelDismissHandler.class, "b", (Object.class));
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{message})
                        .toPatchJoinPoint());
            }
        }
        // A value that is not a GameMessageLocalModel fails here with ClassCastException before a
        // runs.
        this.a((GameMessageLocalModel) message);
        return Unit.INSTANCE;
    }

    public final void a(GameMessageLocalModel it) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(ModelDismissHandler.class, "a", GameMessageLocalModel.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{it })
                        .toPatchJoinPoint());
                return;
            }
        }
        // A null message throws here, so showSelfMessage is never called with null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.showSelfMessage(it);
    }


    ModelDismissHandler(Context context,
                        List messages,
                        List players,
                        LiveChallengeGameFragment fragment) {
        // The 1 is the arity passed to Lambda, matching Function1.
        super(1);
        this.context = context;
        this.messages = messages;
        this.players = players;
        this.fragment = fragment;
    }


}
