/*
 * Holds one achievement badge as five final values set once in the constructor, with value-based
 * equals, hashCode and toString over all five. Every method first asks
 * EvdezoCrashReporter.getPatch for a patch keyed by this class, a method name and parameter types.
 * When a patch is found and its callSuper() is false, the patch supplies the result instead of the
 * body. When the patch's callSuper() is true, the getters fall through to the field. In that case
 * equals, hashCode and toString instead return the Object versions, so identity and the default
 * hash replace the field comparison.
 */
package ixvirio.togyah.app.v3.profile.models;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AchievementBadge {
  private final String iconSlug;
  private final String achievementBadgeName;
  private final String achievementBadgeDesc;
  private final int achievementBadgeCount;
  private final boolean isActive;

  /**
   * The three strings are rejected when null by Kotlin's Intrinsics check, which throws before any
   * field is set. Count and isActive accept any value, including negatives.
   */
  public AchievementBadge(String iconSlug, String achievementBadgeName, String achievementBadgeDesc,
      int achievementBadgeCount, boolean isActive) {
    Intrinsics.checkParameterIsNotNull(iconSlug, "iconSlug");
    Intrinsics.checkParameterIsNotNull(achievementBadgeName, "achievementBadgeName");
    Intrinsics.checkParameterIsNotNull(achievementBadgeDesc, "achievementBadgeDesc");
    this.iconSlug = iconSlug;
    this.achievementBadgeName = achievementBadgeName;
    this.achievementBadgeDesc = achievementBadgeDesc;
    this.achievementBadgeCount = achievementBadgeCount;
    this.isActive = isActive;
  }

  public final String getIconSlug() {

    // Looks up the patch under the name "a" with no parameter types; the getters below use "b" to
    // "e", one per field, in field order.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return iconSlug;
  }

  public final String getAchievementBadgeName() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return achievementBadgeName;
  }

  public final String getAchievementBadgeDesc() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return achievementBadgeDesc;
  }

  public final int getAchievementBadgeCount() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      // Conversions.intValue turns the patch's Object result into the int this getter returns;
      // isActive does the same with booleanValue.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return achievementBadgeCount;
  }

  public final boolean isActive() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint()));
    }
    return isActive;
  }

  @Override
  public boolean equals(Object other) {

    // The patch key carries Object.class as the parameter type to match equals(Object), and other
    // is passed on as the only patch argument.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {other}).toPatchJoinPoint()) : super.equals(other));
    }
    if (this != other) {
      if (other instanceof AchievementBadge) {
        AchievementBadge badge = (AchievementBadge) other;
        // Intrinsics.areEqual compares the strings by equals and tolerates nulls, while count and
        // flag use ==, so two badges are equal only when all five values match.
        if (Intrinsics.areEqual(this.iconSlug, (Object) badge.iconSlug) && Intrinsics.areEqual(this.achievementBadgeName, (Object) badge.achievementBadgeName) && Intrinsics.areEqual(this.achievementBadgeDesc, (Object) badge.achievementBadgeDesc) && this.achievementBadgeCount == badge.achievementBadgeCount && this.isActive == badge.isActive) {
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

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.hashCode());
    }
    // Folds the five values in field order, multiplying by 31 before each addition and letting int
    // overflow wrap. For example, slug, name and description all "a" (hash 97), count 2 and active
    // true give 97*31=3007, then +97 and *31 gives 96224, then +97 and *31 gives 2985951, then +2
    // and *31 gives 92564543, then +1 gives 92564544.
    String value = this.iconSlug;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.achievementBadgeName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.achievementBadgeDesc;
    result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.achievementBadgeCount) * 31;
    // The flag contributes 1 when true and 0 when false.
    int activeHash = this.isActive ? 1 : 0;

    return result + activeHash;
  }

  @Override
  public String toString() {

    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadge.class, "toString", null);
    if (patch != null) {
      return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {  }).toPatchJoinPoint()) : super.toString());
    }
    // Lists each field as name=value in declaration order inside AchievementBadge(...), with
    // strings shown without quotes.
    return "AchievementBadge(iconSlug=" + this.iconSlug + ", achievementBadgeName=" + this.achievementBadgeName+", achievementBadgeDesc=" + this.achievementBadgeDesc+", achievementBadgeCount=" + this.achievementBadgeCount+", isActive=" + this.isActive + ")";
  }
}
