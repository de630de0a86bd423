package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in's paths of ixvirio/togyah/app/v3, in two sections. */
public final class V3Routes implements Routes {

    @Override
    public Reply route(Request request) {
        Reply reply = learn(request);
        return reply != null ? reply : tests(request);
    }

    // ---- Splash, dashboard, subjects and chapters, chapter study, stories, concepts, question sets ----

    /** What a user's story reading leaves on the server beside the stories read (kept with the answers, by NewDesignRoutes). */
    public static final class Learning {
        /** The user's rating of a story (1-5) and its comment, reactions by card id. */
        public final Map<Long, Integer> storyRatings = new HashMap<>();
        public final Map<Long, String> storyComments = new HashMap<>();
        public final Map<Long, String> reactions = new HashMap<>();
        /** Reading sessions by id: {id, story_id, cards_closed, created_on, ended_on}. */
        public final Map<String, Map<String, Object>> storySessions = new LinkedHashMap<>();
        /** Whether the user was asked for the app's NPS. */
        boolean npsAsked;
    }

    public static Learning learning(User user) {
        return user.state(Learning.class, Learning::new);
    }

    /**
     * The last answer the user gave to each question (skips left out), from the answers every practice screen
     * records through POST /api/v5.0/record-answer (NewDesignRoutes).
     */
    static Map<Long, NewDesignRoutes.Answer> lastAnswers(User user) {
        Map<Long, NewDesignRoutes.Answer> last = new LinkedHashMap<>();
        for (NewDesignRoutes.Answer answer : NewDesignRoutes.learning(user).answers) {
            if (!answer.choices.isEmpty()) {
                last.put(answer.questionId, answer);
            }
        }
        return last;
    }

    /** Whether the user's last answer to each question answered was right. */
    static Map<Long, Boolean> answers(User user) {
        Map<Long, Boolean> right = new LinkedHashMap<>();
        for (Map.Entry<Long, NewDesignRoutes.Answer> answer : lastAnswers(user).entrySet()) {
            right.put(answer.getKey(), answer.getValue().correct);
        }
        return right;
    }

    private static final Pattern SUBJECT_CHAPTERS = Pattern.compile("/api/v5\\.2(?:/[^/]+)*/practice/([^/]+)");

    private Reply learn(Request request) {
        Matcher matcher;
        switch (request.path) {
            case "/api/v5.0/subjects":
                return subjects(request, request.signedIn());
            case "/api/v5.0/notifications/badge":
                return Reply.ok(LibraryRoutes.response(
                        map("count", String.valueOf(Notifications.of(request.signedIn()).unread())), request.user));
            case "/api/v5.0/nps/show-nps-module":
                return npsTrigger(request, request.signedIn());
            case "/api/v5.1/profile/subscriptions/expiry-info":
                return Reply.ok(LibraryRoutes.response(expiryInfo(request.signedIn()), request.user));
            default:
                break;
        }
        if ((matcher = SUBJECT_CHAPTERS.matcher(request.path)).matches()) {
            return subjectChapters(request, request.signedIn(), matcher.group(1));
        }
        if ((matcher = LEARN.matcher(request.path)).matches()) {
            return chapterLearning(request, request.signedIn(), matcher.group(1), matcher.group(2), matcher.group(3));
        }
        if ((matcher = PRACTICE_CHAPTER.matcher(request.path)).matches()) {
            User user = request.signedIn();
            JsonObject subject = request.store.find("subjects", matcher.group(1));
            JsonObject chapter = request.store.find("chapters", matcher.group(2));
            if (subject == null || chapter == null || !Json.text(chapter, "subject_id").equals(Json.text(subject, "id"))) {
                return Reply.error(404, "No such chapter: " + matcher.group(1) + "/" + matcher.group(2));
            }
            return "question-sets".equals(matcher.group(3)) ? questionSets(request, user, chapter)
                    : questionSet(request, user, subject, chapter, matcher.group(3).replace("question-sets/", ""));
        }
        // Concepts are bookmarked through AppRoutes, in the shared Bookmarks.
        return stories(request);
    }

