/*
 * Builds the TestsRemote API client for dependency injection: get calls createTestsRemote, which
 * takes a Retrofit from the provider and passes it with the module to the static
 * provideTestsRemote. provideTestsRemote asks TestsRemoteModule for the client and rejects a null
 * result. The static create wraps a module and a Retrofit provider in a new factory. Every method
 * except the constructor checks for a patch before its own body runs.
 */
package ixvirio.togyah.app.v3.data.tests.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.tests.repository.TestsRemote;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Each method first hands off to an installed Evdezo patch, if there is one.
@EvdezoInclude
public final class TestsRemoteFactory implements Factory {

   /**
    * Read only in createTestsRemote, so the provider decides whether each call gets the same
    * Retrofit.
    */
   private final Provider<Retrofit> retrofitProvider;
   private final TestsRemoteModule module;


   @Override
   public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.tests.api.TestsRemoteFactory.class, "a", null);
      // The patch is skipped when callSuper() is true, so createTestsRemote runs. Otherwise the
      // join point carries this factory and an empty argument list.
      return  patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.createTestsRemote();
   }


   public TestsRemoteFactory(TestsRemoteModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }


   public TestsRemote createTestsRemote() {
      Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.tests.api.TestsRemoteFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (TestsRemote)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }

      // Retrofit is fetched when an instance is requested, not at construction, so building the
      // factory does not need Retrofit yet.
      return provideTestsRemote(module, this.retrofitProvider.get());
   }

   public static TestsRemoteFactory create(TestsRemoteModule module, Provider<Retrofit> retrofitProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.tests.api.TestsRemoteFactory.class, "a", new Class[]{TestsRemoteModule.class, Provider.class});
      // Because the method is static, the join point target is the class object, and the arguments
      // follow declared order with module first.
      return  patch != null && !patch.callSuper() ? (TestsRemoteFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRemoteFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint()) : new TestsRemoteFactory(module, retrofitProvider);
   }

   public static TestsRemote provideTestsRemote(TestsRemoteModule module, Retrofit retrofit) {
      Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.tests.api.TestsRemoteFactory.class, "a", new Class[]{TestsRemoteModule.class, Retrofit.class});
      if (patch != null && !patch.callSuper()) {
         return (TestsRemote)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRemoteFactory.class).setArguments(new Object[]{module, retrofit}).toPatchJoinPoint());
      }

      // Turns a null from the module into a NullPointerException with this message, so this path
      // never returns null.
      return Preconditions.checkNotNull(module.provideTestsRemote(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }
}
