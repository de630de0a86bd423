/*
 * Dagger factory that produces a TestRepositoryImpl from two injected providers, one for a
 * TestsRepositoryImpl and one for a TestDataMapper. create builds the factory, get hands back a
 * repository through createTests, and each of these three methods first asks the crash reporter
 * for a runtime patch that, when present and not calling super, replaces its body. The factory
 * keeps only the two providers and caches nothing, so every unpatched get call builds a new
 * repository.
 */
package ixvirio.togyah.app.v3.data.tests;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.tests.mapper.TestDataMapper;
import ixvirio.togyah.app.v3.data.tests.impl.TestsRepositoryImpl;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class TestsFactory implements Factory {
   /**
    * Supplies the first constructor argument of each repository built in createTests.
    */
   private final Provider<TestsRepositoryImpl> testsRepository;

  /**
   * Supplies the mapper passed as the second constructor argument.
   */
  private final Provider<TestDataMapper> detailsProvider;
  
  public TestsFactory(Provider<TestsRepositoryImpl> testsRepository, Provider<TestDataMapper> detailsProvider)  {
     this.testsRepository = testsRepository;
     this.detailsProvider = detailsProvider;
    }
  
  /**
   * Returns Object because the raw Factory type is implemented, so callers receive an untyped
   * result and must cast it.
   */
  @Override
  public Object get() {
   // Key "a" with no parameter types; a patch found here replaces get entirely, including the call
   // to createTests.
   Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "a", null);
   if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
   }
   return createTests();
  }
  
  public TestRepositoryImpl createTests()
  {
     // Uses key "b", so a patch registered for get does not affect direct calls to createTests,
     // and the reverse.
     Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "b", null);
     if (patch != null && !patch.callSuper()) {
        return (TestRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
     }
     // get() is called on both holders on every build, not in the constructor, so each repository
     // gets its sources at creation time.
     return new TestRepositoryImpl(testsRepository.get(), detailsProvider.get());
  }
  
  /**
   * Wraps the two providers in a new factory unless a patch supplies one; neither provider is
   * called here, only stored.
   */
  public static TestsFactory create(Provider<TestsRepositoryImpl> testsRepository, Provider<TestDataMapper> detailsProvider)  {
     // This shares the name "a" with the instance method. The lookup is told apart only by the two
     // Provider parameter types.
     Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "a", Provider.class, Provider.class);
     if (patch != null && !patch.callSuper()) {
        return (TestsFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(TestsFactory.class).setArguments(new Object[]{testsRepository, detailsProvider})
                .toPatchJoinPoint());
     }
     return new TestsFactory(testsRepository, detailsProvider);
  }
}
