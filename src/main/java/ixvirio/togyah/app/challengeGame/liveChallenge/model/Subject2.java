/*
 * Keeps six values in final fields assigned in the constructor, which rejects null slug, name and
 * iconIdentifier but accepts any parentId. Getters expose id, name and iconIdentifier under patch
 * keys "a" to "c". parentId, slug and sequenceNo are read only by equals, hashCode and toString.
 * An EvdezoCrashReporter patch that does not call super replaces a method's result. One that calls
 * super sends equals, hashCode and toString to Object's versions.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class Subject2 implements Serializable {
    /**
     * parentId is typed Object, so equals and hashCode rely on whatever equals and hashCode the
     * stored object has.
     */
    @SerializedName("parent_id")
    private final Object parentId;
    @SerializedName("slug")
    private final String slug;
    /**
     * sequenceNo and id are plain ints, so they cannot be null and enter hashCode directly as
     * numbers.
     */
    @SerializedName("sequence_no")
    private final int sequenceNo;
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("icon_identifier")
    private final String iconIdentifier;

    public Subject2(Object parentId, String slug, int sequenceNo, int id, String name, String iconIdentifier) {
        // slug, name and iconIdentifier are passed to Intrinsics.checkParameterIsNotNull before any field is assigned; parentId
        // is not.
        Intrinsics.checkParameterIsNotNull(slug, "slug");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(iconIdentifier, "iconIdentifier");
        // The fields are assigned only after all three checks pass, so every field keeps the exact
        // argument it was given.
        this.parentId = parentId;
        this.slug = slug;
        this.sequenceNo = sequenceNo;
        this.id = id;
        this.name = name;
        this.iconIdentifier = iconIdentifier;
    }

    public final int getId() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch's Object result to this getter's int return
            // type.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.id;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final String getIconIdentifier() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.iconIdentifier;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // sequenceNo and id compare as ints by value, and the four reference fields go through
        // Intrinsics.areEqual. hashCode uses the same six fields.
        return this == obj || ((obj instanceof Subject2) && Intrinsics.areEqual(this.parentId, ((Subject2) obj).parentId) && Intrinsics.areEqual((Object) this.slug, (Object) ((Subject2) obj).slug) && this.sequenceNo == ((Subject2) obj).sequenceNo && this.id == ((Subject2) obj).id && Intrinsics.areEqual((Object) this.name, (Object) ((Subject2) obj).name) && Intrinsics.areEqual((Object) this.iconIdentifier, (Object) ((Subject2) obj).iconIdentifier));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "hashCode", null);
        if (patch != null) {
            // A patch that calls super gives the identity hash, which agrees with identity
            // equality in that case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        Object parentId = this.parentId;
        int iconIdentifierHash = 0;
        // The weights run from 31⁵ for parentId down to 1 for iconIdentifier. Example: sequenceNo
        // 2 and id 5 contribute 2 × 31³ + 5 × 31² = 59582 + 4805 = 64387 to the total, with the
        // reference fields' hashes added at their own weights. Sums wrap on int overflow.
        int hashCode = ((((((((parentId != null ? parentId.hashCode() : 0) * 31) + (this.slug != null ? this.slug.hashCode() : 0)) * 31) + this.sequenceNo) * 31) + this.id) * 31) + (this.name != null ? this.name.hashCode() : 0);
        String iconIdentifier = this.iconIdentifier;
        if (iconIdentifier != null) {
            iconIdentifierHash = iconIdentifier.hashCode();
        }
        // This final multiply gives name its weight of 31, and iconIdentifier is added with weight
        // 1, so the order matches equals.
        return (hashCode * 31) + iconIdentifierHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object.toString gives the class name and identity hash instead of the field listing.
            return super.toString();
        }
        // The printed label is "Subject(", not the class name, followed by all six fields in
        // declaration order.
        return "Subject(parentId=" + this.parentId + ", slug=" + this.slug + ", sequenceNo=" + this.sequenceNo + ", id=" + this.id + ", name=" + this.name + ", iconIdentifier=" + this.iconIdentifier + ")";
    }
}
