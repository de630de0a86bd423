/*
 * Holds the reply to an opponent search: info and error codes and messages, the error source and
 * the matched user, each read from JSON by its @SerializedName key. Only the user is reachable
 * through a getter; the five string fields take part only in equals, hashCode and toString. Every
 * method looks up a patch first, and a patch whose callSuper() is false supplies the result.
 * Unlike CreateChallengeResponse and ChallengeQuestionModel, this class is not Serializable.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class FindOpponentModel {
    /**
     * Any of the five string fields may be null, and equals, hashCode and toString each handle a
     * null.
     */
    @SerializedName("info_message")
    private String infoMessage;
    @SerializedName("info_code")
    private String infoCode;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("error_source")
    private String errorSource;
    /**
     * getUser returns this without a check, so it is null when the "user" key was missing.
     */
    @SerializedName("user")
    private User2 user;

    public final User2 getUser() {
        // Key "a" with a null type. When callSuper() is true the code falls through to the field
        // read.
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentModel.class , "a" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            return (User2) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.user;

    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentModel.class , "equals" , java.lang.Object.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true replaces the field comparison with Object's identity
            // check.
            return Conversions.booleanValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object} ).toPatchJoinPoint()): super.equals((Object)object) );

        }
        //End
    
        if (this != object) {
            if (object instanceof FindOpponentModel) {
                FindOpponentModel other = (FindOpponentModel)object;
                // All six fields must match, checked in declaration order, and && stops at the
                // first mismatch.
                if (Intrinsics.areEqual(this.infoMessage, other.infoMessage) && Intrinsics.areEqual(this.infoCode, other.infoCode) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.errorSource, other.errorSource) && Intrinsics.areEqual(this.user, other.user)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentModel.class , "hashCode" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true returns Object's identity hash, keeping it consistent
            // with the identity equals above.
            return Conversions.intValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint()): Integer.valueOf(super.hashCode() ) );

        }
        //End
    
        String infoMessage = this.infoMessage;
        // userHash stays 0 when user is null, the same null rule the ternaries below apply.
        int userHash = 0;
        // The six fields fold as the sum of hash_i*31^(5-i). If only infoMessage is non-null with
        // hash 1, the result is 31^5 = 28629151; if only user is non-null with hash 7, it is 7.
        int result = (infoMessage != null ? infoMessage.hashCode() : 0) * 31;
        // One local is reused for the four middle string fields. Each step adds that field's hash
        // and then multiplies by 31, so the order here fixes the result.
        String field = this.infoCode;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorCode;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorMessage;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorSource;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        User2 user = this.user;
        if (user != null) {
            userHash = user.hashCode();
        }

        return result + userHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentModel.class , "toString" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            if( !patch.callSuper()) {
                return (String) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

            }
            // With callSuper() true the text comes from Object, not from the six-field listing
            // below.
            return (String) super.toString();
        }
        //End
    
        return "FindOpponentModel(infoMessage=" + this.infoMessage + ", infoCode=" + this.infoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ", user=" + this.user + ")";

    }
}
