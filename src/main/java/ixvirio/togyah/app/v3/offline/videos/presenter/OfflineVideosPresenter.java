/*
 * Keeps a first-in, first-out queue of videos waiting for download and fetches stream info for the
 * video at its head, reporting results to an attached view. Callers enqueue videos and then call
 * startDownload. With a stored quality and language it fetches info, picks one stream through
 * findStream and hands the popped head to the view. Without them it shows the full stream list,
 * cached per video id. The async callbacks run on the Android main thread. Each error path and
 * each finished or cancelled download drops the head through startNextDownload.
 */
package ixvirio.togyah.app.v3.offline.videos.presenter;

import android.util.SparseArray;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import ixvirio.togyah.app.v3.domain.offline.videos.models.GetVideoInfoRequest;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoStream;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadInfo;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQualityMeta;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Loads offline video info for a chapter and manages the queue of video download requests.
 */

@EvdezoInclude
abstract public class OfflineVideosPresenter<V extends OfflineVideosView> extends BasePresenter<V> {
  /**
   * Its head is the video that both request paths fetch info for. It is removed by pop in
   * startNextDownload and by a successful quality lookup, and enqueueVideo rejects entries whose
   * URL is already queued.
   */
  private LinkedList<Video> downloadQueue = new LinkedList<>();

  /**
   * Source of stream info for both requestStream and startQualityDownload, through
   * fetchDownloadInfo.
   */
  protected VideoDownloadInfoInteractor streamRepository;
  /**
   * Used here only by deleteVideo.
   */
  protected VideoByIdUseCase cacheRepository;
  protected VideoDetailUseCase videoStore;
  /**
   * Supplies the chapter's video list to loadDownloadInfo.
   */
  protected ChapterVideosUseCase downloadInfoRepository;
  /**
   * Decides which path startDownload takes, and guards the one-time completion tip in
   * onDownloadProgress.
   */
  protected PreferenceDataHelper preferences;
  /**
   * Stream info from the last successful requestStream call, reused for later calls while the
   * same video heads the queue.
   */
  private VideoItemList streamInfo;
  /**
   * Set together with streamInfo on a non-null success and compared with the head's id, so a
   * cached list is shown only for the video it was fetched for.
   */
  private String streamInfoVideoId;

  public OfflineVideosPresenter(ChapterVideosUseCase downloadInfoRepository,
                                VideoDownloadInfoInteractor streamRepository,
                                VideoByIdUseCase cacheRepository,
                                PreferenceDataHelper preferences,
                                VideoDetailUseCase videoStore) {
    this.videoStore = videoStore;
    this.downloadInfoRepository = downloadInfoRepository;
    this.streamRepository = streamRepository;
    this.cacheRepository = cacheRepository;
    this.preferences = preferences;
  }

  /**
   * Takes only the first emission of the chapter list, with the int id turned into a string (12
   * becomes "12"), and fails if the source completes without emitting. The list is keyed by video
   * id in a SparseArray, so a later item with a duplicate id replaces the earlier one. There is no
   * observeOn, so the subscriber sees the result on an io thread unless it switches.
   */
  protected io.reactivex.Single<SparseArray<OfflineVideoItem>> loadDownloadInfo(int chapterId) {
    return downloadInfoRepository.getChapterVideos(chapterId + "")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .firstOrError()
            .map(new io.reactivex.functions.Function<List<OfflineVideoItem>, SparseArray<OfflineVideoItem>>() {
              @Override
              public SparseArray<OfflineVideoItem> apply(List<OfflineVideoItem> items) throws Exception {
                SparseArray<OfflineVideoItem> map = new SparseArray<>();
                for (OfflineVideoItem item : items) {
                  map.put(item.getVideoId(), item);
                }
                return map;
              }
            });
  }

  // Adds a video to the download queue unless a video with the same URL is already queued
  public void enqueueVideo(Video video) {
    if(video == null) {
      return;
    }
    // Do not queue already in-queue videos
    for (Video vidInQ : downloadQueue) {
      // Queued entries with no URL are passed over, so equals is never called on null. A new video
      // whose URL is null therefore never matches and is always queued.
      if (vidInQ.getUrl() == null) { continue; }
      if (vidInQ.getUrl().equals(video.getUrl())) {
        return;
      }
    }
    // Both branches append at the tail; only the move from an empty queue to one item hides the
    // loading state.
    if (downloadQueue.isEmpty()) {
      downloadQueue.add(video);
      getView().hideLoading();
    } else {
      downloadQueue.add(video);
    }
  }

