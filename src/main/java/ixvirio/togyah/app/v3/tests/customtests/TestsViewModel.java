/*
 * Holds the state of a test list screen and loads it through one of two use cases.
 * loadPreviousPapers() and loadTestSeries() each post LOADING, run their use case's stream on the
 * io scheduler, and observe the result on the main thread. Both route results through the same
 * private handlers: a(TestsResModel) sums the per-entry counts into the total, and
 * b(TestsResModel) publishes the model with EMPTY, SUCCESS or FAILED. Errors go through
 * a(Throwable), which posts a message, parsing it from the JSON body for HTTP errors. The
 * refreshing flag, set by setOffline and read by isLoggedIn, is passed to whichever use case runs,
 * and every method first lets a returned EvdezoCrashReporter patch whose callSuper() is false run
 * instead of its body.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase2;
import ixvirio.togyah.app.v3.domain.tests.factory.TestStatusUseCase;
import ixvirio.togyah.app.v3.domain.tests.models.TestData;
import ixvirio.togyah.app.v3.domain.tests.models.TestsResModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.ListIterator;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class TestsViewModel extends SchedulerViewModel {
  private final Gson gson;

  private final TestStatusUseCase statusUseCase;

  private final TestListUseCase2 listUseCase;

  /**
   * Passed unchanged to getStatus or getList at the moment a load starts, so it must be set
   * through setOffline before the load call to affect that load.
   */
  private boolean refreshing;

  /**
   * All four LiveData fields are written only with postValue and are handed out through the
   * getters typed as read-only LiveData.
   */
  private final androidx.lifecycle.MutableLiveData<LoadState> loadState;

  private final androidx.lifecycle.MutableLiveData<TestsResModel> testsResult;

  private final androidx.lifecycle.MutableLiveData<Integer> totalExamsCount;

  private final androidx.lifecycle.MutableLiveData<String> errorMessage;

  public TestsViewModel(final Schedulers schedulerProvider, final Gson gson,
      final TestStatusUseCase testsListUseCae, final TestListUseCase2 getPreviousPapersUseCase) {
    super(schedulerProvider);
    this.gson = gson;
    this.statusUseCase = testsListUseCae;
    this.listUseCase = getPreviousPapersUseCase;
    this.loadState = new androidx.lifecycle.MutableLiveData<>();
    this.testsResult = new androidx.lifecycle.MutableLiveData<>();
    this.totalExamsCount = new androidx.lifecycle.MutableLiveData<>();
    // Seeds the count with 0 so observers of getTestCount() get a number before any load. Because
    // this uses postValue, the value is delivered later on the main thread, not during
    // construction.
    totalExamsCount.postValue(Integer.valueOf(0));
    this.errorMessage = new androidx.lifecycle.MutableLiveData<>();
  }

  public final void setOffline(boolean refreshing) {
    // Boolean.TYPE matches the primitive parameter in the patch lookup, while the argument itself
    // is boxed for the join point.
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "a", Boolean.TYPE);
     if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch())
        .setTarget(this)
        .setArguments(new Object[]{new Boolean(refreshing)})
        .toPatchJoinPoint());
        return;
    }
    this.refreshing = refreshing;
  }

  public final boolean isLoggedIn() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "b", null);
          if (patch != null && !patch.callSuper()) {
              return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint()));
         }
          // Returns the same flag that setOffline stores; no other state is read.
          return this.refreshing;
    }

  public final LiveData<LoadState> getLoadState() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "c", null);
     if (patch != null && !patch.callSuper()) {
         return (LiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // Returned as LiveData so callers can observe the state but cannot post to it.
    return (LiveData<LoadState>) loadState;
  }

  public final LiveData<TestsResModel> getTestsResponse() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "d", null);
     if (patch != null && !patch.callSuper()) {
         return (LiveData<TestsResModel>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    return (LiveData<TestsResModel>) testsResult;
  }

  public final LiveData<Integer> getTestCount() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "e", null);
     if (patch != null && !patch.callSuper()) {
         return (LiveData<Integer>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    return (LiveData<Integer>) totalExamsCount;
  }

  public final LiveData<String> getErrorMessage() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "f", null);
     if (patch != null && !patch.callSuper()) {
         return (LiveData<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    return (LiveData<String>) errorMessage;
  }

  public final void loadPreviousPapers() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "g", null);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
         return;
    }
    // Posted before subscribing so observers can show a loading state. postValue keeps only the
    // latest pending value, so if a result is posted before the main thread runs, observers may
    // never see LOADING.
    loadState.postValue(LoadState.LOADING);
    // The use case's stream is subscribed on the io scheduler and observed on the main thread, so
    // both consumers below run on the main thread.
    Disposable disposable = statusUseCase.getStatus(refreshing)
            .subscribeOn(getSchedulers().io())
            .observeOn(getSchedulers().mainThread())
            .subscribe(new Consumer() {
              @Override
              public void accept(Object object) {
                // Lookups inside the anonymous consumers use getClass(), which is the anonymous
                // class, so their patches are keyed apart from the view model's own methods of the
                // same name.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                 if (patch != null && !patch.callSuper()) {
                     patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                     .setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch())
                     .setTarget(this)
                     .setArguments(new Object[]{object})
                     .toPatchJoinPoint());
                     return;
                }
                // The raw Consumer receives Object. The cast assumes the stream emits
                // TestsResModel, and any other type would throw ClassCastException here.
                a((TestsResModel) object);
              }

              public final void a(TestsResModel it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestsResModel.class);
                       if (patch != null && !patch.callSuper()) {
                           patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                           .setClassOfMethod(patch.getClassForPatch())
                           .setMethod(patch.getMethodForPatch())
                           .setTarget(this)
                           .setArguments(new Object[]{it})
                           .toPatchJoinPoint());
                           return;
                      }
                // The total count is computed before b publishes the model and the load state.
                TestsViewModel.this.a(it);
                TestsViewModel.this.b(it);
              }
            }, new Consumer() {
              @Override
              public void accept(Object object) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                 if (patch != null && !patch.callSuper()) {
                     patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                     .setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch())
                     .setTarget(this)
                     .setArguments(new Object[]{object})
                     .toPatchJoinPoint());
                     return;
                }
                a((Throwable) object);
              }

              public final void a(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                       if (patch != null && !patch.callSuper()) {
                           patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                           .setClassOfMethod(patch.getClassForPatch())
                           .setMethod(patch.getMethodForPatch())
                           .setTarget(this)
                           .setArguments(new Object[]{it})
                           .toPatchJoinPoint());
                           return;
                      }
                // FAILED is posted here and again at the end of a(Throwable), so observers end in
                // FAILED either way.
                TestsViewModel.this.loadState.postValue(LoadState.FAILED);
                TestsViewModel.this.a(it);
              }
            });
    // The subscription is added to the view model's disposables rather than dropped, so it can be
    // disposed along with the others.
    getDisposables().add(disposable);
  }

  private final void a(TestsResModel testsRes) {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "a", TestsResModel.class);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[]{testsRes})
         .toPatchJoinPoint());
         return;
    }
    // adds up the tests count of every entry
    int  total = 0;
    List<TestData>  tests = testsRes.getTestsList();
    // The list is walked backwards from its end with a ListIterator. Since addition order does not
    // change the sum, the direction has no effect: counts 3, null, 5 give 0 + 5 + 0 + 3 = 8.
    ListIterator<TestData>  iterator = tests.listIterator(tests.size());
    for (; iterator.hasPrevious(); )  {
      Object  element = iterator.previous();
      TestData  it = (TestData) element;
      Integer  valueOf = it.getTestsCount();
      // An entry with a null count contributes 0 instead of failing on unboxing.
      int  count = valueOf != null ? valueOf.intValue() : 0;
      total += count;
    }
    // A model with an empty list posts a total of 0.
    totalExamsCount.postValue(Integer.valueOf(total));
  }

  private final void a(Throwable cause) {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "a", Throwable.class);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[]{cause})
         .toPatchJoinPoint());
         return;
    }
    // HttpException goes to server message parsing. Any other throwable posts its localized
    // message, which may itself be null, and a null cause posts null.
    if (cause instanceof HttpException) {
      a((HttpException) cause);
    } else {
      errorMessage.postValue(cause != null ? cause.getLocalizedMessage() : null);
    }
    // Posted after the message so the failure state and its text are both queued.
    loadState.postValue(LoadState.FAILED);
  }

  public final void a(HttpException ex) {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "a", HttpException.class);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[]{ex})
         .toPatchJoinPoint());
         return;
    }
    // Starts as null so that any failure in the try block leaves the fallback in effect.
    String  message = (String) null;
    try {
      Gson  gson = this.gson;
      // errorBody may be null. In that case null is passed to Gson, whose fromJson returns null
      // for a null string, so message stays null and the fallback is used.
      ResponseBody  errorBody = ex.response().errorBody();
      // string() reads the whole body. An OkHttp response body can be read only once, so this
      // consumes it.
      BaseResponse response = (BaseResponse) gson.fromJson(errorBody != null ? errorBody.string() : null, (Type) BaseResponse.class);
      message = response != null ? response.getMessage() : null;
    } catch (Throwable th) {
      // an unreadable error body falls back to the exception's message
    }
    // A body that parses to a BaseResponse with a non-null message posts that message. A missing,
    // unparsable or messageless body posts ex.getLocalizedMessage() instead.
    errorMessage.postValue(message != null ? message : ex.getLocalizedMessage());
    }

  public final void loadTestSeries() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "h", null);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
         return;
    }
    // The flow is the same as in loadPreviousPapers, except that the list comes from
    // listUseCase.getList with the current refreshing flag.
    loadState.postValue(LoadState.LOADING);
    Disposable disposable = listUseCase.getList(refreshing)
            .subscribeOn(getSchedulers().io())
            .observeOn(getSchedulers().mainThread())
            .subscribe(new Consumer() {
              @Override
              public void accept(Object object) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                 if (patch != null && !patch.callSuper()) {
                     patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                     .setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch())
                     .setTarget(this)
                     .setArguments(new Object[]{object})
                     .toPatchJoinPoint());
                     return;
                }
                // The cast is the same as in loadPreviousPapers: a non-TestsResModel emission
                // throws ClassCastException here.
                a((TestsResModel) object);
              }

              public final void a(TestsResModel it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestsResModel.class);
                       if (patch != null && !patch.callSuper()) {
                           patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                           .setClassOfMethod(patch.getClassForPatch())
                           .setMethod(patch.getMethodForPatch())
                           .setTarget(this)
                           .setArguments(new Object[]{it})
                           .toPatchJoinPoint());
                           return;
                      }
                // The same order as before: the total is computed first, then the model and state
                // are published.
                TestsViewModel.this.a(it);
                TestsViewModel.this.b(it);
              }
            }, new Consumer() {
              @Override
              public void accept(Object object) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                 if (patch != null && !patch.callSuper()) {
                     patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                     .setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch())
                     .setTarget(this)
                     .setArguments(new Object[]{object})
                     .toPatchJoinPoint());
                     return;
                }
                a((Throwable) object);
              }

              public final void a(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                       if (patch != null && !patch.callSuper()) {
                           patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                           .setClassOfMethod(patch.getClassForPatch())
                           .setMethod(patch.getMethodForPatch())
                           .setTarget(this)
                           .setArguments(new Object[]{it})
                           .toPatchJoinPoint());
                           return;
                      }
                // The error path matches loadPreviousPapers: FAILED is posted now and again after
                // the message.
                TestsViewModel.this.loadState.postValue(LoadState.FAILED);
                TestsViewModel.this.a(it);
              }
            });
    // The subscription is kept with the other disposables. Calling this while another load is
    // running adds a second live subscription, and whichever result arrives last determines the
    // posted state.
    getDisposables().add(disposable);
  }

  private final void b(TestsResModel testsRes) {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModel.class, "b", TestsResModel.class);
     if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[]{testsRes})
         .toPatchJoinPoint());
         return;
    }
    // A null list is treated as a failure. testsResult keeps its previous value, errorMessage
    // becomes an empty string, and the state becomes FAILED.
    if ((testsRes.getTestsList() != null)) {
      // The model is posted before the state, so observers that react to the state change find the
      // new model already queued.
      testsResult.postValue(testsRes);
      // A list with zero entries gives EMPTY. One or more entries give SUCCESS, even if every
      // entry's count is zero or null.
      if (testsRes.getTestsList().isEmpty()) {
        loadState.postValue(LoadState.EMPTY);
      } else {
        loadState.postValue(LoadState.SUCCESS);
      }
    } else {
      errorMessage.postValue("");
      loadState.postValue(LoadState.FAILED);
    }
  }
}
