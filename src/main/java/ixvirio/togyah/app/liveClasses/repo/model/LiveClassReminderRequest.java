/*
 * Immutable pair of a live class id and an on/off flag, set only through the constructor, with
 * value-based equals and hashCode. Each method first looks up a Patch from EvdezoCrashReporter by
 * this class and a method key, and a patch whose callSuper() is false supplies the result. If
 * callSuper() is true, the getters still return their fields, while toString, hashCode and equals
 * fall back to Object's identity versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final public class LiveClassReminderRequest {

    /**
     * Both fields are final and assigned once in the constructor, so an instance never changes
     * after creation.
     */
    private final int liveClassId;
    private final boolean activate;

    public final int getLiveClassId() {
        // This getter is looked up under key "a" and getActivate under "b", both with no parameter
        // type.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassReminderRequest.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
        }
        return this.liveClassId;
    }

    public final boolean getActivate() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassReminderRequest.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
        }
        return this.activate;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassReminderRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        return "LiveClassReminderRequest(liveClassId=" + this.liveClassId + ", activate=" + this.activate + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassReminderRequest.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        // The hash is liveClassId times 31, plus 1 for true or 0 for false. For example, id 5 with
        // activate true gives 5*31+1 = 156, and with false gives 155. Large ids overflow int
        // silently.
        int result = this.liveClassId * 31;
        boolean activeFlag = this.activate;
        return result + (activeFlag ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassReminderRequest.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            } else {
                return super.equals(other);
            }
        }
        if (this == other) {
            return true;
        }
        if (other instanceof LiveClassReminderRequest) {
            LiveClassReminderRequest that = (LiveClassReminderRequest) other;
            // Two requests are equal only when both the id and the flag match, which are the same
            // two fields that hashCode uses.
            if (this.liveClassId == that.liveClassId && this.activate == that.activate) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any int id is accepted, including zero or negative values; no checks are made.
     */
    public LiveClassReminderRequest(int liveClassId, boolean activate) {
        this.liveClassId = liveClassId;
        this.activate = activate;
    }
}
