/*
 * Runs one test-taking session: it loads the questions, keeps a working answer for the selected
 * question, counts down the remaining time and submits the result. setIntentData must come before
 * submitTest, which picks a load path from the intent's series type. Custom tests go straight to
 * the question list; other tests pass through handleStartTestResponseInternal, solveTest and
 * loadExamInstructions, and both paths end in populateQuestions, which fills questionSequences and
 * questionSequenceMap and starts the one-second timer. selectQuestion copies a question's stored
 * attempt into currentAttempt, toggleOption, setAnswerText and markForReview edit that copy, and
 * updateAnswerStatus stores it in the map, adjusts answeredCount and sends it to the server once
 * the test and answer-sheet ids are known. submitAnswers builds the finish request from the stored
 * attempts and reports through instructionsStatus, testInfo, customTestInfo or reportEvent.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;

import kotlin.Pair;

import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.tests.models.CustomAttempt;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.TestDetailQuestion;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.FinishCustomTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.FinishTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel;
import ixvirio.togyah.app.v3.domain.tests.models.QuestionSection;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.tests.models.StartTestData;
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsResModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestProgressInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.tests.models.ActionGroup;
import ixvirio.togyah.app.v3.tests.models.AnswerAction;
import ixvirio.togyah.app.v3.tests.models.TestToolIntentData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

/**
 * Holds the state of one test-taking screen: the question list and the working attempt for the
 * current question, the answer counters, the remaining-time timer, and the submit flow. Each
 * method first asks EvdezoCrashReporter for a patch, and a patch whose callSuper() is false
 * replaces the body entirely.
 */
@EvdezoInclude
public final class TestToolViewModel extends SchedulerViewModel {
    /**
     * Used only by submitTest for non-custom tests: fetchProgress returns the StartTestData that
     * handleStartTestResponseInternal reads.
     */
    private final TestProgressInteractor startTestUseCase;
    /**
     * Used only by solveTest; fetchSummaryFor returns the question list that populateQuestions
     * installs.
     */
    private final TestSummaryForInteractor solveTestUseCase;
    /**
     * Used only by loadExamInstructions; its response supplies the test name, attempt id, answer
     * key id and instructions that are written into intentData.
     */
    private final TestAnswerUseCase getExamInstructionsUseCase;
    /**
     * Used only by updateAnswerStatus to record one answer through fetchByDetailQuery; the success
     * handler of that call does nothing and errors are only logged.
     */
    private final TestDetailInteractor answerUseCase;
    /**
     * Used only by submitAnswers to finish a non-custom test with the full list of answer
     * requests.
     */
    private final FetchTestItemsUseCase finishTestUseCase;
    /**
     * Used only by submitTest for series type 3; it loads the question list directly, with no
     * start or instructions step.
     */
    private final TestSummaryInteractor solveCustomTestUseCase;
    /**
     * Used only by bookmarkQuestion, which sends a parameter map asking to add or remove a
     * bookmark.
     */
    private final TestsByParamsInteractor bookmarkQuestionUseCase;
    /**
     * Used only by submitAnswers for series type 3; that request carries the parent test id and
     * answer key id but not the answers.
     */
    private final FetchTestDataUseCase finishCustomTestUseCase;
    /**
     * Screen input set through setIntentData. submitTest does nothing without it, and the
     * instructions and questions responses write the test name, answer key id and instructions
     * back into this same object.
     */
    private TestToolIntentData intentData;
    /**
     * Passed unchanged into every start, questions, instructions, answer and finish request built
     * in this class.
     */
    private boolean timedMode;
    /**
     * Decimal text of the attempt id from the instructions response, or null when that response
     * has no test or no attempt id.
     */
    private String attemptId;
    /**
     * Holds a test id, not a question id: the to-be-started test id from the start response, or
     * the parent test id for custom tests. It is sent as the test id of every recorded answer, and
     * updateAnswerStatus sends nothing while it is null.
     */
    private Long selectedQuestionId;
    /**
     * Id of the selected QuestionSequence. It is the key into questionSequenceMap for storing
     * attempts and for bookmark updates, and updateAnswerStatus does nothing while it is null.
     */
    private Long currentQuestionId;
    /**
     * Working attempt for the selected question. The editing methods change it in place, and it
     * reaches questionSequenceMap only when updateAnswerStatus stores it.
     */
    private CustomAttempt currentAttempt;
    /**
     * Holds the answer sheet id from the start or questions response. Like selectedQuestionId it
     * must be non-null for updateAnswerStatus to send an answer, and submitAnswers sends 0 in its
     * place when it is null.
     */
    private Long questionId;
    /**
     * Seeded from the server total in populateQuestions, moved by at most one per
     * updateAnswerStatus call, and recounted from the stored attempts by resetCounters; progress
     * is derived from it.
     */
    private int answeredCount;
    /**
     * skippedCount, unattemptedCount and reviseLaterCount change only in populateQuestions and
     * resetCounters, never per answer.
     */
    private int skippedCount;
    private int unattemptedCount;
    private int reviseLaterCount;
    /**
     * Construction time until populateQuestions replaces it with the server's startsOn date, when
     * the response has one.
     */
    private Date startTime;
    /**
     * Wall-clock millis of the last pauseTimer call. A non-null value means a resume is pending,
     * and resumeTimer sets it back to null.
     */
    private Long pauseTime;
    /**
     * The one-second remaining-time subscription. startTimer disposes the previous one before
     * creating a new one, and pauseTimer disposes it without a replacement.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Millis when the current question was selected; updateAnswerStatus turns the gap up to now
     * into the whole seconds reported as time taken.
     */
    private long lastAnswerTime;
    /**
     * Questions in display order. The indexes used by selectQuestion, scrollEvent and jumpEvent
     * refer to positions in this list.
     */
    private final ArrayList<QuestionSequence> questionSequences;
    /**
     * Question id to sequence, taken from the server response. updateAnswerStatus stores attempts
     * into and compares against the entries of this map, while resetCounters, the palette builders
     * and submitAnswers read the list, so stored attempts show up in the list only when both hold
     * the same QuestionSequence objects.
     */
    private Map<Long, QuestionSequence> questionSequenceMap;
    /**
     * LOADING when submitTest starts, SUCCESS once questions or a completed-test result arrive,
     * and FAILED on any load error or an unusable start response.
     */
    private final androidx.lifecycle.MutableLiveData<LoadState> loadingStatus;
    /**
     * Tracks the finish request made by submitAnswers: LOADING, then SUCCESS or FAILED. It stays
     * LOADING when the error carries the report-available message.
     */
    private final androidx.lifecycle.MutableLiveData<LoadState> instructionsStatus;
    /**
     * Posted when the start response says the test is already completed, or when finishing returns
     * no next test.
     */
    private final androidx.lifecycle.MutableLiveData<TestInfoDataModel> testInfo;
    /**
     * Posted instead of testInfo when the finish response has a next test.
     */
    private final androidx.lifecycle.MutableLiveData<TestInfoDataModel> customTestInfo;
    private final androidx.lifecycle.MutableLiveData<Boolean> dataLoaded;
    /**
     * Holds the remaining-time count in seconds, not a question index: populateQuestions seeds it,
     * each timer tick takes one off, and resumeTimer subtracts the paused seconds.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> currentIndex;
    /**
     * Receives the seconds left of startCountdown and is exposed through getTimerLiveData.
     */
    private final SingleLiveEvent<Long> timerEvent;
    /**
     * Answered percentage, answeredCount * 100 / question count in integer maths; for example 7 of
     * 30 gives 700 / 30 = 23.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> progress;
    /**
     * Posted true when the remaining time reaches zero, and otherwise only through
     * setTimerVisible.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> timerVisible;
    private final androidx.lifecycle.MutableLiveData<Boolean> saveEnabled;
    /**
     * Carries the question id and the new markedForReview flag from markForReview, not bookmark
     * results.
     */
    private final androidx.lifecycle.MutableLiveData<Pair<Long, Boolean>> bookmarkStatus;
    /**
     * Carries the question id and bookmark state from the result of bookmarkQuestion: the
     * requested state on success, its opposite on failure.
     */
    private final androidx.lifecycle.MutableLiveData<Pair<Long, Boolean>> markedStatus;
    /**
     * Whether the working attempt has at least one choice or non-empty text, as last computed by
     * selectQuestion, toggleOption or setAnswerText.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> answerStatus;
    /**
     * Carries the index passed to selectQuestion.
     */
    private final SingleLiveEvent<Integer> scrollEvent;
    /**
     * Carries the index and id that selectQuestionById found.
     */
    private final SingleLiveEvent<Pair<Integer, Long>> jumpEvent;
    /**
     * Set only by notifyReportAvailable.
     */
    private final SingleLiveEvent<Boolean> reportAvailable;
    /**
     * Section sequence (or -1) and name (or empty text) of the question last selected in a new
     * section; selectQuestion also reads it back to decide whether the section changed.
     */
    private final SingleLiveEvent<Pair<Integer, String>> toastEvent;
    /**
     * Set true when a finish request fails with the message report_available_on_online.
     */
    private final SingleLiveEvent<Boolean> reportEvent;

