/*
 * Turns a list of chapters into a create-test request and, when the server answers, opens the new
 * test on the attached view. createTest collects the chapter ids, shows progress and subscribes to
 * the API call on the RxJava IO scheduler, with results delivered on the Android main thread. The
 * subscription goes into the base presenter's composite disposable. The success consumer hides
 * progress and passes the test id and answer sheet id to openTest, while the error consumer only
 * hides progress. Both consumers, like the presenter's own methods, look up a replacement patch
 * keyed by their own runtime class before running their body.
 */
package ixvirio.togyah.app.newDesign.custom.ui.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.custom.api.model.Chapter;
import ixvirio.togyah.app.newDesign.custom.api.model.CreateTestResponse;
import ixvirio.togyah.app.newDesign.custom.api.model.TestData;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.newDesign.custom.ui.view.CreateTestView;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;

/**
 * Presenter that sends the chosen chapters to createTest and opens the returned test in the view.
 * Every method first asks EvdezoCrashReporter for a patch. If one exists and does not ask for the
 * original body, the patch runs instead, with the same target and arguments.
 */
@EvdezoInclude
public final class CreateTestPresenter extends BasePresenter<CreateTestView> {

    /**
     * Set once in the constructor and used only by createTest.
     */
    private final CustomApiService apiService;

    public CreateTestPresenter(CustomApiService customApiService) {
        // Throws at construction if the service is null, so apiService is never null afterwards.
        Intrinsics.checkParameterIsNotNull(customApiService, "customApiService");
        this.apiService = customApiService;
    }


