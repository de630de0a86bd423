/*
 * Use case that turns the repository's channel data into list items. execute requests all channels
 * as a Single, and an inner Function unpacks each LiveClassAllChannelsData and hands its channel
 * list to the LiveClassListMapper reached through b. The repository and mapper are set once in the
 * constructor and are not reassigned.
 */
package ixvirio.togyah.app.liveClasses.domain;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelsData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

import java.util.List;

@EvdezoInclude
public final class LiveClassChannelsUseCase implements SingleUseCase<List<? extends LiveClassListItem>> {
  
  private final LiveClassesRepository repository;
  private final LiveClassListMapper mapper;
  
  /**
   * Accessor the inner Function uses to reach the mapper; routing through it lets a patch swap the
   * mapper that the mapping step sees.
   */
  public final LiveClassListMapper b() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCase.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (LiveClassListMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.mapper;
  }
  
  /**
   * Fetches the live class channels and maps them to list items.
   *
   * @return list items of the channels
   */
  @Override
  public Single<List<? extends LiveClassListItem>> execute() {
    Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelsUseCase.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Nothing is fetched until subscription; on success the mapped list replaces the raw channel
    // data, and a repository error passes through untouched because map only handles success
    // values.
    Single<List<? extends LiveClassListItem>> d = repository.getChannels().map(new Function() {
      @Override
      public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
          return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // The cast assumes the repository's Single emits LiveClassAllChannelsData; any other type
        // throws ClassCastException inside the stream, which RxJava delivers as an error.
        return a((LiveClassAllChannelsData) o);
      }
      
      public final List a(LiveClassAllChannelsData it) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassAllChannelsData.class);
        if (patch != null && !patch.callSuper()) {
          return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Goes through b rather than the field, so a patched b changes which mapper is used;
        // getAllChannels supplies the channels that are mapped.
        return LiveClassChannelsUseCase.this.b().map(it.getAllChannels());
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(d, "repo.getLiveClassChannel\u2026per.map(it.channelList) }");
    return d;
  }
  
  /**
   * Both collaborators are required; a null for either throws here, before any use case call.
   */
  public LiveClassChannelsUseCase(LiveClassesRepository repo, LiveClassListMapper mapper) {
    Intrinsics.checkParameterIsNotNull(repo, "repo");
    Intrinsics.checkParameterIsNotNull(mapper, "mapper");
    this.repository = repo;
    this.mapper = mapper;
  }
}
