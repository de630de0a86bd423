/*
 * Describes the doubt chat socket protocol as one method per event name. Methods tagged OnEvent
 * take a JSONObject of parameters plus a boolean flag and return a Single carrying one typed
 * reply; getUserState and getRemainingDoubtCount take only the flag. Methods tagged EmitEvent
 * return Observables that can deliver many values. observeConnectionState exposes SocketEvent
 * values under a MethodMarker tag instead. The nested Defaults class lets callers omit the flag,
 * applying a default chosen per method.
 */
package drarorex.doubts.library.data.socket.api;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.HashMap;

import org.json.JSONObject;

import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.UserStateResponse;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;
import drarorex.doubts.library.domain.socket.models.RemainingDoubts;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.doubts.library.domain.socket.models.TypingModel;
import drarorex.library.data.socket.EmitEvent;
import drarorex.library.data.socket.MethodMarker;
import drarorex.library.data.socket.OnEvent;
import drarorex.library.data.socket.Sensitive;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.data.socket.Transient;

public interface DocSocketApi {
    /**
     * SessionMessage is the reply type shared with getSessionMessages, both tutor continuation
     * calls, the three solved-state calls, broadcastSameDoubt, rating and both exit calls.
     */
    @OnEvent(eventName = "doc:send-message")
    Single<SessionMessage> sendMessage(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Delivery and read acknowledgements share the ReadDeliveryMessageResponse reply type and
     * differ only in event name.
     */
    @OnEvent(eventName = "doc:send-message-delivery-ack")
    Single<ReadDeliveryMessageResponse> sendMessageDeliveredEvent(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:send-message-read-ack")
    Single<ReadDeliveryMessageResponse> sendMessageReadAck(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-session-messages")
    Single<SessionMessage> getSessionMessages(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Both concept details and question solution return the raw JSONObject reply without mapping
     * it to a model, so callers read its fields by key.
     */
    @OnEvent(eventName = "doc:show-concept-detail")
    Single<JSONObject> getConceptDetails(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-suggested-question")
    Single<JSONObject> getQuestionSolution(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-session-details")
    Single<DoubtSession> getSessionDetails(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * The reply is decoded into a HashMap from string to string rather than into a model class.
     */
    @OnEvent(eventName = "doc:get-messages-delivery-status")
    Single<HashMap<String, String>> getMessagesDeliveryStatus(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:is-typing")
    Single<String> sendStudentTyping(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Previous sessions and getDoubtBookmarks both decode into SessionsList.
     */
    @OnEvent(eventName = "doc:get-previous-sessions-v2")
    Single<SessionsList> getPreviousSessions(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:start-session-v2")
    Single<StartSessionResModel> startSession(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Continuing with a tutor and starting with the same tutor are separate events with the same
     * parameter and reply types; only the second has a Defaults helper.
     */
    @OnEvent(eventName = "doc:continue-session-with-tutor")
    Single<SessionMessage> continueSessionWithTutor(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:start-session-with-same-tutor")
    Single<SessionMessage> sendStartSessionWithSameTutor(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Asking whether the doubt is solved, marking it solved and marking it not solved are three
     * distinct events, and each Defaults helper for them supplies a false flag.
     */
    @OnEvent(eventName = "doc:is-doubt-solved")
    Single<SessionMessage> sendIsDoubtSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:set-session-as-solved")
    Single<SessionMessage> sendDoubtSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:set-session-as-not-solved")
    Single<SessionMessage> sendDoubtNotSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * The reply decodes into BookmarkModel, whereas getDoubtBookmarks returns a SessionsList.
     */
    @OnEvent(eventName = "doc:bookmark-doubt")
    Single<BookmarkModel> bookmarkDoubt(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:broadcast-same-doubt")
    Single<SessionMessage> broadcastSameDoubt(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:rate-session")
    Single<SessionMessage> sendSessionRating(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Exiting with a reason and exiting with a suggestion are separate events; only the reason
     * variant has a Defaults helper, and its flag defaults to true.
     */
    @OnEvent(eventName = "doc:exit-session")
    Single<SessionMessage> sendExitSessionWithReason(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:exit-session-with-suggestion")
    Single<SessionMessage> exitSessionWithSuggestion(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * saveFeedback decodes into DoubtSession, the same type as getSessionDetails, unlike the
     * rating and exit calls, which return SessionMessage.
     */
    @OnEvent(eventName = "doc:save-feedback")
    Single<DoubtSession> saveFeedback(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-doubt-bookmarks")
    Single<SessionsList> getDoubtBookmarks(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * Takes no parameter object, so only the flag travels with this event, as with
     * getRemainingDoubtCount.
     */
    @OnEvent(eventName = "doc:user-state-v2")
    Single<UserStateResponse> getUserState(@Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-remaining-doubt-count")
    Single<RemainingDoubts> getRemainingDoubtCount(@Sensitive boolean sensitive);

    /**
     * Server-pushed events. Each returns Observable rather than Single and is tied to a single event name.
     */
    @EmitEvent(eventName = "doc:receive-messages")
    Observable<SessionMessage> observeReceiveMessages();

    /**
     * Like observeReceiveMessages, emits SessionMessage values, here for the session-state-update
     * event.
     */
    @EmitEvent(eventName = "doc:session-state-update")
    Observable<SessionMessage> observeSessionStateUpdate();

    /**
     * Incoming typing events decode into TypingModel, while the outgoing sendStudentTyping call
     * replies with a plain String.
     */
    @EmitEvent(eventName = "doc:tutor-is-typing")
    Observable<TypingModel> observeTutorTyping();

    /**
     * Streams delivery status as DeliveredMessageStatusResponse values, unlike the one-off
     * getMessagesDeliveryStatus call, which returns a string map.
     */
    @EmitEvent(eventName = "doc:receive-message-delivery-status")
    Observable<DeliveredMessageStatusResponse> observeMessageDeliveryStatus();

    /**
     * Carries MethodMarker instead of an event-name tag and yields SocketEvent values rather than
     * a decoded payload.
     */
    @MethodMarker
    Observable<SocketEvent> observeConnectionState();

    /**
     * Static helpers stand in for an omitted flag. Mask bit 2 marks the flag as omitted and
     * replaces it with the method's default, bit 1 is not checked so params always passes through
     * as given, and a non-null dummy throws UnsupportedOperationException. For example,
     * sendDoubtSolved(api, p, true, 2, null) calls sendDoubtSolved(p, false), while mask 0 keeps
     * true. Only ten socket methods have helpers here; the others must be given the flag
     * explicitly.
     */
    final class Defaults {
        public static Single getConceptDetails(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConceptDetails");
            return docSocketApi.getConceptDetails(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single getQuestionSolution(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuestionSolution");
            return docSocketApi.getQuestionSolution(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendStartSessionWithSameTutor(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendStartSessionWithSameTutor");
            return docSocketApi.sendStartSessionWithSameTutor(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendStudentTyping(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendStudentTyping");
            return docSocketApi.sendStudentTyping(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendMessageDeliveredEvent(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessageDeliveredEvent");
            return docSocketApi.sendMessageDeliveredEvent(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendDoubtSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendDoubtSolved");
            return docSocketApi.sendDoubtSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendDoubtNotSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendDoubtNotSolved");
            return docSocketApi.sendDoubtNotSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static Single sendIsDoubtSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendIsDoubtSolved");
            return docSocketApi.sendIsDoubtSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * Unlike the helpers above, this one defaults the flag to true, so mask 2 sends (params,
         * true) even when false was passed.
         */
        public static Single sendSessionRating(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSessionRating");
            return docSocketApi.sendSessionRating(params, (mask & 2) != 0 ? true : sensitive);
        }

        /**
         * Shares the true default of sendSessionRating rather than the false default of the other
         * helpers.
         */
        public static Single sendExitSessionWithReason(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendExitSessionWithReason");
            return docSocketApi.sendExitSessionWithReason(params, (mask & 2) != 0 ? true : sensitive);
        }

    }

}
