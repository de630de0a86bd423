/*
 * Holds the all_channels list of LiveClassChannel that Gson fills from JSON, with a getter and
 * list-based equals, hashCode and toString, each first routed through an EvdezoCrashReporter patch
 * lookup that can replace its body.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class LiveClassAllChannelsData {
    /**
     * Null when the JSON omits all_channels; an empty JSON array gives an empty list instead, and
     * the two differ in equals, hashCode and toString.
     */
    @SerializedName("all_channels")
    private List<LiveClassChannel> allChannels;

    public final List<LiveClassChannel> getAllChannels() {
        // Evdezo hot-patch hook: an active patch replaces the original body
        Patch patchJointPointBuilder =
                EvdezoCrashReporter.getPatch(LiveClassAllChannelsData.class, "a", null);
        // On the no-patch or callSuper() path the getter returns the field itself, not a copy, so
        // a caller that changes the list changes this object's state and its hash.
        if (patchJointPointBuilder != null && !patchJointPointBuilder.callSuper()) {
            return (List) patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchJointPointBuilder.getClassForPatch())
                    .setMethod(patchJointPointBuilder.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.allChannels;
        }
    }

    @Override
    public boolean equals(Object o) {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelsData.class, "equals", Object.class);
        if (patchJointPointBuilder != null) {
            // A found patch replaces the list comparison; with callSuper() true only the same
            // instance is equal.
            return Conversions.booleanValue(!patchJointPointBuilder.callSuper() ? patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else {
            if (this != o) {
                if (o instanceof LiveClassAllChannelsData) {
                    LiveClassAllChannelsData other = (LiveClassAllChannelsData) o;
                    // Intrinsics.areEqual on two lists defers to List.equals, which requires the
                    // same size and equal elements in the same order, so the same channels in a
                    // different order are unequal; two null lists are equal.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.allChannels, other.allChannels)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelsData.class, "hashCode", null);
        if (patchJointPointBuilder != null) {
            return Conversions.intValue(!patchJointPointBuilder.callSuper() ? patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            List<LiveClassChannel> channels = this.allChannels;
            // Uses the List hashCode contract over the elements' hashes; a null list gives 0 while
            // an empty list gives 1, so the two cases never collide.
            return channels != null ? channels.hashCode() : 0;
        }
    }

    @Override
    public String toString() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelsData.class, "toString", null);
        if (patchJointPointBuilder != null) {
            if (!patchJointPointBuilder.callSuper()) {
                return (String) patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        } else {
            // The label is channelList, not the field name allChannels or the JSON key
            // all_channels; an empty list prints as [] and a null one as null.
            StringBuilder builder = (new StringBuilder()).append("LiveClassAllChannelsData(channelList=").append(this.allChannels).append(")");
            return builder.toString();
        }
    }
}
