/*
 * Stores an ImageLoader in an ExamsHomeFragment's glide field. If a patch for this method has
 * callSuper() false, the patch receives both arguments instead and the field stays as it was.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import drarorex.library.utils.ImageLoader;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PaperStateInjector {
  public static void injectStateField(ExamsHomeFragment instance, ImageLoader imageLoader) {
    Patch patch = EvdezoCrashReporter.getPatch(PaperStateInjector.class, "a", ExamsHomeFragment.class, ImageLoader.class);
    if (patch != null && !patch.callSuper()) {
      // The method is static, so the join point's target is the class object.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PaperStateInjector.class).setArguments(new Object[]{instance, imageLoader}).toPatchJoinPoint());
      return;
    }
    instance.glide = imageLoader;
  }
}
