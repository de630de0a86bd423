/*
 * A JDK HttpServer on a free port serves the upload path, and ServerConfig's base URL is pointed
 * at it before DoubtsHost builds Retrofit from that URL. The image attachment config is stored in
 * the preferences with a size limit and a transaction id. A 120x90 PNG is then written to the
 * cache and given to DocImageUseCase. The handler records the Content-Type and the raw request
 * body so the multipart parts can be checked after the parsed reply.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import config.ServerConfig;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.doubts.library.domain.docupload.DocImageUseCase;

/** A question photo shrunk as the doubts configuration says and uploaded to the host's server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DocumentUploadTest {

    /**
     * Started per test on a free port; stopped in tearDown.
     */
    private HttpServer api;
    private DoubtsHost host;

    @After
    public void tearDown() {
        // Both fields are null-checked because setup can fail before either one is assigned; the
        // host is closed before the HTTP server stops.
        if (host != null) {
            host.close();
        }
        if (api != null) {
            api.stop(0);
        }
    }

    @Test
    public void photoIsUploadedWithItsTransactionIdToTheBaseUrl() throws Exception {
        // A final array so the handler lambda can store results: index 0 is the Content-Type
        // header, index 1 is the request body.
        final String[] received = new String[2];
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        api = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        api.createContext("/api/v5.0/doubts/upload-image/", exchange -> {
            received[0] = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                // Reads until read returns -1 at the end of the stream. A return of 0 is not
                // expected, since the buffer is never empty.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // ISO-8859-1 maps each byte to exactly one char, so the binary JPEG part cannot
            // corrupt the string and the ASCII part headers can still be searched with contains.
            received[1] = new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
            byte[] reply = "{\"status\":\"success\",\"status_code\":200,\"data\":{\"media_link\":\"http://localhost/m/55.jpg\",\"id\":55}}"
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length equals reply.length, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        api.start();
        // This must come before new DoubtsHost, whose constructor reads the base URL into
        // Retrofit. The trailing slash is needed because Retrofit rejects a base URL whose path
        // does not end in "/".
        ServerConfig.setBaseUrl(RuntimeEnvironment.getApplication(), "http://localhost:" + api.getAddress().getPort() + "/");
        // No socket listeners are needed here, but the constructor still connects to the chat
        // server before returning.
        host = new DoubtsHost(server -> { });
        // max_dimension 64 is below the bitmap's 120 by 90 size, and compress_format is JPEG while
        // the source is a PNG, so the upload depends on these settings being applied.
        host.prefs.setDocConfigJson(new JSONObject().put("image_attachment", new JSONObject().put("max_dimension", 64)
                .put("max_file_size", 200000).put("quality", 80).put("compress_format", "JPEG")
                .put("transaction_id", "tx-9")).toString());

        File photo = new File(host.app.getCacheDir(), "question.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // For PNG, Android ignores the quality argument because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("file_path", photo.getAbsolutePath());
        params.put("uuid", "u-1");

        BaseResponse<MediaResponse> response = new DocImageUseCase(host.repository).execute(params).blockingGet();

        assertEquals("http://localhost/m/55.jpg", response.getData().getMediaLink());
        assertTrue(received[0].startsWith("multipart/form-data"));
        // The part is expected to be named image.jpg even though the file on disk is question.png.
        assertTrue(received[1].contains("name=\"image\"; filename=\"image.jpg\""));
        assertTrue(received[1].contains("name=\"transaction_id\""));
        assertTrue(received[1].contains("tx-9"));
    }
}
