package ixvirio.togyah.app.v3.tests.customtests;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayDeque;

import drarorex.library.navigation.Schedulers;
import io.reactivex.disposables.Disposable;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.domain.offline.interactors.QuestionsLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestExamDetails;
import ixvirio.togyah.app.v3.offline.tests.models.TestDownloadProgress;
import ixvirio.togyah.app.v3.tests.models.TestDownload;

/**
 * Base view model of the exam screens that download tests for offline use (BaseTestActivity).
 * The activity observes the live data below and turns them into messages to TestDownloadService;
 * requests made before the service is bound wait in getPendingPageRequests(). The use cases are
 * injected through SessionStateSetters.
 */
public abstract class TestExamViewModel extends SchedulerViewModel {

    public TestDeleter removeTestFromCacheUseCase;
    public TestEntryInteractor updateTestDownloadStatusUseCase;
    public FetchTestItemsUseCase finishTestUseCase;
    public TestSummaryForInteractor solveTestUseCase;
    public QuestionsLoader getOfflineAnswerSheetForTestUseCase;

    private final MutableLiveData<TestDownload> testDownloadLiveData = new MutableLiveData<>();
    private final MutableLiveData<Test> testLiveData = new MutableLiveData<>();
    private final MutableLiveData<Test> nextTestLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> testRemovedLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<Test> testEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> examIdLiveData = new MutableLiveData<>();
    private final ArrayDeque<Pair<Integer, Bundle>> pendingPageRequests = new ArrayDeque<>();
    private TestExamDetails testExamDetails;

    public TestExamViewModel(Schedulers schedulers) {
        super(schedulers);
    }

    /** Loads the exam lists for the request. */
    public abstract void onExamFinished(ExamsListReqModel examReqModel);

    /** A download progress report from TestDownloadService; subclasses update their lists. */
    public void onTestDownloadProgress(TestDownloadProgress progress) {
    }

    /** Deletes the downloaded test from the device; the outcome goes to getTestRemovedLiveData(). */
    public void removeTestFromCache(Test test) {
        Disposable disposable = removeTestFromCacheUseCase.execute(Long.valueOf(test.getId()))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(() -> testRemovedLiveData.setValue(Boolean.TRUE),
                        error -> testRemovedLiveData.setValue(Boolean.FALSE));
        getDisposables().add(disposable);
    }

    /** The user confirmed the report dialog for this test: it is requested again from the service. */
    public void postValidTest(Test test) {
        testLiveData.postValue(test);
    }

    public final MutableLiveData<TestDownload> getTestDownloadLiveData() {
        return testDownloadLiveData;
    }

    public final MutableLiveData<Test> getTestLiveData() {
        return testLiveData;
    }

    public final MutableLiveData<Test> getNextTestLiveData() {
        return nextTestLiveData;
    }

    public final MutableLiveData<Boolean> getTestRemovedLiveData() {
        return testRemovedLiveData;
    }

    public final MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public final MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public final MutableLiveData<Test> getTestEvent() {
        return testEvent;
    }

    public final MutableLiveData<Integer> getExamIdLiveData() {
        return examIdLiveData;
    }

    public final ArrayDeque<Pair<Integer, Bundle>> getPendingPageRequests() {
        return pendingPageRequests;
    }

    public final TestExamDetails getTestExamDetails() {
        return testExamDetails;
    }

    public final void setTestExamDetails(TestExamDetails testExamDetails) {
        this.testExamDetails = testExamDetails;
    }
}
