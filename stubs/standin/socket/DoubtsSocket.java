/*
 * Registers the doubts chat's event handlers on the socket server in its constructor and keeps
 * every session in one id-ordered map, with each student's own list held as per-user state, whose
 * length sets how many free doubts remain. A new doubt either gets matching subject questions as
 * suggestions or goes to a tutor, chosen as the connected tutor with the fewest open sessions;
 * with none online it waits until a tutor connects. Each message pushed to the other side is kept
 * under an ack id until the receiver acknowledges it. Delivery and read acks move message states
 * on, and the sender is then notified. Any state change is pushed to both sides, and the states in
 * CLOSED end a session for sending, tutor load and history.
 */
package standin.socket;

import static standin.server.Reply.list;
import static standin.server.Reply.map;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.server.Json;
import standin.server.User;

/**
 * The doubts chat's events on the stand-in socket.io server (drarorex/doubts/library's DocSocketApi): a student's
 * doubt sessions and their messages, a tutor assigned from the tutors connected (store users of "type" tutor, who
 * connect as one more client and use the same events), messages relayed between the two with their delivery and
 * read states, typing, "is the doubt solved", rating, exit, history, bookmarks and the doubts left. A student has
 * {@link #FREE_DOUBTS} doubts (nobody is paid here); each session started takes one.
 */
final class DoubtsSocket {
    static final int FREE_DOUBTS = 5;
    private static final List<String> SOLVED_OPTIONS = Arrays.asList("Yes", "No");
    private static final List<String> CLOSED = Arrays.asList("student_exited", "session_closed_by_suggestion",
            "student_rated", "session_closed_student_idle", "session_closed_tutor_idle", "tutor_gives_up");

    /** A doubt session. */
    static final class Session {
        final int id;
        final User student;
        final JsonObject subject;
        final String startedOn = now();
        final List<Map<String, Object>> messages = new ArrayList<>();
        User tutor;
        /** The tutor asked for (a doubt for the same tutor), while that tutor is away. */
        User wanted;
        String state;
        String endedOn;
        boolean bookmarked;
        Integer studentRating;
        Object ratingFeedback;
        Object exit;
        Object feedback;
        String selectedOption;
        /** The content's questions like the doubt, shown before a tutor is asked. */
        final List<Map<String, Object>> suggestions = new ArrayList<>();

        Session(int id, User student, JsonObject subject) {
            this.id = id;
            this.student = student;
            this.subject = subject;
        }
    }

    /** A student's sessions, newest last. */
    static final class Doubts {
        final List<Session> sessions = new ArrayList<>();
    }

    private final SocketServer server;
    private final Map<Integer, Session> sessions = new LinkedHashMap<>();
    /** Pushed messages not yet acknowledged by their receiver: ack id -> message. */
    private final Map<String, Map<String, Object>> unacknowledged = new LinkedHashMap<>();
    /** Pictures uploaded with doubts: id -> {id, student, name, uri, content, width, height}. */
    final Map<Integer, Map<String, Object>> images = new LinkedHashMap<>();
    private int nextSessionId = 1;
    private int nextMessageId = 1;

