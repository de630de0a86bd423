/*
 * Response model that adds a "data" field, filled by Gson with the attempted challenges, to
 * whatever BaseResponse carries. getData asks EvdezoCrashReporter for a patch under the key "a".
 * It returns the patch's result when a patch exists and callSuper() is false, and otherwise
 * returns the stored field.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.newDesign.tests.models.challenges.AttemptedChallenges;
import ixvirio.togyah.app.newDesign.upgrade.models.BaseResponse;

@EvdezoInclude
public class ChallengeResponse extends BaseResponse {

    @SerializedName("data")
    private AttemptedChallenges data;

    public AttemptedChallenges getData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (AttemptedChallenges) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Reached both when no patch is registered and when a patch exists with callSuper() true.
        // The value is null if the JSON had no "data".
        return this.data;
    }
}
