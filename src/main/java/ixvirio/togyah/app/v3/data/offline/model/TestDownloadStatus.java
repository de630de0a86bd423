/*
 * Holds the offline download record for one test: its id, the parent test's id, name, storage
 * path, series type, a replaceable download status and a progress percentage. Every accessor, and
 * equals, hashCode and toString, first asks EvdezoCrashReporter for a patch keyed by this class, a
 * short name and a parameter type. When a patch comes back and does not ask for the super call,
 * its result replaces the method body. Otherwise the plain field logic below runs. No call order
 * is required, and the setter is the only method that changes state.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode cover all seven fields, including the status that setDownloadStatus
 * replaces. After such a change, an instance already stored in a hash set or used as a map key is
 * no longer found there.
 */
@EvdezoInclude
public final class TestDownloadStatus {

  private final long id;

  private final long parentTestId;

  private final String testName;

  private final String testSeriesPath;

  /**
   * This is the one field with a setter. The constructor and the unpatched setter both reject null
   * before assigning it.
   */
  private DownloadStatus downloadStatus;

  private final TestSeriesType testSeriesType;

  /**
   * It is stored as given, with no range check. equals compares it with Float.compare, so NaN
   * matches NaN, but 0.0f and -0.0f are unequal.
   */
  private float percentage;

  /**
   * The companion carries no state. It is built once, when the class initialises, through the
   * marker constructor with a null argument.
   */
  public static final TestDownloadStatus.Companion Companion = new Companion((DefaultConstructorMarker)null);

  // Patch lookups below use the method names as keys, so the accessors keep their short names.
  public final long getId() {
    // The lookup uses the key "a" with no parameter type. A patch that does not ask for the super
    // call supplies the value, unboxed by Conversions.longValue. If there is no patch, or the
    // patch asks for the super call, the field read below runs.
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "a", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.longValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.id;
  }

  public final long getParentTestId() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "b", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.longValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.parentTestId;
  }

  public final String getTestName() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "c", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.testName;
  }

  public final String getTestSeriesPath() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "d", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.testSeriesPath;
  }

  public final void setDownloadStatus(DownloadStatus downloadStatus) {
    // This shares the key "a" with getId and differs only by passing DownloadStatus.class as the
    // parameter type. The new value reaches the patch as its only argument.
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "a", DownloadStatus.class);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadStatus}).toPatchJoinPoint());
      // When a patch handles the call, the null check and assignment below are skipped.
      return;
    }
    // "<set-?>" is the parameter name reported when null is passed. The check runs before the
    // assignment, so the field keeps its old value on failure.
    Intrinsics.checkNotNullParameter(downloadStatus, "<set-?>");
    this.downloadStatus = downloadStatus;
  }

  public final DownloadStatus getDownloadStatus() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "e", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (DownloadStatus) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.downloadStatus;
  }

  public final TestSeriesType getTestSeriesType() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "f", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (TestSeriesType) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.testSeriesType;
  }

  public final float getPercentage() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "g", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.floatValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.percentage;
  }

  public TestDownloadStatus(long id, long parentTestId, String testName, String testSeriesPath, DownloadStatus downloadStatus, TestSeriesType testSeriesType, float percentage) {
    // Each reference argument is checked in declaration order, so the first null one is the one
    // reported. The two ids and percentage are primitives and are stored unchecked.
    Intrinsics.checkNotNullParameter(testName, "testName");
    Intrinsics.checkNotNullParameter(testSeriesPath, "testSeriesPath");
    Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
    Intrinsics.checkNotNullParameter(testSeriesType, "testSeriesType");

    this.id = id;
    this.parentTestId = parentTestId;
    this.testName = testName;
    this.testSeriesPath = testSeriesPath;
    this.downloadStatus = downloadStatus;
    this.testSeriesType = testSeriesType;
    this.percentage = percentage;
  }

  @Override
  public boolean equals(Object other) {

    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "equals", Object.class);
    // Unlike the accessors, a patch that asks for the super call does not fall through to the
    // field comparison. It runs Object.equals, which is identity only. With no patch, identity
    // returns true at once, and a null or a non-TestDownloadStatus argument gives false.
    if ((__evdezoPatch != null)) {
      return Conversions.booleanValue((__evdezoPatch.callSuper() ? Boolean.valueOf(super.equals(other)) : __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())));
    } else if (this != other) {
      if (other instanceof TestDownloadStatus) {
        TestDownloadStatus status = (TestDownloadStatus)other;
        // The && chain stops at the first mismatch, so pairs with different ids never reach the
        // string or object comparisons.
        if (this.id == status.id && this.parentTestId == status.parentTestId && Intrinsics.areEqual(this.testName, status.testName) && Intrinsics.areEqual(this.testSeriesPath, status.testSeriesPath) && Intrinsics.areEqual(this.downloadStatus, status.downloadStatus) && Intrinsics.areEqual(this.testSeriesType, status.testSeriesType) && Float.compare(this.percentage, status.percentage) == 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {

    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "hashCode", null);
    // As in equals, a patch asking for the super call yields Object's identity hash, not the
    // field-based value below.
    if ((__evdezoPatch != null)) {
      return Conversions.intValue((__evdezoPatch.callSuper() ? Integer.valueOf(super.hashCode()) : __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())));
    } else {
      long id = this.id;
      long parentTestId = this.parentTestId;
      String testName = this.testName;
      // Each long is folded to an int as its high 32 bits XOR its low 32 bits. Fields are then
      // combined as result*31 + next. For id=1 and parentTestId=2 the running value is 1*31+2 =
      // 33. The testName hash is then added and the sum multiplied by 31.
      int result = (((int)(id ^ id >>> 32) * 31 + (int)(parentTestId ^ parentTestId >>> 32)) * 31 + (testName != null ? testName.hashCode() : 0)) * 31;
      String testSeriesPath = this.testSeriesPath;
      result = (result + (testSeriesPath != null ? testSeriesPath.hashCode() : 0)) * 31;
      DownloadStatus downloadStatus = this.downloadStatus;
      result = (result + (downloadStatus != null ? downloadStatus.hashCode() : 0)) * 31;
      TestSeriesType testSeriesType = this.testSeriesType;
      // Float.floatToIntBits agrees with the Float.compare used in equals. NaN values hash alike,
      // and 0.0f and -0.0f hash differently, so equal objects always get equal hashes.
      return (result + (testSeriesType != null ? testSeriesType.hashCode() : 0)) * 31 + Float.floatToIntBits(this.percentage);
    }
  }

  @Override
  public String toString() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestDownloadStatus.class, "toString", null);
    // Here too, a patch asking for the super call selects Object.toString instead of the field
    // listing.
    if (__evdezoPatch != null) {
      if (!__evdezoPatch.callSuper()) {
        return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Fields print in constructor order. The status and series type use their own toString.
    return "TestDownloadStatus(id=" + this.id + ", parentTestId=" + this.parentTestId + ", testName=" + this.testName + ", testSeriesPath=" + this.testSeriesPath + ", downloadStatus=" + this.downloadStatus + ", testSeriesType=" + this.testSeriesType + ", percentage=" + this.percentage + ")";
  }

  @EvdezoInclude
  public static final class Companion {
    private Companion() {
    }

    /**
     * The marker argument is ignored, and construction delegates to the private constructor.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
