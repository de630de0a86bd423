/*
 * Pairs a non-null Subject2 with a flag named isNewDesign. a() and b() return the two fields, and
 * equals, hashCode and toString compare, hash and print both. Each of these methods consults
 * EvdezoCrashReporter.getPatch first and uses the patch's result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.home.model;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubjectLauncherRequest {
    private final Subject2 subject;
    private final boolean isNewDesign;

    public SubjectLauncherRequest(Subject2 subject, boolean isNewDesign) {
        // Throws for a null subject before either field is set, so an unpatched a() never returns
        // null.
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        this.subject = subject;
        this.isNewDesign = isNewDesign;
    }

    public final Subject2 a() {
        // a() returns subject under key "a". A patched value is cast to Subject2.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectLauncherRequest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subject;
    }

    public final boolean b() {
        // b() returns isNewDesign under key "b". A patched value is unboxed by
        // Conversions.booleanValue.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectLauncherRequest.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isNewDesign;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectLauncherRequest.class, "equals", Object.class);
        if (patch != null) {
            // When callSuper() is true, Object identity via super.equals decides instead of the
            // fields.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof SubjectLauncherRequest) {
                SubjectLauncherRequest subjectLauncherRequest = (SubjectLauncherRequest) obj;
                // Equal when obj is a SubjectLauncherRequest whose subject matches by
                // Intrinsics.areEqual, which calls Subject2.equals, and whose flag is identical.
                if (Intrinsics.areEqual(this.subject, subjectLauncherRequest.subject) && (this.isNewDesign == subjectLauncherRequest.isNewDesign ? 1 : 0) != 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectLauncherRequest.class, "hashCode", null);
        int i = 0;
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // subject hash times 31, plus 1 for a true flag or 0 for false. Example: a subject hashing
        // to 10 with isNewDesign true gives 10*31+1 = 311.
        Subject2 subject2 = this.subject;
        int hashCode = (subject2 != null ? subject2.hashCode() : i) * 31;
        int isNewDesign = this.isNewDesign ? 1 : 0;
        return hashCode + (isNewDesign != 0 ? 1 : isNewDesign);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectLauncherRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The subject prints through Subject2's own toString.
        return "SubjectLauncherRequest(subject=" + this.subject + ", isNewDesign=" + this.isNewDesign + ")";
    }
}
