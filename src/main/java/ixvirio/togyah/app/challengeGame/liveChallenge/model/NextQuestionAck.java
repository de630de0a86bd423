/*
 * Carries an acknowledgement of five optional strings: info message and code, plus error code,
 * message and source. Gson fills them from snake_case keys via @SerializedName. There is no
 * explicit constructor, so any key absent from the JSON leaves its field null. equals, hashCode
 * and toString compare, fold and print all five fields in the same order, and each handles null.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class NextQuestionAck
implements Serializable {
   // Each method first defers to a Evdezo patch when one is installed for it.
   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(NextQuestionAck.class, "equals", Object.class);
      if(patch != null) {
         return Conversions.booleanValue(patch.callSuper()?Boolean.valueOf(super.equals(other)):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
      } else if(this != other) {
         if(other instanceof NextQuestionAck) {
            NextQuestionAck that = (NextQuestionAck)other;
            // All five fields are Strings, so each goes through Intrinsics.areEqual, where null
            // equals only null.
            if(kotlin.jvm.internal.Intrinsics.areEqual(this.infoMessage, that.infoMessage) && kotlin.jvm.internal.Intrinsics.areEqual(this.infoCode, that.infoCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorCode, that.errorCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, that.errorMessage) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorSource, that.errorSource)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(NextQuestionAck.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(patch.callSuper()?Integer.valueOf(super.hashCode()):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // last stays 0 when errorSource is null, matching the 0 used for every other null field.
         int last = 0;
         String value = this.infoMessage;
         // Worked example: with only infoMessage set to "a" (hash 97), this gives 97*31. The next
         // three lines each multiply by 31 again, ending at 97*923521 = 89581537, and a null
         // errorSource adds 0.
         int result = (value != null?value.hashCode():0) * 31;
         value = this.infoCode;
         result = (result + (value != null?value.hashCode():0)) * 31;
         value = this.errorCode;
         result = (result + (value != null?value.hashCode():0)) * 31;
         value = this.errorMessage;
         result = (result + (value != null?value.hashCode():0)) * 31;
         value = this.errorSource;
         if(value != null) {
            last = value.hashCode();
         }

         // errorSource is added without a final multiply, so it carries the lowest weight in the
         // hash.
         return result + last;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(NextQuestionAck.class, "toString", null);
      if(patch != null) {
         if(!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         }
         return super.toString();
      }
      // Labels here are the Java field names, not the snake_case JSON keys.
      return "NextQuestionAck(infoMessage=" + this.infoMessage + ", infoCode=" + this.infoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ")";
   }

   /**
    * These keys are used by Gson for both reading and writing the acknowledgement.
    */
   @SerializedName("info_message")
   private String infoMessage;
   @SerializedName("info_code")
   private String infoCode;
   @SerializedName("error_code")
   private String errorCode;
   @SerializedName("error_message")
   private String errorMessage;
   @SerializedName("error_source")
   private String errorSource;
}
