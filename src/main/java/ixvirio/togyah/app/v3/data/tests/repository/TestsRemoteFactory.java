/*
 * Builds TestsRepository instances for dependency injection through Dagger's Factory contract,
 * using a provider of AnswerDao. get() hands off to b(), which pulls an AnswerDao from the
 * provider and constructs a new repository on each call; the static a() creates the factory
 * itself. Each method first asks the crash-reporting SDK for a patch. When one is present and does
 * not request the original body, the method returns the patch's result instead.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class TestsRemoteFactory implements Factory {
  /**
   * Read in b() on every call, so each repository gets whatever the provider returns at that
   * moment.
   */
  private final Provider<AnswerDao> offlineStoreProvider;

  public TestsRemoteFactory(Provider<AnswerDao> offlineStoreProvider) {
    this.offlineStoreProvider = offlineStoreProvider;
  }

  @Override
  public Object get() {
    // Looked up under a with no parameter types, which keeps it apart from the static a(Provider)
    // lookup.
    Patch patch = EvdezoCrashReporter.getPatch(TestsRemoteFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public TestsRepository b() {
    Patch patch = EvdezoCrashReporter.getPatch(TestsRemoteFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (TestsRepository) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return new TestsRepository(offlineStoreProvider.get());
  }

  public static TestsRemoteFactory a(Provider<AnswerDao> offlineStoreProvider) {
    Patch patch = EvdezoCrashReporter.getPatch(TestsRemoteFactory.class, "a", Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (TestsRemoteFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(TestsRemoteFactory.class).setArguments(new Object[]{offlineStoreProvider}).toPatchJoinPoint());
    }
    return new TestsRemoteFactory(offlineStoreProvider);
  }
}
