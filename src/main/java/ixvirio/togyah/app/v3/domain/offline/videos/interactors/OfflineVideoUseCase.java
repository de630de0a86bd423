/*
 * Stores an offline video record through a repository and reports the outcome as an RxJava
 * Completable. execute takes an untyped parameter, casts it to OfflineVideo and hands it to
 * download, which null-checks it and returns the repository's insertVideo result. Each method
 * first asks the crash reporter for an active patch; when one exists and does not request the
 * original body, the patch's result is returned instead. The repository comes in once through the
 * constructor and serves every call.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class OfflineVideoUseCase implements CompletableUseCase {
  private final VideosRepository repo;

  @Override
  public io.reactivex.Completable execute(Object params) {
    // Runs a Evdezo hot patch in place of this method when one is active.
    Patch patch = EvdezoCrashReporter.getPatch(
        OfflineVideoUseCase.class,
        "a",
        new Class[] { Object.class });
    if (patch != null && !patch.callSuper()) {
      return (io.reactivex.Completable) patch.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(
              patch.getClassForPatch())
            .setMethod(
              patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(new Object[] { params })
            .toPatchJoinPoint());
    }
    // A value that is not an OfflineVideo fails this cast with ClassCastException, while null
    // passes the cast and is rejected by the check in download.
    return download((OfflineVideo) params);
  }

  public io.reactivex.Completable download(OfflineVideo params) {
    // This lookup differs from the one in execute only in its parameter type array.
    Patch patch = EvdezoCrashReporter.getPatch(
        OfflineVideoUseCase.class,
        "a",
        new Class[] { OfflineVideo.class });
    if (patch != null && !patch.callSuper()) {
      return (io.reactivex.Completable) patch.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(
              patch.getClassForPatch())
            .setMethod(
              patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(new Object[] { params })
            .toPatchJoinPoint());
    }
    // The null check runs after the patch check, so an active patch receives params unchecked.
    Intrinsics.checkParameterIsNotNull(params, "params");

    // The result of insertVideo is returned unchanged, with no extra handling in this method.
    return repo.insertVideo(params);
  }

  public OfflineVideoUseCase(VideosRepository offlineVideoRepo) {
    // A null repository is rejected at construction rather than on the first download.
    Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");

    this.repo = offlineVideoRepo;
  }

}
