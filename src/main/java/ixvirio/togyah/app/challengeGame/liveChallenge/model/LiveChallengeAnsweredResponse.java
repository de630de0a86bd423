/*
 * Holds the reply to a submitted live-challenge answer: an info code and message plus an
 * AnswerModel under data, filled by Gson and marked Serializable. Every method starts with an
 * EvdezoCrashReporter patch lookup and uses the patch's result when its callSuper() is false. Only
 * data has a getter, so the info fields surface through toString, hashCode and equals. Those three
 * methods call AnswerModel's own toString, hashCode and equals for data.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@EvdezoInclude
public final class LiveChallengeAnsweredResponse implements Serializable {

    @SerializedName(value = "info_code")
    private String infoCode;
    @SerializedName(value = "info_message")
    private String infoMessage;
    @SerializedName(value = "data")
    private AnswerModel data;

    // Getter names are the keys under which Evdezo looks up patches.
    public final AnswerModel getData() {
        // Under key "a", this returns null when the response carried no data object, so callers
        // must check it.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAnsweredResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (AnswerModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAnsweredResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With a patch whose callSuper() is true, the text comes from Object.toString rather
            // than from the fields.
            return super.toString();
        }

        // The labels use the JSON key spellings info_code and info_message rather than the field
        // names.
        return "LiveChallengeAnsweredResponse(info_code=" + this.infoCode + ", info_message=" + this.infoMessage + ", data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAnsweredResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The fold order is infoCode, infoMessage, data, with null counted as 0. Example: infoCode
        // "A" (hash 65) with the rest null gives 65*31 = 2015, then 2015*31 = 62465, plus 0 =
        // 62465.
        String text = this.infoCode;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.infoMessage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        AnswerModel answer = this.data;
        return result + (answer != null ? answer.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Object.class in the lookup selects the patch for equals(Object), and o is passed as the
        // only patch argument.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeAnsweredResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // Identity returns true at once; a null or non-matching o fails instanceof and yields
        // false.
        if (this != o) {
            if (o instanceof LiveChallengeAnsweredResponse) {
                LiveChallengeAnsweredResponse other = (LiveChallengeAnsweredResponse) o;
                if (Intrinsics.areEqual(this.infoCode, other.infoCode) && Intrinsics
                        .areEqual(this.infoMessage,
                                other.infoMessage
                        ) && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
