package ixvirio.togyah.app.challengeGame.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.RemoteGameMessageModel;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.challengeGame.games.model.reply.Distribution;
import ixvirio.togyah.app.challengeGame.games.model.reply.NoOfMsgInEachRespProb;
import ixvirio.togyah.app.challengeGame.games.model.reply.OpponentReplyContext;
import ixvirio.togyah.app.challengeGame.games.model.reply.ReplyDelay;
import ixvirio.togyah.app.challengeGame.games.model.reply.ReplyRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.ResponseCountProb;

/**
 * The game chat settings that the challenges home receives from the server (chat on or off, the
 * canned messages, and the rules by which the bot opponent chats), kept in the app's preferences
 * so that a game started later, even after a restart, can read them. Cleared at logout.
 */
public class GameChatRules {
    private static final String PREFERENCES = "game_chat_rules";
    private static final String KEY_CHAT_ENABLED = "chat_enabled";
    private static final String KEY_GAME_MESSAGES = "game_messages";
    private static final String KEY_BOT_RULES = "bot_rules";
    private static final String KEY_BOT_RULES_META = "bot_rules_meta";

    private static GameChatRules instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private GameChatRules(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized GameChatRules getInstance(Context context) {
        if (instance == null) {
            instance = new GameChatRules(context);
        }
        return instance;
    }

    public void setChatEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_CHAT_ENABLED, enabled).apply();
    }

    public boolean isChatEnabled() {
        return preferences.getBoolean(KEY_CHAT_ENABLED, false);
    }

    public void saveGameMessages(GameMessagesList messages) {
        preferences.edit().putString(KEY_GAME_MESSAGES, gson.toJson(messages)).apply();
    }

    public void saveBotRules(BotRules rules) {
        preferences.edit().putString(KEY_BOT_RULES, gson.toJson(rules)).apply();
    }

    public void saveBotRulesMeta(BotRulesMeta meta) {
        preferences.edit().putString(KEY_BOT_RULES_META, gson.toJson(meta)).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /** The messages a player can send during a game, by key. */
    public LinkedHashMap<String, RemoteGameMessageModel> getMessages() {
        GameMessagesList messages = read(KEY_GAME_MESSAGES, GameMessagesList.class);
        return messages != null ? messages.a() : null;
    }

    /** The messages a player can send on the report screen after a game, by key. */
    public LinkedHashMap<String, RemoteGameMessageModel> getReportGameMessages() {
        GameMessagesList messages = read(KEY_GAME_MESSAGES, GameMessagesList.class);
        LinkedHashMap<String, RemoteGameMessageModel> reportMessages = messages != null ? messages.b() : null;
        return reportMessages != null ? reportMessages : new LinkedHashMap<String, RemoteGameMessageModel>();
    }

    public BotRulesMeta getBotRulesMeta() {
        return read(KEY_BOT_RULES_META, BotRulesMeta.class);
    }

    /** Range of the chance that the bot replies to a message. */
    public Distribution getReplyProb() {
        BotRules rules = getBotRules();
        return rules != null ? rules.d() : null;
    }

    /** Range of the chance that the bot starts a chat by itself. */
    public Distribution getInitiateProb() {
        BotRules rules = getBotRules();
        return rules != null ? rules.g() : null;
    }

    /** When, in a game, the bot may send its first message. */
    public Distribution getInitiateDelay() {
        BotRules rules = getBotRules();
        return rules != null ? rules.e() : null;
    }

    /** When, in a challenge, the bot may send its first message. */
    public Distribution getChallengeInitiateDelay() {
        BotRules rules = getBotRules();
        return rules != null ? rules.k() : null;
    }

    public Distribution getFirstResponseDelay() {
        BotRules rules = getBotRules();
        ReplyDelay delay = rules != null ? rules.j() : null;
        return delay != null ? delay.a() : null;
    }

    public Distribution getOtherResponseDelay() {
        BotRules rules = getBotRules();
        ReplyDelay delay = rules != null ? rules.j() : null;
        return delay != null ? delay.b() : null;
    }

    /** Time between two messages of one reply. */
    public Distribution getMessageDelay() {
        BotRules rules = getBotRules();
        return rules != null ? rules.c() : null;
    }

    public ResponseCountProb getResponseCountProb() {
        BotRules rules = getBotRules();
        return rules != null ? rules.l() : null;
    }

    public NoOfMsgInEachRespProb getMessageCountProb() {
        BotRules rules = getBotRules();
        return rules != null ? rules.f() : null;
    }

    public Integer getEmoticonProb() {
        BotRules rules = getBotRules();
        return rules != null ? Integer.valueOf(rules.h()) : null;
    }

    /**
     * The reply rules of one situation. A key of user state and opponent state
     * ("userCode_opponentCode") is a chat the bot starts; one that begins with the mood of the
     * user's last message ("context_userCode_opponentCode") answers the user.
     */
    public ReplyRules getReplyRules(String key) {
        BotRules rules = getBotRules();
        OpponentReplyContext context = rules != null ? rules.a() : null;
        if (context == null) {
            return null;
        }
        HashMap<String, ReplyRules> answering = context.a();
        ReplyRules found = answering != null ? answering.get(key) : null;
        if (found == null) {
            HashMap<String, ReplyRules> starting = context.b();
            found = starting != null ? starting.get(key) : null;
        }
        return found;
    }

    private BotRules getBotRules() {
        return read(KEY_BOT_RULES, BotRules.class);
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json != null ? gson.fromJson(json, type) : null;
    }
}
