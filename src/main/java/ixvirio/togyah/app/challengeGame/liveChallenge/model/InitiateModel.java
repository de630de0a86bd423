/*
 * Carries the reply that starts a live challenge: the same info and error strings as
 * FindOpponentModel, plus a list of users and the Challenge itself. Getters expose only users and
 * liveChallenge; the string fields feed only equals, hashCode and toString. Each method consults
 * EvdezoCrashReporter.getPatch first, and a patch whose callSuper() is false replaces its body.
 * All seven fields enter equality and the hash in declaration order.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class InitiateModel {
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
     * Declared as ArrayList, so getUsers hands callers this same mutable list. Changing it in
     * place changes this object's equality and hashCode.
     */
    @SerializedName("users")
    private ArrayList<User2> users;
    /**
     * JSON key "live_challenge". toString labels this field "challenge=", not "liveChallenge=".
     */
    @SerializedName("live_challenge")
    private Challenge liveChallenge;

    public final ArrayList<User2> getUsers() {
        // Key "a" with a null type. Key "b" belongs to getLiveChallenge.
        Patch patch = EvdezoCrashReporter.getPatch(InitiateModel.class , "a" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // Unchecked cast to ArrayList<User2>, so a patch that returns another List
            // implementation throws ClassCastException here.
            return (ArrayList<User2>) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.users;

    }

    public final Challenge getLiveChallenge() {
        Patch patch = EvdezoCrashReporter.getPatch(InitiateModel.class , "b" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // The patch result must be a Challenge or null. When callSuper() is true the code
            // falls through to the field.
            return (Challenge) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.liveChallenge;

    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(InitiateModel.class , "equals" , java.lang.Object.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true gives Object's identity equality instead of the
            // seven-field check.
            return Conversions.booleanValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object} ).toPatchJoinPoint()): super.equals((Object)object) );

        }
        //End
    
        if (this != object) {
            if (object instanceof InitiateModel) {
                InitiateModel other = (InitiateModel)object;
                // users is compared through ArrayList.equals, which needs the same size and equal
                // elements in the same order. A null list equals only another null.
                if (Intrinsics.areEqual(this.infoMessage, other.infoMessage) && Intrinsics.areEqual(this.infoCode, other.infoCode) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.errorSource, other.errorSource) && Intrinsics.areEqual(this.users, other.users) && Intrinsics.areEqual(this.liveChallenge, other.liveChallenge)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(InitiateModel.class , "hashCode" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true returns Object's identity hash, matching the identity
            // equals above.
            return Conversions.intValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint()): Integer.valueOf(super.hashCode() ) );

        }
        //End
    
        String infoMessage = this.infoMessage;
        int challengeHash = 0;
        // The seven fields fold as the sum of hash_i*31^(6-i). If only liveChallenge is non-null
        // with hash 5, the result is 5; if only infoMessage is non-null with hash 1, it is 31^6 =
        // 887503681.
        int result = (infoMessage != null ? infoMessage.hashCode() : 0) * 31;
        String field = this.infoCode;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorCode;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorMessage;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorSource;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        ArrayList<User2> users = this.users;
        // users joins the fold just before liveChallenge, so its hash is multiplied by 31 exactly
        // once.
        result = (result + (users != null ? users.hashCode() : 0)) * 31;
        Challenge liveChallenge = this.liveChallenge;
        // challengeHash keeps its initial 0 when liveChallenge is null.
        if (liveChallenge != null) {
            challengeHash = liveChallenge.hashCode();
        }

        return result + challengeHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(InitiateModel.class , "toString" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            if( !patch.callSuper()) {
                return (String) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

            }
            // With callSuper() true this returns Object's default text rather than the listing
            // below.
            return super.toString();
        }
        //End
    
        return "InitiateModel(infoMessage=" + this.infoMessage + ", infoCode=" + this.infoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ", users=" + this.users + ", challenge=" + this.liveChallenge + ")";

    }
}
