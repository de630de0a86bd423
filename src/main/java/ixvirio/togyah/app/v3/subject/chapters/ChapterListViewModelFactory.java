/*
 * Builds ChapterListViewModel instances under Dagger's Factory contract. get() delegates to b(),
 * which takes a scheduler and a Gson from their providers and constructs the view model. b() then
 * injects the use case through ChapterListViewModelInjector. The static a only wraps three
 * providers in a new factory. When no patch applies, each get() call returns a new view model and
 * queries each provider once.
 */
package ixvirio.togyah.app.v3.subject.chapters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.subjectdetail.interactor.SubjectDetailInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ChapterListViewModelFactory implements Factory {

  /**
   * Providers are held rather than values, so each build asks them again for a scheduler, a Gson
   * and a use case.
   */
  private final javax.inject.Provider<Schedulers> schedulerProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<SubjectDetailInteractor> chapterListUseCaseProvider;

  public ChapterListViewModelFactory(javax.inject.Provider<Schedulers> schedulerProvider,
                                     javax.inject.Provider<Gson> gsonProvider,
                                     javax.inject.Provider<SubjectDetailInteractor> chapterListUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.chapterListUseCaseProvider = chapterListUseCaseProvider;
  }

  public ChapterListViewModel b() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (ChapterListViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    ChapterListViewModel instance = new ChapterListViewModel(
        schedulerProvider.get(),
        gsonProvider.get());
    // The view model takes the use case as a field, not a constructor argument, so it is set here,
    // after construction, and the returned instance is ready for loadChapters.
    ChapterListViewModelInjector.a(instance, chapterListUseCaseProvider.get());
    return instance;
  }

  /**
   * The raw Object return satisfies the unparameterized Factory; the result is whatever b()
   * builds.
   */
  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.b();
  }

  /**
   * Static creator that only calls the constructor; no provider is queried until get() is called.
   */
  public static ChapterListViewModelFactory a(javax.inject.Provider<Schedulers> schedulerProvider,
                                              javax.inject.Provider<Gson> gsonProvider,
                                              javax.inject.Provider<SubjectDetailInteractor> chapterListUseCaseProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModelFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
      if (patch != null && !patch.callSuper()) {
         return (ChapterListViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterListViewModelFactory.class).setArguments(new Object[]{schedulerProvider, gsonProvider, chapterListUseCaseProvider}).toPatchJoinPoint());
      } else {
         ChapterListViewModelFactory factory = new ChapterListViewModelFactory(schedulerProvider, gsonProvider, chapterListUseCaseProvider);
         return factory;
      }
   }
}
