/*
 * Loads the custom tests the user has attempted and, when one is tapped, decides between opening
 * its report and asking for the upgrade info. fetchTests moves state to LOADING and then to EMPTY,
 * SUCCESS or FAILED, and fills tests only on SUCCESS. selectExam checks access and then sets
 * either examId or showInfo. Both methods run their use case on the io scheduler, deliver results
 * on the main thread, and add the subscription to the shared disposables so that it ends with the
 * view model.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.domain.tests.factory.CheckTestSeriesAccess;
import ixvirio.togyah.app.v3.domain.tests.factory.CustomTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase;

import io.reactivex.disposables.Disposable;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.util.List;

/**
 * The custom tests the user attempted (CustomTestAttemptedActivity). Opening one's report needs
 * test-series access; without it the upgrade info is asked for instead.
 */
public final class TestCoordinator extends SchedulerViewModel {
    /**
     * Supplies the attempted-tests data that fetchTests reads.
     */
    private final TestListUseCase attemptedTestsUseCase;
    private final CheckTestSeriesAccess checkAccessUseCase;
    private final MutableLiveData<List<Test>> tests = new MutableLiveData<>();
    private final MutableLiveData<LoadState> state = new MutableLiveData<>();
    private final MutableLiveData<Long> examId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showInfo = new MutableLiveData<>();

    // The custom-test data use case comes with the injected set; this screen needs only the two others.
    public TestCoordinator(Schedulers schedulers, CustomTestDataUseCase customTestDataUseCase,
                           TestListUseCase attemptedTestsUseCase, CheckTestSeriesAccess checkAccessUseCase) {
        super(schedulers);
        this.attemptedTestsUseCase = attemptedTestsUseCase;
        this.checkAccessUseCase = checkAccessUseCase;
    }

    public LiveData<List<Test>> getTests() {
        return tests;
    }

    public LiveData<LoadState> getState() {
        return state;
    }

    public LiveData<Long> getExamId() {
        return examId;
    }

    public LiveData<Boolean> getShowInfo() {
        return showInfo;
    }

    /** Loads the attempted tests; none gives EMPTY. */
    public void fetchTests() {
        // setValue, unlike postValue, must run on the main thread, so fetchTests must be called
        // from it.
        state.setValue(LoadState.LOADING);
        Disposable disposable = attemptedTestsUseCase.execute()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(data -> {
                    List<Test> attempted = data.getAttemptedTests();
                    // A null list and an empty list both give EMPTY, and tests keeps whatever list
                    // it held before.
                    if (attempted == null || attempted.isEmpty()) {
                        state.setValue(LoadState.EMPTY);
                    } else {
                        // The list is set before SUCCESS, so an observer of state that reads tests
                        // on SUCCESS gets the new list.
                        tests.setValue(attempted);
                        state.setValue(LoadState.SUCCESS);
                    }
                }, error -> {
                    // The error is only logged, and the screen learns of it through FAILED.
                    timber.log.Timber.d(error);
                    state.setValue(LoadState.FAILED);
                });
        getDisposables().add(disposable);
    }

    /** A tapped test: its report opens when the user has test-series access. */
    public void selectExam(long testId) {
        Disposable disposable = checkAccessUseCase.execute()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(hasAccess -> {
                    // Boolean.TRUE.equals treats a null result as no access.
                    if (Boolean.TRUE.equals(hasAccess)) {
                        examId.setValue(testId);
                    } else {
                        showInfo.setValue(true);
                    }
                }, error -> {
                    timber.log.Timber.d(error);
                    // A failed access check is handled like missing access: the info is shown and
                    // the report is not opened.
                    showInfo.setValue(true);
                });
        getDisposables().add(disposable);
    }
}
