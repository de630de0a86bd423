/*
 * Holds a time limit as separate hour and minute counts, each nullable. Getters and Object
 * overrides consult a runtime patch for this class first and fall back to the fields. Hours and
 * minutes are never normalized into one total, so every comparison and hash works on the two parts
 * as stored.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TimeLimit {
   /**
    * Gson reads either "hr" or the alternate "h" into hours and writes "hr" when serializing;
    * minutes work the same way with "min" and "m".
    */
   @SerializedName(
      alternate = {"h"},
      value = "hr"
   )
   private final Integer hours;
   @SerializedName(
      alternate = {"m"},
      value = "min"
   )
   private final Integer minutes;

   public TimeLimit(Integer hours, Integer minutes) {
      this.hours = hours;
      this.minutes = minutes;
   }

   // Method names are kept because patches are looked up by them.
   public final Integer getHours() {
      // A patch that defers via callSuper() is skipped, so the stored hours value is returned;
      // this "a" key belongs to TimeLimit alone.
      Patch patch = EvdezoCrashReporter.getPatch(TimeLimit.class, "a", null);
      if(patch != null && !patch.callSuper()) {
         return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.hours;
      }
   }

   public final Integer getMinutes() {
      Patch patch = EvdezoCrashReporter.getPatch(TimeLimit.class, "b", null);
      if(patch != null && !patch.callSuper()) {
         return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.minutes;
      }
   }

   @Override
   public boolean equals(Object o) {
      Patch patch = EvdezoCrashReporter.getPatch(TimeLimit.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         // If a patch exists but defers, equality becomes Object identity instead of the field
         // check.
         return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{o}).toPatchJoinPoint()):Boolean.valueOf(super.equals(o)));
      } else if(this != o) {
         if(o instanceof TimeLimit) {
            TimeLimit other = (TimeLimit)o;
            // Fields are compared separately, not as a total duration, so TimeLimit(1, 0) and
            // TimeLimit(0, 60) are not equal. Two null hours, or two null minutes, match.
            if(Intrinsics.areEqual(this.hours, other.hours) && Intrinsics.areEqual(this.minutes, other.minutes)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(TimeLimit.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         // Null counts as 0, so TimeLimit(null, 5) and TimeLimit(0, 5) share a hash while being
         // unequal.
         Integer value = this.hours;
         int hoursHash;
         if(value != null) {
            hoursHash = value.hashCode();
         } else {
            hoursHash = 0;
         }

         value = this.minutes;
         int minutesHash;
         if(value != null) {
            minutesHash = value.hashCode();
         } else {
            minutesHash = 0;
         }

         // Example: 1 hour 30 minutes gives 1*31 + 30 = 61, the same as 0 hours 61 minutes. Equal
         // hashes here do not imply equal objects.
         return hoursHash * 31 + minutesHash;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(TimeLimit.class, "toString", null);
      // The text uses the JSON labels hr and min rather than the field names.
      return patch != null?(!patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString()):"TimeLimit(hr=" + this.hours + ", min=" + this.minutes + ")";
   }
}
