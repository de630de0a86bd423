/*
 * Runs the SDK against a local HTTP server that records the path and body of every request, then
 * tracks two events. It checks that they reach the addevents endpoint, in order, with the app id,
 * and with a q parameter equal to the HMAC of the body under the app key. Each test replaces the
 * SDK and ServiceContainer singletons, so no earlier test's state or services carry over.
 */
package io.evdezo.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.crypto.HmacSigner;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.tracker.sync.ServiceContainer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Each entry holds the request URI and then its body.
     */
    private final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    /**
     * Sets a class's static instance field: to null to forget a singleton, or to a fresh object.
     */
    private static void reset(Class<?> type, Object value) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, value);
    }

    @Before
    public void serve() throws Exception {
        reset(EvdezoCore.class, null);
        reset(ServiceContainer.class, new ServiceContainer());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context takes every path, so config syncs land here too and are skipped below.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            requests.add(new String[]{exchange.getRequestURI().toString(), body.toString("UTF-8")});
            byte[] answer = "{\"is_error\":false}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("evdezo.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("evdezo.server.url");
        server.stop(0);
        reset(EvdezoCore.class, null);
    }

    @Test
    public void trackedEventsAreSentInSignedBatches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("_EVDEZO_SP", Context.MODE_PRIVATE).edit().putBoolean("is_in_testgroup", true).commit();
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");

        TrackerManager.getInstance().trackStaticEvent("signup", 1.0, "hsl");
        TrackerManager.getInstance().trackStaticEvent("quiz_done", 1.0, "hsl");
        EvdezoTracker.syncEvents();

        // The config sync that the start sends comes first; the SDK's own timer may flush a batch early,
        // and the events may reach their queue after a sync has found it empty, so sync again while waiting.
        EvdezoJsonArray events = new EvdezoJsonArray();
        // Events may arrive split over several batches, so this collects until both are in.
        while (events.length() < 2) {
            String[] request = null;
            // Polls up to 60 times, one second each, and asks for another sync after every empty
            // poll, so the test fails after about a minute with no requests.
            for (int tries = 0; request == null && tries < 60; tries++) {
                request = requests.poll(1, TimeUnit.SECONDS);
                if (request == null) {
                    EvdezoTracker.syncEvents();
                }
            }
            assertNotNull(request);
            if (!request[0].contains("addevents")) {
                continue;
            }
            // The q parameter must be the HMAC of the exact body bytes, keyed with the app key
            // passed to init.
            assertEquals("/dashboard/experience/v1/addevents?q=" + HmacSigner.sign("key1", request[1].getBytes("UTF-8")), request[0]);
            EvdezoJsonObject body = new EvdezoJsonObject(request[1]);
            assertEquals("app1", body.getString("a"));
            EvdezoJsonArray batch = body.getJsonArray("events");
            for (int i = 0; i < batch.length(); i++) {
                events.put(batch.getJsonObject(i));
            }
        }
        // If a batch brought extra events, the loop would end with more than two and fail here.
        assertEquals(2, events.length());
        assertEquals("signup", events.getJsonObject(0).getString("name"));
        // Events keep the order they were tracked in: signup comes first, and the second carries
        // the vendor it was tracked with.
        assertEquals("hsl", events.getJsonObject(1).getString("vendor"));
    }
}
