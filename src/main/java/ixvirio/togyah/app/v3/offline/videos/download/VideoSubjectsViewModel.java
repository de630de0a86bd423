/*
 * Loads the list of offline subjects and exposes it, together with a load state, as read-only live
 * data. fetchSubjects sets the state to LOADING and runs the use case with the provider's io and
 * mainThread schedulers. A loaded list yields EMPTY or SUCCESS and is then published, while a
 * Throwable yields FAILED. The use case is a public field set after construction through
 * VideoSubjectsViewModelInjector, so it has to be present before fetchSubjects runs.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoListUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class VideoSubjectsViewModel
    extends SchedulerViewModel {
  /**
   * Null until the injector sets it; fetchSubjects relies on it.
   */
  public OfflineVideoListUseCase fetchSubjectsUseCase;
  /**
   * Takes LOADING and then one of EMPTY, SUCCESS or FAILED for each fetch.
   */
  private final MutableLiveData<LoadState> statusLiveData = new MutableLiveData();
  /**
   * Replaced only on a successful load, so after a failure it keeps the previous list.
   */
  private final MutableLiveData<List<OfflineSubjectListDataItem>> subjectsLiveData;

  public VideoSubjectsViewModel(Schedulers paramSchedulers) {
    super(paramSchedulers);
    Intrinsics.checkParameterIsNotNull(paramSchedulers, "schedulerProvider");
    subjectsLiveData = new MutableLiveData();
  }

  // Accessors used by the subscription callbacks.
  public static final MutableLiveData getStatusLiveData(VideoSubjectsViewModel paramViewModel) {
    // Static and taking the view model as an argument, so the anonymous consumers can reach the
    // private field of the outer instance.
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModel.class, "a", VideoSubjectsViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoSubjectsViewModel.class).setArguments(new Object[]{paramViewModel}).toPatchJoinPoint());
    }
    return paramViewModel.statusLiveData;
  }

  public static final MutableLiveData getSubjectsLiveData(VideoSubjectsViewModel paramViewModel) {
    // Also keyed "b", like getSubjects; the VideoSubjectsViewModel parameter type is what keeps
    // the two patch lookups apart.
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModel.class, "b", VideoSubjectsViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoSubjectsViewModel.class).setArguments(new Object[]{paramViewModel}).toPatchJoinPoint());
    }
    return paramViewModel.subjectsLiveData;
  }

  public final LiveData<List<OfflineSubjectListDataItem>> getSubjects() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Typed as LiveData, so callers can observe the value without access to the mutable holder's
    // API.
    return (LiveData)subjectsLiveData;
  }

  public final LiveData<LoadState> getStatus() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModel.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return (LiveData)statusLiveData;
  }

  public final void fetchSubjects() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModel.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // LOADING is handed over before the use case is touched, so it goes out even when the null
    // check below is hit.
    statusLiveData.postValue(LoadState.LOADING);
    OfflineVideoListUseCase fetchSubjectsUseCase;
    // A null field means the injector never ran; in that case the field name is handed to
    // Intrinsics.throwUninitializedPropertyAccessException.
    if ((fetchSubjectsUseCase = this.fetchSubjectsUseCase) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fetchSubjectsUseCase");
    }
    // The chain gets the provider's io and mainThread schedulers, then two consumers: the first
    // takes the loaded list and the second takes a Throwable.
    Disposable disposable = fetchSubjectsUseCase.execute().subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
      @Override
      public void accept(Object value) {
        // The patch here is keyed by the anonymous class itself and the name "accept".
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
          return;
        }
        onSubjectsLoaded((List) value);
      }

      public final void onSubjectsLoaded(List<OfflineSubjectListDataItem> paramList) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{paramList}).toPatchJoinPoint());
          return;
        }
        // Status is handed over before the list; an empty result, say zero subjects, gives EMPTY,
        // and the empty list is still passed on.
        if (paramList.isEmpty()) {
          VideoSubjectsViewModel.getStatusLiveData(VideoSubjectsViewModel.this).postValue(LoadState.EMPTY);
        } else {
          VideoSubjectsViewModel.getStatusLiveData(VideoSubjectsViewModel.this).postValue(LoadState.SUCCESS);
        }
        VideoSubjectsViewModel.getSubjectsLiveData(VideoSubjectsViewModel.this).postValue(paramList);
      }
    }, new Consumer() {
      @Override
      public void accept(Object value) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
          return;
        }
        onSubjectsError((Throwable) value);
      }

      public final void onSubjectsError(Throwable paramThrowable) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{paramThrowable}).toPatchJoinPoint());
          return;
        }
        // Only the status changes on failure; subjectsLiveData keeps whatever list it already
        // held.
        timber.log.Timber.d(paramThrowable);
        VideoSubjectsViewModel.getStatusLiveData(VideoSubjectsViewModel.this).postValue(LoadState.FAILED);
      }
    });
    // Stored in the base class's composite disposable rather than dropped, so it can be disposed
    // together with the view model's other subscriptions.
    getDisposables().add(disposable);
  }
}
