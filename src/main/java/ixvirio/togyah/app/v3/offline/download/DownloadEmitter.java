/*
 * Writes the body of one Retrofit download response to the file that
 * FileDownloader.getDownloadFile returns for the mapper's downloader, and exposes the copy as a
 * stream of DownloadProgress values. On subscribe, a response outside 200–299 is thrown as an
 * HttpException. A 206 response resumes by appending from the start of its Content-Range. Any
 * other success deletes and recreates the file and writes from byte zero. The body is copied
 * through a ProgressSource that is given the emitter and the mutable downloaded, totalSize and
 * progress refs, and copy failures go to onError unless the subscriber has already disposed.
 */
package ixvirio.togyah.app.v3.offline.download;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okio.BufferedSink;
import okio.Okio;

import app.log.Timber;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

@EvdezoInclude
final class DownloadEmitter<T> implements ObservableOnSubscribe<DownloadProgress> {
    /**
     * Only its fileDownloader is used, to locate the target file on every path.
     */
    final DownloadMapper mapper;
    /**
     * Its status code, Content-Range header and body together decide between the resume write and
     * the fresh write.
     */
    final Response response;

    DownloadEmitter(DownloadMapper mapper, Response response) {

        this.mapper = mapper;
        this.response = response;
    }

    @Override
    public final void subscribe(ObservableEmitter<DownloadProgress> emitter) throws IOException {
        // Evdezo hot-patch hook: a remote patch may replace this method
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(DownloadEmitter.class, "a", ObservableEmitter.class);
        // A patch that does not ask for the original body fully replaces this run, and nothing
        // below executes.
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{emitter})
                    .toPatchJoinPoint());
            return;
        }

        Long contentLength;
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        Intrinsics.checkExpressionValueIsNotNull(this.response, "response");
        // isSuccessful accepts 200–299, so a 206 passes here and reaches the range branch below.
        if (!this.response.isSuccessful()) {
            throw new HttpException(this.response);
        }
        // The length is used only on the full-download path, where OkHttp's -1 for an unknown
        // length flows straight into totalSize.
        ResponseBody body = (ResponseBody) this.response.body();
        if (body != null) {
            contentLength = body.contentLength();
        } else {
            contentLength = null;
        }
        // Kotlin Ref wrappers are mutable holders, so the same objects can be handed to
        // ProgressSource and updated in place rather than copied.
        Ref.LongRef totalSize = new Ref.LongRef();
        totalSize.element = 0L;
        Ref.LongRef downloaded = new Ref.LongRef();
        downloaded.element = 0L;
        Ref.FloatRef progress = new Ref.FloatRef();
        progress.element = 0.0f;
        long start;
        if (this.response.code() == 206) {
            // Partial content: resume from the range reported by the server
            Matcher matcher = Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)").matcher(
                    this.response.headers().get("Content-Range"));
            long end;
            // Example: "bytes 500-999/1000" gives start 500, end 999 and totalSize 1000, while
            // "bytes 500-999/" leaves group 3 empty and sets totalSize to -1. An empty start or
            // end group makes parseLong throw.
            if (matcher.find()) {
                String group = matcher.group(1);
                Intrinsics.checkExpressionValueIsNotNull((Object) group, "matcher.group(1)");
                start = Long.parseLong(group);
                group = matcher.group(2);
                Intrinsics.checkExpressionValueIsNotNull((Object) group, "matcher.group(2)");
                end = Long.parseLong(group);
                group = matcher.group(3);
                Intrinsics.checkExpressionValueIsNotNull((Object) group, "matcher.group(3)");
                totalSize.element = group.isEmpty() ? -1L : Long.parseLong(group);
            } else {
                // With no match, start stays 0, so the sink below truncates the existing file
                // instead of appending, and totalSize stays 0.
                end = 0L;
                start = 0L;
            }
            Timber.info("Getting range from %d to %d of %d bytes", Long.valueOf(start), Long.valueOf(end), Long.valueOf(totalSize.element));
        } else {
            if (contentLength != null) {
                contentLength.longValue();
            }
            // A missing body gives a total of 0.
            totalSize.element = contentLength != null ? contentLength.longValue() : 0L;
            // Full download: recreate the target file from scratch
            File downloadFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
            if (downloadFile != null && downloadFile.exists()) {
                File existingFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
                if (existingFile != null) {
                    existingFile.delete();
                }
            }
            File targetFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
            if (targetFile != null) {
                File parentFile = targetFile.getParentFile();
                // The parent directories are created only when missing, so createNewFile below has
                // a directory to place the file in.
                if (parentFile != null && !parentFile.exists()) {
                    File fileForDirs = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
                    if (fileForDirs != null) {
                        File parentDir = fileForDirs.getParentFile();
                        if (parentDir != null) {
                            parentDir.mkdirs();
                        }
                    }
                }
            }
            File newFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
            if (newFile != null) {
                newFile.createNewFile();
            }
            start = 0L;
        }
        // The counter begins at the resume offset, so bytes already on disk count toward the
        // total.
        downloaded.element = start;
        BufferedSink file;
        // A positive offset appends to the partial file, while Okio.sink opens the file for
        // overwrite. In both branches a null download file throws NullPointerException.
        if (start > 0L) {
            File appendFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
            if (appendFile == null) {
                Intrinsics.throwNpe();
            }
            file = Okio.buffer(Okio.appendingSink(appendFile));
            Intrinsics.checkExpressionValueIsNotNull(file, "Okio.buffer(Okio.appendingSink(downloadFile!!))");
        } else {
            File sinkFile = FileDownloader.getDownloadFile(this.mapper.fileDownloader);
            if (sinkFile == null) {
                Intrinsics.throwNpe();
            }
            file = Okio.buffer(Okio.sink(sinkFile));
            Intrinsics.checkExpressionValueIsNotNull(file, "Okio.buffer(Okio.sink(downloadFile!!))");
        }
        try {
            Closeable closeable = file;
            Throwable closeCause = null;
            try {
                BufferedSink bufferedSink = (BufferedSink) closeable;
                ResponseBody sourceBody = (ResponseBody) this.response.body();
                if (sourceBody != null) {
                    // writeAll drains the ProgressSource until it is exhausted, and that source
                    // receives the body, its raw source, the sink, this instance, the counters and
                    // the Rx emitter.
                    bufferedSink.writeAll(new ProgressSource(sourceBody, sourceBody.source(), bufferedSink, this, downloaded, totalSize, emitter, progress));
                }
            } catch (Throwable th) {
                closeCause = th;
                throw th;
            } finally {
                // The sink is closed whether the copy succeeds or throws, and a failure while
                // closing is attached to the original error as a suppressed exception.
                CloseableKt.closeFinally(closeable, closeCause);
            }
        } catch (Exception error) {
            // Once the subscriber has disposed, the error is only logged rather than delivered.
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            } else {
                Timber.error(error);
            }
        }
    }
}
