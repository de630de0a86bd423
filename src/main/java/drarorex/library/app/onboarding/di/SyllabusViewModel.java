/*
 * Loads a syllabus for the UI and exposes it through two LiveData holders, one for the load state
 * and one for the data. loadSyllabus posts LOADING, runs the change-syllabus interactor and maps
 * its response with SyllabusResponseMapper. It then ends either in SUCCESS with the data or in
 * FAILED. The subscription is kept in the inherited disposables collection.
 */
package drarorex.library.app.onboarding.di;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import drarorex.library.app.onboarding.usecases.SyllabusUseCaseHolder;
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel;
import drarorex.library.navigation.Schedulers;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.utils.LoadState;

public final class SyllabusViewModel extends BaseViewModel {
  private final SyllabusUseCaseHolder useCaseProvider;

  private final MutableLiveData<LoadState> status;

  private final MutableLiveData<SyllabusDataModel> syllabus;

  public SyllabusViewModel(Schedulers schedulerProvider, SyllabusUseCaseHolder useCaseProvider) {
    super(schedulerProvider);
    this.useCaseProvider = useCaseProvider;
    this.status = new MutableLiveData<>();
    this.syllabus = new MutableLiveData<>();
  }

  public final MutableLiveData<LoadState> getStatus() {
    return status;
  }

  public final MutableLiveData<SyllabusDataModel> getSyllabus() {
    return syllabus;
  }

  public final void loadSyllabus() {
    status.postValue(LoadState.LOADING);
    // Fetch and map the syllabus in the background, then publish the result and load state on the main thread.
    Disposable disposable = useCaseProvider.getChangeSyllabusInteractor().execute().map(SyllabusResponseMapper.INSTANCE).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer<SyllabusDataModel>() {
      @Override
      public void accept(SyllabusDataModel syllabusDataModel) {
        handleSuccess(syllabusDataModel);
      }

      public final void handleSuccess(SyllabusDataModel model) {
        // A null model counts as a failure, so in that case the syllabus LiveData keeps its
        // previous value.
        if (model != null) {
          // Status is posted before the data, so status observers are notified ahead of syllabus
          // observers.
          getStatus().postValue(LoadState.SUCCESS);
          getSyllabus().postValue(model);
        } else {
          getStatus().postValue(LoadState.FAILED);
        }
      }
    },  new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        handleError(throwable);
      }

      // The throwable is neither inspected nor logged; every error ends in FAILED.
      public final void handleError(Throwable e) {
        getStatus().postValue(LoadState.FAILED);
      }
    });
    // Storing the Disposable in the inherited collection lets this subscription be disposed
    // together with that collection.
    getDisposables().add(disposable);
  }
}
