/*
 * Pairs a live class with its channel's details so the pair can be compared, hashed and printed as
 * one value. Construction rejects a null in either part, and both fields are final, so the getters
 * return the constructor arguments unless a patch supplies another value. Each method first looks
 * up a patch from the crash reporter, keyed by this class, a name string and a parameter type. A
 * patch that does not ask to call super produces the result in place of the body.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassInfoData {
    private final LiveClass liveClass;
    private final LiveClassChannelDetails channel;

    /**
     * Both null checks run before either assignment, so a null argument fails construction instead
     * of leaving a half-filled object.
     */
    public LiveClassInfoData(LiveClass liveClass, LiveClassChannelDetails channel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(channel, "channel");
        this.liveClass = liveClass;
        this.channel = channel;
    }

    /** Returns the live class. */
    public final LiveClass getLiveClass() {
        // A Evdezo patch, when present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoData.class, "a", null);
        // A patch that asks to call super falls through to returning the stored field.
        if (patch != null && !patch.callSuper()) {
            return (LiveClass) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.liveClass;
    }

    /** Returns the channel. */
    public final LiveClassChannelDetails getChannel() {
        // Uses a different name key from getLiveClass, so each getter is looked up and patched
        // independently.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.channel;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoData.class, "equals", Object.class);
        // When a patch is present and asks to call super, equality becomes Object's identity test,
        // not the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same instance is equal at once. Any other object must be of this type, with an equal
        // live class and an equal channel by their own equals methods.
        if (this != o) {
            if (o instanceof LiveClassInfoData) {
                LiveClassInfoData other = (LiveClassInfoData) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.liveClass, other.liveClass) && kotlin.jvm.internal.Intrinsics.areEqual(this.channel, other.channel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Null checks give 0 for a missing part, although the constructor keeps both parts
        // non-null. The live class hash is weighted by 31: for example, hashes 5 and 7 give 5 * 31
        // + 7 = 162.
        int result = this.liveClass != null ? this.liveClass.hashCode() : 0;
        result = result * 31 + (this.channel != null ? this.channel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoData.class, "toString", null);
        // A call-super patch yields Object's default text instead of the two-part listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "LiveClassInfoData(liveClass=" + this.liveClass + ", channel=" + this.channel + ")";
    }
}
