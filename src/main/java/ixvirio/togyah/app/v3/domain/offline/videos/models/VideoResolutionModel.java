/*
 * Carries three fixed strings and one changeable checked flag, each bound to a JSON key through
 * Gson's SerializedName. Every accessor, and the equals, hashCode and toString overrides, first
 * asks EvdezoCrashReporter for a patch using this class, a short key and a parameter type. If a
 * patch is found and its callSuper() is false, the patch's result is returned in place of the
 * normal code. The strings are set once in the constructor, while setChecked can change the flag
 * later, and equality and hashing read all four fields.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoResolutionModel {

    @SerializedName("resolution_id")
    private final String resolutionId;

    @SerializedName("resolution_title")
    private final String resolutionTitle;

    @SerializedName("resolution_description")
    private final String resolutionDescription;

    @SerializedName("is_checked")
    private boolean isChecked;

    /**
     * Kotlin's parameter checks throw on a null id, title or description before any field is
     * assigned, while isChecked is a primitive and needs no check.
     */
    public VideoResolutionModel(String resolutionId, String resolutionTitle, String resolutionDescription, boolean isChecked) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resolutionId, "resolutionId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resolutionTitle, "resolutionTitle");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resolutionDescription, "resolutionDescription");
        this.resolutionId = resolutionId;
        this.resolutionTitle = resolutionTitle;
        this.resolutionDescription = resolutionDescription;
        this.isChecked = isChecked;
    }

    /**
     * The lookup uses key "a" with no parameter type; setChecked also uses "a" but passes
     * Boolean.TYPE, so only the parameter type tells the two lookups apart.
     */
    public final String getResolutionId() {
        // A Evdezo patch registered under this method's name replaces its body
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "a", null);
        // If a patch exists but callSuper() is true, control falls through to the plain field read
        // below.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return resolutionId;
    }

    public final String getResolutionTitle() {
        // Key "b", with the same fallback rule as getResolutionId.
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return resolutionTitle;
    }

    public final String getResolutionDescription() {
        // Key "c", with the same fallback rule as getResolutionId.
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return resolutionDescription;
    }

    public final void setChecked(boolean isChecked) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "a", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            // The argument is boxed because join-point arguments travel in an Object array, and
            // the early return means the patch fully replaces the assignment.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isChecked)}).toPatchJoinPoint());
            return;
        }
        // This is the only mutable field, and equals and hashCode both read it, so flipping it on
        // an instance already used as a HashMap key or stored in a HashSet changes the hash that
        // instance is filed under.
        this.isChecked = isChecked;
    }

    public final boolean isChecked() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the primitive return
            // type.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "equals", Object.class);
        if (patch != null) {
            // Unlike the getters, a patch with callSuper() true here skips the field comparison
            // below and uses Object's identity equality.
            if (patch.callSuper()) {
                return super.equals(obj);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoResolutionModel) {
            VideoResolutionModel other = (VideoResolutionModel) obj;
            // Intrinsics.areEqual compares null-safely, so two null strings count as equal, and
            // all four fields must match for a true result.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) resolutionId, (Object) other.resolutionId)
                    && kotlin.jvm.internal.Intrinsics.areEqual((Object) resolutionTitle, (Object) other.resolutionTitle)
                    && kotlin.jvm.internal.Intrinsics.areEqual((Object) resolutionDescription, (Object) other.resolutionDescription)
                    && isChecked == other.isChecked;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The fields fold as ((h(id)*31 + h(title))*31 + h(description))*31 + flag, which equals
        // h(id)*29791 + h(title)*961 + h(description)*31 + (1 or 0), with int overflow wrapping
        // silently. For example, all strings null with isChecked true gives 1. A null string
        // hashes to 0, which agrees with equals treating two nulls as equal.
        int result = (resolutionId != null ? resolutionId.hashCode() : 0) * 31;
        result = (result + (resolutionTitle != null ? resolutionTitle.hashCode() : 0)) * 31;
        result = (result + (resolutionDescription != null ? resolutionDescription.hashCode() : 0)) * 31;
        return result + (isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionModel.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Values are concatenated as they are, so a null string prints as "null".
        return "VideoResolutionModel(resolutionId=" + resolutionId + ", resolutionTitle=" + resolutionTitle + ", resolutionDescription=" + resolutionDescription
                + ", isChecked=" + isChecked + ")";
    }
}
