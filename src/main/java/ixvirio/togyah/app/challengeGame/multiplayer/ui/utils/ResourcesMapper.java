/*
 * A singleton RxJava Function that wraps a MultiplayerSoundFiles value in a new
 * MultiplayerResources. apply is the untyped entry point used by Single.map, and it casts its
 * argument before calling mapToResources. Both methods check for a runtime patch first and return
 * the patch's result when callSuper() is false.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerSoundFiles;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ResourcesMapper<T, R> implements Function<T, R> {
  /**
   * This shared raw-typed instance is the one passed to map in MultiplayerResourcesLoader; the
   * class keeps no state, so one instance serves every call.
   */
  public static final ResourcesMapper INSTANCE = new ResourcesMapper<>();

  @Override
  public Object apply(final Object it) {
    Patch patch = EvdezoCrashReporter.getPatch(ResourcesMapper.class, "apply", Object.class);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{it}).toPatchJoinPoint());
    }
    // A value that is not a MultiplayerSoundFiles throws ClassCastException here.
    return mapToResources((MultiplayerSoundFiles) it);
  }

  public final MultiplayerResources mapToResources(final MultiplayerSoundFiles it) {
    Patch patch = EvdezoCrashReporter.getPatch(ResourcesMapper.class, "a", MultiplayerSoundFiles.class);
    if (patch != null && !patch.callSuper()) {
      return (MultiplayerResources) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{it}).toPatchJoinPoint());
    }
    // A null input fails this Kotlin null check before the resources object is built.
    Intrinsics.checkParameterIsNotNull(it, "it");
    return new MultiplayerResources(it);
  }
}
