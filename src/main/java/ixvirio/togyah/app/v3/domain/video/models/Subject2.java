/*
 * Holds a subject's id, name, slug and status, all final and mapped by the SerializedName
 * annotations from JSON keys with those names. Three constructors chain together: the no-argument
 * one passes mask 15 to the mask constructor, which swaps masked arguments for defaults before the
 * four-argument constructor stores them. equals, hashCode and toString look for an
 * EvdezoCrashReporter patch first and otherwise work from the four fields.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Subject2 {
    @SerializedName( value="id")
    private final Integer id;
    @SerializedName( value="name")
    private final String name;
    @SerializedName( value="slug")
    private final String slug;
    @SerializedName( value="status")
    private final String status;

    /**
     * Stores the arguments with no null checks, so any field may be null when built this way,
     * unlike the default path.
     */
    public Subject2(String name,
    Integer id,
    String slug, String status) {
        this.name = name;
        this.id = id;
        this.slug = slug;
        this.status = status;
    }

    // Default-arguments constructor: each bit set in mask replaces that argument with its default value.
    public Subject2(String name,
    Integer id,
    String slug, String status, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 4 and 8 replace name, slug and status with empty strings, and bit 2 replaces id
        // with null. Example: mask 15 sets all four bits, so Subject2() ends with empty name, slug
        // and status and a null id; marker is not used.
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? null : id,
                (mask & 4) != 0 ? "" : slug,
                (mask & 8) != 0 ? "" : status);
    }

    public Subject2() {
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "equals", new Class[]{Object.class});
        if (patch == null) return this == object || (object instanceof Subject2 && Intrinsics.areEqual((Object)this.name, (Object)((Subject2)object).name) && Intrinsics.areEqual(this.id, ((Subject2)object).id) && Intrinsics.areEqual((Object)this.slug, (Object)((Subject2)object).slug) && Intrinsics.areEqual((Object)this.status, (Object)((Subject2)object).status));
        // With callSuper() true, equals and hashCode fall back to the identity-based versions in
        // Object.
        if (patch.callSuper()) return super.equals(object);
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{object}).toPatchJoinPoint()));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "hashCode", null);
        // Example: with name null, id 5, and slug and status null, the result is ((0 * 31 + 5) *
        // 31 + 0) * 31 + 0 = 4805, because an Integer hashes to its own value.
        if (patch == null) return (((this.name != null ? this.name.hashCode() : 0) * 31 + (this.id != null ? this.id.hashCode() : 0)) * 31 + (this.slug != null ? this.slug.hashCode() : 0)) * 31 + (this.status != null ? this.status.hashCode() : 0);
        if (patch.callSuper()) return super.hashCode();
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The fields appear in constructor order: name, id, slug, status.
        return "Subject(name=" + this.name + ", id=" + this.id + ", slug=" + this.slug + ", status=" + this.status + ")";
    }
}
