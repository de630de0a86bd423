/*
 * Runs a local HTTP server for the invitee-details endpoint and builds KlassPresenter twice with
 * the same preferences. The first presenter should send the stored invitation id and social medium
 * in a form body, and the id should then read back as -1. The second presenter, with the id
 * cleared, should send nothing more. Request bodies are collected in a synchronized list because
 * the server handles requests on its own thread.
 */
package drarorex.library.onboarding.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Klass;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The old class page reports a pending invitation once, through the onboarding service. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KlassPresenterReferralTest {

    private HttpServer api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop(0);
        }
    }

    @Test
    public void pendingInvitationIsSentOnceAndCleared() throws Exception {
        final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
        // Counted down only after the body has been added, so once await returns, bodies.get(0) is
        // ready to read.
        final CountDownLatch received = new CountDownLatch(1);
        api = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        api.createContext("/api/v5.2/growth/invitee-details/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the stream, ending the loop; the body is small,
                // but the loop handles any length.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // Form fields arrive URL-encoded, so the body is decoded before the contains checks
            // below.
            bodies.add(URLDecoder.decode(new String(body.toByteArray(), StandardCharsets.UTF_8), "UTF-8"));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        api.start();
        OnboardingRemoteResource remote = new Retrofit.Builder()
                .baseUrl("http://localhost:" + api.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(OnboardingRemoteResource.class);
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserInvitationId(42L);
        prefs.setSocialMedium("whatsapp");
        List<Klass> klasses = Collections.singletonList(new Klass(9, "9", "th"));

        // The constructor alone is enough to send the pending invitation, and it does so off the
        // test thread, which is why the latch is awaited.
        new KlassPresenter(klasses, prefs, remote);

        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertTrue(bodies.get(0).contains("social_medium=whatsapp"));
        assertTrue(bodies.get(0).contains("user_invitation_id=42"));
        // -1 is how the helper reports that no invitation is pending once the send is done.
        assertEquals(Long.valueOf(-1L), prefs.getUserInvitationId());

        new KlassPresenter(klasses, prefs, remote);
        // No request is expected, so there is nothing to wait for; the pause leaves time for one
        // to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(1, bodies.size());
    }
}
