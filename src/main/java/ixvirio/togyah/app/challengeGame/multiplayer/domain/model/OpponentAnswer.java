/*
 * Bundles a profile id, a Player, an action string, a question id, a correctness flag and two
 * integer lists for correct and chosen options. Gson fills the annotated fields from JSON.
 * writeToParcel and Creator2.createFromParcel carry all seven fields through a Parcel in one fixed
 * order, with the Player written by its own writeToParcel in second place. Only player is
 * required, and the constructor enforces this; every other field may be null. Each method consults
 * EvdezoCrashReporter.getPatch first and uses its own body only when no patch applies.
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

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class OpponentAnswer implements Parcelable { public static final Creator CREATOR = new OpponentAnswer.Creator2() ;
   @SerializedName("user_profile_id")
   private final Integer userProfileId;
   /**
    * Unlike the other fields, this one has no SerializedName; the constructor rejects null for it,
    * and writeToParcel calls it without a check.
    */
   private final Player player;
   @SerializedName("action")
   private final String action;
   @SerializedName("id")
   private final Integer questionId;
   @SerializedName("is_correctly_answer")
   private final Boolean isCorrectlyAnswer;
   /**
    * equals and hashCode compare the two lists by content, so element order matters.
    */
   @SerializedName("right_answers")
   private final ArrayList<Integer> rightAnswers;
   @SerializedName("selected_choice")
   private final ArrayList<Integer> selectedChoice;

   /**
    * The getters look up their patches under the keys "a" and "b" rather than the method names;
    * only userProfileId and selectedChoice have getters.
    */
   public final Integer getUserProfileId() {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "a", null);
      return patch == null || patch.callSuper() ? this.userProfileId : (Integer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
   }

   public final ArrayList<Integer> getSelectedChoice() {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "b", null);
      // When unpatched, the stored list itself is returned, so a caller that changes it also
      // changes this object's hash and parcel output.
      return patch == null || patch.callSuper() ? this.selectedChoice : (ArrayList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
   }

   public int describeContents() {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "describeContents", null);
      // Returns 0 unless patched.
      return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : 0;
   }

   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         // When a patch exists but defers via callSuper, identity from Object.equals is used
         // instead of the field comparison.
         return Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{(other)}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other)));
      } else {
         if(this != other) {
            if(!(other instanceof OpponentAnswer)) {
               return false;
            }

            OpponentAnswer answer = (OpponentAnswer)other;
            // All seven fields must match; Intrinsics.areEqual counts two nulls as equal, and
            // Player equality is whatever Player.equals defines.
            if(!Intrinsics.areEqual(this.userProfileId, answer.userProfileId) || !Intrinsics.areEqual(this.player, answer.player) || !Intrinsics.areEqual(this.action, answer.action) || !Intrinsics.areEqual(this.questionId, answer.questionId) || !Intrinsics.areEqual(this.isCorrectlyAnswer, answer.isCorrectlyAnswer) || !Intrinsics.areEqual(this.rightAnswers, answer.rightAnswers) || !Intrinsics.areEqual(this.selectedChoice, answer.selectedChoice)) {
               return false;
            }
         }

         return true;
      }
   }

   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         Integer userProfileId = this.userProfileId;
         // Each field is added and then multiplied by 31, in field order, and a null field adds 0.
         // For example, userProfileId 1 with every other field hashing to 0 gives 31 to the sixth
         // power, 887503681; larger values wrap on int overflow.
         int result = (userProfileId != null ? userProfileId.hashCode() : 0) * 31;
         Player player = this.player;
         result = (result + (player != null ? player.hashCode() : 0)) * 31;
         String action = this.action;
         result = (result + (action != null ? action.hashCode() : 0)) * 31;
         Integer questionId = this.questionId;
         result = (result + (questionId != null ? questionId.hashCode() : 0)) * 31;
         Boolean isCorrectlyAnswer = this.isCorrectlyAnswer;
         result = (result + (isCorrectlyAnswer != null ? isCorrectlyAnswer.hashCode() : 0)) * 31;
         ArrayList<Integer> rightAnswers = this.rightAnswers;
         result = (result + (rightAnswers != null ? rightAnswers.hashCode() : 0)) * 31;
         ArrayList<Integer> selectedChoice = this.selectedChoice;
         return result + (selectedChoice != null ? selectedChoice.hashCode() : 0);
      }
   }

   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "toString", null);
      // The labels are fixed text as written here, so log searches must use user_id and
      // questiod_id, not the field or JSON names.
      return patch != null?(patch.callSuper()?(String)super.toString():(String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):"OpponentAnswer(user_id=" + this.userProfileId + ", player=" + this.player + ", action=" + this.action + ", questiod_id=" + this.questionId + ", is_correctly_answer=" + this.isCorrectlyAnswer + ", right_answers=" + this.rightAnswers + ", selected_choice=" + this.selectedChoice + ")";
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, (flags)}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         // Each nullable value is preceded by a presence flag; lists also carry their size.
         Integer number = this.userProfileId;
         if(number != null) {
            parcel.writeInt(1);
            parcel.writeInt(number);
         } else {
            parcel.writeInt(0);
         }

         // Player writes its own data here, between the profile id and the action, so Creator2
         // must read it at the same point; the constructor guarantees player is not null.
         this.player.writeToParcel(parcel, 0);
         // writeString accepts a null action, and readString returns it as null again.
         parcel.writeString(this.action);
         number = this.questionId;
         if(number != null) {
            parcel.writeInt(1);
            parcel.writeInt(number);
         } else {
            parcel.writeInt(0);
         }

         // A present Boolean takes two ints: true gives 1, 1 and false gives 1, 0, while null
         // gives a single 0.
         Boolean correct = this.isCorrectlyAnswer;
         if(correct != null) {
            parcel.writeInt(1);
            parcel.writeInt(correct.booleanValue()?1:0);
         } else {
            parcel.writeInt(0);
         }

         // For rightAnswers [2, 5] this writes 1, 2, 2, 5; an empty list writes 1, 0 and null
         // writes 0, so empty and null stay distinct. A null element fails on unboxing in
         // writeInt.
         ArrayList<Integer> rightAnswers = this.rightAnswers;
         if(rightAnswers != null) {
            parcel.writeInt(1);
            parcel.writeInt(rightAnswers.size());
            for (Integer answer : rightAnswers) {
               parcel.writeInt(answer);
            }
         } else {
            parcel.writeInt(0);
         }

         ArrayList<Integer> selectedChoice = this.selectedChoice;
         if(selectedChoice != null) {
            parcel.writeInt(1);
            parcel.writeInt(selectedChoice.size());
            for (Integer choice : selectedChoice) {
               parcel.writeInt(choice);
            }
         } else {
            parcel.writeInt(0);
         }
      }
   }

   /**
    * Throws if player is null; the lists are stored as passed, not copied.
    */
   public OpponentAnswer(Integer userProfileId, Player player, String action, Integer questionId, Boolean isCorrectlyAnswer, ArrayList<Integer> rightAnswers, ArrayList<Integer> selectedChoice) {
      Intrinsics.checkParameterIsNotNull(player, "player");
      this.userProfileId = userProfileId;
      this.player = player;
      this.action = action;
      this.questionId = questionId;
      this.isCorrectlyAnswer = isCorrectlyAnswer;
      this.rightAnswers = rightAnswers;
      this.selectedChoice = selectedChoice;
   }

   @EvdezoInclude
   public static final class Creator2 implements Creator {
      public final Object createFromParcel(Parcel parcel) {
         Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.Creator2.class, "createFromParcel", new Class[]{Parcel.class});
         if(patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
         } else {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            Integer userProfileId;
            // Each read below mirrors one write in writeToParcel, in the same order; a zero flag
            // means no value int follows.
            if(parcel.readInt() != 0) {
               userProfileId = Integer.valueOf(parcel.readInt());
            } else {
               userProfileId = null;
            }

            // Player's Creator must consume exactly what player.writeToParcel wrote, or every
            // later read is misaligned.
            Player player = Player.CREATOR.createFromParcel(parcel);
            String action = parcel.readString();
            Integer questionId;
            if(parcel.readInt() != 0) {
               questionId = Integer.valueOf(parcel.readInt());
            } else {
               questionId = null;
            }

            Boolean isCorrectlyAnswer;
            if(parcel.readInt() != 0) {
               // The second int is the boolean itself, and any nonzero value reads as true.
               if(parcel.readInt() != 0) {
                  isCorrectlyAnswer = Boolean.valueOf(true);
               } else {
                  isCorrectlyAnswer = Boolean.valueOf(false);
               }
            } else {
               isCorrectlyAnswer = null;
            }

            ArrayList<Integer> rightAnswers;
            if(parcel.readInt() != 0) {
               int size = parcel.readInt();
               // Capacity comes from the written size, and the countdown loop then reads exactly
               // that many ints; size 0 yields an empty list rather than null.
               rightAnswers = new ArrayList<>(size);

               for(int remaining = size; remaining != 0; --remaining) {
                  rightAnswers.add(Integer.valueOf(parcel.readInt()));
               }
            } else {
               rightAnswers = null;
            }

            ArrayList<Integer> selectedChoice;
            if(parcel.readInt() != 0) {
               int size = parcel.readInt();
               selectedChoice = new ArrayList<>(size);

               for(int remaining = size; remaining != 0; --remaining) {
                  selectedChoice.add(Integer.valueOf(parcel.readInt()));
               }
            } else {
               selectedChoice = null;
            }

            return new OpponentAnswer(userProfileId, player, action, questionId, isCorrectlyAnswer, rightAnswers, selectedChoice);
         }
      }

      public final Object[] newArray(int size) {
         Patch patch = EvdezoCrashReporter.getPatch(OpponentAnswer.Creator2.class, "newArray", new Class[]{int.class});
         // Unpatched, this allocates an OpponentAnswer array of the given length with null slots.
         return patch != null && !patch.callSuper()?(Object[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{(size)}).toPatchJoinPoint()):new OpponentAnswer[size];
      }
   }
}
