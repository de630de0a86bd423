/*
 * Holds the stored record of one downloaded video: its ids, local and remote locations, playlist
 * and language labels, size, length, download progress, status, optional expiry, format, cipher
 * and an encrypted key string. Almost every accessor first asks the crash reporter for a runtime
 * patch keyed by a short string and a parameter type. When a patch is found and does not ask for
 * the super call, the patch's result replaces the method body; otherwise the field is read or
 * written directly. Status, size, progress and a pinned flag can change after construction.
 * Equality, hashing and the text form cover the 21 constructor fields but not the pinned flag, and
 * expiry is judged against the current clock.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

@EvdezoInclude
public final class OfflineVideoItem {
    private final int videoId;
    private final String localPath;
    private final String chapterId;
    private final String remoteUri;
    private final String remoteThumbnailUri;
    private final String userId;
    private final String playlistId;
    private final String playlistName;
    /**
     * Not final: only setVideoStatus reassigns it, and that setter rejects null on its unpatched
     * path, just as the constructor does.
     */
    private DownloadStatus videoStatus;
    private final String thumbnailUrl;
    private final String videoTitle;
    /**
     * Reassigned through setSizeKb, which does no range check, so any long value, including a
     * negative one, is stored as given.
     */
    private long sizeKb;
    private final long videoLengthSeconds;
    /**
     * Any double is accepted by setDownloadPercent, including NaN; equals compares this field with
     * Double.compare, so a NaN here still equals a NaN in another item.
     */
    private double downloadPercent;
    private final String language;
    private final String languageId;
    private final String deliverySource;
    /**
     * Nullable. isExpired treats null as never expiring and otherwise compares it with
     * Date.getTime(), so it is read as milliseconds since the epoch.
     */
    private Long expiryTime;
    /**
     * These three fields are not final, yet within this class they are assigned only in the
     * constructor.
     */
    private VideoFormat videoFormat;
    private EncryptionMethod cipher;
    private String rsaEncryptedKey;
    /**
     * thumbnailUrl, expiryTime and rsaEncryptedKey are the only reference parameters that are not
     * passed to Intrinsics.checkParameterIsNotNull. a() is written to accept a null expiryTime.
     */
    public OfflineVideoItem(int videoId, String localPath, String chapterId, String remoteUri, String remoteThumbnailUri, String userId, String playlistId, String playlistName, DownloadStatus videoStatus, String thumbnailUrl, String videoTitle, long sizeKb, long videoLengthSeconds, double downloadPercent, String language, String languageId, String deliverySource, Long expiryTime, VideoFormat videoFormat, EncryptionMethod cipher, String rsaEncryptedKey) {
        // The checks run before any field is assigned, so a null in a checked parameter throws and
        // no instance is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(localPath, "localPath");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(remoteUri, "remoteUri");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(remoteThumbnailUri, "remoteThumbnailUri");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(playlistName, "playlistName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoStatus, "videoStatus");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoTitle, "videoTitle");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(language, "language");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(languageId, "languageId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deliverySource, "deliverySource");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cipher, "cipher");
        this.videoId = videoId;
        this.localPath = localPath;
        this.chapterId = chapterId;
        this.remoteUri = remoteUri;
        this.remoteThumbnailUri = remoteThumbnailUri;
        this.userId = userId;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.videoStatus = videoStatus;
        this.thumbnailUrl = thumbnailUrl;
        this.videoTitle = videoTitle;
        this.sizeKb = sizeKb;
        this.videoLengthSeconds = videoLengthSeconds;
        this.downloadPercent = downloadPercent;
        this.language = language;
        this.languageId = languageId;
        this.deliverySource = deliverySource;
        this.expiryTime = expiryTime;
        this.videoFormat = videoFormat;
        this.cipher = cipher;
        this.rsaEncryptedKey = rsaEncryptedKey;
    }

    public final int getVideoId() {

        // The lookup pairs the class with a key string and a parameter type (null for no
        // parameter); that pair is what selects a patch for this method, so keys and types must
        // stay distinct per method.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "c", null);
        // A patch whose callSuper() is true wants the original body, so control drops to the else
        // branch and the field is returned as usual.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this instance and an empty argument array;
            // Conversions.intValue turns the patch's Object result back into an int.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        return videoId;
        }
    }

    /**
     * The local path where the video is stored
     */
    public final String getLocalPath() {

        // Same lookup-then-fallback pattern as getVideoId; here the patch result is cast to
        // String, so a patch returning another type throws ClassCastException at the cast.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return localPath;
        }
    }

    public final String getChapterId() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return chapterId;
        }
    }

    /**
     * The uri of the remote video
     */
    public final String f() {

        // f() returns remoteUri, which the constructor requires to be non-null; a patch may return
        // something else, including null.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return remoteUri;
        }
    }

    public final String getPlaylistId() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return playlistId;
        }
    }

    public final String getPlaylistName() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return playlistName;
        }
    }

    public final void setVideoStatus(DownloadStatus videoStatus) {

        // Key "a" is shared with setSizeKb, setDownloadPercent, isExpired and setPinned, so only
        // the parameter type given here, DownloadStatus, keeps this lookup apart from theirs.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "a", DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            // On the patched path the status is handed to the patch unchecked; the null check
            // below runs only when no patch replaces the body.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{videoStatus}).toPatchJoinPoint());
        }else{
            // Throws on null, naming the parameter "<set-?>" in the message, so the field keeps
            // its non-null state from the constructor.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoStatus, "<set-?>");
            this.videoStatus = videoStatus;
        }
    }

    public final DownloadStatus getVideoStatus() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return videoStatus;
        }
    }

    public final String getRemoteThumbnailUri() {
        // No patch lookup here, unlike the other getters, so this always returns the value stored
        // at construction.
        return remoteThumbnailUri;
    }

    public final String getThumbnailUrl() {

        // thumbnailUrl was not null-checked in the constructor, so the unpatched path can return
        // null.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return thumbnailUrl;
        }
    }

    public final String getVideoTitle() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return videoTitle;
        }
    }

    public final void setSizeKb(long sizeKb) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive is boxed into a Long so it fits the Object[] argument list of the join
            // point.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{new Long(sizeKb)}).toPatchJoinPoint());
        }else{
            this.sizeKb = sizeKb;
        }
    }

    public final long l() {

        // l() returns videoLengthSeconds exactly as stored, with no unit conversion.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        return videoLengthSeconds;
        }
    }

    public final void setDownloadPercent(double downloadPercent) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "a", double.class);
        if (patch != null && !patch.callSuper()) {
            // Boxed into a Double for the Object[] arguments, as in setSizeKb.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{new Double(downloadPercent)}).toPatchJoinPoint());
        }else{
            this.downloadPercent = downloadPercent;
        }
    }

    public final double getDownloadPercent() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.doubleValue unboxes the patch's Object result so the method can keep its
            // primitive return type.
            return Conversions.doubleValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        return downloadPercent;
        }
    }

    public final String getLanguage() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return language;
        }
    }

    public final String getLanguageId() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return languageId;
        }
    }

    public final String getDeliverySource() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return deliverySource;
        }
    }

    public final VideoFormat q() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            // q() returns videoFormat, which the constructor checks for null, so the unpatched
            // path gives a non-null value.
            return (ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return videoFormat;
        }
    }

    public final EncryptionMethod r() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            // r() returns cipher; like videoFormat it passed the constructor's null check.
            return (ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        return cipher;
        }
    }

    public final String s() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint());
        }else{
        // s() returns rsaEncryptedKey, which the constructor does not check, so the unpatched
        // result can be null.
        return rsaEncryptedKey;
        }
    }

    /**
     * Whether the expiry time is set and already passed.
     */
    public final boolean isExpired() {

        // Looked up with key "a" and a null parameter type, which is how this no-argument method
        // is told apart from the one-argument setters sharing that key.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        // The field is read once into a local only to decide whether an expiry exists; a null
        // expiry means the item is never reported as expired.
        Long expiry = this.expiryTime;
        boolean expired;
        if (expiry == null) {
            expired = false;
        } else {
            // Current wall-clock time in milliseconds since the epoch, the same unit the stored
            // expiry is compared in.
            long now = (new Date()).getTime();
            Long currentExpiry = this.expiryTime;
            // The field is read a second time; if it is null at this point, Long.MAX_VALUE makes
            // the comparison below false, so the item still counts as not expired.
            long expiryMillis = currentExpiry != null ? currentExpiry.longValue() : Long.MAX_VALUE;
            // The test is strict: with expiry 1000, a clock at 1000 gives false and a clock at
            // 1001 gives true.
            expired = now > expiryMillis;
        }
        return expired;
        }
    }

    public final void setPinned(boolean pinned) {

        // Same key "a" as the other setters; boolean.class is what selects this method's patch,
        // and the flag is boxed into a Boolean for the arguments.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{new Boolean(pinned)}).toPatchJoinPoint());
        }else{
            this.pinned = pinned;
        }
    }

    /**
     * Declared after its setter but still an ordinary field: it starts false, is not a constructor
     * argument, and is left out of equals, hashCode and toString, so two items differing only here
     * compare equal.
     */
    private boolean pinned;

    public final boolean getPinned() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        return pinned;
        }
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {

        // Unlike the getters, when a patch is found and callSuper() is true this runs
        // Object.equals, which is reference identity, not the field comparison below.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "equals", Object.class);
        if (patch != null) {
            // The field comparison in the else branch runs only when no patch is registered for
            // equals.
            return Conversions.booleanValue((patch.callSuper())? Boolean.valueOf(super.equals(other)):patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{other}).toPatchJoinPoint()));
        }else{
            // The same reference returns true at once, skipping every field check.
            if (this != other) {
                if (other instanceof OfflineVideoItem) {
                    OfflineVideoItem item = (OfflineVideoItem)other;
                    // Intrinsics.areEqual compares nullable fields without throwing on null;
                    // Double.compare treats 0.0 and -0.0 as different and NaN as equal to NaN,
                    // matching the doubleToLongBits bits used in hashCode.
                    if (this.videoId == item.videoId && kotlin.jvm.internal.Intrinsics.areEqual(this.localPath, item.localPath) && kotlin.jvm.internal.Intrinsics.areEqual(this.chapterId, item.chapterId) && kotlin.jvm.internal.Intrinsics.areEqual(this.remoteUri, item.remoteUri) && kotlin.jvm.internal.Intrinsics.areEqual(this.remoteThumbnailUri, item.remoteThumbnailUri) && kotlin.jvm.internal.Intrinsics.areEqual(this.userId, item.userId) && kotlin.jvm.internal.Intrinsics.areEqual(this.playlistId, item.playlistId) && kotlin.jvm.internal.Intrinsics.areEqual(this.playlistName, item.playlistName) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoStatus, item.videoStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnailUrl, item.thumbnailUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoTitle, item.videoTitle) && this.sizeKb == item.sizeKb && this.videoLengthSeconds == item.videoLengthSeconds && Double.compare(this.downloadPercent, item.downloadPercent) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.language, item.language) && kotlin.jvm.internal.Intrinsics.areEqual(this.languageId, item.languageId) && kotlin.jvm.internal.Intrinsics.areEqual(this.deliverySource, item.deliverySource) && kotlin.jvm.internal.Intrinsics.areEqual(this.expiryTime, item.expiryTime) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoFormat, item.videoFormat) && kotlin.jvm.internal.Intrinsics.areEqual(this.cipher, item.cipher) && kotlin.jvm.internal.Intrinsics.areEqual(this.rsaEncryptedKey, item.rsaEncryptedKey)) {
                        return true;
                    }
                }
                // Reached when other is null, of another type, or differs in any compared field.
                return false;
            } else {
                return true;
            }
        }
    }

    @java.lang.Override
    public int hashCode() {

        // As in equals, a found patch with callSuper() true yields Object.hashCode, the identity
        // hash, instead of the field-based hash below.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue((patch.callSuper())? Integer.valueOf(super.hashCode()):patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
            // Standard 31-multiplier fold over the same fields equals compares, in declaration
            // order, so items that are equal by equals get equal hashes; for example videoId 2
            // starts the result at 62.
            int result = this.videoId * 31;
            String text = this.localPath;
            // A null string contributes 0 before the next multiply, so nullable fields never throw
            // here.
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.chapterId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.remoteUri;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.remoteThumbnailUri;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.userId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.playlistId;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.playlistName;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            DownloadStatus status = this.videoStatus;
            // videoStatus can be reassigned through its setter, so the hash changes with it; an
            // item should not be changed while a hash-based set or map holds it.
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            text = this.thumbnailUrl;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.videoTitle;
            // Each long is folded to an int by xoring its high and low halves: sizeKb 5 gives 5 ^
            // 0 = 5. downloadPercent is folded the same way from its raw bits. The last field,
            // rsaEncryptedKey, is added with no multiply after it.
            return (((((((((((result + (text != null ? text.hashCode() : 0)) * 31 + (int)(this.sizeKb ^ this.sizeKb >>> 32)) * 31 + (int)(this.videoLengthSeconds ^ this.videoLengthSeconds >>> 32)) * 31 + (int)(Double.doubleToLongBits(this.downloadPercent) ^ Double.doubleToLongBits(this.downloadPercent) >>> 32)) * 31 + (this.language != null ? this.language.hashCode() : 0)) * 31 + (this.languageId != null ? this.languageId.hashCode() : 0)) * 31 + (this.deliverySource != null ? this.deliverySource.hashCode() : 0)) * 31 + (this.expiryTime != null ? this.expiryTime.hashCode() : 0)) * 31 + (this.videoFormat != null ? this.videoFormat.hashCode() : 0)) * 31 + (this.cipher != null ? this.cipher.hashCode() : 0)) * 31) + (this.rsaEncryptedKey != null ? this.rsaEncryptedKey.hashCode() : 0);
        }
    }

    @java.lang.Override
    public java.lang.String toString() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoItem.class, "toString", null);
        if (patch != null) {
            // callSuper() true here gives Object.toString, the class name and identity hash,
            // rather than the field listing below.
            return (java.lang.String) ((patch.callSuper())? super.toString():patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[]{}).toPatchJoinPoint()));
        }else{
        // Lists all 21 constructor fields in declaration order; null values print as "null", and
        // the pinned flag is not included.
        return "OfflineVideoItem(videoId=" + this.videoId + ", localPath=" + this.localPath + ", chapterId=" + this.chapterId + ", remoteUri=" + this.remoteUri + ", remoteThumbnailUri=" + this.remoteThumbnailUri + ", userId=" + this.userId + ", playlistId=" + this.playlistId + ", playlistName=" + this.playlistName + ", videoStatus=" + this.videoStatus + ", thumbnailUrl=" + this.thumbnailUrl + ", videoTitle=" + this.videoTitle + ", sizeKb=" + this.sizeKb + ", videoLengthSeconds=" + this.videoLengthSeconds + ", downloadPercent=" + this.downloadPercent + ", language=" + this.language + ", languageId=" + this.languageId + ", deliverySource=" + this.deliverySource + ", expiryTime=" + this.expiryTime + ", videoFormat=" + this.videoFormat + ", cipher=" + this.cipher + ", rsaEncryptedKey=" + this.rsaEncryptedKey + ")";
        }
    }
}
