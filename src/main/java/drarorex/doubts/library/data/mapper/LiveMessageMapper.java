/*
 * Builds a LiveMessage entity from a socket ChatMessage, keyed by a local id, and copies sender,
 * timing, delivery, body, session, concept, suggestion and attachment identity fields. When the
 * message has an attachment that AttachmentToMapMapper.toMap turns into a map, it then sets
 * display width, height, url and thumbnail from that map.
 */
package drarorex.doubts.library.data.mapper;

import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.ConceptData;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.ChatMessage.MessageProperty;

public final class LiveMessageMapper {
   private final AttachmentToMapMapper attachmentMapper;

   public LiveMessageMapper(AttachmentToMapMapper attachmentToMapMapper) {
      Intrinsics.checkParameterIsNotNull(attachmentToMapMapper, "attachmentToMapMapper");
      this.attachmentMapper = attachmentToMapMapper;
   }

   public final LiveMessage toLiveMessage(ChatMessage model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      // Without a client message id a random UUID is used, so mapping the same message twice
      // yields two different local ids.
      String localId = model.getClientMessageId();
      if(localId == null) {
         localId = UUID.randomUUID().toString();
         Intrinsics.areEqual((Object)localId, "UUID.randomUUID().toString()");
      }

      // getSentBy() is used without a null check, so a message without a sender throws
      // NullPointerException.
      String sentBy = model.getSentBy().getType();
      String sentOn = model.getSentOn();
      int role = model.getSentBy().getId();
      String deliveryState = model.getDeliveryState();
      Attachment typeAttachment = model.getAttachment();
      String attachmentType = typeAttachment != null?typeAttachment.getType():null;
      String type = model.getType();
      int sessionId = model.getSessionId();
      Attachment idAttachment = model.getAttachment();
      Integer attachmentId = idAttachment != null?Integer.valueOf(idAttachment.getId()):null;
      String body = model.getBody();
      // The int id widens to long for the entity.
      long id = model.getId();
      MessageProperty property = model.getProperty();
      String uiClass = property != null?property.getUiClass():null;
      ConceptData conceptData = model.getConceptData();
      String suggestionId = model.getSuggestionId();
      // Kotlin default-arguments constructor; the mask marks the defaulted parameters
      LiveMessage message = new LiveMessage(localId, id, "", attachmentType, type, body, role, sentOn, sentBy, sessionId, attachmentId, deliveryState, null, null, null, null, uiClass, null, suggestionId, conceptData, 192512, null);
      Attachment attachment = model.getAttachment();
      if(attachment != null) {
         Map<String, Object> map = this.attachmentMapper.toMap(attachment);
         if(map != null) {
            Object widthValue = map.get("width");
            int height = 0;
            String widthText;
            int width;
            // Map values are doubles turned back into text and truncated, for example 1600.0 to
            // 1600 and 199.7 to 199. A missing entry gives 0.
            if(widthValue != null && (widthText = widthValue.toString()) != null) {
               width = (int)Double.parseDouble(widthText);
            } else {
               width = 0;
            }

            message.setWidth(Integer.valueOf(width));
            Object heightValue = map.get("height");
            if(heightValue != null) {
               String heightText = heightValue.toString();
               if(heightText != null) {
                  height = (int)Double.parseDouble(heightText);
               }
            }

            message.setHeight(Integer.valueOf(height));
            Object url = map.get("url");
            // Either value may be absent from the map, in which case the entity field is set to
            // null.
            message.setUrl(url != null?url.toString():null);
            Object thumbnail = map.get("thumbnail");
            message.setThumbnail(thumbnail != null?thumbnail.toString():null);
         }
      }

      return message;
   }
}
