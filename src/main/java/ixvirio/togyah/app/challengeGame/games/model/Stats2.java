/*
 * Holds twelve statistics for a game result, eleven ints and one String, mapped from JSON keys
 * through Gson's SerializedName. Eight getters, keyed "a" through "h" in declaration order, each
 * return one field unless an EvdezoCrashReporter patch that does not call super supplies the
 * value. timeForWrong, wrongQuestions, avgTime and timeForCorrect have no getter and are read only
 * by toString, hashCode and equals. These three overrides use all twelve fields when no patch is
 * registered and Object's identity versions when a patch calls super.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Stats2 {
    @SerializedName("n_correct_questions")
    private int correctQuestions;
    @SerializedName("time_for_wrong")
    private int timeForWrong;
    @SerializedName("n_attempted_questions")
    private int attemptedQuestions;
    @SerializedName("total_question")
    private int totalQuestion;
    @SerializedName("total_time")
    private int totalTime;
    /**
     * questionsPerHour is the only reference-typed field, so it is the only one that can be null
     * and the only one that needs null handling in hashCode and equals.
     */
    @SerializedName("qs_per_hr")
    private String questionsPerHour;
    @SerializedName("score")
    private int score;
    @SerializedName("total_score")
    private int totalScore;
    @SerializedName("n_wrong_questions")
    private int wrongQuestions;
    @SerializedName("avg_time")
    private int avgTime;
    @SerializedName("time_for_correct")
    private int timeForCorrect;
    @SerializedName("accuracy")
    private int accuracy;

    // Returns correctQuestions; Evdezo looks patches up by this method's name.
    public final int getCorrectQuestions() {
        // Looked up under the key "a" with a null parameter type; Conversions.intValue turns the
        // patch's Object result into the int return value.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "a", null);
        // A patch whose callSuper() is true is ignored, so the field is returned just as when no
        // patch exists.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.correctQuestions;
    }

    // Returns attemptedQuestions.
    public final int getAttemptedQuestions() {
        // The keys follow getter order, not field order: attemptedQuestions is the third field but
        // uses "b", because timeForWrong between them has no getter.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.attemptedQuestions;
    }

    // Returns totalQuestion.
    public final int getTotalQuestion() {
        // Key "c" for totalQuestion.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.totalQuestion;
    }

    // Returns totalTime.
    public final int getTotalTime() {
        // Key "d" for totalTime.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.totalTime;
    }

    // Returns questionsPerHour.
    public final String getQuestionsPerHour() {
        // Key "e"; as this getter returns a String, the patch result is cast rather than passed
        // through Conversions.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.questionsPerHour;
    }

    // Returns score.
    public final int getScore() {
        // Key "f" for score.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.score;
    }

    // Returns totalScore.
    public final int getTotalScore() {
        // Key "g" for totalScore.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.totalScore;
    }

    // Returns accuracy.
    public final int getAccuracy() {
        // Key "h", the last key, for accuracy, the last field.
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.accuracy;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            // Object's toString gives the class name and identity hash code instead of the field
            // values.
            return super.toString();
        }
        // The labels are short forms that differ from both the field names and the Gson keys;
        // questionsPerHour, for one, is printed as questionPerMin.
        return "Stats(n_correct=" + this.correctQuestions + ", t_wrong=" + this.timeForWrong + ", n_attempted=" + this.attemptedQuestions + ", totalQuestions=" + this.totalQuestion + ", totalTime=" + this.totalTime + ", questionPerMin=" + this.questionsPerHour + ", score=" + this.score + ", totalScore=" + this.totalScore + ", n_wrong=" + this.wrongQuestions + ", avg_time=" + this.avgTime + ", t_correct=" + this.timeForCorrect + ", accuracy=" + this.accuracy + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
        } else {
            // Folds the first eight fields in declaration order with multiplier 31, with a null
            // questionsPerHour counting as 0; int arithmetic wraps silently on overflow, and
            // correctQuestions ends up multiplied by 31 eleven times across both lines.
            int result = ((((((this.correctQuestions * 31 + this.timeForWrong) * 31 + this.attemptedQuestions) * 31 + this.totalQuestion) * 31 + this.totalTime) * 31 + (this.questionsPerHour != null ? this.questionsPerHour.hashCode() : 0)) * 31 + this.score) * 31 + this.totalScore;
            // Continues from result with the last four fields in declaration order; reordering the
            // terms changes every hash value but not equals.
            return (((result * 31 + this.wrongQuestions) * 31 + this.avgTime) * 31 + this.timeForCorrect) * 31 + this.accuracy;
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Stats2.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof Stats2) {
                Stats2 stats = (Stats2)other;
                // All twelve fields must match, with the String compared through the null-safe
                // Intrinsics.areEqual; these are the same fields that hashCode uses, so equal
                // instances always hash alike.
                if (this.correctQuestions == stats.correctQuestions && this.timeForWrong == stats.timeForWrong && this.attemptedQuestions == stats.attemptedQuestions && this.totalQuestion == stats.totalQuestion && this.totalTime == stats.totalTime && Intrinsics.areEqual(this.questionsPerHour, stats.questionsPerHour) && this.score == stats.score && this.totalScore == stats.totalScore && this.wrongQuestions == stats.wrongQuestions && this.avgTime == stats.avgTime && this.timeForCorrect == stats.timeForCorrect && this.accuracy == stats.accuracy) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