  public void onDownloadProgress(VideoDownloadProgress progress) {
    // The statuses are compared by enum name. The tip flag is marked before the view is called, so
    // the tip appears at most once while the preference holds. startNextDownload feeds a CANCELLED
    // status here, which never passes this check.
    if (progress.getDownloadStatus().name().equals(DownloadStatus.COMPLETED.name())
        && preferences.shouldShowCompletionTip() && getView() != null) {
      preferences.markCompletionTipShown();
      getView().showRetryState();
    }
  }

  /**
   * forceM3U8 must not be null, because both request paths unbox it with booleanValue().
   */
  public void startDownload(String rsaPublicKey, Boolean forceM3U8) {
    // Use the stored quality and language when available
    if (preferences.isDownloadPreferenceSet()) {
      startQualityDownload(preferences.getPreferredDownloadQuality(), preferences.getPreferredDownloadLanguage(),
              rsaPublicKey, forceM3U8);
    } else {
      requestStream(rsaPublicKey, forceM3U8);
    }
  }

  private void requestStream(String rsaPublicKey, Boolean forceM3U8) {
    // Reports an empty queue to an attached view and makes no request.
    if (downloadQueue.size() == 0) {
      if(isViewAttached()) {
        getView().showMessage("Download req is 0");
      }
      return;
    }
    // Once stream info is cached for the video heading the queue, the network is skipped.
    final String requestedVideoId = String.valueOf(downloadQueue.get(0).getId());
    if (streamInfo != null && requestedVideoId.equals(streamInfoVideoId)) {
      if(isViewAttached()) {
        getView().showOfflineItem(streamInfo);
      }
      return;
    }
    io.reactivex.disposables.Disposable disposable = streamRepository
            .fetchDownloadInfo(new GetVideoInfoRequest(requestedVideoId, rsaPublicKey, forceM3U8.booleanValue()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                    new io.reactivex.functions.Consumer<VideoItemList>() {
                      @Override
                      public void accept(VideoItemList streamInfo) throws Exception {
                        onStreamInfo(streamInfo);
                      }

                      public void onStreamInfo(VideoItemList streamInfo) throws Exception {
                        // A null list is treated like a server error: the empty state is shown and
                        // the head is dropped.
                        if (streamInfo != null) {
                          // The qualified this is needed because the parameter shadows the field
                          // of the same name.
                          OfflineVideosPresenter.this.streamInfo = streamInfo;
                          OfflineVideosPresenter.this.streamInfoVideoId = requestedVideoId;
                          if (isViewAttached()) {
                            getView().showOfflineItem(streamInfo);
                          }
                        } else {
                          if(isViewAttached()) {
                            showErrorView();
                          }
                        }
                      }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable error) throws Exception {
                        onStreamError(error);
                      }

                      public void onStreamError(Throwable error) {
                        if(isViewAttached()) {
                          // Worked cases: a body of {"message":"LIMIT_EXCEEDED"} leads to
                          // showLimitExceeded, and any other JSON object leads to showErrorView. A
                          // missing response or body hits the caught NullPointerException and
                          // leaves errorBody as "". new JSONObject("") then throws JSONException,
                          // so that case ends in showNetworkError.
                          if (error instanceof HttpException) {
                            String errorBody = "";

                            try {
                              errorBody = ((HttpException) error).response().errorBody().string();
                            } catch (IOException e) {
                              timber.log.Timber.d(e);
                            } catch (NullPointerException e) {
                              timber.log.Timber.d(e);
                            }

                            try {
                              JSONObject jsonObject = new JSONObject(errorBody);
                              if (jsonObject.has("message") && jsonObject.getString("message").equals("LIMIT_EXCEEDED")) {
                                showLimitExceeded();
                              } else {
                                showErrorView();
                              }
                            } catch (JSONException e) {
                              timber.log.Timber.d(e);
                              showNetworkError();
                            }

                          } else {
                            // Errors other than HttpException, such as an IOException, always take
                            // the network-error path.
                            showNetworkError();
                          }
                        }
                      }
                    });
    // Registering with the base presenter's composite disposable lets the base class dispose the
    // request along with the others it holds.
    getCompositeDisposable().add(disposable);
  }

