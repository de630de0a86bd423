/*
 * Holds one recommended goal whose fields take their values from the JSON keys named in Gson's
 * @SerializedName, and exposes them through read-only getters. Every getter except the timestamp
 * one, and also equals, hashCode and toString, first asks EvdezoCrashReporter.getPatch for a patch
 * under a per-method key. If a patch is returned and its callSuper() is false, patch.apply, with
 * this object as target, supplies the result. Without a patch the methods work from the fields,
 * and equals and hashCode use the same eleven fields so that equal objects hash equally.
 */
package ixvirio.togyah.app.newDesign.habits.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class RecommendedGoal {
    @SerializedName("last_attempted_timestamp")
    private String lastAttemptedTimestamp;
    @SerializedName("qs_attempted")
    private int attemptedQuestions;
    @SerializedName("name")
    private String goalName;
    @SerializedName("goal_no")
    private int goalNumber;
    @SerializedName("progress")
    private float progress;
    @SerializedName("speed")
    private int speed;
    @SerializedName("id")
    private int goalId;
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("chapter_slug")
    private String chapterSlug;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("subject_slug")
    private String subjectSlug;

    /**
     * Unlike the other getters it makes no patch lookup, so it always returns the stored field.
     */
    public final String getLastAttemptedTimestamp() {
        return lastAttemptedTimestamp;
    }

    public final String getGoalName() {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "a", null);
        // When a patch exists but callSuper() is true, this branch is skipped and the field below
        // is returned. In equals, hashCode and toString, callSuper() instead switches to Object's
        // implementation.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.goalName;
    }



    public final float getProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // apply returns Object, so Conversions.floatValue turns it into the float this method
            // must return. The String getters cast the result instead.
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.progress;
    }



    public final int getGoalId() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.goalId;
    }



    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterName;
    }



    public final String getChapterSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterSlug;
    }


    public final String getSubjectName() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectName;
    }



    public final String getSubjectSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectSlug;
    }



    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true yields Object.equals, which is reference identity, not
            // the field comparison below. Otherwise the patch's answer is converted to boolean.
            Boolean patched = (boolean) Conversions.booleanValue(patch.callSuper() ? super.equals(other) : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            return (boolean)patched;
        } else if (this != other) {
            if (other instanceof RecommendedGoal) {
                RecommendedGoal that = (RecommendedGoal)other;
                // Kotlin's Intrinsics.areEqual is null-safe, so two null strings count as equal.
                // Float.compare rather than == makes NaN equal to NaN and 0.0f differ from -0.0f,
                // which matches the Float.floatToIntBits hash used for progress.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.lastAttemptedTimestamp, (Object) that.lastAttemptedTimestamp) && this.attemptedQuestions == that.attemptedQuestions && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.goalName, (Object) that.goalName) && this.goalNumber == that.goalNumber && Float.compare(this.progress, that.progress) == 0 && this.speed == that.speed && this.goalId == that.goalId && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.chapterName, (Object) that.chapterName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.chapterSlug, (Object) that.chapterSlug) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subjectName, (Object) that.subjectName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subjectSlug, (Object) that.subjectSlug)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "hashCode", null);
        Object result;
        if (patch != null) {
            // With a patch, callSuper() picks Object's identity hash; otherwise the patch's value
            // is converted to int.
            result =  (int)Conversions.intValue(patch.callSuper() ? super.hashCode() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            return (int)result;
        } else {
            String timestamp = this.lastAttemptedTimestamp;
            int hash;
            if (timestamp != null) {
                hash = timestamp.hashCode();
            } else {
                hash = 0;
            }

            // Folds the fields in declaration order as h = 31 * h + fieldHash, with null strings
            // counting 0 and progress hashed by its bit pattern. Example: with every field null or
            // zero except goalId = 5, hash is 5 here, and the four string fields below multiply it
            // by 31 once each, giving 5 * 31^4 = 4617605.
            hash = 31 * (31 * (31 * (31 * (31 * (hash * 31 + this.attemptedQuestions) + (this.goalName != null ? this.goalName.hashCode() : 0)) + this.goalNumber) + Float.floatToIntBits(this.progress)) + this.speed) + this.goalId;
            String chapter = this.chapterName;
            int chapterNameHash;
            if (chapter != null) {
                chapterNameHash = chapter.hashCode();
            } else {
                chapterNameHash = 0;
            }

            chapter = this.chapterSlug;
            int chapterSlugHash;
            if (chapter != null) {
                chapterSlugHash = chapter.hashCode();
            } else {
                chapterSlugHash = 0;
            }

            // From here chapterNameHash holds the running hash after both chapter fields, already
            // multiplied by 31 for the next field.
            chapterNameHash = 31 * (31 * (hash * 31 + chapterNameHash) + chapterSlugHash);
            String subject = this.subjectName;
            int subjectNameHash;
            if (subject != null) {
                subjectNameHash = subject.hashCode();
            } else {
                subjectNameHash = 0;
            }

            // Adds subjectName and multiplies once more, so subjectSlug can be added last without
            // a further multiplication.
            hash = 31 * (chapterNameHash + subjectNameHash);
            subject = this.subjectSlug;
            int subjectSlugHash;
            if (subject != null) {
                subjectSlugHash = subject.hashCode();
            } else {
                subjectSlugHash = 0;
            }

            return hash + subjectSlugHash;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedGoal.class, "toString", null);
        Object result;
        if (patch != null) {
            // callSuper() gives Object.toString() rather than the field listing below.
            result = patch.callSuper() ? super.toString() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (String)result;
        } else {
            // The labels are literal text, independent of the field names and JSON keys; for
            // example, goalId prints as id=.
            StringBuilder builder = new StringBuilder();
            builder.append("RecommendedGoal(lastAttamptedTimeStamp=");
            builder.append(this.lastAttemptedTimestamp);
            builder.append(", attamptedQuestions=");
            builder.append(this.attemptedQuestions);
            builder.append(", goalName=");
            builder.append(this.goalName);
            builder.append(", goalNumber=");
            builder.append(this.goalNumber);
            builder.append(", progress=");
            builder.append(this.progress);
            builder.append(", speed=");
            builder.append(this.speed);
            builder.append(", id=");
            builder.append(this.goalId);
            builder.append(", chapterName=");
            builder.append(this.chapterName);
            builder.append(", chapterSlug=");
            builder.append(this.chapterSlug);
            builder.append(", subjectName=");
            builder.append(this.subjectName);
            builder.append(", subjectSlug=");
            builder.append(this.subjectSlug);
            builder.append(")");
            return builder.toString();
        }
    }
}
