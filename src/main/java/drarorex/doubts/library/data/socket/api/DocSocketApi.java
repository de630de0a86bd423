package drarorex.doubts.library.data.socket.api;

import io.c.aa;
import io.c.r;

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

/**
 * Each method is bound to one socket event name. Request methods take a JSONObject payload plus a
 * sensitive flag; observe methods take no arguments.
 */
public interface DocSocketApi {
    @OnEvent(eventName = "doc:send-message")
    aa<SessionMessage> sendMessage(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:send-message-delivery-ack")
    aa<ReadDeliveryMessageResponse> sendMessageDeliveredEvent(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:send-message-read-ack")
    aa<ReadDeliveryMessageResponse> sendMessageReadAck(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-session-messages")
    aa<SessionMessage> getSessionMessages(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:show-concept-detail")
    aa<JSONObject> getConceptDetails(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-suggested-question")
    aa<JSONObject> getQuestionSolution(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-session-details")
    aa<DoubtSession> getSessionDetails(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-messages-delivery-status")
    aa<HashMap<String, String>> getMessagesDeliveryStatus(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:is-typing")
    aa<String> sendStudentTyping(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-previous-sessions-v2")
    aa<SessionsList> getPreviousSessions(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:start-session-v2")
    aa<StartSessionResModel> startSession(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:continue-session-with-tutor")
    aa<SessionMessage> continueSessionWithTutor(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:start-session-with-same-tutor")
    aa<SessionMessage> sendStartSessionWithSameTutor(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:is-doubt-solved")
    aa<SessionMessage> sendIsDoubtSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:set-session-as-solved")
    aa<SessionMessage> sendDoubtSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:set-session-as-not-solved")
    aa<SessionMessage> sendDoubtNotSolved(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:bookmark-doubt")
    aa<BookmarkModel> bookmarkDoubt(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:broadcast-same-doubt")
    aa<SessionMessage> broadcastSameDoubt(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:rate-session")
    aa<SessionMessage> sendSessionRating(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:exit-session")
    aa<SessionMessage> sendExitSessionWithReason(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:exit-session-with-suggestion")
    aa<SessionMessage> exitSessionWithSuggestion(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:save-feedback")
    aa<DoubtSession> saveFeedback(@Transient JSONObject params, @Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-doubt-bookmarks")
    aa<SessionsList> getDoubtBookmarks(@Transient JSONObject params, @Sensitive boolean sensitive);

    /**
     * These two send no payload, only the sensitive flag.
     */
    @OnEvent(eventName = "doc:user-state-v2")
    aa<UserStateResponse> getUserState(@Sensitive boolean sensitive);

    @OnEvent(eventName = "doc:get-remaining-doubt-count")
    aa<RemainingDoubts> getRemainingDoubtCount(@Sensitive boolean sensitive);

    /**
     * Server-pushed events. Each returns r rather than aa and is tied to a single event name.
     */
    @EmitEvent(eventName = "doc:receive-messages")
    r<SessionMessage> observeReceiveMessages();

    @EmitEvent(eventName = "doc:session-state-update")
    r<SessionMessage> observeSessionStateUpdate();

    @EmitEvent(eventName = "doc:tutor-is-typing")
    r<TypingModel> observeTutorTyping();

    @EmitEvent(eventName = "doc:receive-message-delivery-status")
    r<DeliveredMessageStatusResponse> observeMessageDeliveryStatus();

    /**
     * Carries no event name, only the MethodMarker annotation.
     */
    @MethodMarker
    r<SocketEvent> observeConnectionState();

    /**
     * Fill in the sensitive flag when a caller leaves it out. Only bit value 2, for the second
     * argument, is read, so params has no default and must always be passed.
     */
    final class Defaults {
        /**
         * With mask 2, sensitive is replaced by false; with mask 0 it passes through. For example,
         * sensitive true with mask 2 sends false. A non-null dummy always throws
         * UnsupportedOperationException.
         */
        public static aa getConceptDetails(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConceptDetails");
            return docSocketApi.getConceptDetails(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * Same rule as getConceptDetails: an omitted sensitive becomes false.
         */
        public static aa getQuestionSolution(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuestionSolution");
            return docSocketApi.getQuestionSolution(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false.
         */
        public static aa sendStartSessionWithSameTutor(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendStartSessionWithSameTutor");
            return docSocketApi.sendStartSessionWithSameTutor(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false.
         */
        public static aa sendStudentTyping(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendStudentTyping");
            return docSocketApi.sendStudentTyping(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false.
         */
        public static aa sendMessageDeliveredEvent(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessageDeliveredEvent");
            return docSocketApi.sendMessageDeliveredEvent(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false, the same as for sendDoubtNotSolved and
         * sendIsDoubtSolved.
         */
        public static aa sendDoubtSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendDoubtSolved");
            return docSocketApi.sendDoubtSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static aa sendDoubtNotSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendDoubtNotSolved");
            return docSocketApi.sendDoubtNotSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        public static aa sendIsDoubtSolved(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendIsDoubtSolved");
            return docSocketApi.sendIsDoubtSolved(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * Unlike the methods above, an omitted sensitive becomes true here. For example, mask 2
         * with sensitive false still sends true. Flipping this changes what every rating call
         * sends by default.
         */
        public static aa sendSessionRating(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSessionRating");
            return docSocketApi.sendSessionRating(params, (mask & 2) != 0 ? true : sensitive);
        }

        /**
         * Also defaults an omitted sensitive to true, matching sendSessionRating rather than the
         * false default used elsewhere.
         */
        public static aa sendExitSessionWithReason(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendExitSessionWithReason");
            return docSocketApi.sendExitSessionWithReason(params, (mask & 2) != 0 ? true : sensitive);
        }
        /**
         * An omitted sensitive becomes false.
         */
        public static aa startSession(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSession");
            return docSocketApi.startSession(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false.
         */
        public static aa continueSessionWithTutor(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: continueSessionWithTutor");
            return docSocketApi.continueSessionWithTutor(params, (mask & 2) != 0 ? false : sensitive);
        }


        /**
         * An omitted sensitive becomes false.
         */
        public static aa getPreviousSessions(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPreviousSessions");
            return docSocketApi.getPreviousSessions(params, (mask & 2) != 0 ? false : sensitive);
        }

        /**
         * An omitted sensitive becomes false.
         */
        public static aa getSessionDetails(DocSocketApi docSocketApi,
                                   JSONObject params, boolean sensitive, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSessionDetails");
            return docSocketApi.getSessionDetails(params, (mask & 2) != 0 ? false : sensitive);
        }

    }

}
