/*
 * Produces TestRepository instances from a TestsRemote and an Android Context, both taken from
 * providers when an instance is made. The static create builds the factory, and get defers to
 * createInstance. createInstance calls the two providers and then the TestRepository constructor.
 * Except for the constructor, each method first checks for a patch.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import android.content.Context;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.tests.repository.TestsRemote;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

// Each method first hands off to an installed Evdezo patch, if there is one.
@EvdezoInclude
public final class TestsLocalSourceFactory implements Factory {

   private final Provider<TestsRemote> testsRemoteProvider;
   /**
    * Which Context is injected is decided by the provider's binding, not by this class.
    */
   private final Provider<Context> contextProvider;


   @Override
   public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsLocalSourceFactory.class, "a", null);
      // With no patch, or with a patch whose callSuper() is true, this falls through to
      // createInstance. Otherwise the patch result is returned as a plain Object.
      return  patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.createInstance();
   }


   public TestsLocalSourceFactory(Provider<TestsRemote> testsRemoteProvider,
                                  Provider<Context> contextProvider) {
      this.testsRemoteProvider = testsRemoteProvider;
      this.contextProvider = contextProvider;
   }


   public TestRepository createInstance() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsLocalSourceFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         // The patch result is cast, so a patch that returns another type throws
         // ClassCastException here.
         return (TestRepository)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }

      // testsRemoteProvider is called before contextProvider, and a fresh TestRepository is made
      // on each call.
      return new TestRepository(this.testsRemoteProvider.get(), this.contextProvider.get());
   }

   public static TestsLocalSourceFactory create(Provider<TestsRemote> testsRemoteProvider,
                                               Provider<Context> contextProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsLocalSourceFactory.class, "a", new Class[]{Provider.class, Provider.class});
      return patch != null && !patch.callSuper() ? (TestsLocalSourceFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsLocalSourceFactory.class).setArguments(new Object[]{testsRemoteProvider, contextProvider}).toPatchJoinPoint()) : new TestsLocalSourceFactory(testsRemoteProvider, contextProvider);
   }
}
