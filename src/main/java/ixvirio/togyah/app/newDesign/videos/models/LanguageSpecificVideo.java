/*
 * Holds one language's copy of a video as Gson reads it from JSON, with plain getters and setters
 * and no logic. The fields are package-private so that LanguageSpecificVideo$$Parcelable, in the
 * same package, can copy them directly; making them private would break that wrapper. The class is
 * also Serializable, so every field it holds has to be serializable too.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.io.Serializable;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

/** One language version of a video: where it streams from, its length and its subtitles. */
@Parcel
public class LanguageSpecificVideo implements Serializable {
    @SerializedName("id")
    String id;
    @SerializedName("language")
    String language;
    @SerializedName("language_abbr")
    String languageAbbreviation;
    @SerializedName("delivery_source")
    String deliverySource;
    /**
     * The duration stays the string the server sent; nothing here parses or checks it.
     */
    @SerializedName("duration")
    String duration;
    @SerializedName("youtube_id")
    String youtubeId;
    /**
     * SourceUrls is Serializable, which both this class and the Parcel wrapper's writeSerializable
     * depend on.
     */
    @SerializedName("source_urls")
    SourceUrls sourceUrls;
    @SerializedName("subtitle")
    String subtitle;
    @SerializedName("local_path")
    String localPath;
    /**
     * This field has no SerializedName, so Gson fills it only from a key spelled exactly like the
     * field. Its getter returns it unchanged, null included, and does not fall back on a
     * downloadable flag the way Video does.
     */
    DownloadStatus offlineAvailabilityStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageAbbreviation() {
        return languageAbbreviation;
    }

    public void setLanguageAbbreviation(String languageAbbreviation) {
        this.languageAbbreviation = languageAbbreviation;
    }

    public String getDeliverySource() {
        return deliverySource;
    }

    public void setDeliverySource(String deliverySource) {
        this.deliverySource = deliverySource;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public SourceUrls getSourceUrls() {
        return sourceUrls;
    }

    public void setSourceUrls(SourceUrls sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public DownloadStatus getOfflineAvailabilityStatus() {
        return offlineAvailabilityStatus;
    }

    public void setOfflineAvailabilityStatus(DownloadStatus offlineAvailabilityStatus) {
        this.offlineAvailabilityStatus = offlineAvailabilityStatus;
    }
}
