/*
 * Immutable value pairing a LoadState with the DashboardRequestType it describes, with accessors,
 * equality, hash code and string form. The constructor rejects nulls for both fields. Each
 * accessor and Object override first checks EvdezoCrashReporter for a hot patch before falling
 * back to the field-based body.
 */
package ixvirio.togyah.app.v3.dashboard.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class DashboardRequestStatus {
    private final LoadState requestStatus;
    private final DashboardRequestType requestType;

    public DashboardRequestStatus(LoadState requestStatus, DashboardRequestType requestType) {
        // checkParameterIsNotNull throws on null, so both fields are non-null in every instance
        // built here, and the null guards in hashCode are never taken.
        Intrinsics.checkParameterIsNotNull(requestStatus, "requestStatus");
        Intrinsics.checkParameterIsNotNull(requestType, "requestType");
        this.requestStatus = requestStatus;
        this.requestType = requestType;
    }

    // Each method first defers to a Evdezo hot patch registered under its name, if there is one.
    public final LoadState getRequestStatus() {
        // The patch keys are a for this getter and b for getRequestType, not the accessor names.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRequestStatus.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (LoadState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return requestStatus;
    }

    public final DashboardRequestType getRequestType() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRequestStatus.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DashboardRequestType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return requestType;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRequestStatus.class, "equals", Object.class);
        // Unlike the accessors, a found patch whose callSuper() is true doesn't fall through to
        // the field comparison. Equality instead comes from Object.equals, which is identity.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // Distinct instances are equal only when both fields match via Intrinsics.areEqual. For
        // example, the same LoadState with HOME versus LIVE_CHALLENGES gives false, and null or
        // any other class gives false.
        if (this != o) {
            if (o instanceof DashboardRequestStatus) {
                DashboardRequestStatus other = (DashboardRequestStatus) o;
                if (Intrinsics.areEqual(requestStatus, other.requestStatus)
                        && Intrinsics.areEqual(requestType, other.requestType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRequestStatus.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        LoadState status = requestStatus;
        // Combines the two as statusHash * 31 + typeHash, with int wraparound on overflow, so hash
        // codes 2 and 5 give 67. An enum's hash is Object's identity hash, so results vary between
        // runs.
        int result = (status != null ? status.hashCode() : 0) * 31;
        DashboardRequestType type = requestType;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRequestStatus.class, "toString", null);
        // When a patch calls super, Object.toString is returned instead of the field form.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Gives, for example, DashboardRequestStatus(requestStatus=<the LoadState's toString>,
        // requestType=HOME), since the enum prints its constant name.
        return "DashboardRequestStatus(requestStatus=" + requestStatus + ", requestType=" + requestType + ")";
    }
}
