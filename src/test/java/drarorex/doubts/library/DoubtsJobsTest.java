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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.textfield.TextInputLayout;

import io.socket.client.Ack;
import io.socket.client.Socket;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import drarorex.doubts.library.app.firebase.FireBaseToken;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanFeaturesFragment;

import standin.server.AppRoutes;

/** The jobs of drarorex/doubts/library, from the app's start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class DoubtsJobsTest extends StandInServersRunning {
    @Test
    public void askADoubtChatWithATutorThenFindItAmongThePreviousOnes() throws Exception {
        Application app = JobHarness.setUpDevice();
        // The phone has a camera, and the student allows it when the app asks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // It has a gallery, which picks pictures.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.PickActivity");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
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

        // The Doubts tab, with no doubts asked yet, offers the subjects to ask in.
        tab(signedIn.dashboard, "Doubts");
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("[Physics]")), signedIn.dashboard);

        // The student picks Physics and types the doubt; the content has a question like it.
        assertTrue(JobHarness.clickText(signedIn.dashboard, "Physics"));
        Activity ask = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        // Her push token is not registered yet (no Play services gives one here), so the doubts screen queues its registration.
        android.app.job.JobInfo registration = app.getSystemService(android.app.job.JobScheduler.class).getPendingJob(2);
        assertEquals(FireBaseToken.class.getName(), registration == null ? null : registration.getService().getClassName());
        JobHarness.fingerOn(ask.findViewById(R.id.keyboard));
        check(JobHarness.await(() -> ask.findViewById(R.id.message) != null), ask);
        ((TextView) ask.findViewById(R.id.message)).setText("Why does light bend when it passes into glass?");
        ask.findViewById(R.id.btn_submit).performClick();
        check(JobHarness.await(() -> JobHarness.texts(ask).contains("We have found 1 questions similar to your doubt")), ask);
        JobHarness.touch(ask, "Skip");
        Activity chat = JobHarness.start(JobHarness.nextStartedActivity(app, "LiveChatActivity"));

        // The tutor gets the doubt and answers; the student's app reads the answer and tells the tutor.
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

        // The student leaves the chat for the Doubts tab; the tutor's next message comes as a notification,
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
        // The tutor is rated on three stars (bad, okay, good), the top one given, with a compliment of those it offers.
        assertEquals(3, ((RatingBar) chatAgain.findViewById(R.id.rating_bar)).getNumStars());
        ((RatingBar) chatAgain.findViewById(R.id.rating_bar)).setRating(3);
        check(JobHarness.await(() -> JobHarness.clickText(chatAgain, "Explained clearly")), chatAgain);
        chatAgain.findViewById(R.id.submit_rating).performClick();
        check(JobHarness.await(() -> !chatAgain.findViewById(R.id.rating_bar).isShown()), chatAgain);
        chatAgain.findViewById(R.id.back_arrow).performClick();

        // Back on the Doubts tab, the session is among the previous ones.
        backTo(chatAgain, signedIn.dashboard);
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("Why does light bend")), signedIn.dashboard);

        // The previous session opens with its messages, and the student bookmarks it.
        assertTrue(JobHarness.clickText(signedIn.dashboard, "Why does light bend when it passes into glass?"));
        Activity previous = JobHarness.start(JobHarness.nextStartedActivity(app, "PreviousSessionActivity"));
        check(JobHarness.await(() -> JobHarness.texts(previous).contains("[Its speed drops in glass]")), previous);
        check(JobHarness.await(() -> JobHarness.texts(previous).contains("[Good]")
                && JobHarness.texts(previous).contains("[Compliments by you] [Explained clearly]")), previous);
        previous.findViewById(R.id.iv_bookmark).performClick();
        // What the stand-in kept, asked from a second client of the student's: the bookmark, one doubt used, the rating.
        Socket student = JobHarness.connect(signedIn.user, s -> { });
        check(JobHarness.await(() -> bookmarked(student).contains(session)), previous);
        assertEquals(4, ((JSONObject) emit(student, "doc:get-remaining-doubt-count", new JSONObject())).getInt("n_doubts"));
        JSONObject rated = ((JSONObject) emit(student, "doc:get-previous-sessions-v2", new JSONObject().put("last_session_id", 0)))
                .getJSONArray("sessions").getJSONObject(0);
        assertEquals("student_rated 3", rated.getString("state") + " " + rated.getJSONObject("rating").getInt("student"));
        previous.findViewById(R.id.back_arrow).performClick();
        backTo(previous, signedIn.dashboard);

        // The doubts profile shows the doubts left (one of five used).
        signedIn.dashboard.findViewById(R.id.iv_user_profile).performClick();
        Activity profile = JobHarness.start(JobHarness.nextStartedActivity(app, "ProfileActivity"));
        check(JobHarness.await(() -> JobHarness.texts(profile).contains("[4 free doubts left]")), profile);
        // From the profile the student sends feedback: an empty message is refused, a written one is sent and kept
        // by the server with where it came from.
        check(JobHarness.awaitWhileTimePasses(() -> JobHarness.clickText(profile, "Send Feedback")), profile);
        Activity feedback = JobHarness.start(JobHarness.nextStartedActivity(app, "FeedbackActivity"));
        JobHarness.tap(feedback.findViewById(R.id.btn_send_feedback));
        assertEquals(feedback.getString(R.string.messageMissingText),
                String.valueOf(((TextInputLayout) feedback.findViewById(R.id.input_layout_message)).getError()));
        ((TextView) feedback.findViewById(R.id.editText_message)).setText("The tutor explained refraction well");
        JobHarness.tap(feedback.findViewById(R.id.btn_send_feedback));
        JobHarness.awaitText(feedback, "[" + feedback.getString(R.string.feedback_received) + "]");
        JobHarness.notShown(feedback, "Retry");
        assertEquals("The tutor explained refraction well", AppRoutes.state(signedIn.user).feedback.get(0).get("message"));
        assertEquals("Android Doubts App", AppRoutes.state(signedIn.user).feedback.get(0).get("source"));
        feedback.onBackPressed();
        // The doubts' terms, a help page, open from the profile at the address the doubts configuration gives.
        Activity terms = JobHarness.open(() -> JobHarness.tap(profile.findViewById(R.id.terms)));
        assertEquals(JobHarness.server().url() + "doubts/terms", shadowOf((WebView) terms.findViewById(R.id.drarorexWebView)).getLastLoadedUrl());
        terms.finish();

        // Upgrade for more doubts: the doubts pack offered, then its web checkout on the billing stand-in.
        profile.findViewById(R.id.btn_upgrade).performClick();
        Activity upgrade = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradePlanDetailsActivity"));
        check(JobHarness.await(() -> JobHarness.texts(upgrade).contains("[Doubts for 1 month(s)]")), upgrade);
        // The plan card shows its package's price, and its Buy Now opens that package's checkout.
        check(JobHarness.await(() -> JobHarness.texts(upgrade).contains("[₹ 2,999] [12 months] [Pro for 12 months]")), upgrade);
        JobHarness.tap(upgrade.findViewById(R.id.tv_buy_now));
        Activity planCheckout = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradeWebViewActivity"));
        String planPage = shadowOf((WebView) planCheckout.findViewById(R.id.drarorexWebView)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(planPage).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(planPage + html, planPage.contains("pre-select-package=ultimate") && html.contains("Pro, 12 months</h3><p>Rs 2999"));
        }
        planCheckout.finish();
        upgrade.findViewById(R.id.tv_trial_buy_now).performClick();
        Activity checkout = JobHarness.start(JobHarness.nextStartedActivity(app, "UpgradeWebViewActivity"));
        WebView page = checkout.findViewById(R.id.drarorexWebView);
        assertEquals(JobHarness.server().url() + "upgrade-doubts/?version=2&doubt-module=doubts", shadowOf(page).getLastLoadedUrl());
        // The student pays for a pack on that page (its Pay, as the page calls the app): the payment, on the billing
        // stand-in, is not completed; the app shows the page of the failed payment, and no doubts were added.
        String[] pay = payArguments(shadowOf(page).getLastLoadedUrl());
        JobHarness.call(shadowOf(page).getJavascriptInterface("jsObject"), "openRazorPayModal", pay[0], pay[1]);
        check(JobHarness.awaitWhileTimePasses(() -> (JobHarness.server().url() + "upgrade-doubts/failed/?doubt-module=doubts")
                .equals(shadowOf(page).getLastLoadedUrl())), checkout);
        assertEquals(4, ((JSONObject) emit(student, "doc:get-remaining-doubt-count", new JSONObject())).getInt("n_doubts"));
        checkout.finish();
        upgrade.finish();
        profile.finish();
        backTo(profile, signedIn.dashboard);

        // A doubt by photo: on the Doubts tab the student asks in Physics with a picture from the gallery and sends it as
        // cropped: its text is read (OCR, the vision stand-in finds none), the picture uploaded, and the doubt goes
        // to the tutor with the picture, which the chat shows; a tap opens it whole.
        JobHarness.tap(JobHarness.shown(signedIn.dashboard, R.id.fab_subjects));
        pickSubject(signedIn.dashboard, "Physics");
        Activity photoAsk = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        File picture = new File(app.getCacheDir(), "doubt.jpg");
        BufferedImage halfWhite = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        halfWhite.getGraphics().fillRect(0, 0, 160, 200);
        ImageIO.write(halfWhite, "jpg", picture);
        JobHarness.fingerOn(photoAsk.findViewById(R.id.gallery));
        // The device's gallery, asked to pick a picture, gives it back.
        ShadowActivity.IntentForResult chooser = shadowOf(photoAsk).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(app).getNextStartedActivity();
        shadowOf(photoAsk).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JobHarness.idle();
        JobHarness.idle();
        // The student turns the picture twice, then resets it: it goes as picked, its white half on the left.
        JobHarness.tap(JobHarness.shown(photoAsk, R.id.rotate_img_iv));
        JobHarness.tap(JobHarness.shown(photoAsk, R.id.rotate_img_iv));
        JobHarness.touch(photoAsk, "Reset");
        int told = toTutor.size();
        JobHarness.tap(JobHarness.shown(photoAsk, R.id.submitDoubtSolved));
        Activity photoChat = JobHarness.start(JobHarness.nextStartedActivity(app, "LiveChatActivity"));
        check(JobHarness.await(() -> toTutor.size() > told), photoChat);
        JSONObject photo = toTutor.get(told).getJSONArray("doubt_messages").getJSONObject(0);
        assertEquals("image", photo.getString("type"));
        BufferedImage sent = ImageIO.read(new java.net.URL(photo.getJSONObject("attachment").getString("uri")));
        assertTrue(sent.getWidth() > sent.getHeight() && (sent.getRGB(10, sent.getHeight() / 2) & 0xff) > 200);
        Activity zoomed = JobHarness.open(() -> JobHarness.tap(JobHarness.shown(photoChat, R.id.message_img)));
        assertEquals(photo.getJSONObject("attachment").getString("uri"), zoomed.getIntent().getStringExtra("media_link"));
        zoomed.finish();
        photoChat.findViewById(R.id.back_arrow).performClick();
        backTo(photoChat, signedIn.dashboard);

        // A doubt answered by a suggestion: a doubt like a question of Physics; the student opens the suggested question's
        // solution, says on the content's feedback question that it solved the doubt, and the session closes by it.
        JobHarness.tap(JobHarness.shown(signedIn.dashboard, R.id.fab_subjects));
        pickSubject(signedIn.dashboard, "Physics");
        Activity similar = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        JobHarness.fingerOn(similar.findViewById(R.id.keyboard));
        ((TextView) JobHarness.shown(similar, R.id.message)).setText("How does light bend in glass?");
        similar.findViewById(R.id.btn_submit).performClick();
        WebView bank = (WebView) JobHarness.shown(similar, R.id.webview);
        JobHarness.call(shadowOf(bank).getJavascriptInterface("jsObject"), "mathjax_done");
        String listed = shadowOf(bank).getLastLoadedUrl();
        JSONObject suggestion = new org.json.JSONArray(new String(android.util.Base64.decode(
                listed.substring(listed.indexOf('\'') + 1, listed.lastIndexOf('\'')), 0), "UTF-8")).getJSONObject(0);
        Intent previewed = JobHarness.next(() -> JobHarness.call(shadowOf(bank).getJavascriptInterface("jsObject"),
                "viewQuestionWithSolution", suggestion.getJSONObject("data").toString(), suggestion.getString("id")));
        Activity preview = JobHarness.start(previewed);
        WebView solution = preview.findViewById(R.id.webview);
        assertEquals("file:///android_asset/doc/question_solution.html", shadowOf(solution).getLastLoadedUrl());
        JobHarness.call(shadowOf(solution).getJavascriptInterface("jsObject"), "mathjax_done");
        String shown = shadowOf(solution).getLastLoadedUrl();
        assertEquals("The answer is: its speed changes.", new JSONObject(unescape(shown.substring(shown.indexOf('\'') + 1,
                shown.lastIndexOf('\'')))).getString("solution"));
        JobHarness.tap(preview.findViewById(R.id.solves_buton));
        JobHarness.awaitText(preview, "[Did this question answer your doubt?]");
        assertTrue(JobHarness.texts(preview).contains("[Yes, it solved my doubt] [No, it is a different doubt]"));
        assertTrue(JobHarness.clickText(preview, "Yes, it solved my doubt"));
        check(JobHarness.await(preview::isFinishing), preview);
        shadowOf(similar).receiveResult(previewed, shadowOf(preview).getResultCode(), null);
        assertTrue(similar.isFinishing());
        backTo(similar, signedIn.dashboard);

        // That doubt, among the previous ones, opens with the question that solved it.
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("[How does light bend in glass?]")),
                signedIn.dashboard);
        Activity solved = JobHarness.open(() -> assertTrue(JobHarness.clickText(signedIn.dashboard, "How does light bend in glass?")));
        WebView solvedPage = solved.findViewById(R.id.webview);
        JobHarness.call(shadowOf(solvedPage).getJavascriptInterface("jsObject"), "mathjax_done");
        check(JobHarness.await(() -> shadowOf(solvedPage).getLastEvaluatedJavascript() != null), solved);
        String evaluated = shadowOf(solvedPage).getLastEvaluatedJavascript();
        assertEquals("The answer is: its speed changes.", new JSONObject(new String(android.util.Base64.decode(
                evaluated.substring(evaluated.indexOf('"') + 1, evaluated.lastIndexOf('"')), 0), "UTF-8")).getString("solution"));
        solved.finish();
        backTo(solved, signedIn.dashboard);

        // The previous doubts filtered to the bookmarked ones: the rated doubt, not the one its suggestion solved.
        JobHarness.tap(JobHarness.shown(signedIn.dashboard, R.id.layout_filter));
        android.widget.PopupWindow filters = shadowOf(app).getLatestPopupWindow();
        check(JobHarness.awaitWhileTimePasses(() -> JobHarness.findText(filters.getContentView(), "Bookmarks") != null), signedIn.dashboard);
        View bookmarks = JobHarness.findText(filters.getContentView(), "Bookmarks");
        while (!bookmarks.hasOnClickListeners()) {
            bookmarks = (View) bookmarks.getParent();
        }
        JobHarness.tap(bookmarks);
        check(JobHarness.await(() -> JobHarness.texts(signedIn.dashboard).contains("[Why does light bend when it passes into glass?]")
                && !JobHarness.texts(signedIn.dashboard).contains("How does light bend in glass?")), signedIn.dashboard);

        // The free doubts run out (the student asks two more on another device, leaving each at once); a new doubt
        // asked in the app is refused, and connecting to a tutor for it offers the upgrade instead.
        int physics = toTutor.get(told).getJSONObject("session").getJSONObject("subject").getInt("id");
        for (int i = 0; i < 2; i++) {
            JSONObject asked = (JSONObject) emit(student, "doc:start-session-v2", new JSONObject().put("text", "Help " + i)
                    .put("subject_id", physics).put("transaction_id", "elsewhere-" + i));
            emit(student, "doc:exit-session", new JSONObject().put("session_id", asked.getJSONObject("session").getInt("id"))
                    .put("exit_reason", "I found the answer"));
        }
        JobHarness.tap(JobHarness.shown(signedIn.dashboard, R.id.fab_subjects));
        pickSubject(signedIn.dashboard, "Physics");
        Activity refused = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        JobHarness.fingerOn(refused.findViewById(R.id.keyboard));
        ((TextView) JobHarness.shown(refused, R.id.message)).setText("What is a lever?");
        refused.findViewById(R.id.btn_submit).performClick();
        JobHarness.awaitText(refused, "[Connect to a tutor]");
        JobHarness.touch(refused, "Connect to a tutor");
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) refused).getSupportFragmentManager();
        check(JobHarness.awaitWhileTimePasses(() -> fragments.findFragmentByTag("dialog") != null
                && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("dialog")).getDialog() != null), refused);
        assertTrue(fragments.findFragmentByTag("dialog") instanceof UpgradePlanFeaturesFragment);
        // The dialog offers the doubts plan, its features and the doubts left; its plans open the plan's details.
        View offer = ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        assertTrue(JobHarness.texts(offer), JobHarness.awaitWhileTimePasses(() -> JobHarness.texts(offer).contains(
                "[Get Doubts] [0 of 5 free doubts left] [Doubts plan] [Unlimited doubts] [Doubts plan] [Tutors online for your doubts]")));
        assertEquals("UpgradePlanDetailsActivity", JobHarness.next(() -> JobHarness.tap(JobHarness.find(offer, R.id.tv_plans)))
                .getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(0, ((JSONObject) emit(student, "doc:get-remaining-doubt-count", new JSONObject())).getInt("n_doubts"));

        // A doubt by photo while the server is busy: the picture is uploaded, and no session comes within 20 s; the app
        // stops waiting and closes the screen.
        refused.finish();
        backTo(refused, signedIn.dashboard);
        JobHarness.tap(JobHarness.shown(signedIn.dashboard, R.id.fab_subjects));
        pickSubject(signedIn.dashboard, "Physics");
        Activity slow = JobHarness.start(JobHarness.nextStartedActivity(app, "AskDoubtActivity"));
        JobHarness.fingerOn(slow.findViewById(R.id.gallery));
        ShadowActivity.IntentForResult slowPick = shadowOf(slow).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        shadowOf(slow).receiveResult(slowPick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JobHarness.idle();
        JobHarness.shown(slow, R.id.submitDoubtSolved).performClick();
        // Once the picture is kept, the server is busy (it answers no event) until the screen has closed.
        standin.socket.SocketServer busy = JobHarness.server().socket();
        int uploaded = photo.getJSONObject("attachment").getInt("id") + 1;
        for (int i = 0; i < 300 && busy.image(uploaded) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        synchronized (busy) {
            check(JobHarness.await(slow::isFinishing), slow);
        }
    }

    /** A string as the app writes it into a page's script, its escaped characters read back. */
    private static String unescape(String escaped) {
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("\\\\u([0-9a-f]{4})").matcher(escaped);
        StringBuffer text = new StringBuffer();
        while (code.find()) {
            code.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(code.group(1), 16))));
        }
        return code.appendTail(text).toString();
    }

    /** The subject picked in the Doubts tab's subject picker. */
    private static void pickSubject(Activity dashboard, String name) throws InterruptedException {
        View[] row = new View[1];
        check(JobHarness.awaitWhileTimePasses(() -> {
            View picker = JobHarness.find(dashboard.getWindow().getDecorView(), R.id.empty_doubt_layout);
            return picker != null && (row[0] = JobHarness.findText(picker, name)) != null;
        }), dashboard);
        while (!row[0].hasOnClickListeners()) {
            row[0] = (View) row[0].getParent();
        }
        JobHarness.tap(row[0]);
    }

    /** The order and payment details that the checkout page's Pay hands to the app, read from the page. */
    private static String[] payArguments(String url) throws Exception {
        String html;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replace("&#39;", "'");
        }
        java.util.regex.Matcher pay = java.util.regex.Pattern.compile(
                "openRazorPayModal\\((\"(?:[^\"\\\\]|\\\\.)*\"), (\"(?:[^\"\\\\]|\\\\.)*\")\\)").matcher(html);
        assertTrue(html, pay.find());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return new String[]{gson.fromJson(pay.group(1), String.class), gson.fromJson(pay.group(2), String.class)};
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
