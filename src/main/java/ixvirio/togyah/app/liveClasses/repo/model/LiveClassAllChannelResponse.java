/*
 * Holds a response envelope: a status string, an int status_code, a message and a data payload of
 * LiveClassAllChannelsData, each bound by Gson to the JSON key in its annotation. getData is the
 * only accessor; like equals, hashCode and toString it first looks up an EvdezoCrashReporter patch
 * for this class and either returns what the patch's apply yields or runs the field-based code.
 * For equals, hashCode and toString a found patch with callSuper() true falls back to Object's
 * identity-based versions rather than to the field comparison.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassAllChannelResponse {

    @SerializedName("status")
    private String status;
    /**
     * Primitive int, so a missing status_code leaves it 0 and it can never be null.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private LiveClassAllChannelsData data;

    public final LiveClassAllChannelsData getData() {
        // Evdezo hot-patch hook: an active patch replaces the original body
        Patch patchJointPointBuilder =
                EvdezoCrashReporter.getPatch(LiveClassAllChannelResponse.class, "a", null);
        // A patch with callSuper() true falls through to returning the data field, which is null
        // when the JSON had no data key.
        if (patchJointPointBuilder != null && !patchJointPointBuilder.callSuper()) {
            return (LiveClassAllChannelsData) patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchJointPointBuilder.getClassForPatch())
                    .setMethod(patchJointPointBuilder.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.data;
        }
    }

    @Override
    public boolean equals(Object o) {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelResponse.class, "equals", Object.class);
        if (patchJointPointBuilder != null) {
            // Any found patch bypasses the field comparison; with callSuper() true the result is
            // Object.equals, identity only.
            return Conversions.booleanValue(!patchJointPointBuilder.callSuper() ? patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else {
            if (this != o) {
                // instanceof rejects null, so equals(null) is false.
                if (o instanceof LiveClassAllChannelResponse) {
                    LiveClassAllChannelResponse other = (LiveClassAllChannelResponse) o;
                    // statusCode is compared with == because it is primitive. Every other field
                    // goes through Intrinsics.areEqual.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status)  && this.statusCode == other.statusCode && kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message) &&
                            kotlin.jvm.internal.Intrinsics.areEqual(this.data, other.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                // Same object, so equal without looking at fields.
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelResponse.class, "hashCode", null);
        if (patchJointPointBuilder != null) {
            // A patch with callSuper() true yields Object's identity hash, in step with the
            // identity equals on that path.
            return Conversions.intValue(!patchJointPointBuilder.callSuper() ? patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String value = this.status;
            int result;
            if (value != null) {
                result = value.hashCode();

            } else {
                result = 0;
            }

            // statusCode joins the polynomial directly as its own hash. Worked example: with
            // status, message and data null and statusCode 2, result goes 0, then (0 * 31 + 2) *
            // 31 = 62, then (62 + 0) * 31 = 1922 after message, and 1922 + 0 for data is returned.
            result = (result * 31 + this.statusCode) * 31;
            value = this.message;
            int fieldHash;
            if (value != null) {
                fieldHash = value.hashCode();

            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            LiveClassAllChannelsData dataValue = this.data;
            if (dataValue != null) {
                // Delegates to LiveClassAllChannelsData.hashCode, which hashes its channel list,
                // so this value changes whenever the nested list's contents do.
                fieldHash = dataValue.hashCode();

            } else {
                fieldHash = 0;
            }

            return result + fieldHash;
        }
    }

    @Override
    public String toString() {
        Patch patchJointPointBuilder = EvdezoCrashReporter.getPatch(LiveClassAllChannelResponse.class, "toString", null);
        if (patchJointPointBuilder != null) {
            if (!patchJointPointBuilder.callSuper()) {
                return (String) patchJointPointBuilder.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchJointPointBuilder.getClassForPatch()).setMethod(patchJointPointBuilder.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        } else {
            // data is printed through its own toString, so the output nests the channel list text
            // inside data=...; a null message or data prints as null.
            StringBuilder builder = (new StringBuilder()).append("LiveClassAllChannelResponse(status=").append(this.status).append(", statusCode=").append(this.statusCode).append(", message=").
                    append(this.message).append(", data=").append(this.data).append(")");
            return builder.toString();
        }
    }
}
