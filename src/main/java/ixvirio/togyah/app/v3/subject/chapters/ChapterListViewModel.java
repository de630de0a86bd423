/*
 * Loads a subject's chapter list through SubjectDetailInteractor and exposes it to observers as
 * LiveData, with a LoadState alongside it. loadChapters clears currentPath and posts LOADING. It
 * then builds a request from the given path and the slug held in chapterInfo, and subscribes on
 * the I/O scheduler. On a good response the success callback updates chapterInfo, page and the
 * chapter list and posts SUCCESS; on an error response, or when the stream fails, currentPath gets
 * an error message and FAILED is posted. The use case field must be set, as
 * ChapterListViewModelInjector does, before loadChapters runs.
 */
package ixvirio.togyah.app.v3.subject.chapters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.interactor.SubjectDetailInteractor;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailReqModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailResModel;
import ixvirio.togyah.app.v3.urls.ErrorMessageMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.io.IOException;
import java.util.List;

/**
 * View model for the chapter list. Every method first asks EvdezoCrashReporter for a patch; when
 * one exists and does not call super, the patch's result replaces the method body.
 */
@EvdezoInclude
public final class ChapterListViewModel extends SchedulerViewModel {

  /**
   * Mutable source behind getStatus; the callbacks in loadChapters post to it through the static
   * accessor a.
   */
  private final MutableLiveData<LoadState> status;
  /**
   * Has no value until the first successful response posts a chapter list.
   */
  private MutableLiveData<List<ChapterItem>> chapters;
  private final Gson gson;
  /**
   * Within this class it is cleared at the start of each load and set only on failure, to the
   * error message, so it stays null while loading and after success.
   */
  private String currentPath;
  /**
   * Within this class it is set only from the response's chapter count on success.
   */
  private int page;
  private ChapterSubjectInfo chapterInfo;

