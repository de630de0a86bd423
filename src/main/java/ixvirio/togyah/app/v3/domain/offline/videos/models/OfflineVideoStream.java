package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One language stream of a video offered for download, with the qualities it comes in. Set by
 * deserialization of the video entry response.
 */
@EvdezoInclude
public final class OfflineVideoStream {
    @SerializedName("language")
    private String language;
    @SerializedName("language_id")
    private long languageId;
    @SerializedName("qualities")
    private List<VideoQualityMeta> qualities;
    // The download size of this language's stream
    @SerializedName("size")
    private long size;

    public final String getLanguage() {
        return this.language;
    }

    public final long getLanguageId() {
        return this.languageId;
    }

    // The language id, as the download screens call it.
    public final long getLangId() {
        return this.languageId;
    }

    public final List<VideoQualityMeta> getQualities() {
        return this.qualities;
    }

    // The qualities, as the download screens call them.
    public final List<VideoQualityMeta> getVideoQualities() {
        return this.qualities;
    }

    public final long getSize() {
        return this.size;
    }
}
