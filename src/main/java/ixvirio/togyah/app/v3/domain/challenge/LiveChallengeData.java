/*
 * Holds what a live challenges view works from: a list of game cards, one-on-one challenge data, a
 * page number, three flags and a total. Values arrive through the seven-argument constructor,
 * either directly or through the mask constructor, which swaps chosen arguments for null, 0 or
 * false and then delegates. The no-argument constructor takes that route with every default. Each
 * read, plus equals, hashCode and toString, first checks EvdezoCrashReporter for a patch and runs
 * it unless it defers with callSuper. With no patch, equality and hashing cover all seven fields.
 */
package ixvirio.togyah.app.v3.domain.challenge;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a page of game cards with display flags and a total. Only multiplayerEnabled is final.
 * Accessors and the Object overrides can be replaced by a Evdezo patch registered under the same
 * method name.
 */
@EvdezoInclude
public final class LiveChallengeData {
    /**
     * May be null, as the defaults leave it; equals, hashCode and toString treat null as an
     * ordinary value.
     */
    private List<GameCard> games;
    private OneOnOneChallengeData oneOnOneChallengeData;
    private int page;
    private boolean isShowLiveChallenge;
    private boolean isShowUserVsUser;
    /**
     * The only field that cannot be reassigned once the constructor sets it.
     */
    private final boolean multiplayerEnabled;
    private int total;

    public final List<GameCard> getGames() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "a", (Class[]) null);
        // The patched value is returned only when a patch exists and does not defer. The cast is
        // to the raw List type, so the elements of a patched list are not checked.
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.games;
    }


    public final OneOnOneChallengeData getOneOnOneChallengeData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (OneOnOneChallengeData) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.oneOnOneChallengeData;
    }


    public final boolean isShowLiveChallenge() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isShowLiveChallenge;
    }


    public final boolean isShowUserVsUser() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isShowUserVsUser;
    }


    public final boolean isMultiplayerEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.multiplayerEnabled;
    }


    public final int getTotal() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            // Conversions turns the patch's Object result into an int; the field is read only when
            // there is no patch or the patch defers.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.total;
    }


    /**
     * Parameter names differ from field names: liveVsBot fills oneOnOneChallengeData,
     * isLiveChallengesActive fills isShowLiveChallenge, and isUserVsUser fills isShowUserVsUser.
     * Nothing is checked, so games and liveVsBot may be null and page or total may be negative.
     */
    public LiveChallengeData(List<GameCard> games, OneOnOneChallengeData liveVsBot, int page, boolean isLiveChallengesActive, boolean isUserVsUser, boolean multiplayerEnabled, int total) {
        this.games = games;
        this.oneOnOneChallengeData = liveVsBot;
        this.page = page;
        this.isShowLiveChallenge = isLiveChallengesActive;
        this.isShowUserVsUser = isUserVsUser;
        this.multiplayerEnabled = multiplayerEnabled;
        this.total = total;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LiveChallengeData(List games, OneOnOneChallengeData liveVsBot, int page, boolean isLiveChallengesActive, boolean isUserVsUser, boolean multiplayerEnabled, int total, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1 to 0x40 map to the seven arguments in order. For mask 5 (bits 1 and 4), games
        // becomes null and page becomes 0, while the rest pass through. The total bit is tested
        // the opposite way round but has the same effect.
        this((mask & 1) != 0 ? null : games, (mask & 2) != 0 ? null : liveVsBot, (mask & 4) != 0 ? 0 : page,
                (mask & 8) != 0 ? false : isLiveChallengesActive, (mask & 0x10) != 0 ? false : isUserVsUser,
                (mask & 0x20) != 0 ? false : multiplayerEnabled, (mask & 0x40) == 0 ? total : 0);
    }


    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "equals", Object.class);
        if (patch != null) {
            // A deferring patch makes equality identity-based through Object.equals instead of
            // comparing fields.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof LiveChallengeData) {
                LiveChallengeData that = (LiveChallengeData) other;
                // All seven fields must match: the list and the challenge data through the
                // null-safe Intrinsics.areEqual, and the numbers and flags with ==.
                if (Intrinsics.areEqual(this.games, that.games) && Intrinsics.areEqual(this.oneOnOneChallengeData, that.oneOnOneChallengeData) && this.page == that.page && this.isShowLiveChallenge == that.isShowLiveChallenge && this.isShowUserVsUser == that.isShowUserVsUser && this.multiplayerEnabled == that.multiplayerEnabled && this.total == that.total) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "hashCode", (Class[]) null);
        if (patch != null) {
            // A non-deferring patch supplies the hash; a deferring one gives Object's identity
            // hash, which agrees with equals only when equals is also patched to defer.
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return Conversions.intValue(super.hashCode());
        } else {
            List<GameCard> gamesValue = this.games;
            // Uses a 31-multiplier hash over the fields in declaration order, with null as 0 and
            // flags as 1 or 0. For example, null games and data, page 2, only multiplayerEnabled
            // true and total 5 steps through 0, 2, 62, 1922 and 59583, ending at 1847078. Large
            // values wrap silently in int arithmetic.
            int result = (gamesValue != null ? gamesValue.hashCode() : 0) * 31;
            OneOnOneChallengeData challengeData = this.oneOnOneChallengeData;
            result = (result + (challengeData != null ? challengeData.hashCode() : 0)) * 31 + this.page;
            result = 31 * result + (this.isShowLiveChallenge ? 1 : 0);
            result = 31 * result + (this.isShowUserVsUser ? 1 : 0);
            result = 31 * result + (this.multiplayerEnabled ? 1 : 0);
            return 31 * result + this.total;
        }
    }


    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeData.class, "toString", (Class[]) null);
        // Without a patch every field is listed by name, so a default instance prints games=null,
        // oneOnOneChallengeData=null, page=0, the three flags as false and total=0.
        return patch != null ? (!patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString()) : "LiveChallengeData(games=" + this.games + ", oneOnOneChallengeData=" + this.oneOnOneChallengeData + ", page=" + this.page + ", isShowLiveChallenge=" + this.isShowLiveChallenge + ", isShowUserVsUser=" + this.isShowUserVsUser + ", multiplayerEnabled=" + this.multiplayerEnabled + ", total=" + this.total + ")";
    }

    public LiveChallengeData() {
        // Mask 127 sets all seven bits, so every argument is replaced by its default and the
        // values written here are ignored.
        this(null, null, 0, false, false, false, 0, 127, null);
    }
}
