/*
 * Enumerates four event kinds, each bound at construction to a fixed lowercase string that
 * getValue exposes.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum EVENT_TYPE {
   STARTED("started"),
   VIEWED("viewed"),
   CLOSED("closed"),
   ENDED("ended");

   private final String value;

   private EVENT_TYPE(String value) {
      this.value = value;
   }

   public final String getValue() {
      Patch patch = EvdezoCrashReporter.getPatch(EVENT_TYPE.class, "getValue", null);
      // XOR with true negates callSuper, so the stored string comes back when no patch exists or
      // the patch defers to super; otherwise the patch's result is returned.
      return patch != null && patch.callSuper() ^ true ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.value;
   }
}
