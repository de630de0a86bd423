/*
 * Each loadTests call reads the stored tests and exposes the result through two LiveData: the
 * list, and a LoadState that goes from LOADING to SUCCESS, EMPTY or FAILED. The query runs on the
 * io scheduler, and both values are set on the main thread. The subscription is held in the base
 * class's disposables.
 */
package ixvirio.togyah.app.v3.offline.tests.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestsLoader;

import io.reactivex.disposables.Disposable;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.util.List;

/** The downloaded tests, grouped by test type, for the TESTS tab of My Downloads. */
public final class OfflineTestsViewModel extends SchedulerViewModel {
    private final OfflineTestsLoader offlineTestsLoader;
    private final MutableLiveData<LoadState> status = new MutableLiveData<>();
    private final MutableLiveData<List<TestsItemModel>> tests = new MutableLiveData<>();

    public OfflineTestsViewModel(Schedulers schedulerProvider, OfflineTestsLoader offlineTestsLoader) {
        super(schedulerProvider);
        this.offlineTestsLoader = offlineTestsLoader;
    }

    public LiveData<LoadState> getStatus() {
        return status;
    }

    public LiveData<List<TestsItemModel>> getTests() {
        return tests;
    }

    /** Reads the stored tests; none stored gives EMPTY. */
    public void loadTests() {
        // Because this uses setValue, not postValue, loadTests must be called on the main thread.
        status.setValue(LoadState.LOADING);
        Disposable disposable = offlineTestsLoader.loadTests(true)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(list -> {
                    // The list is set before the status, so an observer that reacts to SUCCESS or
                    // EMPTY already sees the new list.
                    tests.setValue(list);
                    status.setValue(list.isEmpty() ? LoadState.EMPTY : LoadState.SUCCESS);
                }, error -> {
                    // A failure leaves the previous list in place and changes only the status.
                    timber.log.Timber.d(error);
                    status.setValue(LoadState.FAILED);
                });
        getDisposables().add(disposable);
    }
}
