package ixvirio.togyah.app.v3.tests.customtests;

import dagger.a.d_2;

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

import javax.a.a_2;

import drarorex.library.navigation.Schedulers;

/**
 * Builds a TestToolViewModel from nine held dependencies. The constructor only stores them;
 * nothing is asked of them until b() runs.
 */
@EvdezoInclude
public final class TestToolViewModelFactory implements d_2 {
  private final a_2<Schedulers> schedulerProvider;

  private final a_2<TestProgressInteractor> progressInteractorProvider;

  private final a_2<TestSummaryForInteractor> summaryForInteractorProvider;

  private final a_2<TestAnswerUseCase> answerUseCaseProvider;

  private final a_2<TestDetailInteractor> detailInteractorProvider;

  private final a_2<FetchTestItemsUseCase> fetchItemsUseCaseProvider;

  private final a_2<TestSummaryInteractor> summaryInteractorProvider;

  private final a_2<TestsByParamsInteractor> byParamsInteractorProvider;

  private final a_2<FetchTestDataUseCase> fetchDataUseCaseProvider;

  public TestToolViewModelFactory(a_2<Schedulers> schedulerProvider,
      a_2<TestProgressInteractor> progressInteractorProvider,
      a_2<TestSummaryForInteractor> summaryForInteractorProvider,
      a_2<TestAnswerUseCase> answerUseCaseProvider,
      a_2<TestDetailInteractor> detailInteractorProvider,
      a_2<FetchTestItemsUseCase> fetchItemsUseCaseProvider,
      a_2<TestSummaryInteractor> summaryInteractorProvider,
      a_2<TestsByParamsInteractor> byParamsInteractorProvider,
      a_2<FetchTestDataUseCase> fetchDataUseCaseProvider) {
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

  /**
   * a() only forwards to b(), so both entry points build the view model the same way unless a
   * patch replaces one of them.
   */
  @Override
  public Object a() {
    // When getPatch returns a patch that does not call super, the patch's result is returned in
    // place of this method's own body.
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "a", null);
     if (patch != null && !patch.callSuper()) {
         return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    return b();
  }

  public TestToolViewModel b() {
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "b", null);
     if (patch != null && !patch.callSuper()) {
         return (TestToolViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // Each call invokes a() on all nine fields and constructs a new TestToolViewModel. The
    // argument order must match the TestToolViewModel constructor exactly.
    return new TestToolViewModel(schedulerProvider.a(), progressInteractorProvider.a(), summaryForInteractorProvider.a(), answerUseCaseProvider.a(), detailInteractorProvider.a(), fetchItemsUseCaseProvider.a(), summaryInteractorProvider.a(), byParamsInteractorProvider.a(), fetchDataUseCaseProvider.a());
  }

  /**
   * Static creation entry point. It takes the same nine dependencies in the same order as the
   * constructor.
   */
  public static TestToolViewModelFactory a(a_2<Schedulers> schedulerProvider,
      a_2<TestProgressInteractor> progressInteractorProvider,
      a_2<TestSummaryForInteractor> summaryForInteractorProvider,
      a_2<TestAnswerUseCase> answerUseCaseProvider,
      a_2<TestDetailInteractor> detailInteractorProvider,
      a_2<FetchTestItemsUseCase> fetchItemsUseCaseProvider,
      a_2<TestSummaryInteractor> summaryInteractorProvider,
      a_2<TestsByParamsInteractor> byParamsInteractorProvider,
      a_2<FetchTestDataUseCase> fetchDataUseCaseProvider) {
    // The nine a_2.class entries make the lookup match this overload rather than the no-argument
    // a(), so they must change whenever the parameter list changes.
    Patch patch = EvdezoCrashReporter.getPatch(TestToolViewModelFactory.class, "a", a_2.class, a_2.class, a_2.class, a_2.class, a_2.class, a_2.class, a_2.class, a_2.class, a_2.class);
     // A static method has no instance, so the class itself is passed as the patch target.
     if (patch != null && !patch.callSuper()) {
         return (TestToolViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(TestToolViewModelFactory.class)
         .setArguments(new Object[]{schedulerProvider, progressInteractorProvider, summaryForInteractorProvider, answerUseCaseProvider, detailInteractorProvider, fetchItemsUseCaseProvider, summaryInteractorProvider, byParamsInteractorProvider, fetchDataUseCaseProvider})
         .toPatchJoinPoint());
    }
    return new TestToolViewModelFactory(schedulerProvider, progressInteractorProvider, summaryForInteractorProvider, answerUseCaseProvider, detailInteractorProvider, fetchItemsUseCaseProvider, summaryInteractorProvider, byParamsInteractorProvider, fetchDataUseCaseProvider);
  }
}
