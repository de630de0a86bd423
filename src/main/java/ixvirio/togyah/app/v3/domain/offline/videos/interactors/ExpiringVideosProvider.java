/*
 * Builds a Completable that takes what the repository's getPendingVideos() emits and turns each
 * list into an updateVideos call on the same repository. loadExpiringVideos chains the two with
 * flatMapCompletable, using the inner ExpiredVideosDeleter as the mapping function. The deleter
 * reaches the repository through the static accessor a rather than the private field. Each method
 * checks for a Patch first and hands its arguments to patch.apply when one is found with
 * callSuper() false.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.List;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExpiringVideosProvider {
    /**
     * Set once in the constructor; the inner deleter reads it only through a().
     */
    private final VideosRepository repo;

    public ExpiringVideosProvider(VideosRepository offlineVideoRepo) {
        // Throws before assignment when offlineVideoRepo is null, so repo is never null after
        // construction.
        Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repo = offlineVideoRepo;
    }

    /**
     * A static accessor through which the inner class reads repo. When a Patch is found, the
     * repository used is whatever patch.apply returns, cast to VideosRepository.
     */
    public static final VideosRepository a(ExpiringVideosProvider expiringVideosProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ExpiringVideosProvider.class, "a", ExpiringVideosProvider.class);
        return (patch == null || patch.callSuper()) ? expiringVideosProvider.repo : (VideosRepository) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExpiringVideosProvider.class).setArguments(new Object[]{expiringVideosProvider}).toPatchJoinPoint());
    }

    public Completable loadExpiringVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(ExpiringVideosProvider.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new deleter is created on each call and bound to this instance through
        // ExpiringVideosProvider.this. The mapping to updateVideos runs only once the returned
        // Completable is subscribed.
        Completable completable = this.repo.getPendingVideos().flatMapCompletable(new ExpiredVideosDeleter());
        Intrinsics.checkExpressionValueIsNotNull(completable, "offlineVideoRepo.getExpi…redVideosFromMemory(it) }");
        return completable;
    }

    // Maps the list of expired videos to the completable that removes them from memory.
    private final class ExpiredVideosDeleter implements Function {
        /**
         * The raw Function entry casts the emitted value to List, so a non-List element throws
         * ClassCastException on the unpatched path.
         */
        @Override
        public Object apply(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(ExpiredVideosDeleter.class, "apply", Object.class);
            return (patch == null || patch.callSuper()) ? a((List) obj) : patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }

        public final Completable a(List<OfflineVideo> list) {
            Patch patch = EvdezoCrashReporter.getPatch(ExpiredVideosDeleter.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            }
            // A null list from the stream throws here before the repository is touched.
            Intrinsics.checkParameterIsNotNull(list, "it");
            return ExpiringVideosProvider.a(ExpiringVideosProvider.this).updateVideos(list);
        }
    }
}
