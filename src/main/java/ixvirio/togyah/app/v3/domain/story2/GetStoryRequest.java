/*
 * Carries the inputs of a single story fetch as an immutable value: a story identifier, its
 * chapter name, an encrypted-id flag and an optional goal id. Each getter, equals, hashCode and
 * toString looks up an EvdezoCrashReporter patch first and falls back to the stored fields.
 * Equality and hashing cover all four fields, so two requests built from the same arguments match
 * in hash-based collections.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request for one story. storyId and chapterName are passed to Intrinsics.checkParameterIsNotNull in the constructor. goalId may
 * be null, and idEncrypted is carried as a flag next to storyId.
 */
@EvdezoInclude
public final class GetStoryRequest {
    /**
     * Holds a non-null value once construction succeeds, because the constructor rejects null
     * before storing it; the same holds for chapterName.
     */
    private final String storyId;
    private final String chapterName;
    private final boolean idEncrypted;
    /**
     * Nullable; equals compares it null-safely and hashCode counts null as 0.
     */
    private final String goalId;

    // Method names stay as they are: Evdezo looks patches up by them.
    public final String getStoryId() {
        // The four getters use keys "a" to "d" in field order, each with no parameter types;
        // renaming a key detaches the patch from its getter.
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterName;
    }

    public final boolean isIdEncrypted() {
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the boolean this
            // getter returns.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.idEncrypted;
    }

    public final String getGoalId() {
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.goalId;
    }

    public GetStoryRequest(String storyId, String chapterName, boolean idEncrypted, String goalId) {
        // Only storyId and chapterName go to Intrinsics.checkParameterIsNotNull, and both calls run before any field is set.
        // goalId is stored as given, and hashCode handles it being null.
        Intrinsics.checkParameterIsNotNull(storyId, "storyId");
        Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
        this.storyId = storyId;
        this.chapterName = chapterName;
        this.idEncrypted = idEncrypted;
        this.goalId = goalId;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "equals", Object.class);
        // A callSuper patch falls back to Object.equals, which is identity, so two separately
        // built requests with identical fields compare unequal while such a patch is present.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (obj != this) {
            {
                if (obj instanceof GetStoryRequest) {
                    {
                        GetStoryRequest getStoryRequest = (GetStoryRequest) obj;
                        // Fields are checked in declaration order, the flag with == and the
                        // strings with null-safe Intrinsics.areEqual; the first mismatch returns
                        // false.
                        if (!Intrinsics.areEqual(this.storyId, getStoryRequest.storyId) || !Intrinsics.areEqual(this.chapterName, getStoryRequest.chapterName) || !(this.idEncrypted == getStoryRequest.idEncrypted) || !Intrinsics.areEqual(this.goalId, getStoryRequest.goalId)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "hashCode", null);
        if (patch != null) {
            // As in equals, callSuper switches to the identity-based Object.hashCode rather than
            // the field hash.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The result is ((h(storyId)*31 + h(chapterName))*31 + flag)*31 + h(goalId), with true as
        // 1 and a null goalId as 0. Example: storyId "a" (97), chapterName "b" (98), idEncrypted
        // true, no goalId gives (3007+98)*31 = 96255, plus 1 is 96256, times 31 is 2983936.
        String storyId = this.storyId;
        int goalIdHash = 0;
        int storyIdHash = (storyId != null ? storyId.hashCode() : 0) * 31;
        String chapterName = this.chapterName;
        int chapterNameHash = (storyIdHash + (chapterName != null ? chapterName.hashCode() : 0)) * 31;
        int idEncryptedHash = (chapterNameHash + (this.idEncrypted ? 1 : 0)) * 31;
        String goalId = this.goalId;
        if (goalId != null) {
            {
                goalIdHash = goalId.hashCode();
            }
        }
        return idEncryptedHash + goalIdHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GetStoryRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper returns Object.toString, the class name and an identity hash, instead of
            // the field listing.
            return super.toString();
        }
        // goalId prints as null when absent; storyId prints as stored, whatever idEncrypted says.
        return "GetStoryRequest(storyId=" + this.storyId + ", chapterName=" + this.chapterName + ", idEncrypted=" + this.idEncrypted + ", goalId=" + this.goalId + ")";
    }
}