    @Override
    public void onDestroy() {
        // The patch is looked up under the name "a" with no argument types, not under onDestroy,
        // so a patch registered for that key replaces the whole teardown.
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestPresenter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Replacement path: the patch gets this presenter as target and an empty argument
            // array, and super.onDestroy() is not called.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Reached when there is no patch or when the patch's callSuper() is true.
            super.onDestroy();
        }
    }


    /**
     * Assumes a view is attached, because getView().showProgress() runs without an isViewAttached
     * check. Ids are collected in list order: for chapters with ids 4 and 9 the request carries
     * [4, 9], with questionCount, subjectId and subjecSlug passed on unchanged.
     */
    public final void createTest(List<Chapter> selectedChapter, final int questionCount, final long subjectId, String subjecSlug) {
        // The lookup key is the name "a" plus the four parameter types, with Integer.TYPE and
        // Long.TYPE standing for the primitive int and long parameters.
        Patch patch = EvdezoCrashReporter.getPatch(CreateTestPresenter.class, "a", List.class, Integer.TYPE, Long.TYPE, String.class);
        if (patch == null || patch.callSuper()) {
            // Both checks throw before any view call or request if selectedChapter or subjecSlug
            // is null.
            Intrinsics.checkParameterIsNotNull(selectedChapter, "selectedChapter");
            Intrinsics.checkParameterIsNotNull(subjecSlug, "subjecSlug");
            getView().showProgress();
            ArrayList<Long> chapterIds = new ArrayList<>();
            for (Chapter chapter : selectedChapter) {
                // A null chapter and a chapter with a null id are handled the same way: throwNpe
                // raises a NullPointerException after showProgress has already run, and no request
                // is sent.
                Long chapterId = chapter != null ? chapter.getId() : null;
                if (chapterId == null) {
                    Intrinsics.throwNpe();
                }
                chapterIds.add(chapterId);
            }
            // The request runs on the IO scheduler and both consumers run on the Android main
            // thread, where the view is touched. The returned Disposable is added to the base
            // presenter's composite.
            getCompositeDisposable().add(this.apiService.createTest(chapterIds, questionCount, subjectId, subjecSlug).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                                                                                                                                                                                      public void accept(Object obj) {
                                                                                                                                                                                          // getClass() is the anonymous consumer's runtime
                                                                                                                                                                                          // class, so patches for this callback are keyed by
                                                                                                                                                                                          // that class rather than by CreateTestPresenter.
                                                                                                                                                                                          // setTarget(this) then hands the consumer, not the
                                                                                                                                                                                          // presenter, to the patch.
                                                                                                                                                                                          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                                                                                                                                                                          if (patch == null || patch.callSuper()) {
                                                                                                                                                                                              // The cast assumes the API stream emits
                                                                                                                                                                                              // CreateTestResponse items; any other type fails
                                                                                                                                                                                              // here with ClassCastException.
                                                                                                                                                                                              a((CreateTestResponse) obj);
                                                                                                                                                                                          } else {
                                                                                                                                                                                              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                                                                                                                                                                                          }
                                                                                                                                                                                      }


                                                                                                                                                                                      public final void a(CreateTestResponse response) {
                                                                                                                                                                                          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", CreateTestResponse.class);
                                                                                                                                                                                          if (patch == null || patch.callSuper()) {
                                                                                                                                                                                              // A response that arrives after the view has
                                                                                                                                                                                              // detached is dropped without any view call.
                                                                                                                                                                                              if (CreateTestPresenter.this.isViewAttached()) {
                                                                                                                                                                                                  CreateTestPresenter.this.getView().hideProgress();
                                                                                                                                                                                                  CreateTestView view = CreateTestPresenter.this.getView();
                                                                                                                                                                                                  Long l = null;
                                                                                                                                                                                                  // Both ids are required: a null response, null data
                                                                                                                                                                                                  // or null testId throws NullPointerException before
                                                                                                                                                                                                  // openTest runs.
                                                                                                                                                                                                  TestData data = response != null ? response.getData() : null;
                                                                                                                                                                                                  Long testId = data != null ? data.getTestId() : null;
                                                                                                                                                                                                  if (testId == null) {
                                                                                                                                                                                                      Intrinsics.throwNpe();
                                                                                                                                                                                                  }
                                                                                                                                                                                                  long l2 = testId;
                                                                                                                                                                                                  if (response != null) {
                                                                                                                                                                                                      TestData data2 = response.getData();
                                                                                                                                                                                                      if (data2 != null) {
                                                                                                                                                                                                          l = data2.getAnswerSheetId();
                                                                                                                                                                                                      }
                                                                                                                                                                                                  }
                                                                                                                                                                                                  // The answer sheet id is read from the same data
                                                                                                                                                                                                  // object and must also be non-null, or a
                                                                                                                                                                                                  // NullPointerException is thrown here.
                                                                                                                                                                                                  if (l == null) {
                                                                                                                                                                                                      Intrinsics.throwNpe();
                                                                                                                                                                                                  }
                                                                                                                                                                                                  // For data with testId 12 and answerSheetId 30 this
                                                                                                                                                                                                  // calls openTest(12, 30); the Long l is unboxed to
                                                                                                                                                                                                  // long at this call.
                                                                                                                                                                                                  view.openTest(l2, l);
                                                                                                                                                                                              }
                                                                                                                                                                                              return;
                                                                                                                                                                                          }
                                                                                                                                                                                          // Patch path for the success handler: the patch gets
                                                                                                                                                                                          // the consumer as target and the response as its
                                                                                                                                                                                          // single argument.
                                                                                                                                                                                          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                                                                                                                                                                      }
                                                                                                                                                                                  },
                            new Consumer() {
                                public void accept(Object obj) {
                                    // Keyed by this error consumer's own anonymous class, separate
                                    // from the success consumer's key.
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                    if (patch == null || patch.callSuper()) {
                                        // The cast assumes the error channel only delivers
                                        // Throwable values.
                                        a((Throwable) obj);
                                    } else {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                                    }
                                }


                                public final void a(Throwable t) {
                                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                                    if (patch == null || patch.callSuper()) {
                                        // The Throwable is checked for null but never passed to
                                        // the view, so hiding progress is the only effect.
                                        Intrinsics.checkParameterIsNotNull(t, "t");
                                        // If the view has already detached, the error is ignored
                                        // completely.
                                        if (CreateTestPresenter.this.isViewAttached()) {
                                            CreateTestPresenter.this.getView().hideProgress();
                                        }
                                    } else {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                                    }
                                }
                            }));
            // This return keeps the patch call below from running once the original body has run.
            return;
        }
        // The int and long arguments are boxed as Integer and Long to fit the Object[] argument
        // array, in declared order.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedChapter, new Integer(questionCount), new Long(subjectId), subjecSlug}).toPatchJoinPoint());
    }
}
