/*
 * Immutable pair of a channel id and a subscribe/unsubscribe flag, set only through the
 * constructor, with value-based equals and hashCode. Each method first looks up a Patch from
 * EvdezoCrashReporter by this class and a method key, and a patch whose callSuper() is false
 * supplies the result. If callSuper() is true, the getters still return their fields, while
 * toString, hashCode and equals fall back to Object's identity versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final public class SubscribeChannelRequest {

    /**
     * Both fields are final and assigned once in the constructor, so an instance never changes
     * after creation.
     */
    private final int channelId;
    private final boolean toSubscribe;

    public final int getChannelId() {
        // This getter is looked up under key "a" and getToSubscribe under "b", both with no
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(SubscribeChannelRequest.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
        }
        return this.channelId;
    }

    public final boolean getToSubscribe() {
        Patch patch = EvdezoCrashReporter.getPatch(SubscribeChannelRequest.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
        }
        return this.toSubscribe;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SubscribeChannelRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        return "SubscribeChannelRequest(channelId=" + this.channelId + ", toSubscribe=" + this.toSubscribe + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SubscribeChannelRequest.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        // The hash is channelId times 31, plus 1 for true or 0 for false. For example, channelId 7
        // with toSubscribe false gives 7*31 = 217, and with true gives 218. Large ids overflow int
        // silently.
        int result = this.channelId * 31;
        boolean subscribeFlag = this.toSubscribe;
        return result + (subscribeFlag ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscribeChannelRequest.class, "equals", Object.class);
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
        if (other instanceof SubscribeChannelRequest) {
            SubscribeChannelRequest that = (SubscribeChannelRequest) other;
            // Two requests are equal only when both the channel id and the flag match, which are
            // the same two fields that hashCode uses.
            if (this.channelId == that.channelId && this.toSubscribe == that.toSubscribe) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any int channel id is accepted, including zero or negative values; no checks are made.
     */
    public SubscribeChannelRequest(int channelId, boolean toSubscribe) {
        this.channelId = channelId;
        this.toSubscribe = toSubscribe;
    }
}
