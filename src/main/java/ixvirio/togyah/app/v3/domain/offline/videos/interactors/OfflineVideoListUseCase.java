/*
 * Use case that exposes the repository's observable list of offline subject items as a Flowable.
 * It passes the list through without transformation, unless a registered patch that does not call
 * through supplies the result instead.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class OfflineVideoListUseCase {

    private final VideosRepository repository;

    /**
     * Fails fast through the Kotlin intrinsic check if the repository is null, so execute() can
     * dereference it without checking.
     */
    public OfflineVideoListUseCase(VideosRepository offlineVideoRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
        this.repository = offlineVideoRepo;
    }

    public Flowable<List<OfflineSubjectListDataItem>> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each execute() makes a fresh call to observeVideoList(), and this class holds no stream
        // of its own.
        Flowable<List<OfflineSubjectListDataItem>> flowable = this.repository.observeVideoList();

        return flowable;
    }
}
