/*
 * Holds one side-navigation row: a SideNavItemType identifier, an icon id, a label, a divider flag
 * and an optional tag text, the last being the only field that can change after construction. Each
 * accessor first looks up a Patch by key and argument type and uses the patch's apply result when
 * one exists with callSuper() false, else the field. equals, hashCode and toString cover all five
 * fields, tagText included, so setTagText changes an item's equality and hash.
 */
package ixvirio.togyah.app.v3.dashboard.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class NavItem {
  private final SideNavItemType identifier;
  private final int iconId;
  private final String text;
  private final boolean isDividerVisible;
  /**
   * Not final and not null-checked, so it can be null whether it comes from the constructor or
   * from setTagText.
   */
  private String tagText;

  /**
   * Intrinsics throws on a null identifier or text before anything is assigned; iconId, the
   * divider flag and tagText are taken as given.
   */
  public NavItem(SideNavItemType identifier, int iconId, String text, boolean isDividerVisible, String tagText) {
    Intrinsics.checkParameterIsNotNull(identifier, "identifier");
    Intrinsics.checkParameterIsNotNull(text, "text");
    this.identifier = identifier;
    this.iconId = iconId;
    this.text = text;
    this.isDividerVisible = isDividerVisible;
    this.tagText = tagText;
  }

  public final SideNavItemType getIdentifier() {
    // Getters use the keys "a" to "e" with a null argument type; setTagText reuses "a" with
    // String.class, and only the argument type tells the two lookups apart.
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (SideNavItemType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return this.identifier;
    }
  }

  public final int getIconId() {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    } else {
      return this.iconId;
    }
  }

  public final String getText() {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return this.text;
    }
  }

  public final boolean isDividerVisible() {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      // Conversions.booleanValue turns the patch's Object result into the returned boolean.
      return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    } else {
      return this.isDividerVisible;
    }
  }

  public final void setTagText(String tagText) {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "a", String.class);
    if (patch != null && !patch.callSuper()) {
      // A patch with callSuper() false takes the place of the assignment, so this method leaves
      // the field untouched.
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tagText}).toPatchJoinPoint());
    } else {
      // Changing tagText changes equals and hashCode, so an item must not be mutated while it is a
      // key in a hash-based collection.
      this.tagText = tagText;
    }
  }

  public final String getTagText() {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return this.tagText;
    }
  }

  @Override
  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "equals", Object.class);
    // Any non-null patch skips the field check; with callSuper() true the answer is Object.equals,
    // true only for the same instance.
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
    } else if (this != other) {
      if (other instanceof NavItem) {
        NavItem item = (NavItem)other;
        // Identifier, text and tagText compare through Intrinsics.areEqual, which treats two nulls
        // as equal, so two items whose tagText values are both null still match.
        if (Intrinsics.areEqual(this.identifier, item.identifier) && this.iconId == item.iconId && Intrinsics.areEqual(this.text, item.text) && this.isDividerVisible == item.isDividerVisible && Intrinsics.areEqual(this.tagText, item.tagText)) {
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
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
    } else {
      // Uses the same multiplier-31 fold; with identifier hash 1, iconId 2, text hash 3, divider
      // true and tagText null it gives 31, then 1023, then (1023+3)*31=31806, then
      // (31806+1)*31=986017, plus 0 for the null tag text. The enum identifier's hash is
      // identity-based, so the value can vary between runs.
      SideNavItemType identifierValue = this.identifier;
      int result = (identifierValue != null ? identifierValue.hashCode() : 0) * 31;
      result = (result + this.iconId) * 31;
      String textValue = this.text;
      result = (result + (textValue != null ? textValue.hashCode() : 0)) * 31;
      result = (result + (this.isDividerVisible ? 1 : 0)) * 31;
      String tagTextValue = this.tagText;
      return result + (tagTextValue != null ? tagTextValue.hashCode() : 0);
    }
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(NavItem.class, "toString", null);
    if (patch != null) {
      // With callSuper() true the result is Object's default text instead of the field list.
      return (String)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
    } else {
      // A null tagText prints as tagText=null through string concatenation.
      return "NavItem(identifier=" + this.identifier + ", iconId=" + this.iconId + ", text=" + this.text + ", isDividerVisible=" + this.isDividerVisible + ", tagText=" + this.tagText + ")";
    }
  }
}
