/*
 * Builds AnswerKeyViewModel instances for Dagger: get() hands off to createPresenter(), which
 * constructs the view model with a scheduler and then fills in its two interactor fields through
 * AnswerKeyInjector. The three Providers are held for the factory's lifetime and read anew on each
 * build, so each get() returns a fresh view model. Every method, including the static create(),
 * can be replaced wholesale by a crash-reporter patch. get() and create() share the patch name "a"
 * and are told apart only by their parameter types.
 */
package ixvirio.togyah.app.v3.answerkey.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.chapter.ChapterDataInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class AnswerKeyPresenterFactory implements Factory {
  /**
   * Supplies the scheduler passed to the view model constructor; the other two providers supply
   * the interactors injected after construction.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ChapterDataInteractor> answerKeyRepositoryProvider;

  private final Provider<TestsByParamsInteractor> testRepositoryProvider;

  public AnswerKeyPresenterFactory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChapterDataInteractor> answerKeyRepositoryProvider,
      Provider<TestsByParamsInteractor> testRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.answerKeyRepositoryProvider = answerKeyRepositoryProvider;
    this.testRepositoryProvider = testRepositoryProvider;
  }

  @Override
  public Object get() {
    // A Evdezo hot patch may replace the body of this method.
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyPresenterFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createPresenter();
  }

  public AnswerKeyViewModel createPresenter() {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyPresenterFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Construction must come first because the injector writes fields on an existing instance; the
    // two injections write separate fields, so their order between themselves does not matter
    // here.
    AnswerKeyViewModel instance = new AnswerKeyViewModel(schedulerProvider.get());
    AnswerKeyInjector.injectDomain(instance, answerKeyRepositoryProvider.get());
    AnswerKeyInjector.injectDomain(instance, testRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point for generated wiring; unless patched it only wraps the three providers,
   * without calling any of them.
   */
  public static AnswerKeyPresenterFactory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChapterDataInteractor> answerKeyRepositoryProvider,
      Provider<TestsByParamsInteractor> testRepositoryProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyPresenterFactory.class, "a", Provider.class, Provider.class,
        Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (AnswerKeyPresenterFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(AnswerKeyPresenterFactory.class)
          .setArguments(new Object[]{schedulerProvider, answerKeyRepositoryProvider, testRepositoryProvider})
          .toPatchJoinPoint());
    }
    return new AnswerKeyPresenterFactory(schedulerProvider, answerKeyRepositoryProvider, testRepositoryProvider);
  }
}
