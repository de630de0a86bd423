/*
 * Immutable holder of four non-null strings that identify and describe a story: id, name, subtitle
 * and reading time. The constructor rejects any null argument, and the fields are final, so
 * equality and hash stay fixed for the object's life unless a patch alters them. Each getter, and
 * equals, hashCode and toString, first consults EvdezoCrashReporter.getPatch. The getters fall
 * back to the plain field read whenever no patch is found or the patch asks for the super call.
 */
package ixvirio.togyah.app.v3.domain.story2;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Accessor names are looked up by name in the Evdezo patch calls and must stay as they are.
@EvdezoInclude
public final class NextStoryInfo {
    private final String storyId;
    private final String storyName;
    private final String storySubtitle;
    private final String storyReadingTime;

    public NextStoryInfo(String storyId, String storyName, String storySubtitle, String storyReadingTime) {
        // The four Intrinsics.checkParameterIsNotNull calls run before any field is assigned. Each call is labelled with
        // its parameter's own name.
        Intrinsics.checkParameterIsNotNull(storyId, "storyId");
        // A null argument makes the matching check throw an exception that names that parameter,
        // so no object is built.
        Intrinsics.checkParameterIsNotNull(storyName, "storyName");
        Intrinsics.checkParameterIsNotNull(storySubtitle, "storySubtitle");
        Intrinsics.checkParameterIsNotNull(storyReadingTime, "storyReadingTime");
        this.storyId = storyId;
        this.storyName = storyName;
        this.storySubtitle = storySubtitle;
        this.storyReadingTime = storyReadingTime;
    }

    public final String getStoryId() {
        // Getters are keyed "a" to "d" in declaration order, with no parameter type. A patch
        // registered under one of these names replaces only that getter.
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "a", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final String getStoryName() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "b", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyName;
    }

    public final String getStorySubtitle() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "c", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storySubtitle;
    }

    public final String getStoryReadingTime() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "d", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyReadingTime;
    }

    @Override
    public boolean equals(Object o) {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "equals", Object.class);
        // A found patch decides the outcome: callSuper() true yields Object's identity equality,
        // and false yields the patch result. The four-field comparison runs only when no patch is
        // found.
        if (h != null) {
            return Conversions.booleanValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ o}).toPatchJoinPoint()) : super.equals(o));
        }
        if (this == o) {
            return true;
        } else {
            // Because the constructor rules out null fields, each areEqual here reduces to
            // String.equals on two non-null strings.
            return o instanceof NextStoryInfo && Intrinsics.areEqual(this.storyId, ((NextStoryInfo) o).storyId) && Intrinsics.areEqual(this.storyName, ((NextStoryInfo) o).storyName) && Intrinsics.areEqual(this.storySubtitle, ((NextStoryInfo) o).storySubtitle) && Intrinsics.areEqual(this.storyReadingTime, ((NextStoryInfo) o).storyReadingTime);
        }
    }

    @Override
    public int hashCode() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "hashCode", null);
        if (h != null) {
            return Conversions.intValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        // The null branches are not taken for objects built by this constructor. The result is
        // ((id*31 + name)*31 + subtitle)*31 + readingTime over the four string hashes, with int
        // overflow wrapping around.
        return ((((this.storyId != null ? this.storyId.hashCode() : 0) * 31 + (this.storyName != null ? this.storyName.hashCode() : 0)) * 31 + (this.storySubtitle != null ? this.storySubtitle.hashCode() : 0)) * 31 + (this.storyReadingTime != null ? this.storyReadingTime.hashCode() : 0));
    }

    @Override
    public String toString() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryInfo.class, "toString", null);
        if (h != null) {
            // With callSuper() true, the text comes from Object.toString rather than from the
            // four-field listing below.
            return (String) (!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        return "NextStoryInfo(storyId=" + this.storyId + ", storyName=" + this.storyName + ", storySubtitle=" + this.storySubtitle + ", storyReadingTime=" + this.storyReadingTime + ")";
    }
}
