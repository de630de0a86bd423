/*
 * Holds one live-challenge question record whose eleven fields Gson maps from the JSON keys named
 * in @SerializedName, and it can be Java-serialized. Seven getters expose a subset of those
 * fields, while equals, hashCode and toString cover all eleven in one fixed order. The constructor
 * rejects null references, but instances built around it can hold nulls, and all three of those
 * methods tolerate them. A patch found by EvdezoCrashReporter.getPatch acts in two ways. A getter
 * falls back to its field when the patch's callSuper() is true. equals, hashCode and toString
 * instead switch to Object's own behaviour in that case.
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
public final class LiveChallengeQuestionDetails
implements Serializable {
   // Each method first defers to a Evdezo patch when one is installed for it.
   public final int getNTotalQuestions() {
      // The key "a" is looked up against this class. The null in the third slot is where equals
      // passes Object.class, which matches this method's empty parameter list.
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "a", null);
      if(patch != null && !patch.callSuper()) {
         // The patch gets a join point naming this instance as target with an empty argument
         // array, and Conversions.intValue turns its Object result into the int return.
         return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         return this.nTotalQuestions;
      }
   }

   public final int getQuestionId() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "b", null);
      if(patch != null && !patch.callSuper()) {
         return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         // questionId is filled from the JSON key "id", not from a key spelled after the Java
         // name.
         return this.questionId;
      }
   }

   public final Subject2 getSubject() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "c", null);
      // The reference getters cast the patch result instead of unboxing it, so a patch returning
      // another type fails here with ClassCastException.
      return patch != null && !patch.callSuper()?(Subject2)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):this.subject;
   }

   public final User2 getWinner() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "d", null);
      return patch != null && !patch.callSuper()?(User2)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):this.winner;
   }

   public final String getState() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "e", null);
      return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):this.state;
   }

   public final String getRoomId() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "f", null);
      return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):this.roomId;
   }

   public final int getNQuestionShown() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "g", null);
      if(patch != null && !patch.callSuper()) {
         return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         return this.nQuestionShown;
      }
   }

   @Override
   public boolean equals(Object other) {
      // For equals, any non-null patch decides the result. If callSuper() is true, Object's
      // identity equality is used rather than the field comparison below, unlike the getters,
      // which fall back to their field.
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "equals", Object.class);
      if(patch != null) {
         // The compared object is passed as the single join-point argument.
         return Conversions.booleanValue(patch.callSuper()?Boolean.valueOf(super.equals(other)):patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
      } else if(this != other) {
         if(other instanceof LiveChallengeQuestionDetails) {
            LiveChallengeQuestionDetails that = (LiveChallengeQuestionDetails)other;
            // References compare with Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals on this side's value. The three ints compare with ==.
            // startedOn is declared Object, so its comparison rests on whatever runtime type was
            // stored there.
            if(kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status) && kotlin.jvm.internal.Intrinsics.areEqual(this.startedOn, that.startedOn) && kotlin.jvm.internal.Intrinsics.areEqual(this.createdOn, that.createdOn) && this.nTotalQuestions == that.nTotalQuestions && this.questionId == that.questionId && kotlin.jvm.internal.Intrinsics.areEqual(this.subject, that.subject) && kotlin.jvm.internal.Intrinsics.areEqual(this.winner, that.winner) && kotlin.jvm.internal.Intrinsics.areEqual(this.state, that.state) && kotlin.jvm.internal.Intrinsics.areEqual(this.roomId, that.roomId) && kotlin.jvm.internal.Intrinsics.areEqual(this.test, that.test) && this.nQuestionShown == that.nQuestionShown) {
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
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "hashCode", null);
      // A patch with callSuper() true yields Object's identity hash code rather than the
      // field-based hash below.
      if(patch != null) {
         if(!patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
         }
         return Conversions.intValue(super.hashCode());
      } else {
         // Folds the same eleven fields as equals, in the same order, each step adding a field
         // hash (0 for null) and multiplying by 31. Equal instances therefore get equal hashes,
         // and int arithmetic wraps on overflow.
         String status = this.status;
         int result = (status != null?status.hashCode():0) * 31;
         Object startedOn = this.startedOn;
         result = (result + (startedOn != null?startedOn.hashCode():0)) * 31;
         String createdOn = this.createdOn;
         // The two ints enter the fold as their own values. With the three earlier fields null,
         // nTotalQuestions 10 and questionId 5 give ((0*31 + 10)*31 + 5)*31 = 9765 at this point.
         result = (((result + (createdOn != null?createdOn.hashCode():0)) * 31 + this.nTotalQuestions) * 31 + this.questionId) * 31;
         Subject2 subject = this.subject;
         result = (result + (subject != null?subject.hashCode():0)) * 31;
         User2 winner = this.winner;
         result = (result + (winner != null?winner.hashCode():0)) * 31;
         String state = this.state;
         result = (result + (state != null?state.hashCode():0)) * 31;
         String roomId = this.roomId;
         result = (result + (roomId != null?roomId.hashCode():0)) * 31;
         Test2 test = this.test;
         // nQuestionShown is added after the last multiply, so an instance with every reference
         // null and every other int 0 hashes to exactly its nQuestionShown, for example 3.
         return (result + (test != null?test.hashCode():0)) * 31 + this.nQuestionShown;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeQuestionDetails.class, "toString", null);
      if(patch != null) {
         if(!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         }
         return super.toString();
      }
      // Labels use the JSON key names, so questionId prints as id and roomId as room_id, and a
      // null field prints as the text null.
      return "LiveChallengeQuestionDetails(status=" + this.status + ", started_on=" + this.startedOn + ", created_on=" + this.createdOn + ", n_total_questions=" + this.nTotalQuestions + ", id=" + this.questionId + ", subject=" + this.subject + ", winner=" + this.winner + ", state=" + this.state + ", room_id=" + this.roomId + ", test=" + this.test + ", n_question_shown=" + this.nQuestionShown + ")";
   }

   /**
    * Each reference argument goes to Intrinsics.checkParameterIsNotNull with its JSON key before any field is set; the
    * three ints do not. By default Gson does not run this constructor when it builds an instance
    * from JSON, so the null handling in hashCode still applies.
    */
   public LiveChallengeQuestionDetails(String status, Object startedOn, String createdOn, int nTotalQuestions, int questionId, Subject2 subject, User2 winner, String state, String roomId, Test2 test, int nQuestionShown) {
      // The second argument is the name reported in the exception. For started_on, created_on and
      // room_id that is the JSON key, not the Java parameter name.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(startedOn, "started_on");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(createdOn, "created_on");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subject, "subject");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(winner, "winner");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(roomId, "room_id");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(test, "test");
      this.status = status;
      this.startedOn = startedOn;
      this.createdOn = createdOn;
      this.nTotalQuestions = nTotalQuestions;
      this.questionId = questionId;
      this.subject = subject;
      this.winner = winner;
      this.state = state;
      this.roomId = roomId;
      this.test = test;
      this.nQuestionShown = nQuestionShown;
   }

   /**
    * Although these fields are final, Gson's reflective deserialization writes them directly. Each
    * annotation gives the exact key the JSON must use.
    */
   @SerializedName("status")
   private final String status;
   /**
    * Declared as Object, so Gson picks the runtime type from the JSON value, for example a String
    * for a JSON string.
    */
   @SerializedName("started_on")
   private final Object startedOn;
   @SerializedName("created_on")
   private final String createdOn;
   @SerializedName("n_total_questions")
   private final int nTotalQuestions;
   @SerializedName("id")
   private final int questionId;
   @SerializedName("subject")
   private final Subject2 subject;
   @SerializedName("winner")
   private final User2 winner;
   @SerializedName("state")
   private final String state;
   @SerializedName("room_id")
   private final String roomId;
   @SerializedName("test")
   private final Test2 test;
   /**
    * An absent key leaves this int at 0 in a Gson-built instance.
    */
   @SerializedName("n_question_shown")
   private final int nQuestionShown;
}
