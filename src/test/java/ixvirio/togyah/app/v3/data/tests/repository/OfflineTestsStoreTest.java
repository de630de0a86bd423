/*
 * Checks that a test saved for offline use through TestsRepository, over an in-memory Room
 * database, reads back as the domain models the test screens get. It writes an exam, a paper with
 * one sub-test, a section, a question with two choices, its placement, a syllabus row and one
 * answer, then reads the paper by path, its sections and the exam list. Every insert and query
 * runs on one worker thread through onWorker.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.db.tests.di.TestDaoModule;
import ixvirio.togyah.app.v3.data.offline.model.Choice2;
import ixvirio.togyah.app.v3.data.offline.model.Exam2;
import ixvirio.togyah.app.v3.data.offline.model.OfflineAttempt;
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;
import ixvirio.togyah.app.v3.data.offline.model.Question2;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion;
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2;
import ixvirio.togyah.app.v3.data.offline.model.TestSection;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.tests.models.Exam;
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;
import ixvirio.togyah.app.v3.data.tests.models.Section;
import ixvirio.togyah.app.v3.data.tests.models.Syllabus;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus;
import ixvirio.togyah.app.v3.data.tests.models.TimeLimit;

/** A test downloaded for offline use is stored in the tests_* tables and read back as the test screens need it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTestsStoreTest {

    /**
     * Runs tasks one at a time, in the order they are submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private DrarorexDatabase database;

    @After
    public void tearDown() {
        // Null when the test failed before it built the database.
        if (database != null) {
            database.close();
        }
        io.shutdown();
    }

    /** Room refuses the main thread, as in the app; the store runs on a worker. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows any failure wrapped in an
        // ExecutionException, so an error on the worker fails the test.
        return io.submit(work).get();
    }

    /**
     * The id feeds the title, name and date, so id 7 gives "Paper 7", "Mock 7" and a Date 7000 ms
     * after the epoch; subTest is the eighth argument and its negation the fifth.
     */
    private static OfflineTest test(long id, Long parentId, boolean subTest) {
        return new OfflineTest(id, "Paper " + id, null, false, !subTest, true, false, subTest, 360, null, false, null,
                new Date(1000L * id), TestSeriesStatus.active, "Mock " + id, 135, 90, 2020, "/jee/2020/", Boolean.TRUE,
                "Read@#@Answer", TestSeriesType.TEST_SERIES, parentId, 3L, false);
    }

    @Test
    public void storedTestComesBackWithSubTestsSyllabusQuestionsAndAnswers() throws Exception {
        database = Room.inMemoryDatabaseBuilder((Application) RuntimeEnvironment.getApplication(), DrarorexDatabase.class).build();
        final TestsRepository repository = new TestsRepository(new TestDaoModule().a(database));
        // Places question 100 as item 1 of section 70 in test 7; its own id 500 is what the answer
        // and the QuestionSequence read back refer to.
        final SectionQuestion placed = new SectionQuestion();
        placed.setId(500L);
        placed.setTestId(7L);
        placed.setSequenceNo(1);
        placed.setQuestionId(100L);
        placed.setSectionId(70L);

        // All writes run in one task, with blockingAwait on each insert so that each finishes
        // before the next one starts.
        onWorker(() -> {
            // what saving a downloaded test runs, then one recorded answer
            repository.insertTestSeries(new Exam2(3L, "JEE", "jee", "icon", "file:///icon", "desc", "url", "course", true)).blockingAwait();
            repository.insertTests(Arrays.asList(test(7L, null, false), test(8L, 7L, true))).blockingAwait();
            repository.insertSections(Collections.singletonList(new TestSection(70L, "Section A", 1, "Physics part", 7L))).blockingAwait();
            repository.insertQuestions(Collections.singletonList(new Question2(100L, "single", false, "Speed?", null, null, null,
                    "single", null, null, null, null, null, null))).blockingAwait();
            repository.insertChoices(Arrays.asList(new Choice2(1000L, "A", "1 m/s", null, null, 100L, null),
                    new Choice2(1001L, "B", "2 m/s", null, null, 100L, null))).blockingAwait();
            repository.insertSolutions(Collections.singletonList(placed)).blockingAwait();
            // Topics are joined with "@#@", and reading back splits "speed@#@velocity" into speed
            // and velocity.
            repository.insertImages(Collections.singletonList(new Syllabus2(0L, "physics", "kinematics", "speed@#@velocity", 7L))).blockingAwait();
            // The answer refers to placement 500, not to question 100, and to choice 1001.
            repository.saveAttempts(Collections.singletonList(new OfflineAttempt(0L, "answered", false, "single", null, 500L, 1001L, 30))).blockingAwait();
            return null;
        });

        List<ixvirio.togyah.app.v3.data.tests.models.Test> tests = onWorker(() -> repository.getAllTestsByPath("/jee/%").blockingFirst());
        // Both stored tests match "/jee/%", yet only one comes back, because test 8, whose
        // parentId is 7, is returned among paper 7's sub-tests.
        assertEquals(1, tests.size());
        ixvirio.togyah.app.v3.data.tests.models.Test paper = tests.get(0);
        assertEquals(7L, paper.getId());
        assertEquals(8L, paper.getSubTests().get(0).getId());
        assertEquals(Collections.singletonList(new Syllabus("physics", "kinematics", Arrays.asList("speed", "velocity"))), paper.getSyllabus());
        assertEquals(new TimeLimit(2, 15), paper.getTimeLimit());

        List<Section> sections = onWorker(() -> repository.getTestSections(7L).blockingGet());
        QuestionSequence sequence = sections.get(0).getQuestions().get(0);
        assertEquals(Long.valueOf(500L), sequence.getId());
        // The answer saved against placement 500 shows up on that sequence as its list of selected
        // choices.
        assertEquals(Collections.singletonList(1001L), sequence.getAttempt().getSelectedChoices());

        List<Exam> exams = onWorker(() -> repository.getAllTestSeries().blockingFirst());
        // Exam2 was not given the 1 and the 2020 in this Exam, so the read fills them, and the
        // list must hold this one exam only.
        assertEquals(Collections.singletonList(new Exam("desc", "course", "icon", 3L, true, "url", "JEE", "jee", 1, "file:///icon", 2020)), exams);
    }
}
