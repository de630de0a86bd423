/*
 * Supplies a singleton Kotlin one-argument function that takes a Context, checks it is not null,
 * does nothing else and returns Unit; DeepLinkedVideoPlayingActivity hands it out as its
 * post-login action.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.content.Context;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@EvdezoInclude
final class DeepLinkedVideoPlayingActivity$b extends Lambda implements Function1 {
    public static final DeepLinkedVideoPlayingActivity$b INSTANCE = new DeepLinkedVideoPlayingActivity$b();

    @Override
    public Object invoke(Object o) {
        // Casts the argument to Context, so any other type throws ClassCastException.
        accept((Context) o);
        return Unit.INSTANCE;
    }

    public final void accept(Context it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    DeepLinkedVideoPlayingActivity$b() {
        // Arity 1 matches Function1.
        super(1);
    }
}
