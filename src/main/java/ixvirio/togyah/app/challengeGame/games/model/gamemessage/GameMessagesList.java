/*
 * Holds two groups of game messages that Gson reads from the IN_GAME_MESSAGES and
 * REPORT_SCREEN_MESSAGES JSON objects, each as an insertion-ordered map from string keys to
 * RemoteGameMessageModel. Every method first asks EvdezoCrashReporter for a patch under this class
 * and a method key. If a patch is found and its callSuper() is false, the result of the patch's
 * apply is returned in place of the body. Without a patch, the accessors return the maps, and the
 * value methods compare, hash and print both fields.
 */
package ixvirio.togyah.app.challengeGame.games.model.gamemessage;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.LinkedHashMap;

@EvdezoInclude
public final class GameMessagesList {
    /**
     * No constructor assigns these maps, so a key absent from the JSON leaves its field null;
     * every method below handles null.
     */
    @SerializedName("IN_GAME_MESSAGES")
    private LinkedHashMap<String, RemoteGameMessageModel> inGameMessages;

    @SerializedName("REPORT_SCREEN_MESSAGES")
    private LinkedHashMap<String, RemoteGameMessageModel> reportScreenMessages;

    /**
     * Without a patch this returns the field itself, so a caller that edits the map also changes
     * this object's equals and hashCode results.
     */
    public final LinkedHashMap<String, RemoteGameMessageModel> a() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessagesList.class, "a", null);
        // A null patch, or one whose callSuper() is true, falls through to the field.
        if (patch != null && !patch.callSuper()) {
            return (LinkedHashMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return inGameMessages;
    }

    public final LinkedHashMap<String, RemoteGameMessageModel> b() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessagesList.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LinkedHashMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return reportScreenMessages;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessagesList.class, "equals", Object.class);
        if (patch != null) {
            // With any patch present the field comparison is skipped: either the patch decides, or
            // Object.equals compares identity, so distinct objects holding equal maps come out
            // unequal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof GameMessagesList) {
                GameMessagesList gameMessagesList = (GameMessagesList) obj;
                // Intrinsics.areEqual treats two nulls as equal, and map equality ignores
                // insertion order, so the same entries added in different orders still match.
                if (Intrinsics.areEqual(this.inGameMessages, gameMessagesList.inGameMessages) && Intrinsics.areEqual(this.reportScreenMessages, gameMessagesList.reportScreenMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessagesList.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        LinkedHashMap<String, RemoteGameMessageModel> inGame = this.inGameMessages;
        int i = 0;
        // The result is 31 * hash(inGame) + hash(reportScreen), with null counting 0. An empty map
        // also hashes to 0, so both-null and both-empty give 0.
        int inGamePart = (inGame != null ? inGame.hashCode() : 0) * 31;
        LinkedHashMap<String, RemoteGameMessageModel> reportScreen = this.reportScreenMessages;
        if (reportScreen != null) {
            i = reportScreen.hashCode();
        }
        return inGamePart + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessagesList.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString();
        }
        return "GameMessagesList(inGameMessages=" + this.inGameMessages + ", reportScreenMessages=" + this.reportScreenMessages + ")";
    }
}
