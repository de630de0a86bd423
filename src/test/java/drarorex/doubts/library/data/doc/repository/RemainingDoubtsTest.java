package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.data.common.models.DocConfig;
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
        final int[] left = {4};
        host = new DoubtsHost(server -> server.addEventListener("doc:get-remaining-doubt-count", Object.class,
                (client, data, ack) -> ack.sendAckData(null, Collections.singletonMap("n_doubts", left[0]))));
        host.prefs.setDocConfigJson(new JSONObject().put("subscription_info",
                new JSONObject().put("n_doubts", 9).put("status", "trial")).toString());

        DoubtCountUseCase useCase = new DoubtCountUseCase(host.repository);
        assertEquals(Integer.valueOf(4), useCase.execute().blockingGet());
        assertEquals(4, storedCount());

        left[0] = -1;
        assertEquals(Integer.valueOf(-1), useCase.execute().blockingGet());
        assertEquals(0, storedCount());
    }

    private int storedCount() {
        return host.gson.fromJson(host.prefs.getDocConfigJson(), DocConfig.class).getSubscriptionInfo().getDoubtsCount();
    }
}
