/*
 * Points the SDK at an HTTP server on a free local port through the evdezo.server.url property.
 * The test stores one sync event and checks that the start posts it to the initialize endpoint and
 * then empties the store. The server thread hands each request body to the test thread through a
 * blocking queue. The SDK singleton is cleared before and after each test, so every test starts it
 * anew.
 */
package io.evdezo.pebbletracesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.init.EventStore;
import io.evdezo.pebbletracesdk.init.SyncEvent;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvdezoCoreTest {

    private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    private static void forget() throws Exception {
        Field instance = EvdezoCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void serve() throws Exception {
        forget();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dashboard/initializesdk", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            requests.add(body.toString("UTF-8"));
            // Every request gets the same success answer.
            byte[] answer = "{\"is_error\":false}".getBytes();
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
        forget();
    }

    @Test
    public void theStartSendsTheStoredSyncEventsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<SyncEvent> events = new ArrayList<>();
        events.add(new SyncEvent(1234L, new EvdezoJsonObject(), true, false));
        EventStore.saveEvents(context, events);

        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");

        // Waits at most ten seconds for the first request; a null body fails the next assertion.
        String body = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull(body);
        EvdezoJsonObject request = new EvdezoJsonObject(body);
        assertEquals("app1", request.getString("app_id"));
        assertEquals(1234L, request.getJsonArray("batch").getJsonObject(0).getLong("event_time"));
        // The store may still hold the event just after the request reaches the server, so this
        // polls for up to 100 × 50 ms = 5 s before the final check.
        for (int i = 0; i < 100 && EventStore.loadEvents(context) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(EventStore.loadEvents(context));
    }
}
