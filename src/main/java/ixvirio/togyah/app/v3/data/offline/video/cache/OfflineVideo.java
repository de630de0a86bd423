/*
 * Holds the metadata of one cached offline video in thirty fields, which only the constructor sets
 * and which are read through getters, a derived expiry check and value-based equals, hashCode and
 * toString. Before running its own body, each method asks EvdezoCrashReporter.getPatch for a Patch
 * under a fixed key string. When a Patch exists and its callSuper() is false, the result of apply
 * replaces the method's result entirely. For the getters and isExpired, a Patch with callSuper()
 * true falls through to the normal body, while equals, hashCode and toString then use Object's
 * identity-based versions instead. The second constructor resolves defaults from a bit mask and
 * delegates to the first, which rejects null for twenty reference parameters.
 */
package ixvirio.togyah.app.v3.data.offline.video.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

/**
 * Offline video record. Every method first defers to a Evdezo code patch registered under the method's name.
 */
@EvdezoInclude
public final class OfflineVideo {

  /**
   * The single shared instance of the nested Companion, built through its marker constructor with
   * a null marker; Companion holds no state and declares no methods beyond its constructors.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * No method in this class reassigns this or any other field after construction, so each value
   * read here is the one passed to the constructor. The constructor rejects null for this field.
   */
  private String videoId;

  private String userId;

  private String remoteUri;

  private String localUri;

  private String chapterId;

  private String playlistId;

  private String remoteThumbnailUrl;

  /**
   * May be null, because the constructor does not check it. equals compares it through
   * Float.equals, so two NaN values count as equal while 0.0 and -0.0 do not.
   */
  private Float downloadedPercent;

  private String videoName;

  /**
   * May be null, and the defaults constructor forces it to null when bit 0x200000 of its mask is
   * set.
   */
  private Float sizeInKb;

  /**
   * A primitive, so it is never null. It is stored with no range check, equals compares it with ==
   * and hashCode adds it unchanged.
   */
  private int durationInSecs;

  private String resolution;

  private DownloadStatus downloadStatus;

  /**
   * May be null. equals compares it through Date.equals, which compares the millisecond time
   * values.
   */
  private Date queuedTimestamp;

  /**
   * May be null, and the defaults constructor forces it to null when bit 0x4000 of its mask is
   * set.
   */
  private Date downloadedTimestamp;

  /**
   * isExpired treats this as milliseconds since the epoch, because it compares it with
   * Date.getTime(). A null value makes isExpired return false.
   */
  private Long expiryTimestamp;

  /**
   * May be null, and the defaults constructor forces it to null when bit 0x10000 of its mask is
   * set.
   */
  private String shaHash;

  private String chapterName;

  private String subjectName;

  private String subjectId;

  /**
   * May be null, and the defaults constructor forces it to null when bit 0x80000 of its mask is
   * set.
   */
  private String localThumbnailUri;

  private String deliverySource;

  private String playlistName;

  private VideoFormat videoFormat;

  private String languageId;

  private String language;

  private String syllabusId;

  /**
   * Kept as an int, not a boolean. Any value is stored as given, and the defaults constructor sets
   * it to 0 when bit 0x8000000 of its mask is set.
   */
  private int isDeleted;

  /**
   * The constructor checks this is not null. equals compares it with Intrinsics.areEqual like the
   * other reference fields.
   */
  private EncryptionMethod cipher;

  /**
   * No bit of the defaults mask touches this field, so the defaults constructor always passes the
   * caller's value through unchanged, null included.
   */
  private String rsaEncryptedKey;

  public final String getVideoId() {
    // The lookup passes null as the third argument because this method takes no parameters; equals
    // passes Object.class in that slot. The lookup runs again on every call, so no result is
    // cached on the instance.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "b", null);
    // Only a present Patch whose callSuper() is false replaces the result. A missing Patch, or one
    // whose callSuper() is true, falls through to return the stored field.
    if (patch != null && !patch.callSuper()) {
      // The join point carries this instance as target and an empty argument array. The Object
      // that apply returns is cast to String, so a result of another type throws
      // ClassCastException here.
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.videoId;
  }

  public final String getUserId() {
    // Uses the same lookup-and-divert sequence as getVideoId, under its own key; only the key
    // string and the field returned differ between these getters.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.userId;
  }

  public final String getRemoteUri() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.remoteUri;
  }

