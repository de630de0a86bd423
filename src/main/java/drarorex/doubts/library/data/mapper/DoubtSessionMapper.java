/*
 * Flattens a DoubtSession into the PreviousDoubt home-list model. Missing nested parts become
 * defaults where the target takes a plain value: empty strings for subject name, delivery state,
 * tutor name and state, 0 for a missing student rating, and false for a missing bookmark flag.
 * Message bodies, the last message type, the icon identifier and rating details stay null when
 * absent.
 */
package drarorex.doubts.library.data.mapper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.SessionRating;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.Tutor;

public final class DoubtSessionMapper {
   public final PreviousDoubt toHomeModel(DoubtSession model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      Subject subject = model.getSubject();
      ChatMessage lastMessage = model.getLastMessage();
      int id = model.getId();
      ChatMessage firstMessage = model.getFirstMessage();
      String firstChatMessage = firstMessage != null?firstMessage.getBody():null;
      String subjectName;
      // subjectName and subjectNameDefault both receive the same subject name, or "" when it is
      // missing, and fill two separate constructor slots.
      if(subject == null || (subjectName = subject.getName()) == null) {
         subjectName = "";
      }

      String subjectNameDefault;
      if(subject == null || (subjectNameDefault = subject.getName()) == null) {
         subjectNameDefault = "";
      }

      // sentBy is taken from the last message's type, not from its sender.
      String sentBy = lastMessage != null?lastMessage.getType():null;
      String deliveryState;
      if(lastMessage == null || (deliveryState = lastMessage.getDeliveryState()) == null) {
         deliveryState = "";
      }

      String latestChatMessage = lastMessage != null?lastMessage.getBody():null;
      String sentOn = model.getStartedOn();
      SessionRating sessionRating = model.getRating();
      Integer studentRating;
      int rating;
      if(sessionRating != null && (studentRating = sessionRating.getStudentRating()) != null) {
         rating = studentRating;
      } else {
         rating = 0;
      }

      Tutor tutor = model.getTutor();
      String tutorName;
      if(tutor == null || (tutorName = tutor.getName()) == null) {
         tutorName = "";
      }

      String state = model.getState();
      // closedBy carries the session state, with "" when the state is null.
      String closedBy = state == null?"":state;
      Boolean bookmarked = model.isBookmarked();
      boolean isBookmarked = bookmarked != null?bookmarked.booleanValue():false;
      // Each attachment is passed both as a presence flag and as the object itself, so each flag
      // is true exactly when its object is non-null.
      boolean lastMessageHasAttachment = (lastMessage != null?lastMessage.getAttachment():null) != null;
      Attachment latestMessageAttachment = lastMessage != null?lastMessage.getAttachment():null;
      ChatMessage firstMessageForCheck = model.getFirstMessage();
      boolean firstMessageHasAttachment = (firstMessageForCheck != null?firstMessageForCheck.getAttachment():null) != null;
      ChatMessage firstMessageForAttachment = model.getFirstMessage();
      Attachment firstMessageAttachment = firstMessageForAttachment != null?firstMessageForAttachment.getAttachment():null;
      String iconIdentifier = subject != null?subject.getIconIdentifier():null;
      SessionRating ratingDetails = model.getRating();
      ArrayList userRatingDetails = ratingDetails != null?ratingDetails.getUserRatingDetails():null;
      // Arguments are positional, so reordering any of the eighteen values can swap fields of the
      // same type without a compile error.
      return new PreviousDoubt(id, subjectName, subjectNameDefault, sentBy, deliveryState, latestChatMessage, sentOn, rating, tutorName, closedBy, lastMessageHasAttachment, latestMessageAttachment, iconIdentifier, firstChatMessage, isBookmarked, firstMessageHasAttachment, firstMessageAttachment, userRatingDetails);
   }
}
