/*
 * Dagger factory for TestsViewModel. The static a wraps four providers in a new factory, get()
 * delegates to b(), and b() takes one value from each provider to build a new view model. Each
 * method first checks EvdezoCrashReporter for a patch, and when one is returned with callSuper()
 * false, it returns the patch's result instead.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase2;
import ixvirio.togyah.app.v3.domain.tests.factory.TestStatusUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class TestsViewModelFactory implements Factory {
  private final Provider<Schedulers> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TestStatusUseCase> statusUseCaseProvider;

  private final Provider<TestListUseCase2> listUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until b() runs.
   */
  public TestsViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<TestStatusUseCase> statusUseCaseProvider,
      Provider<TestListUseCase2> listUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.statusUseCaseProvider = statusUseCaseProvider;
    this.listUseCaseProvider = listUseCaseProvider;
  }

  @Override
  public Object get() {
    // The lookup uses the name "a" with no parameter types, which is distinct from the static a's
    // lookup with four Provider types.
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModelFactory.class, "a", null);
     if (patch != null && !patch.callSuper()) {
         return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // With no overriding patch, get() and b() produce the same result.
    return b();
  }

  public TestsViewModel b() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModelFactory.class, "b", null);
     if (patch != null && !patch.callSuper()) {
         return (TestsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(this)
         .setArguments(new Object[0])
         .toPatchJoinPoint());
    }
    // Each provider is called once per view model, in the order of TestsViewModel's constructor:
    // schedulers, Gson, the status use case, then the list use case.
    return new TestsViewModel(schedulerProvider.get(), gsonProvider.get(), statusUseCaseProvider.get(), listUseCaseProvider.get());
  }

  public static TestsViewModelFactory a(Provider<Schedulers> schedulerProvider,
      Provider<Gson> gsonProvider, Provider<TestStatusUseCase> statusUseCaseProvider,
      Provider<TestListUseCase2> listUseCaseProvider) {
    // The four Provider.class entries select this overload for the patch lookup and must follow any
    // change to its parameters.
    Patch patch = EvdezoCrashReporter.getPatch(TestsViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
     if (patch != null && !patch.callSuper()) {
         return (TestsViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
         .setClassOfMethod(patch.getClassForPatch())
         .setMethod(patch.getMethodForPatch())
         .setTarget(TestsViewModelFactory.class)
         .setArguments(new Object[]{schedulerProvider, gsonProvider, statusUseCaseProvider, listUseCaseProvider})
         .toPatchJoinPoint());
    }
    return new TestsViewModelFactory(schedulerProvider, gsonProvider, statusUseCaseProvider, listUseCaseProvider);
  }
}
