/*
 * Builds the relative paths for test series and previous papers pages by joining the given
 * segments between slashes. The segments are inserted exactly as given, with no escaping.
 */
package ixvirio.togyah.app.v3.urls;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestUrls {
  public static final TestUrls INSTANCE = new TestUrls();

  private TestUrls() {
  }

  /**
   * Example: examCourse "ssc", slug "cgl" and year "y1" give /tests/test-series/ssc/cgl/y1/, with
   * both a leading and a trailing slash.
   */
  public final String testSeriesPath(String examCourse, String slug, String year) {
    // Both builders register under the patch name a; the parameter type arrays keep their lookups
    // apart.
    Patch patch = EvdezoCrashReporter.getPatch(TestUrls.class, "a", new Class[]{String.class, String.class, String.class});
    if (patch != null && !patch.callSuper()) {
      return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examCourse, slug, year}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(examCourse, "examCourse");
      Intrinsics.checkParameterIsNotNull(slug, "slug");
      Intrinsics.checkParameterIsNotNull(year, "year");
      return "/tests/test-series/" + examCourse + "/" + slug + "/" + year + "/";
    }
  }

  /**
   * Example: "ssc" and "cgl" give /tests/previous-papers/ssc/cgl/.
   */
  public final String previousPapersPath(String examCourse, String slug) {
    Patch patch = EvdezoCrashReporter.getPatch(TestUrls.class, "a", new Class[]{String.class, String.class});
    if (patch != null && !patch.callSuper()) {
      return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examCourse, slug}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(examCourse, "examCourse");
      Intrinsics.checkParameterIsNotNull(slug, "slug");
      return "/tests/previous-papers/" + examCourse + "/" + slug + "/";
    }
  }
}
