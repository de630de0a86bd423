/*
 * Request model carrying class, subject and chapter slugs. The class declares no setters, so the
 * values fixed by the constructor are only read through the three getters. equals, hashCode and
 * toString use all three slugs. Each method first checks EvdezoCrashReporter for a patch; the
 * getters are looked up under the names "a", "b" and "c". In equals, hashCode and toString, a
 * patch with callSuper() true switches to Object's identity-based implementation.
 */
package ixvirio.togyah.app.v3.domain.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ConceptsReqModel {
  private String classSlug;
  private String subjectSlug;
  private String chapterSlug;

  public ConceptsReqModel(String classSlug, String subjectSlug, String chapterSlug) {
    // All three slugs must be non-null; the first null one throws, before any field is assigned.
    Intrinsics.checkParameterIsNotNull(classSlug, "classSlug");
    Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
    Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
    this.classSlug = classSlug;
    this.subjectSlug = subjectSlug;
    this.chapterSlug = chapterSlug;
  }

  public final String getClassSlug() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return classSlug;
    }
  }

  public final String getSubjectSlug() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return subjectSlug;
    }
  }

  public final String getChapterSlug() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return chapterSlug;
    }
  }

  @Override
  public boolean equals(Object other) {
    // The lookup uses the literal name "equals" with Object as its parameter type, unlike the
    // getters' short names.
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "equals", Object.class);
    if (patch != null) {
      Object obj = (!patch.callSuper()) ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other));
      return Conversions.booleanValue(obj);
    }
    {
      if (this != other) {
        // Every slug must match via the null-safe Intrinsics.areEqual; a null or foreign-typed
        // other fails the instanceof test.
        if (other instanceof ConceptsReqModel && Intrinsics.areEqual(this.classSlug, ((ConceptsReqModel) other).classSlug) && Intrinsics.areEqual(this.subjectSlug, ((ConceptsReqModel) other).subjectSlug) && Intrinsics.areEqual(this.chapterSlug, ((ConceptsReqModel) other).chapterSlug)) {
          return true;
        } else {
          return false;
        }
      } else {
        // Identical references are equal without comparing fields.
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "hashCode", null);
    if (patch != null) {
      // With callSuper() true, the hash is Object's identity hash, consistent with the identity
      // equality chosen in equals.
      Object obj = (!patch.callSuper()) ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
      return Conversions.intValue(obj);
    }
    {
      // Standard 31-multiplier combination. Example: slugs "a", "b", "c" (hashes 97, 98, 99) give
      // (97 * 31 + 98) * 31 + 99 = 96354. Because the slug order changes the result, swapped slugs
      // usually hash differently.
      int result = this.classSlug != null ? this.classSlug.hashCode() : 0;
      result = result * 31 + (this.subjectSlug != null ? this.subjectSlug.hashCode() : 0);
      result = result * 31 + (this.chapterSlug != null ? this.chapterSlug.hashCode() : 0);
      return result;
    }
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptsReqModel.class, "toString", null);
    if (patch != null) {
      // super.toString() yields Object's class-name-and-hash form instead of the field listing.
      return (!patch.callSuper()) ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : (String) super.toString();
    }
    {
      // Lists the slugs in constructor order.
      return "ConceptsReqModel(classSlug=" + this.classSlug + ", subjectSlug=" + this.subjectSlug + ", chapterSlug=" + this.chapterSlug + ")";
    }
  }
}
