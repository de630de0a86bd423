/*
 * Use case that loads one live class by id and pairs it with its channel's details for display.
 * getLiveClassInfo requests the class from the repository. An inner Function then maps the
 * response's channel through LiveClassChannelMapper, flags the matching class item as selected,
 * and wraps class and channel in LiveClassInfoData. execute is the generic entry point that
 * unboxes the id and calls getLiveClassInfo.
 */
package ixvirio.togyah.app.liveClasses.domain;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponseData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListClassItem;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class LiveClassInfoUseCase implements UseCase {
  
  private final LiveClassesRepository repository;
  private final LiveClassChannelMapper mapper;
  
  /**
   * The inner Function reaches the mapper only through this accessor, so a patch on it changes the
   * mapper used.
   */
  public final LiveClassChannelMapper a() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoUseCase.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassChannelMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.mapper;
  }
  
  /**
   * Fetches the info of a live class and marks that class as selected in its channel's list.
   *
   * @param id live class id
   * @return live class info with the channel details
   */
  public Single<LiveClassInfoData> getLiveClassInfo(final int id) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoUseCase.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
    }
    // id is final because the anonymous Function reads it later, when the Single emits, to find
    // the item to select.
    Single d = this.repository.getLiveClass(id)
        .map(new Function() {
          @Override
          public Object apply(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
              return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            }
            // Assumes the repository emits LiveClassInfoResponseData; a different type fails the
            // cast and surfaces as an error on the Single.
            return a((LiveClassInfoResponseData) o);
          }
          
          public final LiveClassInfoData a(LiveClassInfoResponseData it) {
            Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassInfoResponseData.class);
            if (patch1 != null && !patch1.callSuper()) {
              return (LiveClassInfoData) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Mapping must come first because the loop below scans the resulting vertical list
            // items; a null details result would throw when the loop reads them.
            LiveClassChannelDetails channelDetails = LiveClassInfoUseCase.this.a().mapChannel(it.getChannel(), false);
            // Only class items are checked and other item kinds are skipped; every matching class
            // item is flagged, and non-matching ones keep whatever flag the mapper gave them. For
            // id 7 with class items 5, 7 and 9, only the item for 7 gets setShowSelected(true).
            for (LiveClassVerticalListItem item : channelDetails.getLiveClassVerticalListItems()) {
              if (item instanceof LiveClassVerticalListClassItem) {
                // Boxing id and calling equals on it means a null id from getId does not throw; it
                // just fails to match.
                if (Integer.valueOf(id).equals(((LiveClassVerticalListClassItem) item).getLiveClass().getId())) {
                  ((LiveClassVerticalListClassItem) item).setShowSelected(true);
                }
              }
            }
            // The class itself comes from the response, while the channel part is the mapped
            // details with the selection applied.
            return new LiveClassInfoData(it.getLiveClass(), channelDetails);
          }
        });
    Intrinsics.checkExpressionValueIsNotNull(d, "repo.getLiveClassInfo(li\u2026etails)\n                }");
    return d;
  }
  
  /**
   * Both repository and mapper must be non-null; either null throws before the use case can be
   * used.
   */
  public LiveClassInfoUseCase(LiveClassesRepository repo, LiveClassChannelMapper mapper) {
    Intrinsics.checkParameterIsNotNull(repo, "repo");
    Intrinsics.checkParameterIsNotNull(mapper, "mapper");
    this.repository = repo;
    this.mapper = mapper;
  }
  
  @Override
  public Single execute(Object o) {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoUseCase.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{o}).toPatchJoinPoint());
    }
    // The generic argument must be a Number, and its intValue is used: 5L becomes 5, a Long beyond
    // int range is truncated, and a non-Number throws ClassCastException.
    return getLiveClassInfo(((Number) o).intValue());
  }
}
