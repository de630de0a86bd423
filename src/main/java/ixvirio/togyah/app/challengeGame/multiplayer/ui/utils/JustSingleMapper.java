/*
 * Wraps an already built MultiplayerSoundFiles in a Single that emits it at once, so a Single
 * chain can flatMap onto it. The shared INSTANCE holds no state.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerSoundFiles;

@EvdezoInclude
final class JustSingleMapper<T, R> implements Function<MultiplayerSoundFiles, Single<MultiplayerSoundFiles>> {
    public static final JustSingleMapper INSTANCE = new JustSingleMapper();

    @Override
    public Single<MultiplayerSoundFiles> apply(MultiplayerSoundFiles it) {
        return toSingle(it);
    }

    public final Single<MultiplayerSoundFiles> toSingle(MultiplayerSoundFiles it) {
        // A null input fails here with an exception rather than producing a Single that emits
        // null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Single.just(it);
    }
}
