/*
 * Gson model for one series of achievements: its slug, display name, numeric id and the
 * AchievementDetail list, sitting between AchievementsData and the individual details. The series
 * id has no accessor and is read only by equals, hashCode and toString. All four fields take part
 * in equality and hashing, so comparing two series also compares every contained AchievementDetail
 * through that class's own, possibly patched, equals.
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

/**
 * Gson model for one achievement series and its achievements. Each accessor and Object method
 * first asks Evdezo for a patch; a patch that does not call super replaces the body.
 */
@EvdezoInclude
public final class AchievementSeries {

    @SerializedName("achievement_series_slug")
    private String seriesSlug;

    public final String getSeriesSlug() {
        // A Evdezo patch, when present, runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "a", null);
        // A patch that calls super falls through to the field read, the same as having no patch.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.seriesSlug;
    }

    @SerializedName("achievement_series")
    private String seriesName;

    public final void setSeriesName(String str) {
        // Same key "a" as getSeriesSlug; the String.class parameter type keeps this setter's patch
        // distinct from that getter's.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            // The assignment is skipped after a replacing patch, so seriesName stays unchanged
            // unless the patch sets it.
            return;
        }
        this.seriesName = str;
    }

    public final String getSeriesName() {
        // Key "b" with a null parameter type, paired with the field written by setSeriesName.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.seriesName;
    }

    /**
     * Boxed so that an absent JSON key leaves it null; a null id counts as 0 in hashCode.
     */
    @SerializedName("achievement_series_id")
    private Integer seriesId;

    @SerializedName("achievements")
    private List<AchievementDetail> achievements;

    public final List<AchievementDetail> getAchievements() {
        // Key "c"; the field's own list is returned, so edits through it change this series'
        // equality and hash.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.achievements;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "equals", Object.class);
        // Any patch skips the field comparison; a super-calling one gives Object identity
        // equality, not the four-field check.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) return true;
        if (!(obj instanceof AchievementSeries)) return false;
        AchievementSeries data = (AchievementSeries) obj;
        // Each comparison is null-safe, and the last one walks both achievement lists element by
        // element using AchievementDetail.equals.
        return Intrinsics.areEqual((Object) this.seriesSlug, (Object) data.seriesSlug) &&
                Intrinsics.areEqual((Object) this.seriesName, (Object) data.seriesName) &&
                Intrinsics.areEqual(this.seriesId, data.seriesId) &&
                Intrinsics.areEqual(this.achievements, data.achievements);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "hashCode", null);
        // A super-calling patch returns Object's identity hash, which then disagrees with the
        // field-based equals in this class.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Nulls count as 0, then multiply by 31 per field: slug null, name null, id 2 and
        // achievements null gives 0, 0, 2, 62.
        int result = seriesSlug != null ? seriesSlug.hashCode() : 0;
        result = result * 31 + (seriesName != null ? seriesName.hashCode() : 0);
        result = result * 31 + (seriesId != null ? seriesId.hashCode() : 0);
        result = result * 31 + (achievements != null ? achievements.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementSeries.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Without a replacing patch, a present patch still gives Object's default text rather
            // than the field listing.
            return super.toString();
        }
        return "Achievement(achievement_series_slug=" + this.seriesSlug + ", achievement_series=" + this.seriesName + ", achievement_series_id=" + this.seriesId + ", achievements=" + this.achievements + ")";
    }
}
