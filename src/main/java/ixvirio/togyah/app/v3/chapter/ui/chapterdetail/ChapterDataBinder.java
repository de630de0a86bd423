/*
 * Sets the image loader on a ChapterReviseFragment by writing its glideDelegate field directly.
 * Before assigning, it asks EvdezoCrashReporter for a patch keyed by this class, the key "a" and
 * both parameter types. A patch that does not call super runs instead, with the fragment and
 * loader as its arguments, and the field is then left unchanged.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class ChapterDataBinder {

  // Injects the image loader into the fragment.
  public static void setChapterData(ChapterReviseFragment fragment, ImageLoader imageLoader) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterDataBinder.class, "a", ChapterReviseFragment.class, ImageLoader.class);
    if (patch != null && !patch.callSuper()) {
      PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(ChapterDataBinder.class)
          .setArguments(new Object[] { fragment, imageLoader })
          .toPatchJoinPoint();
      patch.apply(patchJoinPoint);
    }
    else {
      fragment.glideDelegate = imageLoader;
    }
  }
}
