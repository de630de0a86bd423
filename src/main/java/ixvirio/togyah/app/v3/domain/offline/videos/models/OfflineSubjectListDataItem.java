/*
 * Holds one subject's id, name, chapter count and video count, maps them to JSON keys through Gson
 * annotations, and gives value-based equality, hashing and text output. Each public method first
 * asks EvdezoCrashReporter for a patch under a fixed key. If a patch comes back and does not ask
 * to call super, the method returns the patch's result instead of its own. The four getters fall
 * back to their own body in every other case, but equals, hashCode and toString fall back to
 * Object's versions whenever any patch is found.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Immutable holder for one subject's offline chapter and video counts. Every public method first
 * asks Evdezo for a runtime patch before it runs its own body.
 */
@EvdezoInclude
public final class OfflineSubjectListDataItem {

    @SerializedName("subject_id")
    private final String subjectId;
    @SerializedName("name")
    private final String name;
    /**
     * The JSON keys chapter_count and video_count differ from the field names, so renaming these
     * fields does not change the serialized form.
     */
    @SerializedName("chapter_count")
    private final int offlineChapterCount;
    @SerializedName("video_count")
    private final int offlineVideoCount;

    public OfflineSubjectListDataItem(String subjectId, String name, int offlineChapterCount, int offlineVideoCount) {
        // The Kotlin intrinsic throws when either string is null, so an instance built through
        // this constructor holds non-null text.
        Intrinsics.checkParameterIsNotNull(subjectId, "subjectId");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.subjectId = subjectId;
        this.name = name;
        this.offlineChapterCount = offlineChapterCount;
        this.offlineVideoCount = offlineVideoCount;
    }

    // Getter names are kept because Evdezo looks up patches by method name.
    public final String getSubjectId() {
        // The lookup key here is "a", and the getters below use "b", "c" and "d", so a patch is
        // matched to a getter by these strings.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "a", null);
        // A patch that asks to call super does not replace anything here, and execution falls
        // through to the stored field.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectId;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final int getChapterCount() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is an Object, so it is converted back to a primitive int before
            // returning.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.offlineChapterCount;
    }

    public final int getVideoCount() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.offlineVideoCount;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "equals", Object.class);
        if (patch != null) {
            // Once a patch is found, Object's identity comparison replaces the field check below
            // when the patch asks to call super.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is equal at once, and the fields are compared only for a distinct
        // object.
        if (this != other) {
            if (other instanceof OfflineSubjectListDataItem) {
                OfflineSubjectListDataItem offlineSubjectListDataItem = (OfflineSubjectListDataItem) other;
                // Both strings and both counts must match, so two items with the same subject id
                // but different video counts are unequal.
                if (Intrinsics.areEqual((Object) this.subjectId, (Object) offlineSubjectListDataItem.subjectId) && Intrinsics.areEqual((Object) this.name, (Object) offlineSubjectListDataItem.name) && this.offlineChapterCount == offlineSubjectListDataItem.offlineChapterCount && this.offlineVideoCount == offlineSubjectListDataItem.offlineVideoCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "hashCode", null);
        if (patch != null) {
            // As in equals, a found patch that calls super yields Object's identity hash, which
            // does not follow the field-based equality below.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        String str = this.subjectId;
        int i2 = 0;
        // A null string contributes zero, and the running total is multiplied by 31 before each
        // next field is added.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.name != null ? this.name.hashCode() : i2);
        // For subject id "a" (hash 97), name "b" (98), 2 chapters and 3 videos: 97*31+98 = 3105,
        // 3105*31+2 = 96257, 96257*31+3 = 2983970.
        return (((hashCode * 31) + this.offlineChapterCount) * 31) + this.offlineVideoCount;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineSubjectListDataItem.class, "toString", null);
        if (patch != null) {
            // A patch that calls super yields Object's class-name-and-hash text instead of the
            // field listing.
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object) this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        // The labels use the field names, so the counts print as offlineChapterCount and
        // offlineVideoCount even though the JSON keys are chapter_count and video_count.
        return "OfflineSubjectListDataItem(subjectId=" + this.subjectId + ", name=" + this.name + ", offlineChapterCount=" + this.offlineChapterCount
                + ", offlineVideoCount=" + this.offlineVideoCount + ")";
    }
}
