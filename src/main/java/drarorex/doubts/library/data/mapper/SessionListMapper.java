/*
 * Builds a LiveSessionModel from a SessionMessage. The latest message is the last element of the
 * message list when the list has items, and otherwise the session's own lastMessage. The first
 * message comes only from the session. Every session-derived value becomes null when there is no
 * session, and the unread count is fixed at 0.
 */
package drarorex.doubts.library.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.app.args.DateFormatter;
import drarorex.doubts.library.domain.home.models.LiveSessionModel;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.Tutor;

public final class SessionListMapper {
   public final LiveSessionModel toLiveSession(SessionMessage model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      DoubtSession doubtSession = model.getDoubtSession();
      ArrayList<ChatMessage> doubtMessages = model.getDoubtMessages();
      // A null list counts as size 0 and falls through to the session's stored last message.
      int size = doubtMessages != null?doubtMessages.size():0;
      ChatMessage lastMessage;
      if(size > 0) {
         if(doubtMessages == null) {
            Intrinsics.throwNpe();
         }

         // The final list element is taken as the latest message, with no sorting by sentOn.
         lastMessage = (ChatMessage)kotlin.collections.CollectionsKt.last((List)doubtMessages);
      } else {
         DoubtSession session = model.getDoubtSession();
         if(session != null) {
            lastMessage = session.getLastMessage();
         } else {
            lastMessage = null;
         }
      }

      ChatMessage firstMessage;
      if(doubtSession != null) {
         firstMessage = doubtSession.getFirstMessage();
      } else {
         firstMessage = null;
      }

      Subject subject = doubtSession != null?doubtSession.getSubject():null;
      String latestChatMessage = lastMessage != null?lastMessage.getBody():null;
      String firstChatMessage = firstMessage != null?firstMessage.getBody():null;
      Attachment firstChatAttachment = firstMessage != null?firstMessage.getAttachment():null;
      boolean firstMessageHasAttachment = (firstMessage != null?firstMessage.getAttachment():null) != null;
      // Unlike LiveSessionMapper, a missing timestamp reaches formatTimeAmPm and parseToMillis as
      // null rather than "".
      String latestChatTimeStr = DateFormatter.INSTANCE.formatTimeAmPm(lastMessage != null?lastMessage.getSentOn():null);
      boolean lastMessageHasAttachment = (lastMessage != null?lastMessage.getAttachment():null) != null;
      // The session id is boxed so that a missing session can be passed as null.
      Integer id = doubtSession != null?Integer.valueOf(doubtSession.getId()):null;
      String state = doubtSession != null?doubtSession.getState():null;
      Tutor tutor;
      String tutorName;
      // tutorName is null when either the session or its tutor is missing.
      if(doubtSession != null && (tutor = doubtSession.getTutor()) != null) {
         tutorName = tutor.getName();
      } else {
         tutorName = null;
      }

      Long latestChatTime = DateFormatter.INSTANCE.parseToMillis(lastMessage != null?lastMessage.getSentOn():null);
      String lastMessageType = lastMessage != null?lastMessage.getType():null;
      return new LiveSessionModel(subject, firstChatMessage, firstMessageHasAttachment, firstChatAttachment, latestChatMessage, 0, latestChatTimeStr, lastMessageHasAttachment, id, state, tutorName, lastMessageType, latestChatTime);
   }
}
