/*
 * Holds one video's descriptive fields, its flags and its offline download state in a Serializable
 * value whose equality, hash and text form cover all twenty-six fields. Instances come from the
 * full constructor, or from the mask-taking constructor, which fills in defaults for the
 * parameters whose bits are set and then delegates. Only eight fields can change after
 * construction, each through its own setter. Every method except the two constructors first looks
 * up a patch by a short string key plus its single parameter class. The same key with different
 * parameter classes therefore reaches different methods.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every member first asks Evdezo for a hot patch registered under its method name
 * and runs that patch instead of its own body when one is installed.
 */
@EvdezoInclude
public final class VideoItem implements Serializable {
    private String videoName;
    private Integer videoSequenceNumber;
    private String videoDurationText;
    private String videoImage;
    private String playListName;
    /**
     * Primitive and so never null; the mask constructor has no default bit for it, so callers of
     * that constructor always supply the real id.
     */
    private int videoId;
    private boolean isVideoDownloadable;
    private Integer playlistID;
    private String language;
    private String defaultLanguage;
    /**
     * Boxed, so it holds null when the full constructor is given null, even though the mask
     * constructor defaults it to false.
     */
    private Boolean isLocked;
    private Boolean isWatched;
    private Integer durationSec;
    private String youtubeId;
    /**
     * Unlike isLocked and isWatched, the mask constructor defaults this to null rather than false,
     * so readers must handle null.
     */
    private Boolean isBookmarked;
    /**
     * Held by reference as passed in; equals and hashCode use the list's contents, so changing the
     * list changes how this item compares.
     */
    private ArrayList<LanguageVideoItem> languageVideoItems;
    private Thumbnails thumbnails;
    /**
     * Non-null whenever set through the unpatched constructor or setter, both of which reject
     * null; the mask constructor defaults it to DownloadStatus.CAN_DOWNLOAD.
     */
    private DownloadStatus offlineAvailabilityStatus;
    private String localPath;
    /**
     * Read back only through t(); setDownloadExpired is the one writer after construction.
     */
    private boolean isDownloadExpired;
    private Integer subjectId;
    private String subjectName;
    private String source;
    private Integer chapterId;
    private String chapterName;
    /**
     * Read back only through z(); equals compares it with Float.compare rather than ==.
     */
    private float downloadProgress;

    /**
     * Every accessor below repeats this lookup-then-field pattern; only the key, the parameter
     * class and the cast differ.
     */
    public final String getVideoName() {
        // The parameter class is null because this accessor takes no argument; key "a" with a
        // non-null class selects one of the setters instead.
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", null);
        // A patch whose callSuper() is true does not replace this body: execution falls through to
        // the plain field read below.
        if (patch != null && !patch.callSuper()) {
            // The argument array is empty to match the missing parameters; if the patch returns
            // something other than a String, the cast throws ClassCastException.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoName;
    }

    /**
     * Returns a boxed Integer that may be null, so a caller that unboxes it can get a
     * NullPointerException.
     */
    public final Integer getVideoSequenceNumber() {
        // The same key "b" is also looked up with String.class and Integer.class by two setters,
        // so the null class keeps this getter's patch separate.
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoSequenceNumber;
    }

    /**
     * Returns the stored text as is; nothing here derives it from durationSec.
     */
    public final String getVideoDurationText() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoDurationText;
    }

