/*
 * Holds the string key names used in message and profile payloads, as constants on a single shared
 * instance. Most keys are private static final. Only the email, name and message keys can be
 * reached from outside, through instance getters on INSTANCE. The private constructor means
 * INSTANCE is the only object of this class.
 */
package drarorex.doubts.library.util;

public final class DataKeys {
   /**
    * Sole instance, created when the class loads; the getters are instance methods, so callers
    * reach them through it.
    */
   public static final DataKeys INSTANCE = new DataKeys();
   private static final String PLATFORM = "platform";
   private static final String CHANNEL_ID = "channel_id";
   private static final String TOPIC_ID = "topic_id";
   private static final String MEDIA_TYPE = "media_type";
   private static final String MEDIA_LINK = "media_link";
   private static final String MEDIA_THUMBNAIL_CDN_URLS = "media_thumbnail_cdn_urls";
   private static final String MEDIA_CDN_URLS = "media_cdn_urls";
   private static final String DOUBT_TAG = "doubt_tag";
   private static final String SENT_BY_ID = "sent_by_id";
   private static final String SENT_ON = "sent_on";
   private static final String LAST_UPDATED_ON = "last_updated_on";
   private static final String USER_TYPE = "user_type";
   private static final String DOUBT_MSGS = "doubt_msgs";
   private static final String IS_MORE_SERVER = "is_more_server";
   private static final String USER_PROFILE = "user_profile";
   private static final String USER_ID = "user_id";
   private static final String USER_NAME = "user_name";
   private static final String N_DOUBT = "n_doubt";
   private static final String TITLE = "title";
   private static final String SUBTITLE = "subtitle";
   private static final String BUTTON = "button";
   private static final String DISPLAY_TEXT = "display_text";
   private static final String WEBSOCKET_URL = "websocket_url";
   private static final String SESSION_ID = "session_id";
   private static final String D_MSG_IDS = "d_msg_ids";
   private static final String R_MSG_IDS = "r_msg_ids";
   private static final String MSG_IDS = "msg_ids";
   private static final String UI_CLASS_NAME = "ui_class_name";
   private static final String IS_HIDDEN = "is_hidden";
   private static final String UPDATED_MSGS = "updated_msgs";
   /**
    * Image width and height are held as strings, not numbers, and like the keys below they are
    * static but not final.
    */
   private static String IMAGE_WIDTH = "1280";
   private static String IMAGE_HEIGHT = "400";
   /**
    * These three keys are non-final statics; their getters read the field on every call, so any
    * change made inside this class is seen by all callers.
    */
   private static String emailKey = "email";
   private static final String PHONE = "phone";
   private static String nameKey = "name";
   private static String messageKey = "message";

   /**
    * Returns the current value of the static field, not a copy made when INSTANCE was built.
    */
   public final String getEmailKey() {
      return emailKey;
   }

   public final String getNameKey() {
      return nameKey;
   }

   public final String getMessageKey() {
      return messageKey;
   }

   private DataKeys() {
   }
}
