/*
 * Keeps an in-memory list of offline video items and folds download progress events into it,
 * publishing the outcome through live data. A caller installs the list with setVideos. Each event
 * that reaches onDownloadProgress first goes to the superclass. Then the first item with a
 * matching id is updated in place, and a TRUE flag and the raw event are published. Every method
 * first asks EvdezoCrashReporter for a patch keyed by this class, a name and the parameter types,
 * and a patch that does not defer to the original replaces the body.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.chapter.download.VideoDownloadViewModel;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class OfflineVideoListViewModel
    extends VideoDownloadViewModel {
  private final MutableLiveData<OfflineVideoItem> videoLiveData;
  /**
   * Starts as an empty ArrayList and is replaced wholesale by setVideos; progress events change
   * the items it holds, never the list itself.
   */
  private List<OfflineVideoItem> videos;
  /**
   * Receives TRUE for every progress event that matches a video, not only completed ones, and is
   * handed out by reportVideoLimitError.
   */
  private final MutableLiveData<Boolean> downloadCompleted2 = new MutableLiveData();
  /**
   * Receives each matching progress event unchanged and is handed out by reportLanguageError.
   */
  private final MutableLiveData<VideoDownloadProgress> progress;

  public OfflineVideoListViewModel(Schedulers paramSchedulers) {
    super(paramSchedulers);
    Intrinsics.checkParameterIsNotNull(paramSchedulers, "schedulerProvider");
    videoLiveData = new MutableLiveData();
    videos = ((List)new ArrayList());
    progress = new MutableLiveData();
  }

  public final List<OfflineVideoItem> fetchVideoDownloadInfo() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModel.class, "q", null);
    if (patch != null && !patch.callSuper()) {
      return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The stored list itself is returned, not a copy, so callers see the item updates made by
    // onDownloadProgress.
    return videos;
  }

  public final MutableLiveData<Boolean> reportVideoLimitError() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModel.class, "r", null);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return downloadCompleted2;
  }

  public final MutableLiveData<VideoDownloadProgress> reportLanguageError() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModel.class, "s", null);
    if (patch != null && !patch.callSuper()) {
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return progress;
  }

  public final void setVideos(List<OfflineVideoItem> paramList) {
    // Shares the name "a" with onDownloadProgress; the List parameter type is what keeps the two
    // patch lookups apart.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModel.class, "a", List.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{paramList}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(paramList, "it");
    // The caller's reference is stored as is, so the caller and this view model work on the same
    // list and the same item objects.
    videos = paramList;
  }

  @Override
  public void onDownloadProgress(VideoDownloadProgress paramVideoDownloadProgress) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModel.class, "a", VideoDownloadProgress.class);
    // When a patch exists but defers to the original, only the superclass handler runs and the
    // local list is left as it was for this event.
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{paramVideoDownloadProgress}).toPatchJoinPoint());
        return;
      }
      super.onDownloadProgress(paramVideoDownloadProgress);
      return;
    }
    Intrinsics.checkParameterIsNotNull(paramVideoDownloadProgress, "progress");
    super.onDownloadProgress(paramVideoDownloadProgress);
    String videoId = paramVideoDownloadProgress.getVideoId();
    // Linear scan where the first match wins: with an empty list or no match obj ends as null and
    // nothing is published, and with duplicate ids only the earliest item is updated.
    Iterator iterator = ((Iterable)videos).iterator();
    Object obj;
    // Find the first video whose id matches the progress update.
    do {
      if (!iterator.hasNext()) {
        obj = null;
        break;
      }
      obj = iterator.next();
    } while (!Intrinsics.areEqual(videoId, String.valueOf(((OfflineVideoItem) obj).getVideoId())));
    OfflineVideoItem video = (OfflineVideoItem)obj;
    if (video != null) {
      timber.log.Timber.d("video id - " + videoId + " status - " + paramVideoDownloadProgress.getDownloadStatus());
      // Statuses without a case here, such as CANNOT_DOWNLOAD or UNKNOWN, leave the item
      // untouched, but the flag and progress below are still published.
      switch (paramVideoDownloadProgress.getDownloadStatus()) {
        default: {
          break;
        }
        case INVALID: {
          video.setVideoStatus(DownloadStatus.INVALID);
          break;
        }
        case QUEUED: {
          video.setVideoStatus(DownloadStatus.QUEUED);
          break;
        }
        case DOWNLOAD_ERROR: {
          video.setVideoStatus(DownloadStatus.DOWNLOAD_ERROR);
          break;
        }
        case COMPLETED: {
          video.setVideoStatus(DownloadStatus.COMPLETED);
          downloadCompleted2.setValue(Boolean.TRUE);
          break;
        }
        // Paused and downloading events copy the reported percent; for example DOWNLOADING at 37.5
        // leaves the item at DOWNLOADING with 37.5.
        case PAUSED: {
          video.setVideoStatus(DownloadStatus.PAUSED);
          video.setDownloadPercent(paramVideoDownloadProgress.getDownloadedPercent());
          break;
        }
        case DOWNLOADING: {
          video.setVideoStatus(DownloadStatus.DOWNLOADING);
          video.setDownloadPercent(paramVideoDownloadProgress.getDownloadedPercent());
          break;
        }
        // A cancelled download goes back to CAN_DOWNLOAD with 0 percent, the same end state as an
        // explicit CAN_DOWNLOAD event.
        case CANCELLED: {
          video.setVideoStatus(DownloadStatus.CAN_DOWNLOAD);
          video.setDownloadPercent(0.0D);
          break;
        }
        case CAN_DOWNLOAD: {
          video.setVideoStatus(DownloadStatus.CAN_DOWNLOAD);
          video.setDownloadPercent(0.0D);
        }
      }
      // Reached for every matched status, so the flag alone does not mark completion; the status
      // has to be read from the item or from the progress event.
      downloadCompleted2.setValue(Boolean.TRUE);
      progress.setValue(paramVideoDownloadProgress);
    }
  }
}
