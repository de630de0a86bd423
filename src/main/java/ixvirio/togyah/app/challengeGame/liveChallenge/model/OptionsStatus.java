/*
 * Holds two flags, is_attempted and is_correct, plus a display_text string, all mapped by Gson
 * onto final fields. OptionsStatusMap keeps instances of it as map values under String keys. The
 * map's equality and hash therefore depend on this class's equals and hashCode, which combine
 * attempted, correct, then displayText.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

/**
 * Only the constructor sets the final fields, and it passes displayText through Intrinsics.checkParameterIsNotNull.
 * Instances Gson builds from JSON bypass that constructor by default.
 */
@EvdezoInclude
public final class OptionsStatus
implements Serializable {
   // Each method first defers to a Evdezo patch when one is installed for it.
   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatus.class, "equals", Object.class);
      if(patch != null) {
         return Conversions.booleanValue(patch.callSuper()?Boolean.valueOf(super.equals(other)):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
      } else if(this != other) {
         if(other instanceof OptionsStatus) {
            OptionsStatus that = (OptionsStatus)other;
            // The two booleans compare directly; only displayText goes through Intrinsics.areEqual.
            if(this.isAttempted == that.isAttempted && this.isCorrect == that.isCorrect && kotlin.jvm.internal.Intrinsics.areEqual(this.displayText, that.displayText)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatus.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(patch.callSuper()?Integer.valueOf(super.hashCode()):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // Each boolean counts as 1 or 0. With attempted true, correct false and displayText null
         // the result is (1*31 + 0)*31 + 0 = 961, and with both flags true it is 992.
         int attempted = this.isAttempted ? 1 : 0;
         int result = attempted * 31;
         int correct = this.isCorrect ? 1 : 0;
         result = (result + correct) * 31;
         String displayText = this.displayText;
         // Objects from the constructor never reach the null branch; it serves instances whose
         // displayText was left null.
         return result + (displayText != null?displayText.hashCode():0);
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatus.class, "toString", null);
      if(patch != null) {
         if(!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         }
         return super.toString();
      }
      // Labels use the Java field names, not the JSON keys.
      return "OptionsStatus(isAttempted=" + this.isAttempted + ", isCorrect=" + this.isCorrect + ", displayText=" + this.displayText + ")";
   }

   public OptionsStatus(boolean isAttempted, boolean isCorrect, String displayText) {
      // A null displayText throws here, before either boolean is stored.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(displayText, "displayText");
      this.isAttempted = isAttempted;
      this.isCorrect = isCorrect;
      this.displayText = displayText;
   }

   /**
    * The JSON keys are snake_case while the Java names carry an is prefix.
    */
   @SerializedName("is_attempted")
   private final boolean isAttempted;
   @SerializedName("is_correct")
   private final boolean isCorrect;
   @SerializedName("display_text")
   private final String displayText;
}
