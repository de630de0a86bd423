/*
 * Copies sender, timing, delivery, body, session, concept and attachment identity fields from a
 * socket ChatMessage into a new DoubtMessage. It then sets width, height, url and thumbnail from
 * the map returned by AttachmentToMapMapper.toMap. With no attachment, or when toMap returns null,
 * those four fields keep whatever the constructor gave them.
 */
package drarorex.doubts.library.data.mapper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.ConceptData;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.ChatMessage.MessageProperty;

/**
 * Converts a socket ChatMessage into the DoubtMessage entity and sizes attachments through the
 * injected AttachmentToMapMapper.
 */
public final class DoubtMessageMapper {
   private final AttachmentToMapMapper attachmentMapper;

   public DoubtMessageMapper(AttachmentToMapMapper attachmentToMapMapper) {
      Intrinsics.checkParameterIsNotNull(attachmentToMapMapper, "attachmentToMapMapper");
      this.attachmentMapper = attachmentToMapMapper;
   }

   /**
    * model.getSentBy() is dereferenced twice without a check, so a message without a sender throws
    * NullPointerException. The entity receives 0 as its first argument and the message's own id as
    * its second.
    */
   public final DoubtMessage toDoubtMessage(ChatMessage model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      String sentBy = model.getSentBy().getType();
      String messageTime = model.getSentOn();
      int sentByType = model.getSentBy().getId();
      String deliveryState = model.getDeliveryState();
      Attachment typeAttachment = model.getAttachment();
      String attachmentType = typeAttachment != null?typeAttachment.getType():null;
      String messageType = model.getType();
      int sessionId = model.getSessionId();
      Attachment idAttachment = model.getAttachment();
      Integer attachmentId = idAttachment != null?Integer.valueOf(idAttachment.getId()):null;
      String body = model.getBody();
      int clientId = model.getId();
      MessageProperty property = model.getProperty();
      String uiClass = property != null?property.getUiClass():null;
      ConceptData conceptData = model.getConceptData();
      // Kotlin default-arguments constructor; the mask marks the defaulted parameters
      DoubtMessage message = new DoubtMessage(0, clientId, "", attachmentType, messageType, body, sentByType, messageTime, sentBy, sessionId, attachmentId, deliveryState, null, null, null, uiClass, null, conceptData, 94209, null);
      Attachment attachment = model.getAttachment();
      if(attachment != null) {
         Map<String, Object> map = this.attachmentMapper.toMap(attachment);
         if(map != null) {
            Object widthValue = map.get("width");
            int height = 0;
            String widthText;
            int width;
            // The map holds doubles, which are turned back into text, parsed and truncated: 1600.0
            // becomes 1600 and 199.7 becomes 199. A missing entry gives 0.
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
            // The url entry is absent when the 1200 variant maps to null, and the thumbnail entry
            // is absent when the chosen variant's lookup is null. In either case the field is set
            // to null here.
            message.setUrl(url != null?url.toString():null);
            Object thumbnail = map.get("thumbnail");
            message.setThumbnail(thumbnail != null?thumbnail.toString():null);
         }
      }

      return message;
   }
}
