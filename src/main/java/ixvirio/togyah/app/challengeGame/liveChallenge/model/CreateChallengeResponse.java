/*
 * Maps a create-challenge reply from JSON into a message, a status text, a numeric status code and
 * a "data" object held as ChallengeDetails. Only challengeDetails has a getter; the other three
 * fields are read here only by equals, hashCode and toString. Each method consults the patch
 * lookup first and lets a patch whose callSuper() is false produce the result. Because the class
 * is Serializable, a non-null challengeDetails must itself be Serializable for Java serialization
 * of an instance to succeed.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class CreateChallengeResponse implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    /**
     * A primitive int, so a missing "status_code" leaves 0 rather than null. equals compares it
     * with ==, and hashCode adds it directly.
     */
    @SerializedName("status_code")
    private int statusCode;
    /**
     * The JSON key "data" is stored under a different Java name. The field can be renamed only
     * while the annotation keeps "data".
     */
    @SerializedName("data")
    private ChallengeDetails challengeDetails;

    public final ChallengeDetails getChallengeDetails() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateChallengeResponse.class , "a" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // The patch result must be a ChallengeDetails or null for this cast. When callSuper()
            // is true the code falls through to the field.
            return (ChallengeDetails) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.challengeDetails;

    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(CreateChallengeResponse.class , "equals" , java.lang.Object.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true yields Object's identity equality, skipping the
            // four-field comparison below.
            return Conversions.booleanValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object} ).toPatchJoinPoint()): super.equals((Object)object) );

        }
        //End
    
        if (this != object) {
            if (object instanceof CreateChallengeResponse) {
                CreateChallengeResponse other = (CreateChallengeResponse)object;
                // statusCode is compared with == as a primitive, while the three reference fields
                // go through null-safe areEqual. Checks stop at the first mismatch.
                if (Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.status, other.status) && this.statusCode == other.statusCode && Intrinsics.areEqual(this.challengeDetails, other.challengeDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateChallengeResponse.class , "hashCode" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true returns Object's identity hash, in step with the
            // identity equals above.
            return Conversions.intValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint()): Integer.valueOf(super.hashCode() ) );

        }
        //End
    
        String message = this.message;
        int statusHash = 0;
        int result = (message != null ? message.hashCode() : 0) * 31;
        String status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }

        // Worked example: with message and status null and statusCode 200, this gives
        // ((0+0)*31+200)*31 = 6200. The challengeDetails hash, or 0 when it is null, is then
        // added.
        result = ((result + statusHash) * 31 + this.statusCode) * 31;
        ChallengeDetails challengeDetails = this.challengeDetails;
        return result + (challengeDetails != null ? challengeDetails.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CreateChallengeResponse.class , "toString" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            if( !patch.callSuper()) {
                return (String) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

            }
            // With callSuper() true the text comes from Object, not from the field listing below.
            return (String) super.toString();
        }
        //End
    
        return "CreateChallengeResponse(message=" + this.message + ", status=" + this.status + ", statusCode=" + this.statusCode + ", challengeDetails=" + this.challengeDetails + ")";

    }
}
