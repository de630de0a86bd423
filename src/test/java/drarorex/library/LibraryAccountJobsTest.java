package drarorex.library;

import static ixvirio.togyah.app.harness.JobHarness.await;
import static ixvirio.togyah.app.harness.JobHarness.nextStartedActivity;
import static ixvirio.togyah.app.harness.JobHarness.start;
import static ixvirio.togyah.app.harness.JobHarness.tap;
import static ixvirio.togyah.app.harness.JobHarness.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.harness.JobHarness;
import ixvirio.togyah.app.harness.StandInServersRunning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of drarorex/library that a new student takes after onboarding: the syllabus, the school nudge
 * and a permission, in a chain from the sign-up, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DrarorexApplication.class, qualifiers = "w411dp-h914dp")
@LazyApplication(LazyLoad.ON)
public class LibraryAccountJobsTest extends StandInServersRunning {

    @Test
    public void newStudentChangesSyllabusIsNudgedToAddASchoolGrantsStorageAndChangesClass() throws Exception {
        Application app = JobHarness.setUpDevice();
        JobHarness.SignedIn signedIn = JobHarness.signUp(app, "Nina Sen", "9123400005");
        Activity dashboard = changeSyllabus(app, signedIn);
        addSchoolFromTheNudge(app, signedIn);
        grantStorageForAProfilePhoto(app, dashboard);
        changeClassFromTheSideMenu(app, dashboard, signedIn);
    }

    /**
     * The old onboarding, which the server's setting keeps for this phone: its class page comes after a short
     * wait; class 12, then its exam, and the dashboard opens; the server keeps both.
     */
    @Test
    public void studentOnTheOldOnboardingPicksClassAndExamAndReachesTheDashboard() throws Exception {
        Application app = JobHarness.setUpDevice();
        JobHarness.signUpTo(app, "Omar Das", "9123400077", null);
        FragmentActivity onboarding = (FragmentActivity) start(nextStartedActivity(app, "OnboardingActivityOld"));
        for (String choice : new String[]{"12", "JEE Main"}) {
            assertTrue(texts(onboarding), JobHarness.awaitWhileTimePasses(() -> JobHarness.findText(
                    onboarding.getWindow().getDecorView(), choice) != null));
            JobHarness.touch(onboarding, choice);
            Object page = onboarding.getSupportFragmentManager().findFragmentById(R.id.container);
            tap(JobHarness.shown(onboarding, R.id.next_btn));
            assertTrue(texts(onboarding), await(() -> shadowOf(app).peekNextStartedActivity() != null
                    || onboarding.getSupportFragmentManager().findFragmentById(R.id.container) != page));
        }
        start(nextStartedActivity(app, "DashboardActivity"));
        java.util.Map<String, Object> profile = JobHarness.server().store().userByPhone("9123400077").profile;
        assertEquals("12 [2]", profile.get("class_id") + " " + profile.get("exam_ids"));
    }

    /** The Me tab's "My Syllabus": the choices that the server keeps, one row each. */
    private static Activity openSyllabus(Activity dashboard) throws Exception {
        JobHarness.tab(dashboard, "Me");
        Activity syllabus = JobHarness.open(() -> assertTrue(texts(dashboard),
                await(() -> JobHarness.clickText(dashboard, "My Syllabus"))));
        JobHarness.awaitText(syllabus, "[Subjects]");
        return syllabus;
    }

