/*
 * Builds TestCoordinator objects for a dagger.internal.Factory. Four providers are stored at
 * construction and queried only when an instance is requested through get() or b(). Each entry
 * point first asks EvdezoCrashReporter for a patch keyed on this class, a method key and parameter
 * types. A patch whose callSuper() is false supplies the return value instead, and a patch with
 * callSuper() true lets the normal body run.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import ixvirio.togyah.app.v3.domain.tests.factory.CheckTestSeriesAccess;
import ixvirio.togyah.app.v3.domain.tests.factory.CustomTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.Schedulers;

// Builds TestCoordinator instances from the injected providers.
@EvdezoInclude
public final class ResultCoordinatorFactory implements dagger.internal.Factory {
  /**
   * Holds a Provider of Schedulers, the first TestCoordinator argument; it is not resolved until
   * b() runs.
   */
  private final javax.inject.Provider<Schedulers> loggerProvider;

  private final javax.inject.Provider<CustomTestDataUseCase> repositoryProvider;

  private final javax.inject.Provider<TestListUseCase> dataSourceProvider;

  /**
   * Supplies the CheckTestSeriesAccess that is passed last to TestCoordinator; the argument order
   * in b() follows the field order.
   */
  private final javax.inject.Provider<CheckTestSeriesAccess> helperProvider;

  /**
   * Uses key "a" with a null type array, unlike the static a(), whose four Provider types make its
   * lookup key different. Without an active patch, get() returns whatever b() builds.
   */
  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ResultCoordinatorFactory.class, "a", null);if (patch != null && !patch.callSuper()) {return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());}
    return b();
  }

  public ResultCoordinatorFactory(javax.inject.Provider<Schedulers> loggerProvider,
      javax.inject.Provider<CustomTestDataUseCase> repositoryProvider,
      javax.inject.Provider<TestListUseCase> dataSourceProvider,
      javax.inject.Provider<CheckTestSeriesAccess> helperProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Each call resolves all four providers again and returns a new TestCoordinator. A patch
   * replaces the whole construction, and its result is cast, so any other returned type raises
   * ClassCastException.
   */
  public TestCoordinator b() {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ResultCoordinatorFactory.class, "b", null);if (patch != null && !patch.callSuper()) {return (TestCoordinator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());}
    return new TestCoordinator(loggerProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), helperProvider.get());
  }

  /**
   * Static creator equal to the constructor. Its patch lookup is keyed on four Provider parameters and
   * targets the class, since there is no instance.
   */
  public static ResultCoordinatorFactory a(javax.inject.Provider<Schedulers> loggerProvider,
      javax.inject.Provider<CustomTestDataUseCase> repositoryProvider,
      javax.inject.Provider<TestListUseCase> dataSourceProvider,
      javax.inject.Provider<CheckTestSeriesAccess> helperProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.ResultCoordinatorFactory.class, "a", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class});if (patch != null && !patch.callSuper()) {return (ResultCoordinatorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.ResultCoordinatorFactory.class).setArguments(new Object[]{loggerProvider, repositoryProvider, dataSourceProvider, helperProvider}).toPatchJoinPoint());}
    // Arguments are stored as given, so a null provider surfaces only when b() calls get() on it.
    return new ResultCoordinatorFactory(loggerProvider, repositoryProvider, dataSourceProvider, helperProvider);
  }
}
