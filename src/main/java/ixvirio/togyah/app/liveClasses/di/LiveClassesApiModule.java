/*
 * Supplies the LiveClassesApiServices implementation: a takes a Retrofit instance, null-checks it,
 * and has Retrofit generate the service from the interface.
 */
package ixvirio.togyah.app.liveClasses.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesApiServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class LiveClassesApiModule {
  
  public final LiveClassesApiServices a(Retrofit retrofit) {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesApiModule.class, "a", Retrofit.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassesApiServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
    }
    // Runs only when no patch took over; a null retrofit throws here before create is reached.
    Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
    Object create = retrofit.create(LiveClassesApiServices.class);
    // Retrofit.create builds a proxy for the interface; the Kotlin check throws on a null result,
    // so the unpatched path returns a non-null service.
    Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(LiveClas\u2026sApiServices::class.java)");
    return (LiveClassesApiServices) create;
  }
}
