package io.evdezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.configs.ConfigManager;
import io.evdezo.configs.EvdezoConfigs;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.experience.ConfigContext;
import io.evdezo.experience.ExperiencePrefs;
import io.evdezo.experience.VerifiedSync;
import io.evdezo.hanselsdk.Evdezo;
import io.evdezo.localization.EvdezoLocaleCallback;
import io.evdezo.localization.EvdezoLocalization;
import io.evdezo.localization.LocalizedContext;
import io.evdezo.pebbletracesdk.CrashHandler;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.tracker.EvdezoTracker;
import io.evdezo.tracker.TrackerManager;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;
import ixvirio.togyah.app.newDesign.storyBoard.models.EVENT_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

import standin.server.EvdezoRoutes;

/**
 * The io.evdezo SDK's jobs for the host app, from the app's start (DrarorexApplication starts the SDK with
 * the app's id and key) to its intro screen, against the stand-in server. Config and locale answers must carry
 * the maker's signature: the stand-in's unsigned answers store nothing, so configs, locales and patches are
 * stored where a verified sync stores them (VerifiedSync, the SDK's own event bus), behind the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class EvdezoJobsTest extends StandInServersRunning {
    private static final String PATCH = "{\"patch_id\":\"%s\",\"func_def\":{"
            + "\"package_name\":\"ixvirio.togyah.app.newDesign.storyBoard.models\",\"class_name\":\"EVENT_TYPE\","
            + "\"function_name\":\"getValue\",\"function_arguments\":[]},\"patch_def\":{\"statements\":["
            + "{\"assign\":[\"$#return\",{\"add\":[\"%s\",{\"var_alias\":{\"object_ref\":\"$#this\","
            + "\"var_name\":\"value\",\"var_type\":\"object\"}}]}]}]}}";


    private Application app;
    private EvdezoRoutes.Device device;

    @Test
    public void sdkJobsFromTheAppsStart() throws Exception {
        // The device's runtime has its crash handler before the app starts.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        app = JobHarness.setUpDevice();
        visualPatchesReachTheSdk();
        JobHarness.launch(app);
        Activity intro = JobHarness.start(JobHarness.nextStartedActivity(app, "AppIntroActivity"));
        // The stored visual patch relabels the intro's login button.
        assertEquals("Sign in", ((TextView) intro.findViewById(R.id.login)).getText().toString());

        theStartReachesTheServerAndItsUnsignedConfigsAreRefused();
        experimentsPickTheVariantOfTheUsersSegmentAndBucket();
        localesSyncedBehindTheSignatureRelabelTheIntro(intro);
        trackedEventsCountForTheUsersVariant();
        codePatchesReplaceAHostMethod();
        aCrashIsCapturedByTheSdksHandler(crashes);
    }

    /** The start and its config sync reach the stand-in with the app's id; its unsigned answer stores nothing. */
    private void theStartReachesTheServerAndItsUnsignedConfigsAreRefused() throws Exception {
        assertTrue(JobHarness.await(() -> !EvdezoRoutes.devices(JobHarness.server().store()).isEmpty()
                && EvdezoRoutes.devices(JobHarness.server().store()).iterator().next().configSyncs > 0));
        device = EvdezoRoutes.devices(JobHarness.server().store()).iterator().next();
        assertEquals("ixvirio.togyah.app", device.appId);
        // The SDK's initialization, with this start's event, reaches the stand-in.
        assertTrue(JobHarness.await(() -> new ArrayList<>(device.events).stream().anyMatch(event -> "start".equals(event.get("endpoint")))));
        drain(ReflectionHelpers.getField(ReflectionHelpers.getField(EvdezoCore.getInstance(), "sdkConfig"), "scheduler"));

        EvdezoJsonArray stored = ExperiencePrefs.getExperienceIds(app, ConfigContext.EXPERIENCE);
        assertTrue(stored == null || stored.length() == 0);
        assertEquals("none", EvdezoConfigs.getString("intro_headline", "none"));
    }

    /** Stored experiences give the user's variant by the targeting rules, else by the user's bucket. */
    private void experimentsPickTheVariantOfTheUsersSegmentAndBucket() throws Exception {
        Evdezo.getUser().setUserId("asha-1");
        Evdezo.getUser().putAttribute("city", "Delhi");
        VerifiedSync.storeExperiences(app, experiences(), AttributeManager.getInstance().getFilters(false));

        String bucketed = CryptoHelper.computeChecksum("asha-1exp_intro") % 10000 < 5000 ? "Learn at your pace" : "Practice every day";
        assertEquals(bucketed, EvdezoConfigs.getString("intro_headline", "none"));
        Evdezo.getUser().putAttribute("city", "Pune");
        assertEquals("Namaste, Pune", EvdezoConfigs.getString("intro_headline", "none"));
    }

    /** The stand-in's unsigned locales are refused; locales stored behind the check relabel a layout. */
    private void localesSyncedBehindTheSignatureRelabelTheIntro(Activity intro) throws Exception {
        // The maker's server switches localization on for the app, as it does from its signed answers.
        app.getSharedPreferences("_EVDEZO_SP", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_loc_enabled", true).commit();
        String[] failure = new String[1];
        CountDownLatch answered = new CountDownLatch(1);
        ConfigManager.getInstance().changeLocale("hi", null, new EvdezoLocaleCallback() {
            @Override
            public void onSuccess(String locale) {
                answered.countDown();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                failure[0] = errorCode;
                answered.countDown();
            }
        });
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        assertEquals("E09", failure[0]);
        assertEquals("Login", EvdezoLocalization.getInstance().getString(R.string.button_login));
        // The request carried the user and the attributes; the stand-in keeps them.
        assertEquals("asha-1", device.userId);
        assertEquals("Pune", device.attributes.get("city"));
        assertTrue(device.localesAsked.contains("hi"));

        JsonObject hindi = JobHarness.server().store().where("evdezo_locales", "name", "hi").get(0);
        VerifiedSync.storeLocales(app, new EvdezoJsonObject("{\"default\":null,\"locales_map\":{\"hi\":" + hindi + "}}"));
        CountDownLatch chosen = new CountDownLatch(1);
        ConfigManager.getInstance().changeLocale("hi", null, new EvdezoLocaleCallback() {
            @Override
            public void onSuccess(String locale) {
                chosen.countDown();
            }

            @Override
            public void onFailure(String errorCode, String message) {
            }
        });
        assertTrue(chosen.await(20, TimeUnit.SECONDS));
        View layout = LayoutInflater.from(LocalizedContext.wrap(intro)).inflate(R.layout.a_app_intro, null);
        assertEquals("Log in karein", ((TextView) layout.findViewById(R.id.login)).getText().toString());
        assertEquals("Judiye", ((TextView) layout.findViewById(R.id.signUp)).getText().toString());
    }

    /** Tracked events reach the stand-in with the user's variant; an event without a name is not tracked. */
    private void trackedEventsCountForTheUsersVariant() throws Exception {
        TrackerManager.getInstance().trackStaticEvent("quiz_done", 1.0, "hsl");
        TrackerManager.getInstance().trackStaticEvent("", 1.0, "hsl");
        TrackerManager.getInstance().trackStaticEvent("quiz_done", 1.0, "hsl");
        assertTrue(String.valueOf(device.events), JobHarness.await(() -> {
            EvdezoTracker.syncEvents();
            return device.count("track", "quiz_done") == 2;
        }));
        Map<String, Object> done = null;
        for (Map<String, Object> event : device.events) {
            done = done == null && "quiz_done".equals(event.get("name")) ? event : done;
        }
        // The event counts for the user's variant: segment 1 (city is Pune), its variant of index 2.
        Map<?, ?> experiment = (Map<?, ?>) ((List<?>) done.get("experiments")).get(0);
        assertEquals("exp_intro", experiment.get("e"));
        assertEquals("1_2", experiment.get("v"));
    }

    /** Code patches that reach the SDK replace a host method's body; a blocked patch is left out. */
    private void codePatchesReplaceAHostMethod() throws Exception {
        assertEquals("viewed", EVENT_TYPE.VIEWED.getValue());
        EventBus bus = ReflectionHelpers.getField(EvdezoCore.getInstance(), "eventBus");
        // A patch that the server has withdrawn (blocked) is left out; the other one takes the method's place.
        bus.dispatch("CODE_PATCH_NEW_PRIMARY", new EvdezoJsonObject("{\"patch_def_list\":[" + String.format(PATCH, "7", "old-")
                + "," + String.format(PATCH, "8", "fixed-") + "],\"blocked_patches\":[\"7\"]}"));
        assertTrue(JobHarness.await(() -> !"viewed".equals(EVENT_TYPE.VIEWED.getValue())));
        assertEquals("fixed-viewed", EVENT_TYPE.VIEWED.getValue());
        assertEquals("fixed-ended", EVENT_TYPE.ENDED.getValue());
    }

    /** Visual patches that reach the SDK as the app starts are stored, for the screens they name. */
    private void visualPatchesReachTheSdk() throws Exception {
        String page = "drarorex.library.app.splash.ui.activity.AppIntroActivity";
        String patch = "{\"visualizer_patch_def_list\":[{\"patch_id\":\"5\",\"changes\":[{\"id\":1,\"type\":\"change_log\","
                + "\"page_id\":\"" + page + "\",\"element_identifier\":\"" + page + ",ix:0/androidx.appcompat.widget."
                + "FitWindowsLinearLayout,ix:0/drarorex.library.TextView.TextViewPlus,id:app@login\",\"change\":{\"text\":"
                + "\"Sign in\"},\"reset\":{},\"events\":{}}]}]}";
        EventBus bus = ReflectionHelpers.getField(EvdezoCore.getInstance(), "eventBus");
        bus.dispatch("VISUALISER_PATCH_NEW_PRIMARY", new EvdezoJsonObject(patch));
        drain(ReflectionHelpers.getField(bus, "executor"));
    }

    /** The SDK's handler takes an uncaught crash and hands it on to the runtime's. */
    private void aCrashIsCapturedByTheSdksHandler(List<Throwable> crashes) throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        IllegalStateException crash = new IllegalStateException("crashed on the intro");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        assertEquals(1, crashes.size());
        assertSame(crash, crashes.get(0));
    }

    /** The app's experiences on the stand-in, in the shape of a sync answer's "experiences". */
    private static EvdezoJsonObject experiences() {
        StringBuilder list = new StringBuilder();
        for (JsonObject experience : JobHarness.server().store().list("evdezo_experiences")) {
            list.append(list.length() == 0 ? "" : ",").append(experience);
        }
        return new EvdezoJsonObject("{\"version\":\"1\",\"api_silence_interval\":15,"
                + "\"experience_set_allocation\":{\"set_intro\":[[0,10000]]},\"experiences_list\":[" + list + "]}");
    }

    /** Waits until the tasks queued on an SDK executor before now have run. */
    private static void drain(TaskExecutor executor) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
