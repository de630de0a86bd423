/*
 * Bundles a live challenge, one question and the participating users into a Serializable value,
 * together with a mutable label and hint. The three constructor fields are final and read through
 * getters. label and hint are only written here and are left out of equals, hashCode and toString,
 * so setting them never changes equality or a hash-keyed lookup. Each method consults
 * EvdezoCrashReporter.getPatch first, and a returned patch whose callSuper() is false takes over
 * the call. Patch keys repeat across methods: "a" serves getChallenge and setLabel, "b" serves
 * getQuestion and setHint. The parameter-type argument tells each pair apart.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.assessment.Question;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChallengeQuestionModel implements Serializable {
    /**
     * Final and set by the constructor. The key name lets Gson map JSON "challenge" onto it as
     * well.
     */
    @SerializedName("challenge")
    private final LiveChallengeQuestionDetails challenge;

    @SerializedName("question")
    private final Question question;

    @SerializedName("users")
    private final List<User2> users;

    private String label;
    /**
     * Like label, it is outside equality, hashing and toString, and setHint is its only writer.
     */
    private String hint;

    /**
     * Stores the given references without null checks and without copying the list. Later changes
     * to the caller's list therefore show through getUsers and change hashCode.
     */
    public ChallengeQuestionModel(LiveChallengeQuestionDetails challenge, Question question, List<User2> users) {
        this.challenge = challenge;
        this.question = question;
        this.users = users;
    }

    public final LiveChallengeQuestionDetails getChallenge() {
        // Key "a" with a null type. setLabel shares "a" but passes String.class, so the third
        // argument is what separates their patches.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "a" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            return (LiveChallengeQuestionDetails) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.challenge;

    }

    public final Question getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "b" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // The patch result must be a Question or null, or the cast throws. When callSuper() is
            // true the code falls through to the field.
            return (Question) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.question;

    }

    public final List<User2> getUsers() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "c" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
            // Unchecked cast: the element type of a patched list is not verified here.
            return (List<User2>) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

        }
        //End
    
        return this.users;

    }

    public final void setLabel(String label) {
        // Key "a" paired with String.class marks this setter. The new label travels to the patch
        // as a one-element argument array.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "a" , java.lang.String.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
             patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{label} ).toPatchJoinPoint());
            // Returning here skips the assignment below, so under a replacing patch the field
            // changes only if the patch itself writes it.
            return;
        }
        //End
    
        this.label = label;

    }

    public final void setHint(String hint) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "b" , java.lang.String.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null && !patch.callSuper()) {
             patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{hint} ).toPatchJoinPoint());
            // As in setLabel, a replacing patch stops the field write below.
            return;
        }
        //End
    
        this.hint = hint;

    }

    @Override
    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "equals" , java.lang.Object.class );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true switches equality to Object's identity check instead
            // of the field comparison.
            return Conversions.booleanValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{object} ).toPatchJoinPoint()): super.equals((Object)object) );

        }
        //End
    
        if (this != object) {
            if (object instanceof ChallengeQuestionModel) {
                ChallengeQuestionModel other = (ChallengeQuestionModel)object;
                // label and hint are not compared, so two models that differ only in those fields
                // are equal.
                if (Intrinsics.areEqual(this.challenge, other.challenge) && Intrinsics.areEqual(this.question, other.question) && Intrinsics.areEqual(this.users, other.users)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "hashCode" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            // A patch with callSuper() true gives Object's identity hash, which stays consistent
            // with the identity equals chosen in the same case.
            return Conversions.intValue( !patch.callSuper()? patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint()): Integer.valueOf(super.hashCode() ) );

        }
        //End
    
        LiveChallengeQuestionDetails challenge = this.challenge;
        int usersHash = 0;
        // Folds as (challenge*31 + question)*31 + users, with null as 0. All three null give 0,
        // and hashes 2, 0 and 5 give 2*961+5 = 1927.
        int result = (challenge != null ? challenge.hashCode() : 0) * 31;
        Question question = this.question;
        result = (result + (question != null ? question.hashCode() : 0)) * 31;
        List<User2> users = this.users;
        if (users != null) {
            usersHash = users.hashCode();
        }

        return result + usersHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeQuestionModel.class , "toString" , null );
        //Start - Do not change this code block, Affects Patching Patch
        if(patch != null) {
            if( !patch.callSuper()) {
                return (String) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[0] ).toPatchJoinPoint());

            }
            // With callSuper() true this yields Object's default text, not the field listing
            // below.
            return (String) super.toString();
        }
        //End
    
        return "ChallengeQuestionModel(challenge=" + this.challenge + ", question=" + this.question + ", users=" + this.users + ")";

    }
}
