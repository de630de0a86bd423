/*
 * Wraps a server response for a game report: an int status code, a GameData payload, a message and
 * a status string, each bound by Gson to its key. Only the payload has a getter, so statusCode,
 * message and status are read only inside equals, hashCode and toString. Each method first asks
 * EvdezoCrashReporter for a patch under its own name, with a used for getData, and runs the field
 * logic only when no patch replaces it.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameReportResponse {

    /**
     * Not final, and no constructor is declared, so this stays 0 and the object fields stay null
     * until assigned.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private GameData data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public final GameData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportResponse.class, "a", (Class[]) null);
        // A patch that defers to super fails this check, so the stored payload is returned.
        if (patch != null && !patch.callSuper()) {
            return (GameData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(GameReportResponse.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof GameReportResponse) {
                GameReportResponse gameReportResponse = (GameReportResponse) other;
                // statusCode is compared with == before data is compared through GameData.equals;
                // message and status use Intrinsics.areEqual, where two nulls match.
                if ((this.statusCode == gameReportResponse.statusCode) && Intrinsics.areEqual(this.data, gameReportResponse.data) && Intrinsics.areEqual((Object) this.message, (Object) gameReportResponse.message) && Intrinsics.areEqual((Object) this.status, (Object) gameReportResponse.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportResponse.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Worked example: statusCode 200 with the other three fields null gives 200*31 = 6200,
        // then 6200*31 = 192200, then 192200*31 = 5958200, plus 0 for status = 5958200.
        int result = this.statusCode * 31;
        GameData gameData = this.data;
        result = (result + (gameData != null ? gameData.hashCode() : 0)) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        String status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameReportResponse.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // data is printed through GameData.toString, so the text nests the game and stats values.
        return "GameReportResponse(statusCode=" + this.statusCode + ", data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }
}