    /**
     * Returns the stored value unchanged; nothing here derives it from thumbnails.
     */
    public final String getVideoImage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoImage;
    }

    public final String getPlayListName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playListName;
    }

    /**
     * The return type is primitive, so the patch's Object result goes through Conversions.intValue
     * instead of a cast.
     */
    public final int getVideoId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.videoId;
    }

    /**
     * Conversions.booleanValue turns the patch result into a primitive boolean; the unpatched
     * value defaults to false through the mask constructor.
     */
    public final boolean isVideoDownloadable() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isVideoDownloadable;
    }

    /**
     * May be null; no check ties it to playListName.
     */
    public final Integer getPlaylistID() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playlistID;
    }

    /**
     * Returns the stored value; no fallback to defaultLanguage happens when it is null.
     */
    public final String getLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.language;
    }

    public final String getDefaultLanguage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.defaultLanguage;
    }

    /**
     * Returns a Boolean, not a boolean, so null can come back if the full constructor was given
     * null.
     */
    public final Boolean isLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isLocked;
    }

    public final Boolean isWatched() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isWatched;
    }

    /**
     * May be null, separately from videoDurationText, which is stored apart and never computed
     * from it.
     */
    public final Integer getDurationSec() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.durationSec;
    }

    public final String getYoutubeId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.youtubeId;
    }

    /**
     * With the mask constructor's default this returns null rather than false.
     */
    public final Boolean isBookmarked() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isBookmarked;
    }

    /**
     * The annotation covers the cast from the patch's Object result to a generic list, which
     * cannot be checked at run time; a wrong element type only fails later, when an element is
     * used.
     */
    @SuppressWarnings("unchecked")
    public final ArrayList<LanguageVideoItem> getLanguageVideoItems() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<LanguageVideoItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Hands out the stored list itself, so additions or removals by the caller alter this item
        // and its hash.
        return this.languageVideoItems;
    }

    public final Thumbnails getThumbnails() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (Thumbnails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.thumbnails;
    }

    /**
     * Constructors do no patch lookup. Of the reference parameters, only offlineAvailabilityStatus
     * is checked for null; every other one may be null.
     */
    public VideoItem(String videoName, Integer videoSequenceNumber, String videoDurationText, String videoImage, String playListName, int videoId, boolean isVideoDownloadable, Integer playlistID, String language, String defaultLanguage, Boolean isLocked, Boolean isWatched, Integer durationSec, String youtubeId, Boolean isBookmarked, ArrayList<LanguageVideoItem> languageVideoItems, Thumbnails thumbnails, DownloadStatus offlineAvailabilityStatus, String localPath, boolean isDownloadExpired, Integer subjectId, String subjectName, String source, Integer chapterId, String chapterName, float downloadProgress) {
        // The check runs before any assignment, so a null status throws before any field is set.
        Intrinsics.checkNotNullParameter(offlineAvailabilityStatus, "offlineAvailabilityStatus");
        this.videoName = videoName;
        this.videoSequenceNumber = videoSequenceNumber;
        this.videoDurationText = videoDurationText;
        this.videoImage = videoImage;
        this.playListName = playListName;
        this.videoId = videoId;
        this.isVideoDownloadable = isVideoDownloadable;
        this.playlistID = playlistID;
        this.language = language;
        this.defaultLanguage = defaultLanguage;
        this.isLocked = isLocked;
        this.isWatched = isWatched;
        this.durationSec = durationSec;
        this.youtubeId = youtubeId;
        this.isBookmarked = isBookmarked;
        // Keeps the caller's list reference rather than a copy.
        this.languageVideoItems = languageVideoItems;
        this.thumbnails = thumbnails;
        this.offlineAvailabilityStatus = offlineAvailabilityStatus;
        this.localPath = localPath;
        this.isDownloadExpired = isDownloadExpired;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.source = source;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.downloadProgress = downloadProgress;
    }

    /**
     * Applies a default to each parameter whose bit is set in defaultsMask, counting bit 0 as
     * videoName and moving one bit per parameter in order. The argument in that slot is then
     * ignored; the marker argument is not used.
     */
    @SuppressWarnings("unchecked")
    public /* synthetic */ VideoItem(String videoName, Integer videoSequenceNumber, String videoDurationText, String videoImage, String playListName, int videoId, boolean isVideoDownloadable, Integer playlistID, String language, String defaultLanguage, Boolean isLocked, Boolean isWatched, Integer durationSec, String youtubeId, Boolean isBookmarked, ArrayList languageVideoItems, Thumbnails thumbnails, DownloadStatus offlineAvailabilityStatus, String localPath, boolean isDownloadExpired, Integer subjectId, String subjectName, String source, Integer chapterId, String chapterName, float downloadProgress, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 32 belongs to videoId and is never tested, so the given id always passes through.
        // For example, mask 132096 (1024 plus 131072) sets isLocked to false and
        // offlineAvailabilityStatus to CAN_DOWNLOAD, and the other twenty-four arguments pass
        // through as given.
        this((defaultsMask & 1) != 0 ? null : videoName, (defaultsMask & 2) != 0 ? null : videoSequenceNumber, (defaultsMask & 4) != 0 ? null : videoDurationText, (defaultsMask & 8) != 0 ? null : videoImage, (defaultsMask & 16) != 0 ? null : playListName, videoId, (defaultsMask & 64) != 0 ? false : isVideoDownloadable, (defaultsMask & 128) != 0 ? null : playlistID, (defaultsMask & 256) != 0 ? null : language, (defaultsMask & 512) != 0 ? null : defaultLanguage, (defaultsMask & 1024) != 0 ? Boolean.valueOf(false) : isLocked, (defaultsMask & 2048) != 0 ? Boolean.valueOf(false) : isWatched, (defaultsMask & 4096) != 0 ? null : durationSec, (defaultsMask & 8192) != 0 ? null : youtubeId, (defaultsMask & 16384) != 0 ? null : isBookmarked, (32768 & defaultsMask) != 0 ? null : languageVideoItems, (65536 & defaultsMask) != 0 ? null : thumbnails, (131072 & defaultsMask) != 0 ? DownloadStatus.CAN_DOWNLOAD : offlineAvailabilityStatus, (262144 & defaultsMask) != 0 ? null : localPath, (524288 & defaultsMask) != 0 ? false : isDownloadExpired, (1048576 & defaultsMask) != 0 ? null : subjectId, (2097152 & defaultsMask) != 0 ? null : subjectName, (4194304 & defaultsMask) != 0 ? null : source, (8388608 & defaultsMask) != 0 ? null : chapterId, (16777216 & defaultsMask) != 0 ? null : chapterName, (defaultsMask & 33554432) != 0 ? 0.0f : downloadProgress);
    }

    /**
     * One of five methods looked up under key "a", told apart only by the parameter class: here
     * DownloadStatus.class.
     */
    public final void setOfflineAvailabilityStatus(DownloadStatus offlineAvailabilityStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            // The patch gets the new status as its only argument and its result is ignored; the
            // field is written only if the patch itself writes it.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineAvailabilityStatus}).toPatchJoinPoint());
            return;
        }
        // The null check comes after the patch branch, so a replacing patch can let null through;
        // on the normal path a null status throws and the field stays as it was.
        Intrinsics.checkNotNullParameter(offlineAvailabilityStatus, "<set-?>");
        this.offlineAvailabilityStatus = offlineAvailabilityStatus;
    }

    public final DownloadStatus getOfflineAvailabilityStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (DownloadStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.offlineAvailabilityStatus;
    }

    /**
     * Unlike the status setter, this accepts null and stores it without a check.
     */
    public final void setLocalPath(String localPath) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{localPath}).toPatchJoinPoint());
            return;
        }
        this.localPath = localPath;
    }

    public final String getLocalPath() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.localPath;
    }

    /**
     * Looked up under key "a" with boolean.class, which is distinct from Boolean.class and the
     * other classes used with "a".
     */
    public final void setDownloadExpired(boolean isDownloadExpired) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive is boxed because the patch argument array holds only Objects.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isDownloadExpired)}).toPatchJoinPoint());
            return;
        }
        this.isDownloadExpired = isDownloadExpired;
    }

    /**
     * Returns isDownloadExpired, the value written by setDownloadExpired, unless a patch under key
     * "t" replaces it.
     */
    public final boolean t() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isDownloadExpired;
    }

    /**
     * Key "a" with Integer.class; setChapterId uses key "b" with the same class, so the key alone
     * tells the two setters apart.
     */
    public final void setSubjectId(Integer subjectId) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", Integer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectId}).toPatchJoinPoint());
            return;
        }
        this.subjectId = subjectId;
    }

    public final Integer getSubjectId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectId;
    }

    /**
     * Key "b" with String.class; setChapterName uses "c" with String.class, and
     * getVideoSequenceNumber uses "b" with no class.
     */
    public final void setSubjectName(String subjectName) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectName}).toPatchJoinPoint());
            return;
        }
        this.subjectName = subjectName;
    }

    public final String getSubjectName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectName;
    }

    /**
     * There is no setter for source, so it stays as given to the constructor.
     */
    public final String getSource() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.source;
    }

    /**
     * Accepts null without a check, like the other Integer setter.
     */
    public final void setChapterId(Integer chapterId) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "b", Integer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterId}).toPatchJoinPoint());
            return;
        }
        this.chapterId = chapterId;
    }

    public final Integer getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterId;
    }

    /**
     * Key "c" with String.class; getVideoDurationText uses "c" with no class.
     */
    public final void setChapterName(String chapterName) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterName}).toPatchJoinPoint());
            return;
        }
        this.chapterName = chapterName;
    }

    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterName;
    }

    /**
     * The float is boxed to a Float for the argument array; no range is enforced, so any value,
     * NaN included, is stored.
     */
    public final void setDownloadProgress(float downloadProgress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "a", float.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Float(downloadProgress)}).toPatchJoinPoint());
            return;
        }
        this.downloadProgress = downloadProgress;
    }

    /**
     * Returns downloadProgress, the value written by setDownloadProgress, converting a patch
     * result with Conversions.floatValue.
     */
    public final float z() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.downloadProgress;
    }

    /**
     * Compares fields directly rather than through the getters, so getter patches never change the
     * result of equals.
     */
    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "equals", Object.class);
        if (patch != null) {
            // When callSuper() is true, this goes to Object.equals, so equality drops to identity;
            // the getters instead fall through to their own bodies.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // Same reference shortcut: skips the twenty-six field checks.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(obj instanceof VideoItem)) {
            return false;
        }
        VideoItem videoItem = (VideoItem) obj;
        // Intrinsics.areEqual treats two nulls as equal. Float.compare counts NaN as equal to NaN
        // and 0.0f as unequal to -0.0f, which matches floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.videoName, videoItem.videoName) && Intrinsics.areEqual(this.videoSequenceNumber, videoItem.videoSequenceNumber) && Intrinsics.areEqual(this.videoDurationText, videoItem.videoDurationText) && Intrinsics.areEqual(this.videoImage, videoItem.videoImage) && Intrinsics.areEqual(this.playListName, videoItem.playListName) && this.videoId == videoItem.videoId && this.isVideoDownloadable == videoItem.isVideoDownloadable && Intrinsics.areEqual(this.playlistID, videoItem.playlistID) && Intrinsics.areEqual(this.language, videoItem.language) && Intrinsics.areEqual(this.defaultLanguage, videoItem.defaultLanguage) && Intrinsics.areEqual(this.isLocked, videoItem.isLocked) && Intrinsics.areEqual(this.isWatched, videoItem.isWatched) && Intrinsics.areEqual(this.durationSec, videoItem.durationSec) && Intrinsics.areEqual(this.youtubeId, videoItem.youtubeId) && Intrinsics.areEqual(this.isBookmarked, videoItem.isBookmarked) && Intrinsics.areEqual(this.languageVideoItems, videoItem.languageVideoItems) && Intrinsics.areEqual(this.thumbnails, videoItem.thumbnails) && Intrinsics.areEqual(this.offlineAvailabilityStatus, videoItem.offlineAvailabilityStatus) && Intrinsics.areEqual(this.localPath, videoItem.localPath) && this.isDownloadExpired == videoItem.isDownloadExpired && Intrinsics.areEqual(this.subjectId, videoItem.subjectId) && Intrinsics.areEqual(this.subjectName, videoItem.subjectName) && Intrinsics.areEqual(this.source, videoItem.source) && Intrinsics.areEqual(this.chapterId, videoItem.chapterId) && Intrinsics.areEqual(this.chapterName, videoItem.chapterName) && Float.compare(this.downloadProgress, videoItem.downloadProgress) == 0;
    }

    @Override
    public int hashCode() {
        // A patch with callSuper() true switches to Object.hashCode, matching the identity
        // fallback in equals, so equal objects still share a hash under either fallback.
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // Conversions.intValue receives the autoboxed identity hash and returns it unchanged
            // as an int.
            return Conversions.intValue(super.hashCode());
        }
        // Folds each field in declaration order as result*31 plus the field's hash, with 0 for
        // null and 1 or 0 for the primitive booleans. For example, a null videoName gives 0,
        // videoSequenceNumber 2 gives 0*31+2=2, and a null videoDurationText then gives 62.
        int result = this.videoName != null ? this.videoName.hashCode() : 0;
        result = result * 31 + (this.videoSequenceNumber != null ? this.videoSequenceNumber.hashCode() : 0);
        result = result * 31 + (this.videoDurationText != null ? this.videoDurationText.hashCode() : 0);
        result = result * 31 + (this.videoImage != null ? this.videoImage.hashCode() : 0);
        result = result * 31 + (this.playListName != null ? this.playListName.hashCode() : 0);
        // The int id is added as is; multiplication overflow wraps silently, which only spreads
        // the hash values.
        result = result * 31 + this.videoId;
        result = result * 31 + (this.isVideoDownloadable ? 1 : 0);
        result = result * 31 + (this.playlistID != null ? this.playlistID.hashCode() : 0);
        result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
        result = result * 31 + (this.defaultLanguage != null ? this.defaultLanguage.hashCode() : 0);
        // Boolean hashes are 1231 for true and 1237 for false, unlike the 1/0 used for the
        // primitive flags.
        result = result * 31 + (this.isLocked != null ? this.isLocked.hashCode() : 0);
        result = result * 31 + (this.isWatched != null ? this.isWatched.hashCode() : 0);
        result = result * 31 + (this.durationSec != null ? this.durationSec.hashCode() : 0);
        result = result * 31 + (this.youtubeId != null ? this.youtubeId.hashCode() : 0);
        result = result * 31 + (this.isBookmarked != null ? this.isBookmarked.hashCode() : 0);
        result = result * 31 + (this.languageVideoItems != null ? this.languageVideoItems.hashCode() : 0);
        result = result * 31 + (this.thumbnails != null ? this.thumbnails.hashCode() : 0);
        // Because setters change fields such as this one, an item's hash changes after it is
        // mutated, so an item kept in a hash set or map must not be mutated while it is there.
        result = result * 31 + (this.offlineAvailabilityStatus != null ? this.offlineAvailabilityStatus.hashCode() : 0);
        result = result * 31 + (this.localPath != null ? this.localPath.hashCode() : 0);
        result = result * 31 + (this.isDownloadExpired ? 1 : 0);
        result = result * 31 + (this.subjectId != null ? this.subjectId.hashCode() : 0);
        result = result * 31 + (this.subjectName != null ? this.subjectName.hashCode() : 0);
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + (this.chapterId != null ? this.chapterId.hashCode() : 0);
        result = result * 31 + (this.chapterName != null ? this.chapterName.hashCode() : 0);
        // floatToIntBits gives NaN one canonical value and keeps 0.0f and -0.0f apart, consistent
        // with Float.compare in equals.
        return result * 31 + Float.floatToIntBits(this.downloadProgress);
    }

    @Override
    public String toString() {
        // A patch with callSuper() true falls back to Object.toString, the class name plus the
        // identity hash, not the field listing below.
        Patch patch = EvdezoCrashReporter.getPatch(VideoItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Reads fields directly, bypassing getter patches. Some labels differ from the field
        // names: videoId prints as id and languageVideoItems as languageVideoItem, so anything
        // that parses this text must use the labels as written.
        return "VideoItem(videoName=" + this.videoName + ", videoSequenceNumber=" + this.videoSequenceNumber + ", videoDurationText=" + this.videoDurationText + ", videoImage=" + this.videoImage + ", playListName=" + this.playListName + ", id=" + this.videoId + ", isVideoDownloadable=" + this.isVideoDownloadable + ", playlistID=" + this.playlistID + ", language=" + this.language + ", defaultLanguage=" + this.defaultLanguage + ", isLocked=" + this.isLocked + ", isWatched=" + this.isWatched + ", durationSec=" + this.durationSec + ", youtubeId=" + this.youtubeId + ", isBookmarked=" + this.isBookmarked + ", languageVideoItem=" + this.languageVideoItems + ", thumbnails=" + this.thumbnails + ", offlineAvailabilityStatus=" + this.offlineAvailabilityStatus + ", localPath=" + this.localPath + ", isDownloadExpried=" + this.isDownloadExpired + ", subjectId=" + this.subjectId + ", subjectName=" + this.subjectName + ", source=" + this.source + ", chapterId=" + this.chapterId + ", chapterName=" + this.chapterName + ", downloadProgress=" + this.downloadProgress + ")";
    }
}
