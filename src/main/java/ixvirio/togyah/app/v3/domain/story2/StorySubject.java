/*
 * Holds an immutable subject of id, name and slug read from JSON under Gson keys; only the slug
 * has a getter. A Kotlin-style default constructor swaps in 0 or null per mask bit, and the
 * no-argument constructor uses it to build an all-default instance. Each non-constructor method
 * consults EvdezoCrashReporter for a patch first.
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
public final class StorySubject {

    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("slug")
    private final String slug;

    public final String getSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySubject.class, "a", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.slug;
    }

    /**
     * No null checks, so name and slug may be null; equals, hashCode and toString handle that.
     */
    public StorySubject(int id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    // Each bit set in the mask replaces the matching argument with its default (0 or null).
    public StorySubject(int id, String name, String slug, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, giving id 0, the given name and a null slug; the
        // marker argument is never read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? (String)null : name, (mask & 4) != 0 ? (String)null : slug);
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StorySubject.class, "equals",Object.class);
        if(patch!=null){
            // A patch that requests the super call gets identity equality from Object instead of
            // the id, name and slug comparison.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));

        }
        else{
            if (this != o) {
                if (o instanceof StorySubject) {
                    StorySubject other = (StorySubject) o;
                    if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.slug, other.slug)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Patch patch= EvdezoCrashReporter.getPatch(StorySubject.class, "hashCode", null);
        if(patch!=null){
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        else{
            // Computes (id·31 + hash(name))·31 + hash(slug), nulls counting 0; for id 2 with null
            // name and slug that is 62·31 = 1922.
            int idHash = this.id * 31;
            String value = this.name;
            int result = (value != null ? value.hashCode() : 0) + idHash;
            value = this.slug;
            return result * 31 + (value != null ? value.hashCode() : 0);
        }

    }

    public String toString() {
        Patch patch= EvdezoCrashReporter.getPatch(StorySubject.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        } else {
            // Labels are subjectId, subjectName and subjectSlug, which differ from both the field
            // names and the JSON keys.
            return "StorySubject(subjectId=" + this.id + ", subjectName=" + this.name + ", subjectSlug=" + this.slug + ")";
        }
    }

    public StorySubject() {
        // Mask 7 sets all three bits, so the result has id 0, a null name and a null slug whatever
        // values are passed.
        this(0, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }
}
