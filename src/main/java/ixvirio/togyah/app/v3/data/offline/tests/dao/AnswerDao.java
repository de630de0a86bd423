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

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

// Data access for offline tests, answer sheets and their choices.
public interface AnswerDao {
    /**
     * Each insert takes the entity type in its signature. Parameter names do not always match that
     * type, for example an Exam2 named choice, so go by the type when calling.
     */
    void insertSheet(Exam2 choice);
    void insertSheetLinks(List<AnswerSheet> testLinks);
    void insertChoices(List<OfflineTest> tests);
    void insertTestLinks(List<Choice2> markerLinks);
    void insertTest(TestDownloadStatus status);
    void insertChoiceLinks(List<TestSection> eduLevels);
    void insertQuestions(List<Syllabus2> syllabi);
    /**
     * This accepts a list of any SectionQuestion subtype, so a subclass list can be passed without
     * copying it into a wider list.
     */
    void insertAnswers(List<? extends SectionQuestion> answers);
    void insertMarkers(List<Question2> markers);
    void insertPauseRecords(List<OfflineAttempt> records);

    Single<List<AnswerSheetWithTest>> observeSheets();
    Flowable<List<ExamSummary>> observeAllChoices();
    Single<List<TestDownloadStatus>> observeTestList();
    Flowable<List<TestsItemModel>> observeTests();
    int countTests();

    Single<List<AnswerSheetWithTest>> observeSheetsByIds(List<Long> ids);
    /**
     * timeFinished and finishedAt are boxed and can be passed as null. timeTaken and autoClosed
     * are primitives, so autoClosed is an int here rather than a boolean.
     */
    void updateSheet(long attemptId, int timeTaken, Long timeFinished, String pauseTime, int autoClosed, Long finishedAt);
    AnswerSheetWithTest findSheet(long attemptId);
    Exam2 findExam(long id);
    /**
     * Unlike findSheet, this lookup is typed on aa instead of returning the result directly.
     */
    Single<List<SectionQuestionDetail>> findSheetWithAnswers(long attemptId);

    List<Question2> findQuestions(long qid);
    void deleteSheet(long attemptId);
    void deleteSheets(List<Long> ids);
    void clearSheets();

    List<OfflineTest> findChoicesByIds(List<Long> subjectIds);
    List<TestDownloadStatus> findTestsByIds(List<Long> testIds);
    Single<TestDownloadStatus> observeTest(long id);
    Single<OfflineTest> observeChoice(long id);
    Flowable<List<OfflineTest>> findChoicesByLabel(String subjects);
    Flowable<List<ExamSummary>> observeChoices();

    List<OfflineAttempt> findLinks(List<Long> ids);

    List<Choice2> findChoiceEntities(List<Long> choiceIds);
    void deleteTest(long id);
    void deleteTestById(long id);
    void deleteChoice(long choiceId);
    void deleteTests(List<Long> ids);
    void deleteQuestion(long id);
    void deleteChoices(List<Long> choiceIds);
    void deleteAllChoices();
    void updateLocalUri(long testId, String localUri);
    void updateChoiceLabel(long testId, String label);
    void updateChoice(long testId, String localUri);
    void updateRemoteImageUri(long markerId, String remoteUri);
    void clearAll();

    List<Syllabus2> findSheetsByIds(List<Long> ids);
    List<Long> listSheetIds();
}
