/*
 * Bundles an includeUser flag, a non-null test series path and an offline flag into one request
 * value, compared and hashed by all three fields. The three getters and equals, hashCode and
 * toString each consult EvdezoCrashReporter.getPatch first, keyed by this class and a method key.
 * A patch with callSuper() false supplies the return value, unboxed through Conversions where the
 * method returns a primitive. With no patch, the methods read the fields directly.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExamsListReqModel {

    private boolean includeUser;
    private String testSeriesPath;
    private final boolean isOffline;

    public ExamsListReqModel(boolean includeUser, String testSeriesPath, boolean isOffline) {
        // Throws for a null path before any field is set, so an instance built here never holds a
        // null testSeriesPath.
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        this.includeUser = includeUser;
        this.testSeriesPath = testSeriesPath;
        this.isOffline = isOffline;
    }

    public final boolean isIncludeUser() {
        // Evdezo may replace this method with a runtime patch.
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // A registered patch with callSuper() true is ignored here and the field is returned.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.includeUser;
    }

    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to String, so a patch returning another type throws
            // ClassCastException.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesPath;
    }

    public final boolean isOffline() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isOffline;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "equals", Object.class);
        if (patch != null) {
            // Here callSuper() true yields Object.equals, so distinct instances with equal fields
            // compare unequal while that patch is registered.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof ExamsListReqModel) {
                ExamsListReqModel model = (ExamsListReqModel) other;
                // All three fields must match, and the path is compared null-safely through
                // Intrinsics.areEqual.
                if (this.includeUser == model.includeUser && Intrinsics.areEqual(this.testSeriesPath, model.testSeriesPath) && this.isOffline == model.isOffline) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // includeUser contributes 1 or 0 before the first multiply. Example: includeUser true,
        // path hash s and isOffline true give (31 + s)*31 + 1.
        int result = (this.includeUser ? 1 : 0) * 31;
        result = (result + (this.testSeriesPath != null ? this.testSeriesPath.hashCode() : 0)) * 31;
        return result + (this.isOffline ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListReqModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Returns Object.toString, the class name and identity hash, when the patch asks to
            // call super.
            return super.toString();
        }
        return "ExamsListReqModel(includeUser=" + this.includeUser + ", testSeriesPath=" + this.testSeriesPath + ", isOffline=" + this.isOffline + ")";
    }
}
