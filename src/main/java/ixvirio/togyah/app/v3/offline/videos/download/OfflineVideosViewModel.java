/*
 * Loads the chapter list for one subject and exposes the list and a load state to the screen
 * through LiveData. loadChapters posts LOADING and runs VideoListUseCase on the io scheduler. It
 * delivers the outcome on the main thread to one of two inner consumers, which post SUCCESS, EMPTY
 * or FAILED and the list. The consumers reach the private live data through the static chaptersOf
 * and loadingStateOf accessors. The selected chapter id and subject name are plain strings held
 * for the screen. fetchChaptersUseCase is not a constructor argument, so it must be assigned by
 * OfflineVideosViewModelMembersInjector before loadChapters is called.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.util.List;

@EvdezoInclude
public final class OfflineVideosViewModel extends SchedulerViewModel {
  /**
   * Public so the members injector in this package can assign it after construction; it stays null
   * until then.
   */
  public VideoListUseCase fetchChaptersUseCase;
  /**
   * Starts empty and is written only by setSubjectName.
   */
  private String subjectName = "";
  /**
   * Moves from LOADING to exactly one of SUCCESS, EMPTY or FAILED on each loadChapters call.
   */
  private final MutableLiveData<LoadState> loadingState = new MutableLiveData<>();
  /**
   * Holds the last list delivered by a successful load; a failed load leaves it untouched.
   */
  private final MutableLiveData<List<OfflineChapterListDataItem>> chapters = new MutableLiveData<>();
  /**
   * Empty until setSelectedChapterId is called.
   */
  private String selectedChapterId = "";

  public OfflineVideosViewModel(Schedulers schedulerProvider) {
    super(schedulerProvider);
  }

  public final String getSelectedChapterId() {
    // Each method first asks EvdezoCrashReporter for a patch, using this class, a name and the
    // parameter types. If a patch is found and callSuper() is false, the patch's result replaces
    // the body below, which then never runs.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return selectedChapterId;
  }

  public final void setSelectedChapterId(String chapterId) {
    // Uses the same name "b" as getSelectedChapterId, but passes String.class as the parameter
    // type.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "b", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterId})
              .toPatchJoinPoint());
      return;
    }
    selectedChapterId = chapterId;
  }

  public final LiveData<List<OfflineChapterListDataItem>> getChapters() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      // Unchecked cast: the patch result is assumed to be a LiveData of chapter items.
      return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.chapters;
  }

  public final LiveData<LoadState> getLoadingState() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.loadingState;
  }

  public final void setSubjectName(String name) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "a", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name})
              .toPatchJoinPoint());
      return;
    }
    subjectName = name;
  }

  /**
   * The subjectName parameter, which shadows the field set by setSubjectName, is the value passed
   * to loadVideoList.
   */
  public final void loadChapters(String subjectName) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "c", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectName})
              .toPatchJoinPoint());
      return;
    }
    // Posted before subscribing so observers can show progress first; postValue hands the value to
    // the main thread, so it may arrive after this method returns.
    loadingState.postValue(LoadState.LOADING);
    // If the injector never ran, this is null and the next call throws NullPointerException.
    VideoListUseCase fetchChaptersUseCase = this.fetchChaptersUseCase;

    // subscribeOn moves the loading work to the io scheduler, and observeOn runs both consumers on
    // the main thread. Successful results go to OnChaptersLoaded and an error goes to
    // OnChaptersError.
    Disposable disposable = fetchChaptersUseCase.loadVideoList(subjectName).subscribeOn(
            this.getSchedulers().io()).observeOn(
            this.getSchedulers().mainThread())
            .subscribe(new OfflineVideosViewModel.OnChaptersLoaded(), new OfflineVideosViewModel.OnChaptersError());
    // Adds the subscription to the collection returned by getDisposables() rather than dropping
    // it.
    this.getDisposables().add(disposable);
  }

  /**
   * Success consumer; as an inner class it writes to the enclosing view model's live data.
   */
  @EvdezoInclude
  private final class OnChaptersLoaded implements Consumer {

    @Override
    public void accept(Object value) {
      Patch patch = EvdezoCrashReporter.getPatch(OnChaptersLoaded.class, "accept", Object.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                .toPatchJoinPoint());
        return;
      }

      // Raw cast: the value must be a List, otherwise a ClassCastException is thrown here.
      this.handleChapters((List) value);
    }

    public final void handleChapters(List<OfflineChapterListDataItem> list) {
      Patch patch = EvdezoCrashReporter.getPatch(OnChaptersLoaded.class, "a", List.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                .toPatchJoinPoint());
        return;
      }
      // A null list would throw at isEmpty. For example, an empty list posts EMPTY, while a list
      // of three chapters posts SUCCESS.
      if (list.isEmpty()) {
        OfflineVideosViewModel.loadingStateOf(OfflineVideosViewModel.this).postValue(LoadState.EMPTY);
      } else {
        OfflineVideosViewModel.loadingStateOf(OfflineVideosViewModel.this).postValue(LoadState.SUCCESS);
      }

      // Posted after the state and in both branches, so an empty result also replaces any earlier
      // list with the empty one.
      OfflineVideosViewModel.chaptersOf(OfflineVideosViewModel.this).postValue(list);
    }
  }

  /**
   * Error consumer; it changes only the load state.
   */
  @EvdezoInclude
  private final class OnChaptersError implements Consumer {

    @Override
    public void accept(Object value) {
      Patch patch = EvdezoCrashReporter.getPatch(OnChaptersError.class, "accept", Object.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                .toPatchJoinPoint());
        return;
      }
      // The value must be a Throwable; the error itself is not kept or shown.
      this.handleError((Throwable) value);
    }

    public final void handleError(Throwable error) {
      Patch patch = EvdezoCrashReporter.getPatch(OnChaptersError.class, "a", Throwable.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                .toPatchJoinPoint());
        return;
      }
      // chapters is not cleared, so observers keep seeing the last successful list alongside
      // FAILED.
      OfflineVideosViewModel.loadingStateOf(OfflineVideosViewModel.this).postValue(LoadState.FAILED);
    }
  }

  // Accessors used by the subscriber callbacks to reach the private live data.
  public static final MutableLiveData<List<OfflineChapterListDataItem>> chaptersOf(OfflineVideosViewModel viewModel) {
    // Because the method is static, the patch target is the class object rather than an instance.
    // The name "b" is paired with an OfflineVideosViewModel parameter type.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "b", OfflineVideosViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideosViewModel.class)
              .setArguments(new Object[]{viewModel}).toPatchJoinPoint());
    }
    // Returns the mutable instance, so the caller can post to it directly.
    return viewModel.chapters;
  }

  public static final MutableLiveData<LoadState> loadingStateOf(OfflineVideosViewModel viewModel) {
    // Same shape as chaptersOf, under name "a"; both consumers use it to post state.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModel.class, "a", OfflineVideosViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideosViewModel.class)
              .setArguments(new Object[]{viewModel}).toPatchJoinPoint());
    }
    return viewModel.loadingState;
  }
}
