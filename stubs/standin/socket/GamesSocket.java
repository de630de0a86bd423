/*
 * Keeps games, pending searches and live rooms in in-memory maps keyed by game id, search request
 * id and room id, and drives each round with timers scheduled through server.later: a question
 * moves on after the reveal delay once no player is still answering, or when its own timeout
 * fires, and every timer first checks that the game's sequence and status are unchanged, so a late
 * timer from an earlier round does nothing.
 */
package standin.socket;

import static standin.server.Reply.list;
import static standin.server.Reply.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.Json;
import standin.server.User;

/**
 * The games' events on the stand-in socket.io server (a plain game server, not the real one), over the content
 * store's questions (three a game, of the game's subject), each scored 10 for a right answer and one more for each
 * second left, the next question following when every player has answered or timed out:
 * - the 1-on-1 game (GameApi, games:): pairs players who look for an opponent in the same game and subject, or a
 *   friend who accepts an invite (told by games:invite), or, after {@link #BOT_WAIT_MS} alone, a bot playing as one
 *   of the seeded students (right two questions in three); it ends with the higher score's winner;
 * - the live challenge (RxSocket, lc:): the search gets a bot at once, an invited friend joins by lc:accept (told
 *   by lc:invite); rooms are the challenge screens' room ids;
 * - the arena (GameService): a few players (bots make up three), who answers wrong is out, the last one wins; an
 *   answer is told to the others by games:opponent-answered, to its player by games:state-update, as is the state
 *   at each question and at the end (its screen marks the user in the players of an update unlike the last);
 * Online friends (FriendsApi) are the users connected. A user's games stay in {@link Played}, for the REST reports.
 */
public final class GamesSocket {
    static final long BOT_WAIT_MS = 2000;
    static final int QUESTIONS = 3;
    static final int READ_MS = 1000;
    static final int ANSWER_MS = 15000;
    static final int REVEAL_MS = 1000;
    static final long ARENA_WAIT_MS = 1000;
    static final int ARENA_COUNTDOWN_S = 3;
    static final int ARENA_PLAYERS = 4;

    /** A player of a game: a user, or a bot playing as one. */
    static final class Player {
        final User user;
        final boolean bot;
        String state = "opponent_matched";
        /** In the arena: "undefined" while playing, then "lost" (out), "quit" or "won". */
        String result = "undefined";
        int score;
        Map<String, Object> recorded;

        Player(User user, boolean bot) {
            this.user = user;
            this.bot = bot;
        }
    }

    /** A game between players, with its questions; sequence counts from 1. */
    public static final class Game {
        public final int id;
        /** A live challenge (RxSocket's lc: events) rather than a 1-on-1 game (GameApi's games: events). */
        public final boolean live;
        /** A live challenge's room and challenge id, as its first player's screen made them. */
        public String room;
        public int challengeId;
        /** An arena's id (GameService's multiplayer game of a few players, last one standing), else null. */
        public String arena;
        public final String type;
        public final JsonObject subject;
        public final List<JsonObject> questions;
        final List<Player> players = new ArrayList<>();
        /** Per question id, each user's answer as recorded ({action, is_correctly_answer, id, selected_choice, ...}). */
        public final Map<Long, Map<String, Map<String, Object>>> answers = new LinkedHashMap<>();
        String status = "game_created";
        int sequence;
        long questionSentAt;
        final String createdOn = String.valueOf(System.currentTimeMillis() / 1000);

        Game(int id, boolean live, String type, JsonObject subject, List<JsonObject> questions) {
            this.id = id;
            this.live = live;
            this.type = type;
            this.subject = subject;
            this.questions = questions;
        }
    }

    /** The games a user played, the last one last. */
    public static final class Played {
        public final List<Game> games = new ArrayList<>();
        public final List<Map<String, Object>> states = new ArrayList<>();
    }

    /** A user looking for an opponent. */
    private static final class Search {
        final User user;
        final String type;
        final String subjectId;
        final String requestId;

        Search(User user, String type, String subjectId, String requestId) {
            this.user = user;
            this.type = type;
            this.subjectId = subjectId;
            this.requestId = requestId;
        }
    }

    private final SocketServer server;
    private final List<Search> searches = new ArrayList<>();
    private final Map<String, Game> gamesByRequest = new LinkedHashMap<>();
    private final Map<Integer, Game> games = new LinkedHashMap<>();
    private final Map<String, Game> gamesByRoom = new LinkedHashMap<>();
    private int nextGameId = 1;
    private int nextRequestId = 1;

