/*
 * Describes one challenge attempt read from JSON: type, score and maximum score, win flag, the two
 * participants, test, subject, name, creation text and photo sizes. Gson fills the thirteen fields
 * by their @SerializedName keys. Twelve getters expose every field except test, and each getter
 * looks up an EvdezoCrashReporter patch under its own key, "a" through "l", before returning its
 * field. toString, hashCode and equals all cover all thirteen fields in declaration order, so a
 * new field must be added to hashCode and equals together, or equal objects could hash
 * differently.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.MyPlan.c.PhotoUrlSizes2;

@EvdezoInclude
public final class LiveChallengeAttempt implements Serializable {
    /**
     * The fields are non-final and there is no constructor or setter, so they change only through
     * deserialization or reflection. When a JSON key is missing, a reference field stays null and
     * a primitive stays 0 or false.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("score")
    private int score;
    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes2 photoUrlSizes;
    /**
     * Because this is a boxed Boolean, callers can see three states: true, false, and null when
     * "is_won" was missing or null. Unboxing the null case directly throws NullPointerException.
     */
    @SerializedName("is_won")
    private Boolean isWon;
    /**
     * creator and opponent have the same type but are hashed and compared separately, so swapping
     * the two changes both the hash and the equality result.
     */
    @SerializedName("creator")
    private Creator creator;
    @SerializedName("opponent")
    private Creator opponent;
    @SerializedName("test")
    private Test test;
    @SerializedName("id")
    private int challengeId;
    /**
     * This field is read from "max_score", returned by getTotalScore and printed as total_score in
     * toString.
     */
    @SerializedName("max_score")
    private int maxScore;
    /**
     * This is a primitive boolean, so a missing "self_created" reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("self_created")
    private boolean selfCreated;
    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("name")
    private String name;
    /**
     * The value is kept as the raw JSON string. This class does no date parsing, and toString
     * prints it under the label date.
     */
    @SerializedName("created_on")
    private String createdOn;

    public final String getType() {
        // A remotely delivered Evdezo patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "a", null);
        // The String cast assumes the patch returns a String or null; any other result throws
        // ClassCastException.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.type;
    }

    public final int getScore() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // apply returns Object, so Conversions.intValue turns the patch result into the
            // primitive int this method returns.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.score;
    }

    public final PhotoUrlSizes2 getPhotoUrlSizes() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (PhotoUrlSizes2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.photoUrlSizes;
    }

    public final Boolean getIsWon() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isWon;
    }

    public final Creator getCreator() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Creator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.creator;
    }

    public final Creator getOpponent() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Creator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.opponent;
    }

    public final int getChallengeId() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.challengeId;
    }

    /**
     * This returns maxScore under lookup key "h". It is the stored value, not a sum or any other
     * value computed here.
     */
    public final int getTotalScore() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.maxScore;
    }

    public final boolean isSelfCreated() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.selfCreated;
    }

    public final Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subject;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final String getCreatedOn() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.createdOn;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A registered patch that defers to super yields Object.toString instead of the field
            // dump.
            return super.toString();
        }
        // Some labels differ from the field names: photo_url_size, challenge_id, total_score and
        // date stand for photoUrlSizes, challengeId, maxScore and createdOn. Nested objects print
        // through their own toString.
        return "LiveChallengeAttemptModel(type=" + this.type + ", score=" + this.score + ", photo_url_size=" + this.photoUrlSizes + ", is_won=" + this.isWon + ", creator=" + this.creator + ", opponent=" + this.opponent + ", test=" + this.test + ", challenge_id=" + this.challengeId + ", total_score=" + this.maxScore + ", self_created=" + this.selfCreated + ", subject=" + this.subject + ", name=" + this.name + ", date=" + this.createdOn + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "hashCode", null);
        if (patch != null) {
            // hashCode and equals look up their patches separately, under "hashCode" and "equals".
            // Each falls back to Object's identity version on its own when its patch defers to
            // super.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String type = this.type;
        int i = 0;
        // At each step the running value is multiplied by 31 and the next field's hash is added,
        // with 0 for a null reference; int overflow just wraps around. For example, a null type
        // and score 5 give 0 * 31 + 5 = 5, and a null photoUrlSizes then gives 5 * 31 + 0 = 155.
        int result = ((((type != null ? type.hashCode() : 0) * 31) + this.score) * 31) + (this.photoUrlSizes != null ? this.photoUrlSizes.hashCode() : 0);
        int result2 = result * 31;
        Boolean isWon = this.isWon;
        int result3 = result2 + (isWon != null ? isWon.hashCode() : 0);
        int result4 = result3 * 31;
        Creator creator = this.creator;
        int result5 = (result4 + (creator != null ? creator.hashCode() : 0)) * 31;
        Creator opponent = this.opponent;
        int result6 = result5 + (opponent != null ? opponent.hashCode() : 0);
        int result7 = result6 * 31;
        Test test = this.test;
        // test is included in the hash even though no getter returns it. challengeId and maxScore
        // are then added as raw ints.
        int result8 = ((((result7 + (test != null ? test.hashCode() : 0)) * 31) + this.challengeId) * 31) + this.maxScore;
        // selfCreated adds 1 for true and 0 for false.
        int result9 = ((result8 * 31) + (this.selfCreated ? 1 : 0)) * 31;
        Subject2 subject = this.subject;
        int result10 = result9 + (subject != null ? subject.hashCode() : 0);
        int result11 = result10 * 31;
        String name = this.name;
        int result12 = result11 + (name != null ? name.hashCode() : 0);
        int result13 = result12 * 31;
        String createdOn = this.createdOn;
        // i stays 0 when createdOn is null, so a missing creation text adds nothing, the same as
        // the other null fields.
        if (createdOn != null) {
            i = createdOn.hashCode();
        }
        return result13 + i;
    }

    @Override
    public boolean equals(Object p1) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAttempt.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p1})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(p1)));
        }
        // Identity returns true at once. Otherwise the other object must be a
        // LiveChallengeAttempt, and all thirteen fields must match; they are checked in
        // declaration order and the check stops at the first difference.
        if (this != p1) {
            if (p1 instanceof LiveChallengeAttempt) {
                LiveChallengeAttempt liveChallengeAttempt = (LiveChallengeAttempt) p1;
                // Intrinsics.areEqual handles null: two nulls are equal, and a null never equals a
                // non-null, so a missing "type" matches only another missing one.
                if (Intrinsics.areEqual((Object) this.type, (Object) liveChallengeAttempt.type)) {
                    if (this.score == liveChallengeAttempt.score) {
                        // Nested objects are compared with their own equals. If any of those types
                        // keeps Object's identity equals, two attempts parsed separately from the
                        // same JSON will compare unequal.
                        if (Intrinsics.areEqual(this.photoUrlSizes, liveChallengeAttempt.photoUrlSizes) && Intrinsics.areEqual(this.isWon, liveChallengeAttempt.isWon) && Intrinsics.areEqual(this.creator, liveChallengeAttempt.creator) && Intrinsics.areEqual(this.opponent, liveChallengeAttempt.opponent) && Intrinsics.areEqual(this.test, liveChallengeAttempt.test)) {
                            if (this.challengeId == liveChallengeAttempt.challengeId) {
                                if (this.maxScore == liveChallengeAttempt.maxScore) {
                                    // isWon was already compared as a Boolean object, so a null
                                    // value differs from false there; selfCreated here is a
                                    // primitive comparison.
                                    if ((this.selfCreated == liveChallengeAttempt.selfCreated) && Intrinsics.areEqual(this.subject, liveChallengeAttempt.subject) && Intrinsics.areEqual((Object) this.name, (Object) liveChallengeAttempt.name) && Intrinsics.areEqual((Object) this.createdOn, (Object) liveChallengeAttempt.createdOn)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

}
