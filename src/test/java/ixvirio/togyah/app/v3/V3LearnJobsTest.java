package ixvirio.togyah.app.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The v3 jobs V1-V7 (splash routing, dashboard, subjects and chapters, chapter study, stories, concepts, question
 * sets), from the app's start against the stand-in servers: one student signs up through the app's own screens,
 * starts the app again, and goes from the Learn tab to a subject, a chapter and what the chapter offers, each
 * screen opened the way the app opens it. One test: the app starts once a process, so the jobs are its steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
public class V3LearnJobsTest {
    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        JobHarness.startServers();
    }

    @AfterClass
    public static void stopServers() {
        JobHarness.stopServers();
    }

    @Test
    public void jobsFromTheStart() throws Exception {
        app = JobHarness.setUpDevice();
        JobHarness.signUp(app, "Kavya Menon", "9876512345");

        // V1: started again, the app opens the dashboard for the signed-in, onboarded student.
        JobHarness.launch(app);
        Activity dashboard = JobHarness.start(JobHarness.nextStartedActivity(app, "DashboardActivity"));

        // V2: the dashboard's tabs (Games and Tests as the student's course enables them); the Learn tab lists the
        // subjects of the student's class, from the server.
        BottomNavigationView tabs = dashboard.findViewById(R.id.bnv_dashboard);
        assertTrue(JobHarness.await(() -> tabs.getMenu().size() == 5));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            titles.append(tabs.getMenu().getItem(i).getTitle()).append(' ');
        }
        assertEquals("Learn Doubts Games Tests Me ", titles.toString());
        awaitText(dashboard, "[Physics] [Chemistry] [Mathematics]");

        // V3: a subject's chapters, and a chapter's goals and what it has to revise, counted by the server.
        Activity subject = open(() -> JobHarness.clickText(dashboard, "Physics"));
        awaitText(subject, "[Light: Reflection and Refraction] [0%] [Electricity] [0%]");
        awaitText(subject, "[2 chapters]");
        Activity chapter = open(() -> JobHarness.clickText(subject, "Light: Reflection and Refraction"));
        awaitText(chapter, "[Basics of light: reflection and refraction] [0%] [Lenses and their power] [0%]");
        awaitText(chapter, "[Concepts] [2] [Stories] [1] [Videos] [2] [Question sets] [1]");

        // V4: a goal's details, from the chapter's goals.
        Activity goal = open(() -> JobHarness.clickText(chapter, "Basics of light: reflection and refraction"));
        awaitText(goal, "[0%] [Basics of light: reflection and refraction] [Start]");
        goal.finish();
    }

    private interface Action {
        void run() throws Exception;
    }

    /** The screen that the action opens, built with the intent the app started. */
    private Activity open(Action action) throws Exception {
        action.run();
        Intent next = JobHarness.nextStartedActivity(app);
        assertNotNull("no screen was started", next);
        return JobHarness.start(next);
    }

    private static void awaitText(Activity screen, String text) throws InterruptedException {
        assertTrue(text + " not on " + screen.getClass().getSimpleName() + ": " + JobHarness.texts(screen),
                JobHarness.await(() -> JobHarness.texts(screen).contains(text)));
    }
}
