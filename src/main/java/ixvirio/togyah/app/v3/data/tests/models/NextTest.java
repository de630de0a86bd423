/*
 * Holds one "id" read by Gson and offers no getter, so the id is reachable only through equals,
 * hashCode and toString, each of which uses it alone.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class NextTest {

  @SerializedName("id")
  private final Long id;

  public NextTest(Long id) {
    super();
    this.id = id;
  }

  @Override
  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(NextTest.class, "equals", Object.class);
    if (patch != null) {
      // A found patch takes over; one that calls super makes equality plain identity.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
    }
    if (this != other) {
      if (other instanceof NextTest) {
        NextTest next = (NextTest)other;
        // Null-safe Long comparison: two null ids are equal, and a null id never equals a set one.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, next.id);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(NextTest.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    Long value = this.id;
    // Long.hashCode folds the high and low 32 bits together, so id 7 hashes to 7 and a null id to
    // 0.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(NextTest.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Prints "NextTest(id=7)" for id 7 and "NextTest(id=null)" when unset.
    StringBuilder builder = new StringBuilder();
    builder.append("NextTest(id=");
    builder.append(this.id);
    builder.append(")");
    return builder.toString();
  }
}
