/*
 * Converts a cached offline video record into an HlsDownload and can serve as an RxJava Function
 * inside a stream. apply takes an untyped value, casts it to OfflineVideo and delegates to a,
 * which copies the record's fields into the HlsDownload constructor and parses the two remote
 * address strings into Uri objects. Both methods first consult the crash reporter for an active
 * patch and return its result instead when the patch does not ask for the original body. The
 * mapper keeps no state between calls.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.mapper;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import ixvirio.togyah.app.v3.domain.offline.videos.models.HlsDownload;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class HlsDownloadMapper implements Function<Object, HlsDownload> {

  @Override
  public HlsDownload apply(Object offlineVideoDBModel) {
    // Runs a Evdezo hot patch in place of this method when one is active.
    Patch patch = EvdezoCrashReporter.getPatch(
        HlsDownloadMapper.class,
        "apply",
        new Class[] { Object.class });
    if (patch != null && !patch.callSuper()) {
      return (HlsDownload) patch.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(
              patch.getClassForPatch())
            .setMethod(
              patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(new Object[] { offlineVideoDBModel })
            .toPatchJoinPoint());
    }
    // A non-OfflineVideo argument throws ClassCastException here; null passes the cast and is
    // rejected by the check in a.
    return a((OfflineVideo) offlineVideoDBModel);
  }

  public HlsDownload a(OfflineVideo offlineVideo) {

    Patch patch = EvdezoCrashReporter.getPatch(
        HlsDownloadMapper.class,
        "a",
        new Class[] { OfflineVideo.class });
    if (patch != null && !patch.callSuper()) {
      return (HlsDownload) patch.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(
              patch.getClassForPatch())
            .setMethod(
              patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(new Object[] { offlineVideo })
            .toPatchJoinPoint());
    }
    // The null check comes after the patch lookup, so a patch sees the raw argument.
    Intrinsics.checkParameterIsNotNull(offlineVideo, "offlineVideo");
    // Each local takes the getter on its own line, and the names do not always match that getter
    // (videoId is read from getPlaylistId), so trace a field by its getter; the constructor
    // arguments are positional and must keep this order.
    String id = offlineVideo.getVideoId();
    String userUid = offlineVideo.getUserId();
    String videoId = offlineVideo.getPlaylistId();
    String videoTitle = offlineVideo.getVideoName();
    String chapterUid = offlineVideo.getChapterId();
    String chapterTitle = offlineVideo.getChapterName();
    String topicUid = offlineVideo.getSubjectId();
    String topicName = offlineVideo.getSubjectName();
    // Uri.parse throws NullPointerException on a null string and does not validate the text, so a
    // malformed address still yields a Uri.
    Uri streamingUrl = Uri.parse(offlineVideo.getRemoteUri());
    // Confirms the platform call returned a value before it goes to the HlsDownload constructor;
    // the thumbnail Uri below is checked the same way.
    Intrinsics.checkExpressionValueIsNotNull(streamingUrl, "Uri.parse(offlineVideo.remoteUri)");
    VideoFormat videoFormat = offlineVideo.getVideoFormat();
    Uri thumbnailUrl = Uri.parse(offlineVideo.getRemoteThumbnailUrl());
    Intrinsics.checkExpressionValueIsNotNull(thumbnailUrl, "Uri.parse(offlineVideo.remoteThumbnailUrl)");
    String quality = offlineVideo.getResolution();
    String subjectTitle = offlineVideo.getPlaylistName();
    String chapterBannerUrl = offlineVideo.getDeliverySource();
    String subjectId = offlineVideo.getSyllabusId();
    String language = offlineVideo.getLanguage();
    String languageCode = offlineVideo.getLanguageId();
    // The duration is passed through as an int of seconds with no unit conversion.
    int duration = offlineVideo.getDurationInSecs();
    // The cipher and the RSA-encrypted key are copied as they are; nothing here decrypts or checks
    // them.
    EncryptionMethod encryptionMethod = offlineVideo.getCipher();
    String rsaEncryptedKey = offlineVideo.getRsaEncryptedKey();
    return new HlsDownload(id, userUid, videoId, videoTitle, chapterUid, chapterTitle, topicUid,
        topicName, streamingUrl, videoFormat, thumbnailUrl, quality, subjectTitle, chapterBannerUrl,
        subjectId, language, languageCode, duration, encryptionMethod, rsaEncryptedKey);
  }
}