  /**
   * showLimitExceeded, showErrorView and showNetworkError each set one view state and then drop
   * the head. They call getView() without a check, so callers must first confirm the view is
   * attached.
   */
  private void showLimitExceeded() {
    getView().showContent();
    startNextDownload();
  }

  private void showErrorView() {
    getView().showEmptyState();
    startNextDownload();
  }

  private void showNetworkError() {
    getView().showLoading();
    startNextDownload();
  }

  private void startNextDownload() {
    // pop removes the head (removeFirst). Its id is then reported as CANCELLED with zero progress
    // before the loading state is updated.
    if (downloadQueue.size() > 0) {
      Video video = downloadQueue.pop();
      onDownloadProgress(new VideoDownloadProgress(String.valueOf(video.getId()), DownloadStatus.CANCELLED, 0F, 0F));
      notifyQueueChanged();
    }
  }

  /**
   * Unlike requestStream this path ignores the cache and only peeks the head; the head is removed
   * only once a matching stream is delivered.
   */
  public void startQualityDownload(String quality,
                                   String language,
                                   String rsaPublicKey, Boolean forceM3U8) {
    if (downloadQueue.size() == 0) {
      if(isViewAttached()) {
        getView().showMessage("Download req is 0");
      }
      return;
    }
    io.reactivex.disposables.Disposable disposable = streamRepository
            .fetchDownloadInfo(new GetVideoInfoRequest(String.valueOf(downloadQueue.peek().getId()), rsaPublicKey, forceM3U8.booleanValue()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(new io.reactivex.functions.Function<VideoItemList, VideoDownloadInfo>() {
              @Override
              public VideoDownloadInfo apply(VideoItemList downloadInfo) throws Exception {
                VideoDownloadInfo info = findStream(downloadInfo, language, quality);
                if (info != null) {
                  return info;
                } else {
                  throw new Exception("Quality not found");
                }
              }
            })
            .subscribe(
                    new io.reactivex.functions.Consumer<VideoDownloadInfo>() {
                      @Override
                      public void accept(VideoDownloadInfo videoDownloadInfo) throws Exception {
                        onVideoDownloadInfo(videoDownloadInfo);
                      }

                      public void onVideoDownloadInfo(VideoDownloadInfo videoDownloadInfo) throws Exception {
                        if (!isViewAttached()) {
                          return;
                        }
                        // The queue can be emptied between the request and the response, for
                        // example by onDownloadCancelled, so it is checked before pop.
                        if (downloadQueue.size() == 0) {
                          return;
                        }
                        getView().showDownloadOptions(downloadQueue.pop(), videoDownloadInfo);
                        notifyQueueChanged();
                      }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable error) throws Exception {
                        onQualityError(error);
                      }

                      public void onQualityError(Throwable error) {
                        if (isViewAttached()) {
                          if (error instanceof HttpException) {
                            String errorBody = "";

                            try {
                              errorBody = ((HttpException) error).response().errorBody().string();
                            } catch (IOException e) {
                              timber.log.Timber.d(e);
                            } catch (NullPointerException e) {
                              timber.log.Timber.d(e);
                            }

                            try {
                              JSONObject jsonObject = new JSONObject(errorBody);
                              if (jsonObject.has("message") && jsonObject.getString("message").equals("LIMIT_EXCEEDED")) {
                                showLimitExceeded();
                              } else {
                                showErrorView();
                              }
                            } catch (JSONException e) {
                              timber.log.Timber.d(e);
                              showNetworkError();
                            }

                          } else {
                            showNetworkError();
                          }
                        }
                      }
                    });
    getCompositeDisposable().add(disposable);
  }

  /**
   * Order of choice: a stream whose language matches case-insensitively and that has the preferred
   * quality. If no stream has the language, the first stream is used, with its preferred quality
   * if present and otherwise its first quality, and the view is told of each substitution. An
   * empty list throws. Null is returned when the language matches but the quality never does, or
   * when the fallback stream has no qualities. getView() is called unchecked, so the view must be
   * attached.
   */
  private VideoDownloadInfo findStream(VideoItemList streamInfo,
                                       String language,
                                       String preferredQuality) throws Exception {
    VideoDownloadInfo defaultStream = new VideoDownloadInfo(
        language,
        preferredQuality,
        0,
        "",
        null, null, VideoFormat.m3u8
    );
    if (streamInfo.getVideos().isEmpty()) {
      throw new Exception("Unable to find videos");
    } else {
      // A matching language without the quality does not stop the loop; later streams with the
      // same language are still tried.
      boolean langFound = false;
      for (OfflineVideoStream stream : streamInfo.getVideos()) {
        if (stream.getLanguage().equalsIgnoreCase(language)) {
          langFound = true;
          defaultStream.setDownloadLanguage(stream.getLanguage());
          defaultStream.setLangId(stream.getLanguageId());
          for (VideoQualityMeta meta : stream.getQualities()) {
            if (meta.getVideoQuality().equalsIgnoreCase(preferredQuality)) {
              defaultStream.setDownloadQuality(meta.getVideoQuality());
              defaultStream.setUrl(meta.getUrl());
              defaultStream.setRsaEncryptedKey(meta.getEncryptedKey());
              defaultStream.setVideoFormat(meta.getVideoFormat());
              defaultStream.setVideoEncryptionCipher(meta.getVideoEncryptionCipher());
              return defaultStream;
            }
          }
        }
      }
      if (!langFound) {
        // Example: asking for "hindi" and "720p" with only English {480p, 720p} picks English 720p
        // after one message. With English {480p} it picks 480p after a second message.
        OfflineVideoStream videoStream = streamInfo.getVideos().get(0);
        getView().showErrorMessage("This video is not available for download in " + Utils.toTitleCase(language) + ". Downloading in " + Utils.toTitleCase(videoStream.getLanguage()) + " instead.");
        defaultStream.setDownloadLanguage(videoStream.getLanguage());
        defaultStream.setLangId(videoStream.getLanguageId());

        // Look for the preferred quality in the fallback language
        for (VideoQualityMeta meta : videoStream.getQualities()) {
          if (meta.getVideoQuality().equalsIgnoreCase(preferredQuality)) {
            defaultStream.setDownloadQuality(meta.getVideoQuality());
            defaultStream.setUrl(meta.getUrl());
            defaultStream.setRsaEncryptedKey(meta.getEncryptedKey());
            defaultStream.setVideoFormat(meta.getVideoFormat());
            defaultStream.setVideoEncryptionCipher(meta.getVideoEncryptionCipher());
            return defaultStream;
          }
        }

        // Preferred quality not found, use the first available one
        for (VideoQualityMeta meta : videoStream.getQualities()) {
          getView().showErrorMessage(
                  "This video is not available for download in " +
                          preferredQuality + ". Downloading in " + meta.getVideoQuality() + " instead.");
          defaultStream.setDownloadQuality(meta.getVideoQuality());
          defaultStream.setUrl(meta.getUrl());
          defaultStream.setRsaEncryptedKey(meta.getEncryptedKey());
          defaultStream.setVideoFormat(meta.getVideoFormat());
          defaultStream.setVideoEncryptionCipher(meta.getVideoEncryptionCipher());
          return defaultStream;
        }
      }
    }
    return null;
  }

  /**
   * Loading is hidden only when videos remain in the queue; an empty queue leaves the view as it
   * is.
   */
  private void notifyQueueChanged() {
    if (!downloadQueue.isEmpty()) {
      getView().hideLoading();
    }
  }

  /**
   * The id is sent as a string. On success the view is set refreshing and the video's flag is
   * cleared; on error refreshing is turned off. The view is used without an attachment check.
   */
  public void deleteVideo(Video video) {
    cacheRepository.deleteVideo(String.valueOf(video.getId()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Action() {
              @Override
              public void run() throws Exception {
                getView().setRefreshing(true);
                video.setDownloadExpried(false);
              }
            }, new io.reactivex.functions.Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                onDeleteError(throwable);
              }

              public void onDeleteError(Throwable throwable) throws Exception {
                getView().setRefreshing(false);
              }
            });
  }


  public void pauseVideo(Video video) {
    // Only forwards the video to the view's delete confirmation; nothing in the queue changes.
    getView().showDeleteConfirmation(video);
  }

  public void displayVideo(Video video) {
    // Forwards the video to the view's detail display.
    getView().showVideoDetails(video);
  }

  /**
   * A cancelled and a finished download both advance the queue the same way. Each drops the head
   * and reports it as CANCELLED through onDownloadProgress.
   */
  public void onDownloadCancelled() {
    startNextDownload();
  }

  public void onDownloadFinished() {
    startNextDownload();
  }

  public void dismissVideo(Video video) {

  }
}
