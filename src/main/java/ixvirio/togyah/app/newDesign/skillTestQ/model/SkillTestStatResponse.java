/*
 * Wraps a server reply: an integer status_code, a message, a status string and the SkillTestData
 * payload under "data". Only the payload has a getter; the other fields appear only in toString,
 * equals and hashCode. Each method first asks EvdezoCrashReporter for a patch and falls back to
 * the field-based code when none is found.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SkillTestStatResponse {
    /**
     * Kept as an int, so it is 0 when the JSON has no "status_code".
     */
    @SerializedName(value="status_code")
    private int statusCode;
    @SerializedName(value="message")
    private String message;
    @SerializedName(value="status")
    private String status;
    /**
     * Null when the response carries no "data" object, so getData callers must check for null.
     */
    @SerializedName(value="data")
    private SkillTestData data;

    /**
     * The only getter; status and message are not exposed to callers.
     */
    public final SkillTestData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestStatResponse.class, "a", null );
        if(patch != null && !patch.callSuper()){
            return (SkillTestData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }else{
            return this.data;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestStatResponse.class, "toString", null );
        if(patch != null){
            if(!patch.callSuper()){
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());
            }
            // When a patch exists but asks for super, Object's identity-based toString is returned
            // instead of the field form below.
            return super.toString();
        }else{
            return "SkillTestStatResponse(statusCode=" + this.statusCode + ", message=" + this.message + ", status=" + this.status + ", data=" + (Object)this.data + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestStatResponse.class, "hashCode", null );
        if(patch != null){
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }else{
            // Folds statusCode, message, status and data with multiplier 31, using 0 for null.
            // With statusCode 200 and the rest null: 200 * 31 + 0 = 6200, then (6200 * 31 + 0) *
            // 31 = 5958200, plus 0 for data.
            int n = this.statusCode;
            int n2 = 0;
            n = n * 31 + (this.message != null ? ((Object)this.message).hashCode() : 0);
            n = (n * 31 + (this.status != null ? ((Object)this.status).hashCode() : 0)) * 31;
            SkillTestData skillTestData = this.data;
            if (skillTestData != null) {
                n2 = ((Object)skillTestData).hashCode();
            }
            return n + n2;
        }
    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestStatResponse.class, "equals", Object.class );
        if(patch != null){
            return Conversions.booleanValue(
                    !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{object})
                            .toPatchJoinPoint()) : super.equals(object)
            );
        }else{
            if (this != object) {
                if (object instanceof SkillTestStatResponse) {
                    SkillTestStatResponse skillTestStatResponse = (SkillTestStatResponse)object;
                    // All four fields must match; the strings and data are compared null-safely,
                    // so two responses with null payloads and the same status fields are equal.
                    if (this.statusCode == skillTestStatResponse.statusCode && Intrinsics.areEqual((Object)this.message, (Object)skillTestStatResponse.message) && Intrinsics.areEqual((Object)this.status, (Object)skillTestStatResponse.status) && Intrinsics.areEqual(this.data, skillTestStatResponse.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
