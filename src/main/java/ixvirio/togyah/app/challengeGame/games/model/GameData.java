/*
 * Pairs a Game with a Stats2, which Gson reads from the keys game and stats. No constructor is
 * declared, so the implicit one leaves both fields null until they are assigned. The getters,
 * equals, hashCode and toString all accept null fields. Every method first checks
 * EvdezoCrashReporter for a patch registered under its name, with a and b used for the two
 * getters, before it touches the fields.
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
public final class GameData {

    /**
     * Neither field is final and this class has no setter, so callers of getGame and getStats must
     * handle null.
     */
    @SerializedName("game")
    private Game game;

    @SerializedName("stats")
    private Stats2 stats;

    public final Game getGame() {
        Patch patch = EvdezoCrashReporter.getPatch(GameData.class, "a", (Class[]) null);
        // When a patch exists but defers to super, this check fails and the field is returned as
        // normal.
        if (patch != null && !patch.callSuper()) {
            return (Game) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.game;
    }

    public final Stats2 getStats() {
        Patch patch = EvdezoCrashReporter.getPatch(GameData.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Stats2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.stats;
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(GameData.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof GameData) {
                GameData dataClass = (GameData) other;
                // Equality is delegated to Game.equals and Stats2.equals through
                // Intrinsics.areEqual, which counts two null fields as equal.
                if (Intrinsics.areEqual(this.game, dataClass.game) && Intrinsics.areEqual(this.stats, dataClass.stats)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameData.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Game game = this.game;
        // Uses the nested objects' own hashCode, so it stays consistent with equals only while
        // Game and Stats2 keep their equals and hashCode in step; with both fields null the result
        // is 0.
        int result = (game != null ? game.hashCode() : 0) * 31;
        Stats2 stats = this.stats;
        return result + (stats != null ? stats.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameData.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Nested values appear through their own toString, and absent ones print as null.
        return "GameData(game=" + this.game + ", stats=" + this.stats + ")";
    }
}
