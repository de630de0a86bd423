/*
 * Holds the outcome of an available-challenges lookup: a success flag, an error text, a list of
 * open challenges, live challenge data and a game message config. Most getters read through
 * liveChallengesData and fall back to null or false when it is absent, so callers need no null
 * check on this holder but must handle null results. equals, hashCode and toString cover all five
 * fields in constructor-parameter order.
 */
package ixvirio.togyah.app.v3.domain.challenge;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

// Each method first defers to a Evdezo runtime patch when one is registered for it.
@EvdezoInclude
public final class AvailableChallenges {
    private final boolean success;
    private final String error;
    private final GameMessageConfig gameMessageConfig;
    /**
     * Uses a wildcard element type so a list of any OpenChallenges subtype can be stored;
     * getOpenChallenges casts it back to List<OpenChallenges>.
     */
    private List<? extends OpenChallenges> openChallenges;
    private final LiveChallengeData liveChallengesData;

    /**
     * No argument is null-checked, so any reference field may be null; equals, hashCode and
     * toString all allow for that.
     */
    public AvailableChallenges(boolean success, String error, List<? extends OpenChallenges> openChallenges, LiveChallengeData liveChallengesData, GameMessageConfig gameMessageConfig) {
        this.success = success;
        this.error = error;
        this.openChallenges = openChallenges;
        this.liveChallengesData = liveChallengesData;
        this.gameMessageConfig = gameMessageConfig;
    }

    public final List<OpenChallenges> getOpenChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The unchecked cast only changes the static type: the stored list itself is returned, so
        // changes made through it show up in this holder and its hash.
        return (List<OpenChallenges>) openChallenges;
    }

    public final LiveChallengeData getLiveChallengesData() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengeData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return liveChallengesData;
    }

    public final OneOnOneChallengeData getLiveChallengesSummary() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (OneOnOneChallengeData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Read into a local once; the getter returns null when there is no live data, otherwise
        // the live data's one-on-one summary.
        LiveChallengeData liveChallengeData = liveChallengesData;
        if (liveChallengeData != null) {
            return liveChallengeData.getOneOnOneChallengeData();
        }
        return null;
    }

    public final boolean isLive() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // False when no live data is present; otherwise the live data's user-versus-user flag
        // decides.
        LiveChallengeData liveChallengeData = liveChallengesData;
        if (liveChallengeData != null) {
            return liveChallengeData.isShowUserVsUser();
        }
        return false;
    }

    public final List<GameCard> getGameCards() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns null, not an empty list, when live data is absent, so callers must test for null
        // before iterating.
        LiveChallengeData liveChallengeData = liveChallengesData;
        if (liveChallengeData != null) {
            return liveChallengeData.getGames();
        }
        return null;
    }

    public final boolean isMultiPlayerEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Defaults to false without live data; otherwise the multiplayer flag from the live data
        // is returned.
        LiveChallengeData liveChallengeData = liveChallengesData;
        if (liveChallengeData != null) {
            return liveChallengeData.isMultiplayerEnabled();
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "equals", Object.class);
        // Unlike the getters, a patch whose callSuper is true does not fall through to the field
        // comparison here; it returns Object.equals, which compares identity.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(o)));
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableChallenges)) {
            return false;
        }
        AvailableChallenges other = (AvailableChallenges) o;
        // Intrinsics.areEqual tolerates nulls: two null fields count as equal, while null against
        // a non-null value is unequal; other values compare by their own equals.
        return success == other.success && Intrinsics.areEqual(error, other.error) && Intrinsics.areEqual(openChallenges, other.openChallenges)
                && Intrinsics.areEqual(liveChallengesData, other.liveChallengesData)
                && Intrinsics.areEqual(gameMessageConfig, other.gameMessageConfig);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "hashCode", null);
        // With callSuper true this returns Object's identity hash rather than the field-based
        // value below, matching the identity check equals uses in that case.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the same five fields equals uses with a multiplier of 31, so equal objects hash
        // equally. Example: success true and every other field null gives 31, then 961, 29791,
        // 923521, plus 0 for gameMessageConfig, for 923521; success false with all fields null
        // gives 0.
        int result = (success ? 1 : 0) * 31;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = (result + (openChallenges != null ? openChallenges.hashCode() : 0)) * 31;
        result = (result + (liveChallengesData != null ? liveChallengesData.hashCode() : 0)) * 31;
        return result + (gameMessageConfig != null ? gameMessageConfig.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AvailableChallenges.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With callSuper true the patch path yields Object's default class-and-hash text
            // instead of the field listing below.
            return super.toString();
        }
        // Fields are listed in constructor-parameter order; null fields print as "null" through
        // string concatenation.
        return "AvailableChallenges(success=" + success + ", error=" + error + ", openChallenges=" + openChallenges
                + ", liveChallengesData=" + liveChallengesData + ", gameMessageConfig=" + gameMessageConfig + ")";
    }
}
