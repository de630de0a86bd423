/*
 * Drives the mp4 and m3u8 downloaders from Downloader.factory against a loopback JDK HTTP server
 * and checks the files they leave. The mp4 route serves a fixed 16-byte body and honours the start
 * of a Range header, so a download over a 4-byte partial file can fetch just the rest. The HLS
 * route serves a two-segment playlist and returns each segment's own file name as its body. Each
 * test subscribes to progress before starting and waits up to ten seconds for it to finish.
 */
package ixvirio.togyah.app.v3.offline.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subscribers.TestSubscriber;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

/** Offline downloads (mp4 files with resume, HLS playlists with their segments) against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final byte[] video = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the header's digits are kept, so "bytes=4-" gives a start of 4; with no header
            // the start is 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (video.length - 1) + "/" + video.length);
            }
            // 206 with the bytes left for a ranged request, else 200 with all 16; from 4 that is
            // 12 bytes, indexes 4 to 15.
            exchange.sendResponseHeaders(range == null ? 200 : 206, video.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video, from, video.length - from);
            }
        });
        server.createContext("/hls/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The playlist lists relative URIs, which resolve under /hls/ to this same route; any
            // other path returns its last part, so /hls/seg/a.ts serves "a.ts".
            byte[] body = (path.endsWith(".m3u8") ? "#EXTM3U\n#EXTINF:4,\nseg/a.ts\n#EXTINF:4,\nseg/b.ts\n#EXT-X-ENDLIST\n"
                    : path.substring(path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private TestSubscriber<DownloadProgress> run(Downloader downloader, String url, File target) throws Exception {
        // Subscribed before start() so that the subscriber is already there for the first progress
        // event.
        TestSubscriber<DownloadProgress> progress = downloader.getProgressFlowable().test();
        downloader.prepare(Uri.parse(url), target, null).start();
        // await gives up after ten seconds without failing, so a hang shows up as the completion
        // assertion failing.
        progress.await(10, TimeUnit.SECONDS);
        return progress;
    }

    @Test
    public void mp4DownloadResumesFromThePartOnDisk() throws Exception {
        File file = tmp.newFile("v.enc");
        // The first 4 of the 16 bytes, so the finished file must add exactly the other 12.
        Files.write(file.toPath(), "0123".getBytes(StandardCharsets.US_ASCII));
        Downloader downloader = Downloader.factory.createDownloader(VideoFormat.mp4);

        TestSubscriber<DownloadProgress> progress = run(downloader, base + "/v.mp4", file);

        progress.assertComplete();
        assertEquals(DownloadStatus.COMPLETED, progress.values().get(progress.valueCount() - 1).getDownloadStatus());
        assertTrue(downloader.isCompleted());
        // Exactly 16 bytes must be there: appending a full 16-byte body to the 4 kept ones would
        // fail this.
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void hlsDownloadSavesSegmentsAndALocalPlaylist() throws Exception {
        // Not created here, so the downloader must create it before writing the segments.
        File dir = new File(tmp.getRoot(), "s1/c2/v3");
        Downloader downloader = Downloader.factory.createDownloader(VideoFormat.m3u8);

        TestSubscriber<DownloadProgress> progress = run(downloader, base + "/hls/master.m3u8", dir);

        progress.assertComplete();
        // Segments are named by position, so the first listed, seg/a.ts, is stored as segment0.ts.
        assertEquals("a.ts", new String(Files.readAllBytes(new File(dir, "segment0.ts").toPath()), StandardCharsets.US_ASCII));
        assertEquals("b.ts", new String(Files.readAllBytes(new File(dir, "segment1.ts").toPath()), StandardCharsets.US_ASCII));
        String playlist = new String(Files.readAllBytes(new File(dir, M3u8Downloader.PLAYLIST_FILE).toPath()), StandardCharsets.US_ASCII);
        // The saved playlist keeps the #EXTINF lines and points at the local segment files.
        assertTrue(playlist, playlist.contains("#EXTINF:4,\nsegment0.ts\n#EXTINF:4,\nsegment1.ts\n#EXT-X-ENDLIST"));
    }
}
