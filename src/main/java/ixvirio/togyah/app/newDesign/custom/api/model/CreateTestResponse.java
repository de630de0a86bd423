/*
 * Holds a server reply parsed by Gson: a status string, a numeric status_code and a TestData
 * payload, exposed only through getData. Value equality, hashing and toString use all three
 * fields. Each method first consults EvdezoCrashReporter.getPatch. A patch reporting callSuper
 * switches equals, hashCode and toString to Object's identity-based forms, while getData still
 * returns the field.
 */
package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

// Each method first checks for a Evdezo hot patch, which replaces its body when present.
@EvdezoInclude
public final class CreateTestResponse implements Serializable {
    /**
     * Returns data as stored, which stays null when the JSON lacks a data key.
     */
    public final TestData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (TestData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            // instanceof also rejects null, so equals(null) returns false unless a patch
            // intervenes.
            if (other instanceof CreateTestResponse) {
                CreateTestResponse that = (CreateTestResponse)other;
                if (Intrinsics.areEqual(this.status, that.status)) {
                    // statusCode is a primitive int compared with ==; a missing status_code key
                    // leaves it 0.
                    if (this.statusCode == that.statusCode) {
                        if (Intrinsics.areEqual(this.data, that.data)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // statusCode is added as-is; e.g. null status, code 200 and null data give 0, then 200,
        // then 200*31 = 6200.
        int result = this.status == null ? 0 : this.status.hashCode();
        result = result * 31 + this.statusCode;
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        return result;
    }

    /**
     * No getter exposes this field; in this class it is read only by equals, hashCode and
     * toString.
     */
    @SerializedName("status")
    private String status;

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper selects Object.toString instead of the field listing.
            return super.toString();
        }
        return "CreateTestResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", data=" + this.data + ")";
    }

    @SerializedName("status_code")
    private int statusCode;

    /**
     * TestData's own equals and hashCode decide how payloads compare in this class's equality and
     * hash.
     */
    @SerializedName("data")
    private TestData data;
}
