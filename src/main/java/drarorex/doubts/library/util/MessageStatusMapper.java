/*
 * Builds JSON payloads for chat messages. toJson maps one LiveMessage to a message object, and
 * buildMessageIdsPayload wraps a list of ids with a session id.
 */
package drarorex.doubts.library.util;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.data.db.entities.LiveMessage;

public final class MessageStatusMapper {
   /**
    * Shared instance; the private constructor prevents others.
    */
   public static final MessageStatusMapper INSTANCE;
   private static final SimpleDateFormat DATE_FORMAT;

   /**
    * Key sources as coded: text comes from getAudioUrl, client_message_id from getUuid, session_id
    * from getType, and image_id from getRating.
    */
   public final JSONObject toJson(LiveMessage message) {
      try {
         JSONObject payload = new JSONObject();
         payload.put("text", message.getAudioUrl());
         payload.put("client_message_id", message.getUuid());
         payload.put("session_id", message.getType());
         // A null rating or any negative value leaves image_id out; for example, -1 is omitted
         // while 0 is written.
         Integer imageId = message.getRating();
         if (imageId != null) {
            int value = imageId.intValue();
            // negative ids mean no image is attached
            if (value > -1) {
               payload.put("image_id", value);
            }
         }

         return payload;
      } catch (Throwable e) {
         // Any failure, including JSONException, is rethrown unchanged but unchecked, which is why
         // toJson declares no throws clause.
         throw sneakyThrow(e);
      }
   }

   /**
    * Ids keep their list order; an empty list gives "message_ids": [], and a null element throws
    * when unboxed.
    */
   public final JSONObject buildMessageIdsPayload(List<Long> messageIds, int sessionId) throws JSONException {
      JSONObject payload = new JSONObject();
      JSONArray array = new JSONArray();

      for (Long messageId : messageIds) {
         array.put(messageId.longValue());
      }

      payload.put("message_ids", array);
      payload.put("session_id", sessionId);
      return payload;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private MessageStatusMapper() {
   }

   static {
      INSTANCE = new MessageStatusMapper();
      DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
   }
}
