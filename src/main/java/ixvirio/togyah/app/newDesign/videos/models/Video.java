/*
 * Carries one video as Gson parses it, together with state kept on the device: the playing flag,
 * active language, download status and progress, subject and playlist names, and the offline item.
 * getOfflineAvailabilityStatus is the one accessor with logic, falling back on the server's
 * downloadable flag when no status has been set. getItemType returns a fixed constant that marks a
 * video among other LectureItems. The package-private fields are the ones the Parceler wrapper can
 * reach directly.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

/**
 * A video of a chapter's playlist, with the learner's state in it (watched, playing, bookmarked,
 * offline download). Parceler wraps it (Video$$Parcelable) to pass it between screens.
 */
@Parcel
public class Video implements LectureItem {
    /** The item type that marks a video among a playlist's items. */
    public static final int ITEM_TYPE = 1;

    /**
     * Gson leaves an int at 0 when its key is absent, so an id of 0 can mean the key was missing.
     */
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("subtitle")
    String subtitle;
    @SerializedName("description")
    String description;
    @SerializedName("author")
    String author;
    /**
     * The single thumbnail string and the width-keyed Thumbnails come from separate JSON keys, and
     * neither one is derived from the other.
     */
    @SerializedName("thumbnail")
    String thumbnail;
    @SerializedName("thumbnails")
    Thumbnails thumbnails;
    @SerializedName("resolutions")
    Resolutions resolutions;
    @SerializedName("url")
    String url;
    @SerializedName("source")
    String source;
    @SerializedName("provider")
    String provider;
    @SerializedName("video_type")
    String videoType;
    @SerializedName("youtube_id")
    String youtubeId;
    @SerializedName("youtube_url")
    String youtubeUrl;
    @SerializedName("youtube_demo_id")
    String youtubeDemoId;
    /**
     * duration (a string) and durationS (an int) are parsed separately, and their setters are
     * independent, so setting one does not update the other.
     */
    @SerializedName("duration")
    String duration;
    @SerializedName("duration_s")
    int durationS;
    @SerializedName("size")
    int size;
    @SerializedName("status")
    String status;
    @SerializedName("created_on")
    String createdOn;
    @SerializedName("last_published_on")
    String lastPublishedOn;
    /**
     * This is 0.0 when avg_rating is absent.
     */
    @SerializedName("avg_rating")
    double avgRating;
    @SerializedName("language")
    String language;
    @SerializedName("language_id")
    String languageId;
    @SerializedName("default_language")
    String defaultLanguage;
    /**
     * activeLanguage has no SerializedName, so it is set through setActiveLanguage rather than
     * from the server's keys. It is separate from language and defaultLanguage.
     */
    String activeLanguage;
    /**
     * One entry per language version. The list is null when the JSON has no "languages" key, and
     * its getter returns this same list.
     */
    @SerializedName("languages")
    List<LanguageSpecificVideo> languages;
    @SerializedName("story_id")
    String storyId;
    @SerializedName("has_story")
    boolean hasStory;
    /**
     * A boxed Boolean, so it is null when is_bookmarked is absent. getBookmarked can therefore
     * return null, and unboxing that result throws NullPointerException.
     */
    @SerializedName("is_bookmarked")
    Boolean isBookmarked;
    /**
     * These primitive flags default to false when their keys are absent, so a missing key reads
     * the same as false.
     */
    @SerializedName("is_locked")
    boolean isLocked;
    @SerializedName("is_watched")
    boolean isWatched;
    @SerializedName("is_downloadable")
    boolean isDownloadable;
    @SerializedName("is_out_of_syllabus")
    boolean isOutOfSyllabus;
    /**
     * isPlaying has no SerializedName; it is changed through setIsPlaying.
     */
    boolean isPlaying;
    @SerializedName("chapter_id")
    int chapterId;
    @SerializedName("chapter_name")
    String chapterName;
    @SerializedName("playlist_id")
    int playlistId;
    @SerializedName("playlist_title")
    String playlistTitle;
    @SerializedName("sequence_no")
    int sequenceNumber;
    /**
     * Null until setOfflineAvailabilityStatus is called, and the getter then derives a status
     * instead.
     */
    DownloadStatus offlineAvailabilityStatus;
    /**
     * The setter stores any float as given and does not check its range.
     */
    private float downloadProgress;
    private boolean isDownloadExpried;
    private String subjectId;
    private String subjectName;
    /**
     * playlistName has no SerializedName and is separate from playlistTitle (from
     * "playlist_title"); setting one leaves the other unchanged.
     */
    private String playlistName;
    private String localPath;
    /**
     * Gson skips transient fields, so the offline item is never parsed from or written to JSON and
     * exists only through setOfflineVideo.
     */
    private transient OfflineVideoItem offlineVideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getDurationS() {
        return durationS;
    }

    public void setDurationS(int durationS) {
        this.durationS = durationS;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getActiveLanguage() {
        return activeLanguage;
    }

    public void setActiveLanguage(String activeLanguage) {
        this.activeLanguage = activeLanguage;
    }

    public List<LanguageSpecificVideo> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageSpecificVideo> languages) {
        this.languages = languages;
    }

    public Boolean getBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public boolean isIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isIsWatched() {
        return isWatched;
    }

    public void setIsWatched(boolean watched) {
        isWatched = watched;
    }

    public boolean isIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        isDownloadable = downloadable;
    }

    public boolean isOutOfSyllabus() {
        return isOutOfSyllabus;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public void setPlaylistTitle(String playlistTitle) {
        this.playlistTitle = playlistTitle;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /** Until the video's offline copy is known: whether it may be downloaded, as the server says. */
    public DownloadStatus getOfflineAvailabilityStatus() {
        // Example: a video parsed with is_downloadable true and never given a status reports
        // CAN_DOWNLOAD. Once a status is set, that stored value is returned whatever
        // isDownloadable says, and setting null brings the fallback back.
        if (offlineAvailabilityStatus == null) {
            return isDownloadable ? DownloadStatus.CAN_DOWNLOAD : DownloadStatus.CANNOT_DOWNLOAD;
        }
        return offlineAvailabilityStatus;
    }

    public void setOfflineAvailabilityStatus(DownloadStatus offlineAvailabilityStatus) {
        this.offlineAvailabilityStatus = offlineAvailabilityStatus;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isDownloadExpried() {
        return isDownloadExpried;
    }

    public void setDownloadExpried(boolean downloadExpried) {
        isDownloadExpried = downloadExpried;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public OfflineVideoItem getOfflineVideo() {
        return offlineVideo;
    }

    public void setOfflineVideo(OfflineVideoItem offlineVideo) {
        this.offlineVideo = offlineVideo;
    }

    @Override
    public int getItemType() {
        // Returns 1 for every video.
        return ITEM_TYPE;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to Object.clone, which copies fields shallowly, so a copy shares the languages
        // list, the thumbnails and the offline item with this video.
        return super.clone();
    }
}
