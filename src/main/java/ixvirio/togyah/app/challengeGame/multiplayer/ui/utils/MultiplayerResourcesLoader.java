package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import d.g.b.k;

import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;

import io.c.aa;
import io.c.d.h;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class MultiplayerResourcesLoader {

  private final MultiplayerSoundLoader soundsDownloader;

  public MultiplayerResourcesLoader(final MultiplayerSoundLoader soundsDownloader) {
    k.b(soundsDownloader, "soundsDownloader");
    this.soundsDownloader = soundsDownloader;
  }

  /**
   * The patch is looked up under "a", not this method's name, so renaming the method keeps the
   * same patch.
   */
  public final aa<MultiplayerResources> loadResources() {
    Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResourcesLoader.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      // The raw cast is unchecked; a patch returning another element type fails only when a value
      // is used.
      return (aa) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    final aa<MultiplayerResources> result =
        soundsDownloader.downloadSounds().d((h) ResourcesMapper.INSTANCE);
    k.a(result, "soundsDownloader.getSoun\u2026ultiplayerResources(it) }");
    return result;
  }
}
