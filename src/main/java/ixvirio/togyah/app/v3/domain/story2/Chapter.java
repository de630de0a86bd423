/*
 * Holds one chapter record of six nullable fields, which Gson fills from the JSON keys named in
 * each SerializedName. getName, equals, hashCode and toString each first ask EvdezoCrashReporter
 * for a patch keyed by this class, a method key and a parameter type. A patch present there takes
 * over the call; otherwise the plain field logic runs. Equality and hashing cover all six fields,
 * so two chapters with identical values compare equal.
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
public final class Chapter {
    /**
     * Boxed Integer, so the value can be null; equals, hashCode and toString accept null here, as
     * they do for id and goalCount.
     */
    @SerializedName("n_stories")
    private final Integer nStories;
    @SerializedName("name")
    private final String name;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("goal_count")
    private final Integer goalCount;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("status")
    private final String status;

    public Chapter() {
        // Mask 63 is 1+2+4+8+16+32, so all six bits of the default-arguments constructor are set
        // and every field becomes null, giving an empty instance.
        this(null, null, null, null, null, null, 63, null);
    }

    public Chapter(Integer nStories, String name, Integer id, Integer goalCount, String slug, String status) {
        this.nStories = nStories;
        this.name = name;
        this.id = id;
        this.goalCount = goalCount;
        this.slug = slug;
        this.status = status;
    }

    // Default-arguments constructor: each set mask bit replaces its argument with null.
    public Chapter(Integer nStories, String name, Integer id, Integer goalCount, String slug, String status, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so nStories and id become null while name,
        // goalCount, slug and status keep the values passed; marker is not read.
        this((mask & 1) != 0 ? (Integer) null : nStories, (mask & 2) != 0 ? (String) null : name, (mask & 4) != 0 ? (Integer) null : id, (mask & 8) != 0 ? (Integer) null : goalCount, (mask & 16) != 0 ? (String) null : slug, (mask & 32) != 0 ? (String) null : status);
    }

    // Returns the chapter name; the method name stays as it is because Evdezo looks patches up by it.
    public final String getName() {
        // A patch for this getter is found under key "a" with no parameter types, so that key and
        // this method must stay paired.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        // When a patch is present, either its result decides equality or, if callSuper is true,
        // Object.equals decides, which is reference identity; the field comparison below is then
        // skipped.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // The same reference returns true at once; null or any non-Chapter fails instanceof and
        // returns false.
        if (obj != this) {
            {
                if (obj instanceof Chapter) {
                    {
                        Chapter chapter = (Chapter) obj;
                        // Intrinsics.areEqual treats two nulls as equal, so chapters missing the
                        // same fields still match; the first differing field ends the check.
                        if (!Intrinsics.areEqual(this.nStories, chapter.nStories) || !Intrinsics.areEqual(this.name, chapter.name) || !Intrinsics.areEqual(this.id, chapter.id) || !Intrinsics.areEqual(this.goalCount, chapter.goalCount) || !Intrinsics.areEqual(this.slug, chapter.slug) || !Intrinsics.areEqual(this.status, chapter.status)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "hashCode", null);
        // A callSuper patch yields Object.hashCode, an identity hash, which matches the identity
        // equals used in that case.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The running value is multiplied by 31 before each next field's hash is added, in the
        // same field order as equals, with null counting as 0; status is added last without a
        // multiply. A chapter with all fields null hashes to 0.
        Integer nStories = this.nStories;
        int statusHash = 0;
        int nStoriesHash = (nStories != null ? nStories.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (nStoriesHash + (name != null ? name.hashCode() : 0)) * 31;
        Integer id = this.id;
        int idHash = (nameHash + (id != null ? id.hashCode() : 0)) * 31;
        Integer goalCount = this.goalCount;
        int goalCountHash = (idHash + (goalCount != null ? goalCount.hashCode() : 0)) * 31;
        String slug = this.slug;
        int slugHash = (goalCountHash + (slug != null ? slug.hashCode() : 0)) * 31;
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
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper yields Object.toString, the class name with an identity hash, not the
            // field listing.
            return super.toString();
        }
        return "Chapter(nStories=" + this.nStories + ", name=" + this.name + ", id=" + this.id + ", goalCount=" + this.goalCount + ", slug=" + this.slug + ", status=" + this.status + ")";
    }
}