    GamesSocket(SocketServer server) {
        this.server = server;
        server.on("games:find-opponent-v2", this::findOpponent);
        server.on("games:initiate", this::invite);
        server.on("games:accept", (user, data) -> {
            Game game = open(game(user, data));
            player(game, user).state = "opponent_matched";
            announce(game, null, "matched");
            return state(game);
        });
        server.on("games:state-info", (user, data) -> {
            String request = SocketServer.text(data, "request_id");
            if (SocketServer.number(data, "game_id", 0) == 0 && request != null && !request.isEmpty()) {
                if (!gamesByRequest.containsKey(request)) {
                    throw new SocketServer.Refusal("SEARCHING_OPPONENT", "Still looking for an opponent");
                }
                return state(gamesByRequest.get(request));
            }
            Game game = game(user, data);
            return game.arena != null ? update(game) : state(game);
        });
        server.on("games:start-game", (user, data) -> {
            Game game = game(user, data);
            if ("game_created".equals(game.status) && allMatched(game)) {
                nextQuestion(game);
            }
            return state(game);
        });
        server.on("games:record-answer", (user, data) -> {
            Game game = game(user, data);
            Object recorded = answer(game, player(game, user), data);
            return game.arena != null ? map("info_code", "ANSWER_RECORDED", "info_message", "Answer recorded") : recorded;
        });
        server.on("games:question-timeout", (user, data) -> {
            Game game = game(user, data);
            Player player = player(game, user);
            if ("answering_question".equals(player.state)) {
                player.state = "timeout";
                announce(game, player, "timeout");
                roundDone(game);
            }
            return state(game);
        });
        server.on("games:quit-game", (user, data) -> {
            Game game = game(user, data);
            Player quitter = player(game, user);
            quitter.state = "quit_game";
            quitter.result = "quit";
            if (game.arena == null || game.players.stream().filter(GamesSocket::playing).count() <= 1) {
                end(game);
            } else {
                announce(game, quitter, "timeout");
                roundDone(game);
            }
            return game.arena != null ? update(game) : state(game);
        });
        server.on("games:game-message", (user, data) -> {
            Game game = game(user, data);
            List<Object> ids = new ArrayList<>();
            for (Player player : game.players) {
                ids.add(Long.parseLong(player.user.id));
            }
            Map<String, Object> message = map("game_users", ids, "message", SocketServer.text(data, "message"),
                    "message_key", SocketServer.text(data, "message"));
            for (Player player : game.players) {
                if (player.user != user && !player.bot) {
                    server.push(player.user, "games:opponent-sent-message", message);
                }
            }
            return message;
        });
        server.on("games:find-arena", this::findArena);
        server.on("lc:find-opponent", (user, data) -> {
            User bot = botFor(user);
            return found(liveGame(data, user, bot, true), bot);
        });
        server.on("lc:initiate", (user, data) -> {
            User friend = server.store().user(SocketServer.text(data, "opponent_profile_id"));
            if (friend == null || !server.online(friend)) {
                throw new SocketServer.Refusal("OPPONENT_OFFLINE", "Your friend is not online");
            }
            Game game = liveGame(data, user, friend, false);
            player(game, friend).state = "invited";
            server.push(friend, "lc:invite", map("live_challenge", challenge(game), "users", liveUsers(game)));
            return map("info_code", "INVITATION_SENT", "info_message", "Invitation sent", "users", liveUsers(game),
                    "live_challenge", challenge(game));
        });
        server.on("lc:accept", (user, data) -> {
            Game game = open(room(user, data));
            player(game, user).state = "opponent_matched";
            for (Player player : game.players) {
                if (player.user != user) {
                    server.push(player.user, "lc:player-joined", map("users", liveUsers(game), "live_challenge", challenge(game)));
                }
            }
            return map("info_code", "JOINED", "info_message", "Joined the challenge");
        });
        server.on("lc:start-challenge", (user, data) -> {
            Game game = room(user, data);
            if ("game_created".equals(game.status) && allMatched(game)) {
                nextQuestion(game);
            }
            return map("info_code", "CHALLENGE_STARTED", "info_message", "The challenge has started");
        });
        server.on("lc:question-answered-v2", (user, data) -> {
            Game game = room(user, data);
            Player player = player(game, user);
            if ("timeup".equals(SocketServer.text(data, "action"))) {
                if ("answering_question".equals(player.state)) {
                    player.state = "timeout";
                    roundDone(game);
                }
                return map("info_code", "TIME_UP_RECORDED", "info_message", "Time up", "data", answered(game, player));
            }
            answer(game, player, data);
            return map("info_code", "ANSWER_RECORDED", "info_message", "Answer recorded", "data", answered(game, player));
        });
        server.on("lc:get-next-question", (user, data) -> {
            Game game = room(user, data);
            if (SocketServer.number(data, "sequence_no", game.sequence) == game.sequence && roundOver(game)) {
                nextQuestion(game);
            }
            return map("info_code", "NEXT_QUESTION", "info_message", "Next question");
        });
        server.on("lc:get-end-challenge", (user, data) -> {
            Game game = room(user, data);
            if (game.sequence == game.questions.size() && roundOver(game)) {
                end(game);
            }
            return map("info_code", "CHALLENGE_ENDED", "info_message", "The challenge has ended");
        });
        server.on("lc:player-surrendered", (user, data) -> {
            Game game = room(user, data);
            player(game, user).state = "quit_game";
            end(game);
            return map("info_code", "SURRENDERED", "info_message", "You left the challenge", "data", liveState(game));
        });
        server.on("lc:rejoin", (user, data) -> {
            Game game = room(user, data);
            List<Object> responses = new ArrayList<>();
            for (Map<String, Map<String, Object>> byUser : game.answers.values()) {
                for (Map.Entry<String, Map<String, Object>> answer : byUser.entrySet()) {
                    Map<String, Object> recorded = answer.getValue();
                    responses.add(map("challenge_id", game.challengeId, "profile_id", Long.parseLong(answer.getKey()),
                            "question_id", recorded.get("id"), "choices", recorded.get("selected_choice"),
                            "is_correct", recorded.get("is_correctly_answer"), "action", recorded.get("action"),
                            "time_taken", recorded.get("time_taken")));
                }
            }
            Map<String, Object> rejoin = liveState(game);
            rejoin.put("last_question_response", responses);
            return map("info_code", "REJOINED", "info_message", "Rejoined", "data", rejoin);
        });
        server.on("users:get-online-friends", (user, data) -> onlineUsers(user));
        server.on("users:get-online-suggested-friends", (user, data) -> onlineUsers(user));
        server.onConnect(user -> tellOthers(user, "user:joined"));
        server.onDisconnect(user -> {
            if (!server.online(user)) {
                searches.removeIf(search -> search.user == user);
                tellOthers(user, "user:left");
            }
        });
    }

