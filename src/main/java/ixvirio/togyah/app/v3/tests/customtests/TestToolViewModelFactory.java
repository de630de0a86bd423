/*
 * Builds TestToolViewModel instances for Dagger from nine injected providers. The static a creates
 * the factory without resolving anything. get() hands off to b(), and b() pulls one value from
 * each provider and passes them to the view model constructor in a fixed order. Every method first
 * asks EvdezoCrashReporter for a patch. When a patch is returned and its callSuper() is false, the
 * patch's result is returned in place of the method's own body.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestProgressInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class TestToolViewModelFactory implements Factory {
  /**
   * Each Provider field is read only in b(), once per view model built, and the values are passed
   * positionally, so the set of fields must stay in step with TestToolViewModel's constructor
   * parameters.
   */
  private final Provider<Schedulers> schedulerProvider;

  private final Provider<TestProgressInteractor> progressInteractorProvider;

  private final Provider<TestSummaryForInteractor> summaryForInteractorProvider;

  private final Provider<TestAnswerUseCase> answerUseCaseProvider;

  private final Provider<TestDetailInteractor> detailInteractorProvider;

  private final Provider<FetchTestItemsUseCase> fetchItemsUseCaseProvider;

  private final Provider<TestSummaryInteractor> summaryInteractorProvider;

  private final Provider<TestsByParamsInteractor> byParamsInteractorProvider;

  private final Provider<FetchTestDataUseCase> fetchDataUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until b() runs, directly or through
   * get().
   */
  public TestToolViewModelFactory(Provider<Schedulers> schedulerProvider,
      Provider<TestProgressInteractor> progressInteractorProvider,
      Provider<TestSummaryForInteractor> summaryForInteractorProvider,
      Provider<TestAnswerUseCase> answerUseCaseProvider,
      Provider<TestDetailInteractor> detailInteractorProvider,
      Provider<FetchTestItemsUseCase> fetchItemsUseCaseProvider,
      Provider<TestSummaryInteractor> summaryInteractorProvider,
      Provider<TestsByParamsInteractor> byParamsInteractorProvider,
      Provider<FetchTestDataUseCase> fetchDataUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.summaryForInteractorProvider = summaryForInteractorProvider;
    this.answerUseCaseProvider = answerUseCaseProvider;
    this.detailInteractorProvider = detailInteractorProvider;
    this.fetchItemsUseCaseProvider = fetchItemsUseCaseProvider;
    this.summaryInteractorProvider = summaryInteractorProvider;
    this.byParamsInteractorProvider = byParamsInteractorProvider;
    this.fetchDataUseCaseProvider = fetchDataUseCaseProvider;
  }

  @Override
  public Object get() {
    // The lookup uses this class, the name "a" and no parameter types. A returned patch that does
    // not ask for the original call supplies get()'s result itself.
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "a", null);
     if (patch != null && !patch.callSuper()) {
         return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // With no overriding patch, construction is left entirely to b(), so get() and b() yield the
    // same kind of object.
    return b();
  }

  public TestToolViewModel b() {
    // Separate patch point from get(), so b() can be replaced on its own even when get() is not
    // patched.
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "b", null);
     if (patch != null && !patch.callSuper()) {
         return (TestToolViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // Each provider is asked once per call, and the values go to the constructor in this exact
    // order. Reordering the fields or the TestToolViewModel constructor means updating this
    // argument list to match.
    return new TestToolViewModel(schedulerProvider.get(), progressInteractorProvider.get(), summaryForInteractorProvider.get(), answerUseCaseProvider.get(), detailInteractorProvider.get(), fetchItemsUseCaseProvider.get(), summaryInteractorProvider.get(), byParamsInteractorProvider.get(), fetchDataUseCaseProvider.get());
  }

  public static TestToolViewModelFactory a(Provider<Schedulers> schedulerProvider,
      Provider<TestProgressInteractor> progressInteractorProvider,
      Provider<TestSummaryForInteractor> summaryForInteractorProvider,
      Provider<TestAnswerUseCase> answerUseCaseProvider,
      Provider<TestDetailInteractor> detailInteractorProvider,
      Provider<FetchTestItemsUseCase> fetchItemsUseCaseProvider,
      Provider<TestSummaryInteractor> summaryInteractorProvider,
      Provider<TestsByParamsInteractor> byParamsInteractorProvider,
      Provider<FetchTestDataUseCase> fetchDataUseCaseProvider) {
    // The nine Provider.class entries make the lookup match this overload rather than the no-argument
    // a(), so they must change whenever the parameter list changes.
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
     if (patch != null && !patch.callSuper()) {
         // There is no instance in a static method, so the class object is the patch target, and
         // the nine providers go into the arguments array in parameter order.
         return (TestToolViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(TestToolViewModelFactory.class)
         .setArguments(new Object[]{schedulerProvider, progressInteractorProvider, summaryForInteractorProvider, answerUseCaseProvider, detailInteractorProvider, fetchItemsUseCaseProvider, summaryInteractorProvider, byParamsInteractorProvider, fetchDataUseCaseProvider})
         .toPatchJoinPoint());
    }
    // Without a patch, this simply builds a factory around the given providers; none of them is
    // called yet.
    return new TestToolViewModelFactory(schedulerProvider, progressInteractorProvider, summaryForInteractorProvider, answerUseCaseProvider, detailInteractorProvider, fetchItemsUseCaseProvider, summaryInteractorProvider, byParamsInteractorProvider, fetchDataUseCaseProvider);
  }
}
