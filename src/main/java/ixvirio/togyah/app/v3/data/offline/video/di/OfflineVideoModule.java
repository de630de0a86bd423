/*
 * Provides two bindings for offline video: a(OfflineVideoRepositoryImpl) hands back the given
 * repository typed as VideosRepository, and a() builds a QualityOptionsMapper. Both share the name
 * "a", so their patch lookups are told apart only by parameter types,
 * OfflineVideoRepositoryImpl.class versus null.
 */
package ixvirio.togyah.app.v3.data.offline.video.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.mapper.QualityOptionsMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Every method below first asks EvdezoCrashReporter for a patch. If one exists and callSuper() is
 * false, its apply() result replaces the method body.
 */
@EvdezoInclude
public final class OfflineVideoModule {

  public final VideosRepository a(OfflineVideoRepositoryImpl offlineVideoRepo) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoModule.class, "a", OfflineVideoRepositoryImpl.class);
    if (patch != null && !patch.callSuper()) {
      return (VideosRepository) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {offlineVideoRepo}).toPatchJoinPoint());
    } else {
      // Rejects a null repository with an exception naming offlineVideoRepo, so
      // OfflineVideoRepoFactory never gets a null back from the unpatched path.
      Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
      // Returns the caller's own object under the interface type; no new repository is built here.
      return ((VideosRepository) offlineVideoRepo);
    }
  }

  public final QualityOptionsMapper a() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoModule.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (QualityOptionsMapper) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // Each unpatched call builds a fresh mapper; nothing in this class caches it.
      return new QualityOptionsMapper();
    }
  }
}
