/*
 * Carries one nullable game-type string, named "game_type" in JSON, and moves it through a Parcel
 * as a single string. Equality, hashing and the text form all derive from that string alone, so
 * two requests with the same type, or both with none, act as the same map key. Each method first
 * asks EvdezoCrashReporter for a patch. It runs its own body when none is found, or, for
 * describeContents, writeToParcel and the Creator methods, when the patch defers via callSuper.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class FindOpponentRequest implements Parcelable { public static final Creator CREATOR = new FindOpponentRequest.Creator2() ;
   @SerializedName("game_type")
   private final String gameType;

   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.class, "describeContents", null);
      if(patch != null && !patch.callSuper()) {
         return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         return 0;
      }
   }

   /**
    * A patch that defers via callSuper makes this fall back to Object identity rather than the
    * gameType comparison below; hashCode and toString follow the same pattern.
    */
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         return Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{(other)}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other)));
      } else {
         // The same reference is equal at once; a null or foreign-type argument fails the
         // instanceof test and returns false.
         if(this != other) {
            if(!(other instanceof FindOpponentRequest)) {
               return false;
            }

            FindOpponentRequest request = (FindOpponentRequest)other;
            // Intrinsics.areEqual treats two null game types as equal and otherwise uses
            // String.equals.
            if(!Intrinsics.areEqual(this.gameType, request.gameType)) {
               return false;
            }
         }

         return true;
      }
   }

   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         String gameType = this.gameType;
         // A null type hashes to 0, and equal strings give equal hashes, which keeps hashCode
         // consistent with equals.
         return gameType != null?gameType.hashCode():0;
      }
   }

   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.class, "toString", null);
      // Unpatched output is, for example, FindOpponentRequest(gameType=null) when no type was set.
      return patch != null?(patch.callSuper()?(String)super.toString():(String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):"FindOpponentRequest(gameType=" + this.gameType + ")";
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, (flags)}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         // Parcel.writeString accepts null, and readString in Creator2 returns it as null again,
         // so a missing type survives the round trip.
         parcel.writeString(this.gameType);
      }
   }

   /**
    * No null check is made, so the game type may be null.
    */
   public FindOpponentRequest(String gameType) {
      this.gameType = gameType;
   }

   @EvdezoInclude
   public static final class Creator2 implements Creator {
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.Creator2.class, "createFromParcel", new Class[]{Parcel.class});
         if(patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         }
         Intrinsics.checkParameterIsNotNull(parcel, "in");
         return new FindOpponentRequest(parcel.readString());
      }

      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest.Creator2.class, "newArray", new Class[]{int.class});
         // Unpatched, this returns a FindOpponentRequest array of the given length with all slots
         // null.
         return patch != null && !patch.callSuper()?(Object[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{(size)}).toPatchJoinPoint()):new FindOpponentRequest[size];
      }
   }
}
