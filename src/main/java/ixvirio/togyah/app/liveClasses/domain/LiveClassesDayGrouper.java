/*
 * RxJava map function that prepares the live classes main page. It unwraps the response's page
 * data, replaces missing today and upcoming lists with empty ones, and stamps each class in each
 * list with its day group. The same mutated data object is returned, so later readers see the
 * section types already set.
 */
package ixvirio.togyah.app.liveClasses.domain;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassDayGroup;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainPageData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainResponse;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
final class LiveClassesDayGrouper<T, R> implements Function<T, R> {
  
  /**
   * Shared instance; the class has no fields, so one object serves every stream.
   */
  public static final LiveClassesDayGrouper INSTANCE = new LiveClassesDayGrouper();
  
  @Override
  public Object apply(Object o) {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesDayGrouper.class, "apply", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{o}).toPatchJoinPoint());
    }
    // The cast assumes the upstream emits LiveClassMainResponse; other types throw
    // ClassCastException.
    return this.a((LiveClassMainResponse) o);
  }
  
  public final LiveClassMainPageData a(LiveClassMainResponse it) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassesDayGrouper.class, "a", LiveClassMainResponse.class);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassMainPageData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{it}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(it, "it");
    LiveClassMainPageData data = it.getData();
    // Null lists become empty ones, so the loops below run zero times instead of failing; a
    // response with no upcoming classes yields an empty upcoming list, not null.
    if (data.getTodaysLiveClasses() == null) {
      data.setTodaysLiveClasses((List<LiveClass>) new ArrayList());
    }
    if (data.getUpcomingLiveClasses() == null) {
      data.setUpcomingLiveClasses((List<LiveClass>) new ArrayList());
    }
    List<LiveClass> classes = data.getTodaysLiveClasses();
    if (classes == null) {
      Intrinsics.throwNpe();
    }
    // Example: two today classes and one upcoming class end with sections TODAY, TODAY and
    // UPCOMING, in list order.
    for (LiveClass liveClass : classes) {
      liveClass.setSectionType(LiveClassDayGroup.TODAY);
    }
    List<LiveClass> classes2 = data.getUpcomingLiveClasses();
    if (classes2 == null) {
      Intrinsics.throwNpe();
    }
    for (LiveClass liveClass : classes2) {
      liveClass.setSectionType(LiveClassDayGroup.UPCOMING);
    }
    // The response's own data object is returned after mutation, not a new one.
    return data;
  }
}
