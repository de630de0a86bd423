/*
 * Wraps the single "next_test" value Gson reads, exposing it through one getter and basing equals,
 * hashCode and toString on that NextTest alone, which itself compares only its id.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FinishTestData {

  @SerializedName("next_test")
  private final NextTest nextTest;

  public FinishTestData(NextTest nextTest) {
    super();
    this.nextTest = nextTest;
  }

  public final NextTest getNextTest() {
    // Patch key "a"; with no replacing patch the stored NextTest, possibly null, is returned
    // unchanged.
    Patch patch = EvdezoCrashReporter.getPatch(FinishTestData.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (NextTest) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.nextTest;
  }

  @Override
  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(FinishTestData.class, "equals", Object.class);
    if (patch != null) {
      // Any patch found decides here; one that calls super gets Object.equals, plain identity.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
    }
    if (this != other) {
      if (other instanceof FinishTestData) {
        FinishTestData data = (FinishTestData)other;
        // Delegates to NextTest.equals through a null-safe comparison, so two wrappers are equal
        // when both hold null or NextTests with equal ids.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.nextTest, data.nextTest);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(FinishTestData.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    NextTest next = this.nextTest;
    // Null gives 0; otherwise the NextTest's own hash, so equal wrappers hash alike.
    return next != null ? next.hashCode() : 0;
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(FinishTestData.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Nests the NextTest's own text, for example "FinishTestData(nextTest=NextTest(id=7))", or
    // "FinishTestData(nextTest=null)".
    StringBuilder builder = new StringBuilder();
    builder.append("FinishTestData(nextTest=");
    builder.append(this.nextTest);
    builder.append(")");
    return builder.toString();
  }
}