    /** The subjects of the user's class, in order, with the landing settings of the Learn tab. */
    private Reply subjects(Request request, User user) {
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : subjectsOf(request.store, user)) {
            subjects.add(map("slug", Json.text(subject, "slug"), "order", Json.number(subject, "id", 0),
                    "name", Json.text(subject, "name"), "icon_identifier", Json.text(subject, "slug"), "flag", false));
        }
        Map<String, Object> data = map("subjects", subjects, "search_enabled", true,
                "search_experiment_list", new ArrayList<>(), "show_chapter_v3", true,
                "offline_video_expiry_duration", 30, "show_extend_trial", false, "show_school_reminder", user.profile.get("school_id") == null,
                "top_schools", LibraryRoutes.topSchools(request.store), "school_reminder_duration", 3, "session_config", map(),
                "session_count", answers(user).size(), "is_pro_user", false,
                "has_active_subscription", false);
        return Reply.ok(LibraryRoutes.response(data, user));
    }

    /** NPS is asked once, of a user who has given feedback on a story (rated one); the link is the server's form. */
    private Reply npsTrigger(Request request, User user) {
        Learning learning = learning(user);
        boolean show = !learning.npsAsked && !learning.storyRatings.isEmpty();
        learning.npsAsked |= show;
        return Reply.ok(map("config", map("show_nps", show,
                "nps_link", show ? "http://" + request.header("Host") + "/nps/" + user.id : null)));
    }

    /** Nobody is paid: no subscription, the upgrade offer. */
    private static Map<String, Object> expiryInfo(User user) {
        return map("has_subscriptions", 0, "subscription_details", map("is_active", false,
                "show_upgrade_packages", 1, "subscription_info", map("subscription_status", "free",
                        "expires_on", null, "text", "You are on the free plan", "time_info", "",
                        "package_name", null, "cta_text", "Upgrade", "enable_cta", true,
                        "plan_text", "Upgrade your plan", "validity_text", "Free plan")));
    }

    /** A subject's chapters in order, with the user's progress in each. */
    private Reply subjectChapters(Request request, User user, String subjectSlug) {
        JsonObject subject = request.store.find("subjects", subjectSlug);
        if (subject == null) {
            return Reply.error(404, "No such subject: " + subjectSlug);
        }
        List<Object> chapters = new ArrayList<>();
        for (JsonObject chapter : chaptersOf(request.store, subject)) {
            chapters.add(chapter(request.store, user, chapter));
        }
        Map<String, Object> data = map("subject", subject(request.store, user, subject), "chapters", chapters);
        // The newDesign subject screen reads the same answer: its fields are added where this answer has none.
        NewDesignRoutes.addChapterFields(request, subject, data);
        return Reply.ok(LibraryRoutes.response(data, user));
    }

    private static List<JsonObject> subjectsOf(Store store, User user) {
        Object classId = user.profile.get("class_id");
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject subject : store.list("subjects")) {
            if (classId == null || subject.get("class_ids").toString().matches(".*\\b" + classId + "\\b.*")) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    private static List<JsonObject> chaptersOf(Store store, JsonObject subject) {
        List<JsonObject> chapters = store.where("chapters", "subject_id", Json.text(subject, "id"));
        chapters.sort(Comparator.comparingLong(chapter -> Json.number(chapter, "sequence", 0)));
        return chapters;
    }

    private static Map<String, Object> subject(Store store, User user, JsonObject subject) {
        List<JsonObject> chapters = chaptersOf(store, subject);
        int progress = 0;
        for (JsonObject chapter : chapters) {
            progress += chapterProgress(store, user, chapter);
        }
        return map("id", Json.number(subject, "id", 0), "slug", Json.text(subject, "slug"),
                "name", Json.text(subject, "name"), "icon_identifier", Json.text(subject, "slug"),
                "progress", chapters.isEmpty() ? 0 : progress / chapters.size(), "is_enabled", true);
    }

    /** A chapter as the chapter lists read it, with counts of its content and the user's progress. */
    private static Map<String, Object> chapter(Store store, User user, JsonObject chapter) {
        String id = Json.text(chapter, "id");
        List<JsonObject> goals = store.where("goals", "chapter_id", id);
        int completed = 0;
        for (JsonObject goal : goals) {
            completed += goalProgress(user, goal) == 100 ? 1 : 0;
        }
        int attempted = 0;
        for (JsonObject question : store.where("questions", "chapter_id", id)) {
            attempted += answers(user).containsKey(Json.number(question, "id", 0)) ? 1 : 0;
        }
        int questionSets = store.where("question_sets", "chapter_id", id).size();
        return map("id", Json.number(chapter, "id", 0), "slug", Json.text(chapter, "slug"),
                "name", Json.text(chapter, "name"), "sequence_no", Json.number(chapter, "sequence", 0),
                "progress", chapterProgress(store, user, chapter), "attempted_count", attempted,
                "n_total_goals", goals.size(), "n_completed_goals", completed,
                "n_concepts", store.where("concepts", "chapter_id", id).size(),
                "n_videos", store.where("videos", "chapter_id", id).size(),
                "n_stories", store.where("stories", "chapter_id", id).size(),
                "n_question_sets", questionSets, "has_question_sets", questionSets > 0,
                "previous_exam_questions", new ArrayList<>(), "top_performers", new ArrayList<>());
    }

    /** The share of a chapter's questions that the user last answered right, in percent. */
    static int chapterProgress(Store store, User user, JsonObject chapter) {
        List<JsonObject> questions = store.where("questions", "chapter_id", Json.text(chapter, "id"));
        int right = 0;
        for (JsonObject question : questions) {
            right += Boolean.TRUE.equals(answers(user).get(Json.number(question, "id", 0))) ? 1 : 0;
        }
        return questions.isEmpty() ? 0 : right * 100 / questions.size();
    }

    /** The share of a goal's questions that the user last answered right, in percent. */
    static int goalProgress(User user, JsonObject goal) {
        int right = 0;
        int total = 0;
        for (JsonElement id : goal.getAsJsonArray("question_ids")) {
            right += Boolean.TRUE.equals(answers(user).get(id.getAsLong())) ? 1 : 0;
            total++;
        }
        return total == 0 ? 0 : right * 100 / total;
    }

    // A chapter's goals and revise lists; its concepts

    private static final Pattern LEARN = Pattern.compile(
            "/api/v5\\.1(?:/[^/]+)*/learn/([^/]+)/([^/]+)(?:/(goals/[^/]+|videos|stories|concepts))?");

    private Reply chapterLearning(Request request, User user, String subjectSlug, String chapterSlug, String part) {
        JsonObject subject = request.store.find("subjects", subjectSlug);
        JsonObject chapter = request.store.find("chapters", chapterSlug);
        if (subject == null || chapter == null || !Json.text(chapter, "subject_id").equals(Json.text(subject, "id"))) {
            return Reply.error(404, "No such chapter: " + subjectSlug + "/" + chapterSlug);
        }
        Store store = request.store;
        String id = Json.text(chapter, "id");
        if (part == null) {
            List<Object> goals = new ArrayList<>();
            for (JsonObject goal : store.where("goals", "chapter_id", id)) {
                int progress = goalProgress(user, goal);
                goals.add(map("id", Json.number(goal, "id", 0), "name", Json.text(goal, "name"),
                        "sequence_no", goals.size() + 1, "progress", progress, "is_complete", progress == 100,
                        "is_locked", !LibraryRoutes.trialRuns(user)));
            }
            List<Object> revise = new ArrayList<>();
            String[][] features = {{"concepts", "Concepts"}, {"stories", "Stories"}, {"videos", "Videos"},
                    {"question_sets", "Question sets"}};
            for (String[] feature : features) {
                int count = store.where(feature[0], "chapter_id", id).size();
                if (count > 0) {
                    revise.add(map("tab", feature[0], "display_name", feature[1], "icon_identifier", feature[0],
                            "count", count, "sequence_no", revise.size() + 1));
                }
            }
            int attempted = 0;
            int right = 0;
            for (JsonObject question : store.where("questions", "chapter_id", id)) {
                Boolean answer = answers(user).get(Json.number(question, "id", 0));
                attempted += answer != null ? 1 : 0;
                right += Boolean.TRUE.equals(answer) ? 1 : 0;
            }
            return Reply.ok(LibraryRoutes.response(map("chapter", chapter(store, user, chapter),
                    "subject", subject(store, user, subject), "goals", goals, "revise", revise,
                    "user_stats", map("qs_attempted", attempted, "qs_correct", right,
                            "accuracy", attempted == 0 ? 0 : right * 100 / attempted,
                            "goals_completed", chapter(store, user, chapter).get("n_completed_goals"))), user));
        }
        Map<String, Object> chapterRef = map("id", Json.number(chapter, "id", 0), "name", Json.text(chapter, "name"),
                "slug", Json.text(chapter, "slug"), "goal_count", store.where("goals", "chapter_id", id).size(),
                "n_stories", store.where("stories", "chapter_id", id).size(),
                "n_videos", store.where("videos", "chapter_id", id).size(), "status", "published");
        Map<String, Object> subjectRef = map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                "slug", Json.text(subject, "slug"), "status", "published");
        switch (part) {
            case "stories": {
                // The app reads a stories playlist's id as the goal that its stories practise: the chapter's first.
                Map<String, Object> stories = playlist(chapter, "stories", storyItems(user, store.where("stories", "chapter_id", id)),
                        learning(user));
                store.where("goals", "chapter_id", id).stream().findFirst().ifPresent(goal -> stories.put("id", Json.number(goal, "id", 0)));
                return Reply.ok(LibraryRoutes.response(map("chapter", chapterRef, "subject", subjectRef,
                        "playlists", Reply.list(stories)), user));
            }
            case "videos":
                return Reply.ok(LibraryRoutes.response(map("chapter", chapterRef, "subject", subjectRef,
                        "playlists", Reply.list(playlist(chapter, "videos", videoItems(user, store.where("videos", "chapter_id", id)),
                                learning(user))), "video_ratings", new ArrayList<>()), user));
            case "concepts": {
                List<Object> concepts = new ArrayList<>();
                for (JsonObject concept : store.where("concepts", "chapter_id", id)) {
                    concepts.add(map("id", Json.text(concept, "id"), "name", Json.text(concept, "title"),
                            "type", Json.text(concept, "type"), "out_of_syllabus", false,
                            "is_bookmarked", Bookmarks.of(user).concepts.contains(Json.number(concept, "id", 0))));
                }
                return Reply.ok(map("status_code", 200, "data", map("concepts", concepts)));
            }
            default: {
                JsonObject goal = store.find("goals", part.substring("goals/".length()));
                if (goal == null || !Json.text(goal, "chapter_id").equals(id)) {
                    return Reply.error(404, "No such goal: " + part);
                }
                List<JsonObject> stories = new ArrayList<>();
                for (JsonElement story : goal.getAsJsonArray("story_ids")) {
                    stories.add(store.find("stories", story.getAsString()));
                }
                List<JsonObject> videos = new ArrayList<>();
                for (JsonElement video : goal.getAsJsonArray("video_ids")) {
                    videos.add(store.find("videos", video.getAsString()));
                }
                List<Object> storyItems = storyItems(user, stories);
                int seen = 0;
                for (JsonObject story : stories) {
                    seen += NewDesignRoutes.learning(user).storiesSeen.contains(Json.number(story, "id", 0)) ? 1 : 0;
                }
                return Reply.ok(LibraryRoutes.response(map("id", Json.number(goal, "id", 0), "name", Json.text(goal, "name"),
                        "slug", Json.text(goal, "slug"), "description", Json.text(goal, "name"),
                        "chapter_id", Json.number(chapter, "id", 0), "chapter_name", Json.text(chapter, "name"),
                        "subject_id", Json.number(subject, "id", 0), "subject_name", Json.text(subject, "name"),
                        "progress", goalProgress(user, goal), "sequence_no", 1, "status", "published",
                        "n_stories", stories.size(), "n_stories_seen", seen, "n_videos", videos.size(),
                        "stories", storyItems, "videos", videoItems(user, videos),
                        "stories_icon_identifier", "stories", "videos_icon_identifier", "videos"), user));
            }
        }
    }

    private static Map<String, Object> playlist(JsonObject chapter, String kind, List<Object> items, Learning learning) {
        int seen = 0;
        for (Object item : items) {
            seen += Boolean.TRUE.equals(((Map<?, ?>) item).get("has_seen")) ? 1 : 0;
        }
        return map("id", Json.number(chapter, "id", 0), "chapter_id", Json.number(chapter, "id", 0),
                "name", Json.text(chapter, "name"), "description", Json.text(chapter, "name"), "sequence_no", 1,
                "status", "published", kind, items, "n_" + kind, items.size(), "n_stories_seen", seen);
    }

    private static List<Object> storyItems(User user, List<JsonObject> stories) {
        List<Object> items = new ArrayList<>();
        for (JsonObject story : stories) {
            items.add(map("id", Json.number(story, "id", 0), "title", Json.text(story, "title"),
                    "sequence_no", items.size() + 1, "is_locked", false,
                    "has_seen", NewDesignRoutes.learning(user).storiesSeen.contains(Json.number(story, "id", 0)),
                    "read_time", story.getAsJsonArray("cards").size() + " min"));
        }
        return items;
    }

    private static List<Object> videoItems(User user, List<JsonObject> videos) {
        List<Object> items = new ArrayList<>();
        for (JsonObject video : videos) {
            long seconds = Json.number(video, "duration", 0);
            items.add(map("id", Json.number(video, "id", 0), "title", Json.text(video, "title"),
                    "sequence_no", Json.number(video, "sequence", 0), "duration_s", seconds,
                    "duration", String.format("%d:%02d", seconds / 60, seconds % 60),
                    "description", String.valueOf((seconds + 59) / 60), "youtube_id", Json.text(video, "youtube_id"),
                    // As the header's access: the first video of a chapter is free, the rest lock when her trial has ended.
                    "video_type", "youtube", "provider", "youtube", "is_watched", false, "is_locked",
                    !LibraryRoutes.trialRuns(user) && Json.number(video, "sequence", 1) > 1,
                    "is_downloadable", true, "status", "published", "thumbnails", thumbnails(video),
                    "languages", Reply.list(map("id", 1, "language", "english", "language_abbr", "eng",
                            "duration", String.format("%d:%02d", seconds / 60, seconds % 60),
                            "youtube_id", Json.text(video, "youtube_id"), "delivery_source", "youtube"))));
        }
        return items;
    }

    /** The video's stills in the sizes the app picks from (the stand-in has none to serve). */
    private static Map<String, Object> thumbnails(JsonObject video) {
        String still = "static/thumbnails/" + Json.text(video, "id") + ".jpg";
        return map("640", still, "360", still, "240", still, "120", still);
    }

    // A story's cards, its rating, reactions to its cards, its reading sessions, sharing

    /** Story sessions are numbered across users. */
    private long nextStorySession = 1;

    private Reply stories(Request request) {
        Map<String, String> m;
        if ((m = request.match("GET", "/api/v5.2/story/{id}")) != null) {
            return story(request, request.signedIn(), m.get("id"));
        }
        if ((m = request.match(null, "/api/v5.1/record-story-rating/{id}")) != null) {
            return storyRating(request, request.signedIn(), m.get("id"));
        }
        if ((m = request.match("POST", "/api/v1.0/story/{card}/reaction")) != null) {
            User user = request.signedIn();
            JsonObject story = storyOfCard(request.store, m.get("card"));
            String reaction = request.param("reaction");
            if (story == null || !REACTIONS.contains(reaction)) {
                return Reply.of(400, map("status", "error", "status_code", 400,
                        "message", story == null ? "No such card" : "Unknown reaction: " + reaction));
            }
            learning(user).reactions.put(Long.parseLong(m.get("card")), reaction);
            return Reply.ok(map("status", "success", "status_code", 200, "message", "Reaction recorded"));
        }
        if ((m = request.match("POST", "/api/v5.1/record-story-session/{id}")) != null
                || request.match("POST", "/api/v5.1/record-story-session") != null) {
            return storySession(request, request.signedIn(), m != null ? m.get("id") : null);
        }
        return null;
    }

    static final List<String> REACTIONS = java.util.Arrays.asList("love", "good", "confused", "anger");

    private static JsonObject storyOfCard(Store store, String cardId) {
        for (JsonObject story : store.list("stories")) {
            for (JsonElement card : story.getAsJsonArray("cards")) {
                if (Json.text(card.getAsJsonObject(), "id").equals(cardId)) {
                    return story;
                }
            }
        }
        return null;
    }

    /** A story with its cards, the next story of its chapter and, asked for by a goal, the goal's reading. */
    private Reply story(Request request, User user, String storyId) {
        Store store = request.store;
        JsonObject story = store.find("stories", storyId);
        if (story == null) {
            return Reply.error(404, "No such story: " + storyId);
        }
        JsonObject chapter = store.find("chapters", Json.text(story, "chapter_id"));
        JsonObject subject = store.find("subjects", Json.text(story, "subject_id"));
        List<Object> cards = new ArrayList<>();
        for (JsonElement element : story.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            cards.add(map("id", Json.number(card, "id", 0), "sequence_number", cards.size() + 1, "type", "text",
                    "title", Json.text(card, "title"), "text", Json.text(card, "text"), "sub_cards", new ArrayList<>()));
        }
        List<JsonObject> siblings = store.where("stories", "chapter_id", Json.text(chapter, "id"));
        int index = siblings.indexOf(story);
        JsonObject next = index + 1 < siblings.size() ? siblings.get(index + 1) : null;
        Map<String, Object> data = map("story", map("id", Json.number(story, "id", 0), "title", Json.text(story, "title"),
                "description", Json.text(story, "title"), "number_of_cards", cards.size(), "cards", cards,
                "status", "published", "topic", Json.text(chapter, "name"),
                "next_story", next == null ? null : map("id", Json.text(next, "id"), "title", Json.text(next, "title"),
                        "is_locked", false, "sequence_no", index + 2, "chapter_name", Json.text(chapter, "name")),
                "chapter", map("id", Json.number(chapter, "id", 0), "name", Json.text(chapter, "name"),
                        "slug", Json.text(chapter, "slug"), "n_stories", siblings.size(), "status", "published"),
                "subject", map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                        "slug", Json.text(subject, "slug"))));
        JsonObject goal = request.param("goal_id") == null ? null : store.find("goals", request.param("goal_id"));
        if (goal != null) {
            int seen = 0;
            for (JsonElement id : goal.getAsJsonArray("story_ids")) {
                seen += NewDesignRoutes.learning(user).storiesSeen.contains(id.getAsLong()) ? 1 : 0;
            }
            data.put("goal", map("id", Json.text(goal, "id"), "name", Json.text(goal, "name"), "seen_stories", seen,
                    "n_published_stories", goal.getAsJsonArray("story_ids").size(),
                    "practice_score", (float) goalProgress(user, goal), "is_locked", !LibraryRoutes.trialRuns(user)));
        }
        return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", data));
    }

    /** The rating scale of a story (GET), or the user's rating of it kept (POST, 1 to 5) with her comment (description). */
    private Reply storyRating(Request request, User user, String storyId) {
        JsonObject story = request.store.find("stories", storyId);
        if (story == null) {
            return Reply.error(404, "No such story: " + storyId);
        }
        Integer rating = learning(user).storyRatings.get(Json.number(story, "id", 0));
        if ("POST".equals(request.method)) {
            String value = request.param("rating");
            if (value == null || !value.matches("[1-5]")) {
                return Reply.error(400, "A rating from 1 to 5 is required");
            }
            rating = Integer.valueOf(value);
            learning(user).storyRatings.put(Json.number(story, "id", 0), rating);
            learning(user).storyComments.put(Json.number(story, "id", 0), request.param("description"));
        }
        String[] titles = {"Poor", "Okay", "Good", "Very good", "Loved it"};
        List<Object> options = new ArrayList<>();
        for (int value = 1; value <= titles.length; value++) {
            options.add(map("value", String.valueOf(value), "title", titles[value - 1], "icon", null,
                    "feedback_tags", value > 3 ? new ArrayList<>() : Reply.list(
                            map("value", "too_long", "label", "Too long"), map("value", "hard", "label", "Hard to follow"))));
        }
        return Reply.ok(map("data", map("title", "How was this story?",
                "message", rating == null ? "Rate this story" : "You rated this story " + rating + " of 5",
                "options", options)));
    }

    /** A reading session: "started" opens one, "closed" (a card left) and "ended" (the story read) follow it. */
    private Reply storySession(Request request, User user, String sessionId) {
        String event = request.param("event_type");
        Map<String, Object> session;
        if (sessionId == null) {
            JsonObject story = request.store.find("stories", request.param("story_id"));
            if (!"started".equals(event) || story == null) {
                return Reply.error(400, story == null ? "No such story" : "A session starts with a started event");
            }
            sessionId = String.valueOf(nextStorySession++);
            session = map("id", sessionId, "story_id", Json.number(story, "id", 0), "cards_closed", new ArrayList<>(),
                    "created_on", now(), "ended_on", null);
            learning(user).storySessions.put(sessionId, session);
        } else {
            session = learning(user).storySessions.get(sessionId);
            if (session == null) {
                return Reply.error(404, "No such session: " + sessionId);
            }
            if ("closed".equals(event)) {
                ((List<Object>) session.get("cards_closed")).add(request.param("card_id"));
            } else if ("ended".equals(event)) {
                session.put("ended_on", now());
                NewDesignRoutes.learning(user).storiesSeen.add((Long) session.get("story_id"));
            } else {
                return Reply.error(400, "Unknown event: " + event);
            }
        }
        return Reply.ok(map("data", map("activity_log", map("id", sessionId, "session_id", sessionId,
                "created_on", session.get("created_on"), "ended_on", session.get("ended_on")))));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
    }

    // A chapter's question sets and their questions with the user's answers (answers are recorded by NewDesignRoutes)

    private static final Pattern PRACTICE_CHAPTER = Pattern.compile(
            "/api/v5\\.0(?:/[^/]+)*/practice/([^/]+)/([^/]+)/(question-sets|question-sets/[^/]+|question-bank)");

    private static final String[] DIFFICULTIES = {"easy", "medium", "hard"};

    /** The question sets of a chapter: its own sets (must solve) and its questions by difficulty. */
    private Reply questionSets(Request request, User user, JsonObject chapter) {
        Store store = request.store;
        String id = Json.text(chapter, "id");
        List<Object> mustSolve = new ArrayList<>();
        for (JsonObject set : store.where("question_sets", "chapter_id", id)) {
            mustSolve.add(questionSetItem(user, Json.text(set, "slug"), Json.text(set, "name"), questionsOf(store, set)));
        }
        List<Object> byDifficulty = new ArrayList<>();
        for (String difficulty : DIFFICULTIES) {
            List<JsonObject> questions = difficultyQuestions(store, id, difficulty);
            if (!questions.isEmpty()) {
                byDifficulty.add(questionSetItem(user, "top-ten-" + difficulty,
                        Character.toUpperCase(difficulty.charAt(0)) + difficulty.substring(1) + " questions", questions));
            }
        }
        return Reply.ok(map("data", map("question_sets", Reply.list(
                map("key", "must_solve", "title", "Must solve", "question_sets", mustSolve),
                map("key", "difficulty", "title", "By difficulty", "question_sets", byDifficulty)),
                "total_count", store.where("questions", "chapter_id", id).size(), "has_full_access", false)));
    }

    private static Map<String, Object> questionSetItem(User user, String slug, String title, List<JsonObject> questions) {
        int attempted = 0;
        for (JsonObject question : questions) {
            attempted += answers(user).containsKey(Json.number(question, "id", 0)) ? 1 : 0;
        }
        return map("slug", slug, "title", title, "n_questions", questions.size(), "n_attempted", attempted,
                "is_locked", false);
    }

    private static List<JsonObject> questionsOf(Store store, JsonObject set) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement id : set.getAsJsonArray("question_ids")) {
            questions.add(store.find("questions", id.getAsString()));
        }
        return questions;
    }

    private static List<JsonObject> difficultyQuestions(Store store, String chapterId, String difficulty) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject question : store.where("questions", "chapter_id", chapterId)) {
            if (difficulty.equals(Json.text(question, "difficulty"))) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * The questions of a set (a chapter's own, one difficulty, or the whole question bank), with the user's answers;
     * it names the chapter's goals, and of a goal filtered by lists that goal's questions alone.
     */
    private Reply questionSet(Request request, User user, JsonObject subject, JsonObject chapter, String slug) {
        Store store = request.store;
        String id = Json.text(chapter, "id");
        JsonObject set = store.find("question_sets", slug);
        List<JsonObject> questions;
        String name;
        if (set != null && Json.text(set, "chapter_id").equals(id)) {
            questions = questionsOf(store, set);
            name = Json.text(set, "name");
        } else if (slug.startsWith("top-ten-") && java.util.Arrays.asList(DIFFICULTIES).contains(slug.substring(8))) {
            questions = difficultyQuestions(store, id, slug.substring(8));
            name = Character.toUpperCase(slug.charAt(8)) + slug.substring(9) + " questions";
        } else if ("question-bank".equals(slug)) {
            questions = store.where("questions", "chapter_id", id);
            name = "Question Bank";
        } else {
            return Reply.error(404, "No such question set: " + slug);
        }
        List<Object> goals = new ArrayList<>();
        JsonArray goalQuestions = request.param("goal") == null ? null : new JsonArray();
        for (JsonObject goal : store.where("goals", "chapter_id", id)) {
            goals.add(map("id", Json.number(goal, "id", 0), "name", Json.text(goal, "name")));
            if (Json.text(goal, "id").equals(request.param("goal"))) {
                goalQuestions = goal.getAsJsonArray("question_ids");
            }
        }
        List<Object> items = new ArrayList<>();
        int single = 0;
        for (JsonObject question : questions) {
            if (goalQuestions == null || goalQuestions.contains(question.get("id"))) {
                items.add(questionItem(user, question, items.size() + 1));
            }
            single += question.getAsJsonArray("answers").size() == 1 ? 1 : 0;
        }
        return Reply.ok(map("status_code", 200, "status", "success", "message", "", "data", map(
                "chapter", map("id", Json.number(chapter, "id", 0), "slug", Json.text(chapter, "slug"),
                        "name", Json.text(chapter, "name"), "sequence", Json.number(chapter, "sequence", 0),
                        "subject_id", Json.number(subject, "id", 0), "subject_slug", Json.text(subject, "slug"),
                        "subject_name", Json.text(subject, "name"), "status", "published", "has_question_sets", true),
                "subject", map("id", Json.number(subject, "id", 0), "slug", Json.text(subject, "slug"),
                        "name", Json.text(subject, "name"), "status", "published"),
                "question_set", map("name", name, "slug", slug), "page_title", name, "questions", items,
                "n_questions", items.size(), "n_global_questions", questions.size(), "page", 1, "start", 1,
                "end", items.size(), "questions_per_page", Math.max(items.size(), 1), "has_full_access", false,
                "test_type", "question_set", "test_source", "question_bank", "filters", new ArrayList<>(),
                "goals", goals, "global_style_counts",
                map("single_correct", single, "multiple_correct", questions.size() - single, "true_false", 0))));
    }

    /** A question as the question screens read it; its right choices are shown once the user has answered it. */
    private static Map<String, Object> questionItem(User user, JsonObject question, int sequence) {
        long id = Json.number(question, "id", 0);
        NewDesignRoutes.Answer answer = lastAnswers(user).get(id);
        boolean attempted = answer != null;
        List<Long> selected = attempted ? answer.choices : new ArrayList<>();
        List<Long> right = rightChoices(question);
        List<Object> choices = new ArrayList<>();
        for (JsonElement element : question.getAsJsonArray("choices")) {
            JsonObject choice = element.getAsJsonObject();
            long choiceId = Json.number(choice, "id", 0);
            choices.add(map("choice_id", choiceId, "choice", Json.text(choice, "text"),
                    "label", String.valueOf((char) ('A' + choices.size())), "image", null,
                    "is_marked", selected.contains(choiceId), "is_right", attempted && right.contains(choiceId)));
        }
        return map("question_id", id, "chapter_id", Json.number(question, "chapter_id", 0),
                "question", Json.text(question, "text"), "choices", choices, "multiple_correct", right.size() > 1,
                "question_style", right.size() > 1 ? "multiple correct" : "single correct",
                "sequence_no", sequence, "level", 1, "question_level", 1,
                "already_attempted", attempted, "is_attempted", attempted,
                "correctly_answered", attempted && answer.correct, "selected_choices", selected,
                "solution", attempted ? Json.text(question, "solution") : null, "solution_available", true,
                "is_bookmarked", Bookmarks.of(user).questions.contains(id), "can_ask_doubt", true,
                "hint_available", false);
    }

    private static List<Long> rightChoices(JsonObject question) {
        List<Long> right = new ArrayList<>();
        for (JsonElement answer : question.getAsJsonArray("answers")) {
            right.add(answer.getAsLong());
        }
        return right;
    }

    // ---- Games tab, test-series exams, custom tests, offline tests and videos, profile, leaderboard ----

    /** Answer sheets, test ids of custom tests and the like are numbered across users. */
    private long nextSheetId = 1;
    private long nextCustomTestId = 5001;

    /** What the tests' jobs keep of a user: answer sheets, bookmarked questions, test downloads. */
    static final class TestsState {
        final Map<Long, Sheet> sheets = new LinkedHashMap<>();
        final Set<Long> bookmarks = new HashSet<>();
        final Map<Long, String> downloads = new HashMap<>();
    }

    /** One attempt of a test: the answers recorded so far, by question id. */
    static final class Sheet {
        final long id;
        final JsonObject test;
        final long startedAt = System.currentTimeMillis();
        final Map<Long, Answer> answers = new LinkedHashMap<>();
        boolean finished;

        Sheet(long id, JsonObject test) {
            this.id = id;
            this.test = test;
        }
    }

    /** A recorded answer: the action ("answer", "answer-later", "answer-review", "skip"), choices, seconds. */
    static final class Answer {
        String action;
        List<Long> choices = new ArrayList<>();
        int seconds;

        boolean answered() {
            return ("answer".equals(action) || "answer-later".equals(action)) && !choices.isEmpty();
        }
    }

    private Reply tests(Request request) {
        Map<String, String> m;
        Reply legacy = legacyTest(request);
        if (legacy != null) {
            return legacy;
        }
        if (request.match("GET", "/api/v5.1/tests/test-series-exams") != null) {
            return exams(request, false);
        }
        if (request.match("GET", "/api/v5.1/tests/previous-papers-exams") != null) {
            return exams(request, true);
        }
        if ((m = request.match("GET", "/api/v5.1/tests/test-series/{course}/{exam}/{year}")) != null) {
            return testSeries(request, m.get("exam"), false);
        }
        if ((m = request.match("GET", "/api/v5.1/tests/previous-papers/{course}/{exam}")) != null) {
            return testSeries(request, m.get("exam"), true);
        }
        if ((m = request.match("GET", "/api/v5.0/tests/previous-papers/{exam}/{group}/{year}/{id}")) != null) {
            return paperQuestions(request, m.get("exam"), m.get("id"));
        }
        if ((m = request.match(null, "/api/{version}/tests/{series*}/test/{id}/{action*}")) != null) {
            return test(request, "/tests/" + m.get("series").replaceAll("/+$", "") + "/", m.get("id"), m.get("action"));
        }
        if ((m = request.match("GET", "/api/v5.1/tests/{series*}/test/{id}")) != null) {
            return instructions(request, "/tests/" + m.get("series") + "/", m.get("id"));
        }
        if (request.match("POST", "/api/v5.1/record-answer") != null) {
            return recordAnswer(request);
        }
        if (request.match("POST", "/api/v5.1/bookmark-question") != null) {
            long question = Long.parseLong(request.param("question_id"));
            TestsState state = request.signedIn().state(TestsState.class, TestsState::new);
            if (!state.bookmarks.remove(question)) {
                state.bookmarks.add(question);
            }
            return ok(map("is_bookmarked", state.bookmarks.contains(question)), request.user);
        }
        Reply custom = customTests(request);
        return custom != null ? custom : people(request);
    }

    // Test series: exams, their tests, a test's instructions, start, solve, finish, report, key, download

    private static Reply ok(Object data, User user) {
        return Reply.ok(LibraryRoutes.response(data, user));
    }

    private static Reply notFound(String what) {
        return Reply.error(404, what + " not found");
    }

    /** The exams that have tests of the kind (test series or previous papers), with their paths. */
    private Reply exams(Request request, boolean previousPapers) {
        User user = request.signedIn();
        List<Object> exams = new ArrayList<>();
        Integer year = null;
        for (JsonObject series : request.store.list("test_series")) {
            if (series.has("previous_papers") != previousPapers) {
                continue;
            }
            JsonObject exam = request.store.find("exams", Json.text(series, "exam_id"));
            Map<String, Object> item = examJson(request.store, exam, user);
            item.put("tests_count", series.getAsJsonArray("test_ids").size());
            if (series.has("year")) {
                year = (int) Json.number(series, "year", 0);
                item.put("year", year);
            }
            exams.add(item);
        }
        Map<String, Object> data = map("exams", exams, "year", year);
        // The newDesign tests home reads the same answer as its lists of exams.
        data.putAll(NewDesignRoutes.examCollections(request, previousPapers));
        return ok(data, user);
    }

    private static Map<String, Object> examJson(Store store, JsonObject exam, User user) {
        Object selected = user.profile.get("exam_id");
        return map("id", Json.number(exam, "id", 0), "name", Json.text(exam, "name"), "slug", Json.text(exam, "slug"),
                "exam_course", Json.text(store.find("classes", Json.text(exam, "class_id")), "slug"),
                "icon_slug", Json.text(exam, "slug"), "is_selected", selected != null
                        && String.valueOf(selected).equals(Json.text(exam, "id")),
                "description", "Tests of " + Json.text(exam, "name"), "marketing_page_url", null);
    }

    /** The series of an exam: test series by year, or previous papers. */
    private static JsonObject seriesOf(Store store, String examSlug, boolean previousPapers) {
        JsonObject exam = store.find("exams", examSlug);
        for (JsonObject series : exam == null ? new ArrayList<JsonObject>() : store.where("test_series", "exam_id", Json.text(exam, "id"))) {
            if (series.has("previous_papers") == previousPapers) {
                return series;
            }
        }
        return null;
    }

    private static String seriesPath(Store store, JsonObject series) {
        JsonObject exam = store.find("exams", Json.text(series, "exam_id"));
        String course = Json.text(store.find("classes", Json.text(exam, "class_id")), "slug");
        return series.has("previous_papers")
                ? "/tests/previous-papers/" + course + "/" + Json.text(exam, "slug") + "/"
                : "/tests/test-series/" + course + "/" + Json.text(exam, "slug") + "/" + Json.text(series, "year") + "/";
    }

    private Reply testSeries(Request request, String examSlug, boolean previousPapers) {
        User user = request.signedIn();
        JsonObject series = seriesOf(request.store, examSlug, previousPapers);
        if (series == null) {
            return notFound("Test series");
        }
        String path = seriesPath(request.store, series);
        List<Object> tests = new ArrayList<>();
        for (JsonElement id : series.getAsJsonArray("test_ids")) {
            JsonObject test = request.store.find("tests", id.getAsString());
            Map<String, Object> testJson = testJson(request.store, user, test, path);
            // The legacy previous papers read them under "tests": their day and month, counts, marks, and the path
            // that their overview is read by (as their course's).
            if (previousPapers) {
                java.time.OffsetDateTime on = java.time.OffsetDateTime.parse(Json.text(test, "starts_on"));
                testJson.putAll(map("date", String.valueOf(on.getDayOfMonth()), "month", on.getMonth().toString().substring(0, 3),
                        "n_questions", testJson.get("total_qs"), "marks", testJson.get("max_score"), "course_slug", path,
                        "is_attempted", testJson.get("attempted")));
            }
            tests.add(testJson);
        }
        Object year = series.has("year") ? Json.number(series, "year", 0) : null;
        return ok(map("test_series", map("path", path, "year", year), "test_series_path", path,
                "test_series_years", year == null ? null : Reply.list(String.valueOf(year)), "year", year,
                previousPapers ? "previous_papers" : "tests", tests, "tests", tests), user);
    }

    /** A previous paper's questions to browse (the question bank's), of the subject and the style filtered by. */
    private Reply paperQuestions(Request request, String examSlug, String id) {
        User user = request.signedIn();
        JsonObject series = seriesOf(request.store, examSlug, true);
        JsonObject test = request.store.find("tests", id);
        if (series == null || test == null || !series.getAsJsonArray("test_ids").contains(test.get("id"))) {
            return notFound("Paper " + id + " of " + examSlug);
        }
        List<Object> subjects = new ArrayList<>();
        sections(request.store, test).forEach((subject, questions) -> subjects.add(map("id", Json.number(subject, "id", 0),
                "name", Json.text(subject, "name"), "slug", Json.text(subject, "slug"), "goal_count", questions.size())));
        List<Object> items = new ArrayList<>();
        int single = 0;
        for (JsonObject question : questions(request.store, test)) {
            Map<String, Object> item = questionItem(user, question, items.size() + 1);
            single += question.getAsJsonArray("answers").size() == 1 ? 1 : 0;
            if ((request.param("subject") == null || request.param("subject").equals(Json.text(question, "subject_id")))
                    && (request.param("type") == null || request.param("type").equals(item.get("question_style")))) {
                items.add(item);
            }
        }
        int total = test.getAsJsonArray("question_ids").size();
        return ok(map("page_title", Json.text(test, "name"), "subjects", subjects, "questions", items,
                "question_set", map("name", Json.text(test, "name"), "slug", Json.text(test, "slug")),
                "test", map("id", id, "name", Json.text(test, "name"), "n_questions", total, "year", year(request.store, test),
                        "type", "previous_paper"), "n_questions", items.size(), "n_global_questions", total,
                "page", 1, "start", 1, "end", items.size(), "questions_per_page", Math.max(items.size(), 1),
                "test_type", "previous_paper", "test_source", "previous_papers", "filters", new ArrayList<>(),
                "global_style_counts", map("single_correct", single, "multiple_correct", total - single, "true_false", 0)), user);
    }

    /** A test as the lists and the instructions show it, with the user's last finished attempt. */
    private static Map<String, Object> testJson(Store store, User user, JsonObject test, String path) {
        Sheet done = lastSheet(user, test, true);
        long minutes = Json.number(test, "duration_minutes", 0);
        int questions = test.getAsJsonArray("question_ids").size();
        Map<String, List<String>> chapters = new LinkedHashMap<>();
        for (JsonObject question : questions(store, test)) {
            JsonObject subject = store.find("subjects", Json.text(question, "subject_id"));
            String chapter = Json.text(store.find("chapters", Json.text(question, "chapter_id")), "name");
            List<String> names = chapters.computeIfAbsent(Json.text(subject, "name"), key -> new ArrayList<>());
            if (!names.contains(chapter)) {
                names.add(chapter);
            }
        }
        List<Object> syllabus = new ArrayList<>();
        for (Map.Entry<String, List<String>> subject : chapters.entrySet()) {
            syllabus.add(map("key", subject.getKey(), "slug", subject.getKey().toLowerCase(), "values", subject.getValue()));
        }
        return map("id", Json.number(test, "id", 0), "name", Json.text(test, "name"), "test_name", Json.text(test, "name"),
                "status", status(test), "starts_on", date(test, "starts_on"), "ends_on", date(test, "ends_on"),
                "result_on", date(test, "starts_on"), "result_declared", done != null, "attempted", done != null,
                "attempt_id", done == null ? null : done.id, "answerkey_id", done == null ? null : done.id,
                "is_locked", false, "is_bundle_test", false, "is_full_test", true, "is_sub_test", false,
                "year", year(store, test), "test_series_path", path,
                "enable_test_mode", true, "time_limit", map("hr", minutes / 60, "min", minutes % 60),
                "total_qs", questions, "max_score", questions * Json.number(test, "marks_correct", 1),
                "syllabus", syllabus, "instructions", Reply.list(
                        "The test has " + questions + " questions and lasts " + minutes + " minutes.",
                        "A right answer gives " + Json.number(test, "marks_correct", 1) + " marks, a wrong one "
                                + Json.number(test, "marks_wrong", 0) + "; an unanswered question gives none."));
    }

    /** A test's year: its own (a previous paper's), else its series' year. */
    private static Long year(Store store, JsonObject test) {
        if (test.has("year")) {
            return Json.number(test, "year", 0);
        }
        for (JsonObject series : store.list("test_series")) {
            if (series.has("year") && series.getAsJsonArray("test_ids").contains(test.get("id"))) {
                return Json.number(series, "year", 0);
            }
        }
        return null;
    }

    /** A date of the content ("2024-01-07T09:00:00+05:30") as the app's client parses it on every host ("...+0530"). */
    private static String date(JsonObject item, String field) {
        String text = Json.text(item, field);
        return text == null ? null : text.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
    }

    /** "inactive" before the test's start, "expired" after its end, else "active". */
    private static String status(JsonObject test) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            Date now = new Date();
            if (test.has("starts_on") && now.before(format.parse(Json.text(test, "starts_on")))) {
                return "inactive";
            }
            return test.has("ends_on") && now.after(format.parse(Json.text(test, "ends_on"))) ? "expired" : "active";
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> questions(Store store, JsonObject test) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement id : test.getAsJsonArray("question_ids")) {
            questions.add(store.find("questions", id.getAsString()));
        }
        return questions;
    }

    /** The user's latest attempt of the test, finished or still open. */
    private static Sheet lastSheet(User user, JsonObject test, boolean finished) {
        Sheet last = null;
        for (Sheet sheet : user.state(TestsState.class, TestsState::new).sheets.values()) {
            if (sheet.test == test && sheet.finished == finished) {
                last = sheet;
            }
        }
        return last;
    }

    /** The test of a series path, or a 404 when the path's exam has no such test. */
    private static JsonObject testIn(Store store, String path, String id) {
        JsonObject test = store.find("tests", id);
        String[] parts = path.split("/");
        JsonObject series = parts.length > 4 ? seriesOf(store, parts[4], path.startsWith("/tests/previous-papers/")) : null;
        if (test == null || series == null || !series.getAsJsonArray("test_ids").contains(test.get("id"))) {
            throw new Reply.Failure(notFound("Test " + id + " of " + path));
        }
        return test;
    }

    private Reply instructions(Request request, String path, String id) {
        User user = request.signedIn();
        JsonObject test = testIn(request.store, path, id);
        JsonObject series = seriesOf(request.store, path.split("/")[4], path.startsWith("/tests/previous-papers/"));
        Map<String, Object> testJson = testJson(request.store, user, test, path);
        Map<String, Object> data = map("exam", examJson(request.store, request.store.find("exams", Json.text(test, "exam_id")), user),
                "is_test_series_paid_user", paid(user), "test", testJson,
                "test_series", map("path", path, "year", series.has("year") ? Json.number(series, "year", 0) : null),
                "test_series_path", path, "previous_papers_path", series.has("previous_papers") ? path : null,
                "year", Json.text(series.has("year") ? series : test, "year"));
        if (series.has("previous_papers")) {
            // The legacy paper's overview reads the same answer: the paper's count, state and hours (as the exam sat
            // it), its instructions and sections (its subjects) as text.
            java.time.OffsetDateTime on = java.time.OffsetDateTime.parse(Json.text(test, "starts_on"));
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
            testJson.putAll(map("total_questions", String.valueOf(testJson.get("total_qs")), "is_enabled", true,
                    "is_attempted", testJson.get("attempted"), "start_time", on.format(format),
                    "end_time", on.plusMinutes(Json.number(test, "duration_minutes", 0)).format(format)));
            List<String> subjects = new ArrayList<>();
            sections(request.store, test).keySet().forEach(subject -> subjects.add(Json.text(subject, "name")));
            data.put("overview", map("paper_info", map("exam", Json.text(series, "name"), "year", testJson.get("year")),
                    "instructions", String.join("\n", (List<String>) testJson.get("instructions")),
                    "sections", String.join(", ", subjects)));
        }
        return legacyOk(data, user);
    }

    /** Paid users see answer keys; the stand-in's users are unpaid unless a test makes one paid. */
    static boolean paid(User user) {
        return Boolean.TRUE.equals(user.profile.get("has_subscriptions"));
    }

    private Reply test(Request request, String path, String id, String action) {
        User user = request.signedIn();
        TestsState state = user.state(TestsState.class, TestsState::new);
        JsonObject test = testIn(request.store, path, id);
        switch (request.method + " " + action) {
            case "POST start":
            case "GET solve": {
                Sheet sheet = lastSheet(user, test, false);
                if (sheet == null) {
                    sheet = new Sheet(nextSheetId++, test);
                    state.sheets.put(sheet.id, sheet);
                }
                return ok(testDetails(request.store, state, sheet, path), user);
            }
            case "POST finish": {
                Sheet sheet = state.sheets.get(Long.parseLong(request.param("answer_sheet_id")));
                if (sheet == null || sheet.test != test) {
                    return notFound("Answer sheet");
                }
                // Answers taken offline come with the finish, as record-answer's fields, one query string each.
                for (String answer : all(request.body, "answers")) {
                    record(sheet, answer);
                }
                sheet.finished = true;
                return ok(map("next_test", null), user);
            }
            case "GET report": {
                Sheet sheet = lastSheet(user, test, true);
                return sheet == null ? notFound("Report") : ok(report(request.store, user, sheet, path), user);
            }
            case "GET key": {
                Sheet sheet = lastSheet(user, test, true);
                return sheet == null ? notFound("Answer key") : key(request, user, sheet, path);
            }
            case "GET download": {
                // The download opens the attempt (as a start does), so the answers taken offline have their sheet.
                Sheet sheet = lastSheet(user, test, false);
                if (sheet == null) {
                    sheet = new Sheet(nextSheetId++, test);
                    state.sheets.put(sheet.id, sheet);
                }
                Map<String, Object> testJson = testJson(request.store, user, test, path);
                testJson.put("sections", downloadSections(request.store, test));
                JsonObject series = seriesOf(request.store, path.split("/")[4], path.startsWith("/tests/previous-papers/"));
                return ok(map("exam", examJson(request.store, request.store.find("exams", Json.text(test, "exam_id")), user),
                        "is_test_series_paid_user", paid(user), "test", testJson,
                        "test_series", map("path", path, "year", series.has("year") ? Json.number(series, "year", 0) : null),
                        "test_series_name", Json.text(series, "name"), "test_series_path", path,
                        "year", Json.text(series.has("year") ? series : test, "year"),
                        "answer_sheets", Reply.list(sheetJson(sheet))), user);
            }
            case "POST download/status":
                state.downloads.put(Json.number(test, "id", 0), request.param("download_status"));
                return ok(map("download_status", request.param("download_status")), user);
            default:
                if (action.startsWith("report/")) {
                    Sheet sheet = lastSheet(user, test, true);
                    return sheet == null ? notFound("Report") : ok(report(request.store, user, sheet, path), user);
                }
                return null;
        }
    }

    private static Map<String, Object> sheetJson(Sheet sheet) {
        return map("id", sheet.id, "test_id", Json.number(sheet.test, "id", 0), "status", sheet.finished ? "closed" : "open",
                "paused", false, "auto_closed", false, "time_taken", secondsTaken(sheet), "pause_time", 0);
    }

    /** The questions by section (one a subject), with the user's recorded answers. */
    private static Map<String, Object> testDetails(Store store, TestsState state, Sheet sheet, String path) {
        long seconds = Json.number(sheet.test, "duration_minutes", 0) * 60
                - (System.currentTimeMillis() - sheet.startedAt) / 1000;
        List<Object> sections = new ArrayList<>();
        int sequence = 1;
        for (Map.Entry<JsonObject, List<JsonObject>> section : sections(store, sheet.test).entrySet()) {
            List<Object> questions = new ArrayList<>();
            for (JsonObject question : section.getValue()) {
                long id = Json.number(question, "id", 0);
                Answer answer = sheet.answers.get(id);
                questions.add(map("id", id, "test_id", Json.number(sheet.test, "id", 0), "sequence_no", sequence,
                        "question", questionJson(question, state, sequence++),
                        "attempt", answer == null ? null : map("action", answer.action,
                                "action_group", answer.answered() ? "answer" : "skip",
                                "marked_for_review", answer.action.equals("answer-later") || answer.action.equals("answer-review"),
                                "selected_choices", answer.choices)));
            }
            sections.add(map("id", Json.number(section.getKey(), "id", 0), "name", Json.text(section.getKey(), "name"),
                    "sequence_no", sections.size() + 1, "description", null, "questions", questions));
        }
        return map("answer_sheet", sheetJson(sheet), "test_series_path", path, "time_left", Math.max(0, seconds),
                "test_completed", sheet.finished, "test", map("id", Json.number(sheet.test, "id", 0),
                        "name", Json.text(sheet.test, "name"), "active_from", null, "sections", sections));
    }

    /** A test's questions grouped by subject, in the test's order. */
    private static Map<JsonObject, List<JsonObject>> sections(Store store, JsonObject test) {
        Map<JsonObject, List<JsonObject>> sections = new LinkedHashMap<>();
        for (JsonObject question : questions(store, test)) {
            sections.computeIfAbsent(store.find("subjects", Json.text(question, "subject_id")), key -> new ArrayList<>())
                    .add(question);
        }
        return sections;
    }

    private static Map<String, Object> questionJson(JsonObject question, TestsState state, int sequence) {
        long id = Json.number(question, "id", 0);
        List<Object> choices = new ArrayList<>();
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            choices.add(map("id", Json.number(choice.getAsJsonObject(), "id", 0), "choice", Json.text(choice.getAsJsonObject(), "text"),
                    "label", String.valueOf((char) ('A' + choices.size())), "marked", false, "image", null));
        }
        return map("id", id, "question", Json.text(question, "text"), "question_style", "single", "linking", "single",
                "choices", choices, "is_bookmarked", state.bookmarks.contains(id), "section_question_id", id,
                "sequence_no", sequence);
    }

    /** The test for the offline download: sections with their questions and choices, without the answers. */
    private static List<Object> downloadSections(Store store, JsonObject test) {
        List<Object> sections = new ArrayList<>();
        int sequence = 1;
        for (Map.Entry<JsonObject, List<JsonObject>> section : sections(store, test).entrySet()) {
            List<Object> questions = new ArrayList<>();
            for (JsonObject question : section.getValue()) {
                Map<String, Object> item = questionJson(question, new TestsState(), sequence);
                item.put("id", Json.number(question, "id", 0));
                item.put("question_id", Json.number(question, "id", 0));
                item.put("sequence_no", sequence++);
                questions.add(item);
            }
            sections.add(map("id", Json.number(section.getKey(), "id", 0), "name", Json.text(section.getKey(), "name"),
                    "sequence_no", sections.size() + 1, "description", null, "questions", questions));
        }
        return sections;
    }

    /** POST record-answer: one answer of an open sheet (question_id, answer_sheet_id, action, time_taken, choice*). */
    private Reply recordAnswer(Request request) {
        User user = request.signedIn();
        Sheet sheet = user.state(TestsState.class, TestsState::new).sheets.get(Long.parseLong(request.param("answer_sheet_id")));
        if (sheet == null) {
            return notFound("Answer sheet");
        }
        if (sheet.finished) {
            return Reply.error(400, "The test is already submitted");
        }
        record(sheet, request.body);
        return ok(map("question_id", Long.parseLong(request.param("question_id"))), user);
    }

    /** Records one answer given as form fields; a question that isn't in the sheet's test is refused. */
    private static void record(Sheet sheet, String form) {
        long question = Long.parseLong(first(form, "question_id"));
        if (!sheet.test.getAsJsonArray("question_ids").contains(new JsonPrimitive(question))) {
            throw new Reply.Failure(Reply.error(400, "Question " + question + " is not in this test"));
        }
        Answer answer = new Answer();
        answer.action = first(form, "action");
        answer.seconds = Integer.parseInt(first(form, "time_taken"));
        for (String choice : all(form, "choice")) {
            if (!choice.isEmpty() && !answer.choices.contains(Long.parseLong(choice))) {
                answer.choices.add(Long.parseLong(choice));
            }
        }
        sheet.answers.put(question, answer);
    }

    /** Every value of a repeated url-encoded field, in order. */
    static List<String> all(String form, String name) {
        List<String> values = new ArrayList<>();
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").equals(name)) {
                    values.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static String first(String form, String name) {
        List<String> values = all(form, name);
        if (values.isEmpty()) {
            throw new Reply.Failure(Reply.error(400, name + " is required"));
        }
        return values.get(0);
    }

    private static int secondsTaken(Sheet sheet) {
        int seconds = 0;
        for (Answer answer : sheet.answers.values()) {
            seconds += answer.seconds;
        }
        return seconds;
    }

    /** Marks, counts, speed and accuracy of a finished sheet, overall and by subject, from the test's marking. */
    private static Map<String, Object> score(Sheet sheet, List<JsonObject> questions) {
        long right = Json.number(sheet.test, "marks_correct", 1);
        long wrong = Json.number(sheet.test, "marks_wrong", 0);
        int attempted = 0;
        int correct = 0;
        int seconds = 0;
        for (JsonObject question : questions) {
            Answer answer = sheet.answers.get(Json.number(question, "id", 0));
            if (answer != null) {
                seconds += answer.seconds;
            }
            if (answer != null && answer.answered()) {
                attempted++;
                if (correct(question, answer.choices)) {
                    correct++;
                }
            }
        }
        int minutes = (seconds + 59) / 60;
        return map("score", (float) (correct * right + (attempted - correct) * wrong),
                "max_score", (float) (questions.size() * right), "total_qs", questions.size(), "attempted_qs", attempted,
                "correct_qs", correct, "wrong_qs", attempted - correct, "unattempted_qs", questions.size() - attempted,
                "accuracy", attempted == 0 ? 0 : correct * 100 / attempted,
                "qs_per_hr", String.valueOf(seconds == 0 ? 0 : attempted * 3600 / seconds),
                "time_taken", map("hr", minutes / 60, "min", minutes % 60));
    }

    static boolean correct(JsonObject question, List<Long> choices) {
        List<Long> answers = new ArrayList<>();
        for (JsonElement answer : question.getAsJsonArray("answers")) {
            answers.add(answer.getAsLong());
        }
        return new HashSet<>(answers).equals(new HashSet<>(choices));
    }

    private static Map<String, Object> report(Store store, User user, Sheet sheet, String path) {
        List<JsonObject> questions = questions(store, sheet.test);
        Map<String, Object> report = score(sheet, questions);
        List<Object> subjects = new ArrayList<>();
        for (Map.Entry<JsonObject, List<JsonObject>> section : sections(store, sheet.test).entrySet()) {
            Map<String, Object> subject = score(sheet, section.getValue());
            subject.put("accuracy", ((Number) subject.get("accuracy")).intValue());
            subject.putAll(map("id", Json.number(section.getKey(), "id", 0), "name", Json.text(section.getKey(), "name"),
                    "slug", Json.text(section.getKey(), "slug"), "icon_identifier", Json.text(section.getKey(), "slug")));
            subjects.add(subject);
        }
        report.put("accuracy", ((Number) report.get("accuracy")).floatValue());
        JsonObject series = path == null ? null : seriesOf(store, path.split("/")[4], path.startsWith("/tests/previous-papers/"));
        report.putAll(map("id", Json.number(sheet.test, "id", 0), "name", Json.text(sheet.test, "name"),
                "is_test_series_paid_user", paid(user), "is_bundle_test", false, "is_full_test", true,
                "test", path == null ? map("id", Json.number(sheet.test, "id", 0), "name", Json.text(sheet.test, "name"),
                        "starts_on", date(sheet.test, "starts_on")) : testJson(store, user, sheet.test, path),
                "test_series_name", series == null ? "Custom tests" : Json.text(series, "name"), "test_series_path", path,
                "year", sheet.test.has("year") ? Json.number(sheet.test, "year", 0) : null, "subject_scores", subjects,
                "show_avg_stats", false, "rank_available", false, "tab", "overview", "active_page", "overview",
                "time_limit", map("hr", Json.number(sheet.test, "duration_minutes", 0) / 60,
                        "min", Json.number(sheet.test, "duration_minutes", 0) % 60)));
        return report;
    }

    /**
     * A page of the answer key (20 questions a page): each question with its choices, the right ones and the
     * user's, filtered by status ("right", "wrong", "unanswered") and section (its index; "0" is every section).
     * A series' answer keys are for paid users: others are refused. A custom test's (no path) is the student's own.
     */
    private static Reply key(Request request, User user, Sheet sheet, String path) {
        if (path != null && !paid(user)) {
            return Reply.error(403, "Upgrade to see the answer key");
        }
        String status = request.param("status") == null ? "" : request.param("status");
        String section = request.param("section_num") == null ? "0" : request.param("section_num");
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        Map<JsonObject, List<JsonObject>> sections = sections(request.store, sheet.test);
        List<Object> names = new ArrayList<>();
        List<Object> questions = new ArrayList<>();
        int sequence = 0;
        for (Map.Entry<JsonObject, List<JsonObject>> entry : sections.entrySet()) {
            boolean chosen = section.equals("0") || section.equals(String.valueOf(names.size()));
            names.add(map("name", Json.text(entry.getKey(), "name"), "selected", !section.equals("0") && chosen));
            for (JsonObject question : entry.getValue()) {
                sequence++;
                Answer answer = sheet.answers.get(Json.number(question, "id", 0));
                boolean answered = answer != null && answer.answered();
                String state = !answered ? "unanswered" : correct(question, answer.choices) ? "right" : "wrong";
                if (chosen && (status.isEmpty() || status.equals(state))) {
                    questions.add(keyQuestion(question, answered ? answer.choices : new ArrayList<Long>(), state, sequence));
                }
            }
        }
        int perPage = 20;
        List<Object> shown = questions.subList(Math.min(questions.size(), (page - 1) * perPage),
                Math.min(questions.size(), page * perPage));
        return ok(map("test_id", Json.number(sheet.test, "id", 0), "name", Json.text(sheet.test, "name"),
                "answer_sheet_id", sheet.id, "test_series_path", path, "is_test_series_paid_user", paid(user),
                "is_bundle_test", false, "questions", new ArrayList<>(shown), "n_questions", questions.size(),
                "questions_per_page", perPage, "page", page, "start", (page - 1) * perPage + 1,
                "end", (page - 1) * perPage + shown.size(), "section_names", names, "tab", "answer_key",
                "active_page", "answer_key"), user);
    }

    private static Map<String, Object> keyQuestion(JsonObject question, List<Long> selected, String state, int sequence) {
        List<Object> choices = new ArrayList<>();
        StringBuilder right = new StringBuilder();
        for (JsonElement element : question.getAsJsonArray("choices")) {
            JsonObject choice = element.getAsJsonObject();
            long id = Json.number(choice, "id", 0);
            String label = String.valueOf((char) ('A' + choices.size()));
            boolean isRight = question.getAsJsonArray("answers").contains(new JsonPrimitive(id));
            if (isRight) {
                right.append(right.length() == 0 ? "" : ", ").append(label);
            }
            choices.add(map("choice_id", id, "choice", Json.text(choice, "text"), "label", label,
                    "is_right", isRight, "is_marked", selected.contains(id)));
        }
        return map("question_id", Json.number(question, "id", 0), "question", Json.text(question, "text"),
                "question_style", "single", "choices", choices, "right_choice", right.toString(),
                "selected_choices", selected, "solution", Json.text(question, "solution"), "solution_available", true,
                "question_status", state, "correctly_answered", "right".equals(state),
                "is_attempted", !"unanswered".equals(state), "already_attempted", !"unanswered".equals(state),
                "sequence_no", sequence, "chapter_id", Json.number(question, "chapter_id", 0));
    }

    // The legacy test tool reads a test by the course's exam path ("/api/v5.0/test/502/"), records
    // its answers through the practice screens' record-answer, and reads the report's overview and detailed parts.

    private Reply legacyTest(Request request) {
        if (request.match("POST", "/api/v5.0/record-answer") != null
                && ("test series".equals(request.param("test_type")) || "custom_test".equals(request.param("test_type")))) {
            Reply reply = recordAnswer(request);
            // The legacy tool counts milliseconds.
            Sheet sheet = request.user.state(TestsState.class, TestsState::new).sheets.get(Long.parseLong(request.param("answer_sheet_id")));
            sheet.answers.get(Long.parseLong(request.param("question_id"))).seconds /= 1000;
            return reply;
        }
        Map<String, String> m = request.match(null, "/api/v5.0{exam*}test/{id}/{action*}");
        if (m == null) {
            m = request.match("GET", "/api/v5.0{exam*}test/{id}");
        }
        // Under /tests/ test() answers a test's actions; the legacy overview (TestSeriesPresenter) reads the test itself here.
        JsonObject test = m == null || m.get("exam").startsWith("/tests/") && m.containsKey("action") ? null : request.store.find("tests", m.get("id"));
        JsonObject series = null;
        for (JsonObject each : test == null ? new ArrayList<JsonObject>() : request.store.list("test_series")) {
            series = each.getAsJsonArray("test_ids").contains(test.get("id")) ? each : series;
        }
        if (series == null) {
            return null;
        }
        User user = request.signedIn();
        String path = seriesPath(request.store, series);
        String action = m.containsKey("action") ? m.get("action") : "";
        Map<String, Object> testJson = testJson(request.store, user, test, path);
        Sheet done = lastSheet(user, test, true);
        testJson.putAll(map("is_attempted", done != null, "n_questions", testJson.get("total_qs"),
                "total_questions", String.valueOf(testJson.get("total_qs")), "start_time", testJson.get("starts_on"),
                "end_time", testJson.get("ends_on"), "icon_name", Json.text(series, "slug"), "is_enabled", true,
                "report_available", done != null, "details", "Tests of " + Json.text(series, "name"),
                "syllabus", String.join(", ", sections(request.store, test).keySet().stream()
                        .map(subject -> Json.text(subject, "name")).toArray(String[]::new))));
        switch (request.method + " " + action) {
            case "GET ":
                return legacyOk(map("test", testJson, "settings", map(), "is_completed", false), user);
            case "POST start": {
                // A test taken is completed (the tool shows its end); else the tool reads the opened sheet as a
                // started challenge's: its key, then its solve.
                if (done != null) {
                    return legacyOk(map("test", testJson, "settings", map(), "is_completed", true), user);
                }
                test(request, path, m.get("id"), "start");
                return legacyOk(map("test", testJson, "settings", map(), "is_completed", false, "challenge", map(
                        "session_key", m.get("id"), "answer_sheet_id", String.valueOf(lastSheet(user, test, false).id))), user);
            }
            case "GET solve":
                return test(request, path, m.get("id"), "solve");
            case "POST finish": {
                // Each answer was recorded as it was left, and all come with the finish too (the one she was on comes
                // only there), each as the tool prints its maps: "{question_id=10201, time_taken=5400, ...}{choice=[102011]}".
                Sheet sheet = user.state(TestsState.class, TestsState::new).sheets.get(Long.parseLong(request.param("answer_sheet_id")));
                if (sheet == null || sheet.test != test || sheet.finished) {
                    return notFound("Open answer sheet");
                }
                for (String answer : all(request.body, "answers")) {
                    Matcher field = Pattern.compile("(\\w+)=(\\[[^\\]]*\\]|[^,}]*)").matcher(URLDecoder.decode(answer, StandardCharsets.UTF_8));
                    StringBuilder form = new StringBuilder();
                    while (field.find()) {
                        for (String value : field.group(2).replaceAll("[\\[\\]]", "").split(", ")) {
                            form.append(field.group(1)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)).append('&');
                        }
                    }
                    record(sheet, form.toString());
                    sheet.answers.get(Long.parseLong(first(form.toString(), "question_id"))).seconds /= 1000;
                }
                sheet.finished = true;
                return ok(map("next_test", null), user);
            }
            case "GET report":
                return done == null ? notFound("Report") : "detailed".equals(request.param("type_of_data"))
                        ? Reply.ok(map("status_code", 200, "data", detailedReport(request.store, done)))
                        : Reply.ok(map("status_code", 200, "data", reportEntry(request.store, done, series)));
            default:
                return null;
        }
    }

    /** The legacy screens read the answer's status as its "code". */
    private static Reply legacyOk(Map<String, Object> data, User user) {
        Map<String, Object> response = LibraryRoutes.response(data, user);
        response.put("code", 200);
        return Reply.ok(response);
    }

    /** A test of a series as a feed's activity shows it, with whether the user has finished it; null if no such test. */
    static Map<String, Object> feedTest(Store store, User user, String id) {
        JsonObject test = store.find("tests", id);
        for (JsonObject series : test == null ? new ArrayList<JsonObject>() : store.list("test_series")) {
            if (series.getAsJsonArray("test_ids").contains(test.get("id"))) {
                return map("type", "test_series", "test_id", Json.text(test, "id"), "test_name", Json.text(test, "name"),
                        "test_time_limit", Json.number(test, "duration_minutes", 0),
                        "test_total_qs", test.getAsJsonArray("question_ids").size(), "test_max_score",
                        test.getAsJsonArray("question_ids").size() * Json.number(test, "marks_correct", 1),
                        "test_series_name", Json.text(series, "name"), "test_year", year(store, test),
                        "test_active_from", date(test, "starts_on"), "test_active_till", date(test, "ends_on"),
                        "is_attempted", lastSheet(user, test, true) != null ? "1" : "0");
            }
        }
        return null;
    }

    /** The report's overview: marks, counts, time and speed, the averages of every finished attempt, and by subject. */
    private static Map<String, Object> reportEntry(Store store, Sheet sheet, JsonObject series) {
        List<JsonObject> questions = questions(store, sheet.test);
        Map<String, Object> score = score(sheet, questions);
        List<Sheet> all = new ArrayList<>();
        for (User each : store.users()) {
            Sheet last = lastSheet(each, sheet.test, true);
            if (last != null) {
                all.add(last);
            }
        }
        float marks = 0;
        float top = Float.NEGATIVE_INFINITY;
        int attempted = 0;
        int accuracy = 0;
        int speed = 0;
        for (Sheet each : all) {
            Map<String, Object> theirs = score(each, questions);
            marks += (float) theirs.get("score");
            top = Math.max(top, (float) theirs.get("score"));
            attempted += (int) theirs.get("attempted_qs");
            accuracy += ((Number) theirs.get("accuracy")).intValue();
            speed += Integer.parseInt((String) theirs.get("qs_per_hr"));
        }
        List<Object> parts = new ArrayList<>();
        for (Map.Entry<JsonObject, List<JsonObject>> section : sections(store, sheet.test).entrySet()) {
            Map<String, Object> part = score(sheet, section.getValue());
            Map<JsonObject, List<JsonObject>> byChapter = new LinkedHashMap<>();
            for (JsonObject question : section.getValue()) {
                byChapter.computeIfAbsent(store.find("chapters", Json.text(question, "chapter_id")), key -> new ArrayList<>()).add(question);
            }
            List<Object> chapters = new ArrayList<>();
            for (Map.Entry<JsonObject, List<JsonObject>> chapter : byChapter.entrySet()) {
                Map<String, Object> row = score(sheet, chapter.getValue());
                row.put("name", Json.text(chapter.getKey(), "name"));
                chapters.add(row);
            }
            part.putAll(map("subject_name", Json.text(section.getKey(), "name"), "icon_path", Json.text(section.getKey(), "slug"),
                    "score", String.valueOf(Math.round((float) part.get("score"))),
                    "max_score", String.valueOf(Math.round((float) part.get("max_score"))), "chapters", chapters));
            parts.add(part);
        }
        long minutes = Json.number(sheet.test, "duration_minutes", 0);
        Map<?, ?> taken = (Map<?, ?>) score.get("time_taken");
        return map("test_name", Json.text(sheet.test, "name"), "test_series_name", Json.text(series, "name"),
                "is_unlocked", true, "is_percentile_available", false, "percentile_release_time", 0,
                "marks", String.valueOf(Math.round((float) score.get("score"))),
                "total_marks", String.valueOf(Math.round((float) score.get("max_score"))),
                "attempted", score.get("attempted_qs"), "total_questions", score.get("total_qs"),
                "correct", score.get("correct_qs"), "incorrect", score.get("wrong_qs"),
                "time_taken", taken.get("hr") + ":" + taken.get("min"), "total_time", minutes / 60 + ":" + minutes % 60,
                "speed", score.get("qs_per_hr"), "accuracy", score.get("accuracy"), "percentile", 0,
                "average_marks", Math.round(marks / all.size()), "average_attempted", attempted / all.size(),
                "average_speed", String.valueOf(speed / all.size()), "average_accuracy", accuracy / all.size(),
                "top_score", String.valueOf(Math.round(top)), "parts", parts);
    }

    /**
     * The detailed report: the bull's eyes (right answers), easy misses (wrong answers given in no more than the
     * attempt's average time a question) and time wasters (wrong answers that took longer).
     */
    private static Map<String, Object> detailedReport(Store store, Sheet sheet) {
        List<JsonObject> questions = questions(store, sheet.test);
        long average = secondsTaken(sheet) / Math.max(1, questions.size());
        List<Object> bullsEye = new ArrayList<>();
        List<Object> easyMisses = new ArrayList<>();
        List<Object> timeWasters = new ArrayList<>();
        for (JsonObject question : questions) {
            Answer answer = sheet.answers.get(Json.number(question, "id", 0));
            if (answer == null || !answer.answered()) {
                continue;
            }
            JsonObject chapter = store.find("chapters", Json.text(question, "chapter_id"));
            JsonObject subject = store.find("subjects", Json.text(question, "subject_id"));
            Map<String, Object> item = map("question", Json.text(question, "text"), "subject", Json.text(subject, "name"),
                    "subject_slug", Json.text(subject, "slug"), "chapter_name", Json.text(chapter, "name"),
                    "goal", Json.text(chapter, "name"), "time_taken", answer.seconds);
            if (correct(question, answer.choices)) {
                bullsEye.add(item);
            } else {
                (answer.seconds > average ? timeWasters : easyMisses).add(item);
            }
        }
        return map("bulls_eye", bullsEye, "easy_misses", easyMisses, "time_wasters", timeWasters);
    }

    // Custom tests: subjects and chapters, create, solve, finish, the attempted list, report and key

    private Reply customTests(Request request) {
        Map<String, String> m;
        if (request.match("GET", "/api/v5.0/custom-tests/subjects") != null) {
            return customSubjects(request);
        }
        if (request.match("POST", "/api/v5.2/custom-tests/create-test") != null) {
            return createCustomTest(request);
        }
        if (request.match("GET", "/api/v5.0/custom-tests") != null) {
            return customTestsAttempted(request);
        }
        if ((m = request.match(null, "/api/v5.0/custom-tests/{id}/{action*}")) == null) {
            return null;
        }
        User user = request.signedIn();
        TestsState state = user.state(TestsState.class, TestsState::new);
        Sheet sheet = customSheet(state, m.get("id"), request.param("answer_sheet_id"));
        if (sheet == null) {
            return notFound("Custom test " + m.get("id"));
        }
        switch (request.method + " " + m.get("action")) {
            case "GET solve":
                return ok(testDetails(request.store, state, sheet, null), user);
            case "POST finish":
                sheet.finished = true;
                return ok(map("next_test", null), user);
            case "GET report":
                // The legacy report asks with no type_of_data, and reads the legacy test report's overview.
                return !sheet.finished ? notFound("Report") : request.param("type_of_data") == null
                        ? ok(reportEntry(request.store, sheet, null), user) : ok(report(request.store, user, sheet, null), user);
            case "GET key":
                return sheet.finished ? key(request, user, sheet, null) : notFound("Answer key");
            default:
                return null;
        }
    }

    /** A custom test's sheet, by the test's id or the sheet's (the app sends one in the path, the other in the form). */
    private static Sheet customSheet(TestsState state, String pathId, String formId) {
        for (Sheet sheet : state.sheets.values()) {
            String testId = Json.text(sheet.test, "id");
            String sheetId = String.valueOf(sheet.id);
            if (sheet.test.has("custom") && (testId.equals(pathId) || sheetId.equals(pathId))
                    && (formId == null || testId.equals(formId) || sheetId.equals(formId))) {
                return sheet;
            }
        }
        return null;
    }

    private Reply customSubjects(Request request) {
        User user = request.signedIn();
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : request.store.list("subjects")) {
            List<Object> chapters = new ArrayList<>();
            for (JsonObject chapter : request.store.where("chapters", "subject_id", Json.text(subject, "id"))) {
                chapters.add(map("id", Json.number(chapter, "id", 0), "slug", Json.text(chapter, "slug"),
                        "name", Json.text(chapter, "name"), "selected", false, "icon_identifier", Json.text(subject, "slug")));
            }
            subjects.add(map("id", Json.number(subject, "id", 0), "slug", Json.text(subject, "slug"),
                    "name", Json.text(subject, "name"), "sequence", subjects.size() + 1,
                    "icon_identifier", Json.text(subject, "slug"), "chapters", chapters));
        }
        return ok(map("subjects", subjects, "test_attempted", !customTests(user).isEmpty()), user);
    }

    /**
     * Makes a test of the chosen chapters' questions, one question for every two minutes of its duration at most,
     * and opens its answer sheet.
     */
    private Reply createCustomTest(Request request) {
        User user = request.signedIn();
        List<String> chapterIds = all(request.body, "chapter_ids");
        int duration = Integer.parseInt(first(request.body, "duration"));
        JsonArray questionIds = new JsonArray();
        for (String chapterId : chapterIds) {
            JsonObject chapter = request.store.find("chapters", chapterId);
            if (chapter == null || !Json.text(chapter, "subject_id").equals(first(request.body, "subject_id"))) {
                return Reply.error(400, "Chapter " + chapterId + " is not of this subject");
            }
            for (JsonObject question : request.store.where("questions", "chapter_id", chapterId)) {
                if (questionIds.size() < Math.max(1, duration / 2)) {
                    questionIds.add(question.get("id"));
                }
            }
        }
        if (questionIds.size() == 0) {
            return Reply.error(400, "Choose at least one chapter");
        }
        JsonObject subject = request.store.find("subjects", first(request.body, "subject_id"));
        JsonObject test = new JsonObject();
        test.addProperty("id", nextCustomTestId++);
        test.addProperty("name", Json.text(subject, "name") + " custom test " + (customTests(user).size() + 1));
        test.addProperty("custom", true);
        test.addProperty("user_id", user.id);
        test.addProperty("subject_id", Json.text(subject, "id"));
        test.addProperty("duration_minutes", duration);
        test.addProperty("marks_correct", 4);
        test.addProperty("marks_wrong", -1);
        test.addProperty("starts_on", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date()));
        test.add("question_ids", questionIds);
        request.store.add("custom_tests", test);
        Sheet sheet = new Sheet(nextSheetId++, test);
        user.state(TestsState.class, TestsState::new).sheets.put(sheet.id, sheet);
        return ok(map("test_id", Json.number(test, "id", 0), "answer_sheet_id", sheet.id), user);
    }

    private static List<Sheet> customTests(User user) {
        List<Sheet> sheets = new ArrayList<>();
        for (Sheet sheet : user.state(TestsState.class, TestsState::new).sheets.values()) {
            if (sheet.test.has("custom") && sheet.finished) {
                sheets.add(sheet);
            }
        }
        return sheets;
    }

    /** The user's finished custom tests, newest first, with their count, average score and last improvement. */
    private Reply customTestsAttempted(Request request) {
        User user = request.signedIn();
        List<Sheet> sheets = customTests(user);
        List<Object> tests = new ArrayList<>();
        float total = 0;
        float last = 0;
        float before = 0;
        for (Sheet sheet : sheets) {
            Map<String, Object> score = score(sheet, questions(request.store, sheet.test));
            float percent = (Float) score.get("score") * 100 / (Float) score.get("max_score");
            total += percent;
            before = last;
            last = percent;
            long minutes = Json.number(sheet.test, "duration_minutes", 0);
            tests.add(0, map("id", Json.number(sheet.test, "id", 0), "name", Json.text(sheet.test, "name"),
                    "attempted", true, "attempt_id", sheet.id, "status", "active", "starts_on", date(sheet.test, "starts_on"),
                    "total_qs", score.get("total_qs"), "max_score", ((Float) score.get("max_score")).intValue(),
                    "time_limit", map("hr", minutes / 60, "min", minutes % 60), "result_declared", true));
        }
        return ok(map("tests", tests, "test_attempted", !sheets.isEmpty(),
                "user_attempted_text", sheets.size() + (sheets.size() == 1 ? " test" : " tests") + " attempted",
                "stats", map("attempted", sheets.size(), "avg_score", sheets.isEmpty() ? 0 : Math.round(total / sheets.size()),
                        "improvement", sheets.size() < 2 ? 0 : Math.round(last - before)),
                "user_profiles", Reply.list()), user);
    }

    // Profile, progress and achievements; leaderboard and follows; the games tab's lists; offline videos

    /** Whom a user follows: seeded from the content's "following", then changed by follow and unfollow. */
    static final class Follows {
        final Set<String> following = new LinkedHashSet<>();

        Follows(User user) {
            Object seeded = user.profile.get("following");
            if (seeded instanceof List) {
                for (Object id : (List<?>) seeded) {
                    following.add(String.valueOf(id));
                }
            }
        }
    }

    static Set<String> following(User user) {
        return user.state(Follows.class, () -> new Follows(user)).following;
    }

    /**
     * A student's record: what the content gives of seeded students (points, questions attempted, seconds
     * spent, the questions answered right, tests finished) plus the user's finished tests, each marked by its
     * test's marking, and the questions practised (the learning part's answers).
     */
    static final class Record {
        long points;
        long attempted;
        long seconds;
        long tests;
        final Set<Long> right = new HashSet<>();

        Record(Store store, User user) {
            points = number(user.profile.get("points"));
            attempted = number(user.profile.get("questions_attempted"));
            seconds = number(user.profile.get("seconds_spent"));
            tests = number(user.profile.get("tests_finished"));
            if (user.profile.get("right_question_ids") instanceof List) {
                for (Object id : (List<?>) user.profile.get("right_question_ids")) {
                    right.add(number(id));
                }
            }
            for (Map.Entry<Long, Boolean> answer : answers(user).entrySet()) {
                attempted++;
                if (answer.getValue()) {
                    right.add(answer.getKey());
                }
            }
            for (Sheet sheet : user.state(TestsState.class, TestsState::new).sheets.values()) {
                if (!sheet.finished) {
                    continue;
                }
                tests++;
                Map<String, Object> score = score(sheet, questions(store, sheet.test));
                points += Math.max(0, ((Float) score.get("score")).longValue());
                for (JsonObject question : questions(store, sheet.test)) {
                    Answer answer = sheet.answers.get(Json.number(question, "id", 0));
                    if (answer != null && answer.answered()) {
                        attempted++;
                        if (correct(question, answer.choices)) {
                            right.add(Json.number(question, "id", 0));
                        }
                    }
                    seconds += answer == null ? 0 : answer.seconds;
                }
            }
        }

        int accuracy() {
            return attempted == 0 ? 0 : (int) Math.min(100, right.size() * 100 / attempted);
        }

        long speed() {
            return seconds == 0 ? 0 : attempted * 3600 / seconds;
        }

        /** The goals whose questions the student has all answered right. */
        int goals(Store store) {
            int done = 0;
            for (JsonObject goal : store.list("goals")) {
                boolean all = true;
                for (JsonElement question : goal.getAsJsonArray("question_ids")) {
                    all &= right.contains(question.getAsLong());
                }
                done += all ? 1 : 0;
            }
            return done;
        }

        /** The share of the questions (of one subject, or all with null) answered right, in percent. */
        int progress(Store store, String subjectId) {
            List<JsonObject> questions = subjectId == null ? store.list("questions") : store.where("questions", "subject_id", subjectId);
            int done = 0;
            for (JsonObject question : questions) {
                done += right.contains(Json.number(question, "id", 0)) ? 1 : 0;
            }
            return questions.isEmpty() ? 0 : done * 100 / questions.size();
        }
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    private Reply people(Request request) {
        Map<String, String> m;
        if ((m = request.match("GET", "/api/v5.1/profile/{user_id}")) != null && m.get("user_id").matches("\\d+")) {
            return profile(request, m.get("user_id"));
        }
        if ((m = request.match("POST", "/api/v5.0/profile/{id}/{action}")) != null
                && (m.get("action").equals("follow") || m.get("action").equals("unfollow"))) {
            User user = request.signedIn();
            User other = request.store.user(m.get("id"));
            if (other == null) {
                return notFound("User " + m.get("id"));
            }
            if (other == user) {
                return Reply.error(400, "You can't follow yourself");
            }
            if (m.get("action").equals("follow")) {
                if (following(user).add(other.id)) {
                    AppRoutes.notify(other, user, "new_follower", user.name() + " started following you", null, null);
                }
            } else {
                following(user).remove(other.id);
            }
            Reply reply = ok(map("name", other.name(), "email", null, "phone", null, "photo_url", null,
                    "show_profile", true, "school_id", number(other.profile.get("school_id"))), user);
            // The newDesign screens read this answer as their ProfileResponse, whose status is a number.
            ((Map<String, Object>) reply.body).put("status", 200);
            return reply;
        }
        if (request.match("GET", "/api/v5.0/profile/selected-exams") != null) {
            User user = request.signedIn();
            List<Object> exams = new ArrayList<>();
            for (JsonObject exam : examsOf(request.store, user)) {
                exams.add(map("id", Json.number(exam, "id", 0), "slug", Json.text(exam, "slug"), "name", Json.text(exam, "name"),
                        "display_name", Json.text(exam, "name"), "long_name", Json.text(exam, "name"),
                        "icon_slug", Json.text(exam, "slug"), "icon_identifier", Json.text(exam, "slug"),
                        "is_deafult_choice", exams.isEmpty()));
            }
            return ok(map("selected_exams", exams), user);
        }
        if ((m = request.match("GET", "/api/v5.0/leaderboard/{exam}")) != null) {
            return leaderboard(request, m.get("exam"));
        }
        if (request.match("GET", "/achievements_api/api/v1/achievements/live") != null) {
            return withAchievementsData(ok(achievements(request.store, null), request.signedIn()));
        }
        if ((m = request.match("GET", "/achievements_api/api/v1/achievements/user/{user_id}/completed")) != null) {
            User user = request.signedIn();
            User other = request.store.user(m.get("user_id"));
            return other == null ? notFound("User " + m.get("user_id")) : withAchievementsData(ok(achievements(request.store, other), user));
        }
        if (request.match("GET", "/api/v5.2/challenges/live-challenges") != null) {
            return liveChallenges(request);
        }
        if (request.match("GET", "/api/v5.1/challenges/users-attempted-challenge") != null) {
            return usersAttempted(request);
        }
        if (request.match("GET", "/api/v5.1/challenges/attempted-challenges-subject-wise-count") != null) {
            return attemptedCount(request);
        }
        return offlineVideos(request);
    }

    /** The user's exam (or every exam when the user has chosen none). */
    private static List<JsonObject> examsOf(Store store, User user) {
        Object exam = user.profile.get("exam_id");
        return exam == null ? store.list("exams") : store.where("exams", "id", String.valueOf(number(exam)));
    }

    private Reply profile(Request request, String id) {
        User user = request.signedIn();
        User other = request.store.user(id);
        if (other == null) {
            return notFound("User " + id);
        }
        Record record = new Record(request.store, other);
        int followers = 0;
        for (User someone : request.store.users()) {
            followers += someone != other && following(someone).contains(other.id) ? 1 : 0;
        }
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : request.store.list("subjects")) {
            subjects.add(map("name", Json.text(subject, "name"), "icon_key", Json.text(subject, "slug"),
                    "progress", (double) record.progress(request.store, Json.text(subject, "id"))));
        }
        JsonObject klass = request.store.find("classes", String.valueOf(other.profile.get("class_id")).replace(".0", ""));
        long minutes = record.seconds / 60;
        Map<String, Object> data = map("user_id", Long.parseLong(other.id), "profile_id", other.id, "name", other.name(),
                "klass", klass == null ? "" : Json.text(klass, "name").replace("Class ", ""),
                "followers_count", followers, "following_count", following(other).size(),
                "is_following", following(user).contains(other.id), "is_editable", other == user,
                "questions_attempted", record.attempted, "attempt_count", record.attempted,
                "accuracy", record.accuracy(), "qs_per_hr", String.valueOf(record.speed()),
                "formatted_qs_per_hr", String.valueOf(record.speed()), "time_spent", minutes,
                // The Me tab hands these to the progress screen as its accuracy, questions and goals.
                "progress_count", record.accuracy(), "progress_score", record.attempted, "goals_count", record.goals(request.store),
                "percent_completed", (double) record.progress(request.store, null), "photo_url", null,
                "exam_stats", map("all_exam_stats", subjects));
        if (other == user) {
            data.putAll(NewDesignRoutes.ownProfile(user));
        }
        return ok(data, user);
    }

    /**
     * An exam's students ranked by points, most first: everyone of the exam, or the user's friends (and the
     * user), school or state; a subject_slug ranks by that subject's progress.
     */
    private Reply leaderboard(Request request, String examSlug) {
        User user = request.signedIn();
        JsonObject exam = request.store.find("exams", examSlug);
        if (exam == null) {
            return notFound("Exam " + examSlug);
        }
        JsonObject subject = request.param("subject_slug") == null ? null : request.store.find("subjects", request.param("subject_slug"));
        JsonObject school = request.store.find("schools", String.valueOf(number(user.profile.get("school_id"))));
        List<User> students = new ArrayList<>();
        for (User someone : request.store.users()) {
            Object examId = someone.profile.get("exam_id");
            JsonObject theirs = request.store.find("schools", String.valueOf(number(someone.profile.get("school_id"))));
            boolean in = someone == user || (examId != null && number(examId) == Json.number(exam, "id", 0));
            if ("true".equals(request.param("friends"))) {
                in &= someone == user || following(user).contains(someone.id);
            }
            if ("true".equals(request.param("school"))) {
                in &= someone == user || (school != null && theirs == school);
            }
            if ("true".equals(request.param("state"))) {
                in &= someone == user || (school != null && theirs != null && Json.text(theirs, "state").equals(Json.text(school, "state")));
            }
            if (in) {
                students.add(someone);
            }
        }
        Map<User, Record> records = new HashMap<>();
        for (User student : students) {
            records.put(student, new Record(request.store, student));
        }
        String subjectId = subject == null ? null : Json.text(subject, "id");
        students.sort((a, b) -> subjectId != null
                ? Integer.compare(records.get(b).progress(request.store, subjectId), records.get(a).progress(request.store, subjectId))
                : Long.compare(records.get(b).points, records.get(a).points));
        List<Object> users = new ArrayList<>();
        for (User student : students) {
            Record record = records.get(student);
            users.add(map("id", Integer.parseInt(student.id), "name", student.name(), "rank", users.size() + 1,
                    "accuracy", record.accuracy(), "speed", String.valueOf(record.speed()),
                    "progress", record.progress(request.store, subjectId), "total_questions", record.attempted,
                    "is_current_user", student == user, "is_following", following(user).contains(student.id),
                    "paid_status", 0, "badge_count", completed(request.store, student).size(), "profile_image_url", null));
        }
        List<Object> subjects = new ArrayList<>();
        for (JsonObject item : request.store.list("subjects")) {
            subjects.add(map("id", Json.number(item, "id", 0), "slug", Json.text(item, "slug"), "name", Json.text(item, "name"),
                    "icon_identifier", Json.text(item, "slug")));
        }
        Record mine = records.get(user);
        return ok(map("exam_slug", examSlug, "users", users, "subjects", subjects,
                "user_attempt", mine == null || mine.attempted == 0 ? null : mine.attempted + " questions attempted"), user);
    }

    /** A student's value of an achievement's measure: tests finished, questions right, questions an hour. */
    private static long measure(Store store, User user, String metric) {
        switch (metric) {
            case "tests":
                return new Record(store, user).tests;
            case "right":
                return new Record(store, user).right.size();
            case "speed":
                return new Record(store, user).speed();
            default:
                return 0;
        }
    }

    static List<JsonObject> completed(Store store, User user) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject group : store.list("achievement_groups")) {
            for (JsonElement achievement : group.getAsJsonArray("achievements")) {
                JsonObject item = achievement.getAsJsonObject();
                if (measure(store, user, Json.text(item, "metric")) >= Json.number(item, "count", 1)) {
                    done.add(item);
                }
            }
        }
        return done;
    }

    /** The newDesign profile's achievements (AchievementListResponse) read the same groups under achievements_data. */
    private static Reply withAchievementsData(Reply reply) {
        ((Map<String, Object>) reply.body).put("achievements_data", ((Map<String, Object>) reply.body).get("data"));
        return reply;
    }

    /** Every achievement by group, or (for a user) the ones the user has completed. */
    private static Map<String, Object> achievements(Store store, User user) {
        List<JsonObject> done = user == null ? null : completed(store, user);
        List<Object> groups = new ArrayList<>();
        for (JsonObject group : store.list("achievement_groups")) {
            List<Object> items = new ArrayList<>();
            for (JsonElement element : group.getAsJsonArray("achievements")) {
                JsonObject item = element.getAsJsonObject();
                if (done == null || done.contains(item)) {
                    items.add(map("id", Json.number(item, "id", 0), "slug", Json.text(item, "slug"),
                            "title", Json.text(item, "title"), "description", Json.text(item, "description"),
                            // Completed: how many times over the student has reached it.
                            "count", done == null ? Json.number(item, "count", 1)
                                    : Math.max(1, measure(store, user, Json.text(item, "metric")) / Json.number(item, "count", 1)),
                            "icon", Json.text(item, "slug"), "icon_url", null,
                            "background_color", "#4a90e2", "category", Json.text(group, "slug"), "type", "badge",
                            "completed_on", done == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
                }
            }
            if (done == null || !items.isEmpty()) {
                groups.add(map("slug", Json.text(group, "slug"), "title", Json.text(group, "title"),
                        "description", Json.text(group, "description"), "description_suffix", "", "achievements", items));
            }
        }
        return map("achievement_groups", groups);
    }

    /** A student as the challenge cards show one, with a score out of the total when given. */
    private static Map<String, Object> creator(User user, Long scored, long total) {
        return map("name", user.name(), "first_name", user.name() == null ? null : user.name().split(" ")[0],
                "profile", map("image_url", null, "thumbnail_url", null),
                "marks_obtained", scored == null ? 0 : scored, "total_marks", total, "attempted", scored != null,
                "marks", map("scored", scored == null ? 0 : scored, "total", total), "score", map("scored", scored == null ? 0 : scored, "total", total));
    }

    /** How long the challenge stays open, from the days left that it holds ("5 days"); none once it has ended. */
    static String timeLeft(JsonObject challenge) {
        long days = Json.number(challenge, "days_left", 0);
        return days <= 0 ? null : days + (days == 1 ? " day" : " days");
    }

    /**
     * The games tab: open challenges of the subjects asked for (by how many took each, most first, a page at a
     * time; with is_invited 1, those the user was invited to), whether the user took them, their top scorer, and the
     * game cards.
     */
    private Reply liveChallenges(Request request) {
        User user = request.signedIn();
        String subjectSlug = request.param("subject_slug");
        JsonObject subject = subjectSlug == null || subjectSlug.isEmpty() ? null : request.store.find("subjects", subjectSlug);
        List<JsonObject> challenges = new ArrayList<>();
        for (JsonObject challenge : request.store.list("challenges")) {
            String difficulty = request.param("difficulty");
            if ((subject == null || Json.text(challenge, "subject_id").equals(Json.text(subject, "id")))
                    && (difficulty == null || difficulty.isEmpty() || difficulty.equalsIgnoreCase(Json.text(challenge, "difficulty")))
                    && (!"1".equals(request.param("is_invited")) || !NewDesignRoutes.inviters(request.store, user, Json.text(challenge, "id")).isEmpty())) {
                challenges.add(challenge);
            }
        }
        challenges.sort((a, b) -> Integer.compare(b.getAsJsonArray("attempts").size(), a.getAsJsonArray("attempts").size()));
        int page = request.param("page") == null ? 0 : Integer.parseInt(request.param("page"));
        int perPage = request.param("n_per_page") == null ? 10 : Integer.parseInt(request.param("n_per_page"));
        List<Object> open = new ArrayList<>();
        Map<String, Object> attempts = new LinkedHashMap<>();
        for (JsonObject challenge : challenges.subList(Math.min(challenges.size(), page * perPage),
                Math.min(challenges.size(), (page + 1) * perPage))) {
            JsonObject itsSubject = request.store.find("subjects", Json.text(challenge, "subject_id"));
            long total = challenge.getAsJsonArray("question_ids").size() * 4L;
            JsonObject top = null;
            Long byCreator = null;
            boolean attempted = false;
            attempts.put(Json.text(challenge, "id"), map("attempt_count", challenge.getAsJsonArray("attempts").size(),
                    "count", challenge.getAsJsonArray("attempts").size()));
            for (JsonElement attempt : challenge.getAsJsonArray("attempts")) {
                JsonObject item = attempt.getAsJsonObject();
                attempted |= user.id.equals(Json.text(item, "user_id"));
                top = top == null || Json.number(item, "score", 0) > Json.number(top, "score", 0) ? item : top;
                byCreator = Json.text(item, "user_id").equals(Json.text(challenge, "creator_id")) ? Long.valueOf(Json.number(item, "score", 0)) : byCreator;
            }
            List<String> chapters = new ArrayList<>();
            for (JsonElement chapter : challenge.getAsJsonArray("chapter_ids")) {
                chapters.add(Json.text(request.store.find("chapters", chapter.getAsString()), "name"));
            }
            User creator = request.store.user(Json.text(challenge, "creator_id"));
            open.add(map("id", Json.number(challenge, "id", 0), "challenge_id", Json.number(challenge, "id", 0),
                    "name", Json.text(challenge, "name"), "difficulty", Json.text(challenge, "difficulty"),
                    "duration", Json.number(challenge, "duration", 0), "total_marks", total,
                    "attempted_by", challenge.getAsJsonArray("attempts").size(), "is_attempted", attempted,
                    "chapters", chapters, "n_chapters", chapters.size(), "self_created", creator == user,
                    "subject", map("id", Json.number(itsSubject, "id", 0), "slug", Json.text(itsSubject, "slug"),
                            "name", Json.text(itsSubject, "name"), "icon_identifier", Json.text(itsSubject, "slug")),
                    "creator", creator == null ? null : creator(creator, byCreator, total),
                    "top_scorer", top == null ? null : creator(request.store.user(Json.text(top, "user_id")), Json.number(top, "score", 0), total),
                    "test", map("id", Json.number(challenge, "id", 0), "name", Json.text(challenge, "name")),
                    "friends", attemptedBy(request.store, user, challenge),
                    "expires_obj", map("text", timeLeft(challenge), "is_active", timeLeft(challenge) != null)));
        }
        List<Object> games = new ArrayList<>();
        for (JsonObject card : request.store.list("game_cards")) {
            JsonObject itsSubject = request.store.find("subjects", Json.text(card, "subject_id"));
            games.add(map("type", Json.text(card, "type"), "title", Json.text(card, "title"), "sub_title", Json.text(card, "sub_title"),
                    "challenge_type", Json.text(card, "challenge_type"), "active_online_count", request.store.users().size(),
                    "images", map("primary_slug", Json.text(card, "type"), "secondary_slug", null),
                    "subject", itsSubject == null ? null : map("id", Json.number(itsSubject, "id", 0), "slug", Json.text(itsSubject, "slug"),
                            "name", Json.text(itsSubject, "name"), "icon_identifier", Json.text(itsSubject, "slug"))));
        }
        return Reply.ok(map("status_code", 200, "data", map("open_challenges", open, "challenge_attempts", attempts, "games", games, "page", page,
                "total", challenges.size(), "show_live_challenge", true, "show_user_vs_user", true,
                "multiplayer_game_enabled", true, "game_message_enabled", false,
                "live_challenge", map("game", map("game_type", "live-challenge"), "online_count", request.store.users().size()))));
    }

    /** How many challenges the user took, by subject (slug), and in all. */
    private Reply attemptedCount(Request request) {
        User user = request.signedIn();
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject challenge : request.store.list("challenges")) {
            for (JsonElement attempt : challenge.getAsJsonArray("attempts")) {
                if (user.id.equals(Json.text(attempt.getAsJsonObject(), "user_id"))) {
                    counts.merge(Json.text(request.store.find("subjects", Json.text(challenge, "subject_id")), "slug"), 1, Integer::sum);
                    total++;
                }
            }
        }
        return Reply.ok(map("status_code", 200, "data", map("count_map", counts, "total_count", total)));
    }

    /**
     * For each challenge asked about: how many took it and who (best first), with their scores, the students the user
     * follows first (the card names the first two).
     */
    private Reply usersAttempted(Request request) {
        User user = request.signedIn();
        Map<String, Object> attempts = new LinkedHashMap<>();
        for (String id : all(request.query, "challenge_ids")) {
            JsonObject challenge = request.store.find("challenges", id);
            if (challenge == null) {
                continue;
            }
            long total = challenge.getAsJsonArray("question_ids").size() * 4L;
            List<Object> friends = new ArrayList<>();
            List<Object> users = new ArrayList<>();
            for (JsonObject attempt : NewDesignRoutes.ranked(challenge)) {
                User someone = request.store.user(Json.text(attempt.getAsJsonObject(), "user_id"));
                Map<String, Object> item = creator(someone, Json.number(attempt.getAsJsonObject(), "score", 0), total);
                users.add(item);
                if (following(user).contains(someone.id)) {
                    friends.add(item);
                }
            }
            List<Object> attempted = new ArrayList<>(friends);
            for (Object item : users) {
                if (!attempted.contains(item)) {
                    attempted.add(item);
                }
            }
            attempts.put(id, map("attempt_count", users.size(), "count", friends.size(), "friends_attempted", attempted,
                    "users", users, "score", 0, "inviter_count", 0, "invitee_count", 0, "inviters", Reply.list()));
        }
        return Reply.ok(map("data", map("challenge_attempts", attempts)));
    }

    /** Who took the challenge, with their scores: the students the user follows first, each best first (its card's friends). */
    static List<Object> attemptedBy(Store store, User user, JsonObject challenge) {
        List<JsonObject> ranked = NewDesignRoutes.ranked(challenge);
        ranked.sort(Comparator.comparing((JsonObject attempt) -> !following(user).contains(Json.text(attempt, "user_id"))));
        List<Object> attempted = new ArrayList<>();
        for (JsonObject attempt : ranked) {
            attempted.add(creator(store.user(Json.text(attempt, "user_id")), Json.number(attempt, "score", 0),
                    challenge.getAsJsonArray("question_ids").size() * 4L));
        }
        return attempted;
    }

    /** The user's offline videos: state by video id ("STARTED", "COMPLETED", "DELETED"...) and sessions watched. */
    static final class OfflineVideos {
        final Map<String, String> states = new LinkedHashMap<>();
        int sessions;
    }

    private Reply offlineVideos(Request request) {
        Map<String, String> m;
        if ((m = request.match("GET", "/static/videos/{file}")) != null && m.get("file").endsWith(".mp4")) {
            JsonObject video = request.store.find("videos", m.get("file").replace(".mp4", ""));
            return video == null ? notFound("Video") : Reply.bytes("video/mp4", mp4(Json.text(video, "title")));
        }
        if (request.method.equals("GET") && request.path.startsWith("/static/icons/")) {
            // Every icon is one placeholder: a blue pixel (the app's icon URLs point at this server).
            return Reply.bytes("image/png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMQTT0AAAHNATvfECYpAAAAAElFTkSuQmCC"));
        }
        if (!request.path.startsWith("/api/v5.0/offline-video/")) {
            return null;
        }
        User user = request.signedIn();
        OfflineVideos videos = user.state(OfflineVideos.class, OfflineVideos::new);
        if (request.path.endsWith("/record-offline-session")) {
            videos.sessions++;
            return ok(map("sessions", videos.sessions), user);
        }
        JsonObject video = request.store.find("videos", request.param("video_id"));
        if (video == null) {
            return notFound("Video " + request.param("video_id"));
        }
        String id = Json.text(video, "id");
        switch (request.path) {
            case "/api/v5.0/offline-video/download": {
                String url = "http://" + request.header("Host") + "/" + Json.text(video, "file");
                return ok(map("video_id", id, "videos", Reply.list(map("language", "English", "language_id", 1,
                        "size", (long) mp4(Json.text(video, "title")).length, "qualities", Reply.list(map("url", url,
                                "video_format", "mp4", "video_quality", "360p", "video_source", "stand-in",
                                "encryption_type", "NONE", "encrypted_key", null))))), user);
            }
            case "/api/v5.0/offline-video/download-status":
                videos.states.put(id, request.param("download_state"));
                return ok(map("download_video_request", map("id", videos.states.size(), "user", Integer.parseInt(user.id),
                        "video", Integer.parseInt(id), "download_state", request.param("download_state"),
                        "video_quality", request.param("video_quality"), "platform", "android",
                        "expiration_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)))), user);
            case "/api/v5.0/offline-video/status":
                videos.states.put(id, request.param("status"));
                return ok(map("video_id", id, "status", request.param("status")), user);
            default:
                return null;
        }
    }

    /** A small MP4 file: its type box and a free box that carries the title (the stand-in player can't play it anyway). */
    static byte[] mp4(String title) {
        byte[] text = String.valueOf(title).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(24 + 8 + text.length);
        file.putInt(24).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        file.putInt(8 + text.length).put("free".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).put(text);
        return file.array();
    }
}
