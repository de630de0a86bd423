/*
 * Holds a filter name together with a mutable selected flag. equals, hashCode and toString are
 * built from both fields. Because setSelected changes a field that equals and hashCode read, an
 * instance's hash changes if it is toggled while stored in a hash-based collection. Every method
 * can be overridden by an EvdezoCrashReporter patch. In equals, hashCode and toString, a patch
 * whose callSuper() is true makes the method use Object's identity-based version instead of the
 * field-based one.
 */
package ixvirio.togyah.app.v3.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ConceptFilterModel {
  private String filterName;
  private boolean selected;

  public ConceptFilterModel(String filterName, boolean selected) {
    // A null name is rejected here, so the field-based methods below normally see a non-null
    // filterName.
    Intrinsics.checkParameterIsNotNull(filterName, "filterName");
    this.filterName = filterName;
    this.selected = selected;
  }

  /**
   * Returns filterName; no separate type field exists.
   */
  public final String getType() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }
    {
      return filterName;
    }
  }

  // The constructor with selected left at its default, false
  public ConceptFilterModel(String filterName) {
    this(filterName, false);
  }

  // Defaults constructor: bit 2 of the mask means "selected" takes its default value (false)
  public ConceptFilterModel(String filterName, boolean selected, int mask, DefaultConstructorMarker marker) {
    // The marker argument is ignored. For example, ("math", true, 2, null) yields selected false,
    // while a mask of 0 keeps true.
    this(filterName, (mask & 2) != 0 ? false : selected);
  }

  public final void setSelected(boolean selected) {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "a", boolean.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selected)}).toPatchJoinPoint());
      return;
    }
    {
      this.selected = selected;
    }
  }

  public final boolean isSelected() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      // The patch returns an Object, and Conversions.booleanValue converts it to the primitive
      // return type.
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    }
    {
      return selected;
    }
  }

  @Override
  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "equals", Object.class);
    if (patch != null) {
      // If the patch asks for super, equality becomes reference identity, so two instances with
      // the same fields compare unequal.
      Object obj = (!patch.callSuper()) ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other));
      return Conversions.booleanValue(obj);
    }
    {
      // The same reference short-circuits to true before any field comparison.
      if (this != other) {
        // instanceof also rejects a null other, and Intrinsics.areEqual compares the names
        // null-safely.
        if (other instanceof ConceptFilterModel && Intrinsics.areEqual(this.filterName, ((ConceptFilterModel) other).filterName) && this.selected == ((ConceptFilterModel) other).selected) {
          return true;
        } else {
          return false;
        }
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "hashCode", null);
    if (patch != null) {
      Object obj = (!patch.callSuper()) ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
      return Conversions.intValue(obj);
    }
    {
      // Example: name "a" (hash 97) gives 97 * 31 = 3007, plus 1 if selected, so 3008. Equal
      // objects always get equal hashes because both fields that equals compares are used.
      int result = this.filterName != null ? this.filterName.hashCode() : 0;
      result = result * 31;
      int selectedHash = this.selected ? 1 : 0;
      // Leaves the selected part as 0 or 1.
      if (selectedHash != 0) {
        selectedHash = 1;
      }
      return result + selectedHash;
    }
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(ConceptFilterModel.class, "toString", null);
    if (patch != null) {
      return (!patch.callSuper()) ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : (String) super.toString();
    }
    {
      // The label reads isSelected even though the field is named selected.
      return "ConceptFilterModel(filterName=" + this.filterName + ", isSelected=" + this.selected + ")";
    }
  }
}
