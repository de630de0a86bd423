/*
 * Builds the download choices for a list of videos: one language option per stream and a
 * de-duplicated list of quality options. buildQualityOptions walks each stream's qualities and
 * adds a fixed VideoResolutionModel the first time it meets 360p, 480p or 720p, ignoring any other
 * resolution string. It first returns an active patch's result when the patch does not ask for the
 * original body.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.mapper;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoStream;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadLanguageOption;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadOptions;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQualityMeta;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoResolutionModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@EvdezoInclude
public final class QualityOptionsMapper {

  public final VideoDownloadOptions buildQualityOptions(
      VideoItemList downloadInfo) {
    // Runs a Evdezo hot patch in place of this method when one is active.
    Patch patch = EvdezoCrashReporter.getPatch(QualityOptionsMapper.class, "a",
        new Class[] {VideoItemList.class});
    if (patch != null && !patch.callSuper()) {
      return (VideoDownloadOptions) patch.apply(
          new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] {downloadInfo}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(downloadInfo, "downloadInfo");
    // Records which resolutions have already been added, so a quality offered by several streams
    // appears once, in order of first appearance; streams with [720p, 360p] and [360p, 480p] yield
    // 720p, 360p, 480p.
    HashSet<String> addedQualities = new HashSet<>();
    List<VideoResolutionModel> qualityOptions = new ArrayList<>();
    List<VideoDownloadLanguageOption> languageOptions = new ArrayList<>();
    for (OfflineVideoStream stream : downloadInfo.getVideos()) {
      for (VideoQualityMeta videoQualityMeta : stream.getQualities()) {
        // A switch on a String throws NullPointerException for a null resolution, and any value
        // without a case, such as 1080p, is skipped because there is no default.
        switch (videoQualityMeta.getResolution()) {
          case "360p":
            if (!addedQualities.contains("360p")) {
              qualityOptions.add(new VideoResolutionModel("360p", "Low (360p)",
                  "10 mins video ~ 40 MB", false));
              addedQualities.add("360p");
            }
            break;
          case "480p":
            if (!addedQualities.contains("480p")) {
              // The 480p entry is the only one built with true as its last argument.
              qualityOptions.add(new VideoResolutionModel("480p", "Medium (480p)",
                  "10 mins video ~ 60 MB", true));
              addedQualities.add("480p");
            }
            break;
          case "720p":
            if (!addedQualities.contains("720p")) {
              qualityOptions.add(
                  new VideoResolutionModel("720p", "High (720p)", "10 mins video ~ 120 MB",
                      false));
              addedQualities.add("720p");
            }
            break;
        }
      }
      // One language option is added per stream with no de-duplication, even when that stream
      // contributed no new quality.
      languageOptions.add(
          new VideoDownloadLanguageOption(stream.getLanguageId(), stream.getLanguage()));
    }
    // With no streams both lists come back empty rather than null.
    return new VideoDownloadOptions(languageOptions, qualityOptions);
  }
}
