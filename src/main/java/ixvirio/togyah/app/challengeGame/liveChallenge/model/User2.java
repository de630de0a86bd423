/*
 * Holds one challenge participant's photo sizes, score, id, creator flag and name, with Gson field
 * keys for the JSON form. Every method first asks the crash reporter for a patch keyed by method
 * name and parameter type, and runs the patch instead of its own body when one is found whose
 * callSuper() is false. The getters and equals, hashCode and toString all read the same five
 * fields, and only the photo sizes can change after construction.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.MyPlan.c.PhotoUrlSizes2;

import java.io.Serializable;

@io.evdezo.pebbletracesdk.annotations.EvdezoInclude
public final class User2 implements Serializable {
    /**
     * The only non-final field, so a(PhotoUrlSizes2) can replace it after construction, which
     * changes what equals, hashCode and toString report.
     */
    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes2 photoUrlSizes;
    /**
     * Primitive, so unlike id and challengeCreator it is never null and equals and hashCode use it
     * without a null check.
     */
    @SerializedName("score")
    private final int score;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("is_challenge_creator")
    private final Boolean challengeCreator;
    @SerializedName("name")
    private final String name;

    public User2(PhotoUrlSizes2 photoUrlSizes, int score, Integer id, Boolean challengeCreator, String name) {
        this.photoUrlSizes = photoUrlSizes;
        this.score = score;
        this.id = id;
        this.challengeCreator = challengeCreator;
        this.name = name;
    }

    public final PhotoUrlSizes2 getPhotoUrlSizes() {
        // Lookups are keyed by short name plus parameter types: this getter and the setter below
        // both use "a" and differ only by null versus PhotoUrlSizes2.class.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (PhotoUrlSizes2) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return photoUrlSizes;
    }

    public final void a(PhotoUrlSizes2 photoUrlSizes) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "a", PhotoUrlSizes2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{photoUrlSizes}).toPatchJoinPoint());
            return;
        }
        // Reached only when no patch overrides the setter; a null argument is stored as is, and
        // the getter and toString then show null.
        this.photoUrlSizes = photoUrlSizes;
    }

    public final int getScore() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the primitive int
            // this getter must return.
            return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return score;
    }

    public final Integer getId() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return id;
    }

    public final String getName() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return name;
    }

    public boolean equals(Object obj) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "equals", Object.class);
        // Any patch, even one whose callSuper() is true, skips the field comparison below; the
        // callSuper() case falls back to Object.equals, which is reference identity.
        if (patch != null) {
            return io.evdezo.pebbletracesdk.codepatch.Conversions.booleanValue(!patch.callSuper() ? patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        } else if (this != obj) {
            if (obj instanceof User2) {
                User2 user2 = (User2) obj;
                // All five fields must match; Intrinsics.areEqual treats two nulls as equal and a
                // null against a non-null value as different.
                if (Intrinsics.areEqual(this.photoUrlSizes, user2.photoUrlSizes) && this.score == user2.score && Intrinsics.areEqual(this.id, user2.id) && Intrinsics.areEqual(this.challengeCreator, user2.challengeCreator) && Intrinsics.areEqual((Object) this.name, (Object) user2.name)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "hashCode", null);
        int i = 0;
        if (patch != null) {
            // With any patch present, callSuper() yields Object's identity hash instead of the
            // field-based hash, matching the identity equals chosen in the same case.
            return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(!patch.callSuper() ? patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        PhotoUrlSizes2 photoUrlSizes2 = this.photoUrlSizes;
        // Folds the fields in declaration order with multiplier 31, each null counting as 0; for
        // example, score 5 with every other field null gives ((5*31)*31)*31 = 148955 by the
        // return.
        int hashCode = (((((photoUrlSizes2 != null ? photoUrlSizes2.hashCode() : 0) * 31) + this.score) * 31) + (this.id != null ? this.id.hashCode() : 0)) * 31;
        Boolean bool = this.challengeCreator;
        int hashCode2 = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;
        String str = this.name;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(User2.class, "toString", null);
        if (patch != null) {
            return (String) (!patch.callSuper() ? patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.toString());
        }
        // Labels the text "User" rather than the class name and shows each field under its JSON
        // key, so the output reads like the serialized names.
        return "User(photo_url_sizes=" + this.photoUrlSizes + ", score=" + this.score + ", id=" + this.id + ", is_challenge_creator=" + this.challengeCreator + ", name=" + this.name + ")";
    }
}
