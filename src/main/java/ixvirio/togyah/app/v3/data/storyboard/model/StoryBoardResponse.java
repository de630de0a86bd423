/*
 * Gson envelope around a storyboard payload: a status string, a numeric status code, a message and
 * the data. Only the data has a getter. The other three fields appear only in toString, hashCode
 * and equals, which each check for a crash-reporter patch before running their own field-based
 * logic.
 */
package ixvirio.togyah.app.v3.data.storyboard.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryBoardResponse {

    @com.google.gson.annotations.SerializedName("status")
    private String status;
    /**
     * A primitive int, so an absent key leaves 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("status_code")
    private int statusCode;
    @com.google.gson.annotations.SerializedName("message")
    private String message;
    /**
     * Null when the key is absent. Callers of getData must handle that.
     */
    @com.google.gson.annotations.SerializedName("data")
    private StoryBoardData data;

    public final StoryBoardData getData() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardResponse.class, "a", null);
            // When a patch exists and does not call through, the patched value is returned instead
            // of the field.
            if (patch != null && !patch.callSuper()) {
                return (StoryBoardData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return data;
        }

    public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardResponse.class, "toString", null);
            // A patch that calls through yields Object's default string, not the field listing
            // below.
            if (patch != null){
                return patch.callSuper() ? super.toString()
                        : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            return "StoryBoardResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
        }

    public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardResponse.class, "hashCode", null);
            if (patch != null){
                return patch.callSuper() ? super.hashCode()
                        : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
            // Standard 31-multiplier fold with null counted as 0. For example, statusCode 1 with
            // all other fields null gives ((0*31+1)*31+0)*31+0 = 961.
            return (((this.status != null ? this.status.hashCode() : 0) * 31 + this.statusCode) * 31 + (this.message !=null ? this.message.hashCode() : 0)) * 31 + (this.data !=null ? this.data.hashCode() : 0);
        }

    public boolean equals(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardResponse.class, "equals", Object.class);
            if (patch != null){
                return patch.callSuper() ? super.equals(obj)
                        : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
            }

            if(this != obj){
                if(obj instanceof StoryBoardResponse){
                    StoryBoardResponse that = ((StoryBoardResponse) obj);
                    // The status code is compared as a primitive with ==, and the three object
                    // fields use null-safe equality.
                    if(Intrinsics.areEqual((Object) status, (Object) that.status) && statusCode==that.statusCode && Intrinsics.areEqual((Object) message, (Object) that.message) && Intrinsics.areEqual(data,(that.data))) return true;
                    else return false;
                }
                else return false;
            }
            else return true;
        }
}
