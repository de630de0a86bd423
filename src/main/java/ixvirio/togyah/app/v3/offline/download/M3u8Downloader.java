/*
 * prepare stores the playlist URI and the target directory, and it must run before start, which
 * reads both on an RxJava io thread. start fetches the playlist once and counts its segment lines.
 * It then walks the lines in order, fetching each missing segment through a .part file and
 * emitting progress after each one. Last, it writes the rewritten playlist and a COMPLETED event.
 * There is no observeOn, so publishDownloadProgress runs on that io thread too. An error ends the
 * stream with DOWNLOAD_ERROR, and cancel disposes the subscription and reports CANCELLED.
 */
package ixvirio.togyah.app.v3.offline.download;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads an HLS video for offline use: the media playlist at the prepared URL and each of its
 * segments into the prepared directory. The playlist is saved there with its segment URIs
 * replaced by the local file names; tags such as #EXT-X-KEY stay as they are. Progress counts the
 * segments done.
 */
public class M3u8Downloader extends Downloader {

    static final String PLAYLIST_FILE = "index.m3u8";

    /**
     * fetch sends every request, playlist and segments alike, through this one client and waits
     * for each one to finish.
     */
    private final OkHttpClient client = new OkHttpClient();
    private Uri uri;
    private File dir;
    /**
     * start sets this and cancel reads it, so it stays null until start runs and a cancel before
     * then does nothing.
     */
    private Disposable disposable;

    @Override
    public Downloader prepare(Uri uri, File dir, DownloadListener listener) {
        this.uri = uri;
        this.dir = dir;
        // The listener hears onStart here at prepare, before any request is made, and this class
        // does not store it for later events.
        if (listener != null) {
            listener.onStart();
        }
        return this;
    }

    @Override
    public void start() {
        disposable = Observable.<DownloadProgress>create(emitter -> {
            HttpUrl playlistUrl = HttpUrl.get(uri.toString());
            List<String> lines = new ArrayList<>();
            // The whole playlist body is read into memory, and string() closes it. Each line is
            // trimmed so that CRLF endings or stray spaces cannot hide a tag or a URI.
            for (String line : fetch(playlistUrl).string().split("\n")) {
                lines.add(line.trim());
            }
            // A segment is any non-empty line that is not a tag. This count is the divisor of the
            // percentage below, so 40 segments give 2.5 percent for each finished one.
            int segments = 0;
            for (String line : lines) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments++;
                }
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            StringBuilder local = new StringBuilder();
            int done = 0;
            long bytes = 0L;
            for (String line : lines) {
                // This check runs before every line, so a cancel stops the loop before the next
                // segment and nothing more is emitted.
                if (emitter.isDisposed()) {
                    return;
                }
                if (line.isEmpty() || line.startsWith("#")) {
                    local.append(line).append('\n');
                    continue;
                }
                // Local names come from the segment's position, not its URI, so the third segment
                // line becomes segment2.ts. A rerun over the same playlist therefore finds the
                // same files.
                String name = "segment" + done + ".ts";
                File target = new File(dir, name);
                // A segment already on disk from an earlier, interrupted run is kept.
                if (!target.exists() || target.length() == 0L) {
                    // Bytes go to name.part and are renamed only after the whole body is written,
                    // so an interrupted copy never sits under the final name that the check above
                    // would keep.
                    File part = new File(dir, name + ".part");
                    // Each segment URI is resolved against the playlist URL, so a relative entry
                    // like seg1.ts becomes a sibling of the playlist while an absolute URL stays
                    // as it is.
                    try (ResponseBody body = fetch(playlistUrl.resolve(line));
                         BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                        sink.writeAll(body.source());
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("Cannot save " + name);
                    }
                }
                // Kept segments are counted as well, so bytes is the size on disk of all segments
                // so far, reported in KB after dividing by 1024.
                bytes += target.length();
                local.append(name).append('\n');
                done++;
                // For example, 3 of 12 segments done gives 3 * 100 / 12 = 25 percent.
                emitter.onNext(new DownloadProgress(DownloadStatus.DOWNLOADING, done * 100f / segments, bytes / 1024f, null));
            }
            // The playlist is written only after every segment is on disk, with the original tags
            // and the local names in the original line order. A cancelled or failed run does not
            // write it.
            try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, PLAYLIST_FILE)))) {
                sink.writeUtf8(local.toString());
            }
            emitter.onNext(new DownloadProgress(DownloadStatus.COMPLETED, 100f, bytes / 1024f, null));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(progress -> {
            // Only the final event marks the download completed and is published as finished; each
            // DOWNLOADING event goes out with finished false.
            boolean finished = progress.getDownloadStatus() == DownloadStatus.COMPLETED;
            if (finished) {
                setCompleted(true);
            }
            publishDownloadProgress(progress, finished);
        }, error -> publishDownloadProgress(new DownloadProgress(DownloadStatus.DOWNLOAD_ERROR, 0f, 0f, error), true));
    }

    /**
     * On success this returns the open body, and the caller must close it, as the segment
     * try-with-resources does. A failed status or a missing body closes the response and throws,
     * which ends the stream with DOWNLOAD_ERROR.
     */
    private ResponseBody fetch(HttpUrl url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response.body();
    }

    @Override
    public void cancel() {
        // Only a live subscription is disposed, so a second cancel publishes nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            publishDownloadProgress(new DownloadProgress(DownloadStatus.CANCELLED, 0f, 0f, null), true);
        }
    }
}
