/*
 * Gson model of the payload under "data": the school and its list of achievement series. Only the
 * series list has an accessor, patched under key "a"; the school is read only by equals, hashCode
 * and toString. Equality and hashing cover both fields and recurse into School and
 * AchievementSeries, each of which may consult its own patches.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class AchievementsData {

    @SerializedName("school")
    private School school;

    @SerializedName("achievements")
    private List<AchievementSeries> achievements;

    public final List<AchievementSeries> getAchievements() {
        // A Evdezo patch, when present, runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsData.class, "a", null);
        // A super-calling patch falls through to the plain read; the list may be null when the
        // JSON has no "achievements" key.
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.achievements;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsData.class, "equals", Object.class);
        // Any patch bypasses the two-field comparison; calling super gives Object identity
        // equality instead.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) return true;
        if (!(obj instanceof AchievementsData)) return false;
        AchievementsData data = (AchievementsData) obj;
        // Null-safe on both fields; list equality compares series in order, so the same series in
        // a different order compare unequal.
        return Intrinsics.areEqual(this.school, data.school) &&
                Intrinsics.areEqual(this.achievements, data.achievements);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsData.class, "hashCode", null);
        if (patch != null) {
            // A super-calling patch returns Object's identity hash rather than the field-based
            // value below.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Null fields count as 0: a null school with an empty series list gives 0, then 0 * 31 + 1
        // = 1, since an empty list hashes to 1.
        int result = school != null ? school.hashCode() : 0;
        result = result * 31 + (achievements != null ? achievements.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Present but super-calling patches print Object's default text, not the school and
            // series listing.
            return super.toString();
        }
        return "Data(school=" + this.school + ", achievements=" + this.achievements + ")";
    }
}
