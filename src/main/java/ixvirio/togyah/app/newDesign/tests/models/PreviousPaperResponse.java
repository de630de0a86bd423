/*
 * Gson model holding one PreviousPaper under the JSON key "data". Unlike ChallengeResponse, it
 * extends no base response and carries no other fields. getData returns a patch's result when
 * EvdezoCrashReporter has a patch under "a" and callSuper() is false. Otherwise it returns the
 * field, which is null when "data" was absent.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaper;

@EvdezoInclude
public class PreviousPaperResponse {


    @SerializedName("data")
    private PreviousPaper data;

    public PreviousPaper getData() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPaperResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (PreviousPaper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }
}