  /**
   * Static accessor for the private status field, used by the callbacks in loadChapters to post
   * the load state.
   */
  public static final MutableLiveData<LoadState> a(ChapterListViewModel viewModel) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "a", ChapterListViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterListViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
    } else {
      return viewModel.status;
    }
  }

  /**
   * Static accessor for the private gson, which the error callback hands to ErrorMessageMapper.
   */
  public static final Gson b(ChapterListViewModel viewModel) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "b", ChapterListViewModel.class);
    if (patch != null && !patch.callSuper()) {
      return (Gson) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterListViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
    } else {
      return viewModel.gson;
    }
  }

  /**
   * Unlike getChapters, returns the mutable holder, so the success callback can post the new list.
   */
  public final MutableLiveData<List<ChapterItem>> b() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData<List<ChapterItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return chapters;
    }
  }

  /**
   * The patch key "a" is shared with the static a and with setPage and differs only by parameter
   * type, so the String.class passed here must keep matching this method's signature.
   */
  public final void setCurrentPath(String currentPath) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "a", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{currentPath}).toPatchJoinPoint());
    } else {
      this.currentPath = currentPath;
    }
  }

  public final String getCurrentPath() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return currentPath;
    }
  }

  public final ChapterSubjectInfo getChapterInfo() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (ChapterSubjectInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return chapterInfo;
    }
  }

  public final void setPage(int page) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      // The int is boxed because patch arguments travel in an Object array.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(page)}).toPatchJoinPoint());
    } else {
      this.page = page;
    }
  }

  public final int getPage() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      // The patch returns an Object, which Conversions.intValue turns back into the int this
      // method returns.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    } else {
      return page;
    }
  }

  /**
   * Public so ChapterListViewModelInjector can set it after construction; while it is null,
   * loadChapters throws a NullPointerException at fetchSubjectDetail.
   */
  public SubjectDetailInteractor chapterListUseCase;

  public ChapterListViewModel(Schedulers schedulerProvider, Gson gson) {
    super(schedulerProvider);
    this.gson = gson;
    chapters = new MutableLiveData<List<ChapterItem>>();
    status = new MutableLiveData<LoadState>();
    // Starts as a placeholder of empty strings and zeros and is assigned only here; a good
    // response updates its name and id in place, so the slug in every request comes from this
    // object.
    chapterInfo = new ChapterSubjectInfo("", "", "", 0, "", "", 0);
  }

  public final LiveData<LoadState> getStatus() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return status;
    }
  }

  /**
   * Read-only view of chapters; observers receive each list posted on success.
   */
  public final LiveData<List<ChapterItem>> getChapters() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "g", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveData<List<ChapterItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return chapters;
    }
  }

  /**
   * Each call adds a new subscription and does not cancel earlier ones, so overlapping loads can
   * post their results in either order.
   */
  public final void loadChapters(String path) {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModel.class, "b", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{path}).toPatchJoinPoint());
      return;
    }
    // Cleared first so that an error message from an earlier failed load is not reported for this
    // one.
    this.currentPath = null;
    // postValue is used because, with no observeOn, the callbacks may not run on the main thread;
    // pending posts collapse, so an observer may never see LOADING if SUCCESS or FAILED follows
    // before the main thread runs.
    this.status.postValue(LoadState.LOADING);
    SubjectDetailReqModel reqModel = new SubjectDetailReqModel(path, chapterInfo.getSubjectSlug());
    final SubjectDetailInteractor useCase = this.chapterListUseCase;
    Disposable disposable = useCase
        .fetchSubjectDetail(reqModel)
        .subscribeOn(getSchedulers().io())
        .subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                // Here getClass() is the anonymous callback class, so patches for the callbacks
                // are looked up under it rather than under ChapterListViewModel.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                  // The raw Consumer receives an Object, which is cast back to the response type.
                  a((SubjectDetailResModel)value);
                }
            }

            public final void a(SubjectDetailResModel response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SubjectDetailResModel.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                } else {
                    // A response can report an error without the stream failing; that case is
                    // handled like a thrown error, with the message stored in currentPath and then
                    // FAILED.
                    if (response.isError()) {
                        ChapterListViewModel.this.setCurrentPath(response.getErrorMessage());
                        ChapterListViewModel.a(ChapterListViewModel.this).postValue(LoadState.FAILED);
                    } else {
                        // Updates the shared info object in place, so any caller already holding
                        // the result of getChapterInfo() sees the new subject name and id.
                        ChapterSubjectInfo info = ChapterListViewModel.this.getChapterInfo();
                        info.setSubjectName(response.getSubjectName());
                        info.setSubjectId(response.getSubjectId());
                        // page receives the chapter count; for example, a response listing 12
                        // chapters leaves getPage() at 12.
                        ChapterListViewModel.this.setPage(response.getChapterCount());
                        // The chapter list is set before SUCCESS, so a status observer sees the
                        // new list.
                        ChapterListViewModel.this.b().postValue(response.getChaptersList());
                        ChapterListViewModel.a(ChapterListViewModel.this).postValue(LoadState.SUCCESS);
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) throws IOException {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                    a((Throwable)value);
                }
            }

            // ErrorMessageMapper turns the throwable into a message with the view model's Gson,
            // and getFirst() of its result goes into currentPath before FAILED is posted; the
            // throwable is then logged through Timber at debug level.
            public final void a(Throwable it) throws IOException {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    ChapterListViewModel.this.setCurrentPath(ErrorMessageMapper.INSTANCE.mapError(it, ChapterListViewModel.b(ChapterListViewModel.this)).getFirst());
                    ChapterListViewModel.a(ChapterListViewModel.this).postValue(LoadState.FAILED);
                    timber.log.Timber.d(it);
                }
            }
        });
    // Kept with the base class's other disposables, so this subscription is held alongside the
    // rest of the view model's work.
    getDisposables().add(disposable);
  }
}
