/*
 * Keeps a queue of videos to download and turns the video at its head into a download request.
 * enqueueVideo fills videoQueue. startDownload then either selects a stream with the saved quality
 * and language through downloadWithPreferences, or loads the stream list through
 * fetchVideoDownloadInfo. Both send the head's id and cipherUtil's public key to
 * videoDownloadInfoUseCase. A successful selection pops the head and hands a DownloadVideoModel to
 * downloadVideoModel, while each failure hands a DownloadError to downloadError and pops the head
 * through cancelNextDownload. Results leave this class through the MutableLiveData fields, and
 * queueNotEmpty tracks whether entries remain.
 */
package ixvirio.togyah.app.v3.chapter.download;

import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import ixvirio.togyah.app.v3.domain.offline.videos.models.GetVideoInfoRequest;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoStream;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadInfo;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQualityMeta;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import app.log.Timber;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * View model for videos
 */
@EvdezoInclude
public abstract class VideoDownloadViewModel extends SchedulerViewModel {
    /**
     * Supplies chapter videos to getChapters. This and the other public collaborator fields are
     * read directly by the methods below. Each must be assigned before its first use, or that call
     * fails with a NullPointerException.
     */
    public ChapterVideosUseCase getChaptersUsecase;

    public VideoDownloadInfoInteractor videoDownloadInfoUseCase;

    public VideoByIdUseCase deleteOfflineVideoUsecase;

    public VideoDetailUseCase offlineVideoByVideoIdUsecase;

    public RsaKeyManager cipherUtil;

    /**
     * Holds the saved download quality and language that let startDownload skip the list step. It
     * also holds the flag that onDownloadProgress checks before reporting completion.
     */
    public PreferenceDataHelper prefs;

    /**
     * Set by each non-null list that fetchVideoDownloadInfo receives, and not cleared anywhere in
     * this class. Later calls of that method hand this same list to videoItemList without a new
     * request only while the video it was loaded for is still at the head of the queue.
     */
    private VideoItemList selectedVideoItemList;

    private VideoItem selectedVideoItemListVideo;

    public final VideoDetailUseCase getOfflineVideoByVideoIdUsecase() {
        return offlineVideoByVideoIdUsecase;
    }

    public final MutableLiveData<Boolean> getQueueNotEmpty() {
        return queueNotEmpty;
    }

    public final MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    public final MutableLiveData<VideoItem> getCurrentVideo() {
        return currentVideo;
    }

    public final MutableLiveData<VideoItem> getPendingVideo() {
        return pendingVideo;
    }

    public final MutableLiveData<Boolean> getDownloadCompleted() {
        return downloadCompleted;
    }

    public final MutableLiveData<VideoItemList> getVideoItemList() {
        return videoItemList;
    }

    public final MutableLiveData<DownloadVideoModel> getDownloadVideoModel() {
        return downloadVideoModel;
    }

    public final MutableLiveData<DownloadError> getDownloadError() {
        return downloadError;
    }

    public final LinkedList<Pair<Integer, Bundle>> getPendingEvents() {
        return pendingEvents;
    }

    public final LinkedList<VideoItem> getVideoQueue() {
        return videoQueue;
    }

    public final MutableLiveData<String> getStatusMessage() {
        return statusMessage;
    }


    /**
     * Receives true when enqueueVideo takes the queue from empty to one entry. After each pop,
     * refreshQueueStatus hands it the current non-empty state.
     */
    private final MutableLiveData<Boolean> queueNotEmpty = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    private final MutableLiveData<VideoItem> currentVideo = new MutableLiveData<>();
    private final MutableLiveData<VideoItem> pendingVideo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> downloadCompleted = new MutableLiveData<>();
    private final MutableLiveData<VideoItemList> videoItemList = new MutableLiveData<>();

    private final MutableLiveData<DownloadVideoModel> downloadVideoModel = new MutableLiveData<>();
    private final MutableLiveData<DownloadError> downloadError = new MutableLiveData<>();

