package drarorex.doubts.library;

import static ixvirio.togyah.app.harness.JobHarness.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import io.socket.client.Ack;
import io.socket.client.Socket;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The jobs of drarorex/doubts/library (D1-D7), from the app's start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class)
@LazyApplication(LazyLoad.ON)
public class DoubtsJobsTest extends StandInServersRunning {
    @Test
    public void askADoubtChatWithATutorThenFindItAmongThePreviousOnes() throws Exception {
        Application app = JobHarness.setUpDevice();
        // The phone has a camera, and the student allows it when the app asks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JobHarness.SignedIn signedIn = JobHarness.signUp(app, "Dia Doubts", "9123470001");
        List<JSONObject> toTutor = new CopyOnWriteArrayList<>();
        // The tutor's messages' states as the tutor is told them: "id state".
        List<String> states = new CopyOnWriteArrayList<>();
        Socket tutor = JobHarness.connect(JobHarness.server().socket().tutor(), s -> {
            s.on("doc:receive-messages", args -> toTutor.add((JSONObject) args[0]));
            s.on("doc:receive-message-delivery-status", args -> {
                org.json.JSONArray messages = ((JSONObject) args[0]).optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    states.add(messages.optJSONObject(i).optInt("id") + " " + messages.optJSONObject(i).optString("delivery_state"));
                }
            });
        });

