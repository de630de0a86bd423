/*
 * Builds OfflineTestsManager instances for dependency injection from a TestsRepository and a
 * DownloadStorage, each taken from its provider when an instance is made. get routes to
 * createInstance, and the static create wraps the two providers in a new factory. Apart from the
 * constructor, each method checks for a patch before running its body.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.tests.repository.TestsRepository;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

// Each method first hands off to an installed Evdezo patch, if there is one.
@EvdezoInclude
public final class TestsCacheFactory implements Factory {
   /**
    * Both providers are resolved in createInstance, not in the constructor, so dependencies are
    * obtained only when an instance is requested.
    */
   private final Provider<TestsRepository> repositoryProvider;
   private final Provider<DownloadStorage> offlineProvider;

   @Override
   public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsCacheFactory.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         // Used only when callSuper() is false. The join point carries this factory as target and
         // an empty argument array, since get takes no arguments.
         return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.createInstance();
      }
   }

   public TestsCacheFactory(Provider<TestsRepository> repositoryProvider, Provider<DownloadStorage> offlineProvider) {
      this.repositoryProvider = repositoryProvider;
      this.offlineProvider = offlineProvider;
   }

   public OfflineTestsManager createInstance() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsCacheFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (OfflineTestsManager)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }

      // Every unpatched call constructs a new OfflineTestsManager, and this factory keeps no
      // instance between calls.
      return new OfflineTestsManager(this.repositoryProvider.get(), this.offlineProvider.get());
   }
   public static TestsCacheFactory create(Provider<TestsRepository> repositoryProvider, Provider<DownloadStorage> offlineProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsCacheFactory.class, "a", Provider.class, Provider.class);
      // The lookup passes the two parameter types to match this method's signature. The class
      // object is the target because no instance exists yet.
      return  patch != null && !patch.callSuper() ? (TestsCacheFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsCacheFactory.class).setArguments(new Object[]{repositoryProvider, offlineProvider}).toPatchJoinPoint()) : new TestsCacheFactory(repositoryProvider, offlineProvider);
   }
}
