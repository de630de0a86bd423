/*
 * Holds the server's reply about an arena: an info message and code, the arena id, and a nullable
 * player count. Gson fills the fields from the keys shown on each field, and getters expose only
 * the id and the count. Instances compare and hash by all four fields and cross Android Parcels
 * through ParcelCreator. ParcelCreator reads the three strings, and then an int flag telling
 * whether the count follows, in the order writeToParcel writes them. Every method except the
 * constructor first asks EvdezoCrashReporter.getPatch for a replacement. For equals, hashCode and
 * toString, a replacement whose callSuper() is true yields Object's identity-based behaviour
 * instead of the field-based body.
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
public final class ArenaInfo implements Parcelable {
   /**
    * Android reads this static CREATOR to turn parcel data back into ArenaInfo objects.
    */
   public static final Creator CREATOR = new ParcelCreator();
   @SerializedName("info_message")
   private final String infoMessage;
   @SerializedName("info_code")
   private final String infoCode;
   /**
    * The JSON key for the count is "users_count", so the field name here differs from the wire
    * name.
    */
   @SerializedName("arena_id")
   private final String arenaId;
   @SerializedName("users_count")
   private final Integer playersCount;

   /**
    * No argument is checked: any field, including the boxed count, may be null.
    */
   public ArenaInfo(String infoMessage, String infoCode, String arenaId, Integer playersCount) {
      this.infoMessage = infoMessage;
      this.infoCode = infoCode;
      this.arenaId = arenaId;
      this.playersCount = playersCount;
   }

   /**
    * The id and count getters use different patch lookup keys, "a" and "b", so a replacement for
    * one does not affect the other.
    */
   public final String getArenaId() {
      // A Evdezo patch, when one is delivered for this method, runs instead of the body below
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "a", null);
      String result;
      if(patch != null && !patch.callSuper()) {
         result = (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         result = this.arenaId;
      }

      return result;
   }

   public final Integer getPlayersCount() {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "b", null);
      Integer result;
      if(patch != null && !patch.callSuper()) {
         // The patch result is cast to Integer, so a replacement may return null. Callers that
         // unbox the count must allow for that.
         result = (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         result = this.playersCount;
      }

      return result;
   }

   @Override
   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "describeContents", null);
      int result;
      if(patch != null && !patch.callSuper()) {
         result = Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // 0 means no file descriptors or other special objects are in the flattened form.
         result = 0;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "equals", new Class[]{Object.class});
      boolean result;
      // A patch with callSuper() true uses Object.equals, which is identity. Two distinct
      // instances with matching fields then compare false.
      if(patch != null) {
         Object patched;
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint());
         } else {
            patched = Boolean.valueOf(super.equals(other));
         }

         result = Conversions.booleanValue(patched);
      } else if(this == other) {
         result = true;
      } else if(other instanceof ArenaInfo) {
         ArenaInfo info = (ArenaInfo)other;
         // All four fields must match. areEqual compares the boxed counts by value and treats a
         // pair of nulls as equal.
         if(Intrinsics.areEqual((Object)this.infoMessage, (Object)info.infoMessage) && Intrinsics.areEqual((Object)this.infoCode, (Object)info.infoCode) && Intrinsics.areEqual((Object)this.arenaId, (Object)info.arenaId) && Intrinsics.areEqual(this.playersCount, info.playersCount)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "hashCode", null);
      int result;
      if(patch != null) {
         Object patched;
         // As in equals, callSuper() gives the identity hash rather than the four-field hash
         // below.
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         } else {
            patched = Integer.valueOf(super.hashCode());
         }

         result = Conversions.intValue(patched);
      } else {
         // The hash is built as ((h(message) * 31 + h(code)) * 31 + h(id)) * 31 + h(count), with 0
         // used for each null field.
         String text = this.infoMessage;
         int countHash = 0;
         int part;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         result = part * 31;
         text = this.infoCode;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         result = (result + part) * 31;
         text = this.arenaId;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         Integer count = this.playersCount;
         result = (result + part) * 31;
         if(count != null) {
            countHash = count.hashCode();
         }

         // Worked example: infoMessage "a" (97) with the other three fields null gives 97 * 31 *
         // 31 * 31 = 2889727. If only playersCount is set to 5, the result is 5.
         result += countHash;
      }

      return result;
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "toString", null);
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
         // Null fields, including a null count, print as the text "null".
         StringBuilder builder = new StringBuilder();
         builder.append("ArenaInfo(infoMessage=");
         builder.append(this.infoMessage);
         builder.append(", infoCode=");
         builder.append(this.infoCode);
         builder.append(", arenaId=");
         builder.append(this.arenaId);
         builder.append(", playersCount=");
         builder.append(this.playersCount);
         builder.append(")");
         result = builder.toString();
      }

      return result;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      // A patch with callSuper() true still runs this normal write, unlike in the three Object
      // overrides above.
      if(patch == null || patch.callSuper()) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         parcel.writeString(this.infoMessage);
         parcel.writeString(this.infoCode);
         // The strings are written as message, code, id. createFromParcel must read them back in
         // exactly this order.
         parcel.writeString(this.arenaId);
         Integer count = this.playersCount;
         // A leading 1/0 marks whether the nullable count follows
         if(count != null) {
            parcel.writeInt(1);
            // For example, a count of 5 writes the pair 1, 5, while a null count writes only 0.
            // The reader must therefore check the flag before reading a second int.
            parcel.writeInt(count.intValue());
         } else {
            parcel.writeInt(0);
         }
      } else {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
      }

   }

   @EvdezoInclude
   public static final class ParcelCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.ParcelCreator.class, "createFromParcel", new Class[]{Parcel.class});
         Object result;
         if(patch != null && !patch.callSuper()) {
            result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         } else {
            // The reads below mirror writeToParcel field by field. Any change to one side must be
            // made on the other.
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String infoMessage = parcel.readString();
            String infoCode = parcel.readString();
            String arenaId = parcel.readString();
            Integer playersCount;
            // Any nonzero flag means a count follows. A 0 leaves playersCount null and reads
            // nothing more, which keeps later reads aligned.
            if(parcel.readInt() != 0) {
               playersCount = Integer.valueOf(parcel.readInt());
            } else {
               playersCount = null;
            }

            result = new ArenaInfo(infoMessage, infoCode, arenaId, playersCount);
         }

         return result;
      }

      @Override
      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(ArenaInfo.ParcelCreator.class, "newArray", new Class[]{Integer.TYPE});
         Object[] result;
         if(patch != null && !patch.callSuper()) {
            result = (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
         } else {
            // The array's slots all start as null and are filled by the Parcel machinery.
            result = new ArenaInfo[size];
         }

         return result;
      }
   }
}
