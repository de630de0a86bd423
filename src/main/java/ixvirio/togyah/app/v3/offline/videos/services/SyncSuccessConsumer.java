/*
 * Receives each successful sync response and only logs it. The response body is not read and the
 * job is not finished here; that is left to the completion action.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.auth.models.BaseResponse;

@EvdezoInclude
final class SyncSuccessConsumer<T> implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription made in syncVideos.
     */
    public static final SyncSuccessConsumer INSTANCE = new SyncSuccessConsumer();

    @Override
    public void accept(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(SyncSuccessConsumer.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint());
            return;
        }
        // The emitted item is cast to BaseResponse. Any other type fails with a ClassCastException
        // before anything is logged.
        logSuccess((BaseResponse) o);
    }

    public final void logSuccess(BaseResponse response) {
        Patch patch = EvdezoCrashReporter.getPatch(SyncSuccessConsumer.class, "a", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                    .toPatchJoinPoint());
            return;
        }
        // Logged at error level with an empty message, and the response argument is ignored.
        Log.e("Sync success:  ", "");
    }
}
