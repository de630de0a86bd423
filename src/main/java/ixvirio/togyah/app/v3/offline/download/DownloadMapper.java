/*
 * Maps each Retrofit download response to a cold Observable of DownloadProgress whose work runs in
 * DownloadEmitter, and passes this mapper along so the emitter can reach the FileDownloader. The
 * untyped apply used by Rx operators casts its argument to Response and delegates to a. Both entry
 * points first ask the crash reporter for a replacement patch, and when one exists and does not
 * call the original, they return its result instead.
 */
package ixvirio.togyah.app.v3.offline.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import okhttp3.ResponseBody;

import retrofit2.Response;

@EvdezoInclude
final class DownloadMapper<T, R> implements Function {
    /**
     * Every DownloadEmitter built here reads this downloader to find the file the body is written
     * to.
     */
    final FileDownloader fileDownloader;

    DownloadMapper(FileDownloader fileDownloader) {

        this.fileDownloader = fileDownloader;
    }

    @Override
    public Object apply(Object obj) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(DownloadMapper.class, "apply", Object.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch())
                    .setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{obj})
                    .toPatchJoinPoint());
        }

        // A non-Response argument fails here with ClassCastException.
        return a((Response) obj);
    }

    public final Observable<DownloadProgress> a(Response<ResponseBody> response) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(DownloadMapper.class, "a", Response.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (Observable) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch())
                                                        .setMethod(evdezoPatch.getMethodForPatch())
                                                        .setTarget(this)
                                                        .setArguments(new Object[]{response})
                                                        .toPatchJoinPoint());
        }


        Intrinsics.checkParameterIsNotNull(response, "response");
        // Observable.create defers the file writing until subscription, and each subscription runs
        // DownloadEmitter.subscribe against this same response.
        return Observable.create(new DownloadEmitter<>(this, response));
    }
}
