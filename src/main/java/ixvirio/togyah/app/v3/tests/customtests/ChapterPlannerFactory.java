/*
 * Builds CustomTestViewModel objects for a dagger.internal.Factory. The constructor, or the static
 * a(), stores four javax.inject.Provider references, and get() or b() pulls one value from each
 * provider to create a new view model. Every entry point first asks EvdezoCrashReporter for a
 * patch registered under this class, a method key and a parameter-type array. When a patch exists
 * and its callSuper() is false, the patch's result is returned instead of the code below it. The
 * fields are final and set once, and the factory keeps no other state.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import ixvirio.togyah.app.v3.domain.tests.factory.CustomTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.SchedulerProvider;

// Builds CustomTestViewModel instances from the injected providers.
@EvdezoInclude
public final class ChapterPlannerFactory implements dagger.internal.Factory {
  /**
   * Supplies the SchedulerProvider that is passed first to CustomTestViewModel; the constructor
   * only stores it, and it is read only inside b().
   */
  private final javax.inject.Provider<SchedulerProvider> loggerProvider;

  private final javax.inject.Provider<CustomTestDataUseCase> repositoryProvider;

  private final javax.inject.Provider<TestListUseCase> dataSourceProvider;

  /**
   * Like the fields above, this is read only in b(), which passes the four values in declaration
   * order, so that order must match the view model's constructor.
   */
  private final javax.inject.Provider<FetchTestsUseCase> repositoryProvider2;

  /**
   * The patch is looked up under key "a" with a null type array, which keeps it apart from the
   * static a(), whose key carries four Provider types. Without a patch, get() delegates to b().
   */
  @Override
  public Object get() {
    // A patch here receives this instance as target and an empty argument array, and its result is
    // returned as Object without a cast.
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ChapterPlannerFactory.class, "a", null);if (patch != null && !patch.callSuper()) {return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());}
    return b();
  }

  public ChapterPlannerFactory(javax.inject.Provider<SchedulerProvider> loggerProvider,
      javax.inject.Provider<CustomTestDataUseCase> repositoryProvider,
      javax.inject.Provider<TestListUseCase> dataSourceProvider,
      javax.inject.Provider<FetchTestsUseCase> repositoryProvider2) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider2 = repositoryProvider2;
  }

  /**
   * Calls get() once on each provider per call, so whether two view models share a dependency
   * depends on each provider's own scoping. A patch result is cast, so a patch that returns
   * another type throws ClassCastException here.
   */
  public CustomTestViewModel b() {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ChapterPlannerFactory.class, "b", null);if (patch != null && !patch.callSuper()) {return (CustomTestViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());}
    return new CustomTestViewModel(loggerProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), repositoryProvider2.get());
  }

  /**
   * Same as the constructor. Because it is static, the patch join point targets the class, and the
   * four identical Provider entries form the lookup key.
   */
  public static ChapterPlannerFactory a(javax.inject.Provider<SchedulerProvider> loggerProvider,
      javax.inject.Provider<CustomTestDataUseCase> repositoryProvider,
      javax.inject.Provider<TestListUseCase> dataSourceProvider,
      javax.inject.Provider<FetchTestsUseCase> repositoryProvider2) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ChapterPlannerFactory.class, "a", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class});if (patch != null && !patch.callSuper()) {return (ChapterPlannerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.ChapterPlannerFactory.class).setArguments(new Object[]{loggerProvider, repositoryProvider, dataSourceProvider, repositoryProvider2}).toPatchJoinPoint());}
    // Performs no null checks, because the providers are only dereferenced later, in b().
    return new ChapterPlannerFactory(loggerProvider, repositoryProvider, dataSourceProvider, repositoryProvider2);
  }
}
