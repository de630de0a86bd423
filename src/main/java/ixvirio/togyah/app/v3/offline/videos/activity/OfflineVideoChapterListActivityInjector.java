/*
 * Sets the image loader on an OfflineVideoChapterListActivity through one static method, so code
 * outside the activity can fill its glideDelegate field; a patch found at run time can take over
 * the assignment.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class OfflineVideoChapterListActivityInjector {
  public static void a(OfflineVideoChapterListActivity instance,
      ImageLoader glideDelegate) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoChapterListActivityInjector.class, "a", OfflineVideoChapterListActivity.class, ImageLoader.class);
    // When callSuper() is true the patch is passed over here and the plain assignment below still
    // runs.
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoChapterListActivityInjector.class).setArguments(new Object[]{instance,glideDelegate}).toPatchJoinPoint());
      return;
    }
    instance.glideDelegate = glideDelegate;
  }
}
