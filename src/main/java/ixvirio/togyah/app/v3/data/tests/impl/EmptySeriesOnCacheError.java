/*
 * Fallback used by TestsRepository's series fetch when the remote store is the main source. It is
 * passed to onErrorReturn on the cache read, so a cache failure still lets the zip merge and save
 * the remote data. One INSTANCE is built in the static block and shared.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Replaces a failure of the cache source with empty series data.
@EvdezoInclude
final class EmptySeriesOnCacheError<T, R> implements Function {
   public static final EmptySeriesOnCacheError INSTANCE;

   @Override
   public Object apply(Object error) {
      Patch patch = EvdezoCrashReporter.getPatch(EmptySeriesOnCacheError.class, "apply", new Class[]{Object.class});
      return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint()) : this.a((Throwable)error);
   }

   static {
      EmptySeriesOnCacheError instance = new EmptySeriesOnCacheError();
      INSTANCE = instance;
   }

   /**
    * The error is never inspected beyond being received. Every failure kind yields a new
    * TestSeriesData built from six null arguments, so each counterpart lookup in the merge runs
    * against this same placeholder shape.
    */
   public final TestSeriesData a(Throwable error) {
      Patch patch = EvdezoCrashReporter.getPatch(EmptySeriesOnCacheError.class, "a", new Class[]{Throwable.class});
      if (patch != null && !patch.callSuper()) {
         return (TestSeriesData)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(error, "it");
         return new TestSeriesData(null, null, null, null, null, null);
      }
   }
}
