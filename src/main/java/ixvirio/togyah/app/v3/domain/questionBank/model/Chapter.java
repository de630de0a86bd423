/*
 * Holds one chapter record read from JSON through Gson's @SerializedName keys: thirteen immutable
 * fields covering numeric ids, ordering and difficulty values, text slugs and names, and two
 * flags. Every public method first asks the crash reporter's patch registry for a replacement and
 * runs its own body only when no patch takes over. As a result, the field-based equals, hashCode
 * and toString apply only when nothing is registered for them. Every instance ends up in the full
 * constructor, either directly or through the mask constructor, which swaps in zero, false or
 * empty text per bit before the null checks run.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Chapter {
    /**
     * All fields are final and set only in the full constructor. The JSON keys differ from the
     * field names, so renaming a field leaves parsing intact, while changing an annotation value
     * changes which key is read.
     */
    @SerializedName("difficulty_level")
    private final int difficultyLevel;
    @SerializedName("required_effort")
    private final int requiredEffort;
    @SerializedName("sequence")
    private final int sequence;
    @SerializedName("id")
    private final int id;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("status")
    private final String status;
    @SerializedName("parent_id")
    private final int parentId;
    @SerializedName("subject_id")
    private final int subjectId;
    @SerializedName("subject_name")
    private final String subjectName;
    @SerializedName("name")
    private final String name;
    @SerializedName("subject_slug")
    private final String subjectSlug;
    @SerializedName("has_report")
    private final boolean hasReport;
    @SerializedName("has_question_sets")
    private final boolean hasQuestionSets;

    // Getter for id; Evdezo looks patches up by the method name "a".
    public final int getId() {
        // The lookup key is the class, the name "a" and no parameter types. A patch that does not
        // ask for the super call replaces the getter entirely, and its result is unboxed to int.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Reached with no patch, or with a patch whose callSuper is true, so the plain field value
        // is returned in both cases.
        return this.id;
    }

    /**
     * The five text arguments are checked before any assignment, and the call throws if one is
     * null. The int and boolean arguments accept any value, including zero and negatives.
     */
    public Chapter(final int subjectId, final int difficultyLevel, final int requiredEffort, final int sequence, final int parentId, final String subjectSlug, final String name, final String subjectName, final int id, final boolean hasReport, final String slug, final boolean hasQuestionSets, final String status) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(slug, "slug");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
        this.subjectId = subjectId;
        this.difficultyLevel = difficultyLevel;
        this.requiredEffort = requiredEffort;
        this.sequence = sequence;
        this.parentId = parentId;
        this.subjectSlug = subjectSlug;
        this.name = name;
        this.subjectName = subjectName;
        this.id = id;
        this.hasReport = hasReport;
        this.slug = slug;
        this.hasQuestionSets = hasQuestionSets;
        this.status = status;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with 0, false or "".
    public Chapter(int subjectId, int difficultyLevel, int requiredEffort, int sequence, int parentId, String subjectSlug, String name, String subjectName, int id, boolean hasReport, String slug, boolean hasQuestionSets, String status, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit positions follow parameter order, from bit 0 (1) for subjectId up to bit 12 (4096)
        // for status. For example, mask 96 (32 + 64) blanks subjectSlug and name to "" and keeps
        // the rest. Defaults are applied before the full constructor runs, so a null text argument
        // whose bit is set never reaches its null check.
        this((mask & 1) != 0 ? 0 : subjectId,
                (mask & 2) != 0 ? 0 : difficultyLevel,
                (mask & 4) != 0 ? 0 : requiredEffort,
                (mask & 8) != 0 ? 0 : sequence,
                (mask & 16) != 0 ? 0 : parentId,
                (mask & 32) != 0 ? "" : subjectSlug,
                (mask & 64) != 0 ? "" : name,
                (mask & 128) != 0 ? "" : subjectName,
                (mask & 256) != 0 ? 0 : id,
                (mask & 512) != 0 ? false : hasReport,
                (mask & 1024) != 0 ? "" : slug,
                (mask & 2048) != 0 ? false : hasQuestionSets,
                (mask & 4096) != 0 ? "" : status);
    }

    /**
     * 8191 is 2^13 − 1, which sets all thirteen bits. Each null and zero passed here is therefore
     * replaced by its default, giving every int 0, every flag false and every text "".
     */
    public Chapter() {
        this(0, 0, 0, 0, 0, (String) null, (String) null, (String) null, 0, false, (String) null, false, (String) null, 8191, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        // With a registered patch, fields are never compared: either the patch decides, or
        // callSuper falls back to Object.equals, which checks identity only.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof Chapter) {
                Chapter chapter = (Chapter) other;
                // All thirteen fields take part. The text fields go through Intrinsics.areEqual,
                // which treats two nulls as equal; the primitives use ==.
                if (this.subjectId == chapter.subjectId && this.difficultyLevel == chapter.difficultyLevel && this.requiredEffort == chapter.requiredEffort && this.sequence == chapter.sequence && this.parentId == chapter.parentId && kotlin.jvm.internal.Intrinsics.areEqual(this.subjectSlug, chapter.subjectSlug) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, chapter.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.subjectName, chapter.subjectName) && this.id == chapter.id && this.hasReport == chapter.hasReport && kotlin.jvm.internal.Intrinsics.areEqual(this.slug, chapter.slug) && this.hasQuestionSets == chapter.hasQuestionSets && kotlin.jvm.internal.Intrinsics.areEqual(this.status, chapter.status)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A patch with callSuper returns Object's identity hash instead of the field-based value
        // computed below.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields in constructor parameter order, not declaration order, as result × 31 +
        // next, with int overflow wrapping. For example, subjectId 2 and difficultyLevel 3 give
        // (2×31 + 3)×31 = 2015 before requiredEffort is added.
        int value = this.subjectId;
        int result = (value * 31 + this.difficultyLevel) * 31;
        value = this.requiredEffort;
        result = (result + value) * 31;
        value = this.sequence;
        result = (result + value) * 31;
        value = this.parentId;
        result = (result + value) * 31;
        // A null text field adds 0 rather than throwing.
        result = (result + (this.subjectSlug != null ? this.subjectSlug.hashCode() : 0)) * 31;
        String text = this.name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.subjectName;
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.id) * 31;
        boolean flag = this.hasReport;
        // flagValue starts at 1 and drops to 0 when hasQuestionSets is false, giving the same 1/0
        // contribution that hasReport gets through its ternary.
        byte flagValue = 1;
        result = (result + (flag ? 1 : 0)) * 31;
        text = this.slug;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        flag = this.hasQuestionSets;
        if (!flag) {
            flagValue = 0;
        }

        result = (result + flagValue) * 31;
        String statusText = this.status;
        return result + (statusText != null ? statusText.hashCode() : 0);
    }

    @Override
    public String toString() {
        // With a callSuper patch, the text is Object's class-name-and-hash form instead of the
        // field list.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists the fields in constructor parameter order; string concatenation prints a null text
        // as "null".
        return "Chapter(subjectId=" + this.subjectId + ", difficultyLevel=" + this.difficultyLevel + ", requiredEffort=" + this.requiredEffort + ", sequence=" + this.sequence + ", parentId=" + this.parentId + ", subjectSlug=" + this.subjectSlug + ", name=" + this.name + ", subjectName=" + this.subjectName + ", id=" + this.id + ", hasReport=" + this.hasReport + ", slug=" + this.slug + ", hasQuestionSets=" + this.hasQuestionSets + ", status=" + this.status + ")";
    }
}
