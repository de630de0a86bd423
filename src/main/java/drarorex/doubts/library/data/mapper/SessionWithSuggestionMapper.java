/*
 * Flattens the response to starting a doubt session into a SessionWithSuggestionModel.
 * Suggestions, questions, feedback questions, error code and experiment data pass through
 * unchanged. Session details are read by walking from the session to its first message, attachment
 * and subject, using -1 for a missing session id, attachment id or subject id and null for missing
 * text. Each lookup rereads model.getSession() and repeats its own null checks.
 */
package drarorex.doubts.library.data.mapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.doubts.library.domain.askdoubt.models.Question;
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.Suggestion;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;

public final class SessionWithSuggestionMapper {
   public final SessionWithSuggestionModel toSessionWithSuggestion(StartSessionResModel model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      List<Suggestion> suggestions = model.getSuggestions();
      Boolean doubtBroadcasted = model.isDoubtBroadcasted();
      boolean hasSuggestion = false;
      // A null broadcast flag counts as false.
      boolean isBroadCasted = doubtBroadcasted != null?doubtBroadcasted.booleanValue():false;
      DoubtSession idSession = model.getSession();
      // -1 stands for a missing session; a present id is passed through as returned.
      int sessionId = idSession != null?idSession.getId():-1;
      DoubtSession stateSession = model.getSession();
      String sessionState = stateSession != null?stateSession.getState():null;
      List<Suggestion> suggestionList = model.getSuggestions();
      // hasSuggestion is true only for a non-null list with at least one entry. An empty or null
      // list leaves it false, while the list itself is still passed on unchanged.
      if((suggestionList != null?suggestionList.size():0) > 0) {
         hasSuggestion = true;
      }

      List<SuggestionFeedbackQuestion> feedbackQuestions = model.getFeedbackQuestions();
      List<Question> studentRatingQuestions = model.getQuestions();
      String errorCode = model.getErrorCode();
      DoubtSession urlSession = model.getSession();
      ChatMessage urlMessage;
      Attachment urlAttachment;
      String firstMessageAttachmentUrl;
      // The url comes from the attachment's uri, not from its sized url variants.
      if(urlSession != null && (urlMessage = urlSession.getFirstMessage()) != null && (urlAttachment = urlMessage.getAttachment()) != null) {
         firstMessageAttachmentUrl = urlAttachment.getUri();
      } else {
         firstMessageAttachmentUrl = null;
      }

      DoubtSession attachmentIdSession = model.getSession();
      ChatMessage attachmentIdMessage;
      Attachment idAttachment;
      int firstMessageAttachmentId;
      if(attachmentIdSession != null && (attachmentIdMessage = attachmentIdSession.getFirstMessage()) != null && (idAttachment = attachmentIdMessage.getAttachment()) != null) {
         firstMessageAttachmentId = idAttachment.getId();
      } else {
         // The value is -1 when the session, first message or attachment is missing.
         firstMessageAttachmentId = -1;
      }

      DoubtSession bodySession = model.getSession();
      ChatMessage bodyMessage;
      String firstMessageBody;
      if(bodySession != null && (bodyMessage = bodySession.getFirstMessage()) != null) {
         firstMessageBody = bodyMessage.getBody();
      } else {
         firstMessageBody = null;
      }

      DoubtSession subjectIdSession = model.getSession();
      Subject idSubject;
      Integer subjectIdValue;
      int subjectId;
      // The Integer subject id is unboxed only after its null check, so a null id yields -1 just
      // as a missing subject does.
      if(subjectIdSession != null && (idSubject = subjectIdSession.getSubject()) != null && (subjectIdValue = idSubject.getId()) != null) {
         subjectId = subjectIdValue;
      } else {
         subjectId = -1;
      }

      DoubtSession subjectNameSession = model.getSession();
      Subject nameSubject;
      String subjectName;
      if(subjectNameSession != null && (nameSubject = subjectNameSession.getSubject()) != null) {
         subjectName = nameSubject.getName();
      } else {
         subjectName = null;
      }

      ExperimentalData experimentalData = model.getExperimentalData();
      Boolean showSingleSuggestion = model.getShowSingleSuggestion();
      // There are fifteen positional arguments. sessionId, firstMessageAttachmentId and subjectId
      // are all ints, so swapping them would still compile.
      return new SessionWithSuggestionModel(suggestions, studentRatingQuestions, hasSuggestion, sessionId, errorCode, isBroadCasted, sessionState, feedbackQuestions, firstMessageAttachmentUrl, firstMessageBody, firstMessageAttachmentId, subjectId, subjectName, experimentalData, showSingleSuggestion);
   }
}
