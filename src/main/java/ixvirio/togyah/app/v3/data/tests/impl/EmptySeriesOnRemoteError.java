/*
 * Fallback used by TestsRepository's series fetch when the cache is the main source. It is passed
 * to onErrorReturn on the remote series call, so a remote failure still gives the zip a
 * TestSeriesData to merge with. One INSTANCE is built in the static block and shared by every
 * call.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Replaces a failure of the remote source with empty series data.
@EvdezoInclude
final class EmptySeriesOnRemoteError<T, R> implements Function {
   public static final EmptySeriesOnRemoteError INSTANCE;

   @Override
   public Object apply(Object error) {
      Patch patch = EvdezoCrashReporter.getPatch(EmptySeriesOnRemoteError.class, "apply", new Class[]{Object.class});
      return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint()) : this.a((Throwable)error);
   }

   static {
      EmptySeriesOnRemoteError instance = new EmptySeriesOnRemoteError();
      INSTANCE = instance;
   }

   /**
    * The error's type and message never affect the result. Every failure yields a new
    * TestSeriesData built from six null arguments, and the merge then treats it as the other
    * side's data for every lookup.
    */
   public final TestSeriesData a(Throwable error) {
      Patch patch = EvdezoCrashReporter.getPatch(EmptySeriesOnRemoteError.class, "a", new Class[]{Throwable.class});
      if (patch != null && !patch.callSuper()) {
         return (TestSeriesData)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(error, "it");
         return new TestSeriesData(null, null, null, null, null, null);
      }
   }
}