    /**
     * Each of the eight use cases is used by exactly one method, as noted at its field, so the
     * argument order decides which service backs each flow.
     */
    public TestToolViewModel(Schedulers schedulerProvider, TestProgressInteractor startTestUseCase,
            TestSummaryForInteractor solveTestUseCase, TestAnswerUseCase getExamInstructionsUseCase,
            TestDetailInteractor answerUseCase, FetchTestItemsUseCase finishTestUseCase,
            TestSummaryInteractor solveCustomTestUseCase, TestsByParamsInteractor bookmarkQuestionUseCase,
            FetchTestDataUseCase finishCustomTestUseCase) {
        super(schedulerProvider);
        this.startTestUseCase = startTestUseCase;
        this.solveTestUseCase = solveTestUseCase;
        this.getExamInstructionsUseCase = getExamInstructionsUseCase;
        this.answerUseCase = answerUseCase;
        this.finishTestUseCase = finishTestUseCase;
        this.solveCustomTestUseCase = solveCustomTestUseCase;
        this.bookmarkQuestionUseCase = bookmarkQuestionUseCase;
        this.finishCustomTestUseCase = finishCustomTestUseCase;
        // Starts the time-taken clock, so an answer recorded before any selectQuestion call still
        // gets a duration.
        lastAnswerTime = System.currentTimeMillis();
        questionSequences = new ArrayList<>();
        // A read-only empty map until populateQuestions installs the server's map; lookups before
        // then return null, so nothing is stored into a sequence or bookmarked locally.
        questionSequenceMap = kotlin.collections.MapsKt.emptyMap();
        startTime = new Date();
        // Every LiveData starts without a value, so getValue() returns null until the first set or
        // post; setAnswerText posts nothing while answerStatus is still in that state.
        loadingStatus = new androidx.lifecycle.MutableLiveData<>();
        instructionsStatus = new androidx.lifecycle.MutableLiveData<>();
        testInfo = new androidx.lifecycle.MutableLiveData<>();
        customTestInfo = new androidx.lifecycle.MutableLiveData<>();
        dataLoaded = new androidx.lifecycle.MutableLiveData<>();
        currentIndex = new androidx.lifecycle.MutableLiveData<>();
        timerEvent = new SingleLiveEvent<>();
        progress = new androidx.lifecycle.MutableLiveData<>();
        timerVisible = new androidx.lifecycle.MutableLiveData<>();
        saveEnabled = new androidx.lifecycle.MutableLiveData<>();
        bookmarkStatus = new androidx.lifecycle.MutableLiveData<>();
        markedStatus = new androidx.lifecycle.MutableLiveData<>();
        answerStatus = new androidx.lifecycle.MutableLiveData<>();
        scrollEvent = new SingleLiveEvent<>();
        jumpEvent = new SingleLiveEvent<>();
        reportAvailable = new SingleLiveEvent<>();
        toastEvent = new SingleLiveEvent<>();
        reportEvent = new SingleLiveEvent<>();
    }

