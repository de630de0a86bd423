/*
 * Converts a LiveSessionData into a LiveSessionModel, taking body, attachment and type from its
 * first and last messages, and copies the unread count as is. The last message's sentOn goes to
 * DateFormatter twice, once for an AM/PM string and once for milliseconds, with "" in place of a
 * missing value.
 */
package drarorex.doubts.library.data.mapper;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.app.args.DateFormatter;
import drarorex.doubts.library.domain.home.models.LiveSessionModel;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.LastMessage;
import drarorex.doubts.library.domain.socket.models.LiveSessionData;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.Tutor;

public final class LiveSessionMapper {
   public final LiveSessionModel toLiveSessionModel(LiveSessionData model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      LastMessage firstMessage = model.getFirstMessage();
      Subject subject = model.getSubject();
      LastMessage lastMessage = model.getLastMessage();
      String latestChatMessage = lastMessage != null?lastMessage.getBody():null;
      int unreadCount = model.getUnreadDoubtCount();
      String firstChatMessage = firstMessage != null?firstMessage.getBody():null;
      // firstChatAttachment and firstAttachment read the same value; the second only feeds the
      // presence flag.
      Attachment firstChatAttachment = firstMessage != null?firstMessage.getAttachment():null;
      Attachment firstAttachment = firstMessage != null?firstMessage.getAttachment():null;
      boolean lastMessageHasAttachment = false;
      boolean firstMessageHasAttachment = firstAttachment != null;
      DateFormatter formatter = DateFormatter.INSTANCE;
      LastMessage timeMessage = model.getLastMessage();
      String sentOnForMillis = "";
      String sentOn;
      // A missing last message or timestamp becomes "", so formatTimeAmPm never receives null
      // here.
      if(timeMessage == null || (sentOn = timeMessage.getSentOn()) == null) {
         sentOn = "";
      }

      String latestChatTimeStr = formatter.formatTimeAmPm(sentOn);
      LastMessage attachmentMessage = model.getLastMessage();
      // The flag becomes true only when the last message exists and has an attachment.
      if((attachmentMessage != null?attachmentMessage.getAttachment():null) != null) {
         lastMessageHasAttachment = true;
      }

      Integer id = model.getId();
      String state = model.getState();
      Tutor tutor = model.getTutor();
      String tutorName = tutor != null?tutor.getName():null;
      DateFormatter millisFormatter = DateFormatter.INSTANCE;
      LastMessage millisMessage = model.getLastMessage();
      // Applies the same "" fallback, kept in a separate variable for parseToMillis.
      if(millisMessage != null) {
         String millisSentOn = millisMessage.getSentOn();
         if(millisSentOn != null) {
            sentOnForMillis = millisSentOn;
         }
      }

      Long latestChatTime = millisFormatter.parseToMillis(sentOnForMillis);
      LastMessage typeMessage = model.getLastMessage();
      String lastMessageType = typeMessage != null?typeMessage.getType():null;
      // Arguments are positional; id stays a nullable Integer, and a missing tutor leaves
      // tutorName null.
      return new LiveSessionModel(subject, firstChatMessage, firstMessageHasAttachment, firstChatAttachment, latestChatMessage, unreadCount, latestChatTimeStr, lastMessageHasAttachment, id, state, tutorName, lastMessageType, latestChatTime);
   }
}
