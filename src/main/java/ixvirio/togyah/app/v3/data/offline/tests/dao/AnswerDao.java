/*
 * Declares the database operations for offline tests: inserts for exams, sheets, tests, choices,
 * sections, syllabi, questions and attempts, plus queries, updates and deletes keyed by ids.
 * Results come in three shapes. Plain return values block the caller until the method returns,
 * Single results emit one value, and Flowable results may emit repeatedly. TestDaoModule obtains
 * an instance from DrarorexDatabase.downloadDao.
 */
package ixvirio.togyah.app.v3.data.offline.tests.dao;

import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheet;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.Choice2;
import ixvirio.togyah.app.v3.data.offline.model.Exam2;
import ixvirio.togyah.app.v3.data.offline.model.ExamSummary;
import ixvirio.togyah.app.v3.data.offline.model.OfflineAttempt;
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;
import ixvirio.togyah.app.v3.data.offline.model.Question2;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestionDetail;
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.model.TestSection;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

// Data access for offline tests, answer sheets and their choices.
public interface AnswerDao {
    // Each insert takes the entity type in its signature.
    void insertExam(Exam2 exam);
    void insertSheets(List<AnswerSheet> sheets);
    void insertTests(List<OfflineTest> tests);
    void insertChoices(List<Choice2> choices);
    void insertDownloadStatus(TestDownloadStatus status);
    void insertSections(List<TestSection> sections);
    void insertSyllabi(List<Syllabus2> syllabi);
    /**
     * The wildcard accepts a list of any SectionQuestion subtype.
     */
    void insertSectionQuestions(List<? extends SectionQuestion> sectionQuestions);
    void insertQuestions(List<Question2> questions);
    void insertAttempts(List<OfflineAttempt> attempts);

    Single<List<AnswerSheetWithTest>> observeSheets();
    /**
     * Emits lists of ExamSummary, and may emit more than once since it is a Flowable.
     */
    Flowable<List<ExamSummary>> observeAllChoices();
    Single<List<TestDownloadStatus>> observeTestList();
    Flowable<List<TestsItemModel>> observeTestItems();
    int countTests();

    Single<List<AnswerSheetWithTest>> observeSheetsByIds(List<Long> ids);
    /**
     * pauseTime is passed as a String and autoClosed as an int, while AnswerSheet holds them as
     * Integer and boolean, so values read from an AnswerSheet need converting first.
     */
    void updateSheet(long attemptId, int timeTaken, Long timeFinished, String pauseTime, int autoClosed, Long finishedAt);
    /**
     * Returns directly rather than through Single, so the caller waits for the lookup.
     */
    AnswerSheetWithTest findSheet(long attemptId);
    Exam2 findExam(long id);
    /**
     * Unlike findSheet, this lookup is typed on Single instead of returning the result directly.
     */
    Single<List<SectionQuestionDetail>> findSheetWithAnswers(long attemptId);

    List<Question2> findQuestions(long qid);
    void deleteAnswersFromDb(long testId);
    void deleteSheets(List<Long> ids);
    void clearSheets();

    /**
     * Returns OfflineTest rows for the given ids, not Choice2 entities.
     */
    List<OfflineTest> findChoicesByIds(List<Long> subjectIds);
    List<TestDownloadStatus> findTestsByIds(List<Long> testIds);
    Single<TestDownloadStatus> observeTest(long id);
    Single<OfflineTest> observeChoice(long id);
    /**
     * Takes a path string and streams lists of OfflineTest.
     */
    Flowable<List<OfflineTest>> findChoicesByLabel(String testSeriesPath);
    Flowable<List<ExamSummary>> observeChoices();

    List<OfflineAttempt> findAttemptsBySequenceIds(List<Long> sequenceIds);

    /**
     * The only finder here that returns Choice2 entities, matched by question ids.
     */
    List<Choice2> findChoicesByQuestionIds(List<Long> questionIds);
    void updateTestFinished(long id);
    void markTestSubmitted(long id);
    void deleteTestFromDb(long testId);
    void deleteTests(List<Long> ids);
    void deleteQuestion(long id);
    void deleteChoices(List<Long> choiceIds);
    void clearTests();
    void updateLocalImageUri(long id, String localUri);
    void updateDownloadStatus(long testId, String downloadStatus);
    void updateChoiceImageUri(long id, String localUri);
    void updateSolutionImageUri(long id, String localUri);
    void clearDownloadStatuses();

    /**
     * Returns Syllabus2 rows for the given ids.
     */
    List<Syllabus2> findSheetsByIds(List<Long> ids);
    List<Long> listSheetIds();

    /**
     * Returns a plain list, read synchronously, for one test id.
     */
    List<TestSection> findSectionsByTestId(long testId);
}