    private final LinkedList<Pair<Integer, Bundle>> pendingEvents = new LinkedList<>();
    /**
     * Its head is the video every info request targets. Requests read the head without removing
     * it; inside this class a video leaves the queue only through pop in cancelNextDownload or
     * onDownloadInfoReady.
     */
    private final LinkedList<VideoItem> videoQueue = new LinkedList<>();
    private final MutableLiveData<String> statusMessage = new MutableLiveData<>();

    public VideoDownloadViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    /**
     * Within this class, a LIMIT_EXCEEDED error body gives VIDEO_LIMIT_EXCEED. Any other parseable
     * HTTP error body, or a null list, gives LANGUAGE_PREFERENCE_ERROR, and every other failure
     * gives INTERNET_ERROR.
     */
    @EvdezoInclude
    public enum DownloadError {
        PERMISSION_ERROR,
        VIDEO_LIMIT_EXCEED,
        LANGUAGE_PREFERENCE_ERROR,
        INTERNET_ERROR
    }

    /**
     * Returns the {@link OfflineVideoItem}s of a chapter, indexed by their ids.
     */
    protected final Single<SparseArray<OfflineVideoItem>> getChapters(int chapterId) {
        // The int id becomes a string by concatenation, so 42 gives "42".
        // OfflineVideoIndexer.INSTANCE, given as the last step of the chain, turns the list of
        // items into the SparseArray keyed by each item's getId.
        return getChaptersUsecase.getChapterVideos("" + chapterId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .firstOrError()
                .map(OfflineVideoIndexer.INSTANCE);
    }

    /**
     * Enqueues a video for download
     *
     * @param video The video to download
     */
    public final void enqueueVideo(VideoItem video) {

        // Skip videos that are already queued
        for (VideoItem queued : videoQueue) {
            // Duplicates are detected by local path alone. A video whose getLocalPath is null
            // never counts as queued, so it is added again on every call.
            if (video.getLocalPath() != null && video.getLocalPath().equals(queued.getLocalPath())) {
                return;
            }
        }

        videoQueue.add(video);
        // Only the step from empty to one entry is signalled. Adding a first video hands true to
        // queueNotEmpty, while a second or third add hands nothing.
        if (videoQueue.size() == 1) {
            queueNotEmpty.setValue(true);
        }
    }

    public void onDownloadProgress(VideoDownloadProgress progress) {
        // Both the stored notify flag and a status named COMPLETED are required, and the flag is
        // cleared through prefs before downloadCompleted receives true. The CANCELLED progress
        // built in cancelNextDownload never passes this check here, though the method is not final
        // and a subclass may handle it.
        if (prefs.shouldNotifyDownloadCompleted() && progress.getDownloadStatus().name().equals(DownloadStatus.COMPLETED.name())) {
            prefs.clearNotifyDownloadCompleted();
            downloadCompleted.setValue(true);
        }
    }

    /**
     * Starts the download of the queued video, using the saved preferences if there are any
     */
    public final void startDownload() {
        // With saved preferences, the saved quality and language go straight into stream
        // selection. Without them, fetchVideoDownloadInfo only hands the list to videoItemList and
        // sets no downloadVideoModel, so a download from that path needs a later
        // downloadWithPreferences call.
        if (prefs.hasDownloadPreferences()) {
            String videoQuality = prefs.getDownloadVideoQuality();
            String language = prefs.getDownloadLanguage();
            downloadWithPreferences(videoQuality, language);
        } else {
            fetchVideoDownloadInfo();
        }
    }

    /**
     * Loads the video list of the video at the head of the queue
     */
    private void fetchVideoDownloadInfo() {
        if (videoQueue.size() == 0) return;

        if (selectedVideoItemList != null && selectedVideoItemListVideo == videoQueue.peek()) {
            videoItemList.setValue(selectedVideoItemList);
            return;
        }
        // Get the video at the head of the queue
        final VideoItem headVideo = videoQueue.get(0);
        String videoId = String.valueOf(headVideo.getVideoId());
        // The head was read with get(0), not removed. On this path it leaves the queue only if the
        // request fails and a report helper pops it.
        String publicKey = cipherUtil.getPublicKeyString();
        // The request carries isPreKitKat() as its third argument, so devices below API 19 send
        // true there.
        final Disposable disposable = videoDownloadInfoUseCase.fetchDownloadInfo(new GetVideoInfoRequest(videoId, publicKey, isPreKitKat()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoItemList>() {
                    @Override
                    public void accept(VideoItemList videoItemList) {
                        onVideoListLoaded(videoItemList);
                    }

                    private void onVideoListLoaded(VideoItemList videoItemList) {
                        // A null list is treated like an unsupported language:
                        // LANGUAGE_PREFERENCE_ERROR is reported and the head video is dropped.
                        if (videoItemList != null) {
                            selectedVideoItemList = videoItemList;
                            selectedVideoItemListVideo = headVideo;
                            // The qualified name is needed because the consumer's parameter has
                            // the same name and hides the field.
                            VideoDownloadViewModel.this.videoItemList.setValue(videoItemList);
                        } else {
                            reportLanguageError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onVideoListError(throwable);
                    }

                    private void onVideoListError(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            // response starts empty, so a failure to read the body leaves a string
                            // that the JSON step below rejects. Such a failure is an IOException,
                            // or a NullPointerException when response() or errorBody() gives null.
                            String response = "";
                            try {
                                response = ((HttpException) throwable).response()
                                        .errorBody()
                                        .string();
                            } catch (IOException e) {
                                Timber.error(e);
                            } catch (NullPointerException e) {
                                Timber.error(e);

                            }

                            try {
                                // Example: a body of {"message":"LIMIT_EXCEEDED"} gives
                                // VIDEO_LIMIT_EXCEED, and {} or any other message gives
                                // LANGUAGE_PREFERENCE_ERROR. An empty or non-JSON body makes the
                                // JSONObject constructor throw JSONException, which gives
                                // INTERNET_ERROR.
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("message") && jsonObject.getString("message").equals("LIMIT_EXCEEDED")) {
                                    reportVideoLimitError();
                                } else {
                                    reportLanguageError();
                                }
                            } catch (JSONException e) {
                                Timber.error(e);
                                reportInternetError();
                            }
                        } else {
                            reportInternetError();
                        }
                    }

                });
        getDisposables().add(disposable);
    }

    /**
     * Each of the three report helpers hands its DownloadError to downloadError first and then
     * drops the head video through cancelNextDownload. After any failure, the next request
     * therefore targets the following queued video.
     */
    private void reportVideoLimitError() {
        downloadError.setValue(DownloadError.VIDEO_LIMIT_EXCEED);
        cancelNextDownload();
    }

    private void reportLanguageError() {
        downloadError.setValue(DownloadError.LANGUAGE_PREFERENCE_ERROR);
        cancelNextDownload();
    }

    private void reportInternetError() {
        downloadError.setValue(DownloadError.INTERNET_ERROR);
        cancelNextDownload();
    }

    /**
     * Pops the head, reports CANCELLED progress for its id with both progress values 0f, then
     * refreshes queueNotEmpty; with one queued video, queueNotEmpty receives false. The size check
     * keeps pop from throwing on an empty queue.
     */
    private void cancelNextDownload() {
        if (videoQueue.size() > 0) {
            VideoItem video = videoQueue.pop();
            onDownloadProgress(new VideoDownloadProgress(String.valueOf(video.getVideoId()), DownloadStatus.CANCELLED, 0f, 0f));
            refreshQueueStatus();
        }
    }

    /**
     * Get information about a video and begin the download process
     *
     * @param videoQuality Quality of the video to download
     * @param language     Language of the video to download
     */
    public final void downloadWithPreferences(String videoQuality, String language) {
        if (videoQueue.size() == 0) return;

        // Get the video at the head of the queue
        final VideoItem requestedVideo = videoQueue.peek();
        String videoId = String.valueOf(requestedVideo.getVideoId());
        String publicKey = cipherUtil.getPublicKeyString();
        final Disposable disposable = videoDownloadInfoUseCase.fetchDownloadInfo(new GetVideoInfoRequest(videoId, publicKey, isPreKitKat()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<VideoItemList, VideoDownloadInfo>() {
                    @Override
                    public VideoDownloadInfo apply(VideoItemList videoItemList) throws Exception {
                        return toDownloadInfo(videoItemList);
                    }

                    private VideoDownloadInfo toDownloadInfo(VideoItemList videoItemList) throws Exception {
                        // selectDownloadInfo returns null when a stream passed the language check
                        // but none of its qualities passed the quality check. That null becomes an
                        // Exception here, and since it is not an HttpException, the error consumer
                        // below reports it as INTERNET_ERROR.
                        VideoDownloadInfo downloadInfo = selectDownloadInfo(videoItemList, language, videoQuality);

                        if (downloadInfo == null) {
                            throw new Exception("Quality not found");
                        }

                        return downloadInfo;
                    }
                })
                .subscribe(new Consumer<VideoDownloadInfo>() {
                    @Override
                    public void accept(VideoDownloadInfo videoDownloadInfo) {
                        onDownloadInfoReady(videoDownloadInfo);
                    }

                    private void onDownloadInfoReady(VideoDownloadInfo videoDownloadInfo) {
                        // No more videos to download, or the requested video has left the queue
                        if (videoQueue.size() == 0 || videoQueue.peek() != requestedVideo) {
                            return;
                        }

                        // Trigger the download
                        downloadVideoModel.setValue(new DownloadVideoModel(videoDownloadInfo, videoQueue.pop()));
                        // Runs after the pop so queueNotEmpty sees the queue without the video
                        // just handed off; with one queued video it receives false.
                        refreshQueueStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onDownloadFailed(throwable);
                    }

                    private void onDownloadFailed(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            String response = "";
                            try {
                                response = ((HttpException) throwable).response()
                                        .errorBody()
                                        .string();
                            } catch (IOException ignored) {
                                Timber.error(ignored);
                            } catch (NullPointerException npe) {
                                Timber.error(npe);
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("message") && jsonObject.getString("message").equals("LIMIT_EXCEEDED")) {
                                    reportVideoLimitError();
                                } else {
                                    reportLanguageError();
                                }
                            } catch (JSONException e) {
                                Timber.error(e);
                                reportInternetError();
                            }
                        } else {
                            reportInternetError();
                        }
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * Finds download info for the video matching the desired language/quality.
     *
     * @param videoItemList    The video list of the video to download
     * @param language         Language for choosing desired video
     * @param videoQuality     Quality for choosing desired quality
     * @return the VideoDownloadInfo to properly download the video, null if no suitable video is found
     * @throws Exception when the videoItemList has no videos
     */
    private VideoDownloadInfo selectDownloadInfo(VideoItemList videoItemList,
                                                 String language,
                                                 String videoQuality) throws Exception {


        // The result starts with the requested language and quality, langId 0 and
        // VideoFormat.m3u8. Setters overwrite fields as checks pass, and the object is returned
        // only after a quality check has also set the url, key, format and cipher.
        VideoDownloadInfo downloadInfo = new VideoDownloadInfo(language, videoQuality, 0L, "", null, null, VideoFormat.m3u8);

        if (videoItemList.getVideos().isEmpty()) {
            throw new Exception("Unable to find videos");
        }


        // Saves whether the desired language was found
        boolean foundDesiredLanguage = false;

        // Streams are tried in list order, and the first stream that passes the language check and
        // has a quality passing the quality check wins. A stream that passes only the language
        // check does not end the search, so a later stream can still match.
        for (OfflineVideoStream video : videoItemList.getVideos()) {
            String downloadLanguage = video.getLanguage();
            long langId = video.getLangId();
            List<VideoQualityMeta> videoQualities = video.getVideoQualities();

            // Check if the language of the video matches the desired language
            if (kotlin.text.StringsKt.equals(downloadLanguage, language, true)) {
                // Set as soon as any stream passes the language check, which rules out the
                // fallback below. Example: a stream passes the language check, but its only
                // quality, 360p, fails the check for 720p, and no other stream passes both checks.
                // The result is then null, even when a stream in another language offers 720p.
                foundDesiredLanguage = true;
                downloadInfo.setDownloadLanguage(downloadLanguage);
                downloadInfo.setLangId(langId);

                // Go through the qualities for the video
                for (VideoQualityMeta streamMeta : videoQualities) {
                    String url = streamMeta.getStreamUrl();
                    VideoFormat videoFormat = streamMeta.getFormatType();
                    String qualityLabel = streamMeta.getVideoQuality();
                    String key = streamMeta.getEncryptionKey();
                    EncryptionMethod cipher = streamMeta.getEncryptionCipher();

                    // Check if the quality of the video matches the desired quality
                    if (kotlin.text.StringsKt.equals(qualityLabel, videoQuality, true)) {
                        downloadInfo.setDownloadQuality(qualityLabel);
                        downloadInfo.setUrl(url);
                        downloadInfo.setRsaEncryptedKey(key);
                        downloadInfo.setVideoFormat(videoFormat);
                        downloadInfo.setVideoEncryptionCipher(cipher);
                        return downloadInfo;
                    }
                }
            }
        }

        // If the language isnt available
        if (!foundDesiredLanguage) {
            // Download in the first available language
            OfflineVideoStream video = videoItemList.getVideos().get(0);

            // Reached only when no stream passed the language check; the first stream in the list
            // is used instead, whatever its language.
            String downloadLanguage = video.getLanguage();
            long langId = video.getLangId();
            List<VideoQualityMeta> videoQualities = video.getVideoQualities();

            // Both language names go through Utils.toTitleCase for this message. A second message
            // about quality is handed to statusMessage below if the requested quality is also
            // missing.
            statusMessage.setValue("This video is not available for download in " + Utils.toTitleCase(language) + ". Downloading in " + Utils.toTitleCase(downloadLanguage) + " instead.");
            downloadInfo.setDownloadLanguage(downloadLanguage);
            downloadInfo.setLangId(langId);

            for (VideoQualityMeta streamMeta : videoQualities) {
                String url = streamMeta.getStreamUrl();
                VideoFormat videoFormat = streamMeta.getFormatType();
                String qualityLabel = streamMeta.getVideoQuality();
                String key = streamMeta.getEncryptionKey();
                EncryptionMethod cipher = streamMeta.getEncryptionCipher();

                if (kotlin.text.StringsKt.equals(qualityLabel, videoQuality, true)) {
                    downloadInfo.setDownloadQuality(qualityLabel);
                    downloadInfo.setUrl(url);
                    downloadInfo.setRsaEncryptedKey(key);
                    downloadInfo.setVideoFormat(videoFormat);
                    downloadInfo.setVideoEncryptionCipher(cipher);
                    return downloadInfo;
                }
            }

            // Fall back to the first available quality
            for (VideoQualityMeta streamMeta : videoQualities) {
                // This loop returns during its first iteration, so it picks the first listed
                // quality. Example: a request for 720p with fallback qualities 480p and 360p,
                // neither passing the quality check, gives 480p and a message naming 720p and
                // 480p.
                String url = streamMeta.getStreamUrl();
                VideoFormat videoFormat = streamMeta.getFormatType();
                String qualityLabel = streamMeta.getVideoQuality();
                String key = streamMeta.getEncryptionKey();
                EncryptionMethod cipher = streamMeta.getEncryptionCipher();
                statusMessage.setValue("This video is not available for download in " + videoQuality + ". Downloading in " + qualityLabel + " instead.");
                downloadInfo.setDownloadQuality(qualityLabel);
                downloadInfo.setUrl(url);
                downloadInfo.setRsaEncryptedKey(key);
                downloadInfo.setVideoFormat(videoFormat);
                downloadInfo.setVideoEncryptionCipher(cipher);
                return downloadInfo;
            }
            return null;
        }

        // No suitable streams found
        return null;
    }

    /**
     * Sends a refreshed status of the queue
     */
    private void refreshQueueStatus() {
        // Hands over the current state rather than a change, so it sends false after the last pop
        // and true while entries remain.
        queueNotEmpty.setValue(!videoQueue.isEmpty());
    }

    /**
     * Deletes a video from local storage
     *
     * @param video VideoItem to remove from local storage
     */
    public void deleteDownloadedVideo(VideoItem video) {
        // The id is sent as a string. Success hands true to deleteResult and marks the passed
        // VideoItem as not expired; failure hands false and leaves the item unchanged.
        Disposable disposable = deleteOfflineVideoUsecase.deleteVideo(String.valueOf(video.getVideoId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        deleteResult.setValue(true);
                        video.setDownloadExpired(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleDeleteError(throwable);
                    }

                    private void handleDeleteError(Throwable throwable) {
                        deleteResult.setValue(false);
                    }
                });
        getDisposables().addAll(new Disposable[]{disposable});
    }

    /**
     * Sets the current video
     *
     * @param video The current video
     */
    public final void setCurrentVideo(VideoItem video) {
        currentVideo.setValue(video);
    }

    /**
     * Sets the pending video
     *
     * @param video The pending video
     */
    public final void setPendingVideo(VideoItem video) {
        pendingVideo.setValue(video);
    }

    /**
     * Cancels the download of the video at the head of the queue
     */
    public final void onDownloadStopped() {
        // Stopping and cancelling are handled the same way: both drop the head video through
        // cancelNextDownload, reporting it as CANCELLED and refreshing queueNotEmpty.
        cancelNextDownload();
    }

    public final void onDownloadCancelled() {
        cancelNextDownload();
    }


    /**
     * @return true if api level is less than 19
     */
    private boolean isPreKitKat() {
        // KITKAT is API level 19, so a device on API 18 gets true and one on 19 or later gets
        // false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    /**
     * Pairs the selected VideoDownloadInfo with the VideoItem popped from the head of the queue.
     * It is what downloadVideoModel carries when a download is triggered.
     */
    @EvdezoInclude
    public static final class DownloadVideoModel {

        private final VideoDownloadInfo videoDownloadInfo;
        private final VideoItem video;

        public DownloadVideoModel(VideoDownloadInfo videoDownloadInfo, VideoItem video) {
            this.videoDownloadInfo = videoDownloadInfo;
            this.video = video;
        }

        public final VideoDownloadInfo getVideoDownloadInfo() {
            return videoDownloadInfo;
        }

        public final VideoItem getVideo() {
            return video;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true. Otherwise both fields must be equal, with two nulls
            // counting as equal and null versus non-null as unequal.
            if (this != other) {
                if (other instanceof DownloadVideoModel) {
                    DownloadVideoModel model = (DownloadVideoModel) other;
                    if ((videoDownloadInfo == null ? model.videoDownloadInfo == null : videoDownloadInfo.equals(model.videoDownloadInfo))
                            && (video == null ? model.video == null : video.equals(model.video))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields count as 0, so the result is 31 times the info hash plus the video hash.
            // Info hash 2 and video hash 5 give 67, and both null give 0, so equal models share a
            // hash.
            int result = (videoDownloadInfo != null ? videoDownloadInfo.hashCode() : 0) * 31;
            return result + (video != null ? video.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DownloadVideoModel(videoDownloadInfo=" + videoDownloadInfo + ", video=" + video + ")";
        }

    }

}