    /**
     * The syllabus is changed through the onboarding's pages (class 12, its exam, another board, two of the
     * subjects), each chosen and gone on from by finger; the server keeps
     * it, the app waits on the migration screen until the server has moved the content over, restarts on the
     * dashboard, and My Syllabus shows the new choices.
     */
    private static Activity changeSyllabus(Application app, JobHarness.SignedIn signedIn) throws Exception {
        Activity syllabus = openSyllabus(signedIn.dashboard);
        assertTrue(texts(syllabus), texts(syllabus).contains(
                "[Class] [Class 10] [Board] [CBSE] [Exams] [CBSE Class 10] [Subjects] [Physics, Chemistry, Mathematics]"));
        Activity change = JobHarness.open(() -> tap(syllabus.findViewById(R.id.tv_change_syllabus)));
        for (String choice : new String[]{"12", "JEE Main", "ICSE", "Chemistry"}) {
            // Each page shows the student's choice first; the subjects come chosen: she takes Chemistry and
            // Mathematics off, then picks Mathematics again.
            JobHarness.idle();
            JobHarness.notShown(change, "Retry");
            assertTrue(texts(change), await(() -> JobHarness.findText(change.getWindow().getDecorView(), choice) != null));
            for (String subject : choice.equals("Chemistry") ? new String[]{"Chemistry", "Mathematics", "Mathematics"} : new String[]{choice}) {
                JobHarness.touch(change, subject);
            }
            next(app, change);
        }
        assertEquals(12L, signedIn.user.profile.get("class_id"));
        start(nextStartedActivity(app, "SyllabusMigrationActivity"));
        // The migration screen asks the server every 10 s whether the content is moved over.
        for (int i = 0; i < 30 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        Activity dashboard = start(nextStartedActivity(app, "DashboardActivity"));
        Activity again = openSyllabus(dashboard);
        assertTrue(texts(again), texts(again).contains("[Class] [Class 12] [Board] [ICSE] [Exams] [JEE Main] [Subjects] [Physics, Mathematics]"));
        return dashboard;
    }

    /**
     * The class changed from the side menu's Change: class 10 is chosen, the server keeps it without JEE Main (a
     * class 12 exam), the app moves the content over, then the class page closes and the app restarts on the dashboard,
     * where My Syllabus shows the new class and her board.
     */
    private static void changeClassFromTheSideMenu(Application app, Activity dashboard, JobHarness.SignedIn signedIn) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        JobHarness.tab(dashboard, "Tests");
        tap(JobHarness.shown(dashboard, R.id.lay_side_menu_test));
        JobHarness.frames(dashboard);
        Activity change = JobHarness.open(() -> JobHarness.touch(dashboard, "Change"));
        assertTrue(texts(change), await(() -> JobHarness.findText(change.getWindow().getDecorView(), "10") != null));
        JobHarness.touch(change, "10");
        next(app, change);
        Intent migrating = nextStartedActivity(app, "SyllabusMigrationActivity");
        Activity migration = start(migrating);
        assertEquals("10 []", signedIn.user.profile.get("class_id") + " " + signedIn.user.profile.get("exam_ids"));
        // Back, before the first check is sent, leaves the wait; Next on the class page opens it again.
        migration.onBackPressed();
        assertTrue(migration.isFinishing());
        shadowOf(change).receiveResult(migrating, shadowOf(migration).getResultCode(), null);
        next(app, change);
        migrating = nextStartedActivity(app, "SyllabusMigrationActivity");
        migration = start(migrating);
        // Once the content is moved over, the class page closes and the app restarts on the new syllabus.
        for (int i = 0; i < 30 && !migration.isFinishing(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        shadowOf(change).receiveResult(migrating, shadowOf(migration).getResultCode(), null);
        Activity restarted = start(nextStartedActivity(app, "DashboardActivity"));
        assertTrue(change.isFinishing());
        // Her board stays, as the change named none.
        Activity syllabus = openSyllabus(restarted);
        assertTrue(texts(syllabus), texts(syllabus).contains("[Class] [Class 10] [Board] [ICSE]"));
    }

    /** A finger on the onboarding's Next, the one its page shows: the next page comes once the server answers. */
    private static void next(Application app, Activity change) throws Exception {
        Object page = ((FragmentActivity) change).getSupportFragmentManager().findFragmentById(R.id.container);
        TextView next = (TextView) JobHarness.shown(change, change.findViewById(R.id.next_btn_single_section).isShown()
                ? R.id.next_btn_single_section : R.id.next_btn);
        JobHarness.touch(change, next.getText().toString());
        assertTrue(texts(change) + " toast " + ShadowToast.getTextOfLatestToast(), await(() -> shadowOf(app).peekNextStartedActivity() != null
                || ((FragmentActivity) change).getSupportFragmentManager().findFragmentById(R.id.container) != page));
    }

    /**
     * A student with no school is nudged, after the server's wait, to add one; Add opens the add-school screen with
     * the schools that most students here are in; a submit before a city is chosen is refused. The city is picked from
     * the maps' autocomplete, then the school from the maps' text search in that city, where the server's setting points
     * this student's school search (the Pune school that the words also match is not listed); submitted, the server
     * keeps it as found there and the screen closes with its message.
     */
    private static void addSchoolFromTheNudge(Application app, JobHarness.SignedIn signedIn) throws Exception {
        assertTrue(await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));
        android.widget.PopupWindow nudge = shadowOf(app).getLatestPopupWindow();
        Activity school = JobHarness.open(() -> tap(nudge.getContentView().findViewById(R.id.btv_add)));
        JobHarness.awaitText(school, "[2 students] [Green Valley School] [1 student] [Sunrise Public School]");
        tap(school.findViewById(R.id.btv_submit));
        assertEquals("Please select your city", ShadowToast.getTextOfLatestToast());
        pick(school, R.id.layout_choose_city, "Beng", "[Bengaluru] [Karnataka, India]", "Bengaluru");
        JobHarness.awaitText(school, "[Bengaluru]");
        pick(school, R.id.layout_choose_school, "school",
                "[Green Valley School] [Bengaluru, Karnataka] [Sunrise Public School] [Bengaluru, Karnataka]", "Sunrise Public School");
        JobHarness.awaitText(school, "[Sunrise Public School]");
        tap(school.findViewById(R.id.btv_submit));
        assertTrue(await(school::isFinishing));
        assertEquals(app.getString(R.string.success_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("902 google_search", String.valueOf(signedIn.user.profile.get("school_id")).replace(".0", "")
                + " " + signedIn.user.profile.get("school_source"));
    }

    /** Opens the add-school screen's picker from its row, searches it for the words, and picks the row named. */
    private static void pick(Activity school, int row, String words, String listed, String name) throws Exception {
        tap(school.findViewById(row));
        Fragment details = ((FragmentActivity) school).getSupportFragmentManager().getFragments().get(0);
        DialogFragment[] picker = new DialogFragment[1];
        assertTrue(await(() -> (picker[0] = (DialogFragment) details.getChildFragmentManager()
                .findFragmentByTag("SchoolSearchFragment")) != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing()));
        View dialog = picker[0].getDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.edt_school_search)).setText(words);
        assertTrue(texts(dialog), await(() -> texts(dialog).contains(listed)));
        View choice = JobHarness.findText(dialog, name);
        while (choice.getId() != R.id.parent) {
            choice = (View) choice.getParent();
        }
        tap(choice);
        assertTrue(await(() -> !picker[0].isAdded()));
    }

    /**
     * A profile photo needs storage: the app asks; refused once, the permission screen says why and, confirmed,
     * the app asks again; granted, the image picker opens.
     */
    private static void grantStorageForAProfilePhoto(Application app, Activity dashboard) throws Exception {
        Activity settings = JobHarness.open(() -> tap(JobHarness.shown(dashboard, R.id.iv_profile)));
        tap(JobHarness.shown(settings, R.id.profile_pic));
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertArrayEquals(storage, asked.requestedPermissions);
        // Refused, the system offers the question again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        settings.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Intent why = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity explain = start(nextStartedActivity(app, "PermissionRequiredActivity"));
        // The screen reads as words, not as its strings' names ("Read storage permission message").
        assertTrue(texts(explain), texts(explain).contains("[Allow access to storage]")
                && texts(explain).contains("[Allow access to storage to change your profile picture.]"));
        tap(explain.findViewById(R.id.alright));
        shadowOf(settings).receiveResult(why, shadowOf(explain).getResultCode(), null);
        ShadowActivity.PermissionsRequest again = shadowOf(settings).getLastRequestedPermission();
        assertTrue(again != asked);
        shadowOf(app).grantPermissions(storage);
        settings.onRequestPermissionsResult(again.requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = nextStartedActivity(app);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
    }
}
