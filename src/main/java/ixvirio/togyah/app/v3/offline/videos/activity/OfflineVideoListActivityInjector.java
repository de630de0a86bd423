/*
 * Gives OfflineVideoListActivity its image loader through a static setter that writes
 * glideDelegate directly, unless a registered patch whose callSuper() is false is found for this
 * class, the name "a" and the two parameter classes, in which case the patch runs and the field is
 * not set.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class OfflineVideoListActivityInjector {
  public static void a(OfflineVideoListActivity instance,
      ImageLoader glideDelegate) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivityInjector.class, "a", OfflineVideoListActivity.class, ImageLoader.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoListActivityInjector.class).setArguments(new Object[]{instance,glideDelegate}).toPatchJoinPoint());
      return;
    }
    instance.glideDelegate = glideDelegate;
  }
}