        // D1: the Doubts tab, with no doubts asked yet, offers the subjects to ask in.
        tab(signedIn.dashboard, "Doubts");
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("[Physics]")), signedIn.dashboard);

        // D2: the student picks Physics and types the doubt; the content has a question like it.
        assertTrue(JobHarness.clickText(signedIn.dashboard, "Physics"));
        Activity ask = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        ask.findViewById(R.id.keyboard).performClick();
        check(JobHarness.await(() -> ask.findViewById(R.id.message) != null), ask);
        ((TextView) ask.findViewById(R.id.message)).setText("Why does light bend when it passes into glass?");
        ask.findViewById(R.id.btn_submit).performClick();
        check(JobHarness.await(() -> JobHarness.texts(ask).contains("We have found 1 questions similar to your doubt")), ask);
        ask.findViewById(R.id.skip).performClick();
        Activity chat = JobHarness.start(JobHarness.nextStartedActivity(app, "LiveChatActivity"));

        // D3: the tutor gets the doubt and answers; the student's app reads the answer and tells the tutor.
        check(JobHarness.await(() -> !toTutor.isEmpty()), chat);
        assertEquals("Why does light bend when it passes into glass?",
                toTutor.get(0).getJSONArray("doubt_messages").getJSONObject(0).getString("body"));
        int session = toTutor.get(0).getJSONObject("session").getInt("id");
        emit(tutor, "doc:is-typing", new JSONObject().put("session_id", session));
        check(JobHarness.await(() -> chat.findViewById(R.id.typing_img) != null
                && chat.findViewById(R.id.typing_img).isShown()), chat);
        int answer = ((JSONObject) emit(tutor, "doc:send-message", new JSONObject().put("session_id", session)
                .put("text", "Its speed drops in glass").put("client_message_id", "t1")))
                .getJSONArray("doubt_messages").getJSONObject(0).getInt("id");
        check(JobHarness.await(() -> JobHarness.texts(chat).contains("[Its speed drops in glass]")), chat);
        check(JobHarness.await(() -> states.contains(answer + " read")), chat);

        // The student replies; the tutor gets it and reads it.
        ((TextView) chat.findViewById(R.id.editText_message)).setText("Thank you");
        chat.findViewById(R.id.iv_send).performClick();
        check(JobHarness.await(() -> toTutor.size() > 1), chat);
        JSONObject reply = toTutor.get(toTutor.size() - 1).getJSONArray("doubt_messages").getJSONObject(0);
        assertEquals("Thank you", reply.getString("body"));
        emit(tutor, "doc:send-message-read-ack", new JSONObject().put("session_id", session)
                .put("message_ids", new org.json.JSONArray().put(reply.getInt("id"))));

        // D7: the student leaves the chat for the Doubts tab; the tutor's next message comes as a notification,
        // which opens the chat again.
        chat.findViewById(R.id.back_arrow).performClick();
        backTo(chat, signedIn.dashboard);
        emit(tutor, "doc:send-message", new JSONObject().put("session_id", session)
                .put("text", "Did that help?").put("client_message_id", "t2"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        check(JobHarness.await(() -> notification(notifications, "Did that help?") != null), signedIn.dashboard);
        Notification notification = notification(notifications, "Did that help?");
        assertEquals("Drarorex Physics", notification.extras.getString(Notification.EXTRA_TITLE));
        Activity chatAgain = JobHarness.start(shadowOf(notification.contentIntent).getSavedIntent());
        check(JobHarness.await(() -> JobHarness.texts(chatAgain).contains("[Did that help?]")), chatAgain);

        // Asked whether the doubt is solved, the student says yes and rates the tutor.
        emit(tutor, "doc:is-doubt-solved", new JSONObject().put("session_id", session));
        check(JobHarness.await(() -> JobHarness.texts(chatAgain).contains("[Yes]")), chatAgain);
        assertTrue(JobHarness.clickText(chatAgain, "Yes"));
        check(JobHarness.await(() -> chatAgain.findViewById(R.id.rating_bar).isShown()), chatAgain);
        ((RatingBar) chatAgain.findViewById(R.id.rating_bar)).setRating(3);
        chatAgain.findViewById(R.id.submit_rating).performClick();
        check(JobHarness.await(() -> !chatAgain.findViewById(R.id.rating_bar).isShown()), chatAgain);
        chatAgain.findViewById(R.id.back_arrow).performClick();

        // D1 again: back on the Doubts tab, the session is among the previous ones.
        backTo(chatAgain, signedIn.dashboard);
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("Why does light bend")), signedIn.dashboard);

        // D4: the previous session opens with its messages, and the student bookmarks it.
        assertTrue(JobHarness.clickText(signedIn.dashboard, "Why does light bend when it passes into glass?"));
        Activity previous = JobHarness.start(JobHarness.nextStartedActivity(app, "PreviousSessionActivity"));
        check(JobHarness.await(() -> JobHarness.texts(previous).contains("[Its speed drops in glass]")), previous);
        previous.findViewById(R.id.iv_bookmark).performClick();
        // What the stand-in kept, asked from a second client of the student's: the bookmark and one doubt used.
        Socket student = JobHarness.connect(signedIn.user, s -> { });
        check(JobHarness.await(() -> bookmarked(student).contains(session)), previous);
        assertEquals(4, ((JSONObject) emit(student, "doc:get-remaining-doubt-count", new JSONObject())).getInt("n_doubts"));
        previous.findViewById(R.id.back_arrow).performClick();
        backTo(previous, signedIn.dashboard);

        // D5: the doubts profile shows the doubts left (one of five used).
        signedIn.dashboard.findViewById(R.id.iv_user_profile).performClick();
        Activity profile = JobHarness.start(JobHarness.nextStartedActivity(app, "ProfileActivity"));
        check(JobHarness.await(() -> JobHarness.texts(profile).contains("[4 free doubts left]")), profile);

        // D6: upgrade for more doubts: the doubts pack offered, then its web checkout on the billing stand-in.
        profile.findViewById(R.id.btn_upgrade).performClick();
        Activity upgrade = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradePlanDetailsActivity"));
        check(JobHarness.await(() -> JobHarness.texts(upgrade).contains("[Doubts for 1 month(s)]")), upgrade);
        upgrade.findViewById(R.id.tv_trial_buy_now).performClick();
        Activity checkout = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradeWebViewActivity"));
        assertEquals(JobHarness.server().url() + "upgrade-doubts/?version=2&doubt-module=doubts",
                shadowOf((WebView) checkout.findViewById(R.id.drarorexWebView)).getLastLoadedUrl());
    }

    /** The session ids that the student has bookmarked, as the stand-in lists them. */
    private static List<Integer> bookmarked(Socket student) {
        List<Integer> ids = new java.util.ArrayList<>();
        try {
            org.json.JSONArray sessions = ((JSONObject) emit(student, "doc:get-doubt-bookmarks",
                    new JSONObject().put("last_session_id", 0).put("fields", "sessions"))).getJSONArray("sessions");
            for (int i = 0; i < sessions.length(); i++) {
                ids.add(sessions.getJSONObject(i).getInt("id"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    /** The notification shown with this text, or null. */
    private static Notification notification(NotificationManager notifications, String text) {
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            if (text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return shown;
            }
        }
        return null;
    }

    /** The user leaves a screen (closed) for one that stays open below it: that one is started and resumed again. */
    private static void backTo(Activity closed, Activity below) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(closed);
        instrumentation.callActivityOnStop(closed);
        instrumentation.callActivityOnRestart(below);
        instrumentation.callActivityOnStart(below);
        instrumentation.callActivityOnResume(below);
    }

    private static void check(boolean condition, Activity shown) {
        if (!condition) {
            throw new AssertionError("not shown; the screen shows " + JobHarness.texts(shown));
        }
    }

    /** The tutor (a second client) emits an event; gives the server's answer, the payload of its acknowledgement. */
    private static Object emit(Socket socket, String event, JSONObject payload) throws Exception {
        Object[][] answer = new Object[1][];
        CountDownLatch done = new CountDownLatch(1);
        socket.emit(event, payload, (Ack) args -> {
            answer[0] = args;
            done.countDown();
        });
        assertTrue(event + " was not answered", done.await(10, TimeUnit.SECONDS));
        if (answer[0].length < 2) {
            throw new AssertionError(event + " refused: " + answer[0][0]);
        }
        return answer[0][1];
    }
}
