/*
 * Wraps a HashMap from String keys to OptionsStatus values that Gson reads from and writes to the
 * JSON key "data". Equality, hash and text form all delegate to that map, so two wrappers are
 * equal when their maps hold equal key/value pairs under OptionsStatus.equals. The constructor
 * rejects a null map, but an instance built around it may hold null, which equals and hashCode
 * accept.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.HashMap;

@EvdezoInclude
public final class OptionsStatusMap
implements Serializable {
   // Each method first defers to a Evdezo patch when one is installed for it.
   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatusMap.class, "equals", Object.class);
      if(patch != null) {
         return Conversions.booleanValue(patch.callSuper()?Boolean.valueOf(super.equals(other)):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
      } else if(this != other) {
         if(other instanceof OptionsStatusMap) {
            OptionsStatusMap that = (OptionsStatusMap)other;
            // HashMap equality ignores insertion order and compares each value with its equals,
            // which for OptionsStatus covers both flags and displayText.
            if(kotlin.jvm.internal.Intrinsics.areEqual(this.options, that.options)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatusMap.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(patch.callSuper()?Integer.valueOf(super.hashCode()):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // A HashMap's hash is the sum of its entries' hashes, so an empty map and a null field
         // both give 0. equals still tells them apart, since an empty map is not equal to null.
         HashMap<String, OptionsStatus> options = this.options;
         int result;
         if(options != null) {
            result = options.hashCode();
         } else {
            result = 0;
         }

         return result;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(OptionsStatusMap.class, "toString", null);
      if(patch != null) {
         if(!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         }
         return super.toString();
      }
      // The map prints under the label map, the constructor's parameter name, even though its JSON
      // key is data.
      return "OptionsStatusMap(map=" + this.options + ")";
   }

   public OptionsStatusMap(HashMap<String, OptionsStatus> map) {
      // The exception for a null argument names it "map".
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(map, "map");
      this.options = map;
   }

   /**
    * The Java name options, the JSON key data and the constructor parameter map all refer to this
    * single field.
    */
   @SerializedName("data")
   private final HashMap<String, OptionsStatus> options;
}
