/*
 * Assembles TestsRepositoryImpl from four dependencies: a TestsRepository, an OfflineTestsManager,
 * a TestRepository and a PreferenceDataHelper. OfflineTestsManager and TestRepository are the
 * types the other factories in this package create. get delegates to createInstance, and the
 * static create builds the factory. Each method except the constructor checks for a patch first.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.tests.repository.TestsRepository;

import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

// Each method first hands off to an installed Evdezo patch, if there is one.
@EvdezoInclude
public final class TestsScreenFactory implements Factory {
   /**
    * The four providers are read only in createInstance, so no dependency is built until an
    * instance is requested.
    */
   private final Provider<TestsRepository> repositoryProvider;
   private final Provider<OfflineTestsManager> snapshotProvider;
   private final Provider<TestRepository> questionProvider;
   private final Provider<PreferenceDataHelper> cacheProvider;

   @Override
   public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsScreenFactory.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         // Runs the patch in place of createInstance only when callSuper() is false. The join
         // point has this instance as target and no arguments.
         return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.createInstance();
      }
   }

   public TestsScreenFactory(Provider<TestsRepository> repositoryProvider, Provider<OfflineTestsManager> snapshotProvider, Provider<TestRepository> questionProvider, Provider<PreferenceDataHelper> cacheProvider) {
      this.repositoryProvider = repositoryProvider;
      this.snapshotProvider = snapshotProvider;
      this.questionProvider = questionProvider;
      this.cacheProvider = cacheProvider;
   }

   public TestsRepositoryImpl createInstance() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsScreenFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (TestsRepositoryImpl)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }

      // Java evaluates the arguments left to right, so TestsRepository is resolved first and
      // PreferenceDataHelper last. A provider that throws stops construction before
      // TestsRepositoryImpl is made.
      return new TestsRepositoryImpl(this.repositoryProvider.get(), this.snapshotProvider.get(), this.questionProvider.get(), this.cacheProvider.get());
   }
   public static TestsScreenFactory create(Provider<TestsRepository> repositoryProvider, Provider<OfflineTestsManager> snapshotProvider, Provider<TestRepository> questionProvider, Provider<PreferenceDataHelper> cacheProvider) {
      // Passes four Provider classes as the lookup's parameter types, one for each of this
      // method's Provider parameters.
      Patch patch = EvdezoCrashReporter.getPatch(TestsScreenFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
      return  patch != null && !patch.callSuper() ? (TestsScreenFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsScreenFactory.class).setArguments(new Object[]{repositoryProvider, snapshotProvider, questionProvider, cacheProvider}).toPatchJoinPoint()) : new TestsScreenFactory(repositoryProvider, snapshotProvider, questionProvider, cacheProvider);
   }
}
