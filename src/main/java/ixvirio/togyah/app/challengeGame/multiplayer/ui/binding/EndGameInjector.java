/*
 * Static setters that assign the end-game fragment's animations and sound fields from outside.
 * Both need to run before the fragment's view is created, because those fields are used without
 * null checks.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class EndGameInjector {

    public static void setAnimations(EndGameFragment fragment, ChallengeAnimator animations) {
        fragment.animations = animations;
    }

    public static void setSound(EndGameFragment fragment, MultiplayerSoundManager sound) {
        fragment.sound = sound;
    }

}