    /** The games a user played. */
    public static Played played(User user) {
        return user.state(Played.class, Played::new);
    }

    /**
     * An invite is called off (its sender cancels, or the friend declines it): the game closes and can't be accepted.
     * The game is a 1-on-1 game's id, or (live) a live challenge's id; false when the user has no such open game.
     */
    public boolean decline(User user, long id, boolean live) {
        synchronized (server) {
            for (Game game : played(user).games) {
                if (game.live == live && (live ? game.challengeId : game.id) == id && "game_created".equals(game.status)) {
                    game.status = "game_declined";
                    for (Player player : game.players) {
                        if (player.user != user && !player.bot) {
                            server.store().sendPush(player.user, push(game, live ? "decline_live_challenge" : "decline_game"));
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The report of a finished game of the user (GameData, or ChallengeData for a live challenge, by its challenge
     * id): the game as it ended, with its winner, and the user's stats from the answers recorded; null if none.
     */
    public Map<String, Object> report(User user, long id, boolean live) {
        synchronized (server) {
            for (Game game : played(user).games) {
                if (game.live == live && (live ? game.challengeId : game.id) == id && "game_ended".equals(game.status)) {
                    Map<String, Object> stats = stats(game, player(game, user));
                    return live ? map("challenge", challenge(game), "stats", stats, "users", liveUsers(game))
                            : map("game", game(game), "stats", stats);
                }
            }
            return null;
        }
    }

    /**
     * The user's finished games, the latest first, as the attempted live challenges list them (LiveChallengeAttempt):
     * a live challenge (by its challenge id) or a game (by its id and its card's title; a game of no card, such as the
     * live challenge of a subject that Select Subject starts, by its subject's name, as the app titles its card), her score out of the most,
     * whether she won (null for a tie) and against whom.
     */
    public List<Map<String, Object>> attempts(User user) {
        synchronized (server) {
            List<Map<String, Object>> attempts = new ArrayList<>();
            for (Game game : played(user).games) {
                if (!"game_ended".equals(game.status)) {
                    continue;
                }
                Player me = player(game, user);
                Player winner = winner(game);
                Player opponent = game.players.stream().filter(other -> other != me).findFirst().orElse(null);
                List<JsonObject> cards = server.store().where("game_cards", "type", game.type);
                attempts.add(0, map("type", game.live ? "live_challenge" : "game", "id", game.live ? game.challengeId : game.id,
                        "name", !cards.isEmpty() ? Json.text(cards.get(0), "title") : game.subject != null ? Json.text(game.subject, "name") : game.type, "score", me.score,
                        "max_score", game.questions.size() * (10 + ANSWER_MS / 1000), "is_won", winner == null ? null : winner == me,
                        "self_created", me == game.players.get(0), "creator", map("name", game.players.get(0).user.name()),
                        "opponent", opponent == null ? null : map("name", opponent.user.name()), "photo_url_sizes", map(),
                        "subject", game.subject == null ? null : map("id", Json.number(game.subject, "id", 0),
                                "name", Json.text(game.subject, "name"), "icon_identifier", Json.text(game.subject, "slug")),
                        "created_on", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(Long.parseLong(game.createdOn) * 1000))));
            }
            return attempts;
        }
    }

    /** A player's stats in a game (Stats2): answers right and wrong, times (seconds), accuracy and score. */
    private static Map<String, Object> stats(Game game, Player player) {
        int right = 0;
        int attempted = 0;
        long rightTime = 0;
        long wrongTime = 0;
        for (Map<String, Map<String, Object>> byUser : game.answers.values()) {
            Map<String, Object> answer = byUser.get(player.user.id);
            if (answer == null || ((List<?>) answer.get("selected_choice")).isEmpty()) {
                continue;
            }
            attempted++;
            long seconds = ((Number) answer.get("time_taken")).longValue() / 1000;
            if (Boolean.TRUE.equals(answer.get("is_correctly_answer"))) {
                right++;
                rightTime += seconds;
            } else {
                wrongTime += seconds;
            }
        }
        long total = rightTime + wrongTime;
        return map("n_correct_questions", right, "n_wrong_questions", attempted - right, "n_attempted_questions", attempted,
                "total_question", game.questions.size(), "total_time", total, "time_for_correct", rightTime,
                "time_for_wrong", wrongTime, "avg_time", attempted == 0 ? 0 : total / attempted,
                "qs_per_hr", String.valueOf(total == 0 ? 0 : attempted * 3600 / total),
                "accuracy", attempted == 0 ? 0 : right * 100 / attempted, "score", player.score,
                "total_score", game.questions.size() * (10 + ANSWER_MS / 1000));
    }

    /** The game, if it still waits for its players (an invite that was called off can't be accepted). */
    private static Game open(Game game) {
        if (!"game_created".equals(game.status)) {
            throw new SocketServer.Refusal("GAME_ALREADY_CLOSED", "This game is no longer open");
        }
        return game;
    }

    private Object findOpponent(User user, Map<String, Object> data) {
        String type = SocketServer.text(data, "game_type");
        String subjectId = SocketServer.text(data, "subject_id");
        searches.removeIf(search -> search.user == user);
        Search mine = new Search(user, type, subjectId, "request-" + nextRequestId++);
        for (Search other : new ArrayList<>(searches)) {
            if (String.valueOf(other.type).equals(String.valueOf(type))
                    && String.valueOf(other.subjectId).equals(String.valueOf(subjectId))) {
                searches.remove(other);
                Game game = newGame(false, type, subjectId, other.user, user, false);
                gamesByRequest.put(other.requestId, game);
                gamesByRequest.put(mine.requestId, game);
                server.later(200, () -> announce(game, null, "matched"));
                return searching(mine, "OPPONENT_FOUND");
            }
        }
        searches.add(mine);
        server.later(BOT_WAIT_MS, () -> {
            if (searches.remove(mine)) {
                Game game = newGame(false, type, subjectId, user, botFor(user), true);
                gamesByRequest.put(mine.requestId, game);
                announce(game, null, "matched");
            }
        });
        return searching(mine, "SEARCHING_OPPONENT");
    }

    private static Map<String, Object> searching(Search search, String code) {
        return map("info_code", code, "info_message", "OPPONENT_FOUND".equals(code) ? "Opponent found"
                : "Looking for an opponent", "request_id", search.requestId);
    }

    /** Invites a friend: the game waits for the friend's games:accept; the friend is told by games:invite. */
    private Object invite(User user, Map<String, Object> data) {
        User friend = server.store().user(SocketServer.text(data, "opponent_profile_id"));
        if (friend == null || !server.online(friend)) {
            throw new SocketServer.Refusal("OPPONENT_OFFLINE", "Your friend is not online");
        }
        Game game = newGame(false, SocketServer.text(data, "game_type"), SocketServer.text(data, "subject_id"), user, friend, false);
        player(game, friend).state = "invited";
        server.push(friend, "games:invite", map("game_id", game.id, "opponent_profile_id", Long.parseLong(user.id),
                "name", user.name(), "game_type", game.type, "subject_id", Json.number(game.subject, "id", 0)));
        List<JsonObject> cards = server.store().where("game_cards", "type", game.type);
        Map<String, String> push = push(game, "initiate_game");
        push.put("acceptor_text", user.name() + " challenged you to a " + (cards.isEmpty() ? game.type : Json.text(cards.get(0), "title")));
        server.store().sendPush(friend, push);
        return state(game);
    }

    /** A push's data about the game (FCM's data are texts): its action, the game's ids, subject and players. */
    private Map<String, String> push(Game game, String action) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("action", action);
        data.put(game.live ? "challenge_id" : "game_id", String.valueOf(game.live ? game.challengeId : game.id));
        data.put("game_type", game.type);
        data.put("subject_id", game.subject == null ? "" : Json.text(game.subject, "id"));
        data.put("subject_name", game.subject == null ? "" : Json.text(game.subject, "name"));
        data.put("users", new com.google.gson.Gson().toJson(game.live ? liveUsers(game) : game(game).get("users")));
        return data;
    }

    private Game newGame(boolean live, String type, String subjectId, User first, User second, boolean secondIsBot) {
        JsonObject subject = server.store().find("subjects", subjectId);
        List<JsonObject> pool = subject == null ? server.store().list("questions")
                : server.store().where("questions", "subject_id", Json.number(subject, "id", 0));
        List<JsonObject> questions = new ArrayList<>();
        for (int i = 0; i < QUESTIONS && i < pool.size(); i++) {
            questions.add(pool.get((nextGameId + i) % pool.size()));
        }
        Game game = new Game(nextGameId++, live, type, subject, questions);
        game.players.add(new Player(first, false));
        if (second != null) {
            game.players.add(new Player(second, secondIsBot));
        }
        games.put(game.id, game);
        for (Player player : game.players) {
            if (!player.bot) {
                played(player.user).games.add(game);
            }
        }
        return game;
    }

    /** A seeded student who is not online, to play as the bot. */
    private User botFor(User user) {
        for (User candidate : server.store().users()) {
            if (candidate != user && !server.online(candidate) && !"tutor".equals(candidate.profile.get("type"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("no student can play as the bot");
    }

    private static boolean allMatched(Game game) {
        return game.players.stream().allMatch(player -> "opponent_matched".equals(player.state));
    }

    private void nextQuestion(Game game) {
        if (game.sequence >= game.questions.size()) {
            end(game);
            return;
        }
        game.status = "game_in_progress";
        game.sequence++;
        game.questionSentAt = System.currentTimeMillis();
        for (Player player : game.players) {
            if (!playing(player)) {
                continue;
            }
            player.state = "answering_question";
            player.recorded = null;
            if (player.bot) {
                int sequence = game.sequence;
                server.later(READ_MS + 500 + (game.id + sequence) % 3 * 250L, () -> botAnswers(game, player, sequence));
            }
        }
        int sequence = game.sequence;
        server.later(READ_MS + ANSWER_MS + 3000, () -> {
            if (game.sequence == sequence && "game_in_progress".equals(game.status)) {
                for (Player player : game.players) {
                    if ("answering_question".equals(player.state)) {
                        player.state = "timeout";
                    }
                }
                roundDone(game);
            }
        });
        announce(game, null, "question");
    }

    /** The bot answers right two questions in three. */
    private void botAnswers(Game game, Player bot, int sequence) {
        if (game.sequence != sequence || !"answering_question".equals(bot.state)) {
            return;
        }
        JsonObject question = game.questions.get(sequence - 1);
        List<Long> choices = new ArrayList<>();
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            long id = choice.getAsJsonObject().get("id").getAsLong();
            if (rightAnswers(question).contains(id) == ((game.id + sequence + game.players.indexOf(bot)) % 3 != 0)) {
                choices.add(id);
                break;
            }
        }
        answer(game, bot, map("question_id", Json.number(question, "id", 0), "action", "answer",
                "time_taken", System.currentTimeMillis() - game.questionSentAt - READ_MS, "choices", choices));
    }

    private Object answer(Game game, Player player, Map<String, Object> data) {
        JsonObject question = game.sequence == 0 ? null : game.questions.get(game.sequence - 1);
        if (question == null || !"game_in_progress".equals(game.status)) {
            throw new SocketServer.Refusal("GAME_NOT_IN_PROGRESS", "The game is not in progress");
        }
        if (!"answering_question".equals(player.state)) {
            throw new SocketServer.Refusal("ALREADY_ANSWERED", "This question is already answered");
        }
        Set<Long> chosen = new HashSet<>();
        if (data.get("choices") instanceof List) {
            for (Object choice : (List<?>) data.get("choices")) {
                chosen.add(choice instanceof Number ? ((Number) choice).longValue() : Long.parseLong(String.valueOf(choice)));
            }
        }
        boolean right = !chosen.isEmpty() && chosen.equals(new HashSet<>(rightAnswers(question)));
        long taken = SocketServer.number(data, "time_taken", ANSWER_MS);
        if (right) {
            player.score += 10 + (int) Math.max(0, (ANSWER_MS - taken) / 1000);
        }
        player.state = "answered_question";
        player.recorded = map("action", SocketServer.text(data, "action"), "is_correctly_answer", right,
                "id", Json.number(question, "id", 0), "selected_choice", new ArrayList<>(chosen),
                "right_answers", rightAnswers(question), "choices", choices(question), "time_taken", taken);
        game.answers.computeIfAbsent(Json.number(question, "id", 0), id -> new LinkedHashMap<>())
                .put(player.user.id, player.recorded);
        announce(game, player, "answered");
        boolean both = roundDone(game);
        List<Object> users = new ArrayList<>();
        for (Player each : game.players) {
            users.add(user(game, each));
        }
        return map("recorded_question", player.recorded, "is_both_answered", both, "game", game(game),
                "was_last_question", game.sequence == game.questions.size(), "gameUsers", users);
    }

    /** When every player has answered or timed out, the next question (or the end) follows the reveal. */
    private boolean roundDone(Game game) {
        if (!roundOver(game)) {
            return false;
        }
        if (game.arena != null) {
            eliminate(game);
        }
        int sequence = game.sequence;
        server.later(REVEAL_MS, () -> {
            if (game.sequence == sequence && "game_in_progress".equals(game.status)) {
                nextQuestion(game);
            }
        });
        return true;
    }

    private static boolean roundOver(Game game) {
        return game.players.stream().noneMatch(player -> "answering_question".equals(player.state));
    }

    /** Still in the game: not out of the arena, not quit. */
    private static boolean playing(Player player) {
        return "undefined".equals(player.result);
    }

    /** In the arena, who answered wrong or not at all is out, unless nobody answered right; one left wins. */
    private void eliminate(Game game) {
        List<Player> wrong = new ArrayList<>();
        for (Player player : game.players) {
            if (playing(player) && (player.recorded == null || !Boolean.TRUE.equals(player.recorded.get("is_correctly_answer")))) {
                wrong.add(player);
            }
        }
        if (wrong.size() < game.players.stream().filter(GamesSocket::playing).count()) {
            for (Player player : wrong) {
                player.result = "lost";
            }
        }
        if (game.players.stream().filter(GamesSocket::playing).count() <= 1) {
            game.sequence = game.questions.size();
        }
    }

    /** Ends the game: the highest score wins, unless tied; a player who quit loses. */
    private void end(Game game) {
        if ("game_ended".equals(game.status)) {
            return;
        }
        game.status = "game_ended";
        if (game.arena != null) {
            Player winner = winner(game);
            for (Player player : game.players) {
                player.result = player == winner ? "won" : "quit".equals(player.result) ? "quit" : "lost";
            }
        }
        announce(game, null, "ended");
        for (Player player : game.players) {
            if (!player.bot) {
                played(player.user).states.add(state(game));
            }
        }
    }

    private static Player winner(Game game) {
        List<Player> best = new ArrayList<>();
        for (Player player : game.players) {
            if (game.arena != null && ("lost".equals(player.result) || "quit".equals(player.result))) {
                continue;
            }
            int score = "quit_game".equals(player.state) ? -1 : player.score;
            int bestScore = best.isEmpty() ? Integer.MIN_VALUE : "quit_game".equals(best.get(0).state) ? -1 : best.get(0).score;
            if (score > bestScore) {
                best.clear();
            }
            if (score >= bestScore) {
                best.add(player);
            }
        }
        return best.size() == 1 ? best.get(0) : null;
    }

    /**
     * Tells the human players what happened ("matched", "question", "answered" or "timeout" by about, "ended"):
     * a 1-on-1 game's players get the game's state (and the answer), a live challenge's the lc: events.
     */
    private void announce(Game game, Player about, String what) {
        for (Player player : game.players) {
            boolean other = player != about;
            if (player.bot) {
                continue;
            }
            if (game.arena != null) {
                if (other && "answered".equals(what)) {
                    server.push(player.user, "games:opponent-answered", map("user_profile_id", Long.parseLong(about.user.id),
                            "action", about.recorded.get("action"), "id", about.recorded.get("id"),
                            "is_correctly_answer", about.recorded.get("is_correctly_answer"),
                            "right_answers", about.recorded.get("right_answers"),
                            "selected_choice", about.recorded.get("selected_choice")));
                }
                if (!other || !"answered".equals(what) && !"timeout".equals(what)) {
                    server.push(player.user, "games:state-update", update(game));
                }
            } else if (!game.live) {
                if (other && "answered".equals(what)) {
                    server.push(player.user, "games:opponent-answered", about.recorded);
                }
                if (other || !"answered".equals(what) && !"timeout".equals(what)) {
                    server.push(player.user, "games:state-update", state(game));
                }
            } else if ("question".equals(what)) {
                server.push(player.user, "lc:question-broadcast", liveState(game));
            } else if ("answered".equals(what) && other) {
                server.push(player.user, "lc:opponent-answered", answered(game, about));
            } else if ("ended".equals(what)) {
                boolean surrendered = game.players.stream().anyMatch(p -> p != player && "quit_game".equals(p.state));
                server.push(player.user, surrendered ? "lc:opponent-surrendered" : "lc:end-challenge", liveState(game));
            }
        }
    }

    private Map<String, Object> state(Game game) {
        return map("game", game(game), "question", game.sequence == 0 ? null : question(game),
                "was_last_question", game.sequence == game.questions.size());
    }

    private Map<String, Object> game(Game game) {
        List<Object> users = new ArrayList<>();
        for (Player player : game.players) {
            users.add(user(game, player));
        }
        boolean ended = "game_ended".equals(game.status);
        Player winner = ended ? winner(game) : null;
        return map("id", game.id, "state", game.status, "status", game.status, "game_type", game.type,
                "subject", game.subject == null ? null : map("id", Json.number(game.subject, "id", 0),
                        "name", Json.text(game.subject, "name"), "slug", Json.text(game.subject, "slug")),
                "users", users, "winner", winner == null ? null : user(game, winner), "is_tied", ended && winner == null,
                "n_total_questions", game.questions.size(), "created_on", game.createdOn, "started_on", game.createdOn);
    }

    private static Map<String, Object> user(Game game, Player player) {
        return map("id", Long.parseLong(player.user.id), "name", player.user.name(), "score", player.score,
                "user_state", player.state, "recorded_question", player.recorded,
                "game_creator", player == game.players.get(0), "photo_url_sizes", map());
    }

    private Map<String, Object> question(Game game) {
        JsonObject question = game.questions.get(game.sequence - 1);
        long elapsed = System.currentTimeMillis() - game.questionSentAt;
        return map("question_id", Json.number(question, "id", 0), "sequence_no", game.sequence,
                "question", game.arena != null ? arenaText(game, question) : Json.text(question, "text"),
                "choices", game.arena != null ? twoChoices(game, question) : choices(question),
                "multiple_correct", rightAnswers(question).size() > 1, "max_time", ANSWER_MS, "read_delay_time", READ_MS, "que_time_out", ANSWER_MS, "read_time_delay", READ_MS,
                "timer", map("remaining_time", Math.max(0, READ_MS + ANSWER_MS - elapsed), "read_time", READ_MS,
                        "animation_time", REVEAL_MS, "max_time", ANSWER_MS));
    }

    /** The question's choices with their right ones marked (the screens reveal them after the round). */
    private static List<Object> choices(JsonObject question) {
        List<Object> choices = new ArrayList<>();
        char label = 'A';
        for (JsonElement element : question.getAsJsonArray("choices")) {
            JsonObject choice = element.getAsJsonObject();
            long id = choice.get("id").getAsLong();
            choices.add(map("choice_id", id, "choice", Json.text(choice, "text"), "label", String.valueOf(label++),
                    "image", null, "type", "TEXT", "is_right", rightAnswers(question).contains(id)));
        }
        return choices;
    }

    /** The arena asks between two choices: the right one and a wrong one, in turn first or second. */
    private static List<Object> twoChoices(Game game, JsonObject question) {
        List<Object> right = new ArrayList<>();
        List<Object> wrong = new ArrayList<>();
        for (Object choice : choices(question)) {
            (Boolean.TRUE.equals(((Map<?, ?>) choice).get("is_right")) ? right : wrong).add(choice);
        }
        List<Object> two = new ArrayList<>(right.subList(0, 1));
        two.add(game.sequence % 2, wrong.get(0));
        return two;
    }

    /** The arena's screen shows two buttons, A and B: its question names the two choices. */
    private static String arenaText(Game game, JsonObject question) {
        List<Object> two = twoChoices(game, question);
        return Json.text(question, "text") + "\n(A) " + ((Map<?, ?>) two.get(0)).get("choice") + "\n(B) "
                + ((Map<?, ?>) two.get(1)).get("choice");
    }

    private static List<Long> rightAnswers(JsonObject question) {
        List<Long> right = new ArrayList<>();
        for (JsonElement id : question.getAsJsonArray("answers")) {
            right.add(id.getAsLong());
        }
        return right;
    }

    /** The game named by game_id if the user plays it, else the user's latest game. */
    private Game game(User user, Map<String, Object> data) {
        Game game = games.get((int) SocketServer.number(data, "game_id", 0));
        if (game == null || game.players.stream().noneMatch(player -> player.user == user)) {
            List<Game> mine = played(user).games;
            game = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        }
        if (game == null) {
            throw new SocketServer.Refusal("GAME_NOT_FOUND", "No such game");
        }
        return game;
    }

    private static Player player(Game game, User user) {
        for (Player player : game.players) {
            if (player.user == user && !player.bot) {
                return player;
            }
        }
        throw new SocketServer.Refusal("NOT_A_PLAYER", "You are not playing this game");
    }

    private Game liveGame(Map<String, Object> data, User first, User second, boolean secondIsBot) {
        Game game = newGame(true, "live-challenge", SocketServer.text(data, "subject_id"), first, second, secondIsBot);
        String room = SocketServer.text(data, "room_id");
        // A challenge made over the socket (an invite) has no room yet: it gets its own.
        game.room = room == null || room.isEmpty() ? "lc-room-" + game.id : room;
        game.challengeId = (int) SocketServer.number(data, "challenge_id", game.id);
        gamesByRoom.put(game.room, game);
        return game;
    }

    private Map<String, Object> found(Game game, User opponent) {
        for (Player player : game.players) {
            if (player.user == opponent) {
                return map("info_code", "OPPONENT_FOUND", "info_message", "Opponent found", "user", liveUser(game, player));
            }
        }
        throw new IllegalStateException("not a player");
    }

    /** The live challenge of the room named by room_id, if the user plays it. */
    private Game room(User user, Map<String, Object> data) {
        Game game = gamesByRoom.get(SocketServer.text(data, "room_id"));
        if (game == null || game.players.stream().noneMatch(player -> player.user == user && !player.bot)) {
            throw new SocketServer.Refusal("CHALLENGE_NOT_FOUND", "No such live challenge");
        }
        return game;
    }

    private Map<String, Object> liveState(Game game) {
        return map("challenge", challenge(game), "question", game.sequence == 0 ? null : question(game),
                "users", liveUsers(game));
    }

    private Map<String, Object> challenge(Game game) {
        boolean ended = "game_ended".equals(game.status);
        Player winner = ended ? winner(game) : null;
        String status = ended ? "challenge_finished" : "game_created".equals(game.status) ? "challenge_created"
                : "challenge_in_progress";
        return map("id", game.challengeId, "room_id", game.room, "status", status, "state", status,
                "subject", game.subject == null ? null : map("id", Json.number(game.subject, "id", 0),
                        "name", Json.text(game.subject, "name"), "slug", Json.text(game.subject, "slug")),
                "winner", winner == null ? null : liveUser(game, winner), "n_total_questions", game.questions.size(),
                "n_question_shown", game.sequence, "created_on", game.createdOn, "started_on", game.createdOn,
                "test", null);
    }

    private List<Object> liveUsers(Game game) {
        List<Object> users = new ArrayList<>();
        for (Player player : game.players) {
            users.add(liveUser(game, player));
        }
        return users;
    }

    private static Map<String, Object> liveUser(Game game, Player player) {
        return map("id", Long.parseLong(player.user.id), "name", player.user.name(), "score", player.score,
                "is_challenge_creator", player == game.players.get(0), "photo_url_sizes", map());
    }

    /** A player's answer as the live challenge tells it (AnswerModel). */
    private Map<String, Object> answered(Game game, Player player) {
        Map<String, Object> recorded = player.recorded;
        return map("was_last_question", game.sequence == game.questions.size(), "is_both_answered", roundOver(game),
                "question", recorded == null ? null : map("action", recorded.get("action"), "is_correctly_answer",
                        recorded.get("is_correctly_answer"), "selected_choice", recorded.get("selected_choice"),
                        "id", recorded.get("id"), "right_answers", recorded.get("right_answers")),
                "users", liveUsers(game));
    }

    /**
     * Joins the open arena of the game type (or opens one). It starts when {@link #ARENA_PLAYERS} have joined, or
     * {@link #ARENA_WAIT_MS} after the first, with bots making up at least three players.
     */
    private Object findArena(User user, Map<String, Object> data) {
        String type = SocketServer.text(data, "game_type");
        Game arena = null;
        for (Game game : games.values()) {
            if (game.arena != null && "game_created".equals(game.status) && String.valueOf(type).equals(game.type)) {
                arena = game;
            }
        }
        if (arena == null) {
            arena = newGame(false, type, null, user, null, false);
            arena.arena = "arena-" + arena.id;
            Game opened = arena;
            server.later(ARENA_WAIT_MS, () -> prepare(opened));
        } else if (arena.players.stream().noneMatch(player -> player.user == user)) {
            arena.players.add(new Player(user, false));
            played(user).games.add(arena);
        }
        for (Player player : arena.players) {
            player.state = "joined";
        }
        for (Player player : arena.players) {
            if (!player.bot) {
                server.push(player.user, "games:player-joined", map("users", arenaUsers(arena)));
            }
        }
        if (arena.players.size() >= ARENA_PLAYERS) {
            prepare(arena);
        }
        return map("info_code", "ARENA_JOINED", "info_message", "Waiting for players", "arena_id", arena.arena,
                "users_count", arena.players.size());
    }

    /** The arena counts down and starts. */
    private void prepare(Game arena) {
        if (!"game_created".equals(arena.status)) {
            return;
        }
        while (arena.players.size() < 3) {
            User bot = null;
            for (User candidate : server.store().users()) {
                if (bot == null && !server.online(candidate) && !"tutor".equals(candidate.profile.get("type"))
                        && arena.players.stream().noneMatch(player -> player.user == candidate)) {
                    bot = candidate;
                }
            }
            arena.players.add(new Player(bot, true));
        }
        arena.status = "game_preparing";
        announce(arena, null, "matched");
        server.later(ARENA_COUNTDOWN_S * 1000L, () -> nextQuestion(arena));
    }

    /** An arena's state (GameUpdate). */
    private Map<String, Object> update(Game game) {
        Map<String, Object> arena = game(game);
        arena.put("users", arenaUsers(game));
        return map("game", arena, "question", game.sequence == 0 ? null : question(game),
                "countdown_timer", "game_preparing".equals(game.status) ? map("time", ARENA_COUNTDOWN_S, "count", ARENA_COUNTDOWN_S) : null,
                "is_all_answered", roundOver(game));
    }

    private List<Object> arenaUsers(Game game) {
        List<Object> users = new ArrayList<>();
        for (Player player : game.players) {
            Map<String, Object> user = user(game, player);
            user.put("user_state", "answering_question".equals(player.state) ? "reading_question" : player.state);
            user.put("user_result_status", playing(player) ? null : player.result);
            user.put("selected_option", player.recorded == null || ((List<?>) player.recorded.get("selected_choice")).isEmpty()
                    ? 0 : ((List<?>) player.recorded.get("selected_choice")).get(0));
            users.add(user);
        }
        return users;
    }

    private Object onlineUsers(User user) {
        List<Object> users = new ArrayList<>();
        for (User other : server.onlineUsers()) {
            if (other != user && !"tutor".equals(other.profile.get("type"))) {
                users.add(onlineUser(other));
            }
        }
        return map("display_count", users.size(), "users", users);
    }

    private static Map<String, Object> onlineUser(User user) {
        return map("id", Long.parseLong(user.id), "name", user.name(), "phone", user.phone(),
                "email", user.profile.get("email"), "klass", user.profile.get("class_id") == null ? null
                        : String.valueOf(user.profile.get("class_id")), "school", null, "state", null,
                "photo_url_sizes", map());
    }

    private void tellOthers(User user, String event) {
        if ("tutor".equals(user.profile.get("type"))) {
            return;
        }
        for (User other : server.onlineUsers()) {
            if (other != user) {
                server.push(other, event, onlineUser(user));
            }
        }
    }
}
