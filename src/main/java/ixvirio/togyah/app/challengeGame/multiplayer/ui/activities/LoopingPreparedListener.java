/*
 * Applies a fixed looping flag to the MediaPlayer that a VideoView hands over once its media is
 * prepared, because VideoView has no looping setter of its own. The game activity builds one
 * instance for each playVideo call.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.activities;

import android.media.MediaPlayer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    final boolean looping;

    @Override
    public final void onPrepared(MediaPlayer it) {
        final Patch patch = EvdezoCrashReporter.getPatch(LoopingPreparedListener.class, "onPrepared", MediaPlayer.class);
        if (patch == null || patch.callSuper()) {
            // The player only becomes reachable in this callback, so the flag can be set no
            // earlier than this.
            it.setLooping(this.looping);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
    }

    LoopingPreparedListener(boolean looping) {
        this.looping = looping;
    }
}
