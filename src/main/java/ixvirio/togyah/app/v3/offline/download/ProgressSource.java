package ixvirio.togyah.app.v3.offline.download;

import java.io.IOException;

import io.reactivex.ObservableEmitter;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import kotlin.jvm.internal.Ref;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Source;

/**
 * Reads the response body for DownloadEmitter and reports each step of the copy as a
 * DownloadProgress: DOWNLOADING while bytes arrive, then COMPLETED and completion of the stream at
 * the end of the body. The counters are the emitter's, so a resumed download counts from the
 * bytes already on disk.
 */
final class ProgressSource extends ForwardingSource {

    private final ResponseBody body;
    private final BufferedSink sink;
    private final DownloadEmitter<?> owner;
    private final Ref.LongRef downloaded;
    private final Ref.LongRef totalSize;
    private final ObservableEmitter<DownloadProgress> emitter;
    private final Ref.FloatRef progress;

    ProgressSource(ResponseBody body, Source source, BufferedSink sink, DownloadEmitter<?> owner,
            Ref.LongRef downloaded, Ref.LongRef totalSize, ObservableEmitter<DownloadProgress> emitter,
            Ref.FloatRef progress) {
        super(source);
        this.body = body;
        this.sink = sink;
        this.owner = owner;
        this.downloaded = downloaded;
        this.totalSize = totalSize;
        this.emitter = emitter;
        this.progress = progress;
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        if (emitter.isDisposed()) {
            return read;
        }
        float sizeInKb = totalSize.element / 1024f;
        if (read == -1L) {
            sink.flush();
            emitter.onNext(new DownloadProgress(DownloadStatus.COMPLETED, 100f, sizeInKb, null));
            emitter.onComplete();
            return read;
        }
        downloaded.element += read;
        // An unknown length (-1 or 0) reports no percentage, only that bytes are arriving.
        if (totalSize.element > 0L) {
            progress.element = downloaded.element * 100f / totalSize.element;
        }
        emitter.onNext(new DownloadProgress(DownloadStatus.DOWNLOADING, progress.element, sizeInKb, null));
        return read;
    }
}
