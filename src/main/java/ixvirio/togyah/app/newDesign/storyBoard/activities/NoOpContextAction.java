/*
 * Supplies one shared one-argument function that takes an Android Context, rejects a null one
 * through the Kotlin parameter check, and otherwise does nothing, returning Unit.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Action that only checks the given context and does nothing else.
@EvdezoInclude
final class NoOpContextAction extends Lambda implements Function1 {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final NoOpContextAction INSTANCE = new NoOpContextAction();

    NoOpContextAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        acceptContext((Context) obj);
        return Unit.INSTANCE;
    }

    public final void acceptContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
    }
}
