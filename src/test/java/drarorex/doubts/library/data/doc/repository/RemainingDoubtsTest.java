/*
 * Both tests answer a count or user-state event over the socket and then read the stored doc
 * config JSON through storedCount. The server's answer comes from a value or map that each test
 * changes between calls, so one host serves both rounds. The config is preset with a different
 * count, so a changed stored value shows the repository wrote it.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.home.interactors.DocStateInteractor;
import drarorex.doubts.library.domain.home.interactors.UserStatusInteractor;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;

/** The remaining-doubt count asked over the chat socket, and the limit it leaves in the config. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RemainingDoubtsTest {

    private DoubtsHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void countFromTheServerIsStoredAndNeverBelowZero() throws Exception {
        // An array so the handler lambda can read a value the test changes between calls.
        final int[] left = {4};
        // The request payload is ignored, so it is read as a plain Object.
        host = new DoubtsHost(server -> server.addEventListener("doc:get-remaining-doubt-count", Object.class,
                (client, data, ack) -> ack.sendAckData(null, Collections.singletonMap("n_doubts", left[0]))));
        // The preset of 9 differs from both server answers, so the stored value after each call
        // shows it was overwritten.
        host.prefs.setDocConfigJson(new JSONObject().put("subscription_info",
                new JSONObject().put("n_doubts", 9).put("status", "trial")).toString());

        DoubtCountUseCase useCase = new DoubtCountUseCase(host.repository);
        assertEquals(Integer.valueOf(4), useCase.execute().timeout(20, TimeUnit.SECONDS).blockingGet());
        assertEquals(4, storedCount());

        left[0] = -1;
        // The use case passes -1 through as it came, but the stored count is 0, so the value is
        // clamped only when written to the config.
        assertEquals(Integer.valueOf(-1), useCase.execute().timeout(20, TimeUnit.SECONDS).blockingGet());
        assertEquals(0, storedCount());
    }

    @Test
    public void userStateAtTheLimitTurnsAskingOffAndKeepsTheCount() throws Exception {
        final Map<String, Object> state = new HashMap<>();
        // The server's key here is n_doubt, singular; the stored count is expected to follow it
        // from the preset 2 to 1, and later to 0.
        state.put("n_doubt", 1);
        state.put("can_ask_doubt", true);
        state.put("max_parallel_doubt_limit_text_title", "Limit reached");
        state.put("max_parallel_doubt_limit_text_subtitle", "Finish a doubt first");
        host = new DoubtsHost(server -> server.addEventListener("doc:user-state-v2", Object.class,
                (client, data, ack) -> ack.sendAckData(null, state)));
        host.prefs.setDocConfigJson(new JSONObject().put("subscription_info", new JSONObject().put("n_doubts", 2)).toString());

        new UserStatusInteractor(host.repository).execute().timeout(20, TimeUnit.SECONDS).blockingGet();
        // Asking stays enabled while the server's can_ask_doubt is true.
        assertTrue(new DocStateInteractor(host.repository).execute().timeout(20, TimeUnit.SECONDS).blockingGet().isEnabled());
        assertEquals(1, storedCount());

        // The handler sends this same map each time, so changing it alters the server's next
        // answer.
        state.put("n_doubt", 0);
        state.put("can_ask_doubt", false);
        new UserStatusInteractor(host.repository).execute().timeout(20, TimeUnit.SECONDS).blockingGet();
        ComposeState compose = new DocStateInteractor(host.repository).execute().timeout(20, TimeUnit.SECONDS).blockingGet();
        assertFalse(compose.isEnabled());
        // The disabled state's label is expected to be the subtitle text, not the title.
        assertEquals("Finish a doubt first", compose.getLabel());
        assertEquals(0, storedCount());
    }

    /**
     * Parses the stored config JSON again on each call and returns its subscription count.
     */
    private int storedCount() {
        return host.gson.fromJson(host.prefs.getDocConfigJson(), DocConfig.class).getSubscriptionInfo().getDoubtsCount();
    }
}
