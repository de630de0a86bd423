/*
 * Fixes three badge icons, each paired with a hyphenated string that getArg returns unless a patch
 * found under the name "getArg" replaces it.
 */
package ixvirio.togyah.app.v3.profile.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum BadgeIcon {
  /**
   * Declaration order sets the ordinal() values 0, 1 and 2.
   */
  ON_FIRE("on-fire"),
  LIGHTNING_QUICK("lightning-quick"),
  SCHOLAR_BELTS("scholar-belt");

  /**
   * Set once per constant by the enum constructor and never reassigned.
   */
  private final String arg;

  BadgeIcon(String arg) {
    this.arg = arg;
  }

  public final String getArg() {

    Patch patch = EvdezoCrashReporter.getPatch(BadgeIcon.class, "getArg", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] {  }).toPatchJoinPoint());
    }
    return arg;
  }
}