    public final void setIntentData(TestToolIntentData data) {
        // Patches are looked up by a short key plus the parameter types, so the several methods
        // keyed "a" are told apart by their parameter classes; the patch receives this instance
        // and the arguments in declaration order.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", TestToolIntentData.class);
        // When a patch exists but callSuper() is true, the check falls through and the normal body
        // below runs.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                    .toPatchJoinPoint());
            return;
        }
        this.intentData = data;
    }

    public final TestToolIntentData getIntentData() {
        // Returns the same object that the instructions and questions callbacks modify, so callers
        // see those updates.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestToolIntentData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.intentData;
    }

    public final void setTimedMode(boolean timedMode) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{timedMode})
                    .toPatchJoinPoint());
            return;
        }
        // Must be set before submitTest, because the start, questions and instructions requests
        // read it when they are built.
        this.timedMode = timedMode;
    }

    public final boolean isTimedMode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the primitive return
            // type; the int getters use Conversions.intValue the same way.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.timedMode;
    }

    public final void setSelectedQuestionId(Long id) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id})
                    .toPatchJoinPoint());
            return;
        }
        // Called by the custom-test success path with the parent test id, which is then sent as
        // the test id of each answer.
        this.selectedQuestionId = id;
    }

    public final Long getCurrentQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.currentQuestionId;
    }

    public final ArrayList<QuestionSequence> getQuestionSequences() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the live list; populateQuestions clears and refills it in place, so a held
        // reference sees newly loaded questions.
        return this.questionSequences;
    }

    public final Map<Long, QuestionSequence> getQuestionSequenceMap() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Map) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the current map reference; populateQuestions can install a different map object,
        // after which a held reference is stale.
        return this.questionSequenceMap;
    }

    public final int getAnsweredCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.answeredCount;
    }

    public final int getSkippedCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.skippedCount;
    }

    public final int getUnattemptedCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.unattemptedCount;
    }

    public final int getReviseLaterCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.reviseLaterCount;
    }

    public final Date getStartTime() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored Date object itself.
        return this.startTime;
    }

    public final void setAttemptId(String attemptId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{attemptId})
                    .toPatchJoinPoint());
            return;
        }
        // Called from the instructions callback with decimal text or null.
        this.attemptId = attemptId;
    }

    public final String getAttemptId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attemptId;
    }

    public final io.reactivex.disposables.Disposable getTimerDisposable() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.disposables.Disposable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The running timer's own tick handler reads this to stop itself when time runs out.
        return this.timerDisposable;
    }

    public final LiveData<LoadState> getLoadingStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Exposed with the read-only LiveData type; the same pattern holds for every getter below.
        return (LiveData) this.loadingStatus;
    }

    public final LiveData<TestInfoDataModel> getTestInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.testInfo;
    }

    public final LiveData<TestInfoDataModel> getCustomTestInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.customTestInfo;
    }

    public final LiveData<Boolean> getDataLoaded() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.dataLoaded;
    }

    public final LiveData<Integer> getCurrentIndex() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.currentIndex;
    }

    public final LiveData<Long> getTimerLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Exposes the countdown values of startCountdown, not the remaining-time count held in
        // currentIndex.
        return (LiveData) this.timerEvent;
    }

    public final LiveData<Integer> getProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.progress;
    }

    public final LiveData<Boolean> getTimerVisible() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.timerVisible;
    }

    public final LiveData<Boolean> getSaveEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.saveEnabled;
    }

    public final LiveData<Pair<Long, Boolean>> getBookmarkStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.bookmarkStatus;
    }

    public final LiveData<Pair<Long, Boolean>> getMarkedStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.markedStatus;
    }

    public final LiveData<Boolean> getAnswerStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.answerStatus;
    }

    public final LiveData<Integer> getScrollEvent() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.scrollEvent;
    }

    public final LiveData<Pair<Integer, Long>> getJumpEvent() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "A", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.jumpEvent;
    }

    public final LiveData<LoadState> getInstructionsStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "B", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.instructionsStatus;
    }

    public final LiveData<Boolean> getReportAvailable() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "C", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.reportAvailable;
    }

    public final LiveData<Pair<Integer, String>> getToastEvent() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "D", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.toastEvent;
    }

    public final LiveData<Boolean> getReportEvent() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "E", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (LiveData) this.reportEvent;
    }

    public final void setTimerVisible(boolean visible) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{visible})
                    .toPatchJoinPoint());
            return;
        }
        // postValue delivers the value on the main thread later; the timer tick calls this with
        // true when time runs out.
        this.timerVisible.postValue(Boolean.valueOf(visible));
    }

    public final void notifyReportAvailable() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "F", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // setValue, so this must be called on the main thread.
        this.reportAvailable.setValue(Boolean.valueOf(true));
    }

    public final void setSaveEnabled(boolean enabled) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "c", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{enabled})
                    .toPatchJoinPoint());
            return;
        }
        // postValue, so it may be called from any thread.
        this.saveEnabled.postValue(Boolean.valueOf(enabled));
    }

    public final void selectQuestion(int questionIndex) {
        // hasAnswer starts true and is cleared only when the working attempt has neither choices
        // nor text.
        boolean hasAnswer = true;
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionIndex})
                    .toPatchJoinPoint());
            return;
        }
        // Throws IndexOutOfBoundsException for an index outside questionSequences, so call it only
        // after dataLoaded.
        QuestionSequence sequence = this.questionSequences.get(questionIndex);
        // Replaces the key used by updateAnswerStatus and bookmarkQuestion. Selecting does not
        // store the previous question's attempt, so updateAnswerStatus must run before this to
        // keep it.
        this.currentQuestionId = sequence.getId();
        Pair<Integer, String> section = this.toastEvent.getValue();
        // A toast event is raised only when section.getFirst() of the last toast event differs from this
        // question's section sequence. Moving within one section therefore raises no new toast.
        if (!Objects.equals(section != null ? section.getFirst() : null, sequence.getSectionSequence())) {
            Integer sectionSequence = sequence.getSectionSequence();
            String sectionName = sequence.getSectionName();
            // A null section sequence is posted as -1; selecting another such question compares -1
            // with null, finds them unequal and raises the toast again.
            this.toastEvent.setValue(new Pair<>(Integer.valueOf(sectionSequence != null ? sectionSequence.intValue() : -1),
                    sectionName == null ? "" : sectionName));
        }

        // Work on a copy so the stored attempt only changes when the answer is recorded
        CustomAttempt attempt = sequence.getCustomAttempt();
        // A question with no stored attempt leaves currentAttempt null, so the editing methods
        // create a fresh one.
        this.currentAttempt = attempt != null
                ? CustomAttempt.copy(attempt, null, null, null, null, null, 0, 63, null) : null;
        CustomAttempt copy = this.currentAttempt;
        if (copy != null) {
            Long questionKey = this.currentQuestionId;
            // A sequence without an id fails here with NullPointerException, but only when it has
            // an attempt.
            if (questionKey == null) {
                throw new NullPointerException();
            }
            // Choices are reloaded from the map entry, not from the list entry just copied, and
            // put into a new list so toggleOption never edits the stored attempt's list.
            QuestionSequence stored = this.questionSequenceMap.get(questionKey);
            CustomAttempt storedAttempt;
            ArrayList<Long> storedChoices;
            Collection<Long> previousChoices;
            if (stored != null && (storedAttempt = stored.getCustomAttempt()) != null
                    && (storedChoices = storedAttempt.getSelectedChoices()) != null) {
                previousChoices = storedChoices;
            } else {
                previousChoices = new ArrayList<>();
            }
            copy.setSelectedChoices(new ArrayList<Long>(previousChoices));
        }

        // setValue here and in the toast step means selectQuestion must run on the main thread.
        this.scrollEvent.setValue(Integer.valueOf(questionIndex));
        CustomAttempt latest = this.currentAttempt;
        Collection<Long> selected = latest != null ? latest.getSelectedChoices() : null;
        // For example choices [] with answer "" gives false, choices [] with answer "B" gives
        // true, and choices [4] gives true whatever the text.
        if (selected == null || selected.isEmpty()) {
            CustomAttempt answered = this.currentAttempt;
            String answer = answered != null ? answered.getAnswer() : null;
            if (answer == null || answer.length() == 0) {
                hasAnswer = false;
            }
        }
        this.answerStatus.postValue(Boolean.valueOf(hasAnswer));
        // Restarts the time-taken clock for the newly selected question.
        this.lastAnswerTime = System.currentTimeMillis();
    }

    public final void submitTest() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "G", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Posted before the null check, so without intentData the status stays LOADING and nothing
        // is requested.
        this.loadingStatus.postValue(LoadState.LOADING);
        TestToolIntentData data = this.intentData;
        if (data != null) {
            TestSeriesType type = this.resolveTestType();
            switch (type) {
                case CUSTOM_TEST: {
                    // Custom tests skip the start step: the parent test id doubles as the test id
                    // for recorded answers. subscribeOn moves the request to the io scheduler and
                    // observeOn delivers both callbacks on the main thread.
                    io.reactivex.disposables.Disposable disposable = this.solveCustomTestUseCase
                            .fetchSummary(new CustomTestExamReqModel(data.getParentTestId(), type, false))
                            .observeOn(this.getSchedulers().mainThread()).subscribeOn(this.getSchedulers().io()).subscribe(new io.reactivex.functions.Consumer() {
                                @Override
                                public void accept(Object o) {
                                    // Callback hooks use getClass(), the anonymous class, so they
                                    // are keyed apart from the view model's own methods even when
                                    // the key and parameter types match.
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{o}).toPatchJoinPoint());
                                        return;
                                    }
                                    onSuccess((TestQuestionsData) o);
                                }

                                public final void onSuccess(TestQuestionsData resp) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",
                                            TestQuestionsData.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{resp}).toPatchJoinPoint());
                                        return;
                                    }
                                    // selectedQuestionId gets the parent test id; questionId is
                                    // set from the answer sheet id inside populateQuestions.
                                    TestToolIntentData intent = TestToolViewModel.this.getIntentData();
                                    TestToolViewModel.this.setSelectedQuestionId(
                                            intent != null ? Long.valueOf(intent.getParentTestId()) : null);
                                    TestToolViewModel.this.populateQuestions(resp);
                                }
                            }, new io.reactivex.functions.Consumer() {
                                @Override
                                public void accept(Object o) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{o}).toPatchJoinPoint());
                                        return;
                                    }
                                    onError((Throwable) o);
                                }

                                public final void onError(Throwable error) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{error}).toPatchJoinPoint());
                                        return;
                                    }
                                    // Any failure of the custom load marks the load FAILED and is
                                    // logged; no retry is made.
                                    TestToolViewModel.this.loadingStatus.postValue(LoadState.FAILED);
                                    timber.log.Timber.d(error);
                                }
                            });
                    this.getDisposables().add(disposable);
                    break;
                }
                default: {
                    // Test series and previous papers first ask for the test's progress, and that
                    // response decides between showing the result and loading questions.
                    io.reactivex.disposables.Disposable disposable = this.startTestUseCase
                            .fetchProgress(new ExamReqModel(data.getTestPath(), data.getParentTestId(), type,
                                    this.timedMode))
                            .observeOn(this.getSchedulers().mainThread()).subscribeOn(this.getSchedulers().io()).subscribe(new io.reactivex.functions.Consumer() {
                                @Override
                                public void accept(Object o) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{o}).toPatchJoinPoint());
                                        return;
                                    }
                                    onSuccess((StartTestData) o);
                                }

                                public final void onSuccess(StartTestData resp) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", StartTestData.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{resp}).toPatchJoinPoint());
                                        return;
                                    }
                                    TestToolViewModel.this.handleStartTestResponseInternal(resp);
                                }
                            }, new io.reactivex.functions.Consumer() {
                                @Override
                                public void accept(Object o) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{o}).toPatchJoinPoint());
                                        return;
                                    }
                                    onError((Throwable) o);
                                }

                                public final void onError(Throwable error) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                                    if (patch != null && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                .setClassOfMethod(patch.getClassForPatch())
                                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                                .setArguments(new Object[]{error}).toPatchJoinPoint());
                                        return;
                                    }
                                    // Same failure handling as the custom path: FAILED is posted
                                    // and the error is logged.
                                    TestToolViewModel.this.loadingStatus.postValue(LoadState.FAILED);
                                    timber.log.Timber.d(error);
                                }
                            });
                    this.getDisposables().add(disposable);
                    break;
                }
            }
        }
    }

    private final TestSeriesType resolveTestType() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "P", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSeriesType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Defaults to PREVIOUS_PAPERS, which is also the result when intentData is null.
        TestSeriesType type = TestSeriesType.PREVIOUS_PAPERS;
        TestToolIntentData data = this.intentData;
        if (data != null) {
            // Mapping: 1 gives TEST_SERIES, 3 gives CUSTOM_TEST, any other value such as 2 gives
            // PREVIOUS_PAPERS.
            int testSeriesType = data.getTestSeriesType();
            if (testSeriesType != 1) {
                if (testSeriesType != 3) {
                    type = TestSeriesType.PREVIOUS_PAPERS;
                } else {
                    type = TestSeriesType.CUSTOM_TEST;
                }
            } else {
                type = TestSeriesType.TEST_SERIES;
            }
        }
        return type;
    }

    private final void handleStartTestResponseInternal(StartTestData resp) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", StartTestData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resp})
                    .toPatchJoinPoint());
            return;
        }
        // Both ids are stored before any branch, so a completed or failed start still leaves them
        // set.
        this.questionId = resp.getAnswerSheetId();
        this.selectedQuestionId = resp.getTobeStartedTestId();
        // A completed test goes straight to testInfo with no question loading; with null
        // intentData this branch is skipped and the method ends with FAILED.
        if (resp.isTestCompleted() && this.intentData != null) {
            this.loadingStatus.postValue(LoadState.SUCCESS);
            this.testInfo.postValue(new TestInfoDataModel(this.intentData.getTestPath(), this.intentData.getParentTestId(),
                    this.intentData.getTestSeriesType()));
            return;
        }
        // Needs both a to-be-started test id and intentData; otherwise the start is treated as
        // failed.
        if (resp.getTobeStartedTestId() != null) {
            TestToolIntentData data = this.intentData;
            if (data != null) {
                long startedTestId = resp.getTobeStartedTestId();
                // Questions are requested for the to-be-started test, which can differ from the
                // parent test id kept in intentData.
                this.solveTest(this.intentData.getTestPath(), startedTestId, this.intentData.getTestSeriesType());
                Collection<String> instructions = this.intentData.getInstructions();
                // Instructions are fetched only when the intent carries none; since that response
                // is also where this class sets attemptId and answerkeyId, preset instructions
                // leave both as they were.
                if (instructions == null || instructions.isEmpty()) {
                    long nextTestId = resp.getTobeStartedTestId();
                    this.loadExamInstructions(this.intentData.getTestPath(), this.intentData.getParentTestId(),
                            nextTestId, this.intentData.getTestSeriesType());
                }
                // Returning here keeps the final FAILED post for the cases that did not start a
                // load.
                return;
            }
        }
        this.loadingStatus.postValue(LoadState.FAILED);
    }

    private final void loadExamInstructions(String testPath, long testId, long startedTestId, int testSeriesType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", String.class, long.class,
                long.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testPath, testId, startedTestId, testSeriesType})
                    .toPatchJoinPoint());
            return;
        }
        // Only series type 1 maps to TEST_SERIES here; every other value, 3 included, is sent as
        // PREVIOUS_PAPERS, unlike the mapping in solveTest.
        TestSeriesType type = testSeriesType != 1 ? TestSeriesType.PREVIOUS_PAPERS : TestSeriesType.TEST_SERIES;
        // The request uses the parent test id; startedTestId only picks which test's details to
        // keep from the response.
        io.reactivex.disposables.Disposable disposable = this.getExamInstructionsUseCase
                .execute(new ExamReqModel(testPath, testId, type, this.timedMode))
                .observeOn(this.getSchedulers().mainThread()).subscribeOn(this.getSchedulers().io()).subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onSuccess((TestInstructionsResModel) o);
                    }

                    public final void onSuccess(TestInstructionsResModel resp) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestInstructionsResModel.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{resp}).toPatchJoinPoint());
                            return;
                        }
                        TestToolIntentData data = TestToolViewModel.this.getIntentData();
                        List instructions = null;
                        if (data != null) {
                            Test test = resp.getTest();
                            // Sets the name even to null, whereas populateQuestions fills the name
                            // only when it is missing, so the value that remains depends on which
                            // response arrives last.
                            data.setTestName(test != null ? test.getTestName() : null);
                        }
                        // The started test is either the returned test itself or one of its sub tests
                        Test top = resp.getTest();
                        Test startedTest;
                        // Example: started id 42 with top-level test 40 whose sub tests are 41 and
                        // 42 picks sub test 42. With no match startedTest is null and both
                        // answerkeyId and instructions are set to null.
                        if (top != null && top.getId() == startedTestId) {
                            startedTest = resp.getTest();
                        } else {
                            Test parent = resp.getTest();
                            if (parent != null) {
                                List<Test> subTests = parent.getSubTests();
                                if (subTests != null) {
                                    Test found = null;
                                    for (Test subTest : subTests) {
                                        if (subTest.getId() == startedTestId) {
                                            found = subTest;
                                            break;
                                        }
                                    }
                                    startedTest = found;
                                } else {
                                    startedTest = null;
                                }
                            } else {
                                startedTest = null;
                            }
                        }
                        Test test = resp.getTest();
                        Integer attempt;
                        String attemptText;
                        if (test != null && (attempt = test.getAttemptId()) != null) {
                            // The int is written as decimal text, so attempt id 3 becomes "3".
                            attemptText = String.valueOf(attempt.intValue());
                        } else {
                            attemptText = null;
                        }
                        TestToolViewModel.this.setAttemptId(attemptText);
                        TestToolIntentData data1 = TestToolViewModel.this.getIntentData();
                        if (data1 != null) {
                            data1.setAnswerkeyId(startedTest != null ? startedTest.getAnswerkeyId() : null);
                        }
                        TestToolIntentData data2 = TestToolViewModel.this.getIntentData();
                        if (data2 != null) {
                            data2.setInstructions(startedTest != null ? startedTest.getInstructions() : instructions);
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        // This posts to the same loadingStatus as the questions request, so
                        // whichever of the two finishes last decides the value observers see.
                        TestToolViewModel.this.loadingStatus.postValue(LoadState.FAILED);
                        timber.log.Timber.d(error);
                    }
                });
        this.getDisposables().add(disposable);
    }

    private final void solveTest(String testPath, long testId, int testSeriesType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", String.class, long.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testPath, testId, testSeriesType}).toPatchJoinPoint());
            return;
        }
        // Same mapping as resolveTestType: 1 gives TEST_SERIES, 3 gives CUSTOM_TEST, anything else
        // PREVIOUS_PAPERS.
        TestSeriesType type;
        if (testSeriesType != 1) {
            if (testSeriesType != 3) {
                type = TestSeriesType.PREVIOUS_PAPERS;
            } else {
                type = TestSeriesType.CUSTOM_TEST;
            }
        } else {
            type = TestSeriesType.TEST_SERIES;
        }
        // Success goes to populateQuestions and failure to loadingStatus FAILED, as on the custom
        // path.
        io.reactivex.disposables.Disposable disposable = this.solveTestUseCase
                .fetchSummaryFor(new ExamReqModel(testPath, testId, type, this.timedMode))
                .observeOn(this.getSchedulers().mainThread()).subscribeOn(this.getSchedulers().io()).subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onSuccess((TestQuestionsData) o);
                    }

                    public final void onSuccess(TestQuestionsData resp) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestQuestionsData.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{resp}).toPatchJoinPoint());
                            return;
                        }
                        TestToolViewModel.this.populateQuestions(resp);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        TestToolViewModel.this.loadingStatus.postValue(LoadState.FAILED);
                        timber.log.Timber.d(error);
                    }
                });
        this.getDisposables().add(disposable);
    }

    private final void populateQuestions(TestQuestionsData data) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", TestQuestionsData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                    .toPatchJoinPoint());
            return;
        }
        // Replaces the answer sheet id stored from the start response with the one in this
        // response.
        this.questionId = data.getAnswerSheetId();
        // Counters come from the server totals, so answers already saved on the server count
        // towards progress from the start.
        this.answeredCount = data.getTotalAttemptedQuestions();
        this.unattemptedCount = data.getTotalUnAttemptedQuestions();
        this.skippedCount = data.getTotalSkippedQuestions();
        this.reviseLaterCount = data.getTotalReviseLaterQuestions();
        String testName = data.getTestName();
        if (testName != null) {
            TestToolIntentData intent = this.intentData;
            // Keeps a name already set by the intent or by the instructions response.
            if ((intent != null ? intent.getTestName() : null) == null) {
                TestToolIntentData target = this.intentData;
                if (target != null) {
                    target.setTestName(testName);
                }
            }
        }
        Date startsOn = data.getStartsOn();
        if (startsOn != null) {
            this.startTime = startsOn;
        }
        Collection<QuestionSequence> questions = data.getQuestions();
        // An empty or missing question list changes only the counters, name and start time;
        // loadingStatus keeps its LOADING value and dataLoaded is not posted.
        if (!(questions == null || questions.isEmpty())) {
            this.loadingStatus.postValue(LoadState.SUCCESS);
            // Cleared and refilled in place so references taken from getQuestionSequences stay
            // valid.
            this.questionSequences.clear();
            this.questionSequences.addAll(data.getQuestions());
            Map<Long, QuestionSequence> map = data.getQuestionIdSequenceMap();
            // A null map keeps the previous map, which is the empty map on a first load.
            if (map != null) {
                this.questionSequenceMap = map;
            }
            Integer remainingTime = data.getRemainingTime();
            // The server's remaining time seeds the countdown; a null value posts 0, so the first
            // tick ends the timer and posts timerVisible true.
            this.currentIndex.postValue(remainingTime == null ? Integer.valueOf(0) : remainingTime);
            // startTimer disposes any earlier timer, so a reload restarts the count instead of
            // running two.
            this.startTimer();
            if (this.questionSequences.size() > 0) {
                // Example: 12 answered of 40 questions posts 1200 / 40 = 30.
                this.progress.postValue(Integer.valueOf(this.answeredCount * 100 / this.questionSequences.size()));
            }
            // Posted after the list, map, counters and timer are in place.
            this.dataLoaded.postValue(Boolean.valueOf(true));
        }
    }

    private final void startTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "Q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.Disposable timer = this.timerDisposable;
        // Disposing the old subscription first means a second call replaces the counter instead of
        // adding one that also decrements currentIndex.
        if (timer != null && !timer.isDisposed()) {
            io.reactivex.disposables.Disposable running = this.timerDisposable;
            if (running != null) {
                running.dispose();
            }
        }
        // Counts the remaining time down once per second
        this.timerDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).observeOn(this.getSchedulers().mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onTick((Long) o);
                    }

                    public final void onTick(Long tick) {
                        Integer zero = 0;
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                            return;
                        }
                        // Trace from 3: ticks leave 2, 1, 0, and the fourth tick finds 0, sets it
                        // again, posts timerVisible true and disposes the timer. A value pushed
                        // below zero by resumeTimer, or a null value, ends the same way on the
                        // next tick.
                        Integer remaining = TestToolViewModel.this.currentIndex.getValue();
                        if ((remaining == null ? zero : remaining).intValue() <= 0) {
                            TestToolViewModel.this.currentIndex.setValue(zero);
                            TestToolViewModel.this.setTimerVisible(true);
                            io.reactivex.disposables.Disposable running = TestToolViewModel.this.getTimerDisposable();
                            if (running != null) {
                                running.dispose();
                            }
                        } else {
                            Integer current = TestToolViewModel.this.currentIndex.getValue();
                            // setValue needs the main thread, which the observeOn above provides.
                            TestToolViewModel.this.currentIndex
                                    .setValue(current != null ? Integer.valueOf(current.intValue() - 1) : null);
                        }
                    }
                }, (io.reactivex.functions.Consumer) error -> timber.log.Timber.d((Throwable) error));
        // Also added to the shared disposables, so it is released with the other subscriptions as
        // well as through timerDisposable.
        this.getDisposables().add(this.timerDisposable);
    }

    public final void markForReview(long id, boolean marked) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", long.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, marked})
                    .toPatchJoinPoint());
            return;
        }
        CustomAttempt attempt = this.currentAttempt;
        // With no working attempt a new one is created with the ANSWER_LATER action and SKIP
        // group, and the marked argument is not read.
        if (attempt == null) {
            this.currentAttempt = new CustomAttempt(AnswerAction.ANSWER_LATER.getAction(),
                    ActionGroup.SKIP.getActionGroup(), true, null, null, 0);
        } else if (attempt != null) {
            // marked is the flag before the tap, so the stored flag becomes its inverse; for
            // example marked false sets TRUE.
            attempt.setMarkedForReview(Boolean.valueOf(!marked));
        }
        // Calls updateAnswerStatus(true) through the default helper with mask bit 1 set, so the
        // change is stored and sent at once.
        updateAnswerStatus$default(this, false, 1, null);
        // The new flag goes out on bookmarkStatus under the given id.
        this.bookmarkStatus.postValue(new Pair<>(Long.valueOf(id), Boolean.valueOf(!marked)));
    }

    public final void bookmarkQuestion(long id, boolean bookmarked) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "b", long.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, bookmarked})
                    .toPatchJoinPoint());
            return;
        }
        TestToolIntentData data = this.intentData;
        Integer testSeriesType;
        if (data != null) {
            testSeriesType = data.getTestSeriesType();
        } else {
            testSeriesType = null;
        }
        // custom_test only for series type 3; type 1, any other value and missing intent data all
        // give "test series".
        String source = (testSeriesType == null || testSeriesType.intValue() != 1) && testSeriesType != null
                && testSeriesType.intValue() == 3 ? "custom_test" : "test series";
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", String.valueOf(id));
        params.put("source", source);
        // Adding a bookmark sends no action key; removing one sends action=remove.
        if (!bookmarked) {
            params.put("action", "remove");
        }
        // Captured before the request so a question change while it is in flight does not move the
        // update to another question.
        final Long bookmarkedQuestionId = this.currentQuestionId;
        io.reactivex.disposables.Disposable disposable = this.bookmarkQuestionUseCase.fetchByParams(params).subscribeOn(this.getSchedulers().io())
                .observeOn(this.getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public final void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        // The flag is written to the question that was current when the bookmark
                        // was sent. id is used only in the event.
                        QuestionSequence sequence = TestToolViewModel.this.getQuestionSequenceMap()
                                .get(bookmarkedQuestionId);
                        if (sequence != null) {
                            TestDetailQuestion question = sequence.getQuestion();
                            if (question != null) {
                                question.setIsBookmarked(Boolean.valueOf(bookmarked));
                            }
                        }
                        TestToolViewModel.this.markedStatus
                                .postValue(new Pair<>(Long.valueOf(id), Boolean.valueOf(bookmarked)));
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        // Revert the bookmark state on failure
                        QuestionSequence sequence = TestToolViewModel.this.getQuestionSequenceMap()
                                .get(bookmarkedQuestionId);
                        if (sequence != null) {
                            TestDetailQuestion question = sequence.getQuestion();
                            if (question != null) {
                                question.setIsBookmarked(Boolean.valueOf(!bookmarked));
                            }
                        }
                        TestToolViewModel.this.markedStatus
                                .postValue(new Pair<>(Long.valueOf(id), Boolean.valueOf(!bookmarked)));
                        timber.log.Timber.d(error);
                    }
                });
        this.getDisposables().add(disposable);
    }

    public final void toggleOption(long questionItemId, long optionId, boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", long.class, long.class,
                boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{questionItemId, optionId, selected}).toPatchJoinPoint());
            return;
        }
        CustomAttempt attempt = this.currentAttempt;
        // A first tap creates an attempt holding just this option, even when selected is false.
        if (attempt == null) {
            ArrayList<Long> choices = new ArrayList<>();
            choices.add(Long.valueOf(optionId));
            this.currentAttempt = new CustomAttempt(null, null, false, choices, null, 0);
        } else {
            // A null choice list is replaced by an empty one before the add or remove.
            if ((attempt != null ? attempt.getSelectedChoices() : null) == null) {
                CustomAttempt current = this.currentAttempt;
                if (current != null) {
                    current.setSelectedChoices(new ArrayList<Long>());
                }
            }
            if (selected) {
                CustomAttempt current = this.currentAttempt;
                if (current != null) {
                    ArrayList<Long> choices = current.getSelectedChoices();
                    if (choices != null) {
                        // There is no duplicate check: adding the same option twice stores it
                        // twice, and one deselect then removes only one copy.
                        choices.add(Long.valueOf(optionId));
                    }
                }
            } else {
                CustomAttempt current = this.currentAttempt;
                if (current != null) {
                    ArrayList<Long> choices = current.getSelectedChoices();
                    if (choices != null) {
                        // Long.valueOf makes this the remove(Object) overload, which removes by
                        // value rather than by index.
                        choices.remove(Long.valueOf(optionId));
                    }
                }
            }
        }
        CustomAttempt current = this.currentAttempt;
        ArrayList<Long> choices;
        int size;
        if (current != null && (choices = current.getSelectedChoices()) != null) {
            size = choices.size();
        } else {
            size = 0;
        }
        // answerStatus follows the choice count alone; text entered through setAnswerText is not
        // considered, so clearing the last choice posts false even when text is present.
        if (size > 0) {
            this.answerStatus.postValue(Boolean.valueOf(true));
        } else {
            int remaining = 0;
            CustomAttempt latest = this.currentAttempt;
            if (latest != null) {
                ArrayList<Long> latestChoices = latest.getSelectedChoices();
                if (latestChoices != null) {
                    remaining = latestChoices.size();
                }
            }
            if (remaining <= 0) {
                this.answerStatus.postValue(Boolean.valueOf(false));
            }
        }
    }

    public final void setAnswerText(long questionItemId, String value) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", long.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{questionItemId, value}).toPatchJoinPoint());
            return;
        }
        CustomAttempt attempt = this.currentAttempt;
        // value must be non-null, because its length is read below.
        if (attempt == null) {
            this.currentAttempt = new CustomAttempt(null, null, false, null, value, 0);
        } else if (attempt != null) {
            attempt.setAnswer(value);
        }
        // Posts only on a change between FALSE and TRUE, and nothing while answerStatus has no
        // value yet. Example: status FALSE and value "x" posts TRUE; status TRUE and value "x"
        // posts nothing.
        if (value.length() != 0 && Objects.equals(this.answerStatus.getValue(), Boolean.FALSE)) {
            this.answerStatus.postValue(Boolean.TRUE);
        } else if (value.length() == 0 && Objects.equals(this.answerStatus.getValue(), Boolean.TRUE)) {
            this.answerStatus.postValue(Boolean.FALSE);
        }
    }

    // Applies the default argument (true) when bit 1 of the mask is set
    public static void updateAnswerStatus$default(TestToolViewModel viewModel, boolean skipIfEmpty, int mask,
            Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", TestToolViewModel.class,
                boolean.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TestToolViewModel.class)
                    .setArguments(new Object[]{viewModel, skipIfEmpty, mask, marker}).toPatchJoinPoint());
            return;
        }
        // Example: mask 1 gives updateAnswerStatus(true) whatever skipIfEmpty says; mask 0 passes
        // skipIfEmpty through.
        viewModel.updateAnswerStatus((mask & 1) != 0 ? true : skipIfEmpty);
    }

    public final void updateAnswerStatus(boolean skipIfEmpty) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "d", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{skipIfEmpty})
                    .toPatchJoinPoint());
            return;
        }
        // Nothing happens before a question has been selected.
        Long current = this.currentQuestionId;
        if (current != null) {
            long questionKey = current.longValue();
            // With no working attempt, skipIfEmpty false records nothing, while true records an
            // explicit skip.
            if (this.currentAttempt == null && !skipIfEmpty) {
                return;
            }
            CustomAttempt attempt = this.currentAttempt;
            String actionGroup = "";
            String action;
            if (attempt == null && skipIfEmpty) {
                // Stored as an empty attempt with the SKIP action; answeredCount is not changed.
                this.currentAttempt = new CustomAttempt(null, null, false, null, null, 0);
                action = AnswerAction.SKIP.getAction();
                actionGroup = ActionGroup.SKIP.getActionGroup();
            } else {
                // A missing markedForReview flag counts as not marked.
                if (attempt.getMarkedForReview() == null) {
                    attempt.setMarkedForReview(Boolean.FALSE);
                }
                Boolean marked = attempt.getMarkedForReview();
                ArrayList<Long> choices = attempt.getSelectedChoices();
                int choiceCount = choices != null ? choices.size() : 0;
                String answer = attempt.getAnswer();
                boolean answerBlank = answer == null || answer.length() == 0;
                // The answered count changes only when the stored attempt had the opposite state
                if (Objects.equals(marked, Boolean.TRUE) && !(choiceCount <= 0 && answerBlank)) {
                    action = AnswerAction.ANSWER_REVIEW.getAction();
                    actionGroup = ActionGroup.ANSWER.getActionGroup();
                    QuestionSequence stored = this.questionSequenceMap.get(questionKey);
                    CustomAttempt previous = stored != null ? stored.getCustomAttempt() : null;
                    // This applies only when the stored attempt has a choice list. If the stored
                    // attempt had an empty list and no text, it counted as unanswered, so the
                    // count goes up. If it had choices, text, or both, the
                    // count stays. With no stored attempt or no list at all, the count always goes
                    // up.
                    if (previous != null && previous.getSelectedChoices() != null) {
                        boolean hadNoChoices = previous.getSelectedChoices().isEmpty();
                        String previousAnswer = previous.getAnswer();
                        boolean hadAnswerText = !(previousAnswer == null || previousAnswer.length() == 0);
                        if (hadNoChoices && !hadAnswerText) {
                            // Example: no stored attempt and a new answer with choice 7 takes
                            // answeredCount from 4 to 5; saving the same answer again finds the
                            // stored choice and leaves it at 5.
                            this.answeredCount++;
                        }
                    } else {
                        this.answeredCount++;
                    }
                } else if (Objects.equals(marked, Boolean.TRUE) && choiceCount == 0 && answerBlank) {
                    action = AnswerAction.ANSWER_LATER.getAction();
                    actionGroup = ActionGroup.SKIP.getActionGroup();
                    QuestionSequence stored = this.questionSequenceMap.get(questionKey);
                    CustomAttempt previous = stored != null ? stored.getCustomAttempt() : null;
                    ArrayList<Long> previousChoices = previous != null ? previous.getSelectedChoices() : null;
                    String previousAnswer = previous != null ? previous.getAnswer() : null;
                    if (!(previousChoices == null || previousChoices.isEmpty())
                            || !(previousAnswer == null || previousAnswer.length() == 0)) {
                        // Decrements only when the stored attempt had content, so withdrawing an
                        // answer counts once. Example: stored choices [3] and now none takes 5 to
                        // 4; an already empty stored attempt, or none at all, leaves the count
                        // unchanged.
                        this.answeredCount--;
                    }
                } else if (Objects.equals(marked, Boolean.FALSE) && choiceCount == 0 && answerBlank) {
                    action = AnswerAction.SKIP.getAction();
                    actionGroup = ActionGroup.SKIP.getActionGroup();
                    QuestionSequence stored = this.questionSequenceMap.get(questionKey);
                    CustomAttempt previous = stored != null ? stored.getCustomAttempt() : null;
                    ArrayList<Long> previousChoices = previous != null ? previous.getSelectedChoices() : null;
                    String previousAnswer = previous != null ? previous.getAnswer() : null;
                    if (!(previousChoices == null || previousChoices.isEmpty())
                            || !(previousAnswer == null || previousAnswer.length() == 0)) {
                        // Same rule as the ANSWER_LATER case: a skip after a stored answer takes
                        // one off.
                        this.answeredCount--;
                    }
                } else if (Objects.equals(marked, Boolean.FALSE)) {
                    if (choiceCount <= 0 && answerBlank) {
                        action = "";
                    } else {
                        // Same increment rule as the ANSWER_REVIEW case: the count rises only when
                        // the stored attempt was absent, had no choice list, or had neither
                        // choices nor text.
                        action = AnswerAction.ANSWER.getAction();
                        actionGroup = ActionGroup.ANSWER.getActionGroup();
                        QuestionSequence stored = this.questionSequenceMap.get(questionKey);
                        CustomAttempt previous = stored != null ? stored.getCustomAttempt() : null;
                        if (previous != null && previous.getSelectedChoices() != null) {
                            boolean hadNoChoices = previous.getSelectedChoices().isEmpty();
                            String previousAnswer = previous.getAnswer();
                            boolean hadAnswerText = !(previousAnswer == null || previousAnswer.length() == 0);
                            if (hadNoChoices && !hadAnswerText) {
                                this.answeredCount++;
                            }
                        } else {
                            this.answeredCount++;
                        }
                    }
                } else {
                    action = "";
                }
            }
            // Reads intentData without a null check, so it must be set before any answer is
            // recorded.
            int testSeriesType = this.intentData.getTestSeriesType();
            String source = "test series";
            // Only series type 3 gives custom_test.
            if (testSeriesType != 1 && testSeriesType == 3) {
                source = "custom_test";
            }
            if (this.currentAttempt != null) {
                // Action and group are written onto the attempt before it is stored, so the
                // palette, resetCounters and submitAnswers can read them later.
                this.currentAttempt.setAction(action);
            }
            if (this.currentAttempt != null) {
                this.currentAttempt.setActionGroup(actionGroup);
            }
            // The stored sequence takes currentAttempt itself. Once the answer is recorded below,
            // currentAttempt is replaced with a copy, so later toggles leave the stored one alone.
            QuestionSequence sequence = this.questionSequenceMap.get(questionKey);
            if (sequence != null) {
                // Stored only after the count branches above, which compare against the previously
                // stored attempt; storing first would make every comparison see the new attempt.
                sequence.setCustomAttempt(this.currentAttempt);
            }
            // The server call is skipped until both the test id and the answer sheet id are known,
            // but the attempt is still stored locally.
            if (this.selectedQuestionId != null && this.questionId != null) {
                // Whole seconds since selection, for example 12700 ms gives 12; lastAnswerTime is
                // not reset here, so saving the same question again reports the full time since it
                // was selected.
                long seconds = (System.currentTimeMillis() - this.lastAnswerTime) / 1000;
                if (this.currentAttempt != null) {
                    this.currentAttempt.setTimeTaken((int) seconds);
                }
                long testId = this.selectedQuestionId;
                long answerSheetId = this.questionId;
                List<Long> selected = this.currentAttempt != null ? this.currentAttempt.getSelectedChoices() : null;
                String answerText = this.currentAttempt != null ? this.currentAttempt.getAnswer() : null;
                // Sends the sequence id as the question key, while submitAnswers sends the
                // question's sectionQuestionId.
                this.answerUseCase.fetchByDetailQuery(new RecordAnswerReq(questionKey, source, testId, answerSheetId,
                        action, (int) seconds, selected, answerText, this.timedMode))
                        .subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread())
                        .subscribe((io.reactivex.functions.Consumer) response -> {
                        }, (io.reactivex.functions.Consumer) error -> timber.log.Timber.d((Throwable) error));
            }
            CustomAttempt saved = this.currentAttempt;
            if (saved != null) {
                this.currentAttempt = CustomAttempt.copy(saved, null, null, null, null, null, 0, 63, null);
                ArrayList<Long> savedChoices = saved.getSelectedChoices();
                // A null choice list stays null rather than becoming an empty list.
                this.currentAttempt.setSelectedChoices(savedChoices != null ? new ArrayList<Long>(savedChoices) : null);
            }
            if (this.questionSequences.size() > 0) {
                // Recomputed after every save so the progress bar follows answeredCount.
                this.progress.postValue(Integer.valueOf(this.answeredCount * 100 / this.questionSequences.size()));
            }
        }
    }

    public final void resetCounters() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "H", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Rebuilds all four counts from the attempts stored in questionSequences, discarding the
        // server totals set by populateQuestions.
        this.answeredCount = 0;
        this.skippedCount = 0;
        this.unattemptedCount = 0;
        this.reviseLaterCount = 0;
        for (QuestionSequence sequence : this.questionSequences) {
            if (sequence.getCustomAttempt() != null) {
                CustomAttempt attempt = sequence.getCustomAttempt();
                // Any stored attempt outside the ANSWER group, including one with an empty group,
                // counts as skipped.
                if (Objects.equals(attempt != null ? attempt.getActionGroup() : null,
                        ActionGroup.ANSWER.getActionGroup())) {
                    this.answeredCount++;
                } else {
                    this.skippedCount++;
                }
                CustomAttempt reviewed = sequence.getCustomAttempt();
                // The marked flag is counted on top of answered or skipped. Example: five
                // questions, two answered with one marked, one skipped and two without attempts
                // give answered 2, skipped 1, unattempted 2 and revise-later 1.
                if (Objects.equals(reviewed != null ? reviewed.getMarkedForReview() : null, Boolean.TRUE)) {
                    this.reviseLaterCount++;
                }
                continue;
            }
            this.unattemptedCount++;
        }
    }

    public final ArrayList<QuestionInfoGridModel> buildQuestionPalette() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "I", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ArrayList<QuestionInfoGridModel> list = new ArrayList<>();
        QuestionSequence previous = null;
        int position = 0;
        for (QuestionSequence sequence : this.questionSequences) {
            CustomAttempt attempt = sequence.getCustomAttempt();
            // Status priority is reviseLater, then skipped, then attempted; an attempt in neither
            // group, such as one with an empty group, stays unattempted.
            String status = "unattempted";
            if (attempt != null) {
                CustomAttempt reviewed = sequence.getCustomAttempt();
                if (Objects.equals(reviewed != null ? reviewed.getMarkedForReview() : null, Boolean.TRUE)) {
                    status = "reviseLater";
                } else {
                    CustomAttempt skipped = sequence.getCustomAttempt();
                    if (Objects.equals(skipped != null ? skipped.getActionGroup() : null,
                            ActionGroup.SKIP.getActionGroup())) {
                        status = "skipped";
                    } else {
                        CustomAttempt answered = sequence.getCustomAttempt();
                        if (Objects.equals(answered != null ? answered.getActionGroup() : null,
                                ActionGroup.ANSWER.getActionGroup())) {
                            status = "attempted";
                        }
                    }
                }
            }
            Long id;
            TestDetailQuestion question;
            TestDetailQuestion questionForText;
            // The seventh argument is true for the first question of a new section, and the eighth
            // is the running position counter.
            list.add(new QuestionInfoGridModel((id = sequence.getId()) != null ? id.longValue() : 0L,
                    (question = sequence.getQuestion()) != null ? question.getSequenceNo() : null, status,
                    (questionForText = sequence.getQuestion()) != null ? questionForText.getQuestion() : null,
                    sequence.getSectionName(), "",
                    !Objects.equals(previous != null ? previous.getSectionName() : null, sequence.getSectionName()),
                    ++position, false));
            // A new section also gets a header entry
            if (!Objects.equals(previous != null ? previous.getSectionName() : null, sequence.getSectionName())) {
                Long headerId;
                TestDetailQuestion headerQuestion;
                TestDetailQuestion headerQuestionForText;
                list.add(new QuestionInfoGridModel((headerId = sequence.getId()) != null
                        ? headerId.longValue() : 0L,
                        (headerQuestion = sequence.getQuestion()) != null ? headerQuestion.getSequenceNo() : null,
                        status,
                        (headerQuestionForText = sequence.getQuestion()) != null
                                ? headerQuestionForText.getQuestion() : null,
                        sequence.getSectionName(), "", false, 0, false));
                // Header entries carry position 0 and follow the question they were built from;
                // the counter restarts after each header.
                position = 0;
            }
            previous = sequence;
        }
        return list;
    }

    public final List<QuestionSection> buildSectionList() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ArrayList<QuestionSection> sections = new ArrayList<>();
        QuestionSequence previous = null;
        ArrayList<QuestionInfoGridModel> items = null;
        // sectionIndex counts changes of section name, so questions of the first named section get
        // 1, the next section 2, and so on.
        int sectionIndex = 0;
        for (QuestionSequence sequence : this.questionSequences) {
            CustomAttempt attempt = sequence.getCustomAttempt();
            String status = "unattempted";
            if (attempt != null) {
                CustomAttempt reviewed = sequence.getCustomAttempt();
                if (Objects.equals(reviewed != null ? reviewed.getMarkedForReview() : null, Boolean.TRUE)) {
                    status = "reviseLater";
                } else {
                    CustomAttempt skipped = sequence.getCustomAttempt();
                    if (Objects.equals(skipped != null ? skipped.getActionGroup() : null,
                            ActionGroup.SKIP.getActionGroup())) {
                        status = "skipped";
                    } else {
                        CustomAttempt answered = sequence.getCustomAttempt();
                        if (Objects.equals(answered != null ? answered.getActionGroup() : null,
                                ActionGroup.ANSWER.getActionGroup())) {
                            status = "attempted";
                        }
                    }
                }
            }
            if (!Objects.equals(previous != null ? previous.getSectionName() : null, sequence.getSectionName())) {
                sectionIndex++;
                // A section is added when the next one starts; the first change has no earlier
                // section to add.
                if (previous != null) {
                    sections.add(new QuestionSection(previous.getSectionName(), items));
                }
                items = new ArrayList<>();
            }
            TestDetailQuestion question = sequence.getQuestion();
            // A sequence without a question object is left out of its section's items.
            if (question != null) {
                // First non-blank text of the question, assertion, passage or reason
                String text;
                String questionText = question.getQuestion();
                String assertion = question.getAssertion();
                String passage = question.getPassage();
                String reason = question.getReason();
                if (questionText != null && questionText.trim().length() != 0) {
                    text = question.getQuestion();
                } else if (assertion != null && assertion.trim().length() != 0) {
                    text = question.getAssertion();
                } else if (passage != null && passage.trim().length() != 0) {
                    text = question.getPassage();
                } else if (reason != null && reason.trim().length() != 0) {
                    text = question.getReason();
                } else {
                    text = "";
                }
                // items stays null until the first change of section name, so questions before any
                // named section are not collected.
                if (items != null) {
                    Long id;
                    items.add(new QuestionInfoGridModel((id = sequence.getId()) != null ? id.longValue() : 0L,
                            question.getSequenceNo(), status, text, sequence.getSectionName(), "", false,
                            sectionIndex, false));
                }
            }
            previous = sequence;
        }
        // The section still open after the loop is added here with the current items, unless its
        // name matches the header of the section picked by CollectionsKt.lastOrNull. When every section name is
        // null, the result is an empty list.
        if (this.questionSequences.size() > 0) {
            String sectionName = ((QuestionSequence) kotlin.collections.CollectionsKt.last((List) this.questionSequences)).getSectionName();
            QuestionSection lastSection = (QuestionSection) kotlin.collections.CollectionsKt.lastOrNull((List) sections);
            if (!Objects.equals(sectionName, lastSection != null ? lastSection.getHeader() : null)) {
                sections.add(new QuestionSection(
                        ((QuestionSequence) kotlin.collections.CollectionsKt.last((List) this.questionSequences)).getSectionName(), items));
            }
        }
        return sections;
    }

    public final void submitAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "K", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The finish flow reports through instructionsStatus, not loadingStatus.
        this.instructionsStatus.postValue(LoadState.LOADING);
        TestToolIntentData data = this.intentData;
        Integer testSeriesType;
        if (data != null) {
            testSeriesType = data.getTestSeriesType();
        } else {
            testSeriesType = null;
        }
        String source = "test series";
        if ((testSeriesType == null || testSeriesType.intValue() != 1) && testSeriesType != null
                && testSeriesType.intValue() == 3) {
            source = "custom_test";
        }
        ArrayList<QuestionSequence> attempted = new ArrayList<>();
        for (QuestionSequence sequence : this.questionSequences) {
            // Only questions with a stored attempt are sent; questions never saved are left out.
            if (sequence.getCustomAttempt() != null) {
                attempted.add(sequence);
            }
        }
        ArrayList<RecordAnswerReq> requests = new ArrayList<>(attempted.size());
        for (QuestionSequence sequence : attempted) {
            CustomAttempt attempt = sequence.getCustomAttempt();
            TestDetailQuestion question = sequence.getQuestion();
            Long sectionQuestionId;
            long questionKey;
            // Uses the question's sectionQuestionId as the key, falling back to 0.
            if (question != null && (sectionQuestionId = question.getSectionQuestionId()) != null) {
                questionKey = sectionQuestionId;
            } else {
                questionKey = 0L;
            }
            // Missing test or answer sheet ids are sent as 0 rather than stopping the submit.
            Long testId = this.selectedQuestionId;
            long testIdValue = testId != null ? testId.longValue() : 0L;
            Long answerSheetId = this.questionId;
            long answerSheetValue = answerSheetId != null ? answerSheetId.longValue() : 0L;
            // A null action is sent as empty text.
            String action = attempt.getAction();
            if (action == null) {
                action = "";
            }
            requests.add(new RecordAnswerReq(questionKey, source, testIdValue, answerSheetValue, action,
                    attempt.getTimeTaken(), attempt.getSelectedChoices(), attempt.getAnswer(), this.timedMode));
        }
        List<RecordAnswerReq> answers = requests;
        // Without any attempt the first question is submitted as skipped
        if (answers.isEmpty() && !this.questionSequences.isEmpty()) {
            QuestionSequence first = this.questionSequences.get(0);
            TestDetailQuestion question = first.getQuestion();
            Long sectionQuestionId;
            long questionKey;
            if (question != null && (sectionQuestionId = question.getSectionQuestionId()) != null) {
                questionKey = sectionQuestionId;
            } else {
                questionKey = 0L;
            }
            Long testId = this.selectedQuestionId;
            long testIdValue = testId != null ? testId.longValue() : 0L;
            Long answerSheetId = this.questionId;
            long answerSheetValue = answerSheetId != null ? answerSheetId.longValue() : 0L;
            ArrayList<RecordAnswerReq> skipped = new ArrayList<>();
            // The placeholder has time 0, an empty choice list and no text; with no questions at
            // all the list stays empty.
            skipped.add(new RecordAnswerReq(questionKey, source, testIdValue, answerSheetValue, "skip", 0,
                    new ArrayList<Long>(), null, this.timedMode));
            answers = skipped;
        }
        TestToolIntentData current = this.intentData;
        // Custom tests (type 3) finish with only the parent test id and answer key id; the answers
        // list built above is not sent on this path.
        if (current != null && current.getTestSeriesType() == 3) {
            long parentTestId = this.intentData.getParentTestId();
            TestToolIntentData intent = this.intentData;
            Long answerkeyId;
            if (intent != null) {
                answerkeyId = intent.getAnswerkeyId();
            } else {
                answerkeyId = null;
            }
            // answerkeyId is unboxed to a long here, so intentData must carry one when a custom
            // test is finished.
            long answerkey = answerkeyId;
            FinishCustomTestRequest request = new FinishCustomTestRequest(parentTestId, answerkey);
            io.reactivex.disposables.Disposable disposable = this.finishCustomTestUseCase.fetchTestData(request).subscribeOn(this.getSchedulers().io())
                    .observeOn(this.getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            onSuccess((FinishTestData) o);
                        }

                        public final void onSuccess(FinishTestData result) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", FinishTestData.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{result}).toPatchJoinPoint());
                                return;
                            }
                            TestToolViewModel.this.instructionsStatus.postValue(LoadState.SUCCESS);
                            // Re-reads intentData through the getter without a null check; the
                            // model is built from the intent, not from the result.
                            String testPath = TestToolViewModel.this.getIntentData().getTestPath();
                            long testId = TestToolViewModel.this.getIntentData().getParentTestId();
                            int type = TestToolViewModel.this.getIntentData().getTestSeriesType();
                            TestInfoDataModel model = new TestInfoDataModel(testPath, testId, type);
                            // A next test in the result routes to customTestInfo, otherwise to
                            // testInfo.
                            if (result.getNextTest() == null) {
                                TestToolViewModel.this.testInfo.postValue(model);
                            } else {
                                TestToolViewModel.this.customTestInfo.postValue(model);
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            onError((Throwable) o);
                        }

                        public final void onError(Throwable error) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            // The report-available message raises reportEvent and leaves
                            // instructionsStatus at LOADING; any other error posts FAILED.
                            if (Objects.equals(error.getMessage(), "report_available_on_online")) {
                                TestToolViewModel.this.reportEvent.setValue(Boolean.valueOf(true));
                            } else {
                                TestToolViewModel.this.instructionsStatus.postValue(LoadState.FAILED);
                            }
                            timber.log.Timber.d(error);
                        }
                    });
            this.getDisposables().add(disposable);
        } else {
            TestToolIntentData intent = this.intentData;
            String testPath;
            if (intent == null || (testPath = intent.getTestPath()) == null) {
                // A missing intent or test path is sent as empty text.
                testPath = "";
            }
            // The full answer list is sent at finish, including answers already recorded one by
            // one through updateAnswerStatus.
            FinishTestRequest request = new FinishTestRequest(answers, testPath, this.timedMode);
            io.reactivex.disposables.Disposable disposable = this.finishTestUseCase.fetchTestItems(request).subscribeOn(this.getSchedulers().io())
                    .observeOn(this.getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            onSuccess((FinishTestData) o);
                        }

                        public final void onSuccess(FinishTestData result) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", FinishTestData.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{result}).toPatchJoinPoint());
                                return;
                            }
                            // Same success handling as the custom path: SUCCESS, then testInfo or
                            // customTestInfo depending on a next test.
                            TestToolViewModel.this.instructionsStatus.postValue(LoadState.SUCCESS);
                            String testPath = TestToolViewModel.this.getIntentData().getTestPath();
                            long testId = TestToolViewModel.this.getIntentData().getParentTestId();
                            int type = TestToolViewModel.this.getIntentData().getTestSeriesType();
                            TestInfoDataModel model = new TestInfoDataModel(testPath, testId, type);
                            if (result.getNextTest() == null) {
                                TestToolViewModel.this.testInfo.postValue(model);
                            } else {
                                TestToolViewModel.this.customTestInfo.postValue(model);
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }
                            onError((Throwable) o);
                        }

                        public final void onError(Throwable error) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                        .setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            // Same error handling as the custom path.
                            if (Objects.equals(error.getMessage(), "report_available_on_online")) {
                                TestToolViewModel.this.reportEvent.setValue(Boolean.valueOf(true));
                            } else {
                                TestToolViewModel.this.instructionsStatus.postValue(LoadState.FAILED);
                            }
                            timber.log.Timber.d(error);
                        }
                    });
            this.getDisposables().add(disposable);
        }
    }

    public final void selectQuestionById(long id) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id})
                    .toPatchJoinPoint());
            return;
        }
        int index = 0;
        int found = -1;
        for (QuestionSequence sequence : this.questionSequences) {
            Long sequenceId = sequence.getId();
            // The scan does not stop at a match, so with duplicate ids the last index wins.
            if (sequenceId != null && sequenceId.longValue() == id) {
                found = index;
            }
            index++;
        }
        // An unknown id raises no event.
        if (found != -1) {
            this.jumpEvent.setValue(new Pair<>(Integer.valueOf(found), Long.valueOf(id)));
        }
    }

    // Applies the default argument (5 seconds) when bit 1 of the mask is set
    public static void startCountdown$default(TestToolViewModel viewModel, long seconds, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "a", TestToolViewModel.class,
                long.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TestToolViewModel.class)
                    .setArguments(new Object[]{viewModel, seconds, mask, marker}).toPatchJoinPoint());
            return;
        }
        // Example: mask 1 starts a 5-second countdown whatever seconds was passed.
        viewModel.startCountdown((mask & 1) != 0 ? 5L : seconds);
    }

    public final void startCountdown(long seconds) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "b", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{seconds})
                    .toPatchJoinPoint());
            return;
        }
        // Emits the seconds left and submits the answers when the countdown completes
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.intervalRange(0L, 1L + seconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(this.getSchedulers().mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onTick((Long) o);
                    }

                    public final void onTick(Long tick) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{tick}).toPatchJoinPoint());
                            return;
                        }
                        TestToolViewModel.this.timerEvent.setValue(Long.valueOf(seconds - tick.longValue()));
                    }
                }, (io.reactivex.functions.Consumer) error -> timber.log.Timber.d((Throwable) error), new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        // Runs only on normal completion; an error in the countdown is logged and
                        // nothing is submitted.
                        TestToolViewModel.this.submitAnswers();
                    }
                });
        this.getDisposables().add(disposable);
    }

    public final void pauseTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "L", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        io.reactivex.disposables.Disposable timer = this.timerDisposable;
        if (timer != null && !timer.isDisposed()) {
            io.reactivex.disposables.Disposable running = this.timerDisposable;
            if (running != null) {
                running.dispose();
            }
        }
        // Recorded even when no timer was running, so a later resume still subtracts the time
        // since this call.
        this.pauseTime = System.currentTimeMillis();
    }

    public final void resumeTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModel.class, "M", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        if (this.pauseTime != null) {
            long now = System.currentTimeMillis();
            // Paused time is taken off the remaining count, so pausing does not extend the test.
            // Example: 600 left and a pause of 42900 ms leaves 600 - 42 = 558.
            long pausedSeconds = (now - this.pauseTime) / 1000;
            Integer remaining = this.currentIndex.getValue();
            // A null count stays null, and a result at or below zero makes the next tick stop the
            // timer.
            this.currentIndex.setValue(remaining != null ? Integer.valueOf(remaining.intValue() - (int) pausedSeconds) : null);
            this.startTimer();
            // Cleared so a second resume without a new pause does nothing.
            this.pauseTime = null;
        }
    }
}