    DoubtsSocket(SocketServer server) {
        this.server = server;
        server.on("doc:user-state-v2", (user, data) -> userState(user));
        server.on("doc:get-remaining-doubt-count", (user, data) -> map("n_doubts", remaining(user)));
        server.on("doc:start-session-v2", (user, data) -> {
            Session session = open(user, data, null);
            boolean toTutor = session != null && session.suggestions.isEmpty();
            return map("session", session == null ? null : session(session), "messages",
                    session == null ? list() : session.messages, "suggestions",
                    session == null ? list() : session.suggestions, "questions", list(),
                    "feedback_questions", feedbackQuestions(), "redirect_to_tutor", toTutor, "continue_to_tutor_allowed",
                    session != null, "is_doubt_broadcasted", toTutor, "session_for_suggestion", null,
                    "error", session == null ? "DOUBTS_EXHAUSTED" : null);
        });
        server.on("doc:start-session-with-same-tutor", this::startWithSameTutor);
        server.on("doc:continue-session-with-tutor", (user, data) -> {
            Session session = session(user, data);
            assign(session, session.tutor);
            return sessionMessage(session, session.messages);
        });
        server.on("doc:send-message", this::sendMessage);
        server.on("doc:send-message-read-ack", (user, data) -> markMessages(user, data, "read"));
        server.on("doc:send-message-delivery-ack", (user, data) -> markMessages(user, data, "delivered"));
        server.on("ack", (user, data) -> acknowledged(SocketServer.text(data, "value")));
        server.on("doc:get-messages-delivery-status", (user, data) -> {
            Map<String, Object> states = new LinkedHashMap<>();
            for (Map<String, Object> message : session(user, data).messages) {
                if (ids(data, "message_ids").contains(((Number) message.get("id")).longValue())) {
                    states.put(String.valueOf(message.get("id")), message.get("delivery_state"));
                }
            }
            return states;
        });
        server.on("doc:get-session-messages", (user, data) -> {
            // A page after doubt_message_id: the older messages (desc, the default) or the newer ones (asc).
            Session session = session(user, data);
            boolean ascending = "asc".equals(SocketServer.text(data, "order"));
            long after = SocketServer.number(data, "doubt_message_id", 0);
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Map<String, Object> message : session.messages) {
                long id = ((Number) message.get("id")).longValue();
                if (after <= 0 || (ascending ? id > after : id < after)) {
                    messages.add(message);
                }
            }
            if (!ascending) {
                Collections.reverse(messages);
            }
            return sessionMessage(session, messages);
        });
        server.on("doc:get-session-details", (user, data) -> session(session(user, data)));
        server.on("doc:is-typing", (user, data) -> {
            Session session = session(user, data);
            Map<String, Object> typing = map("session_id", session.id, "student_id", number(session.student),
                    "tutor_id", session.tutor == null ? 0 : number(session.tutor));
            server.push(user == session.student ? session.tutor : session.student, "doc:tutor-is-typing", typing);
            return "typing";
        });
        server.on("doc:is-doubt-solved", this::isDoubtSolved);
        server.on("doc:rate-session", (user, data) -> {
            Session session = session(user, data);
            session.studentRating = (int) SocketServer.number(data, "rating", 0);
            session.ratingFeedback = data.get("rating_feedback");
            return close(session, "student_rated");
        });
        server.on("doc:exit-session", (user, data) -> {
            Session session = session(user, data);
            session.exit = map("exit_reason", data.get("exit_reason"), "reason_comment", data.get("reason_comment"));
            return close(session, "student_exited");
        });
        server.on("doc:exit-session-with-suggestion", (user, data) -> {
            Session session = session(user, data);
            session.exit = map("suggestion_id", data.get("suggestion_id"), "feedback_answers", data.get("feedback_answers"));
            return close(session, "session_closed_by_suggestion");
        });
        server.on("doc:save-feedback", (user, data) -> {
            Session session = session(user, data);
            session.feedback = map("feedback_type", data.get("feedback_type"), "feedback_response",
                    data.get("feedback_response"));
            return session(session);
        });
        server.on("doc:show-concept-detail", (user, data) -> {
            JsonObject concept = server.store().find("concepts", SocketServer.text(data, "concept_suggestion_id"));
            if (concept == null) {
                throw new SocketServer.Refusal("NOT_FOUND", "No such concept");
            }
            return Json.plain(concept);
        });
        server.on("doc:get-suggested-question", (user, data) -> {
            // The question whose solution closed the session.
            Session session = session(user, data);
            Object chosen = session.exit instanceof Map ? ((Map<?, ?>) session.exit).get("suggestion_id") : null;
            for (Map<String, Object> suggestion : session.suggestions) {
                if ("session_closed_by_suggestion".equals(session.state) && String.valueOf(suggestion.get("id")).equals(String.valueOf(chosen))) {
                    return map("question", suggestion.get("data"));
                }
            }
            throw new SocketServer.Refusal("NO_SUGGESTION", "This session was not closed by a suggestion");
        });
        server.on("doc:get-previous-sessions-v2", (user, data) -> page(user, data, false));
        server.on("doc:get-doubt-bookmarks", (user, data) -> page(user, data, true));
        server.on("doc:bookmark-doubt", (user, data) -> {
            Session session = session(user, data);
            session.bookmarked = Boolean.parseBoolean(SocketServer.text(data, "is_bookmarked"));
            return map("session_id", session.id, "is_bookmarked", session.bookmarked);
        });
        server.onConnect(user -> {
            for (Session waiting : sessions.values()) {
                if (tutor(user) && "doubt_broadcasted".equals(waiting.state) || user == waiting.wanted
                        && "doubt_for_same_tutor".equals(waiting.state)) {
                    assign(waiting, user);
                }
            }
        });
    }

    static Doubts doubts(User user) {
        return user.state(Doubts.class, Doubts::new);
    }

    /** The doubts a student has left. */
    static int remaining(User user) {
        return Math.max(0, FREE_DOUBTS - doubts(user).sessions.size());
    }

    static boolean tutor(User user) {
        return "tutor".equals(user.profile.get("type"));
    }

    private Map<String, Object> userState(User user) {
        List<Object> live = new ArrayList<>();
        for (Session session : sessions.values()) {
            if ((session.student == user || session.tutor == user) && !CLOSED.contains(session.state)) {
                long unread = session.messages.stream().filter(m -> !String.valueOf(number(user)).equals(
                        String.valueOf(m.get("user_id"))) && !"read".equals(m.get("delivery_state"))).count();
                live.add(map("id", session.id, "state", session.state, "subject", subject(session.subject),
                        "tutor", person(session.tutor), "first_message", last(session.messages, true),
                        "last_message", last(session.messages, false), "unread_doubt_count", unread));
            }
        }
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : server.store().list("subjects")) {
            subjects.add(subject(subject));
        }
        // can_ask_doubt is the app's limit of doubts open at once (its texts are max_parallel_doubt_limit_*), which
        // the stand-in sets none of; a doubt past the free ones is refused when its session starts.
        return map("n_doubt", remaining(user), "subjects", subjects, "is_paid", false,
                "can_ask_doubt", true, "show_single_suggestion", false, "live_sessions", live,
                "user", person(user), "student_feedback_option", map("options", map("bad", ratingOptions(1),
                "ok", ratingOptions(2), "good", ratingOptions(3))));
    }

    /** What a student may say with a rating of 1 to 3 (bad, ok, good), from the content. */
    private List<Object> ratingOptions(int rating) {
        List<Object> options = new ArrayList<>();
        for (JsonObject option : server.store().list("doubt_rating_options")) {
            if (Json.number(option, "rating", 0) == rating) {
                options.add(Json.plain(option));
            }
        }
        return options;
    }

    /** The options the student picked with the rating (rating_feedback's options by id), as the content words them. */
    @SuppressWarnings("unchecked")
    private List<Object> userRating(Session session) {
        List<Object> picked = new ArrayList<>();
        Object options = session.ratingFeedback instanceof Map ? ((Map<String, Object>) session.ratingFeedback).get("options") : null;
        for (Object chosen : options instanceof List ? (List<Object>) options : Collections.emptyList()) {
            for (JsonObject option : server.store().list("doubt_rating_options")) {
                if (Json.text(option, "id").equals(SocketServer.text((Map<String, Object>) chosen, "id"))) {
                    picked.add(map("reason", Json.text(option, "reason"), "icon", Json.text(option, "icon"),
                            "additional_text", SocketServer.text((Map<String, Object>) chosen, "text")));
                }
            }
        }
        return picked;
    }

    /**
     * A new session with the doubt as its first message, or null when the student has no doubts left. A new doubt
     * (not one for the same tutor) whose words match questions of its subject is shown those first; else it goes
     * to a tutor.
     */
    private Session open(User user, Map<String, Object> data, User tutor) {
        if (remaining(user) == 0) {
            return null;
        }
        JsonObject subject = server.store().find("subjects", SocketServer.text(data, "subject_id"));
        Session session = new Session(nextSessionId++, user, subject);
        message(session, user, data);
        sessions.put(session.id, session);
        doubts(user).sessions.add(session);
        session.state = "doubt_broadcasted";
        if (tutor == null) {
            session.suggestions.addAll(suggestions(subject, SocketServer.text(data, "text")));
        }
        if (session.suggestions.isEmpty()) {
            assign(session, tutor);
        } else {
            session.state = "suggestions_shown";
        }
        return session;
    }

    /**
     * The subject's questions that share words (of four letters or more) with the doubt, the closest first, three
     * at most; the score is the share of the question's words that the doubt has.
     */
    private List<Map<String, Object>> suggestions(JsonObject subject, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (subject == null || text == null) {
            return found;
        }
        List<String> asked = words(text);
        for (JsonObject question : server.store().where("questions", "subject_id", Json.text(subject, "id"))) {
            List<String> own = words(Json.text(question, "text"));
            long shared = own.stream().filter(asked::contains).count();
            if (shared > 0) {
                JsonObject chapter = server.store().find("chapters", Json.text(question, "chapter_id"));
                found.add(map("id", Json.number(question, "id", 0), "chapter", Json.text(chapter, "name"),
                        "score", (double) shared / own.size(), "type", "question", "data", map("question_id",
                                Json.number(question, "id", 0), "question", Json.text(question, "text"),
                                "choices", Json.plain(question.get("choices")), "solution", Json.text(question, "solution"))));
            }
        }
        found.sort((a, b) -> Double.compare((double) b.get("score"), (double) a.get("score")));
        return found.size() > 3 ? new ArrayList<>(found.subList(0, 3)) : found;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ENGLISH).split("[^a-z0-9]+")) {
            if (word.length() >= 4 && !words.contains(word)) {
                words.add(word);
            }
        }
        return words;
    }

    private Object startWithSameTutor(User user, Map<String, Object> data) {
        Session previous = session(user, data);
        if (data.containsKey("text") || data.containsKey("image_id")) {
            Session session = open(user, data, previous.tutor);
            if (session == null) {
                throw new SocketServer.Refusal("DOUBTS_EXHAUSTED", "No doubts left");
            }
            return sessionMessage(session, session.messages);
        }
        assign(previous, previous.tutor);
        return sessionMessage(previous, previous.messages);
    }

    /**
     * Gives the session to the tutor asked for (the previous one), else to the tutor connected with the fewest open
     * sessions; with none connected it waits, broadcast, for the next tutor to connect.
     */
    private void assign(Session session, User wanted) {
        User tutor = wanted != null && server.online(wanted) ? wanted : null;
        for (User candidate : wanted == null ? server.onlineUsers() : new ArrayList<User>()) {
            if (tutor(candidate) && (tutor == null || load(candidate) < load(tutor))) {
                tutor = candidate;
            }
        }
        if (tutor == null) {
            session.wanted = wanted;
            session.state = wanted != null ? "doubt_for_same_tutor" : "doubt_broadcasted";
            return;
        }
        session.wanted = null;
        session.tutor = tutor;
        session.state = "tutor_assigned";
        update(session);
        server.push(tutor, "doc:receive-messages", sessionMessage(session, session.messages));
    }

    private long load(User tutor) {
        return sessions.values().stream().filter(s -> s.tutor == tutor && !CLOSED.contains(s.state)).count();
    }

    private Object sendMessage(User user, Map<String, Object> data) {
        Session session = session(user, data);
        if (CLOSED.contains(session.state)) {
            throw new SocketServer.Refusal("SESSION_ALREADY_CLOSED", "This doubt session is closed");
        }
        String clientId = SocketServer.text(data, "client_message_id");
        for (Map<String, Object> sent : session.messages) {
            if (clientId != null && clientId.equals(sent.get("client_message_id"))) {
                return sessionMessage(session, list(sent));
            }
        }
        Map<String, Object> message = message(session, user, data);
        if (user == session.tutor && "tutor_assigned".equals(session.state)) {
            session.state = "session_in_progress";
            update(session);
        }
        User receiver = user == session.student ? session.tutor : session.student;
        if (receiver != null) {
            String ackId = "message-" + message.get("id");
            unacknowledged.put(ackId, message);
            server.push(receiver, "doc:receive-messages", sessionMessage(session, list(message)), ackId);
        }
        return sessionMessage(session, list(message));
    }

    Map<String, Object> keepImage(User student, String name, String content, int width, int height, String base) {
        int id = images.size() + 1;
        images.put(id, map("id", id, "student", student, "name", name, "uri", base + "doubts/images/" + id, "content", content,
                "width", width, "height", height));
        return map("media_link", images.get(id).get("uri"), "attachment", map("id", id));
    }

    private Map<String, Object> message(Session session, User sender, Map<String, Object> data) {
        Object imageId = data.get("image_id");
        Map<String, Object> image = imageId == null ? null : images.get((int) SocketServer.number(data, "image_id", -1));
        if (imageId != null && (image == null || image.get("student") != session.student)) {
            throw new SocketServer.Refusal("IMAGE_NOT_FOUND", "No such picture");
        }
        Map<String, Object> message = map("id", nextMessageId++, "body", SocketServer.text(data, "text"),
                "type", imageId != null ? "image" : "text", "delivery_state", "sent",
                "user_id", String.valueOf(number(sender)),
                "attachment", image == null ? null : map("id", image.get("id"), "type", "image", "uri", image.get("uri"),
                        "properties", map("width", image.get("width"), "height", image.get("height")),
                        "urls", map(String.valueOf(image.get("width")), image.get("uri"))),
                "sent_by", person(sender), "session_id", session.id,
                "client_message_id", SocketServer.text(data, "client_message_id"), "property", null,
                "concept_data", null, "suggestions", null, "sent_on", now(), "suggestion_id", null);
        session.messages.add(message);
        return message;
    }

    /** The receiver got a pushed message: it is delivered, and its sender is told. */
    private Object acknowledged(String ackId) {
        Map<String, Object> message = unacknowledged.remove(ackId);
        if (message != null && "sent".equals(message.get("delivery_state"))) {
            message.put("delivery_state", "delivered");
            tellSender(sessions.get(message.get("session_id")), list(message));
        }
        return null;
    }

    /** The other side's listed messages are now read (or delivered); their sender is told. */
    private Object markMessages(User user, Map<String, Object> data, String state) {
        Session session = session(user, data);
        List<Object> marked = new ArrayList<>();
        for (Map<String, Object> message : session.messages) {
            if (ids(data, "message_ids").contains(((Number) message.get("id")).longValue())
                    && !String.valueOf(number(user)).equals(message.get("user_id"))
                    && !"read".equals(message.get("delivery_state"))) {
                message.put("delivery_state", state);
                marked.add(message);
            }
        }
        tellSender(session, marked);
        return map("session_id", session.id, "messages", marked);
    }

    private void tellSender(Session session, List<Object> messages) {
        Map<String, List<Object>> bySender = new LinkedHashMap<>();
        for (Object message : messages) {
            bySender.computeIfAbsent((String) ((Map<?, ?>) message).get("user_id"), id -> new ArrayList<>()).add(message);
        }
        for (Map.Entry<String, List<Object>> sender : bySender.entrySet()) {
            server.push(server.store().user(sender.getKey()), "doc:receive-message-delivery-status",
                    map("session_id", session.id, "messages", sender.getValue()));
        }
    }

    /** The tutor asks (no option); the student answers with one of the session's options. */
    private Object isDoubtSolved(User user, Map<String, Object> data) {
        Session session = session(user, data);
        String option = SocketServer.text(data, "selected_option");
        if (user == session.tutor) {
            session.state = "tutor_asked_if_doubt_solved";
        } else if (option != null) {
            session.selectedOption = option;
            session.state = SOLVED_OPTIONS.get(0).equalsIgnoreCase(option) ? "waiting_for_student_rating"
                    : "session_in_progress";
        }
        update(session);
        return sessionMessage(session, list());
    }

    private Object close(Session session, String state) {
        session.state = state;
        session.endedOn = now();
        update(session);
        return sessionMessage(session, list());
    }

    /** Tells both sides the session's new state. */
    private void update(Session session) {
        for (User side : new User[]{session.student, session.tutor}) {
            if (side != null) {
                server.push(side, "doc:session-state-update", sessionMessage(session, list()));
            }
        }
    }

    /** The student's closed sessions (or bookmarked ones), newest first, ten after last_session_id. */
    private Object page(User user, Map<String, Object> data, boolean bookmarks) {
        long last = SocketServer.number(data, "last_session_id", 0);
        List<Object> page = new ArrayList<>();
        boolean more = false;
        List<Session> all = new ArrayList<>(doubts(user).sessions);
        Collections.reverse(all);
        for (Session session : all) {
            if ((bookmarks ? session.bookmarked : CLOSED.contains(session.state)) && (last <= 0 || session.id < last)) {
                if (page.size() == 10) {
                    more = true;
                    break;
                }
                page.add(session(session));
            }
        }
        return map("sessions", page, "is_more_server", more);
    }

    /** The session named by session_id, if the user is its student or tutor. */
    private Session session(User user, Map<String, Object> data) {
        Session session = sessions.get((int) SocketServer.number(data, "session_id", -1));
        if (session == null || session.student != user && session.tutor != user) {
            throw new SocketServer.Refusal("SESSION_NOT_FOUND", "No such doubt session");
        }
        return session;
    }

    private Map<String, Object> sessionMessage(Session session, List<?> messages) {
        return map("session", session(session), "doubt_messages", messages, "suggestions", session.suggestions,
                "is_more_server", false, "is_live", !CLOSED.contains(session.state), "error", null);
    }

    private Map<String, Object> session(Session session) {
        return map("id", session.id, "subject", subject(session.subject), "state", session.state,
                "user", person(session.student), "tutor", person(session.tutor), "tutor_assigned", session.tutor != null,
                "first_message", last(session.messages, true), "last_message", last(session.messages, false),
                "started_on", session.startedOn, "ended_on", session.endedOn, "is_bookmarked", session.bookmarked,
                "rating", map("student", session.studentRating, "tutor", null, "user_rating", userRating(session)), "rating_visible", true,
                "session_exit_reasons", Arrays.asList("Tutor is taking too long", "I found the answer", "Other"),
                "doubt_status_options", SOLVED_OPTIONS, "estimated_wait_time", session.tutor == null ? 60 : 0,
                "suggestions", session.suggestions, "feedback_questions", feedbackQuestions(), "number_of_attempts", 1,
                "status_code", 200);
    }

    /** What a student is asked about a suggestion (did it answer the doubt), from the content. */
    private List<Object> feedbackQuestions() {
        List<Object> questions = new ArrayList<>();
        for (JsonObject question : server.store().list("doubt_feedback_questions")) {
            questions.add(Json.plain(question));
        }
        return questions;
    }

    private static Map<String, Object> last(List<Map<String, Object>> messages, boolean first) {
        return messages.isEmpty() ? null : messages.get(first ? 0 : messages.size() - 1);
    }

    private static Map<String, Object> subject(JsonObject subject) {
        return subject == null ? null : map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                "slug", Json.text(subject, "slug"), "icon_identifier", Json.text(subject, "slug"), "can_ask_doubts", true);
    }

    private static Map<String, Object> person(User user) {
        return user == null ? null : map("id", number(user), "name", user.name(), "type", tutor(user) ? "tutor" : "student",
                "photo_url_sizes", map());
    }

    private static long number(User user) {
        return Long.parseLong(user.id);
    }

    private static List<Long> ids(Map<String, Object> data, String key) {
        List<Long> ids = new ArrayList<>();
        if (data.get(key) instanceof List) {
            for (Object id : (List<?>) data.get(key)) {
                ids.add(id instanceof Number ? ((Number) id).longValue() : Long.parseLong(String.valueOf(id)));
            }
        }
        return ids;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
