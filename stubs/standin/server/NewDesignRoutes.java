package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in's paths of ixvirio/togyah/app/newDesign, in two sections. */
final class NewDesignRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        Reply reply = learning(request);
        return reply != null ? reply : account(request);
    }

    // ---- Legacy home, subject and chapter hub, lessons, videos, goals, skill test, story playlists, habits, tests home ----

    /**
     * What the learning jobs keep of a user: every answer given (scored against the question's right choices),
     * the chapters' goal and skill-test sessions, lesson step progress, videos watched, rated and bookmarked,
     * questions bookmarked, stories seen and the daily habit.
     */
    static final class Learning {
        final User user;
        final List<Answer> answers = new ArrayList<>();
        final Map<Long, List<Long>> assessments = new HashMap<>();
        final Map<Long, List<Long>> skillTests = new HashMap<>();
        final Map<Long, Integer> skillTestFrom = new HashMap<>();
        final Map<Long, Integer> skillScores = new HashMap<>();
        final Map<Long, Map<Long, int[]>> lessonSteps = new HashMap<>();
        final Set<Long> completedLessons = new HashSet<>();
        final Set<Long> videosWatched = new HashSet<>();
        final Map<Long, String> videoRatings = new HashMap<>();
        final Set<Long> storiesSeen = new HashSet<>();
        String habit = "inactive";
        String habitSince;
        int targetMinutes = 15;

        Learning(User user) {
            this.user = user;
        }
    }

    /** One answer: the question, the choices given (none for a skip), whether they are the right ones. */
    static final class Answer {
        final long questionId;
        final String testType;
        final List<Long> choices;
        final boolean correct;
        final long timeTakenMs;
        final long at = System.currentTimeMillis();

        Answer(long questionId, String testType, List<Long> choices, boolean correct, long timeTakenMs) {
            this.questionId = questionId;
            this.testType = testType;
            this.choices = choices;
            this.correct = correct;
            this.timeTakenMs = timeTakenMs;
        }
    }

    static Learning learning(User user) {
        return user.state(Learning.class, () -> new Learning(user));
    }

    private static final String[] RATINGS = {"Not helpful", "Could be better", "Good", "Very helpful", "Loved it"};

    private Reply learning(Request request) {
        // Exam paths are put between slashes by some services and with them by others; the backend reads both.
        Request r = new Request(request.method, request.path.replaceAll("/{2,}", "/"), request.params, request.query,
                request.body, request.headers, request.user, request.store);
        Map<String, String> m;
        if (!r.path.startsWith("/api/")) {
            return null;
        }
        // Shared by the practice screens of every part: answers, video bookmarks, question details, nudges, sharing
        // (questions are bookmarked through V3Routes, which keeps them).
        if ((m = r.match("POST", "/api/v5.0/record-answer")) != null
                || (m = r.match("POST", "/api/v5.0/record-answer-lesson")) != null) {
            return recordAnswer(r);
        }
        if ((m = r.match("POST", "/api/v5.1/bookmark-video")) != null) {
            return bookmarkVideo(r);
        }
        if ((m = r.match("GET", "/api/v5.0/question-info")) != null) {
            return questionInfo(r);
        }
        if (r.match("GET", "/api/v5.1/growth/in-app-nudge") != null || r.match("GET", "/api/v5.2/growth/in-app-nudge") != null) {
            return nudge(r);
        }
        // Subject and chapter hub.
        if ((m = r.match("GET", "/api/v5.2{exam*}practice/{subject}/recommended-chapter")) != null) {
            return chapters(r, m.get("subject"), true);
        }
        if ((m = r.match("GET", "/api/v5.0{exam*}practice/{subject}/{chapter}/recommendation")) != null) {
            return chapter(r, m.get("subject"), m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.0{exam*}practice/{subject}/{chapter}/report")) != null
                || (m = r.match("GET", "/api/v5.0{exam*}practice/{subject}/{chapter}")) != null) {
            return goals(r, m.get("subject"), m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.2{exam*}practice/{subject}")) != null
                || (m = r.match("GET", "/api/v5.0{exam*}practice/{subject}")) != null) {
            return chapters(r, m.get("subject"), false);
        }
        if ((m = r.match("GET", "/api/v5.0/bookmarks/{subject}")) != null) {
            return bookmarkCount(r, m.get("subject"));
        }
        // A chapter's goals practised as an assessment.
        if ((m = r.match("POST", "/api/v5.0{exam*}practice/{subject}/{chapter}/assess")) != null) {
            return assess(r, m.get("subject"), m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.1{exam*}practice/{subject}/{chapter}/assessment-questions")) != null) {
            return assessmentQuestions(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.0{exam*}practice/{subject}/{chapter}/assessment-status")) != null) {
            return assessmentStatus(r, m.get("chapter"));
        }
        if ((m = r.match("POST", "/api/v5.0{exam*}practice/{subject}/{chapter}/assessment-end")) != null) {
            return assessmentEnd(r, m.get("subject"), m.get("chapter"));
        }
        // The chapter's skill test.
        if ((m = r.match("POST", "/api/v5.1{exam*}practice/{subject}/{chapter}/skilltest-start")) != null) {
            return skillTestStart(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.1{exam*}practice/{subject}/{chapter}/skilltest-questions")) != null) {
            return skillTestQuestions(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v5.1{exam*}practice/{subject}/{chapter}/skilltest-end")) != null) {
            return skillTestEnd(r, m.get("chapter"));
        }
        // Lessons.
        if ((m = r.match("GET", "/api/v1.0/learn/chapters/{chapter}/lessons/progress")) != null) {
            return lessonsProgress(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v1.0/learn/chapters/{chapter}/lessons/recommended")) != null) {
            return recommendedLesson(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v1.0/learn/chapters/{chapter}/lessons")) != null) {
            return lessonsProgress(r, m.get("chapter"));
        }
        if ((m = r.match("GET", "/api/v1.0/learn/lessons/{lesson}/steps/progress")) != null) {
            return stepsProgress(r, m.get("lesson"));
        }
        if ((m = r.match("GET", "/api/v1.0/learn/lessons/{lesson}/steps")) != null) {
            return steps(r, m.get("lesson"));
        }
        if ((m = r.match("POST", "/api/v1.0/learn/lessons/{lesson}/steps/progress/update")) != null) {
            return updateStep(r, m.get("lesson"));
        }
        if ((m = r.match("GET", "/api/v1.0/learn/steps/{step}")) != null) {
            return step(r, m.get("step"));
        }
        if (r.match("GET", "/api/v1.0/feature/feedback/suggestion") != null) {
            return Reply.ok(map("status_code", 200, "data", map("feature", r.param("feature"),
                    "feedback_suggestions", feedbackSuggestions())));
        }
        if (r.match("POST", "/api/v1.0/feature/feedback") != null) {
            return feedback(r);
        }
        // Lectures, watching, rating, bookmarks (above), sharing.
        if ((m = r.match("GET", "/api/v5.2{exam*}learn/{subject}/{chapter}/lectures")) != null) {
            return lectures(r, m.get("subject"), m.get("chapter"));
        }
        if (r.match("POST", "/api/v5.0/lectures/record-activity") != null) {
            return recordVideoActivity(r, null);
        }
        if ((m = r.match("POST", "/api/v5.0/lectures/record-session/{session}")) != null
                || (m = r.match("POST", "/api/v5.0/lectures/record-session")) != null) {
            return recordVideoActivity(r, m.get("session"));
        }
        if ((m = r.match(null, "/api/v5.0/videos/{video}/rating")) != null) {
            return rating(r, m.get("video"));
        }
        if (r.match("GET", "/api/v5.1/share") != null) {
            return share(r);
        }
        if (r.match("GET", "/api/v5.1/shared-feature") != null) {
            return sharedVideo(r);
        }
        // Story playlists.
        if ((m = r.match("GET", "/api/v5.2{exam*}learn/{subject}/{chapter}/stories/{playlist}")) != null
                || (m = r.match("GET", "/api/v5.2{exam*}learn/{subject}/{chapter}/stories")) != null) {
            return storyPlaylists(r, m.get("subject"), m.get("chapter"), m.get("playlist"));
        }
        // Test series and previous papers (the v5.1 lists of exams and papers are V3Routes').
        if (r.match("GET", "/api/v5.0/tests/previous-papers-exams") != null) {
            return Reply.ok(ok(examCollections(r, true), r.user));
        }
        if ((m = r.match("GET", "/api/v5.0/tests/test-series/{course}/{exam}/{year}")) != null) {
            return testSeries(r, m.get("course"), m.get("exam"), m.get("year"));
        }
        if ((m = r.match("GET", "/api/v5.1/tests/test-attempts/{test}")) != null) {
            return testAttempts(r, m.get("test"));
        }
        // Daily goals and habits.
        if (r.match("POST", "/api/v1.0/habits/enrollment") != null) {
            return habitEnrollment(r);
        }
        if (r.path.startsWith("/api/v1.0/habits/")) {
            return habits(r, r.path.substring("/api/v1.0/habits/".length()));
        }
        return null;
    }

    // -- content --

    private static JsonObject subjectOf(Request r, String key) {
        JsonObject subject = r.store.find("subjects", key);
        if (subject == null) {
            throw new Reply.Failure(Reply.error(404, "No such subject: " + key));
        }
        return subject;
    }

    private static JsonObject chapterOf(Request r, String key) {
        JsonObject chapter = r.store.find("chapters", key);
        if (chapter == null) {
            throw new Reply.Failure(Reply.error(404, "No such chapter: " + key));
        }
        return chapter;
    }

    private static long id(JsonObject item) {
        return Json.number(item, "id", 0);
    }

    private static List<Long> ids(JsonObject item, String field) {
        List<Long> ids = new ArrayList<>();
        if (item != null && item.has(field)) {
            for (JsonElement id : item.getAsJsonArray(field)) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    private static List<JsonObject> ofChapter(Request r, String kind, JsonObject chapter) {
        List<JsonObject> items = r.store.where(kind, "chapter_id", id(chapter));
        items.sort(Comparator.comparingLong(item -> Json.number(item, "sequence", 0)));
        return items;
    }

    // -- scoring: a goal's score is the share of its questions answered right --

    /** A goal's score: the share of its questions whose last answer (skips left out) was right. */
    private static int goalScore(Learning state, JsonObject goal) {
        List<Long> questions = ids(goal, "question_ids");
        int right = 0;
        for (long question : questions) {
            right += answeredRight(state, question) ? 1 : 0;
        }
        return questions.isEmpty() ? 0 : right * 100 / questions.size();
    }

    private static boolean answeredRight(Learning state, long question) {
        for (int i = state.answers.size() - 1; i >= 0; i--) {
            Answer answer = state.answers.get(i);
            if (answer.questionId == question && !answer.choices.isEmpty()) {
                return answer.correct;
            }
        }
        return false;
    }

    private static Answer lastAnswer(Learning state, long question) {
        for (int i = state.answers.size() - 1; i >= 0; i--) {
            if (state.answers.get(i).questionId == question) {
                return state.answers.get(i);
            }
        }
        return null;
    }

    private static List<Answer> answersTo(Learning state, List<Long> questions) {
        List<Answer> found = new ArrayList<>();
        for (Answer answer : state.answers) {
            if (questions.contains(answer.questionId)) {
                found.add(answer);
            }
        }
        return found;
    }

    private static Map<String, Object> goalJson(Request r, Learning state, JsonObject goal, int number) {
        List<Answer> attempts = answersTo(state, ids(goal, "question_ids"));
        int score = goalScore(state, goal);
        return map("id", id(goal), "goal_number", number, "name", Json.text(goal, "name"), "score", score,
                "progress", score, "percentage", score, "accuracy", String.valueOf(accuracy(attempts)),
                "questions_practiced", String.valueOf(attempts.size()), "speed", String.valueOf(speed(attempts)),
                "total_time", (int) (timeTaken(attempts) / 1000), "not_started", attempts.isEmpty(), "locked", false,
                "has_skill_score", state.skillScores.containsKey(Json.number(goal, "chapter_id", 0)),
                "skill_rating", state.skillScores.getOrDefault(Json.number(goal, "chapter_id", 0), 0) / 20);
    }

    private static int accuracy(List<Answer> attempts) {
        int answered = 0;
        int right = 0;
        for (Answer answer : attempts) {
            answered += answer.choices.isEmpty() ? 0 : 1;
            right += answer.correct ? 1 : 0;
        }
        return answered == 0 ? 0 : right * 100 / answered;
    }

    private static long timeTaken(List<Answer> attempts) {
        long total = 0;
        for (Answer answer : attempts) {
            total += answer.timeTakenMs;
        }
        return total;
    }

    /** Questions an hour at the pace of these attempts. */
    private static int speed(List<Answer> attempts) {
        long ms = timeTaken(attempts);
        return ms <= 0 ? 0 : (int) (attempts.size() * 3600000L / ms);
    }

    private static Map<String, Object> chapterJson(Request r, Learning state, JsonObject chapter) {
        List<JsonObject> goals = ofChapter(r, "goals", chapter);
        int completed = 0;
        int scores = 0;
        for (JsonObject goal : goals) {
            int score = goalScore(state, goal);
            scores += score;
            completed += score >= 100 ? 1 : 0;
        }
        int watched = 0;
        for (JsonObject video : ofChapter(r, "videos", chapter)) {
            watched += state.videosWatched.contains(id(video)) ? 1 : 0;
        }
        List<Long> questions = new ArrayList<>();
        for (JsonObject question : r.store.where("questions", "chapter_id", id(chapter))) {
            questions.add(id(question));
        }
        List<Map<String, Object>> practising = practising(r, questions);
        Integer skill = state.skillScores.get(id(chapter));
        return map("id", id(chapter), "slug", Json.text(chapter, "slug"), "name", Json.text(chapter, "name"),
                "sequence_no", Json.number(chapter, "sequence", 0), "session_id", Json.text(chapter, "slug"),
                "progress", goals.isEmpty() ? 0 : scores / goals.size(), "step", completed,
                "n_total_goals", goals.size(), "n_completed_goals", completed,
                "attempted_count", answersTo(state, questions).size(),
                "n_videos", ofChapter(r, "videos", chapter).size(), "n_videos_watched", watched,
                "n_lessons", ofChapter(r, "lessons", chapter).size(), "n_stories", ofChapter(r, "stories", chapter).size(),
                "n_concepts", ofChapter(r, "concepts", chapter).size(),
                "n_question_sets", ofChapter(r, "question_sets", chapter).size(),
                "has_question_sets", !ofChapter(r, "question_sets", chapter).isEmpty(), "is_skill_test_enabled", true,
                "skill_test_attempted", skill != null, "skill_score", skill == null ? null : String.valueOf(skill),
                "cta_text", completed == goals.size() ? "Revise" : answersTo(state, questions).isEmpty() ? "Start" : "Continue",
                "difficulty_level", "Medium", "required_effort", questions.size() * 0.5f,
                "total_practicing_users", practising.size(), "top_performers", practising,
                "previous_exam_questions", new ArrayList<>());
    }

    /** The students who answered any of these questions, best first. */
    private static List<Map<String, Object>> practising(Request r, List<Long> questions) {
        List<Object[]> scored = new ArrayList<>();
        for (User user : r.store.users()) {
            List<Answer> answers = answersTo(learning(user), questions);
            if (!answers.isEmpty()) {
                int right = 0;
                for (Answer answer : answers) {
                    right += answer.correct ? 1 : 0;
                }
                scored.add(new Object[]{user, right});
            }
        }
        scored.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object[] entry : scored) {
            User user = (User) entry[0];
            users.add(map("id", Long.parseLong(user.id), "user_id", Long.parseLong(user.id), "name", user.name(),
                    "image_url", null, "app_user", true));
        }
        return users;
    }

    private static Map<String, Object> subjectJson(Request r, Learning state, JsonObject subject) {
        int goals = 0;
        int completed = 0;
        int scores = 0;
        int videos = 0;
        int concepts = 0;
        for (JsonObject chapter : r.store.where("chapters", "subject_id", id(subject))) {
            for (JsonObject goal : ofChapter(r, "goals", chapter)) {
                int score = goalScore(state, goal);
                goals++;
                scores += score;
                completed += score >= 100 ? 1 : 0;
            }
            videos += ofChapter(r, "videos", chapter).size();
            concepts += ofChapter(r, "concepts", chapter).size();
        }
        int videoBookmarks = 0;
        for (long video : Bookmarks.of(state.user).videos) {
            videoBookmarks += Json.number(r.store.find("videos", video), "subject_id", 0) == id(subject) ? 1 : 0;
        }
        int questionBookmarks = 0;
        for (long question : questionBookmarks(state.user)) {
            questionBookmarks += Json.number(r.store.find("questions", question), "subject_id", 0) == id(subject) ? 1 : 0;
        }
        return map("id", id(subject), "slug", Json.text(subject, "slug"), "name", Json.text(subject, "name"),
                "icon_identifier", Json.text(subject, "slug"), "is_enabled", true,
                "progress", goals == 0 ? 0 : scores / goals, "n_goals", goals, "n_goals_completed", completed,
                "n_videos", videos, "video_count", videos, "n_concepts", concepts, "concept_count", concepts,
                "question_count", r.store.where("questions", "subject_id", id(subject)).size(),
                "video_bookmark_count", videoBookmarks, "question_bookmark_count", questionBookmarks,
                "concept_bookmark_count", 0);
    }

    private static Map<String, Object> ok(Object data, User user) {
        return LibraryRoutes.response(data, user);
    }

    // -- Subject and chapter hub --

    private Reply chapters(Request r, String subjectKey, boolean recommendedOnly) {
        return Reply.ok(ok(chapterList(r, subjectOf(r, subjectKey), recommendedOnly), r.user));
    }

    /** Adds to another part's answer of a subject's chapters the fields the newDesign screens read, where it has none. */
    @SuppressWarnings("unchecked")
    static void addChapterFields(Request r, JsonObject subject, Map<String, Object> answer) {
        Map<String, Object> mine = chapterList(r, subject, false);
        List<Object> chapters = (List<Object>) answer.get("chapters");
        for (Object theirs : chapters) {
            Map<String, Object> chapter = (Map<String, Object>) theirs;
            for (Object fields : (List<Object>) mine.get("chapters")) {
                if (String.valueOf(((Map<String, Object>) fields).get("id")).equals(String.valueOf(chapter.get("id")))) {
                    ((Map<String, Object>) fields).forEach(chapter::putIfAbsent);
                }
            }
        }
        mine.forEach(answer::putIfAbsent);
    }

    /**
     * A subject's chapters as the newDesign subject screen reads them (with their counts, the session of their
     * skill test and what to do next), its summary and the chapter recommended; V3Routes adds them to its
     * answer of the same path.
     */
    static Map<String, Object> chapterList(Request r, JsonObject subject, boolean recommendedOnly) {
        Learning state = learning(r.signedIn());
        List<JsonObject> chapters = r.store.where("chapters", "subject_id", id(subject));
        chapters.sort(Comparator.comparingLong(chapter -> Json.number(chapter, "sequence", 0)));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> recommended = null;
        for (JsonObject chapter : chapters) {
            Map<String, Object> json = chapterJson(r, state, chapter);
            list.add(json);
            // The first chapter whose goals aren't all done is the one to practise next.
            if (recommended == null && (Integer) json.get("n_completed_goals") < (Integer) json.get("n_total_goals")) {
                recommended = json;
                recommended.put("recommended", recommendation(r, state, chapter));
            }
        }
        Map<String, Object> summary = subjectJson(r, state, subject);
        return map("chapters", recommendedOnly ? null : list, "recommended_chapter", recommended,
                "summary", summary, "subject", summary);
    }

    /** What to do next in a chapter: its first goal not yet done, else its first video not yet watched. */
    private static Map<String, Object> recommendation(Request r, Learning state, JsonObject chapter) {
        List<JsonObject> goals = ofChapter(r, "goals", chapter);
        for (int i = 0; i < goals.size(); i++) {
            if (goalScore(state, goals.get(i)) < 100) {
                return map("type", "goal", "label", answersTo(state, ids(goals.get(i), "question_ids")).isEmpty()
                        ? "Start" : "Continue", "goal", goalJson(r, state, goals.get(i), i + 1));
            }
        }
        for (JsonObject video : ofChapter(r, "videos", chapter)) {
            if (!state.videosWatched.contains(id(video))) {
                return map("type", "video", "label", "Watch next", "video", videoJson(r, state, video, null));
            }
        }
        return null;
    }

    private Reply chapter(Request r, String subjectKey, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject subject = subjectOf(r, subjectKey);
        JsonObject chapter = chapterOf(r, chapterKey);
        Map<String, Object> json = chapterJson(r, state, chapter);
        return Reply.ok(ok(map("chapter", json, "subject", subjectJson(r, state, subject),
                "recommended", recommendation(r, state, chapter), "n_total_goals", json.get("n_total_goals"),
                "difficulty_level", json.get("difficulty_level"), "required_effort", json.get("required_effort"),
                "top_performers", json.get("top_performers"), "total_practicing_users", json.get("total_practicing_users"),
                "previous_exam_questions", new ArrayList<>()), r.user));
    }

    private Reply bookmarkCount(Request r, String subjectKey) {
        Learning state = learning(r.signedIn());
        return Reply.ok(ok(map("subjects", Reply.list(subjectJson(r, state, subjectOf(r, subjectKey)))), r.user));
    }

    // -- answers and bookmarks --

    /** The values of a form field that may repeat (choices=1&choices=2), from the raw body. */
    private static List<String> repeated(Request r, String name) {
        List<String> values = new ArrayList<>();
        String form = r.body != null && !r.body.isEmpty() ? r.body : "";
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    values.add(java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private Reply recordAnswer(Request r) {
        Learning state = learning(r.signedIn());
        JsonObject question = r.store.find("questions", r.param("question_id"));
        if (question == null) {
            return Reply.error(404, "No such question: " + r.param("question_id"));
        }
        List<Long> choices = new ArrayList<>();
        for (String choice : repeated(r, "choices")) {
            try {
                choices.add(Long.parseLong(choice.trim()));
            } catch (NumberFormatException e) {
                return Reply.error(400, "Not a choice of this question: " + choice);
            }
        }
        if (r.param("choice_id") != null) {
            choices.add(Long.parseLong(r.param("choice_id")));
        }
        boolean skipped = "skip".equals(r.param("action")) || choices.isEmpty();
        List<Long> right = ids(question, "answers");
        boolean correct = !skipped && new HashSet<>(choices).equals(new HashSet<>(right));
        String testType = r.param("test_type") != null ? r.param("test_type") : r.path.contains("lesson") ? "lesson" : "practice";
        long time = 0;
        try {
            time = Long.parseLong(String.valueOf(r.param("time_taken")));
        } catch (NumberFormatException e) {
            time = 0;
        }
        JsonObject goal = goalOf(r, id(question));
        int before = goal == null ? 0 : goalScore(state, goal);
        Answer answer = new Answer(id(question), testType, skipped ? new ArrayList<>() : choices, correct, time);
        state.answers.add(answer);
        int score = goal == null ? 0 : goalScore(state, goal);
        boolean testCompleted = false;
        Map<String, Object> outcome = null;
        if ("skilltest".equals(testType)) {
            JsonObject chapter = chapterOf(r, String.valueOf(Json.number(question, "chapter_id", 0)));
            List<Long> test = state.skillTests.computeIfAbsent(id(chapter), key -> chapterQuestions(r, chapter));
            Map<Long, Answer> given = skillAnswers(state, id(chapter), test);
            testCompleted = given.size() == test.size();
            if (testCompleted) {
                state.skillScores.put(id(chapter), skillScore(given, test));
            }
        }
        if (goal != null) {
            JsonObject next = null;
            for (JsonObject other : ofChapter(r, "goals", chapterOf(r, String.valueOf(Json.number(goal, "chapter_id", 0))))) {
                if (next == null && id(other) != id(goal) && goalScore(state, other) < 100) {
                    next = other;
                }
            }
            JsonObject chapter = r.store.find("chapters", Json.number(goal, "chapter_id", 0));
            JsonObject nextChapter = null;
            for (JsonObject other : r.store.where("chapters", "subject_id", Json.number(chapter, "subject_id", 0))) {
                long sequence = Json.number(other, "sequence", 0);
                if (sequence > Json.number(chapter, "sequence", 0)
                        && (nextChapter == null || sequence < Json.number(nextChapter, "sequence", 0))) {
                    nextChapter = other;
                }
            }
            String title = score >= 100 ? "Goal completed" : correct ? "Correct" : skipped ? "Skipped" : "Incorrect";
            outcome = map("title", title, "toast_title", title, "toast_name", correct ? "correct" : skipped ? "skip" : "incorrect",
                    "toast_subtitle", Json.text(goal, "name") + ": " + score + "%", "toast_type", correct ? "positive" : "negative",
                    "next_chapter_slug", nextChapter == null ? null : Json.text(nextChapter, "slug"),
                    "subtitle", Json.text(goal, "name"), "sentiment", correct ? "positive" : "negative",
                    "goal_skill_score", score, "has_goal_skill_score", true,
                    "next_goal_id", next == null ? 0 : id(next), "next_goal_name", next == null ? null : Json.text(next, "name"),
                    "all_goals_completed", String.valueOf(next == null && score >= 100), "locked", false);
        }
        List<String> selected = new ArrayList<>();
        for (Long choice : choices) {
            selected.add(String.valueOf(choice));
        }
        Map<String, Object> result = map("action", skipped ? "skip" : "answer", "question_id", id(question),
                "correct", correct, "right_choices", right, "is_correctly_answered", correct,
                "selected_choice", selected, "right_answers", right, "answer", Json.text(question, "solution"), "goal_id", goal == null ? 0 : id(goal), "score", score,
                "goal_name", outcome, "goal_updated", !"skilltest".equals(testType) && score != before, "goal_completed", before < 100 && score >= 100,
                "test_completed", testCompleted, "should_reload_questions", false,
                "items", new ArrayList<>(), "messages", new ArrayList<>());
        return Reply.ok(map("status", "success", "code", "200", "status_code", 200, "message", "", "result", result,
                "data", result));
    }

    /** The goal of a question in its chapter, or null. */
    private static JsonObject goalOf(Request r, long question) {
        for (JsonObject goal : r.store.list("goals")) {
            if (ids(goal, "question_ids").contains(question)) {
                return goal;
            }
        }
        return null;
    }

    /** Bookmarks a video, or removes the bookmark (action=remove), in the bookmarks the bookmarks screens list. */
    private Reply bookmarkVideo(Request r) {
        Bookmarks bookmarks = Bookmarks.of(r.signedIn());
        JsonObject video = r.store.find("videos", r.param("video_id"));
        if (video == null) {
            return Reply.error(404, "No such video: " + r.param("video_id"));
        }
        boolean bookmarked = bookmarks.set("video", id(video), !"remove".equals(r.param("action")));
        return Reply.ok(ok(map("is_bookmarked", bookmarked, "bookmark_count", bookmarks.videos.size()), r.user));
    }

    /** Details of the questions asked for: the concept (chapter) each tests, its video playlist, how many tried it. */
    private Reply questionInfo(Request r) {
        r.signedIn();
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : String.valueOf(r.param("question_ids")).split(",")) {
            JsonObject question = r.store.find("questions", key.trim());
            if (question == null) {
                continue;
            }
            JsonObject chapter = r.store.find("chapters", Json.number(question, "chapter_id", 0));
            int attempted = 0;
            int right = 0;
            for (User user : r.store.users()) {
                Answer answer = lastAnswer(learning(user), id(question));
                attempted += answer != null ? 1 : 0;
                right += answer != null && answer.correct ? 1 : 0;
            }
            List<Object> concepts = new ArrayList<>();
            for (JsonObject concept : ofChapter(r, "concepts", chapter)) {
                concepts.add(map("id", id(concept), "heading", Json.text(concept, "title"), "text", Json.text(concept, "text"),
                        "type", Json.text(concept, "type"), "sequence_no", concepts.size() + 1,
                        "is_bookmarked", Bookmarks.of(r.user).concepts.contains(id(concept))));
            }
            List<Object> videos = new ArrayList<>();
            for (JsonObject video : ofChapter(r, "videos", chapter)) {
                videos.add(videoJson(r, learning(r.user), video, null));
            }
            info.put(String.valueOf(id(question)), map("title", Json.text(chapter, "name"),
                    "slug", Json.text(chapter, "slug"), "details", Json.text(question, "solution"),
                    "concept", map("id", String.valueOf(id(chapter)), "name", Json.text(chapter, "name"), "type", "chapter"),
                    "concepts", concepts, "stats", map("attempted_count", attempted, "total_count", r.store.users().size(),
                            "unique_user_attempts", attempted, "correct_attempts", right),
                    "playlist", map("id", id(chapter), "chapter_id", id(chapter), "title", Json.text(chapter, "name"),
                            "video_count", videos.size(), "videos", videos)));
        }
        return Reply.ok(map("status_code", 200, "data", map("question_info", info, "is_locked", false)));
    }

    // -- Goals and their assessment --

    private Reply goals(Request r, String subjectKey, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject subject = subjectOf(r, subjectKey);
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Map<String, Object>> goals = new ArrayList<>();
        int number = 1;
        for (JsonObject goal : ofChapter(r, "goals", chapter)) {
            goals.add(goalJson(r, state, goal, number++));
        }
        Map<String, Object> chapterJson = chapterJson(r, state, chapter);
        List<Map<String, Object>> friends = practising(r, chapterQuestions(r, chapter));
        friends.removeIf(friend -> String.valueOf(friend.get("id")).equals(r.user.id));
        Map<String, Object> details = map("chapter", chapterJson, "subject", subjectJson(r, state, subject), "goals", goals,
                "invited_count", friends.size(), "invited_friends", friends);
        // The search opens the chapter that the answer recommends: the one asked for.
        Map<String, Object> answer = ok(details, r.user);
        answer.put("recommended", details);
        return Reply.ok(answer);
    }

    private static List<Long> chapterQuestions(Request r, JsonObject chapter) {
        List<Long> questions = new ArrayList<>();
        for (JsonObject question : r.store.where("questions", "chapter_id", id(chapter))) {
            questions.add(id(question));
        }
        return questions;
    }

    private static List<JsonObject> goalsAskedFor(Request r, JsonObject chapter, List<String> goalIds) {
        List<JsonObject> goals = new ArrayList<>();
        for (JsonObject goal : ofChapter(r, "goals", chapter)) {
            if (goalIds.isEmpty() || goalIds.contains(String.valueOf(id(goal)))) {
                goals.add(goal);
            }
        }
        return goals;
    }

    /** Starts practising the goals asked for (all of the chapter's without any): the questions come from them. */
    private Reply assess(Request r, String subjectKey, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject subject = subjectOf(r, subjectKey);
        JsonObject chapter = chapterOf(r, chapterKey);
        List<JsonObject> goals = goalsAskedFor(r, chapter, repeated(r, "goal_ids"));
        if (goals.isEmpty()) {
            return Reply.error(404, "No such goal in this chapter");
        }
        List<Long> goalIds = new ArrayList<>();
        List<Map<String, Object>> infos = new ArrayList<>();
        for (JsonObject goal : goals) {
            goalIds.add(id(goal));
            infos.add(map("goal_id", id(goal), "score", goalScore(state, goal), "title", Json.text(goal, "name")));
        }
        state.assessments.put(id(chapter), goalIds);
        return Reply.ok(map("status_code", 200, "data", map("assessment_method", "regular", "start_qno", 1,
                "chapter", chapterJson(r, state, chapter), "subject", subjectJson(r, state, subject), "goals", infos)));
    }

    /**
     * A page of the practice: the goals' questions not yet answered right, over and over while any is left
     * (all of them again once every one is right), numbered from 1.
     */
    private Reply assessmentQuestions(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Long> goalIds = state.assessments.get(id(chapter));
        if (goalIds == null) {
            // The practice screen asks for its goals' questions as it opens (the chapter's all, without any named):
            // that starts the practice of them, as the assess path does.
            List<String> asked = new ArrayList<>();
            for (String pair : (r.query == null ? "" : r.query).split("&")) {
                if (pair.startsWith("goal_ids=")) {
                    asked.add(pair.substring("goal_ids=".length()));
                }
            }
            goalIds = new ArrayList<>();
            for (JsonObject goal : goalsAskedFor(r, chapter, asked)) {
                goalIds.add(id(goal));
            }
            state.assessments.put(id(chapter), goalIds);
        }
        List<JsonObject> pool = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (long goalId : goalIds) {
            JsonObject goal = r.store.find("goals", goalId);
            for (long questionId : ids(goal, "question_ids")) {
                JsonObject question = r.store.find("questions", questionId);
                all.add(question);
                if (!answeredRight(state, questionId)) {
                    pool.add(question);
                }
            }
        }
        if (pool.isEmpty()) {
            pool = all;
        }
        int start = Math.max(1, parse(r.param("start"), 1));
        int n = Math.max(1, parse(r.param("n"), 6));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int sequence = start; sequence < start + n && !pool.isEmpty(); sequence++) {
            JsonObject question = pool.get((sequence - 1) % pool.size());
            JsonObject goal = goalOf(r, id(question));
            questions.add(questionJson(r, state, question, goal == null ? 0 : id(goal), sequence));
        }
        return Reply.ok(map("status_code", 200, "data", map("assessment_method", "regular", "start_qno", start,
                "questions", questions, "chapter", chapterJson(r, state, chapter))));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> questionJson(Request r, Learning state, JsonObject question, long goalId, int sequence) {
        List<Long> right = ids(question, "answers");
        List<Map<String, Object>> choices = new ArrayList<>();
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            long choiceId = choice.getAsJsonObject().get("id").getAsLong();
            choices.add(map("choice_id", choiceId, "id", choiceId, "text", Json.text(choice.getAsJsonObject(), "text"),
                    "is_right", right.contains(choiceId)));
        }
        return map("question_id", id(question), "goal_id", goalId, "sequence_no", sequence,
                "question_style", right.size() > 1 ? "multiple correct" : "single correct",
                "text", Json.text(question, "text"), "difficulty", Json.text(question, "difficulty"),
                "choices", choices, "already_attempted", false, "user_answer_available", false,
                "bookmarked", questionBookmarks(r.user).contains(id(question)), "action", "", "que_time_out", 0,
                "read_time_delay", 0);
    }

    /** How the practice of the chapter's goals went: right, wrong and skipped, accuracy, pace, progress. */
    private Reply assessmentStatus(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        String testType = "skilltest".equals(r.param("test_type")) ? "skilltest" : "assessment";
        List<Long> questions = "skilltest".equals(testType)
                ? state.skillTests.getOrDefault(id(chapter), chapterQuestions(r, chapter)) : chapterQuestions(r, chapter);
        int right = 0;
        int wrong = 0;
        int skipped = 0;
        List<Answer> attempts = new ArrayList<>();
        for (Answer answer : answersTo(state, questions)) {
            if (answer.testType.equals(testType)) {
                attempts.add(answer);
                right += answer.correct ? 1 : 0;
                wrong += !answer.correct && !answer.choices.isEmpty() ? 1 : 0;
                skipped += answer.choices.isEmpty() ? 1 : 0;
            }
        }
        Set<Long> covered = new HashSet<>();
        for (Answer answer : attempts) {
            covered.add(answer.questionId);
        }
        Map<String, Object> chapterJson = chapterJson(r, state, chapter);
        Map<String, Object> stats = map("correct_count", right, "wrong_count", wrong, "skipped_count", skipped,
                "accuracy", accuracy(attempts), "questions_per_hour", speed(attempts), "progress", chapterJson.get("progress"),
                "percent_covered", questions.isEmpty() ? 0 : covered.size() * 100 / questions.size());
        return Reply.ok(map("status_code", 200, "data", chapterJson, "stats", stats));
    }

    private Reply assessmentEnd(Request r, String subjectKey, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        state.assessments.remove(id(chapter));
        return Reply.ok(map("code", 200, "data", map("chapter_progress", chapterJson(r, state, chapter).get("progress"),
                "subject_progress", subjectJson(r, state, subjectOf(r, subjectKey)).get("progress"))));
    }

    // -- Skill test: every question of the chapter once, in a chain; its score is the share right --

    private Reply skillTestStart(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Long> questions = chapterQuestions(r, chapter);
        state.skillTests.put(id(chapter), questions);
        // Answers given before this start don't count in it.
        state.skillTestFrom.put(id(chapter), state.answers.size());
        return Reply.ok(map("status_code", 200, "data", map("title", "Skill test: " + Json.text(chapter, "name"),
                // The test's screen counts its questions by this number ("1/4").
                "duration", questions.size(), "sections", Reply.list(questions.size() + " questions from "
                        + ofChapter(r, "goals", chapter).size() + " goals", "Each right answer adds to your skill score",
                        "A question skipped counts as not right"),
                "details", map("message", "You can take the test again; the last one counts."))));
    }

    /** The last skill-test answer to each of these questions since the chapter's test last started. */
    private static Map<Long, Answer> skillAnswers(Learning state, long chapter, List<Long> questions) {
        Map<Long, Answer> answers = new HashMap<>();
        List<Answer> all = state.answers;
        for (Answer answer : all.subList(Math.min(state.skillTestFrom.getOrDefault(chapter, 0), all.size()), all.size())) {
            if ("skilltest".equals(answer.testType) && questions.contains(answer.questionId)) {
                answers.put(answer.questionId, answer);
            }
        }
        return answers;
    }

    private static int skillScore(Map<Long, Answer> answers, List<Long> questions) {
        int right = 0;
        for (long question : questions) {
            right += answers.containsKey(question) && answers.get(question).correct ? 1 : 0;
        }
        return questions.isEmpty() ? 0 : right * 100 / questions.size();
    }

    private Reply skillTestQuestions(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Long> test = state.skillTests.get(id(chapter));
        if (test == null) {
            return Reply.error(400, "test expired");
        }
        if (skillAnswers(state, id(chapter), test).size() == test.size()) {
            return Reply.ok(map("status_code", 200, "data", map("completed", true, "questions", new ArrayList<>())));
        }
        // One node a question; right, wrong or skipped, each leads to the next question.
        Map<String, Object> nodes = new LinkedHashMap<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int i = 0; i < test.size(); i++) {
            long node = i + 1;
            long next = i + 1 < test.size() ? node + 1 : 0;
            long nextQuestion = i + 1 < test.size() ? test.get(i + 1) : 0;
            nodes.put(String.valueOf(node), map("node_id", node, "question_id", test.get(i), "metadata", "node-" + node,
                    "correct_node_id", next, "correct_question_id", nextQuestion, "correct_metadata", "node-" + next,
                    "incorrect_node_id", next, "incorrect_question_id", nextQuestion, "incorrect_metadata", "node-" + next,
                    "skip_node_id", next, "skip_question_id", nextQuestion, "skip_metadata", "node-" + next));
            JsonObject question = r.store.find("questions", test.get(i));
            JsonObject goal = goalOf(r, test.get(i));
            questions.add(questionJson(r, state, question, goal == null ? 0 : id(goal), i + 1));
        }
        return Reply.ok(map("status_code", 200, "data", map("completed", false, "root_node_id", 1, "nodes", nodes,
                "questions", questions)));
    }

    private Reply skillTestEnd(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Long> test = state.skillTests.getOrDefault(id(chapter), chapterQuestions(r, chapter));
        Map<Long, Answer> given = skillAnswers(state, id(chapter), test);
        int right = 0;
        int wrong = 0;
        int skipped = 0;
        for (long question : test) {
            Answer answer = given.get(question);
            if (answer == null || answer.choices.isEmpty()) {
                skipped++;
            } else if (answer.correct) {
                right++;
            } else {
                wrong++;
            }
        }
        List<Map<String, Object>> goals = new ArrayList<>();
        for (JsonObject goal : ofChapter(r, "goals", chapter)) {
            List<Long> inTest = new ArrayList<>(ids(goal, "question_ids"));
            inTest.retainAll(test);
            goals.add(map("name", Json.text(goal, "name"), "skill_score", skillScore(given, inTest)));
        }
        int score = skillScore(given, test);
        return Reply.ok(map("status_code", 200, "status", "success", "message", "", "data", map(
                "chapter", map("name", Json.text(chapter, "name")), "overall_rating", Math.round(score * 5 / 100f), "goals", goals,
                "score_title_text", "Your skill score is " + score,
                "score_subtitle_text", right + " of " + test.size() + " right",
                "progress_stats", map("correct_count", right, "wrong_count", wrong, "skipped_count", skipped))));
    }

    // -- Lessons, each a few steps (videos to watch, questions to answer) --

    private static Map<String, Object> lessonJson(Request r, Learning state, JsonObject lesson) {
        List<JsonObject> steps = steps(lesson);
        Map<Long, int[]> progress = state.lessonSteps.getOrDefault(id(lesson), new HashMap<>());
        int done = 0;
        for (JsonObject step : steps) {
            int[] stepProgress = progress.get(id(step));
            done += stepProgress != null && stepProgress[1] == 1 ? 1 : 0;
        }
        String lessonState = state.completedLessons.contains(id(lesson)) ? "lesson_completed"
                : progress.isEmpty() ? "lesson_started" : "lesson_in_progress";
        return map("lesson", map("id", id(lesson), "name", Json.text(lesson, "name"), "description",
                Json.text(lesson, "description"), "sequence_number", Json.number(lesson, "sequence", 0),
                "total_steps", steps.size(), "state", lessonState, "status", true),
                "progress", progress.isEmpty() && !state.completedLessons.contains(id(lesson)) ? null
                        : map("completed_step_sequence_number", done,
                        "state", state.completedLessons.contains(id(lesson)) ? "complete" : "in_progress"));
    }

    private static List<JsonObject> steps(JsonObject lesson) {
        List<JsonObject> steps = new ArrayList<>();
        for (JsonElement step : lesson.getAsJsonArray("steps")) {
            steps.add(step.getAsJsonObject());
        }
        return steps;
    }

    private static Map<String, Object> stepJson(JsonObject step, int sequence) {
        List<Long> tasks = ids(step, "video".equals(Json.text(step, "type")) ? "video_ids" : "question_ids");
        return map("id", id(step), "step_id", id(step), "sequence_number", sequence, "type", Json.text(step, "type"),
                "name", Json.text(step, "name"), "total_tasks", tasks.size(), "description", Json.text(step, "name"),
                "total_duration", tasks.size() * ("video".equals(Json.text(step, "type")) ? 300 : 60));
    }

    private JsonObject lessonOf(Request r, String key) {
        JsonObject lesson = r.store.find("lessons", key);
        if (lesson == null) {
            throw new Reply.Failure(Reply.error(404, "No such lesson: " + key));
        }
        return lesson;
    }

    private Reply lessonsProgress(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        List<Object> lessons = new ArrayList<>();
        for (JsonObject lesson : ofChapter(r, "lessons", chapterOf(r, chapterKey))) {
            lessons.add(lessonJson(r, state, lesson));
        }
        return Reply.ok(ok(map("lessons_progress", lessons, "lessons", lessons), r.user));
    }

    /** The lesson to go on with: the first one begun and not finished, else the first not finished. */
    private Reply recommendedLesson(Request r, String chapterKey) {
        Learning state = learning(r.signedIn());
        JsonObject next = null;
        for (JsonObject lesson : ofChapter(r, "lessons", chapterOf(r, chapterKey))) {
            boolean begun = state.lessonSteps.containsKey(id(lesson));
            if (!state.completedLessons.contains(id(lesson)) && (next == null || begun && !state.lessonSteps.containsKey(id(next)))) {
                next = lesson;
            }
        }
        if (next == null) {
            return Reply.ok(ok(null, r.user));
        }
        return Reply.ok(ok(map("lesson_data", lessonJson(r, state, next), "steps_data", stepsProgressJson(state, next)), r.user));
    }

    private static List<Object> stepsProgressJson(Learning state, JsonObject lesson) {
        Map<Long, int[]> progress = state.lessonSteps.getOrDefault(id(lesson), new HashMap<>());
        List<Object> steps = new ArrayList<>();
        int sequence = 1;
        for (JsonObject step : steps(lesson)) {
            int[] stepProgress = progress.get(id(step));
            steps.add(map("step", stepJson(step, sequence++), "progress", stepProgress == null ? null
                    : map("completed_task_sequence_number", stepProgress[0], "is_complete", stepProgress[1] == 1)));
        }
        return steps;
    }

    private Reply steps(Request r, String lessonKey) {
        Learning state = learning(r.signedIn());
        JsonObject lesson = lessonOf(r, lessonKey);
        List<Object> steps = new ArrayList<>();
        int sequence = 1;
        for (JsonObject step : steps(lesson)) {
            steps.add(stepJson(step, sequence++));
        }
        return Reply.ok(ok(map("steps", steps, "lesson", lessonJson(r, state, lesson).get("lesson")), r.user));
    }

    private Reply stepsProgress(Request r, String lessonKey) {
        Learning state = learning(r.signedIn());
        return Reply.ok(ok(map("steps_progress", stepsProgressJson(state, lessonOf(r, lessonKey))), r.user));
    }

    /** A step's tasks: its videos, or its questions with their choices. */
    private Reply step(Request r, String stepKey) {
        Learning state = learning(r.signedIn());
        for (JsonObject lesson : r.store.list("lessons")) {
            int sequence = 1;
            for (JsonObject step : steps(lesson)) {
                if (String.valueOf(id(step)).equals(stepKey)) {
                    List<Object> tasks = new ArrayList<>();
                    if ("video".equals(Json.text(step, "type"))) {
                        for (long video : ids(step, "video_ids")) {
                            tasks.add(videoJson(r, state, r.store.find("videos", video), null));
                        }
                    } else {
                        int task = 1;
                        for (long question : ids(step, "question_ids")) {
                            tasks.add(questionJson(r, state, r.store.find("questions", question), 0, task++));
                        }
                    }
                    return Reply.ok(ok(map("step", stepJson(step, sequence), "step_details", tasks), r.user));
                }
                sequence++;
            }
        }
        return Reply.error(404, "No such step: " + stepKey);
    }

    /** Keeps how far the user got in a step (and whether the lesson is done); a step only moves forward. */
    private Reply updateStep(Request r, String lessonKey) {
        Learning state = learning(r.signedIn());
        JsonObject lesson = lessonOf(r, lessonKey);
        long stepId = parse(r.param("step_id"), -1);
        JsonObject step = null;
        for (JsonObject candidate : steps(lesson)) {
            step = id(candidate) == stepId ? candidate : step;
        }
        if (step == null) {
            return Reply.error(404, "No such step in this lesson: " + r.param("step_id"));
        }
        Map<Long, int[]> progress = state.lessonSteps.computeIfAbsent(id(lesson), key -> new HashMap<>());
        int[] stepProgress = progress.computeIfAbsent(stepId, key -> new int[2]);
        stepProgress[0] = Math.max(stepProgress[0], parse(r.param("step_task_sequence_number"), 0));
        stepProgress[1] = stepProgress[1] == 1 || "true".equals(r.param("step_complete")) ? 1 : 0;
        for (long video : ids(step, "video_ids")) {
            if (stepProgress[1] == 1) {
                state.videosWatched.add(video);
            }
        }
        if ("true".equals(r.param("lesson_complete"))) {
            state.completedLessons.add(id(lesson));
        }
        return Reply.ok(ok(map("is_bookmarked", false, "state", lessonJson(r, state, lesson).get("progress")), r.user));
    }

    private static List<Object> ratingOptions() {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < RATINGS.length; i++) {
            options.add(map("value", String.valueOf(i + 1), "title", RATINGS[i], "icon", "emoji_" + (i + 1),
                    "feedback_tags", new ArrayList<>()));
        }
        return options;
    }

    /** A lesson's or a game's feedback: its three ratings (bad, okay, good), each with the choices it offers. */
    private static List<Object> feedbackSuggestions() {
        String[][] choices = {{"Too hard", "Not clear"}, {"Too long", "Could be clearer"}, {"Well explained", "Fun"}};
        List<Object> options = new ArrayList<>();
        for (int rating = 1; rating <= choices.length; rating++) {
            List<Object> suggestions = new ArrayList<>();
            for (int i = 0; i < choices[rating - 1].length; i++) {
                suggestions.add(map("id", rating * 10 + i, "text", choices[rating - 1][i]));
            }
            options.add(map("rating", rating, "suggestions", suggestions));
        }
        return options;
    }

    /** The feedback a user sent on a lesson, a game or a live challenge, in the order sent. */
    static final class FeedbackSent {
        final List<Map<String, Object>> sent = new ArrayList<>();
    }

    static List<Map<String, Object>> feedbackSent(User user) {
        return user.state(FeedbackSent.class, FeedbackSent::new).sent;
    }

    /**
     * Keeps a rating (of a lesson, a game or a live challenge: feature and object_id) with the choices picked
     * (suggested_feedback_ids) and the comment, sent as multipart parts by the lessons' and games' sheets, as form
     * fields by the live challenge's.
     */
    private Reply feedback(Request r) {
        User user = r.signedIn();
        Map<String, List<String>> fields = parts(r);
        for (String name : r.params.keySet()) {
            fields.putIfAbsent(name, List.of(r.param(name)));
        }
        java.util.function.Function<String, String> field = name -> fields.getOrDefault(name, List.of("")).get(0).trim();
        if (!field.apply("rating").matches("\\d+")) {
            return Reply.error(400, "Rate it first");
        }
        List<Long> choices = new ArrayList<>();
        for (String id : fields.getOrDefault("suggested_feedback_ids", List.of())) {
            choices.add(Long.parseLong(id.trim()));
        }
        feedbackSent(user).add(map("feature", field.apply("feature"), "object_id", field.apply("object_id"),
                "rating", Integer.parseInt(field.apply("rating")), "suggested_feedback_ids", choices, "feedback", field.apply("feedback")));
        return Reply.ok(map("status", "success", "status_code", 200, "message", "Thank you for your feedback"));
    }

    /** The text parts of a multipart body by name, each name's values in order; none for another body. */
    private static Map<String, List<String>> parts(Request r) {
        Map<String, List<String>> parts = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        for (String part : boundary == null ? new String[0] : r.body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                // The body was read byte for byte (ISO-8859-1); the parts' text is UTF-8.
                parts.computeIfAbsent(name.group(1), key -> new ArrayList<>()).add(new String(part.substring(start + 4,
                        part.length() - 2).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    // -- videos, as the chapter's lists and players show them --

    static Map<String, Object> videoJson(Request r, Learning state, JsonObject video, JsonObject chapter) {
        long seconds = Json.number(video, "duration", 0);
        String duration = String.format("%d:%02d", seconds / 60, seconds % 60);
        List<Object> languages = Reply.list(map("id", id(video), "language", "English", "language_abbr", "en",
                "delivery_source", "youtube", "duration", duration, "youtube_id", Json.text(video, "youtube_id")));
        return map("id", id(video), "title", Json.text(video, "title"), "subtitle", null, "description", Json.text(video, "title"),
                "author", "Drarorex", "duration", duration, "duration_s", seconds, "video_type", "youtube",
                "provider", "youtube", "source", "youtube", "youtube_id", Json.text(video, "youtube_id"),
                "url", Json.text(video, "file"), "language", "English", "default_language", "en",
                "languages", languages, "avg_rating", averageRating(r, id(video)),
                "is_bookmarked", state != null && Bookmarks.of(state.user).videos.contains(id(video)),
                "is_watched", state != null && state.videosWatched.contains(id(video)), "is_locked", false,
                "is_downloadable", false, "chapter_id", Json.number(video, "chapter_id", 0),
                "chapter_name", chapter == null ? null : Json.text(chapter, "name"),
                "sequence_no", Json.number(video, "sequence", 0), "thumbnails", thumbnails(video));
    }

    /** The video's still at the sizes the lists ask for (the stand-in serves no images: the placeholder shows). */
    private static Map<String, Object> thumbnails(JsonObject video) {
        Map<String, Object> sizes = new LinkedHashMap<>();
        for (String size : new String[]{"640", "360", "240", "120"}) {
            sizes.put(size, "static/thumbnails/" + id(video) + "-" + size + ".jpg");
        }
        return sizes;
    }

    private static double averageRating(Request r, long video) {
        int count = 0;
        int total = 0;
        for (User user : r.store.users()) {
            String rating = learning(user).videoRatings.get(video);
            if (rating != null) {
                count++;
                total += parse(rating, 0);
            }
        }
        return count == 0 ? 0 : (double) total / count;
    }

    // -- The daily habit: enrolment and the day's tasks, from what the user practised --

    private Reply habitEnrollment(Request r) {
        Learning state = learning(r.signedIn());
        String status = r.param("status");
        if (status != null && !status.isEmpty()) {
            if (!Arrays.asList("active", "inactive", "later").contains(status)) {
                return Reply.error(400, "Unknown habit status: " + status);
            }
            state.habit = status;
            state.habitSince = "active".equals(status) ? java.time.LocalDate.now().toString() : state.habitSince;
        }
        return Reply.ok(ok(map("status", state.habit, "enrolled_on", state.habitSince,
                "target_time", state.targetMinutes), r.user));
    }

    private Reply habits(Request r, String what) {
        Learning state = learning(r.signedIn());
        if (!"active".equals(state.habit)) {
            return Reply.error(400, "Start the daily habit first");
        }
        switch (what) {
            case "progress":
                return Reply.ok(ok(map("time_spent", minutesToday(state), "target_time", state.targetMinutes,
                        "weekly_time_spent", week(state), "recommended_tasks",
                        Reply.list(questionTask(r, state), goalTask(r, state))), r.user));
            case "involvement":
                return Reply.ok(ok(map("time_spent", minutesToday(state), "target_time", state.targetMinutes,
                        "weekly_time_spent", week(state)), r.user));
            case "question-of-the-day":
                return Reply.ok(ok(map("question_of_the_day", questionTask(r, state)), r.user));
            case "recommended-goal":
                return Reply.ok(ok(map("recommended_goal", goalTask(r, state)), r.user));
            case "recommended-challenge":
                return Reply.ok(ok(map("recommended_challenge", challengeTask(r)), r.user));
            default:
                return null;
        }
    }

    private static int minutesToday(Learning state) {
        long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long ms = 0;
        for (Answer answer : state.answers) {
            ms += answer.at >= dayStart ? answer.timeTakenMs : 0;
        }
        return (int) (ms / 60000);
    }

    private static List<Object> week(Learning state) {
        List<Object> days = new ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int back = 6; back >= 0; back--) {
            java.time.LocalDate day = today.minusDays(back);
            long from = day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long to = day.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long ms = 0;
            for (Answer answer : state.answers) {
                ms += answer.at >= from && answer.at < to ? answer.timeTakenMs : 0;
            }
            days.add(map("day_label", day.getDayOfWeek().toString().substring(0, 1), "count", (int) (ms / 60000),
                    "highlighted", back == 0));
        }
        return days;
    }

    /** Today's question: the day picks one of the questions the user hasn't answered right. */
    private static Map<String, Object> questionTask(Request r, Learning state) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject question : r.store.list("questions")) {
            Answer last = lastAnswer(state, id(question));
            if (last == null || !last.correct) {
                open.add(question);
            }
        }
        if (open.isEmpty()) {
            return null;
        }
        JsonObject question = open.get((int) (java.time.LocalDate.now().toEpochDay() % open.size()));
        List<Object> answered = new ArrayList<>();
        for (User user : r.store.users()) {
            if (lastAnswer(learning(user), id(question)) != null) {
                answered.add(map("id", Long.parseLong(user.id), "name", user.name(),
                        "photo_url_sizes", map("32", "static/avatars/" + user.id + "-32.jpg")));
            }
        }
        Answer todays = lastAnswer(state, id(question));
        boolean done = todays != null && todays.at >= java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault())
                .toInstant().toEpochMilli();
        return map("card_type", "question", "card_number", "1", "header", "Question of the day", "estimated_time", "1 min",
                "task_status", done ? "complete" : "pending", "task_status_text", done ? "Done" : "Answer it",
                "recommended_question", map("question_id", String.valueOf(id(question)), "participants_count", answered.size(),
                        "participants_profiles", answered));
    }

    /** The challenge to take today: the first of the content's, with its chapters and how many took it. */
    private static Map<String, Object> challengeTask(Request r) {
        JsonObject challenge = r.store.list("challenges").get(0);
        List<String> chapters = new ArrayList<>();
        for (long chapter : ids(challenge, "chapter_ids")) {
            chapters.add(Json.text(r.store.find("chapters", chapter), "name"));
        }
        return map("card_type", "challenge", "card_number", "3", "header", "Take a challenge",
                "estimated_time", Json.number(challenge, "duration", 0) + " min", "task_status", "pending",
                "task_status_text", "Take it", "recommended_challenge", map("challenge_id", id(challenge),
                        "name", Json.text(challenge, "name"), "chapters", chapters, "n_chapters", chapters.size(),
                        "difficulty", Json.text(challenge, "difficulty"), "duration", Json.number(challenge, "duration", 0),
                        "n_attempts", challenge.getAsJsonArray("attempts").size()));
    }

    /** The goal to practise today: the one begun with the lowest score, else the first not done. */
    private static Map<String, Object> goalTask(Request r, Learning state) {
        JsonObject best = null;
        int bestScore = 101;
        for (JsonObject goal : r.store.list("goals")) {
            int score = goalScore(state, goal);
            boolean begun = !answersTo(state, ids(goal, "question_ids")).isEmpty();
            if (score < 100 && (best == null || begun && score < bestScore)) {
                best = goal;
                bestScore = begun ? score : bestScore;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject chapter = r.store.find("chapters", Json.number(best, "chapter_id", 0));
        JsonObject subject = r.store.find("subjects", Json.number(chapter, "subject_id", 0));
        List<Answer> attempts = answersTo(state, ids(best, "question_ids"));
        int score = goalScore(state, best);
        return map("card_type", "goal", "card_number", "2", "header", "Practise a goal", "estimated_time", "10 min",
                "task_status", "pending", "task_status_text", score + "% done",
                "recommended_goal", map("id", id(best), "name", Json.text(best, "name"), "goal_no", 1, "progress", score,
                        "qs_attempted", attempts.size(), "speed", speed(attempts),
                        "chapter_name", Json.text(chapter, "name"), "chapter_slug", Json.text(chapter, "slug"),
                        "subject_name", Json.text(subject, "name"), "subject_slug", Json.text(subject, "slug")));
    }

    // -- A chapter's lectures, watching, rating, bookmarking and sharing a video --

    /** Share links handed out: the link's id -> the video. Anyone who opens the link sees that video. */
    private final Map<String, Long> sharedVideos = new HashMap<>();

    private Reply lectures(Request r, String subjectKey, String chapterKey) {
        Learning state = learning(r.signedIn());
        subjectOf(r, subjectKey);
        JsonObject chapter = chapterOf(r, chapterKey);
        List<Object> videos = new ArrayList<>();
        long seconds = 0;
        for (JsonObject video : ofChapter(r, "videos", chapter)) {
            videos.add(videoJson(r, state, video, chapter));
            seconds += Json.number(video, "duration", 0);
        }
        Map<String, Object> playlist = map("id", id(chapter), "chapter_id", id(chapter), "title", Json.text(chapter, "name"),
                "subtitle", videos.size() + " lectures", "video_count", videos.size(),
                "duration", (seconds / 60) + " min", "visibility", "visible", "videos", videos);
        return Reply.ok(map("status", "success", "data", map("chapter", chapterJson(r, state, chapter),
                "playlists", Reply.list(playlist))));
    }

    /** A video watched to its end (or through a lesson step) counts as watched; the session is kept by its id. */
    private Reply recordVideoActivity(Request r, String sessionId) {
        Learning state = learning(r.signedIn());
        JsonObject video = r.store.find("videos", r.param("video_id"));
        if (video == null) {
            return Reply.error(404, "No such video: " + r.param("video_id"));
        }
        long end = parse(r.param("end_duration"), 0);
        long watch = parse(r.param("watch_time"), 0);
        if ("completed".equals(r.param("event_type")) || "end".equals(r.param("event_type"))
                || end >= Json.number(video, "duration", 0) || watch >= Json.number(video, "duration", 0)) {
            state.videosWatched.add(id(video));
        }
        String session = sessionId == null || sessionId.isEmpty() ? r.user.id + "-" + id(video) + "-" + state.answers.size()
                + "-" + System.nanoTime() : sessionId;
        return Reply.ok(map("status_code", 200, "data", map("activity_log", map("session_id", session,
                "video_id", id(video), "is_watched", state.videosWatched.contains(id(video))))));
    }

    private Reply rating(Request r, String videoKey) {
        Learning state = learning(r.signedIn());
        JsonObject video = r.store.find("videos", videoKey);
        if (video == null) {
            return Reply.error(404, "No such video: " + videoKey);
        }
        if ("POST".equals(r.method)) {
            String value = r.param("rating") != null ? r.param("rating") : r.param("value");
            if (parse(value, 0) < 1 || parse(value, 0) > RATINGS.length) {
                return Reply.error(400, "Rate the video from 1 to " + RATINGS.length);
            }
            state.videoRatings.put(id(video), value);
        }
        String mine = state.videoRatings.get(id(video));
        return Reply.ok(map("status_code", 200, "data", map("title", "POST".equals(r.method) ? "Thanks!" : "How was this video?",
                "message", mine == null ? "Tell us what you think" : "You rated it " + RATINGS[parse(mine, 1) - 1] + ".",
                "rating", mine, "avg_rating", averageRating(r, id(video)), "options", ratingOptions())));
    }

    private Reply share(Request r) {
        User user = r.signedIn();
        String feature = r.param("campaign") != null ? r.param("campaign") : "videos";
        String component = r.param("feature_component_id");
        if ("videos".equals(feature) && r.store.find("videos", component) == null) {
            return Reply.error(404, "No such video: " + component);
        }
        String link = component;
        if ("videos".equals(feature)) {
            link = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            sharedVideos.put(link, Long.parseLong(component));
        }
        String url = "https://drarorex.app/" + feature + "?feature=" + feature + "&feature_component_id=" + link
                + "&utm_source=" + r.param("source") + "&utm_medium=" + r.param("medium") + "&inviter=" + user.id;
        JsonObject video = r.store.find("videos", component);
        return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map("source", r.param("source"),
                "long_url", url, "short_url", url, "is_shortened", false, "profile_id", Long.parseLong(user.id),
                "message", (video != null ? "Watch \"" + Json.text(video, "title") + "\" with me: " : "Learn with me: ") + url)));
    }

    private Reply sharedVideo(Request r) {
        Long videoId = sharedVideos.get(String.valueOf(r.param("feature_component_id")));
        if (!"videos".equals(r.param("feature")) || videoId == null) {
            return Reply.error(404, "This link is not valid");
        }
        JsonObject video = r.store.find("videos", videoId);
        JsonObject chapter = r.store.find("chapters", Json.number(video, "chapter_id", 0));
        JsonObject subject = r.store.find("subjects", Json.number(video, "subject_id", 0));
        return Reply.ok(map("status", "success", "status_code", 200, "data", map("video",
                videoJson(r, r.user == null ? null : learning(r.user), video, chapter),
                "chapter_name", Json.text(chapter, "name"), "playlist_name", Json.text(chapter, "name"),
                "subject_name", Json.text(subject, "name"))));
    }

    // -- A chapter's story playlists --

    private static Map<String, Object> playlistJson(Request r, Learning state, JsonObject playlist) {
        List<Object> stories = new ArrayList<>();
        int seen = 0;
        for (long storyId : ids(playlist, "story_ids")) {
            JsonObject story = r.store.find("stories", storyId);
            boolean hasSeen = state.storiesSeen.contains(storyId);
            seen += hasSeen ? 1 : 0;
            int cards = story.has("cards") ? story.getAsJsonArray("cards").size() : 0;
            stories.add(map("id", storyId, "title", Json.text(story, "title"), "read_time", cards + " min",
                    "has_seen", hasSeen, "is_locked", false));
        }
        return map("id", id(playlist), "chapter_id", Json.number(playlist, "chapter_id", 0),
                "title", Json.text(playlist, "title"), "description", Json.text(playlist, "description"),
                "n_stories", stories.size(), "n_stories_seen", seen, "status", "unlocked", "stories", stories);
    }

    private Reply storyPlaylists(Request r, String subjectKey, String chapterKey, String playlistKey) {
        Learning state = learning(r.signedIn());
        JsonObject subject = subjectOf(r, subjectKey);
        JsonObject chapter = chapterOf(r, chapterKey);
        Map<String, Object> data = map("chapter", chapterJson(r, state, chapter), "subject", subjectJson(r, state, subject));
        if (playlistKey != null) {
            JsonObject playlist = r.store.find("story_playlists", playlistKey);
            if (playlist == null || Json.number(playlist, "chapter_id", 0) != id(chapter)) {
                return Reply.error(404, "No such playlist in this chapter: " + playlistKey);
            }
            data.put("playlist", playlistJson(r, state, playlist));
        } else {
            List<Object> playlists = new ArrayList<>();
            for (JsonObject playlist : ofChapter(r, "story_playlists", chapter)) {
                playlists.add(playlistJson(r, state, playlist));
            }
            data.put("playlists", playlists);
        }
        return Reply.ok(ok(data, r.user));
    }

    // -- Test series and previous papers of the exams (tests taken are V3Routes' answer sheets) --

    /**
     * The in-app nudge of the screen event ("source"): the campaign (content "nudges") of the user's exam for that
     * source, while she has not yet finished a test of the kind it points to. The nudge is the answer's data; with
     * none the answer is an error, which the screens take as "leave without a nudge".
     */
    private Reply nudge(Request r) {
        User user = r.signedIn();
        Object exam = user.profile.get("exam_id");
        for (JsonObject nudge : r.store.where("nudges", "source", r.param("source"))) {
            if (String.valueOf(Json.number(nudge, "exam_id", 0)).equals(String.valueOf(exam)) && !testTaken(r, user, nudge)) {
                return Reply.ok(map("status_code", 200, "data", Json.plain(nudge)));
            }
        }
        return Reply.error(404, "No nudge for " + r.param("source"));
    }

    /** Whether the user finished a test of her exam's test series (previous papers, for their nudge). */
    private static boolean testTaken(Request r, User user, JsonObject nudge) {
        String module = Json.text(nudge, "module");
        if (!"Testseries".equals(module) && !"Previous Papers".equals(module)) {
            return false;
        }
        for (JsonObject series : r.store.where("test_series", "exam_id", Json.number(nudge, "exam_id", 0))) {
            for (long test : series.has("previous_papers") == "Previous Papers".equals(module) ? ids(series, "test_ids") : new ArrayList<Long>()) {
                if (testTakers(r, r.store.find("tests", test)).contains(user)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Set<Long> questionBookmarks(User user) {
        return user.state(V3Routes.TestsState.class, V3Routes.TestsState::new).bookmarks;
    }

    /** The students who finished the test. */
    private static List<User> testTakers(Request r, JsonObject test) {
        List<User> takers = new ArrayList<>();
        for (User user : r.store.users()) {
            for (V3Routes.Sheet sheet : user.state(V3Routes.TestsState.class, V3Routes.TestsState::new).sheets.values()) {
                if (sheet.finished && id(sheet.test) == id(test) && !takers.contains(user)) {
                    takers.add(user);
                }
            }
        }
        return takers;
    }

    /**
     * The legacy tests home's lists of exams with test series (or previous papers), those of the user's exam
     * first; each opens its series by the path it gives. V3Routes adds them to its answer of the same path.
     */
    static Map<String, Object> examCollections(Request r, boolean papers) {
        Object myExam = r.signedIn().profile.get("exam_id");
        List<Object> mine = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        String year = null;
        for (JsonObject series : r.store.list("test_series")) {
            if (series.has("previous_papers") != papers) {
                continue;
            }
            year = year == null || String.valueOf(series.get("exam_id")).equals(String.valueOf(myExam))
                    ? String.valueOf(Json.number(series, "year", 0)) : year;
            JsonObject exam = r.store.find("exams", Json.number(series, "exam_id", 0));
            String course = Json.text(r.store.find("classes", Json.number(exam, "class_id", 0)), "slug");
            int tests = ids(series, "test_ids").size();
            int questions = 0;
            for (long test : ids(series, "test_ids")) {
                questions += ids(r.store.find("tests", test), "question_ids").size();
            }
            Map<String, Object> item = map("id", id(series), "name", Json.text(exam, "name"),
                    "title", Json.text(series, "name"), "slug", Json.text(exam, "slug"), "key", Json.text(exam, "slug"),
                    "parent_key", course, "category_slug", course, "course_slug", course,
                    "description", tests + (papers ? " papers" : " tests") + " of " + Json.text(exam, "name"),
                    "path", papers ? null : "/tests/test-series/" + course + "/" + Json.text(exam, "slug") + "/"
                            + Json.number(series, "year", 0) + "/",
                    "test_count", tests, "total_questions", String.valueOf(questions), "type", papers ? 2 : 1,
                    "target_year", Json.number(series, "year", 0));
            (myExam == null || String.valueOf(myExam).equals(String.valueOf(id(exam))) ? mine : other).add(item);
        }
        // The tests home opens a series by the year in the meta's slug (its path's last part): the series' year.
        return map("my_syllabus", mine, "other_syllabus", other, "meta", map("slug", papers ? "previous-papers" : year));
    }

    /**
     * A test of a series as the legacy lists and the test's page read it: its dates (the date and month labels), its
     * duration (a time of day), its state at this moment ("active" while it runs), its syllabus (the subjects and
     * chapters of its questions) and the rules shown before it starts.
     */
    private static Map<String, Object> testItemJson(Request r, JsonObject test, JsonObject series, boolean attempted) {
        int questions = ids(test, "question_ids").size();
        long marks = questions * Json.number(test, "marks_correct", 1);
        long minutes = Json.number(test, "duration_minutes", 0);
        String startsOn = Json.text(test, "starts_on");
        String endsOn = Json.text(test, "ends_on");
        java.time.OffsetDateTime start = java.time.OffsetDateTime.parse(startsOn);
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now();
        String state = start.isAfter(now) ? "upcoming"
                : endsOn == null || java.time.OffsetDateTime.parse(endsOn).isAfter(now) ? "active" : "ended";
        // Dates as the app's client parses them on every host ("+0530", not "+05:30").
        String from = startsOn.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        String to = endsOn == null ? null : endsOn.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        String day = String.valueOf(start.getDayOfMonth());
        String month = start.getMonth().toString().substring(0, 3);
        Map<String, List<String>> syllabus = new LinkedHashMap<>();
        for (long questionId : ids(test, "question_ids")) {
            JsonObject question = r.store.find("questions", questionId);
            String subject = Json.text(r.store.find("subjects", Json.number(question, "subject_id", 0)), "name");
            String chapter = Json.text(r.store.find("chapters", Json.number(question, "chapter_id", 0)), "name");
            List<String> topics = syllabus.computeIfAbsent(subject, key -> new ArrayList<>());
            if (!topics.contains(chapter)) {
                topics.add(chapter);
            }
        }
        List<Object> subjects = new ArrayList<>();
        syllabus.forEach((subject, topics) -> subjects.add(map("subject", subject, "topics", topics)));
        return map("id", String.valueOf(id(test)), "test_id", id(test), "name", Json.text(test, "name"),
                "title", Json.text(test, "name"), "test_name", Json.text(test, "name"),
                "subtitle", questions + " questions, " + minutes + " min",
                "question_count", questions, "total_marks", marks, "marks", marks,
                "entity_id", Json.text(test, "slug"), "status", state,
                "attempted", attempted, "completed", attempted, "locked", false, "has_children", false,
                "year", Json.number(series, "year", 0), "label", Json.text(series, "name"),
                "date", day, "date_text", day, "month", month, "month_text", month,
                "progress_value", month, "progress_max", day,
                "start_date", from, "start_time", from, "end_date", to, "end_time", to,
                "duration", String.format("1970-01-01T%02d:%02d:00+0000", minutes / 60, minutes % 60),
                "syllabus", subjects,
                "start_message", Reply.list(questions + " questions in " + minutes + " minutes.",
                        Json.number(test, "marks_correct", 1) + " marks for a right answer, "
                                + Json.number(test, "marks_wrong", 0) + " for a wrong one.",
                        "The test ends when its time is up."));
    }

    /** An exam's test series of a year, its tests by month, the first not yet taken featured. */
    private Reply testSeries(Request r, String courseKey, String examKey, String year) {
        User user = r.signedIn();
        JsonObject exam = r.store.find("exams", examKey);
        JsonObject series = null;
        for (JsonObject candidate : exam == null ? new ArrayList<JsonObject>() : r.store.where("test_series", "exam_id", id(exam))) {
            series = !candidate.has("previous_papers") && String.valueOf(Json.number(candidate, "year", 0)).equals(year)
                    ? candidate : series;
        }
        if (series == null) {
            return Reply.error(404, "No test series of " + examKey + " in " + year);
        }
        Map<String, List<Object>> months = new LinkedHashMap<>();
        Map<String, Object> featured = null;
        for (long testId : ids(series, "test_ids")) {
            JsonObject test = r.store.find("tests", testId);
            Map<String, Object> item = testItemJson(r, test, series, testTakers(r, test).contains(user));
            String startsOn = Json.text(test, "starts_on");
            String month = startsOn == null ? "" : java.time.Month.of(Integer.parseInt(startsOn.substring(5, 7))).toString();
            months.computeIfAbsent(month, key -> new ArrayList<>()).add(item);
            featured = featured == null && !(Boolean) item.get("attempted") && "active".equals(item.get("status")) ? item : featured;
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> month : months.entrySet()) {
            String name = month.getKey().isEmpty() ? "" : month.getKey().charAt(0) + month.getKey().substring(1).toLowerCase();
            groups.add(map("month", name, "year", Json.number(series, "year", 0), "series_name", Json.text(series, "name"),
                    "tests", month.getValue()));
        }
        String path = "/tests/test-series/" + courseKey + "/" + examKey + "/" + year + "/";
        Map<String, Object> details = map("test_series_paths", Reply.list(map("name", Json.text(series, "name"),
                "year", year, "path", path, "default", true)));
        return Reply.ok(map("data", map("featured_test", featured, "test_series", Reply.list(map("series_name",
                Json.text(series, "name"), "month_groups", groups)), "meta", details),
                "meta", map("series_details", details), "header", LibraryRoutes.header(user)));
    }

    private Reply testAttempts(Request r, String testKey) {
        r.signedIn();
        JsonObject test = r.store.find("tests", testKey);
        if (test == null) {
            return Reply.error(404, "No such test: " + testKey);
        }
        List<Object> participants = new ArrayList<>();
        for (User user : testTakers(r, test)) {
            participants.add(map("original", null, "small", null, "medium", null, "large", null));
        }
        return Reply.ok(map("code", 200, "data", map("total_count", String.valueOf(participants.size()),
                "participants", participants)));
    }

    // ---- Custom test, challenges, invites, student profile, edit profile, friends, leaderboard, school, settings, plans, error reports ----

    private Reply account(Request r) {
        Map<String, String> m;
        if (!r.path.startsWith("/api/")) {
            return null;
        }
        // The user's own profile and settings, password, logout.
        if (r.match("GET", "/api/v5.0/profile/settings") != null) {
            return profileAnswer(r.signedIn(), null);
        }
        if (r.match("POST", "/api/v5.0/profile/settings/general") != null) {
            return updateSettings(r);
        }
        if ((m = r.match("POST", "/api/v5.0/profile/{type}")) != null
                && (m.get("type").equals("set-password") || m.get("type").equals("change-password"))) {
            return password(r, m.get("type").equals("change-password"));
        }
        if (r.match("POST", "/api/v5.0/logout") != null || r.match("POST", "/api/v5.0/logout-all") != null) {
            User user = r.signedIn();
            String authorization = r.header("Authorization");
            r.store.revokeTokens(user, r.path.endsWith("logout-all") ? null : authorization.substring(6).trim());
            return Reply.ok(map("status_code", 200, "status", "success", "message", "Logged out"));
        }
        if (r.match("GET", "/api/v5.1/profile/subscriptions/orders") != null) {
            // The orders are the packages paid for; the payment stand-in answers unpaid, so none is ever placed.
            r.signedIn();
            return Reply.ok(map("status_code", 200, "data", map("orders", new ArrayList<>(), "total", 0, "next_page", 0)));
        }
        // Error reports on a question or video.
        if (r.match("GET", "/api/v5.0/feature/error-feedback/suggestion") != null) {
            r.signedIn();
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (JsonObject reason : r.store.list("error_reasons")) {
                if (reason.getAsJsonArray("features").toString().contains("\"" + r.param("feature") + "\"")) {
                    reasons.add(map("id", Json.text(reason, "id"), "text", Json.text(reason, "text")));
                }
            }
            return Reply.ok(map("status", "success", "status_code", 200, "data",
                    map("feature", r.param("feature"), "feedback_suggestions", reasons)));
        }
        if (r.match("POST", "/api/v5.0/feature/error-feedback") != null) {
            return errorReport(r);
        }
        // The school searched for (narrowed by the city picked, if any) and chosen, and its profile.
        if (r.match("GET", "/api/v2.0/school_search") != null) {
            r.signedIn();
            List<Map<String, Object>> schools = new ArrayList<>();
            for (JsonObject school : r.store.list("schools")) {
                if (Json.text(school, "name").toLowerCase().contains(String.valueOf(r.param("search_term")).trim().toLowerCase())
                        && (r.param("city") == null || r.param("city").trim().isEmpty()
                        || r.param("city").toLowerCase().contains(Json.text(school, "city").toLowerCase()))) {
                    schools.add(map("id", Json.number(school, "id", 0), "name", Json.text(school, "name"),
                            "formatted_address", Json.text(school, "city") + ", " + Json.text(school, "state")));
                }
            }
            return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map("schools", schools)));
        }
        if (r.match("POST", "/api/v5.0/profile/school") != null) {
            return setSchool(r);
        }
        if (r.match("GET", "/api/v5.1/school") != null) {
            return school(r);
        }
        if (r.match("GET", "/api/v5.0/school/achievements") != null) {
            return schoolAchievements(r);
        }
        if (r.match("GET", "/api/v1.0/carousel-banners") != null) {
            // No campaign runs on the stand-in: no banners.
            return Reply.ok(map("status_code", 200, "data", new ArrayList<>()));
        }
        if (r.match("GET", "/api/v5.0/school/leaderboard") != null) {
            // The exam's leaderboard of the user's school (the v3 part ranks it).
            Map<String, String> params = new HashMap<>(r.params);
            params.put("school", "true");
            JsonObject exam = (JsonObject) r.signedIn().profile.get("exam");
            return new V3Routes().route(new Request("GET", "/api/v5.0/leaderboard/" + Json.text(exam, "slug"), params, r.query,
                    r.body, r.headers, r.user, r.store));
        }
        Reply invites = invites(r);
        if (invites != null) {
            return invites;
        }
        // A chapter challenge: its details, its test, finished and marked, its report and leaderboard.
        if ((m = r.match(null, "/api/v5.0/challenges/{id}/{action*}")) != null && m.get("id").matches("\\d+")) {
            return challenge(r, m.get("id"), m.get("action"));
        }
        if ((m = r.match("GET", "/api/v5.0/challenges/{id}")) != null && m.get("id").matches("\\d+")) {
            return challenge(r, m.get("id"), "");
        }
        if (r.match("GET", "/api/v5.1/challenges/attempted") != null) {
            return attemptedChallenges(r);
        }
        // The phone's contacts on the app (to follow, as the v3 part's follow does) and the others invited to it.
        if (r.match("POST", "/api/v5.0/profile/filter-contacts") != null) {
            return filterContacts(r);
        }
        if (r.match("POST", "/api/v5.0/profile/follow-friend") != null) {
            return new V3Routes().route(new Request("POST", "/api/v5.0/profile/" + r.param("friend_id") + "/follow", r.params,
                    r.query, r.body, r.headers, r.user, r.store));
        }
        if (r.match("POST", "/api/v5.0/referrals/invite") != null) {
            return inviteToApp(r);
        }
        if ((m = r.match("GET", "/api/v5.0/profile/{user_id}/{type}")) != null && m.get("user_id").matches("\\d+")
                && (m.get("type").equals("followers") || m.get("type").equals("following"))) {
            return follows(r, m.get("user_id"), m.get("type").equals("followers"));
        }
        if ((m = r.match("GET", "/api/v5.0/profile/{user_id}")) != null && m.get("user_id").matches("\\d+")
                && r.param("page") == null) {
            return overview(r, m.get("user_id"));
        }
        // A student's exam progress, the practice stats that her overview lists.
        if (r.match("GET", "/api/v5.0/dashboard/my-stats") != null) {
            Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) overview(r, r.signedIn().id).body).get("data");
            return Reply.ok(map("status_code", 200, "data", map("details", map("stats", ((Map<String, Object>) data.get("exam_stats")).get("all_exam_stats")))));
        }
        // The search for friends by name.
        if (r.match("GET", "/api/v4/find/friends") != null) {
            return findFriends(r);
        }
        return null;
    }

    // -- The user's own profile, as the settings screens read it (UserProfile) --

    /**
     * The fields of the user's own profile that only its owner sees: contact, password set, secured (a verified
     * phone, an email and a password), language, country. The v3 profile answer carries them for its owner.
     */
    static Map<String, Object> ownProfile(User user) {
        LibraryRoutes.Account account = LibraryRoutes.account(user);
        String email = user.profile.get("email") == null ? "" : String.valueOf(user.profile.get("email"));
        boolean secured = account.verified && !email.isEmpty() && account.password != null;
        return map("name", user.name(), "email", email, "phone", user.phone(), "profile_id", user.id,
                "photo_url", user.profile.get("photo_url"), "is_editable", true, "has_password", account.password != null,
                "is_password_set", account.password != null, "is_secured", secured, "is_verified", secured,
                "language_preference", user.profile.getOrDefault("language_preference", LANGUAGES[0]),
                "available_languages", Arrays.asList(LANGUAGES),
                "is_marketing_enabled", !Boolean.FALSE.equals(user.profile.get("marketing_enabled")),
                "country_name", "India", "iso_code", "IN", "phone_code", 91, "is_premium", false, "is_upgraded", false,
                "school_id", user.profile.get("school_id") == null ? 0 : user.profile.get("school_id"),
                "is_school_manual", Boolean.TRUE.equals(user.profile.get("is_school_manual")),
                "school_source", user.profile.get("school_source"));
    }

    private static final String[] LANGUAGES = {"English", "Hindi"};

    /** The ProfileResponse shape: the profile under each name the screens read it, with a message (or error). */
    private static Reply profileAnswer(User user, String error) {
        Map<String, Object> profile = ownProfile(user);
        profile.put("error_message", error);
        profile.put("show_profile", false);
        return Reply.ok(map("status", 200, "status_code", 200, "profile", profile, "data", profile, "user_profile", profile,
                "user", LibraryRoutes.header(user).get("user"), "course", LibraryRoutes.header(user).get("course")));
    }

    /**
     * The edit-profile form (name, email; the phone only as it is: a new one is verified by OTP), the video
     * language, or the notification settings. A blank name or a malformed email is refused.
     */
    private Reply updateSettings(Request r) {
        User user = r.signedIn();
        String name = r.param("name");
        String email = r.param("email");
        if (name != null && name.trim().isEmpty()) {
            return Reply.error(400, "Enter your name");
        }
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(400, "Enter a valid email");
        }
        if (r.param("phone") != null && !r.param("phone").equals(user.phone())) {
            return profileAnswer(user, "Verify your new number with the OTP sent to it");
        }
        String language = r.param("language_preference");
        if (language != null && !Arrays.asList(LANGUAGES).contains(language)) {
            return Reply.error(400, "Not a language of the videos: " + language);
        }
        boolean firstSecured = (Boolean) ownProfile(user).get("is_secured");
        for (String field : new String[]{"name", "email", "language_preference"}) {
            if (r.param(field) != null) {
                user.profile.put(field, r.param(field).trim());
            }
        }
        Reply reply = profileAnswer(user, null);
        ((Map<String, Object>) ((Map<String, Object>) reply.body).get("profile")).put("show_profile",
                !firstSecured && (Boolean) ownProfile(user).get("is_secured"));
        return reply;
    }

    /** Sets the first password, or changes it when the current one is given right; typed twice. */
    private Reply password(Request r, boolean change) {
        LibraryRoutes.Account account = LibraryRoutes.account(r.signedIn());
        String password = r.param("new_password");
        if (password == null || password.trim().isEmpty() || !password.equals(r.param("retype_password"))) {
            return Reply.error(400, "Enter the new password twice");
        }
        if (change ? account.password == null || !account.password.equals(r.param("password")) : account.password != null) {
            return Reply.error(400, change ? "The current password is not right" : "A password is already set");
        }
        account.password = password;
        return Reply.ok(map("status", "success", "message", change ? "Password changed" : "Password set"));
    }

    // -- The user's school --

    /** The id of a user's school (0 for none). */
    static long schoolOf(User user) {
        Object id = user.profile.get("school_id");
        return id == null ? 0 : (long) Double.parseDouble(String.valueOf(id));
    }

    /**
     * Sets the user's school, one that the app's school search found (school_id) or a place of the maps search (school).
     * The answer is the profile, with the school set as the add-school screen reads it (user_school_id, _entry).
     */
    private Reply setSchool(Request r) {
        User user = r.signedIn();
        String id = r.param("school_id") != null ? r.param("school_id") : GoogleRoutes.placeSchoolId(r.param("school"));
        JsonObject school = id == null ? null : r.store.find("schools", id);
        if (school == null) {
            return Reply.error(400, "Choose a school from the list");
        }
        user.profile.put("school_id", Json.number(school, "id", 0));
        user.profile.put("is_school_manual", false);
        user.profile.put("school_source", r.param("school_id") != null ? "school_search" : "google_search");
        Reply answer = profileAnswer(user, null);
        ((Map<String, Object>) ((Map<String, Object>) answer.body).get("data")).putAll(map("user_school_id",
                Json.number(school, "id", 0), "user_school_entry", user.profile.get("school_source")));
        return answer;
    }

    /** The user's school: where it is, how many of its students use the app, the ones the user follows first. */
    private Reply school(Request r) {
        User user = r.signedIn();
        JsonObject school = r.store.find("schools", String.valueOf(schoolOf(user)));
        if (school == null) {
            return Reply.error(404, "No school set");
        }
        List<Map<String, Object>> friends = new ArrayList<>();
        List<Map<String, Object>> mates = new ArrayList<>();
        for (User someone : r.store.users()) {
            if (someone != user && schoolOf(someone) == schoolOf(user)) {
                Map<String, Object> student = map("id", someone.id, "name", someone.name(), "photo_url", null,
                        "user", map("id", someone.id, "name", someone.name(), "photo_url", null));
                (V3Routes.following(user).contains(someone.id) ? friends : mates).add(student);
            }
        }
        return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map("name", Json.text(school, "name"),
                "country", "India", "state", Json.text(school, "state"), "city", Json.text(school, "city"),
                "achievements_required", false, "show_achievements", true, "mutual_friends_count", friends.size(),
                "students_count", friends.size() + mates.size() + 1, "following_friends", friends, "school_mates", mates,
                "is_editable", true, "is_updatable", true)));
    }

    /** The school's badges: each achievement of the catalogue by group, with the school's students who completed it. */
    private Reply schoolAchievements(Request r) {
        User user = r.signedIn();
        JsonObject school = r.store.find("schools", String.valueOf(schoolOf(user)));
        if (school == null) {
            return Reply.error(404, "No school set");
        }
        List<Map<String, Object>> series = new ArrayList<>();
        for (JsonObject group : r.store.list("achievement_groups")) {
            List<Map<String, Object>> badges = new ArrayList<>();
            for (JsonElement element : group.getAsJsonArray("achievements")) {
                JsonObject badge = element.getAsJsonObject();
                List<Map<String, Object>> students = new ArrayList<>();
                for (User someone : r.store.users()) {
                    if (schoolOf(someone) == schoolOf(user) && V3Routes.completed(r.store, someone).contains(badge)) {
                        students.add(map("id", Long.parseLong(someone.id), "name", someone.name(), "photo_url", null));
                    }
                }
                badges.add(map("achievement", Json.text(badge, "title"), "achievement_id", Json.number(badge, "id", 0),
                        "achievement_slug", Json.text(badge, "slug"), "type", Json.text(badge, "slug"), "users", students));
            }
            series.add(map("achievement_series_slug", Json.text(group, "slug"), "achievement_series", Json.text(group, "title"),
                    "achievement_series_id", series.size() + 1, "achievements", badges));
        }
        return Reply.ok(map("status_code", 200, "message", "", "data", map("school", map("id", schoolOf(user),
                "name", Json.text(school, "name"), "city", Json.text(school, "city")), "achievements", series)));
    }

    // -- Error reports --

    /** The error reports a user sent: what was reported (feature and id), the reasons chosen and the comment. */
    static final class ErrorReports {
        final List<Map<String, Object>> sent = new ArrayList<>();
    }

    static List<Map<String, Object>> errorReports(User user) {
        return user.state(ErrorReports.class, ErrorReports::new).sent;
    }

    /** Keeps a report of an error in a question or video: one reason at least, or a comment. */
    private Reply errorReport(Request r) {
        User user = r.signedIn();
        List<String> reasons = new ArrayList<>();
        for (String pair : r.body.split("&")) {
            if (pair.startsWith("suggested_feedback_ids=")) {
                reasons.add(java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        String comment = r.param("feedback") == null ? "" : r.param("feedback").trim();
        if (reasons.isEmpty() && comment.isEmpty()) {
            return Reply.error(400, "Choose what is wrong or tell us");
        }
        errorReports(user).add(map("feature", r.param("feature"), "object_id", r.param("object_id"),
                "reasons", reasons, "feedback", comment));
        return Reply.ok(map("status", "success", "status_code", 200, "data", map("text", "Thanks for telling us",
                "sub_text", "We will check this " + r.param("feature") + " (report " + errorReports(user).size() + ")")));
    }

    // -- Followers and following --

    /**
     * A page (of 20) of a student's followers or of whom the student follows, as the follows stand (the v3 part's
     * follow and unfollow change them), with both counts and whether the signed-in user follows each (FollowListResponse).
     */
    private Reply follows(Request r, String id, boolean followers) {
        User user = r.signedIn();
        User other = r.store.user(id);
        if (other == null) {
            return Reply.error(404, "No student " + id);
        }
        List<User> followedBy = new ArrayList<>();
        List<User> follows = new ArrayList<>();
        for (User someone : r.store.users()) {
            if (someone != other && V3Routes.following(someone).contains(other.id)) {
                followedBy.add(someone);
            }
            if (V3Routes.following(other).contains(someone.id)) {
                follows.add(someone);
            }
        }
        List<User> listed = followers ? followedBy : follows;
        int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        List<Map<String, Object>> users = new ArrayList<>();
        for (User someone : listed.subList(Math.min((page - 1) * 20, listed.size()), Math.min(page * 20, listed.size()))) {
            users.add(map("id", Integer.parseInt(someone.id), "name", someone.name(), "profile_image_url", null,
                    "is_current_user", someone == user, "is_following", V3Routes.following(user).contains(someone.id)));
        }
        return Reply.ok(map("status_code", 200, "data", map("user_id", Long.parseLong(other.id), "name", other.name(),
                "followers_count", followedBy.size(), "following_count", follows.size(), "users", users)));
    }

    /** A number (form field referrals) invited to the app: kept with the friends the user invited, unless a student's. */
    private Reply inviteToApp(Request r) {
        User user = r.signedIn();
        String digits = String.valueOf(r.param("referrals")).replaceAll("\\D", "");
        if (digits.length() < 10) {
            return Reply.error(400, "Not a phone number");
        }
        User other = r.store.userByPhone(digits.substring(digits.length() - 10));
        if (other == null) {
            AppRoutes.state(user).invitedPhones.add(digits);
        }
        return Reply.ok(map("status", "success", "status_code", 200, "data",
                map("already_on_drarorex", other == null ? Reply.list() : Reply.list(r.param("referrals")))));
    }

    /** A student's profile overview (the v3 profile's fields; its own fields for the owner) as FollowListResponse. */
    private Reply overview(Request r, String id) {
        Request v3 = new Request("GET", "/api/v5.1/profile/" + id, r.params, r.query, r.body, r.headers, r.user, r.store);
        Reply reply = new V3Routes().route(v3);
        if (reply.code != 200) {
            return reply;
        }
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) reply.body).get("data");
        // The profile's counters read its followers as total and whom it follows as count.
        data.put("total", data.get("followers_count"));
        data.put("count", data.get("following_count"));
        return Reply.ok(map("status_code", 200, "data", data, "users", null));
    }

    /** The students (but the user) whose name holds the words searched (q), with whether the user follows each. */
    private Reply findFriends(Request r) {
        User user = r.signedIn();
        String words = String.valueOf(r.param("q")).trim().toLowerCase();
        List<Map<String, Object>> friends = new ArrayList<>();
        for (User someone : r.store.users()) {
            if (someone != user && someone.name() != null && someone.name().toLowerCase().contains(words)) {
                JsonObject school = r.store.find("schools", String.valueOf(someone.profile.get("school_id")).replace(".0", ""));
                friends.add(map("id", someone.id, "name", someone.name(), "image_url", null, "subtext",
                        school == null ? null : Json.text(school, "name"), "followed", V3Routes.following(user).contains(someone.id)));
            }
        }
        return Reply.ok(map("friends", friends));
    }

    // -- Chapter challenges --

    /** A user's attempt at a challenge: the answer sheet, the choices given (by question), when it began, its end. */
    static final class ChallengeAttempt {
        final long sheetId = nextChallengeSheet++;
        final long startedAt = System.currentTimeMillis();
        final Map<Long, Set<Long>> choices = new HashMap<>();
        int score = -1;
        int right;
        long seconds;
    }

    static final class Challenges {
        final Map<String, ChallengeAttempt> attempts = new HashMap<>();
    }

    private static long nextChallengeSheet = 7001;

    private static final int RIGHT_MARKS = 4;

    /** No student has a photo on the stand-in. */
    private static final Map<String, Object> PHOTO = map("small", null, "medium", null, "large", null);

    /** Its details, the test (an answer sheet opened), its finish (marked, the attempt recorded), report, leaderboard. */
    private Reply challenge(Request r, String id, String action) {
        User user = r.signedIn();
        JsonObject challenge = r.store.find("challenges", id);
        if (challenge == null) {
            return Reply.error(404, "No challenge " + id);
        }
        Map<String, ChallengeAttempt> attempts = user.state(Challenges.class, Challenges::new).attempts;
        List<JsonObject> questions = new ArrayList<>();
        for (long question : ids(challenge, "question_ids")) {
            questions.add(r.store.find("questions", String.valueOf(question)));
        }
        switch (r.method + " " + action) {
            case "GET ":
                return Reply.ok(map("status", "success", "status_code", 200, "challenge", challengeCard(r.store, user, challenge)));
            case "GET solve": {
                ChallengeAttempt attempt = attempts.computeIfAbsent(id, key -> new ChallengeAttempt());
                List<Object> items = new ArrayList<>();
                for (JsonObject question : questions) {
                    List<Object> choices = new ArrayList<>();
                    for (JsonElement choice : question.getAsJsonArray("choices")) {
                        choices.add(map("id", Json.number(choice.getAsJsonObject(), "id", 0), "choice",
                                Json.text(choice.getAsJsonObject(), "text"), "label", String.valueOf((char) ('A' + choices.size()))));
                    }
                    items.add(map("id", id(question), "sequence_no", items.size() + 1, "question", map("id", id(question),
                            "question", Json.text(question, "text"), "question_style", "single correct", "choices", choices)));
                }
                long left = Json.number(challenge, "duration", 0) * 60 - (System.currentTimeMillis() - attempt.startedAt) / 1000;
                return Reply.ok(map("status", "success", "status_code", 200, "data", map("answer_sheet", map("id", attempt.sheetId, "paused", false),
                        "time_left", Math.max(0, left), "test", map("id", id(challenge), "name", Json.text(challenge, "name"),
                                "sections", Reply.list(map("id", 1, "name", Json.text(challenge, "name"), "questions", items))))));
            }
            case "POST finish":
                return finishChallenge(r, user, challenge, attempts.get(id), questions);
            case "GET report":
                return challengeReport(r, user, challenge, attempts.get(id), questions);
            case "GET leaderboard": {
                List<Map<String, Object>> leaders = new ArrayList<>();
                String mine = null;
                int position = 0;
                for (JsonObject attempt : ranked(challenge)) {
                    User who = r.store.user(Json.text(attempt, "user_id"));
                    leaders.add(map("name", who.name(), "position", ++position, "rank", position,
                            "score", Json.number(attempt, "score", 0), "total_score", questions.size() * RIGHT_MARKS,
                            "time_spent", Json.number(attempt, "seconds", 0),
                            "user", map("id", Long.parseLong(who.id), "name", who.name(), "image_url", null)));
                    mine = who == user ? String.valueOf(position) : mine;
                }
                return Reply.ok(map("status", "success", "status_code", 200, "data", map("leaders", leaders, "position", mine)));
            }
            default:
                return null;
        }
    }

    /** The challenge's attempts, highest score first. */
    static List<JsonObject> ranked(JsonObject challenge) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement attempt : challenge.getAsJsonArray("attempts")) {
            attempts.add(attempt.getAsJsonObject());
        }
        attempts.sort(Comparator.comparingLong((JsonObject attempt) -> -Json.number(attempt, "score", 0)));
        return attempts;
    }

    /** The challenge as the challenge screens read it (OpenChallenges): chapters, marks, its creator and top scorer. */
    private static Map<String, Object> challengeCard(Store store, User user, JsonObject challenge) {
        List<String> chapters = new ArrayList<>();
        for (long chapter : ids(challenge, "chapter_ids")) {
            chapters.add(Json.text(store.find("chapters", String.valueOf(chapter)), "name"));
        }
        int total = challenge.getAsJsonArray("question_ids").size() * RIGHT_MARKS;
        List<JsonObject> ranked = ranked(challenge);
        User creator = store.user(Json.text(challenge, "creator_id"));
        JsonObject top = ranked.isEmpty() ? null : ranked.get(0);
        User topScorer = top == null ? null : store.user(Json.text(top, "user_id"));
        JsonObject subject = store.find("subjects", Json.text(challenge, "subject_id"));
        return map("id", id(challenge), "challenge_id", id(challenge), "name", Json.text(challenge, "name"),
                "chapters", chapters, "n_chapters", chapters.size(), "difficulty", Json.text(challenge, "difficulty"),
                "duration", Json.number(challenge, "duration", 0), "total_marks", total, "attempted_by", ranked.size(),
                "is_attempted", ranked.stream().anyMatch(attempt -> Json.text(attempt, "user_id").equals(user.id)),
                "creator", creator == null ? null : challenger(creator, ranked.stream().filter(attempt -> Json.text(attempt, "user_id").equals(creator.id)).findFirst().orElse(null), total),
                "top_scorer", topScorer == null ? null : challenger(topScorer, top, total),
                "subject", map("id", id(subject), "slug", Json.text(subject, "slug"), "name", Json.text(subject, "name")),
                "test", map("id", id(challenge), "name", Json.text(challenge, "name")),
                "friends", V3Routes.attemptedBy(store, user, challenge),
                "expires_obj", map("text", V3Routes.timeLeft(challenge), "is_active", V3Routes.timeLeft(challenge) != null));
    }

    /**
     * The challenges the user took, a page (from 0) at a time: each card with her marks and her rank among all who
     * took it (ChallengesPage, as the attempted list reads it).
     */
    private Reply attemptedChallenges(Request r) {
        User user = r.signedIn();
        List<Object> taken = new ArrayList<>();
        for (JsonObject challenge : r.store.list("challenges")) {
            List<JsonObject> ranked = ranked(challenge);
            for (int rank = 1; rank <= ranked.size(); rank++) {
                if (Json.text(ranked.get(rank - 1), "user_id").equals(user.id)) {
                    Map<String, Object> card = challengeCard(r.store, user, challenge);
                    card.put("marks", map("scored", Json.number(ranked.get(rank - 1), "score", 0), "total", card.get("total_marks")));
                    card.put("rank", rank);
                    taken.add(card);
                }
            }
        }
        int page = parse(r.param("page"), 0);
        int perPage = Math.max(1, parse(r.param("n_per_page"), 20));
        return Reply.ok(map("status", "success", "status_code", 200, "data", map("challenges",
                taken.subList(Math.min(taken.size(), page * perPage), Math.min(taken.size(), (page + 1) * perPage)),
                "total", taken.size(), "total_pages", (taken.size() + perPage - 1) / perPage, "page", page)));
    }

    private static Map<String, Object> challenger(User who, JsonObject attempt, int total) {
        Map<String, Object> marks = map("scored", attempt == null ? 0 : Json.number(attempt, "score", 0), "total", total);
        return map("id", Long.parseLong(who.id), "name", who.name(), "first_name", who.name().split(" ")[0], "photo_urls", PHOTO,
                "profile", map("id", Long.parseLong(who.id), "name", who.name()), "marks", marks, "score", marks);
    }

    /**
     * Marks the answers sent with the finish (one per question: its id and the choice ids picked): 4 for each
     * right, and records the attempt among the challenge's (a later one replaces the user's earlier one).
     */
    private Reply finishChallenge(Request r, User user, JsonObject challenge, ChallengeAttempt attempt, List<JsonObject> questions) {
        if (attempt == null || attempt.score >= 0) {
            return Reply.error(400, "No open attempt of this challenge");
        }
        java.util.regex.Pattern answer = java.util.regex.Pattern.compile("question_id=(\\d+).*choice=\\[([\\d, ]*)\\]");
        for (String pair : r.body.split("&")) {
            if (pair.startsWith("answers=")) {
                String text = java.net.URLDecoder.decode(java.net.URLDecoder.decode(pair.substring(8), java.nio.charset.StandardCharsets.UTF_8),
                        java.nio.charset.StandardCharsets.UTF_8);
                java.util.regex.Matcher found = answer.matcher(text);
                if (found.find()) {
                    Set<Long> picked = new HashSet<>();
                    for (String choice : found.group(2).split(",\\s*")) {
                        if (!choice.isEmpty()) {
                            picked.add(Long.parseLong(choice));
                        }
                    }
                    attempt.choices.put(Long.parseLong(found.group(1)), picked);
                }
            }
        }
        attempt.right = 0;
        for (JsonObject question : questions) {
            Set<Long> right = new HashSet<>(ids(question, "answers"));
            attempt.right += right.equals(attempt.choices.get(id(question))) ? 1 : 0;
        }
        attempt.score = attempt.right * RIGHT_MARKS;
        attempt.seconds = (System.currentTimeMillis() - attempt.startedAt) / 1000;
        JsonArray all = challenge.getAsJsonArray("attempts");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.text(all.get(i).getAsJsonObject(), "user_id").equals(user.id)) {
                all.remove(i);
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", user.id);
        kept.addProperty("score", attempt.score);
        kept.addProperty("seconds", attempt.seconds);
        all.add(kept);
        return Reply.ok(map("status", "success", "status_code", 200, "data", map("test_id", id(challenge), "score", attempt.score)));
    }

    /**
     * The user's report of a finished attempt: score, right and attempted counts, accuracy, rank among the attempts.
     * A challenge she hasn't finished reads as one not taken: nothing scored, and no report id.
     */
    private Reply challengeReport(Request r, User user, JsonObject challenge, ChallengeAttempt attempt, List<JsonObject> questions) {
        boolean taken = attempt != null && attempt.score >= 0;
        if (!taken) {
            attempt = new ChallengeAttempt();
            attempt.score = 0;
        }
        int attempted = 0;
        for (Set<Long> picked : attempt.choices.values()) {
            attempted += picked.isEmpty() ? 0 : 1;
        }
        List<JsonObject> ranked = ranked(challenge);
        int rank = 1;
        while (rank <= ranked.size() && !Json.text(ranked.get(rank - 1), "user_id").equals(user.id)) {
            rank++;
        }
        // Her opponent: the best of the others who took it.
        JsonObject opponent = null;
        for (JsonObject other : ranked) {
            opponent = opponent == null && !Json.text(other, "user_id").equals(user.id) ? other : opponent;
        }
        Map<String, Object> card = challengeCard(r.store, user, challenge);
        List<Object> chapters = new ArrayList<>();
        for (long chapter : ids(challenge, "chapter_ids")) {
            JsonObject item = r.store.find("chapters", String.valueOf(chapter));
            chapters.add(map("id", String.valueOf(chapter), "name", Json.text(item, "name"), "chapter_name", Json.text(item, "name"),
                    "code", Json.text(item, "slug"), "score", attempt.score, "total_score", questions.size() * RIGHT_MARKS));
        }
        List<Object> invitees = new ArrayList<>();
        for (String invitee : invitesOf(user).students.getOrDefault(Json.text(challenge, "id"), Set.of())) {
            invitees.add(challenger(r.store.user(invitee), null, questions.size() * RIGHT_MARKS));
        }
        JsonObject subject = r.store.find("subjects", Json.text(challenge, "subject_id"));
        return Reply.ok(map("status", "success", "status_code", 200, "challenge_report", map("id", id(challenge), "challenge_id", id(challenge),
                "challenge_name", Json.text(challenge, "name"), "chapters", chapters, "chapter_count", chapters.size(),
                "chapter_name", ((List<?>) card.get("chapters")).get(0), "difficulty", Json.text(challenge, "difficulty"),
                "score", map("scored", attempt.score, "total", questions.size() * RIGHT_MARKS),
                "correct_count", attempt.right, "attempted_count", attempted, "question_count", questions.size(),
                "accuracy", String.valueOf(attempted == 0 ? 0 : attempt.right * 100 / attempted), "rank", rank,
                "average_speed", map("speed", attempt.seconds == 0 ? 0 : attempted * 3600 / attempt.seconds, "speed_unit", "Q/hr"),
                "has_total_time", true, "total_time", "0:" + Json.number(challenge, "duration", 0),
                "photo_urls", PHOTO, "opponent", opponent == null ? null : challenger(r.store.user(Json.text(opponent, "user_id")),
                        opponent, questions.size() * RIGHT_MARKS),
                "participant_count", ranked.size(), "subject", Json.text(subject, "slug"), "subject_name", Json.text(subject, "name"),
                "time_taken", map("duration", attempt.seconds, "duration_unit", "sec"), "completed", taken,
                "creators", Reply.list(card.get("creator")), "report_id", taken ? String.valueOf(attempt.sheetId) : "", "invitees", invitees,
                "time_left", V3Routes.timeLeft(challenge))));
    }

    // -- A challenge created, friends invited to it --

    /** What a user sent of invites (by challenge: the students invited, the guests' numbers with their names), and saw. */
    static final class ChallengeInvites {
        final Map<String, Set<String>> students = new LinkedHashMap<>();
        final Map<String, Map<String, String>> guests = new LinkedHashMap<>();
        final Set<String> seen = new HashSet<>();
    }

    private static ChallengeInvites invitesOf(User user) {
        return user.state(ChallengeInvites.class, ChallengeInvites::new);
    }

    /** The students who invited this user to the challenge, in the order of the store's users. */
    static List<User> inviters(Store store, User user, String challengeId) {
        List<User> inviters = new ArrayList<>();
        for (User other : store.users()) {
            if (invitesOf(other).students.getOrDefault(challengeId, Set.of()).contains(user.id)) {
                inviters.add(other);
            }
        }
        return inviters;
    }

    /** The contacts' numbers, invites sent and received, the challenges the user is invited to, seen; a challenge made. */
    private Reply invites(Request r) {
        Map<String, String> m;
        if (r.match("GET", "/api/v5.1/challenges") != null || r.match("GET", "/api/v5.2/challenges/browse") != null) {
            return challengeTopics(r);
        }
        if (r.match("POST", "/api/v5.1/challenges/create-challenge") != null) {
            return createChallenge(r);
        }
        if (r.match("POST", "/api/v5.1/profile/filter-contacts") != null) {
            return filterContacts(r);
        }
        if ((m = r.match("POST", "/api/v5.0/challenges/{id}/invite")) != null) {
            return invite(r, m.get("id"));
        }
        boolean sent = r.match("GET", "/api/v5.1/challenges/invitees") != null;
        if (sent || r.match("GET", "/api/v5.1/challenges/inviters") != null) {
            // For each challenge asked about: the students the user invited (invitees) or who invited her (inviters).
            User user = r.signedIn();
            Map<String, Object> byChallenge = new LinkedHashMap<>();
            for (String id : V3Routes.all(r.query, "challenge_test_ids")) {
                JsonObject challenge = r.store.find("challenges", id);
                if (challenge == null) {
                    continue;
                }
                List<User> who = new ArrayList<>();
                for (String invitee : invitesOf(user).students.getOrDefault(id, Set.of())) {
                    who.add(r.store.user(invitee));
                }
                who = sent ? who : inviters(r.store, user, id);
                List<Object> users = new ArrayList<>();
                for (User one : who) {
                    users.add(challenger(one, null, challenge.getAsJsonArray("question_ids").size() * RIGHT_MARKS));
                }
                byChallenge.put(id, map("users", users, "count", users.size(), "inviters", sent ? new ArrayList<>() : users,
                        "invitee_count", sent ? users.size() : 0, "inviter_count", sent ? 0 : users.size()));
            }
            return Reply.ok(map("status", "success", "status_code", 200, "data", map(sent ? "attempt_map" : "attempts", byChallenge)));
        }
        if (r.match("GET", "/api/v5.1/challenges/invited") != null) {
            // The challenges the user is invited to, the latest first, a page at a time.
            User user = r.signedIn();
            List<Object> invited = new ArrayList<>();
            for (JsonObject challenge : r.store.list("challenges")) {
                if (!inviters(r.store, user, Json.text(challenge, "id")).isEmpty()) {
                    invited.add(0, challengeCard(r.store, user, challenge));
                }
            }
            int page = r.param("page") == null ? 0 : Integer.parseInt(r.param("page"));
            int perPage = r.param("n_per_page") == null ? 10 : Integer.parseInt(r.param("n_per_page"));
            return Reply.ok(map("status_code", 200, "data", map("challenges", invited.subList(Math.min(invited.size(), page * perPage),
                    Math.min(invited.size(), (page + 1) * perPage)), "page", page, "total", invited.size(),
                    "total_pages", (invited.size() + perPage - 1) / perPage)));
        }
        if (r.match("POST", "/api/v5.1/challenges/invitation-seen") != null) {
            User user = r.signedIn();
            int unseen = 0;
            for (JsonObject challenge : r.store.list("challenges")) {
                String id = Json.text(challenge, "id");
                unseen += !inviters(r.store, user, id).isEmpty() && invitesOf(user).seen.add(id) ? 1 : 0;
            }
            return Reply.ok(map("status", "success", "status_code", 200, "data", map("marked_seen", unseen)));
        }
        return null;
    }

    /**
     * Which of the numbers (comma-separated) are students (the last ten digits of their phone), with whether each
     * shares the user's exam, is followed by the user, took the challenge (challenge_test_id) and was invited to it by
     * the user.
     */
    private Reply filterContacts(Request r) {
        User user = r.signedIn();
        String challengeId = r.param("challenge_test_id");
        JsonObject challenge = challengeId == null ? null : r.store.find("challenges", challengeId);
        Map<String, Object> contacts = new LinkedHashMap<>();
        for (String number : String.valueOf(r.param("contacts")).split(",")) {
            String digits = number.replaceAll("\\D", "");
            User other = digits.length() < 10 ? null : r.store.userByPhone(digits.substring(digits.length() - 10));
            if (other == null || other == user) {
                contacts.put(number, Reply.list(map("phone_number", number, "app_user", false)));
                continue;
            }
            boolean attempted = challenge != null && challenge.getAsJsonArray("attempts").toString().contains("\"" + other.id + "\"");
            contacts.put(number, Reply.list(map("user_id", Long.parseLong(other.id), "id", Long.parseLong(other.id),
                    "name", other.name(), "phone_number", number, "photo_url", null, "app_user", true, "registered", true,
                    "same_syllabus", String.valueOf(other.profile.get("exam_id")).replace(".0", "")
                            .equals(String.valueOf(user.profile.get("exam_id")).replace(".0", "")),
                    "attempted", attempted, "following", V3Routes.following(user).contains(other.id),
                    "invited", invitesOf(user).students.getOrDefault(challengeId, Set.of()).contains(other.id))));
        }
        return Reply.ok(map("status", 200, "message", "", "data", map("contacts", contacts)));
    }

    /** Keeps the user's invites to the challenge: students by id (not herself), guests by number (JSON name, mobile_no). */
    private Reply invite(Request r, String id) {
        User user = r.signedIn();
        if (r.store.find("challenges", id) == null) {
            return Reply.error(404, "No challenge " + id);
        }
        List<String> students = r.values("users_to_invite");
        String guestsJson = r.param("mobile_guests_to_invite");
        JsonArray guests = guestsJson == null || guestsJson.trim().isEmpty() ? new JsonArray() : new com.google.gson.JsonParser().parse(guestsJson).getAsJsonArray();
        if (students.isEmpty() && guests.size() == 0) {
            return Reply.error(400, "Nobody to invite");
        }
        for (String student : students) {
            if (r.store.user(student) == null || student.equals(user.id)) {
                return Reply.error(400, "No student " + student + " to invite");
            }
        }
        ChallengeInvites invites = invitesOf(user);
        invites.students.computeIfAbsent(id, key -> new LinkedHashSet<>()).addAll(students);
        for (JsonElement guest : guests) {
            invites.guests.computeIfAbsent(id, key -> new LinkedHashMap<>())
                    .put(Json.text(guest.getAsJsonObject(), "mobile_no"), Json.text(guest.getAsJsonObject(), "name"));
        }
        return Reply.ok(map("status", 200, "data", map("url", null)));
    }

    /**
     * The subjects of the user's class with their chapters, to make a challenge of (topics); or, for browse, the
     * chapters of the subject asked for, with how many challenges each has.
     */
    private Reply challengeTopics(Request r) {
        User user = r.signedIn();
        String subjectId = r.param("subject_id");
        List<Object> topics = new ArrayList<>();
        List<Object> chapters = new ArrayList<>();
        for (JsonObject subject : r.store.list("subjects")) {
            Object classId = user.profile.get("class_id");
            if (subjectId == null ? classId != null && !ids(subject, "class_ids").contains(Long.parseLong(String.valueOf(classId).replace(".0", "")))
                    : !subjectId.equals(Json.text(subject, "id"))) {
                continue;
            }
            List<Object> itsChapters = new ArrayList<>();
            for (JsonObject chapter : r.store.where("chapters", "subject_id", Json.text(subject, "id"))) {
                int made = 0;
                for (JsonObject challenge : r.store.list("challenges")) {
                    made += ids(challenge, "chapter_ids").contains(id(chapter)) ? 1 : 0;
                }
                itsChapters.add(map("id", id(chapter), "slug", Json.text(chapter, "slug"), "name", Json.text(chapter, "name"),
                        "sequence_no", Json.number(chapter, "sequence", 0), "n_challenges", made));
            }
            chapters.addAll(itsChapters);
            topics.add(map("id", id(subject), "slug", Json.text(subject, "slug"), "name", Json.text(subject, "name"),
                    "order", topics.size() + 1, "icon_identifier", Json.text(subject, "slug"), "subject_id", id(subject),
                    "subject_name", Json.text(subject, "name"), "chapters", itsChapters));
        }
        return Reply.ok(map("status", "success", "status_code", 200, "data", subjectId == null ? map("topics", topics) : map("chapters", chapters)));
    }

    private static long nextChallenge = 1201;

    /**
     * Makes a challenge of the chapters asked for (chapter_ids), of their questions that suit the difficulty (easy:
     * easy and medium ones; hard: medium and hard ones), by the user, who takes it first: its id comes back as the
     * message and her answer sheet as the title, as the chapters screen reads them.
     */
    private Reply createChallenge(Request r) {
        User user = r.signedIn();
        String difficulty = r.param("difficulty");
        JsonArray chapterIds = new JsonArray();
        JsonArray questionIds = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String chapterId : r.values("chapter_ids")) {
            JsonObject chapter = r.store.find("chapters", chapterId);
            if (chapter == null) {
                return Reply.error(400, "No chapter " + chapterId);
            }
            chapterIds.add(id(chapter));
            names.add(Json.text(chapter, "name"));
            for (JsonObject question : r.store.where("questions", "chapter_id", chapterId)) {
                if (!Json.text(question, "difficulty").equals("easy".equals(difficulty) ? "hard" : "easy")) {
                    questionIds.add(id(question));
                }
            }
        }
        if (questionIds.size() == 0 || !("easy".equals(difficulty) || "hard".equals(difficulty))) {
            return Reply.error(400, "No questions to make a challenge of");
        }
        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", nextChallenge++);
        challenge.addProperty("name", String.join(", ", names) + " challenge");
        challenge.addProperty("subject_id", r.param("subject_id"));
        challenge.add("chapter_ids", chapterIds);
        challenge.addProperty("difficulty", difficulty);
        challenge.addProperty("duration", 5);
        challenge.addProperty("days_left", Json.number(r.store.find("settings", "challenges_access"), "days_open", 0));
        challenge.addProperty("creator_id", user.id);
        challenge.add("question_ids", questionIds);
        challenge.add("attempts", new JsonArray());
        r.store.add("challenges", challenge);
        ChallengeAttempt attempt = new ChallengeAttempt();
        user.state(Challenges.class, Challenges::new).attempts.put(Json.text(challenge, "id"), attempt);
        return Reply.ok(map("status", "success", "status_code", 200, "data", map("challenge_id", id(challenge),
                "message", Json.text(challenge, "id"), "title", String.valueOf(attempt.sheetId), "answer_sheet_id", String.valueOf(attempt.sheetId))));
    }
}
