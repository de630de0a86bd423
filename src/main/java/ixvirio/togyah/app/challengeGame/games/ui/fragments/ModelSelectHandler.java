/*
 * A one-argument Kotlin function object that forwards each GameMessageLocalModel it receives to
 * showSelfMessage on its LiveChallengeGameFragment. invoke casts the argument, calls a and returns
 * Unit.INSTANCE to satisfy Function1. Each of the two methods first asks
 * EvdezoCrashReporter.getPatch for a replacement and returns early through it when callSuper() is
 * false. The context, message list, player list and fragment are set once in the constructor and
 * are final.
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
final class ModelSelectHandler extends Lambda implements Function1 {
    final Context context;
    final List messages;
    final List players;
    final LiveChallengeGameFragment fragment;

    @Override
    public Object invoke(Object message) {
        {
            // A replacement for invoke is looked up under the name "b" with one Object parameter,
            // not under "invoke".
            Patch patch = EvdezoCrashReporter.getPatch(ModelSelectHandler.class, "b", (Object.class));
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{message})
                        .toPatchJoinPoint());
            }
        }
        // An argument of any other type throws ClassCastException here.
        this.a((GameMessageLocalModel) message);
        return Unit.INSTANCE;
    }

    public final void a(GameMessageLocalModel it) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(ModelSelectHandler.class, "a", GameMessageLocalModel.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{it })
                        .toPatchJoinPoint());
                return;
            }
        }
        // Rejects a null message before it can reach the fragment.
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.showSelfMessage(it);
    }


    ModelSelectHandler(Context context,
                       List messages,
                       List players,
                       LiveChallengeGameFragment fragment) {
        // Declares an arity of 1 to Lambda, as Function1 expects.
        super(1);
        this.context = context;
        this.messages = messages;
        this.players = players;
        this.fragment = fragment;
    }


}
