/*
 * Each test starts a DoubtsHost whose socket.io server answers only the events that test
 * registers, drives one domain use case against host.repository, and checks the acknowledged reply
 * or the events the server pushes after it. Streams that receive pushed events are subscribed with
 * TestSubscriber before the call that triggers them, so a push sent right after the ack is not
 * missed. Every blocking call has a 20 second timeout, so a use case that emits an event the
 * server does not answer fails the test instead of hanging it.
 */
package drarorex.doubts.library.data.doc.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import drarorex.doubts.library.domain.askdoubt.interactors.StartSessionInteractor;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.interactors.JoinSessionInteractor;
import drarorex.doubts.library.domain.interactors.PauseSessionInteractor;
import drarorex.doubts.library.domain.interactors.ObserveTutorTypingUseCase;
import drarorex.doubts.library.domain.interactors.SessionStreamUseCase;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.CheckSubscriptionUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import io.reactivex.subscribers.TestSubscriber;

/** Asking a doubt and chatting in its session over the doubts socket events. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChatSessionTest {

    /**
     * Set per test and closed in tearDown; it stays null if the DoubtsHost constructor throws.
     */
    private DoubtsHost host;

    @After
    public void tearDown() {
        // The null check keeps a failed construction, such as a connect timeout, from adding a
        // NullPointerException in teardown.
        if (host != null) {
            host.close();
        }
    }

    /**
     * Builds a map from alternating key/value arguments, and every key must be a String. For
     * example, map("id", 7, "state", "x") gives {id=7, state=x}. A repeated key keeps the later
     * value, and an odd argument count fails on pairs[i + 1].
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void askedDoubtComesBackWithSuggestions() throws Exception {
        // The ack puts the request's own body back into first_message. The body assertion below
        // therefore only passes if the interactor sent the question's body in its payload.
        host = new DoubtsHost(server -> server.addEventListener("doc:start-session-v2", Map.class, (client, data, ack) ->
                ack.sendAckData(null, map("redirect_to_tutor", false,
                        "session", map("id", 7, "state", "suggestions_shown", "first_message", map("id", 1, "body", data.get("body"))),
                        "suggestions", Arrays.asList(map("id", 31, "chapter", "Motion", "score", 0.9))))));

        // The execute call completes only if StartSessionInteractor emits doc:start-session-v2,
        // the one event this server answers.
        StartSessionResModel started = new StartSessionInteractor(host.repository)
                .execute(new JSONObject().put("body", "Why does a ball stop rolling?").put("subject_id", 2)).timeout(20, TimeUnit.SECONDS).blockingGet();

        assertEquals(7, started.getSession().getId());
        assertEquals("Why does a ball stop rolling?", started.getSession().getFirstMessage().getBody());
        // The suggestion id sent as the integer 31 comes back as a Long, hence Long.valueOf.
        assertEquals(Long.valueOf(31), started.getSuggestions().get(0).getId());
    }

    @Test
    public void sentMessageIsAnsweredWithTypingAndDeliveryOfItsSessionOnly() throws Exception {
        // The handler acks first and then pushes three events to the same client, so the ack and
        // the pushes arrive in that order.
        host = new DoubtsHost(server -> server.addEventListener("doc:send-message", Map.class, (client, data, ack) -> {
            ack.sendAckData(null, map("session", map("id", 7), "doubt_messages", Arrays.asList(map("id", 101,
                    "body", data.get("body"), "session_id", 7, "delivery_state", "sent",
                    "client_message_id", data.get("client_message_id")))));
            // The typing push for session 8 comes before the one for session 7; the observer of
            // session 7 must drop it, which the exact-values assertion below checks.
            client.sendEvent("doc:tutor-is-typing", map("session_id", 8));
            client.sendEvent("doc:tutor-is-typing", map("session_id", 7));
            client.sendEvent("doc:receive-message-delivery-status",
                    map("session_id", 7, "messages", Arrays.asList(map("id", 101, "delivery_state", "read"))));
        }));
        // Both streams are subscribed before the message is sent, because the server pushes their
        // events immediately after the ack.
        TestSubscriber<Integer> typing = new ObserveTutorTypingUseCase(host.repository).observeTyping(7).test();
        TestSubscriber<DeliveredMessageStatusResponse> delivery = new SessionStreamUseCase(host.repository).observeSessions().test();

        // The call is answered only through doc:send-message. client_message_id is echoed back by
        // the server and lets the reply be matched to this send.
        SessionMessage sent = new JoinSessionInteractor(host.repository).execute(new JSONObject()
                .put("session_id", 7).put("body", "Is friction the answer?").put("client_message_id", "c-1")).timeout(20, TimeUnit.SECONDS).blockingGet();

        ChatMessage echoed = sent.getDoubtMessages().get(0);
        assertEquals(101, echoed.getId());
        assertEquals("c-1", echoed.getClientMessageId());
        typing.awaitCount(1);
        // assertValuesOnly requires exactly the value 7 and no completion or error, so the session
        // 8 push must have been filtered out.
        typing.assertValuesOnly(7);
        delivery.awaitCount(1);
        // The delivery state "read" in the pushed payload is expected to be exposed through
        // getStatus().
        assertEquals("read", delivery.values().get(0).getMessages().get(0).getStatus());
    }

    @Test
    public void tutorContinuesTheSessionAndItsStateIsPushed() throws Exception {
        host = new DoubtsHost(server -> server.addEventListener("doc:continue-session-with-tutor", Map.class, (client, data, ack) -> {
            // The server echoes the requested session id and acks with doubt_broadcasted, then
            // pushes a later state, tutor_assigned, for the same session.
            ack.sendAckData(null, map("session", map("id", data.get("session_id"), "state", "doubt_broadcasted")));
            client.sendEvent("doc:session-state-update", map("session", map("id", data.get("session_id"), "state", "tutor_assigned")));
        }));
        // Subscribed before the call so the state update pushed after the ack is caught.
        TestSubscriber<SessionMessage> states = new ObserveRecentDoubtsUseCase(host.repository).observeRecentDoubts().test();

        SessionMessage continued = new FetchDoubtsUseCase(host.repository)
                .execute(new JSONObject().put("session_id", 7)).timeout(20, TimeUnit.SECONDS).blockingGet();

        assertEquals("doubt_broadcasted", continued.getDoubtSession().getState());
        states.awaitCount(1);
        assertEquals("tutor_assigned", states.values().get(0).getDoubtSession().getState());
    }

    @Test
    public void deliveryAckAndRatingGoOutAsTheirOwnEvents() throws Exception {
        host = new DoubtsHost(server -> {
            // Each listener answers only its own event, so each use case below completes only if
            // it emits that event.
            server.addEventListener("doc:send-message-delivery-ack", Map.class, (client, data, ack) ->
                    ack.sendAckData(null, map("session_id", 7, "messages", Arrays.asList(map("id", 101)))));
            server.addEventListener("doc:rate-session", Map.class, (client, data, ack) ->
                    ack.sendAckData(null, map("session", map("id", 7, "state", "student_rated",
                            "rating", map("student_rating", data.get("rating"))))));
        });

        // message_ids is sent as a single number, 101. The use case is expected to turn the
        // server's ack into true.
        assertTrue(new CheckSubscriptionUseCase(host.repository)
                .execute(new JSONObject().put("session_id", 7).put("message_ids", 101)).timeout(20, TimeUnit.SECONDS).blockingGet());
        // The server copies the sent rating, 3, into the session's rating. Only the state
        // "student_rated" is checked here.
        SessionMessage rated = new PauseSessionInteractor(host.repository)
                .execute(new JSONObject().put("session_id", 7).put("rating", 3)).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals("student_rated", rated.getDoubtSession().getState());
    }
}
