/*
 * Holds one payload that pairs a live challenge's details with its stats and its list of users,
 * and exposes them through read-only getters. Every method first asks EvdezoCrashReporter for a
 * Patch, passing this class, a method key and a parameter type. When a patch comes back and its
 * callSuper() is false, the value from apply replaces the method body. Otherwise equals, hashCode
 * and toString all work from the same three fields, so two instances built from identical JSON
 * compare equal and hash alike. The @SerializedName keys name the JSON properties that Gson maps
 * into these fields; no constructor or setter writes them.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.challengeGame.games.model.Stats2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChallengeData {
    /**
     * Gson leaves this null when the "challenge" key is absent, and equals and hashCode both
     * accept a null here.
     */
    @SerializedName("challenge")
    private LiveChallengeQuestionDetails challenge;
    @SerializedName("stats")
    private Stats2 stats;
    @SerializedName("users")
    private List<User2> users;

    public final LiveChallengeQuestionDetails getChallenge() {
        // Key "a" with a null parameter type identifies this getter. Other classes also use "a",
        // so the class argument is what scopes the lookup.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "a" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // A patch that skips super fully replaces the getter, and its result is cast to
            // LiveChallengeQuestionDetails, so a result of any other type throws
            // ClassCastException here. When callSuper() is true the code falls through to the
            // plain field read.
            return (LiveChallengeQuestionDetails) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.challenge;

    }

    public final Stats2 getStats() {
        // Key "b" keeps this getter's patch apart from getChallenge ("a") and getUsers ("c") in
        // the same class.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "b" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            return (Stats2) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.stats;

    }

    public final List<User2> getUsers() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "c" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // The cast to List<User2> is unchecked, so element types are not verified here. A
            // patch that returns a list of other objects fails only later, when an element is read
            // as User2.
            return (List<User2>) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.users;

    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "equals" , java.lang.Object.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // Unlike the getters, a patch whose callSuper() is true never reaches the field
            // comparison below. The result then comes from Object.equals, which is true only for
            // the very same instance.
            return Conversions.booleanValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object} ).toPatchJoinPoint()): super.equals((Object)object) );

        }
        //End
    
        if (this != object) {
            if (object instanceof ChallengeData) {
                ChallengeData other = (ChallengeData)object;
                // Intrinsics.areEqual is null-safe: two nulls count as equal, while one null and
                // one non-null count as unequal. users is compared as a List, so element order
                // matters.
                if (Intrinsics.areEqual(this.challenge, other.challenge) && Intrinsics.areEqual(this.stats, other.stats) && Intrinsics.areEqual(this.users, other.users)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "hashCode" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // When a patch exists and callSuper() is true, this returns Object's identity hash.
            // That matches the identity-based equals above, so equal objects still share a hash.
            return Conversions.intValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint()): Integer.valueOf(super.hashCode() ) );

        }
        //End
    
        LiveChallengeQuestionDetails challenge = this.challenge;
        int usersHash = 0;
        // Fields fold in declaration order as (challenge*31 + stats)*31 + users, with null
        // counting as 0. For hashes 1, 2 and 3 that is (31+2)*31+3 = 1026, and any int overflow
        // simply wraps.
        int result = (challenge != null ? challenge.hashCode() : 0) * 31;
        Stats2 stats = this.stats;
        result = (result + (stats != null ? stats.hashCode() : 0)) * 31;
        List<User2> users = this.users;
        if (users != null) {
            usersHash = users.hashCode();
        }

        return result + usersHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeData.class , "toString" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            if( !patch.callSuper()) {
                return (String) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

            }
            // When a patch exists and callSuper() is true, the text is Object's class-name@hash
            // form rather than the field listing below, which begins "Data(" and not with the
            // class name.
            return super.toString();
        }
        //End
    
        return "Data(challenge=" + this.challenge + ", stats=" + this.stats + ", users=" + this.users + ")";

    }
}
