/*
 * Stores an ImageLoader in the glideDelegate field of an OfflineVideoPlayerActivity through one
 * static method. The patch lookup is keyed by this injector class, so a patch registered for the
 * list or chapter-list injector does not apply here, even though the method name and the
 * ImageLoader parameter are the same.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class OfflineVideoPlayerActivityInjector {
  public static void a(OfflineVideoPlayerActivity instance,
      ImageLoader glideDelegate) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivityInjector.class, "a", OfflineVideoPlayerActivity.class, ImageLoader.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoPlayerActivityInjector.class).setArguments(new Object[]{instance,glideDelegate}).toPatchJoinPoint());
      return;
    }
    instance.glideDelegate = glideDelegate;
  }
}
