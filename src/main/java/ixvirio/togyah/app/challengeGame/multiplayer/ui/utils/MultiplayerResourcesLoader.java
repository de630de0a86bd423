/*
 * Turns downloaded multiplayer sound files into a MultiplayerResources value and hands it back
 * lazily as an RxJava Single. loadResources first checks for a registered runtime patch and runs
 * it instead when the patch does not ask for the normal body. Otherwise it maps the injected sound
 * loader's result through the shared ResourcesMapper.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class MultiplayerResourcesLoader {

  private final MultiplayerSoundLoader soundsDownloader;

  public MultiplayerResourcesLoader(final MultiplayerSoundLoader soundsDownloader) {
    Intrinsics.checkParameterIsNotNull(soundsDownloader, "soundsDownloader");
    this.soundsDownloader = soundsDownloader;
  }

  public final Single<MultiplayerResources> loadResources() {
    // Looks up the patch under key "a" with no parameter types; when its callSuper() is false, the
    // patch result is cast and returned and the downloader is never called.
    Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResourcesLoader.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Each emitted sound-files value becomes one MultiplayerResources, and an error from
    // downloadSounds passes through map unchanged.
    final Single<MultiplayerResources> result =
        soundsDownloader.downloadSounds().map((Function) ResourcesMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(result, "soundsDownloader.getSoun\u2026ultiplayerResources(it) }");
    return result;
  }
}
