/*
 * Supplies the TestsRemote API by having Retrofit generate an implementation of that interface.
 */
package ixvirio.togyah.app.v3.data.tests.api;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.tests.repository.TestsRemote;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

// Each method first hands off to an installed Evdezo patch, if there is one.
@EvdezoInclude
public final class TestsRemoteModule {

   public final TestsRemote provideTestsRemote(Retrofit retrofit) {
      Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.tests.api.TestsRemoteModule.class, "a", Retrofit.class);
      if (patch != null && !patch.callSuper()) {
         return (TestsRemote)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{retrofit}).toPatchJoinPoint());
      } else {
         // Throws at once with an exception naming retrofit when it is null, before create is
         // tried.
         Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
         // Retrofit builds a dynamic proxy that implements TestsRemote, and throws if the type
         // given is not an interface.
         Object remote = retrofit.create(TestsRemote.class);
         // Checks the platform-typed result so that a null fails here rather than in a caller.
         Intrinsics.checkExpressionValueIsNotNull(remote, "retrofit.create(TestsRemote::class.java)");
         return (TestsRemote)remote;
      }
   }
}
