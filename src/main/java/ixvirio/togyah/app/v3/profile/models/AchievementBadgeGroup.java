/*
 * Groups an ordered list of AchievementBadge values under a slug, name and description, all final
 * and set in the constructor. Each method first asks EvdezoCrashReporter.getPatch for a patch and
 * returns the patch's result when callSuper() is false. Equality and hashing reach into the list,
 * so two groups compare by their badges through AchievementBadge.equals and
 * AchievementBadge.hashCode. With a patch whose callSuper() is true, equals, hashCode and toString
 * use the Object versions, while the getters still return the fields.
 */
package ixvirio.togyah.app.v3.profile.models;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class AchievementBadgeGroup {
  private final String groupSlug;
  private final String groupName;
  private final String groupDesc;
  private final List<AchievementBadge> achievementBadges;

  /**
   * All four arguments must be non-null or Intrinsics throws. The list reference is stored as
   * given with no copy here, so later changes the caller makes through it alter equals, hashCode
   * and toString.
   */
  public AchievementBadgeGroup(String groupSlug, String groupName, String groupDesc,
      List<AchievementBadge> achievementBadges) {
    Intrinsics.checkParameterIsNotNull(groupSlug, "groupSlug");
    Intrinsics.checkParameterIsNotNull(groupName, "groupName");
    Intrinsics.checkParameterIsNotNull(groupDesc, "groupDesc");
    Intrinsics.checkParameterIsNotNull(achievementBadges, "achievementBadges");
    this.groupSlug = groupSlug;
    this.groupName = groupName;
    this.groupDesc = groupDesc;
    this.achievementBadges = achievementBadges;
  }

  public final String getGroupSlug() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return groupSlug;
  }

  public final String getGroupName() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return groupName;
  }

  public final String getGroupDesc() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return groupDesc;
  }

  public final List<AchievementBadge> getAchievementBadges() {

    // The cast of the patch result to List<AchievementBadge> is unchecked, so element types are
    // not verified at this point.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (List<AchievementBadge>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return achievementBadges;
  }

  @Override
  public boolean equals(Object other) {

    // Keyed on the name "equals" and Object.class so the patch matches equals(Object); the
    // compared object is the single patch argument.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {other}).toPatchJoinPoint()) : super.equals(other));
    }
    if (this != other) {
      if (other instanceof AchievementBadgeGroup) {
        AchievementBadgeGroup group = (AchievementBadgeGroup) other;
        // The badge lists compare through List.equals, which needs the same size and pairwise
        // equal badges in the same order, so reordering badges makes two groups unequal.
        if (Intrinsics.areEqual(this.groupSlug, (Object) group.groupSlug) && Intrinsics.areEqual(this.groupName, (Object) group.groupName) && Intrinsics.areEqual(this.groupDesc, (Object) group.groupDesc) && Intrinsics.areEqual(this.achievementBadges, group.achievementBadges)) {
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

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.hashCode());
    }
    // Combines the three string hashes and the list hash by repeated multiply-by-31 and add, with
    // int overflow. The list's own hash already folds in each badge's hashCode, so changing any
    // badge field changes the group hash. For example, hashes 1, 2, 3 and list hash 4 give
    // ((1*31+2)*31+3)*31+4 = 31810.
    String value = this.groupSlug;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.groupName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.groupDesc;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    List badges = this.achievementBadges;
    return result + (badges != null ? badges.hashCode() : 0);
  }

  @Override
  public String toString() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeGroup.class, "toString", null);
    if (patch != null) {
      return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.toString());
    }
    // The list is appended through string concatenation, so its own toString decides how the
    // badges appear.
    return "AchievementBadgeGroup(groupSlug=" + this.groupSlug + ", groupName=" + this.groupName+", groupDesc=" + this.groupDesc+", achievementBadges=" + this.achievementBadges + ")";
  }
}
