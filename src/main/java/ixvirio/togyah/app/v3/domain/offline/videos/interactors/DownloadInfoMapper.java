/*
 * Unwraps a BaseResponse into the VideoItemList it carries, as an RxJava Function for a map step.
 * apply casts its argument and hands it to a(). Both methods first check for a registered patch.
 * When one exists and does not call through, they return the patch's result instead of running
 * their own body.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.doubts.library.data.common.models.BaseResponse;

@EvdezoInclude
final class DownloadInfoMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    /**
     * One shared instance with no state. It is declared raw, so callers cast it to the Function
     * type they need.
     */
    public static final DownloadInfoMapper INSTANCE = new DownloadInfoMapper();

    public final VideoItemList a(BaseResponse<VideoItemList> it) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadInfoMapper.class, "a", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoItemList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // If getData() returns null, RxJava 2's map reports a NullPointerException downstream
        // instead of emitting a value.
        return (it.getData());
    }

    @Override
    public Object apply(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadInfoMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        return a((BaseResponse<VideoItemList>) obj);
    }
}
