/*
 * Checks test submission: a list of recorded answers is sent as one form POST to the finish
 * endpoint of the test they belong to, under the given series path, and the reply's data is mapped
 * to a FinishTestData. The local HTTP server logs each request as method, path and decoded body
 * and always replies with a next test of id 42. An empty answer list must fail with an error and
 * send nothing.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ServerConfig;
import ixvirio.togyah.app.v3.data.tests.api.TestsRemoteModule;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.NextTest;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Submitting a test: the recorded answers go to the series' finish endpoint and the reply's data comes back. */
@RunWith(RobolectricTestRunner.class)
public class TestRepositoryTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @After
    public void tearDown() {
        // The server is created inside the test, so it is null if the test failed first.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void submitSendsTheAnswersOfOneSheetAndMapsTheNextTest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // Decoding the form body makes field names such as answers= and answer_sheet_id=
            // searchable as plain text.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // The same reply is sent to every request, with a next_test whose id is 42.
            byte[] reply = "{\"status_code\":200,\"data\":{\"next_test\":{\"id\":42}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        ServerConfig.setBaseUrl(context, "http://localhost:" + server.getAddress().getPort() + "/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        TestRepository repository = new TestRepository(new TestsRemoteModule().provideTestsRemote(retrofit), context);

        // Both answers share 7 and 9, which the assertions below find as the test id in the path
        // and as answer_sheet_id.
        List<RecordAnswerReq> answers = Arrays.asList(
                new RecordAnswerReq(11L, "test", 7L, 9L, "answered", 30, Arrays.asList(3L), null, false),
                new RecordAnswerReq(12L, "test", 7L, 9L, "skipped", 5, null, "x", false));
        // The series path is placed between the API version and test/7/finish/ in the URL.
        FinishTestData finished = repository.submitTest(answers, "/jee/2020/").blockingGet();

        // Relies on NextTest equality to compare the mapped id 42.
        assertEquals(new NextTest(42L), finished.getNextTest());
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /api/v5.1/jee/2020/test/7/finish/ "));
        // The answer sheet id is sent once for the whole list, not per answer.
        assertTrue(request, request.contains("answer_sheet_id=9"));
        // Splitting on "answers=" gives one more piece than its occurrences, so 2 here means one
        // answers field per answer.
        assertEquals(request, 2, request.split("answers=").length - 1);

        // No answers: the error comes back without a request.
        repository.submitTest(Collections.<RecordAnswerReq>emptyList(), "/jee/2020/").test()
                .assertError(e -> "record answer list is empty".equals(e.getMessage()));
        // The count is still 1, so the empty list failed before any request was made.
        assertEquals(1, requests.size());
    }
}
