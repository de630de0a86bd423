/*
 * Holds one section of a test: its id, a required name, a sequence number, an optional description
 * and the id of the owning test, all fixed at construction. Each getter first asks
 * EvdezoCrashReporter for a patch under a short key and returns the patch's result when one
 * applies without asking for the super call; otherwise it returns a field. Several getter names
 * differ from the field they return. equals, hashCode and toString use all five fields, but fall
 * back to Object's versions when a patch asks for the super call.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestSection {
  private final long id;

  private final String name;

  /**
   * There is no range or uniqueness check. getInstructions returns this value.
   */
  private final int sequenceNo;

  /**
   * This is the only reference field the constructor does not null-check, so it may be null.
   * equals, hashCode and toString each handle null.
   */
  private final String description;

  /**
   * It is compared and hashed the same way as id.
   */
  private final long testId;

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  // Patch lookups below keep the short names as keys.
  public final long getSectionId() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "a", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.longValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.id;
  }

  /**
   * This returns the name field, the one value the constructor requires to be non-null.
   */
  public final String getDuration() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "b", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.name;
  }

  /**
   * This returns sequenceNo. A patch result is unboxed through Conversions.intValue.
   */
  public final int getInstructions() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "c", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.intValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.sequenceNo;
  }

  /**
   * This returns the description field, not name, so it can return null.
   */
  public final String getName() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "d", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.description;
  }

  public final long getTestId() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "e", null);
    if (__evdezoPatch != null && !__evdezoPatch.callSuper()) {
      return Conversions.longValue(__evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.testId;
  }

  public TestSection(long id, String name, int sequenceNo, String description, long testId) {
    // Only name is checked, and a null name throws before any field is set. A null description is
    // stored as is.
    Intrinsics.checkNotNullParameter(name, "name");

    this.id = id;
    this.name = name;
    this.sequenceNo = sequenceNo;
    this.description = description;
    this.testId = testId;
  }

  @Override
  public boolean equals(Object other) {

    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "equals", Object.class);
    // A patch that asks for the super call gives identity equality through Object.equals instead
    // of the field comparison.
    if ((__evdezoPatch != null)) {
      return Conversions.booleanValue((__evdezoPatch.callSuper() ? Boolean.valueOf(super.equals(other)) : __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())));
    } else if (this != other) {
      if (other instanceof TestSection) {
        TestSection section = (TestSection)other;
        // Intrinsics.areEqual treats two null descriptions as equal, and a null against a non-null
        // one as unequal.
        if (this.id == section.id && Intrinsics.areEqual(this.name, section.name) && this.sequenceNo == section.sequenceNo && Intrinsics.areEqual(this.description, section.description) && this.testId == section.testId) {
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

    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "hashCode", null);
    if ((__evdezoPatch != null)) {
      return Conversions.intValue((__evdezoPatch.callSuper() ? Integer.valueOf(super.hashCode()) : __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())));
    } else {
      long id = this.id;
      String name = this.name;
      // Example: id=3, a name hashing to 10 and sequenceNo=2 give (3*31+10)*31+2 = 3195.
      // Multiplying by 31 gives 99045 before the description's hash is added.
      int result = (((int)(id ^ id >>> 32) * 31 + (name != null ? name.hashCode() : 0)) * 31 + this.sequenceNo) * 31;
      String description = this.description;
      // A null description contributes 0 to the sum.
      result = (result + (description != null ? description.hashCode() : 0)) * 31;
      long testId = this.testId;
      // testId is folded to an int like id and added as the last term, with no final multiply.
      return result + (int)(testId ^ testId >>> 32);
    }
  }

  @Override
  public String toString() {
    io.evdezo.pebbletracesdk.codepatch.patch.Patch __evdezoPatch = EvdezoCrashReporter.getPatch(TestSection.class, "toString", null);
    if (__evdezoPatch != null) {
      if (!__evdezoPatch.callSuper()) {
        return (String) __evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(__evdezoPatch.getClassForPatch()).setMethod(__evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // A null description appears as "null" in the output.
    return "TestSection(id=" + this.id + ", name=" + this.name + ", sequenceNo=" + this.sequenceNo + ", description=" + this.description + ", testId=" + this.testId + ")";
  }

  @EvdezoInclude
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
