/*
 * Describes one live challenge read from JSON: its status, state, room id, creation and start
 * times, test, winner, subject, id, total question count and number of questions shown. The class
 * has no constructor and never assigns its fields, so their values come only from whatever fills
 * them by the @SerializedName keys; otherwise they stay null or 0. Most getters, and equals,
 * hashCode and toString, first ask EvdezoCrashReporter.getPatch for a patch, and a patch whose
 * callSuper() is false supplies the result. getChallengeDetails gathers all eleven fields into a
 * new LiveChallengeQuestionDetails, and this is the only shown way to reach winner, startedOn and
 * the two counts.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

// Every method first defers to a Evdezo code patch when one is registered for it.
@EvdezoInclude
public final class Challenge implements Serializable {
    /**
     * The fields are not final and no code here writes them, so each getter may return null or 0
     * when a JSON key is missing.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("state")
    private String state;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("test")
    private Test2 test;
    @SerializedName("winner")
    private User2 winner;
    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("id")
    private int id;
    /**
     * startedOn is typed Object, so equality and hashing of this field depend on whatever runtime
     * type is stored in it.
     */
    @SerializedName("started_on")
    private Object startedOn;
    @SerializedName("n_total_questions")
    private int nTotalQuestions;
    @SerializedName("n_question_shown")
    private int nQuestionShown;

    /**
     * This getter returns the field directly; no patch lookup happens here, so no patch can
     * replace its result.
     */
    public final String getStatus() {
        return this.status;
    }

    public final String getState() {
        // Keys "b" to "f" belong to getState, getRoomId, getTest, getSubject and getId, and "a"
        // belongs to getChallengeDetails; a patch must use the key, not the Java method name.
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.state;
    }

    public final String getRoomId() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.roomId;
    }

    public final Test2 getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Test2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.test;
    }

    public final Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subject;
    }

    public final int getId() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int this getter
            // returns.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.id;
    }

    /**
     * Each call builds a new LiveChallengeQuestionDetails from the current field values, passing
     * the referenced Test2, User2 and Subject2 objects themselves rather than new ones.
     */
    public final LiveChallengeQuestionDetails getChallengeDetails() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengeQuestionDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Arguments are positional and status, createdOn, state and roomId are all Strings, so
        // swapping two of them here would still compile while handing wrong values to the details
        // object.
        return new LiveChallengeQuestionDetails(status,startedOn,createdOn,nTotalQuestions,id,subject,winner,state,roomId,test,nQuestionShown);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "equals", Object.class);
        // A patch whose callSuper() is true switches to Object.equals, comparing by identity
        // instead of by fields.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof Challenge) {
                Challenge that = (Challenge) other;
                // All eleven fields are compared; nested Test2, User2 and Subject2 values use
                // their own equals, and a null on both sides counts as equal.
                if (Intrinsics.areEqual(status, that.status) && Intrinsics.areEqual(state, that.state) && Intrinsics.areEqual(roomId, that.roomId) && Intrinsics.areEqual(createdOn, that.createdOn) && Intrinsics.areEqual(test, that.test) && Intrinsics.areEqual(winner, that.winner) && Intrinsics.areEqual(subject, that.subject) && id == that.id && Intrinsics.areEqual(startedOn, that.startedOn) && nTotalQuestions == that.nTotalQuestions && nQuestionShown == that.nQuestionShown) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "hashCode", null);
        if (patch != null) {
            // With callSuper() true the identity hash is used, matching the identity-based equals
            // chosen in the same case.
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return Conversions.intValue(super.hashCode());
        }
        // For the last three fields, nTotalQuestions is scaled by 31 and nQuestionShown is added
        // as is; for example, 10 total questions and 3 shown add 10*31+3 = 313 on top of the
        // earlier terms times 961.
        int result = (this.status != null ? this.status.hashCode() : 0) * 31;
        result = (result + (this.state != null ? this.state.hashCode() : 0)) * 31;
        result = (result + (this.roomId != null ? this.roomId.hashCode() : 0)) * 31;
        result = (result + (this.createdOn != null ? this.createdOn.hashCode() : 0)) * 31;
        result = (result + (this.test != null ? this.test.hashCode() : 0)) * 31;
        result = (result + (this.winner != null ? this.winner.hashCode() : 0)) * 31;
        result = ((result + (this.subject != null ? this.subject.hashCode() : 0)) * 31 + this.id) * 31;
        return ((result + (this.startedOn != null ? this.startedOn.hashCode() : 0)) * 31 + this.nTotalQuestions) * 31 + this.nQuestionShown;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Challenge.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Unlike the other models, the labels here use Java field names rather than JSON keys.
        return "Challenge(status=" + this.status + ", state=" + this.state + ", roomId=" + this.roomId + ", createdOn=" + this.createdOn + ", test=" + this.test + ", winner=" + this.winner + ", subject=" + this.subject + ", id=" + this.id + ", startedOn=" + this.startedOn + ", nTotalQuestions=" + this.nTotalQuestions + ", nQuestionShown=" + this.nQuestionShown + ")";
    }
}
