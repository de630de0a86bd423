/*
 * Carries the informational message and code that come back after an answer is submitted. Gson
 * fills the fields from the JSON keys "info_message" and "info_code", and only the code has a
 * getter. Instances compare, hash and print by value, and Android Parcels carry them through
 * ParcelCreator. Every method except the constructor first asks EvdezoCrashReporter.getPatch for a
 * replacement, and uses that replacement's result when one exists and callSuper() is false. For
 * equals, hashCode and toString, a patch whose callSuper() is true switches to Object's
 * identity-based versions, while the other methods run their normal body.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AnswerSubmitSuccess implements Parcelable {
   /**
    * Android rebuilds instances through this static CREATOR. ParcelCreator reads the two strings
    * in the same order writeToParcel writes them.
    */
   public static final Creator CREATOR = new ParcelCreator();
   /**
    * Both fields are final and are set only by the constructor, so equals and hashCode stay stable
    * for the life of an instance.
    */
   @SerializedName("info_message")
   private final String infoMessage;
   @SerializedName("info_code")
   private final String infoCode;

   /**
    * Neither argument is checked, so either field may be null, and every method below handles a
    * null value.
    */
   public AnswerSubmitSuccess(String infoMessage, String infoCode) {
      this.infoMessage = infoMessage;
      this.infoCode = infoCode;
   }

   public final String getInfoCode() {
      // A Evdezo patch, when one is delivered for this method, runs instead of the body below
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "a", null);
      String result;
      if(patch != null && !patch.callSuper()) {
         // The patch's return value is cast to String, so a replacement that returns any other
         // type makes this getter throw ClassCastException.
         result = (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         result = this.infoCode;
      }

      return result;
   }

   @Override
   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "describeContents", null);
      int result;
      if(patch != null && !patch.callSuper()) {
         result = Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // Returning 0 declares that the flattened form holds no file descriptors or other special
         // objects.
         result = 0;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "equals", new Class[]{Object.class});
      boolean matches = true;
      boolean result;
      // A patch whose callSuper() is true does not fall through to the field comparison. It uses
      // Object.equals, which is identity, so two separate instances with equal fields then compare
      // false.
      if(patch != null) {
         Object patched;
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint());
         } else {
            patched = Boolean.valueOf(super.equals(other));
         }

         result = Conversions.booleanValue(patched);
      } else if(this != other) {
         if(other instanceof AnswerSubmitSuccess) {
            AnswerSubmitSuccess success = (AnswerSubmitSuccess)other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are
            // both null match.
            if(Intrinsics.areEqual((Object)this.infoMessage, (Object)success.infoMessage) && Intrinsics.areEqual((Object)this.infoCode, (Object)success.infoCode)) {
               result = matches;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "hashCode", null);
      int result;
      // As in equals, callSuper() here gives Object's identity hash rather than the field-based
      // hash below.
      if(patch != null) {
         Object patched;
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         } else {
            patched = Integer.valueOf(super.hashCode());
         }

         result = Conversions.intValue(patched);
      } else {
         // Worked example: infoMessage "a" (hash 97) and infoCode null give 97 * 31 + 0 = 3007.
         // With both fields null the result is 0.
         String text = this.infoMessage;
         int codeHash = 0;
         if(text != null) {
            result = text.hashCode();
         } else {
            result = 0;
         }

         // Multiplying by 31 before adding the code's hash makes field order count, so swapping
         // the two strings usually changes the hash.
         result *= 31;
         text = this.infoCode;
         if(text != null) {
            codeHash = text.hashCode();
         }

         result = codeHash + result;
      }

      return result;
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "toString", null);
      String result;
      if(patch != null) {
         Object patched;
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         } else {
            patched = super.toString();
         }

         result = (String)patched;
      } else {
         // Null fields print as the text "null", for example AnswerSubmitSuccess(infoMessage=ok,
         // infoCode=null).
         StringBuilder builder = new StringBuilder();
         builder.append("AnswerSubmitSuccess(infoMessage=");
         builder.append(this.infoMessage);
         builder.append(", infoCode=");
         builder.append(this.infoCode);
         builder.append(")");
         result = builder.toString();
      }

      return result;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      // Unlike in equals, hashCode and toString, a patch with callSuper() true still runs the
      // normal write below.
      if(patch == null || patch.callSuper()) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         // The write order (message, then code) must match the read order in createFromParcel, or
         // the two values come back swapped.
         parcel.writeString(this.infoMessage);
         parcel.writeString(this.infoCode);
      } else {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
      }

   }

   @EvdezoInclude
   public static final class ParcelCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.ParcelCreator.class, "createFromParcel", new Class[]{Parcel.class});
         Object result;
         if(patch != null && !patch.callSuper()) {
            result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         } else {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the first string read becomes infoMessage
            // and the second becomes infoCode. This matches writeToParcel.
            result = new AnswerSubmitSuccess(parcel.readString(), parcel.readString());
         }

         return result;
      }

      @Override
      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(AnswerSubmitSuccess.ParcelCreator.class, "newArray", new Class[]{Integer.TYPE});
         Object[] result;
         if(patch != null && !patch.callSuper()) {
            result = (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
         } else {
            // The array's slots are all null. The Parcel machinery fills them when it reads a
            // typed array.
            result = new AnswerSubmitSuccess[size];
         }

         return result;
      }
   }
}
