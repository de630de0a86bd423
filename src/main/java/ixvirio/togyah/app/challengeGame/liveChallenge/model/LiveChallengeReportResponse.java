/*
 * Models a response envelope with status, status_code and message beside a ChallengeData payload,
 * each mapped by Gson through @SerializedName. Only the payload has a getter; the envelope fields
 * take part in equals, hashCode and toString. There is no explicit constructor, so fields whose
 * key is absent stay null or 0. Unlike the question-details class, this type does not implement
 * Serializable.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveChallengeReportResponse {
   // Each method first defers to a Evdezo patch when one is installed for it.
   public final ChallengeData getData() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportResponse.class, "a", null);
      // getPatch is keyed by class as well as by "a", so this lookup is distinct from the "a" key
      // of the other model classes.
      return patch != null && !patch.callSuper()?(ChallengeData)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):this.data;
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportResponse.class, "equals", Object.class);
      if(patch != null) {
         // callSuper() true here means Object's identity equality, not the field comparison.
         return Conversions.booleanValue(patch.callSuper()?Boolean.valueOf(super.equals(other)):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
      } else if(this != other) {
         if(other instanceof LiveChallengeReportResponse) {
            LiveChallengeReportResponse that = (LiveChallengeReportResponse)other;
            // statusCode compares with ==; the other three fields go through the null-safe
            // Intrinsics.areEqual.
            if(kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status) && this.statusCode == that.statusCode && kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message) && kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportResponse.class, "hashCode", null);
      if(patch != null) {
         // callSuper() true boxes Object's identity hash, which Conversions.intValue then unboxes.
         return Conversions.intValue(patch.callSuper()?Integer.valueOf(super.hashCode()):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         String status = this.status;
         // Worked example: with status, message and data null and statusCode 200, this line gives
         // (0*31 + 200)*31 = 6200. The next step gives 6200*31 = 192200, and data adds 0 for a
         // final 192200.
         int result = ((status != null?status.hashCode():0) * 31 + this.statusCode) * 31;
         String message = this.message;
         result = (result + (message != null?message.hashCode():0)) * 31;
         ChallengeData data = this.data;
         return result + (data != null?data.hashCode():0);
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeReportResponse.class, "toString", null);
      if(patch != null) {
         if(!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         }
         return super.toString();
      }
      // status_code is printed under its JSON key, while the other labels match both the Java name
      // and the key.
      return "LiveChallengeReportResponse(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
   }

   @SerializedName("status")
   private String status;
   @SerializedName("status_code")
   private int statusCode;
   @SerializedName("message")
   private String message;
   @SerializedName("data")
   private ChallengeData data;
}
