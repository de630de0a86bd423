/*
 * A Gson-mapped response that adds a ChaptersData payload, read from the JSON key "data", on top
 * of BaseResponse. getData returns that payload unless a registered patch supplies the value
 * instead.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.responses;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.tests.challenges.model.ChaptersData;
import ixvirio.togyah.app.newDesign.upgrade.models.BaseResponse;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChallengeResponse extends BaseResponse {
    @SerializedName("data")
    private ChaptersData data;

    public ChaptersData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ChaptersData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null when the JSON had no "data" field or it was null, since Gson then leaves the field
        // unset.
        return this.data;
    }
}
