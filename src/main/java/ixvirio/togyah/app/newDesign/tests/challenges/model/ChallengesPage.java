/*
 * Gson data class for one page of a challenges listing. It holds the challenge list, attempt
 * status per key, paging numbers, game cards and game messages, bot rules and their meta, and an
 * optional live one-on-one summary. Only getters exist, so an instance is a read-only view of the
 * parsed reply. Absent keys leave objects and lists null, ints 0 and flags false.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import java.util.Map;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ixvirio.togyah.app.newDesign.tests.models.GameCard;

/** ChallengesPage as the server sends it: the fields its callers read, named as they read them. */
public class ChallengesPage {
    // Not "attempts": the same live-challenges answer gives its challenge list under that name (LiveChallengeResponseData).
    @SerializedName("challenge_attempts")
    private Map<String,ChallengeAttemptStatus> attempts;
    @SerializedName("bot_rules")
    private BotRules botRules;
    @SerializedName("bot_rules_meta")
    private BotRulesMeta botRulesMeta;
    /**
     * Gson accepts either key for this one list. If a reply carried both, the value read last
     * would be kept.
     */
    @SerializedName(value = "challenges", alternate = "open_challenges")
    private List<OpenChallenges> challenges;
    @SerializedName("game_messages")
    private GameMessagesList gameMessages;
    @SerializedName("games")
    private List<GameCard> games;
    @SerializedName("page")
    private int page;
    /**
     * Nullable even when hasSummary is true; the flag and the object are parsed independently and
     * nothing here ties them.
     */
    @SerializedName("summary")
    private OneOnOneChallengeData summary;
    @SerializedName("total")
    private int total;
    /**
     * Together with page and total it describes paging. Nothing here checks that page stays within
     * totalPages.
     */
    @SerializedName("total_pages")
    private int totalPages;
    @SerializedName("has_summary")
    private boolean hasSummary;
    @SerializedName("prev_attempt_exist")
    private boolean prevAttemptExist;
    @SerializedName("refreshing")
    private boolean refreshing;

    public Map<String,ChallengeAttemptStatus> getAttempts() {
        return attempts;
    }

    public BotRules getBotRules() {
        return botRules;
    }

    public BotRulesMeta getBotRulesMeta() {
        return botRulesMeta;
    }

    public List<OpenChallenges> getChallenges() {
        return challenges;
    }

    public GameMessagesList getGameMessages() {
        return gameMessages;
    }

    public List<GameCard> getGames() {
        return games;
    }

    public int getPage() {
        return page;
    }

    public OneOnOneChallengeData getSummary() {
        return summary;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean hasSummary() {
        return hasSummary;
    }

    public boolean isPrevAttemptExist() {
        return prevAttemptExist;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
