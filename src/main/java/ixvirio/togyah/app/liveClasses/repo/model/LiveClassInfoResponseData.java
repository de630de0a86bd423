/*
 * Holds the data part of a live-class info reply, a live class and its channel, both filled by
 * Gson from the JSON keys named in the annotations. The getters return these parsed objects, and
 * equals, hashCode and toString are built from the same two fields. Every method first asks the
 * crash reporter for a patch and returns the patch's result when one exists and does not ask to
 * call super.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassInfoResponseData {
    /**
     * The fields are not final and have no constructor, so Gson can set them. Either field is null
     * when its key is absent from the reply.
     */
    @SerializedName("live_class")
    private LiveClass liveClass;
    @SerializedName("channel")
    private LiveClassChannel channel;

    /** Returns the live class. */
    public final LiveClass getLiveClass() {
        // A Evdezo patch, when present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponseData.class, "a", null);
        // Without a replacing patch, this returns the parsed live class, possibly null.
        if (patch != null && !patch.callSuper()) {
            return (LiveClass) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.liveClass;
    }

    /** Returns the channel. */
    public final LiveClassChannel getChannel() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponseData.class, "b", null);
        // This key differs from the one getLiveClass uses, so patching one getter leaves the other
        // unchanged.
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.channel;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponseData.class, "equals", Object.class);
        // A patch that asks to call super makes equality fall back to Object's identity test.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof LiveClassInfoResponseData) {
                LiveClassInfoResponseData other = (LiveClassInfoResponseData) o;
                // Both fields must be equal by areEqual, which treats two nulls as equal. Two
                // replies that both lack a channel can therefore still match on their live class
                // alone.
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
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponseData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The live class hash is multiplied by 31 and the channel hash added, with 0 for null. For
        // example, a live class hash of 4 and a null channel gives 4 * 31 + 0 = 124.
        int result = this.liveClass != null ? this.liveClass.hashCode() : 0;
        result = result * 31;
        return result + (this.channel != null ? this.channel.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponseData.class, "toString", null);
        // A call-super patch yields Object's default text instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "LiveClassInfoResponseData(liveClass=" + this.liveClass + ", channel=" + this.channel + ")";
    }
}
