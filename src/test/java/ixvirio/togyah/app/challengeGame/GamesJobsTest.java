package ixvirio.togyah.app.challengeGame;

import static ixvirio.togyah.app.harness.JobHarness.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.plugins.RxJavaPlugins;
import io.socket.client.Ack;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.socket.GamesSocket;

/** The games' jobs, each from the app's start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class GamesJobsTest extends StandInServersRunning {
    private Application app;
    private JobHarness.SignedIn signedIn;
    /** What the game's screen showed at the last question asked. */
    private String shown;

    /** One student signs up, then plays each kind of game from the dashboard's Games tab. */
    @Test
    public void gamesFromTheGamesTab() throws Exception {
        app = JobHarness.setUpDevice();
        // A phone's thread may come back late: the arena's sound loader follows each sound's download only once the
        // file is in (a download's progress followed after its start, on a thread of its own).
        RxJavaPlugins.setOnFlowableAssembly(flowable -> {
            if (flowable instanceof FlowableOnBackpressureLatest && Looper.myLooper() == null) {
                Thread.sleep(300);
            }
            return flowable;
        });
        signedIn = JobHarness.signUp(app, "Gita Games", "9123480001");
        liveChallengesLoadedOnTheGamesTab();
        oneOnOneGameAgainstABotEndsInItsReport();
        onlineFriendAcceptsTheChallengeAndWins();
        friendsInviteAcceptedFromItsPopup();
        friendsInviteDeclinedFromItsPopup();
        liveChallengeOfASubject();
        arenaWonByTheLastOneStanding();
    }

    /** The Games tab's live challenges come in and their progress wheel goes, the arena's games loading after them. */
    private void liveChallengesLoadedOnTheGamesTab() throws Exception {
        View tab = gamesTab().findViewById(R.id.fl_container);
        idle(1000);
        assertEquals(View.GONE, tab.findViewById(R.id.progress_wheel).getVisibility());
    }

    /**
     * A game card of the Games tab; no one else looks for that game, so a bot plays; three questions answered
     * (right, wrong, right) and scored; the end screen shows both scores as the server kept them, the report the
     * winner.
     */
    private void oneOnOneGameAgainstABotEndsInItsReport() throws Exception {
        assertTrue(JobHarness.clickText(gamesTab(), "Quiz duel"));
        open(JobHarness.nextStartedActivity(app, "FindGameOpponentActivity"));
        Activity game = open(awaitNext("LiveGameActivity"));
        Intent next = playOneOnOne(game, true, false, true);
        Map<String, Object> ended = lastGame();
        Map<String, Object> bot = player(ended, false);
        assertTrue(shown, shown.contains("[" + bot.get("name") + "]"));
        assertEquals(2, answersRight(signedIn.user.id));
        Activity end = open(check(next, "GameEndReportActivity"));
        idle(1000);
        assertTrue(JobHarness.texts(end), JobHarness.texts(end).contains("[" + player(ended, true).get("score") + "]"));
        assertTrue(JobHarness.texts(end), JobHarness.texts(end).contains("[" + bot.get("score") + "]"));
        // Its feedback, with no error toast: Bad offers its choices.
        JobHarness.touch(end, "Bad");
        assertTrue(JobHarness.texts(end), JobHarness.await(() -> JobHarness.texts(end).contains("[Too hard]")));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Exception"));
        // Too hard picked and sent: the sheet thanks the player.
        JobHarness.touch(end, "Too hard");
        JobHarness.touch(end, "Submit");
        assertTrue(JobHarness.texts(end), JobHarness.await(() -> JobHarness.texts(end).contains("[" + app.getString(R.string.thank_you_for_feedback) + "]")));
        end.findViewById(R.id.btv_view_report).performClick();
        Activity report = open(awaitNext("GameReportActivity"));
        idle(1000);
        assertTrue(JobHarness.texts(report), JobHarness.texts(report).contains(app.getString(outcome(ended))));
        // Its score tiles on the window: her marks by finger.
        JobHarness.touch(report, String.valueOf(player(ended, true).get("score")));
        closeScreens();
    }

    /**
     * The Games tab's invite opens the friends online; the student challenges one to a quiz duel, the friend
     * (another device) accepts the invitation and answers every question right, the student none: the friend wins.
     */
    private void onlineFriendAcceptsTheChallengeAndWins() throws Exception {
        Friend friend = new Friend(JobHarness.server().store().user("9002"));
        gamesTab().findViewById(R.id.invite_layout).performClick();
        Activity opponents = open(JobHarness.nextStartedActivity(app, "OnlineOpponentsActivity"));
        String name = friend.user.name();
        assertTrue(JobHarness.await(() -> JobHarness.findText(opponents.getWindow().getDecorView(), name) != null));
        assertTrue(JobHarness.clickText(opponents, name));
        Activity chooser = open(JobHarness.nextStartedActivity(app, "GameTypeChooserActivity"));
        assertTrue(JobHarness.await(() -> JobHarness.findText(chooser.getWindow().getDecorView(), "Quiz duel") != null));
        assertTrue(JobHarness.clickText(chooser, "Quiz duel"));
        open(JobHarness.nextStartedActivity(app, "FindGameOpponentActivity"));
        Activity game = open(awaitNext("LiveGameActivity"));
        assertEquals(1, friend.invites.size());
        assertEquals(signedIn.user.name(), friend.invites.get(0).optString("name"));
        Intent next = playOneOnOne(game, false, false, false);
        assertTrue(shown, shown.contains("[" + name + "]"));
        Map<String, Object> ended = lastGame();
        assertEquals(name, ((Map<?, ?>) ended.get("winner")).get("name"));
        Activity end = open(check(next, "GameEndReportActivity"));
        idle(1000);
        assertTrue(JobHarness.texts(end), JobHarness.texts(end).contains("[" + player(ended, false).get("score") + "]"));
        end.findViewById(R.id.back).performClick();
        friend.socket.disconnect();
        closeScreens();
    }

    /**
     * An invite received: a friend (another device) challenges the student to a quiz duel; the game server's push
     * reaches the app through Play services, and the dashboard shows the invite; Accept joins the friend's game, which
     * the student plays (right, wrong, right) to its end.
     */
    private void friendsInviteAcceptedFromItsPopup() throws Exception {
        Friend friend = new Friend(JobHarness.server().store().user("9003"));
        View popup = invitedBy(friend);
        assertTrue(JobHarness.texts(popup), JobHarness.texts(popup).contains("[" + friend.user.name() + " challenged you to a Quiz duel]"));
        JobHarness.touch(signedIn.dashboard, "Accept");
        open(JobHarness.nextStartedActivity(app, "FindGameOpponentActivity"));
        Activity game = open(awaitNext("LiveGameActivity"));
        check(playOneOnOne(game, true, false, true), "GameEndReportActivity");
        assertEquals(lastPush(signedIn.user).get("game_id"), String.valueOf(((Number) lastGame().get("id")).intValue()));
        assertEquals("game_ended", lastGame().get("status"));
        assertEquals(2, answersRight(signedIn.user.id));
        friend.socket.disconnect();
        closeScreens();
    }

    /**
     * An invite declined: the friend challenges the student again; Decline on the invite calls it off, and the
     * game server tells the inviter (its push to the friend's device).
     */
    private void friendsInviteDeclinedFromItsPopup() throws Exception {
        Friend friend = new Friend(JobHarness.server().store().user("9003"));
        invitedBy(friend);
        String gameId = lastPush(signedIn.user).get("game_id");
        JobHarness.touch(signedIn.dashboard, "Decline");
        assertTrue(JobHarness.await(() -> !JobHarness.server().store().pushes(friend.user).isEmpty()));
        assertEquals("decline_game", lastPush(friend.user).get("action"));
        assertEquals(gameId, lastPush(friend.user).get("game_id"));
        friend.socket.disconnect();
    }

    /**
     * The friend's device challenges the student to a quiz duel (a game card of the content); Google Play services
     * deliver the push that the game server sends the student, as FCM does: a broadcast of its data to the app's
     * Firebase receiver, which hands it to the app's messaging service. Gives the invite that the screen shows.
     */
    private View invitedBy(Friend friend) throws Exception {
        gamesTab();
        int pushed = JobHarness.server().store().pushes(signedIn.user).size();
        JsonObject card = JobHarness.server().store().where("game_cards", "title", "Quiz duel").get(0);
        friend.socket.emit("games:initiate", json("opponent_profile_id", Long.parseLong(signedIn.user.id),
                "game_type", card.get("type").getAsString(), "subject_id", card.get("subject_id").getAsInt()), (Ack) ack -> { });
        assertTrue(JobHarness.await(() -> JobHarness.server().store().pushes(signedIn.user).size() > pushed));
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        lastPush(signedIn.user).forEach(push::putExtra);
        push.putExtra("from", "1234567890");
        app.sendBroadcast(push);
        assertTrue(JobHarness.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.acceptInvitation) != null));
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static Map<String, String> lastPush(standin.server.User user) {
        List<Map<String, String>> pushes = JobHarness.server().store().pushes(user);
        return pushes.get(pushes.size() - 1);
    }

    /**
     * The Games tab's Play now opens the live challenge's subjects; Play with none chosen is refused; with
     * Mathematics a bot joins and the questions come to the page, where the student answers (wrong, right, wrong);
     * the end screen shows the scores the server kept.
     */
    private void liveChallengeOfASubject() throws Exception {
        JobHarness.touch(gamesTab(), "Play now");
        Activity select = open(JobHarness.nextStartedActivity(app, "SelectSubjectActivity"));
        assertTrue(JobHarness.await(() -> JobHarness.findText(select.getWindow().getDecorView(), "Mathematics") != null));
        select.findViewById(R.id.play).performClick();
        idle(1000);
        assertEquals(app.getString(R.string.please_try_again_later), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(JobHarness.clickText(select, "Mathematics"));
        idle(1100);
        JobHarness.touch(select, "Play now");
        open(JobHarness.nextStartedActivity(app, "FindGameOpponentActivity"));
        Activity game = open(awaitNext("LiveGameActivity"));
        call(page(game), "mathjax_done");
        long asked = 0;
        boolean right = false;
        Intent next = null;
        for (int i = 0; i < 300 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            idle(100);
            JSONObject question = shownQuestion(game);
            if (question != null && question.optLong("question_id") != asked) {
                asked = question.optLong("question_id");
                assertFalse(JobHarness.texts(game), JobHarness.texts(game).contains("Opponent disconnected"));
                call(page(game), "onChoiceChange", asked, (int) choice(question, right), true);
                right = !right;
            }
        }
        Map<String, Object> ended = lastGame();
        assertEquals("Mathematics", ((Map<?, ?>) ended.get("subject")).get("name"));
        assertEquals(1, answersRight(signedIn.user.id));
        Activity end = open(check(next, "GameEndReportActivity"));
        idle(1000);
        assertTrue(JobHarness.texts(end), JobHarness.texts(end).contains("[" + player(ended, true).get("score") + "]"));
        end.findViewById(R.id.back).performClick();
        closeScreens();
        // View Attempted, on its live challenges' tab, lists it first, named by its subject; a finger on its row opens
        // its report.
        Activity attempted = open(JobHarness.next(() -> JobHarness.touch(gamesTab(), "View Attempted")));
        JobHarness.touch(attempted, "Live Challenges");
        String row = "[Opponent : " + player(ended, false).get("name") + "] [" + player(ended, true).get("score") + "/75] [";
        JobHarness.awaitText(attempted, row);
        String listed = JobHarness.texts(attempted);
        assertTrue(listed, listed.substring(listed.indexOf(row) + row.length()).matches("(?s)(Won|Lost|Draw)\\] \\[Mathematics\\] .*"));
        Activity report = open(JobHarness.next(() -> JobHarness.touch(attempted, "Mathematics")));
        JobHarness.awaitText(report, app.getString(outcome(ended)));
        closeScreens();
    }

    /**
     * The Games tab's arena; bots join the student, each question asked between two choices, which the student
     * answers right: the bots who answer wrong are out, and the student, the last one standing, wins.
     */
    @SuppressWarnings("unchecked")
    private void arenaWonByTheLastOneStanding() throws Exception {
        // The arena's waiting animation repeats without end: its frames follow the clock, as a device's do.
        ShadowChoreographer.setPaused(true);
        // Its sounds and art came in while she played (the tab loads them), each sound's download however fast: the
        // first touch opens the arena.
        JobHarness.touch(gamesTab(), "Multiplayer game");
        RxJavaPlugins.setOnFlowableAssembly(null);
        Activity arena = open(JobHarness.nextStartedActivity(app, "MultiplayerGameActivity"));
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 300 && JobHarness.find(arena.getWindow().getDecorView(), R.id.play_again) == null; i++) {
            idle(100);
            TextView question = (TextView) JobHarness.find(arena.getWindow().getDecorView(), R.id.tv_multiplayer_game_question);
            if (question == null || question.getText().length() == 0) {
                continue;
            }
            if (!asked.contains(question.getText().toString())) {
                asked.add(question.getText().toString());
            }
            if (asked.size() == 1) {
                shown = JobHarness.texts(arena);
            }
            String[] lines = question.getText().toString().split("\n");
            String right = choiceText(lines[0], true);
            arena.findViewById(lines[1].equals("(A) " + right) ? R.id.tv_multiplayer_game_option1
                    : R.id.tv_multiplayer_game_option2).performClick();
        }
        Map<String, Object> ended = lastGame();
        assertEquals("game_ended", ended.get("status"));
        assertEquals(signedIn.user.name(), ((Map<?, ?>) ended.get("winner")).get("name"));
        assertEquals(asked.size(), answersRight(signedIn.user.id));
        for (Map<?, ?> player : (List<Map<?, ?>>) ended.get("users")) {
            assertTrue(shown, shown.contains("[" + (player.get("id").toString().equals(signedIn.user.id) ? "YOU" : player.get("name")) + "]"));
        }
        // The title of a win shows as the rocket leaves the screen, five seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(JobHarness.texts(arena), JobHarness.texts(arena).contains("[You won]"));
        // The screens close with the frames still on the clock: the waiting animation never ends.
        closeScreens();
    }

    /**
     * Plays a 1-on-1 game's questions on its screen, each answered right or wrong as told (by the content store), the
     * question asked shown with its choices; gives the screen that the end of the game starts.
     */
    private Intent playOneOnOne(Activity game, boolean... right) throws Exception {
        String asked = "";
        int answered = 0;
        Intent next = null;
        for (int i = 0; i < 300 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            idle(100);
            TextView question = game.findViewById(R.id.tv_game_question);
            if (question != null && question.getText().length() > 0 && !asked.contentEquals(question.getText())) {
                asked = question.getText().toString();
                shown = JobHarness.texts(game);
                String choice = choiceText(asked, right[answered++]);
                ViewGroup choices = game.findViewById(R.id.ll_game_choices);
                for (int c = 0; c < choices.getChildCount(); c++) {
                    if (((Button) choices.getChildAt(c)).getText().toString().startsWith(choice)) {
                        JobHarness.fingerOn(choices.getChildAt(c));
                        break;
                    }
                }
            }
        }
        assertEquals(right.length, answered);
        return next;
    }

    /** The text of the question's first right choice (or wrong one), as the content store has it. */
    private static String choiceText(String questionText, boolean right) {
        JsonObject question = JobHarness.server().store().where("questions", "text", questionText).get(0);
        for (JsonElement element : question.getAsJsonArray("choices")) {
            JsonObject item = element.getAsJsonObject();
            if (question.getAsJsonArray("answers").toString().contains(item.get("id").getAsString()) == right) {
                return item.get("text").getAsString();
            }
        }
        throw new AssertionError("no choice in " + question);
    }

    /** The student's last game as the stand-in ended it (its id, subject, players with scores, winner). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> lastGame() {
        List<Map<String, Object>> states = GamesSocket.played(signedIn.user).states;
        return (Map<String, Object>) states.get(states.size() - 1).get("game");
    }

    /** The student (or the first other player) of a game. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> player(Map<String, Object> game, boolean student) {
        for (Map<String, Object> player : (List<Map<String, Object>>) game.get("users")) {
            if (String.valueOf(player.get("id")).equals(signedIn.user.id) == student) {
                return player;
            }
        }
        throw new AssertionError("no player in " + game);
    }

    /** How many of the last game's answers of the user the stand-in recorded as right. */
    private int answersRight(String userId) {
        List<GamesSocket.Game> games = GamesSocket.played(signedIn.user).games;
        int right = 0;
        for (Map<String, Map<String, Object>> byUser : games.get(games.size() - 1).answers.values()) {
            right += byUser.containsKey(userId) && Boolean.TRUE.equals(byUser.get(userId).get("is_correctly_answer")) ? 1 : 0;
        }
        return right;
    }

    /** The report's line for the game's outcome, from the student's side. */
    private int outcome(Map<String, Object> game) {
        Object winner = game.get("winner");
        return winner == null ? R.string.live_challenge_status_draw
                : signedIn.user.name().equals(((Map<?, ?>) winner).get("name")) ? R.string.live_challenge_status_won
                : R.string.live_challenge_status_lost;
    }

    /** The question page's bridge to the app (the page calls it as jsObject). */
    private static Object page(Activity screen) {
        return shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("jsObject");
    }

    /** The question the page was last told to show (displayQuestion, its JSON as text or Base64), or null. */
    private static JSONObject shownQuestion(Activity screen) throws Exception {
        android.webkit.WebView page = screen.findViewById(R.id.webView);
        String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
        if (url == null || !url.startsWith("javascript:displayQuestion(")) {
            return null;
        }
        String text = url.substring(url.indexOf('(') + 2, url.lastIndexOf(')') - 1);
        return new JSONObject(text.startsWith("{") ? text.replace("\\\"", "\"")
                : new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), "UTF-8"));
    }

    /** The id of the question's right choice (or a wrong one), as the content store has it. */
    private static long choice(JSONObject shown, boolean right) {
        JsonObject question = JobHarness.server().store().find("questions", shown.optLong("question_id"));
        for (JsonElement element : question.getAsJsonArray("choices")) {
            long id = element.getAsJsonObject().get("id").getAsLong();
            if (question.getAsJsonArray("answers").toString().contains(String.valueOf(id)) == right) {
                return id;
            }
        }
        throw new AssertionError("no choice in " + question);
    }

    /**
     * A friend on another device: connected to the games' socket, accepts the invitations sent to it and answers
     * every question right at once.
     */
    private static final class Friend {
        final standin.server.User user;
        final Socket socket;
        final List<JSONObject> invites = new java.util.concurrent.CopyOnWriteArrayList<>();

        Friend(standin.server.User user) throws Exception {
            this.user = user;
            socket = JobHarness.connect(user, s -> {
                s.on("games:invite", args -> {
                    JSONObject invite = (JSONObject) args[0];
                    invites.add(invite);
                    s.emit("games:accept", json("game_id", invite.optInt("game_id"),
                            "opponent_profile_id", invite.optLong("opponent_profile_id")), (Ack) ack -> { });
                });
                s.on("games:state-update", args -> {
                    JSONObject state = (JSONObject) args[0];
                    JSONObject game = state.optJSONObject("game");
                    JSONObject question = state.optJSONObject("question");
                    if (game == null || question == null || !"game_in_progress".equals(game.optString("status"))) {
                        return;
                    }
                    JSONArray choices = question.optJSONArray("choices");
                    JSONArray right = new JSONArray();
                    for (int i = 0; i < choices.length(); i++) {
                        if (choices.optJSONObject(i).optBoolean("is_right")) {
                            right.put(choices.optJSONObject(i).optLong("choice_id"));
                        }
                    }
                    s.emit("games:record-answer", json("game_id", game.optInt("id"), "question_id",
                            question.optLong("question_id"), "action", "answer", "sequence_no", question.optInt("sequence_no"),
                            "time_taken", 3000, "choices", right), (Ack) ack -> { });
                });
            });
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return json;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dashboard's Games tab, tapped in its bottom bar. */
    private Activity gamesTab() throws InterruptedException {
        JobHarness.tab(signedIn.dashboard, "Games");
        idle(500);
        return signedIn.dashboard;
    }

    /** The screens opened, until they finish. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Opens the screen the intent names, as JobHarness.start does, keeping it to close it once it finishes. */
    private static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The user goes back to the Games tab: the games' screens still open close. */
    private static void closeScreens() throws InterruptedException {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.get().finish();
        }
        idle(200);
    }

    /**
     * Runs the app's main looper (its clock with it) for a while of real time, as the servers answer; screens that
     * finished are closed (paused, stopped, destroyed), as the device closes them.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    screens.remove(screen);
                    screen.pause().stop().destroy();
                }
            }
        }
    }

    /** The next screen the app starts (within 30 s, the games' servers answering), which must be the named one. */
    private Intent awaitNext(String simpleName) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return check(next, simpleName);
            }
        }
        throw new AssertionError("no screen started, expected " + simpleName);
    }

    private static Intent check(Intent next, String simpleName) {
        assertNotNull("expected " + simpleName, next);
        assertTrue(next.toString(), next.getComponent().getClassName().endsWith("." + simpleName));
        return next;
    }
}
