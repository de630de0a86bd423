/*
 * Holds the dashboard's live-challenge payload as parsed by Gson: challenge lists, game cards, a
 * one-on-one challenge, paging numbers, feature flags and game-message settings. Gson fills the
 * private fields by their @SerializedName keys, and callers read them only through the getters,
 * since no setters exist. Every getter, and equals, hashCode and toString, first asks
 * EvdezoCrashReporter for a patch keyed by this class and a method name; a found patch can supply
 * the result in place of the method body. Equality, hashing and the string form cover all twelve
 * fields, and the constructors either take each value as given or apply defaults chosen by a bit
 * mask.
 */
package ixvirio.togyah.app.v3.data.dashboard.live;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class LiveChallengeResponseData {

    /**
     * Gson also accepts the keys "attempts", "invited" and "challenges" for this field, so a
     * payload using any of those names fills the same list. If several of them appear in one
     * object, the last one read wins.
     */
    @SerializedName(value = "open_challenges", alternate = {"attempts", "invited", "challenges"})
    private List<? extends OpenChallenges> openChallenges;
    @SerializedName("games")
    private List<GameCard> games;
    @SerializedName("live_challenge")
    private OneOnOneChallengeData oneOnOneChallengeData;
    /**
     * page and total are plain ints, so a missing key leaves them at 0, not null.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("show_live_challenge")
    private boolean showLiveChallenge;
    @SerializedName("show_user_vs_user")
    private boolean showUserVsUser;
    @SerializedName("game_message_enabled")
    private boolean gameMessageEnabled;
    /**
     * Only this field and gameMessageConfig are final; the getters return them as stored, like the
     * rest.
     */
    @SerializedName("multiplayer_game_enabled")
    private final boolean multiplayerGameEnabled;
    @SerializedName("total")
    private int total;
    @SerializedName("game_message_template")
    private GameMessagesList gameMessageTemplate;
    @SerializedName("game_message_config")
    private final BotRules gameMessageConfig;
    @SerializedName("game_message_config_meta_data")
    private BotRulesMeta gameMessageConfigMetaData;

    public final List<OpenChallenges> getOpenChallenges() {
        // Like every getter below, this looks up a patch by a one-letter key, "a" here and "b"
        // through "l" for the later getters in declaration order. A found patch whose callSuper()
        // is false answers with its apply result for a join point holding this object and no
        // arguments; otherwise the stored field is returned.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The unchecked cast hands back the same list object that Gson or the constructor stored,
        // not a copy, and it may be null.
        return (List<OpenChallenges>) openChallenges;
    }

    public final List<GameCard> getGames() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return games;
    }

    public final OneOnOneChallengeData getOneOnOneChallengeData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (OneOnOneChallengeData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This is null when the key is absent or the no-argument constructor built the object with
        // no value set.
        return oneOnOneChallengeData;
    }

    public final int getPage() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int return type; the
            // boolean getters use Conversions.booleanValue the same way.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return page;
    }

    public final boolean isShowLiveChallenge() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return showLiveChallenge;
    }

    public final boolean isShowUserVsUser() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return showUserVsUser;
    }

    public final boolean isGameMessageEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return gameMessageEnabled;
    }

    public final boolean isMultiplayerGameEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return multiplayerGameEnabled;
    }

    public final int getTotal() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return total;
    }

    public final GameMessagesList getGameMessageTemplate() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (GameMessagesList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameMessageTemplate;
    }

    public final BotRules getGameMessageConfig() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (BotRules) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameMessageConfig;
    }

    public final BotRulesMeta getGameMessageConfigMetaData() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (BotRulesMeta) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return gameMessageConfigMetaData;
    }

    /**
     * Stores every argument as given, with no null checks, so null lists and objects go straight
     * into the fields; multiplayerGenabled lands in multiplayerGameEnabled.
     */
    public LiveChallengeResponseData(List<? extends OpenChallenges> openChallenges, List<GameCard> games, OneOnOneChallengeData oneOnOneChallengeData,
                                     int page, boolean showLiveChallenge, boolean showUserVsUser,
                                     boolean gameMessageEnabled, boolean multiplayerGenabled,
                                     int total,
                                     GameMessagesList gameMessageTemplate, BotRules gameMessageConfig,
                                     BotRulesMeta gameMessageConfigMetaData) {
        this.openChallenges = openChallenges;
        this.games = games;
        this.oneOnOneChallengeData = oneOnOneChallengeData;
        this.page = page;
        this.showLiveChallenge = showLiveChallenge;
        this.showUserVsUser = showUserVsUser;
        this.gameMessageEnabled = gameMessageEnabled;
        this.multiplayerGameEnabled = multiplayerGenabled;
        this.total = total;
        this.gameMessageTemplate = gameMessageTemplate;
        this.gameMessageConfig = gameMessageConfig;
        this.gameMessageConfigMetaData = gameMessageConfigMetaData;
    }

    // Default-arguments constructor: each set bit of defaultsMask replaces the matching argument with its default.
    public LiveChallengeResponseData(List openChallenges, List games, OneOnOneChallengeData oneOnOneChallengeData,
                                     int page, boolean showLiveChallenge, boolean showUserVsUser,
                                     boolean gameMessageEnabled, boolean multiplayerGameEnabled,
                                     int total,
                                     GameMessagesList gameMessageTemplate, BotRules gameMessageConfig,
                                     BotRulesMeta gameMessageConfigMetaData, int defaultsMask,
                                     DefaultConstructorMarker marker) {
        // Bit n of the mask (1 << n) stands for the n-th parameter in order. For example, mask
        // 0x108 sets bits 3 and 8, so page and total become 0 and every other argument is kept.
        // The total test is written with == 0 and swapped branches, which gives the same result as
        // the other tests.
        this((defaultsMask & 1) != 0 ? (List) null : openChallenges,
                (defaultsMask & 2) != 0 ? (List) null : games,
                (defaultsMask & 4) != 0 ? (OneOnOneChallengeData) null : oneOnOneChallengeData,
                (defaultsMask & 8) != 0 ? 0 : page,
                (defaultsMask & 0x10) != 0 ? false : showLiveChallenge,
                (defaultsMask & 0x20) != 0 ? false : showUserVsUser,
                (defaultsMask & 0x40) != 0 ? false : gameMessageEnabled,
                (defaultsMask & 0x80) != 0 ? false : multiplayerGameEnabled,
                (defaultsMask & 0x100) == 0 ? total : 0,
                (defaultsMask & 0x200) != 0 ? (GameMessagesList) null : gameMessageTemplate,
                (defaultsMask & 0x400) != 0 ? (BotRules) null : gameMessageConfig,
                (defaultsMask & 0x800) != 0 ? (BotRulesMeta) null : gameMessageConfigMetaData);
    }

    /**
     * Mask 4095 is 0xFFF with all twelve bits set, so every field takes its default: null for
     * objects and lists, 0 for page and total, false for the flags. Gson can build instances
     * through this constructor, so keys absent from the JSON keep these defaults.
     */
    public LiveChallengeResponseData() {
        this((List)null, (List)null, (OneOnOneChallengeData)null, 0, false, false, false, false, 0,
                (GameMessagesList)null, (BotRules)null, (BotRulesMeta)null, 4095, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        // With a patch present, callSuper() chooses between the patch's answer and Object.equals,
        // which compares identity. The field-by-field comparison below runs only when no patch is
        // found.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is equal at once. Otherwise the other object must be a
        // LiveChallengeResponseData with every field matching: objects through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, and
        // primitives through ==. A null other fails the instanceof test and gives false.
        if (this != other) {
            if (other instanceof LiveChallengeResponseData) {
                LiveChallengeResponseData liveChallengeResponseData = (LiveChallengeResponseData) other;
                if (Intrinsics.areEqual(openChallenges, liveChallengeResponseData.openChallenges) &&
                        Intrinsics.areEqual(games, liveChallengeResponseData.games) &&
                        Intrinsics.areEqual(oneOnOneChallengeData, liveChallengeResponseData.oneOnOneChallengeData) &&
                        page == liveChallengeResponseData.page &&
                        showLiveChallenge == liveChallengeResponseData.showLiveChallenge &&
                        showUserVsUser == liveChallengeResponseData.showUserVsUser &&
                        gameMessageEnabled == liveChallengeResponseData.gameMessageEnabled &&
                        multiplayerGameEnabled == liveChallengeResponseData.multiplayerGameEnabled &&
                        total == liveChallengeResponseData.total &&
                        Intrinsics.areEqual(gameMessageTemplate, liveChallengeResponseData.gameMessageTemplate) &&
                        Intrinsics.areEqual(gameMessageConfig, liveChallengeResponseData.gameMessageConfig) &&
                        Intrinsics.areEqual(gameMessageConfigMetaData, liveChallengeResponseData.gameMessageConfigMetaData))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // As in equals, a patch with callSuper() true falls back to Object.hashCode, which stays
        // consistent with the identity equality of that branch.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the same twelve fields that equals compares, in declaration order, with multiplier
        // 31, so equal objects hash alike; nulls add 0 and each flag adds 1 or 0. A default
        // instance gives 0 at every step. One with only page set to 2 holds 2 after the page step,
        // then is multiplied by 31 eight more times, wrapping on int overflow.
        int result = 0;
        result = result * 31 + ((openChallenges != null) ? openChallenges.hashCode() : 0);
        result = 31 * result + ((games != null) ? games.hashCode() : 0);
        result = 31 * result + ((oneOnOneChallengeData != null) ? oneOnOneChallengeData.hashCode() : 0);
        result = 31 * result + page;
        result = 31 * result + (showLiveChallenge ? 1 : 0);
        result = 31 * result + (showUserVsUser ? 1 : 0);
        result = 31 * result + (gameMessageEnabled ? 1 : 0);
        result = 31 * result + ((multiplayerGameEnabled ? 1 : 0));
        result = 31 * result + total;
        result = 31 * result + ((gameMessageTemplate != null) ? gameMessageTemplate.hashCode() : 0);
        result = 31 * result + ((gameMessageConfig != null) ? gameMessageConfig.hashCode() : 0);
        result = 31 * result + ((gameMessageConfigMetaData != null) ? gameMessageConfigMetaData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengeResponseData.class, "toString", null);
        // A patch that asks for the normal behavior gets Object's class-name-and-hash string, not
        // the field listing below.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Several labels here differ from the field names; for example gameMessageEnabled prints
        // as isEnableGameMessaging and gameMessageConfig as botRules. Log output must therefore be
        // matched by these labels, not by field or JSON names.
        return "LiveChallengeResponseData(openChallenges=" + openChallenges +
                ", games=" + games +
                ", oneOnOneChallengeData=" + oneOnOneChallengeData +
                ", page=" + page +
                ", isShowLiveChallenge=" + showLiveChallenge +
                ", isShowUserVsUser=" + showUserVsUser +
                ", isEnableGameMessaging=" + gameMessageEnabled +
                ", multiplayerEnabled=" + multiplayerGameEnabled +
                ", total=" + total +
                ", gameMessages=" + gameMessageTemplate +
                ", botRules=" + gameMessageConfig +
                ", botRulesMeta=" + gameMessageConfigMetaData +
                ")";
    }

}
