/*
 * Carries the three slugs that pick a class, subject and chapter, and Gson reads and writes each
 * one under the snake_case key on its field. The constructor rejects null slugs and every field is
 * final, so an instance keeps the values it was built with. Each getter and the equals, hashCode
 * and toString overrides first ask EvdezoCrashReporter for a Patch under a fixed key, and may
 * return that patch's result instead of running the field-based code.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FetchQuestionSetInput {

    /**
     * Gson maps this field to the JSON key class_slug, and the next two fields map to subject_slug
     * and chapter_slug.
     */
    @SerializedName(value = "class_slug")
    private final String classSlug;

    @SerializedName(value = "subject_slug")
    private final String subjectSlug;

    @SerializedName(value = "chapter_slug")
    private final String chapterSlug;

    /**
     * Slugs are stored exactly as given, with no check on their content; only null is refused, and
     * the check throws before any field is assigned.
     */
    public FetchQuestionSetInput(String classSlug, String subjectSlug, String chapterSlug) {
        // Each slug goes to Intrinsics.checkParameterIsNotNull with its parameter name before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(classSlug, "classSlug");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
        this.classSlug = classSlug;
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
    }

    /** Returns the class slug. */
    public final String getClassSlug() {
        // The lookup passes this class and the key "a", and takes no parameter types; the other
        // getters use the keys "b" and "c".
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "a",
                null);

        // A patch replaces the result only when its callSuper() is false. When there is no patch,
        // or callSuper() is true, the getter falls through and returns the stored field.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this instance as its target and an empty argument array
            // because the getter takes no arguments, and the patch's result is cast to String.
            return (String) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return classSlug;
    }

    /** Returns the subject slug. */
    public final String getSubjectSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "b",
                null);

        // Works like getClassSlug, but under the key "b".
        if (patch != null && !patch.callSuper()) {
            return (String) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return subjectSlug;
    }

    /** Returns the chapter slug. */
    public final String getChapterSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "c",
                null);

        // Works like getClassSlug, but under the key "c".
        if (patch != null && !patch.callSuper()) {
            return (String) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return chapterSlug;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "equals",
                Object.class);

        // Unlike the getters, any patch found here takes over. If callSuper() is true,
        // Object.equals decides, which compares identity only; otherwise the patch's result is
        // converted through Conversions.booleanValue.
        if (patch != null) {
            return Conversions.booleanValue(
                    patch.callSuper()
                            ? super.equals(other)
                            : patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{other})
                                    .toPatchJoinPoint()));
        }
        // The same reference is equal at once. Otherwise only another FetchQuestionSetInput whose
        // three slugs all match under Intrinsics.areEqual counts as equal, and null or any other
        // type gives false.
        if (this != other) {
            if (other instanceof FetchQuestionSetInput) {
                FetchQuestionSetInput fetchQuestionSetInput = (FetchQuestionSetInput) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.classSlug, (Object) fetchQuestionSetInput.classSlug)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subjectSlug,
                        (Object) fetchQuestionSetInput.subjectSlug)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.chapterSlug,
                        (Object) fetchQuestionSetInput.chapterSlug)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "hashCode",
                null);

        // If callSuper() is true, the result is Object.hashCode, the identity hash, which agrees
        // with the identity-only equals above. Otherwise the patch's result is unboxed through
        // Conversions.intValue.
        if (patch != null) {
            return Conversions.intValue(
                    patch.callSuper()
                            ? super.hashCode()
                            : patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // If the slugs hash to h1, h2 and h3, the result is (h1 * 31 + h2) * 31 + h3, and int
        // overflow wraps silently. The null guards give 0 for a null field.
        String str = this.classSlug;
        int result = (str != null ? str.hashCode() : 0) * 31;
        str = this.subjectSlug;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.chapterSlug;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchQuestionSetInput.class, "toString",
                null);

        // If callSuper() is true, Object.toString supplies the text; otherwise the patch's result
        // is cast to String.
        if (patch != null) {
            return (String) (patch.callSuper()
                    ? super.toString()
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Produces text such as FetchQuestionSetInput(classSlug=x, subjectSlug=y, chapterSlug=z),
        // labelled by field name rather than by JSON key.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FetchQuestionSetInput(classSlug=");
        stringBuilder.append(this.classSlug);
        stringBuilder.append(", subjectSlug=");
        stringBuilder.append(this.subjectSlug);
        stringBuilder.append(", chapterSlug=");
        stringBuilder.append(this.chapterSlug);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
