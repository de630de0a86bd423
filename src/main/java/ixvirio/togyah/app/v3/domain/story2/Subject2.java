/*
 * Holds a subject record of four nullable fields that Gson fills from the name, id, slug and
 * status JSON keys. The no-argument constructor goes through the default-arguments constructor to
 * produce an all-null instance. equals, hashCode and toString first consult EvdezoCrashReporter
 * for a patch; otherwise they compare, hash and print all four fields, with null allowed in each.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Subject2 {
    @SerializedName("name")
    private final String name;
    /**
     * Boxed so it can be null, which equals, hashCode and toString all handle.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("status")
    private final String status;

    public Subject2() {
        // Mask 15 is 1+2+4+8, so all four bits are set and every field ends up null.
        this(null, null, null, null, 15, null);
    }

    public Subject2(String name, Integer id, String slug, String status) {
        this.name = name;
        this.id = id;
        this.slug = slug;
        this.status = status;
    }

    // Default-arguments constructor: each set mask bit replaces its argument with null.
    public Subject2(String name, Integer id, String slug, String status, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so id and slug become null while name and status
        // keep their arguments; marker is not read.
        this((mask & 1) != 0 ? (String) null : name, (mask & 2) != 0 ? (Integer) null : id, (mask & 4) != 0 ? (String) null : slug, (mask & 8) != 0 ? (String) null : status);
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "equals", Object.class);
        // A callSuper patch uses Object.equals, reference identity, and skips the field comparison
        // below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // The same reference returns true at once; null or any non-Subject2 fails instanceof and
        // returns false.
        if (obj != this) {
            {
                if (obj instanceof Subject2) {
                    {
                        Subject2 subject = (Subject2) obj;
                        // Each field uses null-safe Intrinsics.areEqual, so two all-null subjects
                        // are equal.
                        if (!Intrinsics.areEqual(this.name, subject.name) || !Intrinsics.areEqual(this.id, subject.id) || !Intrinsics.areEqual(this.slug, subject.slug) || !Intrinsics.areEqual(this.status, subject.status)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The running value is multiplied by 31 before each next field is added, with null hashing
        // as 0 and status added last; an all-null subject hashes to 0, consistent with all-null
        // subjects being equal.
        String name = this.name;
        int statusHash = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        Integer id = this.id;
        int idHash = (nameHash + (id != null ? id.hashCode() : 0)) * 31;
        String slug = this.slug;
        int slugHash = (idHash + (slug != null ? slug.hashCode() : 0)) * 31;
        String status = this.status;
        if (status != null) {
            {
                statusHash = status.hashCode();
            }
        }
        return slugHash + statusHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper gives Object.toString, the class name with an identity hash, instead of
            // the field listing.
            return super.toString();
        }
        // The printed label is Subject, not the class name Subject2.
        return "Subject(name=" + this.name + ", id=" + this.id + ", slug=" + this.slug + ", status=" + this.status + ")";
    }
}
