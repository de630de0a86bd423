package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.socket.SocketServer;

/**
 * The stand-in's paths of the games: the REST side of the 1-on-1 game, friends, live challenge and
 * arena. The games are played on the socket.io side ({@link standin.socket.GamesSocket}); here the socket's URL and
 * tokens are handed out, the subjects and games a friend can be challenged to are listed, live challenges get their
 * room and challenge ids, invites are called off, and finished games are reported.
 */
final class GamesRoutes implements Routes {
    private final SocketServer socket;
    private int nextChallengeId = 1;

    GamesRoutes(SocketServer socket) {
        this.socket = socket;
    }

    @Override
    public Reply route(Request request) {
        Map<String, String> m;
        if (request.match("GET", "/api/v1.0/live-challenge/get-jwt-token") != null) {
            User user = request.signedIn();
            return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map(
                    "token", socket.token(user), "user_profile_id", Long.parseLong(user.id),
                    "websocket_url", socket.url())));
        }
        if (request.match("GET", "/api/v5.1/games") != null) {
            User user = request.signedIn();
            List<Object> subjects = new ArrayList<>();
            for (JsonObject subject : subjectsOf(request.store, user)) {
                subjects.add(map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                        "slug", Json.text(subject, "slug"), "sequence_no", subjects.size(), "parent_id", 0));
            }
            return ok(map("subjects", subjects, "games", gameCards(request.store)));
        }
        if (request.match("GET", "/api/v5.1/subjects") != null) {
            User user = request.signedIn();
            List<Object> subjects = new ArrayList<>();
            for (JsonObject subject : subjectsOf(request.store, user)) {
                subjects.add(map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                        "slug", Json.text(subject, "slug"), "icon_identifier", Json.text(subject, "slug"),
                        "order", subjects.size(), "is_enabled", true,
                        "question_count", request.store.where("questions", "subject_id", Json.text(subject, "id")).size()));
            }
            return ok(map("subjects", subjects));
        }
        if (request.match("POST", "/api/v1.0/live-challenge") != null) {
            return createChallenge(request);
        }
        if (request.match("POST", "/api/v1.0/game/decline-game") != null
                || request.match("POST", "/api/v1.0/live-challenge/decline-challenge") != null) {
            boolean live = request.path.contains("live-challenge");
            String id = request.param(live ? "challenge_id" : "game_id");
            if (id == null || !id.matches("\\d+") || !socket.games().decline(request.signedIn(), Long.parseLong(id), live)) {
                return Reply.error(400, "There is no open invitation " + id);
            }
            return ok(map("challenge", null));
        }
        if ((m = request.match("GET", "/api/v1.0/game/{id}/get-report")) != null
                || (m = request.match("GET", "/api/v1.0/live-challenge/{id}/report")) != null) {
            boolean live = request.path.contains("live-challenge");
            Map<String, Object> report = m.get("id").matches("\\d+")
                    ? socket.games().report(request.signedIn(), Long.parseLong(m.get("id")), live) : null;
            return report == null ? Reply.error(404, "No finished game " + m.get("id")) : ok(report);
        }
        if (request.match("GET", "/api/v2.0/live-challenge/attempts") != null) {
            // The user's finished live challenges and games, a page (from 1) at a time.
            List<Map<String, Object>> attempts = socket.games().attempts(request.signedIn());
            int perPage = Math.max(1, Integer.parseInt(request.params.getOrDefault("n_per_page", "20")));
            int from = Math.min(attempts.size(), (Math.max(1, Integer.parseInt(request.params.getOrDefault("page", "1"))) - 1) * perPage);
            return ok(map("challenges", attempts.subList(from, Math.min(attempts.size(), from + perPage)), "total", attempts.size()));
        }
        if (request.match("GET", "/static/sounds/multiplayer/{name}") != null) {
            return Reply.bytes("audio/wav", silence());
        }
        return null;
    }

    /** The arena's sounds (the real ones can't be had): a tenth of a second of silence, as a WAV file. */
    private static byte[] silence() {
        int samples = 800;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        return wav.array();
    }

    /**
     * A live challenge in the subject asked for: its challenge and room ids, which the challenge's socket events
     * then name, and the user as its creator.
     */
    private Reply createChallenge(Request request) {
        User user = request.signedIn();
        JsonObject subject = request.store.find("subjects", request.param("subject_id"));
        if (subject == null) {
            return Reply.error(400, "Choose a subject");
        }
        int id = nextChallengeId++;
        return ok(map("challenge", map("id", id, "room_id", "room-" + id, "status", "challenge_created",
                "state", "challenge_created", "created_on", String.valueOf(System.currentTimeMillis() / 1000),
                "started_on", null, "test", null, "winner", null, "n_question_shown", 0,
                "n_total_questions", Math.min(3, request.store.where("questions", "subject_id", Json.text(subject, "id")).size()),
                "subject", map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                        "slug", Json.text(subject, "slug"), "icon_identifier", Json.text(subject, "slug"))),
                "n_active_online", request.store.users().size(),
                "user", map("id", Long.parseLong(user.id), "name", user.name(), "score", 0, "is_challenge_creator", true,
                        "photo_url_sizes", map())));
    }

    /** The game cards of the content, as the Games tab and the game type chooser show them. */
    static List<Object> gameCards(Store store) {
        List<Object> games = new ArrayList<>();
        for (JsonObject card : store.list("game_cards")) {
            JsonObject subject = store.find("subjects", Json.text(card, "subject_id"));
            games.add(map("type", Json.text(card, "type"), "title", Json.text(card, "title"),
                    "sub_title", Json.text(card, "sub_title"), "challenge_type", Json.text(card, "challenge_type"),
                    "active_online_count", store.users().size(),
                    "images", map("primary_slug", Json.text(card, "type"), "secondary_slug", null),
                    "subject", subject == null ? null : map("id", Json.number(subject, "id", 0), "slug", Json.text(subject, "slug"),
                            "name", Json.text(subject, "name"), "icon_identifier", Json.text(subject, "slug"))));
        }
        return games;
    }

    /** The subjects the user chose at onboarding (every subject before that). */
    private static List<JsonObject> subjectsOf(Store store, User user) {
        Object chosen = user.profile.get("subject_ids");
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject subject : store.list("subjects")) {
            if (!(chosen instanceof List) || ((List<?>) chosen).toString().matches(".*\\b" + Json.text(subject, "id") + "\\b.*")) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    private static Reply ok(Object data) {
        return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", data));
    }
}
