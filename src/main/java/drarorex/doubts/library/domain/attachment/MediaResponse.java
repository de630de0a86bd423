/*
 * Gson maps a reply onto this class: the "media_link" string, and an "attachment" object whose
 * "id" is read as an int.
 */
package drarorex.doubts.library.domain.attachment;

import com.google.gson.annotations.SerializedName;

public class MediaResponse {
    @SerializedName("media_link")
    String mediaLink;
    @SerializedName("attachment")
    private AttachmentRef attachment;

    public String getMediaLink() {
        return mediaLink;
    }

    public AttachmentRef getAttachment() {
        return attachment;
    }

    public class AttachmentRef {
        /**
         * When the reply has no "id", the field keeps Java's default of 0.
         */
        @SerializedName("id")
        private int attachmentId;

        public int getAttachmentId() {
            return attachmentId;
        }
    }
}
