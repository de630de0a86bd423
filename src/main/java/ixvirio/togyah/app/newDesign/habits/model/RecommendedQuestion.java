/*
 * Holds one recommended question: its participant count, its question id and its participants'
 * profiles, each mapped to a JSON key through Gson's @SerializedName. Every getter, and also
 * equals, hashCode and toString, first looks up a patch through EvdezoCrashReporter.getPatch. If
 * one is returned with callSuper() false, the method returns the patch's result instead of the
 * field-based one. Without a patch, equals and hashCode both use all three fields, so equal
 * objects hash equally.
 */
package ixvirio.togyah.app.newDesign.habits.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.data.tests.models.UserProfile;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class RecommendedQuestion {
    @SerializedName("participants_count")
    private int participantsCount;
    @SerializedName("question_id")
    private String questionId;
    /**
     * The getter returns this field's reference directly, not a copy, so changes made through it
     * alter later equals and hashCode results.
     */
    @SerializedName("participants_profiles")
    private List<UserProfile> participantsProfiles;

    public final List<UserProfile> getParticipantsProfiles () {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The cast to List<UserProfile> is unchecked, so a patch returning a list of another
            // element type fails only when an element is read as a UserProfile.
            return (List<UserProfile>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return participantsProfiles;
    }

    public final int getParticipantsCount() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.participantsCount;
    }

    public final String getQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionId;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "equals", Object.class);
        if (patch != null) {
            // If callSuper() is true the result is Object.equals, which is reference identity, not
            // the field comparison below.
            Boolean patched = (boolean)Conversions.booleanValue(patch.callSuper() ? super.equals(other) : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            return (boolean)patched;
        } else if (this != other) {
            if (other instanceof RecommendedQuestion) {
                RecommendedQuestion that = (RecommendedQuestion)other;
                // The count is compared by value, while the id and the list go through null-safe
                // Intrinsics.areEqual. For two non-null lists that delegates to List.equals, so
                // element order and element equality both matter.
                if (this.participantsCount == that.participantsCount && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.questionId, (Object) that.questionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.participantsProfiles, that.participantsProfiles)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "hashCode", null);
        Object result;
        if (patch != null) {
            result =  (int)Conversions.intValue(patch.callSuper() ? super.hashCode() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            return (int)result;
        } else {
            // Uses a 31-multiplier chain over count, id and list, with nulls counting 0. Example:
            // count 2 with a null id and a null list gives 2 * 31 = 62, then 31 * (62 + 0) = 1922,
            // and adding 0 returns 1922.
            int hash = this.participantsCount * 31;
            String id = this.questionId;
            int questionIdHash;
            if (id != null) {
                questionIdHash = id.hashCode();
            } else {
                questionIdHash = 0;
            }

            hash = 31 * (hash + questionIdHash);
            List<UserProfile> profiles = this.participantsProfiles;
            int profilesHash;
            if (profiles != null) {
                profilesHash = profiles.hashCode();
            } else {
                profilesHash = 0;
            }

            return hash + profilesHash;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecommendedQuestion.class, "toString", null);
        Object result;
        if (patch != null) {
            // callSuper() gives Object.toString() rather than the field listing below.
            result = patch.callSuper() ? super.toString() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (String)result;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("RecommendedQuestion(participantsCount=");
            builder.append(this.participantsCount);
            builder.append(", questionId=");
            builder.append(this.questionId);
            // The list is printed under the label participants= rather than its field name, using
            // the list's own toString.
            builder.append(", participants=");
            builder.append(this.participantsProfiles);
            builder.append(")");
            return builder.toString();
        }
    }
}
