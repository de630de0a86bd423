/*
 * A one-argument Kotlin function that hands a GameMessageLocalModel to the captured
 * LiveGameFragment through addSelfMessage. invoke casts its argument and calls a(). Both methods
 * first look up a patch under this class, and a patch with callSuper false replaces the body. The
 * values captured in the constructor are fixed for the life of the object.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
final class GameModelHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    final Context context;
    final List items;
    final List extras;
    /**
     * Receives each model that passes the null check in a().
     */
    final LiveGameFragment fragment;

    /**
     * Untyped entry point. The argument must be a GameMessageLocalModel or the cast throws
     * ClassCastException. When a patch exists and callSuper is false, the patch's result is
     * returned in place of Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        // The key is "b" with a single Object parameter, which matches the erased signature of
        // invoke rather than its name.
        Patch patch = EvdezoCrashReporter.getPatch(GameModelHandler.class, "b", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        a((GameMessageLocalModel) o);
        return Unit.INSTANCE;
    }

    public final void a(GameMessageLocalModel model) {
        Patch patch = EvdezoCrashReporter.getPatch(GameModelHandler.class, "a", GameMessageLocalModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
            return;
        }
        // A null model throws here, under the parameter name "it", so addSelfMessage never gets
        // null on this path; a patch that replaces the body also skips this check.
        Intrinsics.checkParameterIsNotNull(model, "it");
        fragment.addSelfMessage(model);
    }

    GameModelHandler(Context context, List items, List extras, LiveGameFragment fragment) {
        // An arity of 1 matches the Function1 interface.
        super(1);
        this.context = context;
        this.items = items;
        this.extras = extras;
        this.fragment = fragment;
    }
}
