/*
 * Represents a named set with a slug, both strings mapped by Gson from the name and slug keys. The
 * two-argument constructor requires both to be non-null. The mask constructor puts an empty string
 * in place of each argument whose bit is set. The no-argument constructor uses it with both bits
 * set, giving a set with two empty strings without passing null into the checked constructor.
 * Every method first lets a patch from EvdezoCrashReporter supply the result when its callSuper()
 * is false.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionSet {
    @SerializedName("name")
    private final String name;
    /**
     * Within this class, slug is read only by equals, hashCode and toString; no getter returns it.
     */
    @SerializedName("slug")
    private final String slug;

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet.class, "a", null);
        // With no patch, or a patch whose callSuper() is true, the stored name is returned.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return name;
    }

    public QuestionSet(String name, String slug) {
        // Both checks throw on null, so an instance made through this constructor holds two
        // non-null strings.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(slug, "slug");
        this.name = name;
        this.slug = slug;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true turns comparison into Object's identity check instead
            // of comparing name and slug.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionSet) {
                QuestionSet that = (QuestionSet) other;
                // Sets with the same name but a different slug, or the reverse, are not equal.
                if (Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(slug, that.slug)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String name = this.name;
        // Example: name "a" (97) and slug "b" (98) give 97 * 31 + 98 = 3105, and the default
        // instance with two empty strings hashes to 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String slug = this.slug;
        return result + (slug != null ? slug.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "QuestionSet(name=" + name + ", slug=" + slug + ")";
    }

    // Each set bit of mask replaces the matching argument with an empty string.
    public QuestionSet(String name, String slug, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 replaces only name, mask 2 only slug and mask 3 both; the marker
        // argument is never read.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : slug);
    }

    public QuestionSet() {
        // Passing null for both strings does not throw, because mask 3 replaces both with empty
        // strings before the null checks run.
        this(null, null, 3, null);
    }
}
