/*
 * Describes one answer choice of a multiplayer question: an image, a label, the choice text, a
 * numeric id, a correctness flag, and optional state and status strings. Gson fills the fields
 * from the JSON keys shown, and the only getter returns the id. equals, hashCode and toString
 * cover all seven fields. ParcelCreator rebuilds an instance from a Parcel in the exact field
 * order writeToParcel uses, storing the boolean as an int and the id as a long. Every method
 * except the constructor first asks EvdezoCrashReporter.getPatch for a replacement. For the Object
 * overrides, a replacement with callSuper() true switches to identity-based behaviour.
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
public final class ChoicesItem implements Parcelable {
   /**
    * Android finds this static CREATOR to unflatten ChoicesItem objects from a Parcel.
    */
   public static final Creator CREATOR = new ParcelCreator();
   @SerializedName("image")
   private final String image;
   /**
    * isRight, state and statusInfo are not final, yet equals and hashCode read them. A change to
    * any of them would move an instance that is already stored in a hash-based collection.
    */
   @SerializedName("is_right")
   private boolean isRight;
   @SerializedName("label")
   private final String label;
   @SerializedName("choice")
   private final String choice;
   @SerializedName("choice_id")
   private final long choiceId;
   @SerializedName("state")
   private String state;
   @SerializedName("status_info")
   private String statusInfo;

   /**
    * image, label and choice go through Intrinsics.checkParameterIsNotNull before assignment. state and statusInfo are stored as
    * given and may be null.
    */
   public ChoicesItem(String image, boolean isRight, String label, String choice, long choiceId, String state, String statusInfo) {
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(label, "label");
      Intrinsics.checkParameterIsNotNull(choice, "choice");
      this.image = image;
      this.isRight = isRight;
      this.label = label;
      this.choice = choice;
      this.choiceId = choiceId;
      this.state = state;
      this.statusInfo = statusInfo;
   }

   public final long getChoiceId() {
      // A Evdezo patch, when one is delivered for this method, runs instead of the body below
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "a", null);
      long result;
      if(patch != null && !patch.callSuper()) {
         // Conversions.longValue turns the patch's Object result into the primitive long this
         // getter returns.
         result = Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         result = this.choiceId;
      }

      return result;
   }

   @Override
   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "describeContents", null);
      int result;
      if(patch != null && !patch.callSuper()) {
         result = Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // 0 declares that no file descriptors or other special objects are written.
         result = 0;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "equals", new Class[]{Object.class});
      boolean result;
      // A patch with callSuper() true uses Object.equals, so only the same instance compares
      // equal. The field comparison below is then skipped.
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
      } else if(other instanceof ChoicesItem) {
         ChoicesItem item = (ChoicesItem)other;
         // Strings go through areEqual, which treats two nulls as equal. isRight and choiceId are
         // compared as primitives with ==.
         if(Intrinsics.areEqual((Object)this.image, (Object)item.image) && this.isRight == item.isRight && Intrinsics.areEqual((Object)this.label, (Object)item.label) && Intrinsics.areEqual((Object)this.choice, (Object)item.choice) && this.choiceId == item.choiceId && Intrinsics.areEqual((Object)this.state, (Object)item.state) && Intrinsics.areEqual((Object)this.statusInfo, (Object)item.statusInfo)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "hashCode", null);
      if(patch != null) {
         Object patched;
         // callSuper() gives Object's identity hash instead of the seven-field hash computed
         // below.
         if(!patch.callSuper()) {
            patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         } else {
            patched = Integer.valueOf(super.hashCode());
         }

         return Conversions.intValue(patched);
      } else {
         String text = this.image;
         // Each field folds in as result = result * 31 + h(field), taken in declaration order,
         // with 0 used for each null string.
         int statusInfoHash = 0;
         int part;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         int result = part * 31;
         int rightFlag;
         // The boolean contributes 1 or 0 rather than Boolean.hashCode's 1231/1237. For example,
         // an item with only isRight true and every other part at 0 hashes to 1 * 31^5 = 28629151.
         if(this.isRight) {
            rightFlag = 1;
         } else {
            rightFlag = 0;
         }

         result = (result + rightFlag) * 31;
         text = this.label;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         result = (result + part) * 31;
         text = this.choice;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         result = (result + part) * 31;
         // The long id is folded into an int by XOR-ing its high and low halves. A choiceId of 7
         // contributes 7. A choiceId of 4294967297 (2^32 + 1) gives 1 XOR 1 in the low half, which
         // contributes 0.
         result = (result + (int)(this.choiceId ^ this.choiceId >>> 32)) * 31;
         text = this.state;
         if(text != null) {
            part = text.hashCode();
         } else {
            part = 0;
         }

         result = (result + part) * 31;
         text = this.statusInfo;
         if(text != null) {
            statusInfoHash = text.hashCode();
         }

         // statusInfo is the last field, so it is added without a following multiply.
         return result + statusInfoHash;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "toString", null);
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
         // state and statusInfo print as "null" when unset, and isRight prints as true or false.
         StringBuilder builder = new StringBuilder();
         builder.append("ChoicesItem(image=");
         builder.append(this.image);
         builder.append(", isRight=");
         builder.append(this.isRight);
         builder.append(", label=");
         builder.append(this.label);
         builder.append(", choice=");
         builder.append(this.choice);
         builder.append(", choiceId=");
         builder.append(this.choiceId);
         builder.append(", state=");
         builder.append(this.state);
         builder.append(", statusInfo=");
         builder.append(this.statusInfo);
         builder.append(")");
         result = builder.toString();
      }

      return result;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      // The condition here is written the other way round from the other writers, but the outcome
      // is the same: the replacement runs only when it exists and callSuper() is false.
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         parcel.writeString(this.image);
         int rightFlag;
         if(this.isRight) {
            rightFlag = 1;
         } else {
            rightFlag = 0;
         }

         // The boolean travels as an int, 1 for true and 0 for false. createFromParcel treats any
         // nonzero value as true.
         parcel.writeInt(rightFlag);
         parcel.writeString(this.label);
         parcel.writeString(this.choice);
         // choiceId is written as a long between the strings. The reader must call readLong at
         // exactly this point, or every later string read goes out of step.
         parcel.writeLong(this.choiceId);
         parcel.writeString(this.state);
         parcel.writeString(this.statusInfo);
      }

   }

   @EvdezoInclude
   public static final class ParcelCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.ParcelCreator.class, "createFromParcel", new Class[]{Parcel.class});
         Object result;
         if(patch != null && !patch.callSuper()) {
            result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         } else {
            // A null read for image, label or choice makes the constructor's
            // checkParameterIsNotNull throw, so a parcel written with those fields null cannot be
            // read back.
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String image = parcel.readString();
            boolean isRight;
            if(parcel.readInt() != 0) {
               isRight = true;
            } else {
               isRight = false;
            }

            // Arguments are evaluated left to right, so the reads happen in the order label,
            // choice, choiceId, state, statusInfo. This matches the writes in writeToParcel.
            result = new ChoicesItem(image, isRight, parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
         }

         return result;
      }

      @Override
      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.ParcelCreator.class, "newArray", new Class[]{Integer.TYPE});
         Object[] result;
         if(patch != null && !patch.callSuper()) {
            result = (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
         } else {
            // The array's slots start null and are filled by the Parcel machinery when it reads a
            // typed array.
            result = new ChoicesItem[size];
         }

         return result;
      }
   }
}