  public final String getLocalUri() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.localUri;
  }

  public final String getChapterId() {
    // A Patch that returns null here reaches the caller as null, even though the constructor never
    // lets chapterId itself be null.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.chapterId;
  }

  public final String getPlaylistId() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "g", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.playlistId;
  }

  public final String getChapterName() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "h", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.chapterName;
  }

  public final String getSubjectId() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "i", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.subjectId;
  }

  public final String getSubjectName() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "j", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.subjectName;
  }

  public final DownloadStatus getDownloadStatus() {
    // The cast to DownloadStatus makes a Patch's result type matter. A null result passes the cast
    // and is returned as is.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "k", null);
    if (patch != null && !patch.callSuper()) {
      return (DownloadStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.downloadStatus;
  }

  public final VideoFormat getVideoFormat() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "l", null);
    if (patch != null && !patch.callSuper()) {
      return (VideoFormat) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.videoFormat;
  }

  public final String getRemoteThumbnailUrl() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "m", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.remoteThumbnailUrl;
  }

  public final Float getDownloadedPercent() {
    // The cast to Float accepts null, so this getter can return null whether or not a Patch
    // applies.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "n", null);
    if (patch != null && !patch.callSuper()) {
      return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.downloadedPercent;
  }

  public final Date getQueuedTimestamp() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "o", null);
    if (patch != null && !patch.callSuper()) {
      return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.queuedTimestamp;
  }

  public final Date getDownloadedTimestamp() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "p", null);
    if (patch != null && !patch.callSuper()) {
      return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.downloadedTimestamp;
  }

  public final Long getExpiryTimestamp() {
    // isExpired reads the expiryTimestamp field directly and not this getter, so a Patch
    // registered under "q" does not change whether isExpired reports expiry.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "q", null);
    if (patch != null && !patch.callSuper()) {
      return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.expiryTimestamp;
  }

  public final String getShaHash() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "r", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.shaHash;
  }

  public final String getLanguageId() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "s", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.languageId;
  }

  public final String getLanguage() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "t", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.language;
  }

  public final String getLocalThumbnailUri() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "u", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.localThumbnailUri;
  }

  public final String getVideoName() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "v", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.videoName;
  }

  public final Float getSizeInKb() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "w", null);
    if (patch != null && !patch.callSuper()) {
      return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.sizeInKb;
  }

  public final int getDurationInSecs() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "x", null);
    if (patch != null && !patch.callSuper()) {
      // The return type is primitive int, so Conversions.intValue turns the Object from apply into
      // an int. Without a Patch the stored int is returned and can never be null.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.durationInSecs;
  }

  public final String getResolution() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "y", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.resolution;
  }

  public final String getPlaylistName() {
    // equals, hashCode and toString read fields directly, so a Patch on any getter such as this
    // one leaves those three methods unaffected.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "z", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.playlistName;
  }

  public final String getDeliverySource() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "A", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.deliverySource;
  }

  public final String getSyllabusId() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "B", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.syllabusId;
  }

  public final int getIsDeleted() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "C", null);
    if (patch != null && !patch.callSuper()) {
      // Like getDurationInSecs, this converts the Patch result to a primitive int through
      // Conversions.intValue.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.isDeleted;
  }

  public final EncryptionMethod getCipher() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "D", null);
    if (patch != null && !patch.callSuper()) {
      // The cast to EncryptionMethod applies only on the Patch path. Without a Patch, the non-null
      // value checked by the constructor is returned.
      return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.cipher;
  }

  public final String getRsaEncryptedKey() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "E", null);
    if (patch != null && !patch.callSuper()) {
      // The last getter; its key "E" follows "z", "A", "B", "C" and "D" used by the getters above
      // it.
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // This value may be null because the constructors never pass it to Intrinsics.checkParameterIsNotNull.
    return this.rsaEncryptedKey;
  }

  /**
   * Stores every argument in the field of the same name with no conversion. The primitives
   * durationInSecs and isDeleted need no null check, and every reference parameter not checked
   * below may be stored as null.
   */
  public OfflineVideo(
      String videoId,
      String userId,
      String remoteUri,
      String localUri,
      String chapterId,
      String playlistId,
      String chapterName,
      String subjectId,
      String subjectName,
      DownloadStatus downloadStatus,
      VideoFormat videoFormat,
      String remoteThumbnailUrl,
      Float downloadedPercent,
      Date queuedTimestamp,
      Date downloadedTimestamp,
      Long expiryTimestamp,
      String shaHash,
      String languageId,
      String language,
      String localThumbnailUri,
      String videoName,
      Float sizeInKb,
      int durationInSecs,
      String resolution,
      String playlistName,
      String deliverySource,
      String syllabusId,
      int isDeleted,
      EncryptionMethod cipher,
      String rsaEncryptedKey) {
    // All Intrinsics.checkParameterIsNotNull calls run before any field is assigned. Parameters not passed to it, namely
    // downloadedPercent, queuedTimestamp, downloadedTimestamp, expiryTimestamp, shaHash,
    // localThumbnailUri, sizeInKb and rsaEncryptedKey, are stored as given and may be null.
    Intrinsics.checkParameterIsNotNull(videoId, "videoId");
    // The first failing check throws before any later check runs, so a caller that passes several
    // nulls learns only about the first one in this order.
    Intrinsics.checkParameterIsNotNull(userId, "userId");
    Intrinsics.checkParameterIsNotNull(remoteUri, "remoteUri");
    Intrinsics.checkParameterIsNotNull(localUri, "localUri");
    Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
    Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
    Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
    Intrinsics.checkParameterIsNotNull(subjectId, "subjectId");
    Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
    Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
    Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
    Intrinsics.checkParameterIsNotNull(remoteThumbnailUrl, "remoteThumbnailUrl");
    Intrinsics.checkParameterIsNotNull(languageId, "languageId");
    Intrinsics.checkParameterIsNotNull(language, "language");
    Intrinsics.checkParameterIsNotNull(videoName, "videoName");
    Intrinsics.checkParameterIsNotNull(resolution, "resolution");
    Intrinsics.checkParameterIsNotNull(playlistName, "playlistName");
    Intrinsics.checkParameterIsNotNull(deliverySource, "deliverySource");
    Intrinsics.checkParameterIsNotNull(syllabusId, "syllabusId");
    Intrinsics.checkParameterIsNotNull(cipher, "cipher");
    // Assignment starts only after all twenty checks have passed, so a rejected call leaves no
    // partly filled object reachable.
    this.videoId  = videoId;
    this.userId   = userId;
    this.remoteUri = remoteUri;
    this.localUri  = localUri;
    this.chapterId = chapterId;
    this.playlistId = playlistId;
    this.chapterName = chapterName;
    this.subjectId = subjectId;
    this.subjectName = subjectName;
    this.downloadStatus = downloadStatus;
    this.videoFormat    = videoFormat;
    this.remoteThumbnailUrl = remoteThumbnailUrl;
    this.downloadedPercent = downloadedPercent;
    this.queuedTimestamp   = queuedTimestamp;
    this.downloadedTimestamp = downloadedTimestamp;
    this.expiryTimestamp      = expiryTimestamp;
    this.shaHash              = shaHash;
    this.languageId           = languageId;
    this.language             = language;
    this.localThumbnailUri    = localThumbnailUri;
    this.videoName  = videoName;
    this.sizeInKb   = sizeInKb;
    // No bounds are enforced here, so a negative duration or an isDeleted value other than 0 or 1
    // is kept exactly as passed.
    this.durationInSecs = durationInSecs;
    this.resolution     = resolution;
    this.playlistName   = playlistName;
    this.deliverySource = deliverySource;
    this.syllabusId     = syllabusId;
    this.isDeleted      = isDeleted;
    this.cipher         = cipher;
    this.rsaEncryptedKey = rsaEncryptedKey;
  }

  // Parameters whose bit is set in defaultsMask take their default value instead.
  public OfflineVideo(
      String videoId,
      String userId,
      String remoteUri,
      String localUri,
      String chapterId,
      String playlistId,
      String chapterName,
      String subjectId,
      String subjectName,
      DownloadStatus downloadStatus,
      VideoFormat videoFormat,
      String remoteThumbnailUrl,
      Float downloadedPercent,
      Date queuedTimestamp,
      Date downloadedTimestamp,
      Long expiryTimestamp,
      String shaHash,
      String languageId,
      String language,
      String localThumbnailUri,
      String videoName,
      Float sizeInKb,
      int durationInSecs,
      String resolution,
      String playlistName,
      String deliverySource,
      String syllabusId,
      int isDeleted,
      EncryptionMethod cipher,
      String rsaEncryptedKey,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // Bit n of the mask matches the parameter at zero-based position n: 0x4000 is bit 14
    // (downloadedTimestamp), 0x10000 is bit 16 (shaHash), 0x80000 is bit 19 (localThumbnailUri),
    // 0x200000 is bit 21 (sizeInKb) and 0x8000000 is bit 27 (isDeleted). These five bits are the
    // only ones read. For example, a mask of 0x8004000 yields a null downloadedTimestamp and an
    // isDeleted of 0. The marker is never read, and the null checks of the delegated constructor
    // still apply to every argument.
    this(videoId, userId, remoteUri, localUri, chapterId, playlistId, chapterName, subjectId, subjectName,
        downloadStatus, videoFormat, remoteThumbnailUrl, downloadedPercent, queuedTimestamp,
        (defaultsMask & 0x4000) != 0 ? null : downloadedTimestamp, expiryTimestamp,
        (0x10000 & defaultsMask) != 0 ? null : shaHash, languageId, language,
        (0x80000 & defaultsMask) != 0 ? null : localThumbnailUri, videoName,
        (0x200000 & defaultsMask) != 0 ? null : sizeInKb, durationInSecs, resolution, playlistName,
        deliverySource, syllabusId, (defaultsMask & 0x8000000) != 0 ? 0 : isDeleted, cipher, rsaEncryptedKey);
  }

  // Whether the expiry timestamp has already passed.
  public final boolean isExpired() {
    // Looks up its Patch under the key "a", separate from every getter's key.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // A missing expiry counts as not expired, so records without an expiry never expire by this
    // test.
    boolean expired = false;
    if (this.expiryTimestamp == null) {
      return expired;
    } else {
      Long expiry = this.expiryTimestamp;
      long expiryMillis;
      if (expiry != null) {
        expiryMillis = expiry;
      } else {
        expiryMillis = Long.MAX_VALUE;
      }

      // The comparison is strict. With an expiry of 1000 and a current time of 1500 the result is
      // true, and an expiry equal to the current millisecond gives false. The clock is read once
      // per call through new Date().
      return expiryMillis < (new Date()).getTime();
    }
  }

  @Override
  public boolean equals(Object other) {
    // Unlike the getters, the lookup passes Object.class as the parameter type, matching this
    // method's single argument.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "equals", Object.class);
    if (patch != null) {
      // When callSuper() is true, Object.equals decides, so only identical references compare
      // equal and the field-by-field check below is skipped entirely.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
              .toPatchJoinPoint())
          : Boolean.valueOf(super.equals(other)));
    }
    // The same reference returns true at once, without comparing any field.
    if (this != other) {
      // instanceof is false for null, so equals(null) returns false through the final return.
      if (other instanceof OfflineVideo) {
        OfflineVideo video = (OfflineVideo) other;
        // Compares all thirty fields in constructor-parameter order and stops at the first
        // mismatch. Intrinsics.areEqual treats two nulls as equal and a single null as unequal,
        // and the two int fields use ==.
        if (Intrinsics.areEqual(this.videoId, video.videoId)
            && Intrinsics.areEqual(this.userId, video.userId)
            && Intrinsics.areEqual(this.remoteUri, video.remoteUri)
            && Intrinsics.areEqual(this.localUri, video.localUri)
            && Intrinsics.areEqual(this.chapterId, video.chapterId)
            && Intrinsics.areEqual(this.playlistId, video.playlistId)
            && Intrinsics.areEqual(this.chapterName, video.chapterName)
            && Intrinsics.areEqual(this.subjectId, video.subjectId)
            && Intrinsics.areEqual(this.subjectName, video.subjectName)
            && Intrinsics.areEqual(this.downloadStatus, video.downloadStatus)
            && Intrinsics.areEqual(this.videoFormat, video.videoFormat)
            && Intrinsics.areEqual(this.remoteThumbnailUrl, video.remoteThumbnailUrl)
            && Intrinsics.areEqual(this.downloadedPercent, video.downloadedPercent)
            && Intrinsics.areEqual(this.queuedTimestamp, video.queuedTimestamp)
            && Intrinsics.areEqual(this.downloadedTimestamp, video.downloadedTimestamp)
            && Intrinsics.areEqual(this.expiryTimestamp, video.expiryTimestamp)
            && Intrinsics.areEqual(this.shaHash, video.shaHash)
            && Intrinsics.areEqual(this.languageId, video.languageId)
            && Intrinsics.areEqual(this.language, video.language)
            && Intrinsics.areEqual(this.localThumbnailUri, video.localThumbnailUri)
            && Intrinsics.areEqual(this.videoName, video.videoName)
            && Intrinsics.areEqual(this.sizeInKb, video.sizeInKb)
            && this.durationInSecs == video.durationInSecs
            && Intrinsics.areEqual(this.resolution, video.resolution)
            && Intrinsics.areEqual(this.playlistName, video.playlistName)
            && Intrinsics.areEqual(this.deliverySource, video.deliverySource)
            && Intrinsics.areEqual(this.syllabusId, video.syllabusId)
            && this.isDeleted == video.isDeleted
            && Intrinsics.areEqual(this.cipher, video.cipher)
            && Intrinsics.areEqual(this.rsaEncryptedKey, video.rsaEncryptedKey)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // When callSuper() is true this returns Object's identity hash. That matches the identity
    // comparison the same setting gives equals only if both methods see the same callSuper()
    // answer.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    // Each reference field adds 0 when null and its own hashCode otherwise. Combined with
    // multiplying by 31 at each step, this folds all thirty fields in the same order that equals
    // compares them, so equal objects get equal hashes.
    int result = this.videoId != null ? this.videoId.hashCode() : 0;
    // Worked example: a videoId of "a" gives a String hash of 97. A null userId then gives 97 * 31
    // + 0 = 3007, and each later field multiplies the running value by 31 again.
    result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
    result = result * 31 + (this.remoteUri != null ? this.remoteUri.hashCode() : 0);
    result = result * 31 + (this.localUri != null ? this.localUri.hashCode() : 0);
    result = result * 31 + (this.chapterId != null ? this.chapterId.hashCode() : 0);
    result = result * 31 + (this.playlistId != null ? this.playlistId.hashCode() : 0);
    result = result * 31 + (this.chapterName != null ? this.chapterName.hashCode() : 0);
    result = result * 31 + (this.subjectId != null ? this.subjectId.hashCode() : 0);
    result = result * 31 + (this.subjectName != null ? this.subjectName.hashCode() : 0);
    result = result * 31 + (this.downloadStatus != null ? this.downloadStatus.hashCode() : 0);
    result = result * 31 + (this.videoFormat != null ? this.videoFormat.hashCode() : 0);
    result = result * 31 + (this.remoteThumbnailUrl != null ? this.remoteThumbnailUrl.hashCode() : 0);
    result = result * 31 + (this.downloadedPercent != null ? this.downloadedPercent.hashCode() : 0);
    result = result * 31 + (this.queuedTimestamp != null ? this.queuedTimestamp.hashCode() : 0);
    result = result * 31 + (this.downloadedTimestamp != null ? this.downloadedTimestamp.hashCode() : 0);
    result = result * 31 + (this.expiryTimestamp != null ? this.expiryTimestamp.hashCode() : 0);
    result = result * 31 + (this.shaHash != null ? this.shaHash.hashCode() : 0);
    result = result * 31 + (this.languageId != null ? this.languageId.hashCode() : 0);
    result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
    result = result * 31 + (this.localThumbnailUri != null ? this.localThumbnailUri.hashCode() : 0);
    result = result * 31 + (this.videoName != null ? this.videoName.hashCode() : 0);
    result = result * 31 + (this.sizeInKb != null ? this.sizeInKb.hashCode() : 0);
    // The primitive duration is added as its raw int value, with no boxing and no null case.
    result = result * 31 + this.durationInSecs;
    result = result * 31 + (this.resolution != null ? this.resolution.hashCode() : 0);
    result = result * 31 + (this.playlistName != null ? this.playlistName.hashCode() : 0);
    result = result * 31 + (this.deliverySource != null ? this.deliverySource.hashCode() : 0);
    result = result * 31 + (this.syllabusId != null ? this.syllabusId.hashCode() : 0);
    result = result * 31 + this.isDeleted;
    result = result * 31 + (this.cipher != null ? this.cipher.hashCode() : 0);
    result = result * 31 + (this.rsaEncryptedKey != null ? this.rsaEncryptedKey.hashCode() : 0);
    // Intermediate products overflow and wrap silently in int arithmetic, so the result can be
    // negative. This is acceptable for a hash code.
    return result;
  }

  @Override
  public String toString() {
    // A present Patch always decides the result here. Its apply output is used when callSuper() is
    // false, and Object.toString when it is true.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideo.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // Object.toString yields the class name and identity hash instead of the field listing
      // below.
      return super.toString();
    }
    // Lists every field by name in constructor-parameter order. String concatenation prints null
    // fields as "null" and renders Date, enum and boxed values through their own toString, so
    // rsaEncryptedKey and every other field appear in full.
    return "OfflineVideo(videoId=" + this.videoId + ", userId=" + this.userId + ", remoteUri=" + this.remoteUri + ", localUri=" + this.localUri + ", chapterId=" + this.chapterId + ", playlistId=" + this.playlistId + ", chapterName=" + this.chapterName + ", subjectId=" + this.subjectId + ", subjectName=" + this.subjectName + ", downloadStatus=" + this.downloadStatus + ", videoFormat=" + this.videoFormat + ", remoteThumbnailUrl=" + this.remoteThumbnailUrl + ", downloadedPercent=" + this.downloadedPercent + ", queuedTimestamp=" + this.queuedTimestamp + ", downloadedTimestamp=" + this.downloadedTimestamp + ", expiryTimestamp=" + this.expiryTimestamp + ", shaHash=" + this.shaHash + ", languageId=" + this.languageId + ", language=" + this.language + ", localThumbnailUri=" + this.localThumbnailUri + ", videoName=" + this.videoName + ", sizeInKb=" + this.sizeInKb + ", durationInSecs=" + this.durationInSecs + ", resolution=" + this.resolution + ", playlistName=" + this.playlistName + ", deliverySource=" + this.deliverySource + ", syllabusId=" + this.syllabusId + ", isDeleted=" + this.isDeleted + ", cipher=" + this.cipher + ", rsaEncryptedKey=" + this.rsaEncryptedKey + ")";
  }

  @EvdezoInclude
  public static final class Companion {
    /**
     * Has an empty body; instances exist only through the marker constructor below.
     */
    private Companion() {
    }

    /**
     * The marker argument is never read. This constructor only delegates to the private
     * no-argument one, and the static Companion field is built through it with a null marker.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
