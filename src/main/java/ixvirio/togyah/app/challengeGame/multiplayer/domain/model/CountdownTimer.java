/*
 * Holds two optional integers that can be restored from a Parcel or built with defaults: the
 * four-argument constructor substitutes 3000 and 3 by bit flags, and the no-argument constructor
 * asks for both. writeToParcel and Creator2.createFromParcel share one layout per field, a flag
 * int and then the value when present, so the two must change together. The getters look up their
 * patches under the keys "a" and "b" rather than their method names.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holder of countdown settings read from the JSON keys "time" and "count". Both fields
 * may be null. Every method first asks EvdezoCrashReporter for a patch, which can replace the
 * method body.
 */
@EvdezoInclude
public
final class CountdownTimer implements Parcelable { public static final Creator CREATOR = new CountdownTimer.Creator2() ;
   /**
    * The two-argument constructor stores a null argument as given; only the masked constructor
    * substitutes defaults.
    */
   @SerializedName("time")
   private final Integer time;
   @SerializedName("count")
   private final Integer count;

   /**
    * Uses the stored field when no patch exists or the patch defers via callSuper; otherwise the
    * patch result is cast to Integer, so a patch returning another type fails with
    * ClassCastException.
    */
   public final Integer getTime() {
      Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.class, "a", null);
      return patch == null || patch.callSuper() ? this.time : (Integer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
   }

   public final Integer getCount() {
      Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.class, "b", null);
      return patch == null || patch.callSuper() ? this.count : (Integer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
   }

   public CountdownTimer(Integer time, Integer count) {
      this.time = time;
      this.count = count;
   }

   // Uses the default time (3000) and count (3) for each argument flagged in the mask.
   public CountdownTimer(Integer time, Integer count, int mask, DefaultConstructorMarker marker) {
      // Bit 0 selects the time default and bit 1 the count default; for example, mask 2 with time
      // 5 and count 9 yields time 5 and count 3.
      this((mask & 1) != 0 ? Integer.valueOf(3000) : time, (mask & 2) != 0 ? Integer.valueOf(3) : count);
   }

   public CountdownTimer() {
      // Mask 3 sets both bits, so the null arguments are ignored and the object gets time 3000 and
      // count 3.
      this((Integer)null, (Integer)null, 3, (DefaultConstructorMarker)null);
   }

   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.class, "describeContents", null);
      // Returns 0, meaning no special contents such as file descriptors, unless a patch overrides
      // it.
      return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      if (patch == null || patch.callSuper()) {
         // A null parcel throws here before anything is written.
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         // Each nullable value is preceded by a presence flag.
         Integer value = this.time;
         // For time 3000 and a null count, the parcel receives the ints 1, 3000, 0.
         if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
         } else {
            parcel.writeInt(0);
         }

         value = this.count;
         if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
         } else {
            parcel.writeInt(0);
         }
      } else {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, (flags)}).toPatchJoinPoint());
      }
   }

   @EvdezoInclude
   public
   static final class Creator2 implements Creator {
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.Creator2.class, "createFromParcel", new Class[]{Parcel.class});
         if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         }
         Intrinsics.checkParameterIsNotNull(parcel, "in");
         // Java evaluates constructor arguments left to right, so time's flag and value are read
         // before count's, matching the write order; a zero flag consumes no value int.
         return new CountdownTimer(parcel.readInt() != 0?Integer.valueOf(parcel.readInt()):(Integer)null, parcel.readInt() != 0?Integer.valueOf(parcel.readInt()):null);
      }

      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(CountdownTimer.Creator2.class, "newArray", new Class[]{int.class});
         // Without a patch, this allocates a CountdownTimer array of the requested length with
         // every slot null.
         return patch != null && !patch.callSuper() ? (Object[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{(size)}).toPatchJoinPoint()) : new CountdownTimer[size];
      }
   }
}
