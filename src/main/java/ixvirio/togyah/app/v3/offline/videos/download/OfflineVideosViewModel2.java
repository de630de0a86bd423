/*
 * The three LiveData are the screen's state. loadVideos and deleteVideo replace videoList with a
 * new list, while applyProgress changes items inside the current list and sets it again. The use
 * cases are public fields, and they and chapterId must be set before loading or deleting.
 * updateProgress only forwards service events, and applying them to the list is the separate
 * applyProgress call.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.offline.download.OptionPopup;

import io.reactivex.disposables.Disposable;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The downloaded videos of one chapter (OfflineVideoListActivity): loads them, deletes them and
 * applies the download service's progress to the listed items.
 */
public final class OfflineVideosViewModel2 extends SchedulerViewModel {
    /** Option id of the popup's only entry; OfflineVideoListActivity enters delete mode on it. */
    public static final int OPTION_DELETE = 0;

    /**
     * The constructor leaves these unset, and loadVideos and deleteVideo dereference them, so they
     * must be assigned first.
     */
    public ChapterVideosUseCase downloadUseCase;
    public VideoByIdUseCase syncUseCase;
    /**
     * This is empty until setChapterId is called, and loadVideos queries with whatever value it
     * holds at that moment.
     */
    private String chapterId = "";
    private String chapterName = "";
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    private final MutableLiveData<List<OfflineVideoItem>> videoList = new MutableLiveData<>();
    private final MutableLiveData<VideoDownloadProgress> downloadProgress = new MutableLiveData<>();

    public OfflineVideosViewModel2(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<List<OfflineVideoItem>> getVideoList() {
        return videoList;
    }

    public LiveData<VideoDownloadProgress> getDownloadProgress() {
        return downloadProgress;
    }

    public List<OptionPopup.Option> getPopupOptions() {
        // Each call builds a new single-entry list, which cannot be changed.
        return Collections.singletonList(new OptionPopup.Option("Delete", OPTION_DELETE));
    }

    /** Loads the chapter's downloaded videos; an empty chapter gives EMPTY. */
    public void loadVideos() {
        // postValue lets this call come from any thread, while the result is set with setValue on
        // the main thread through observeOn.
        loadState.postValue(LoadState.LOADING);
        Disposable disposable = downloadUseCase.getChapterVideos(chapterId)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(videos -> {
                    // The result is copied into an ArrayList, so the list held here is one this
                    // class owns and applyProgress can change its items.
                    videoList.setValue(new ArrayList<>(videos));
                    loadState.setValue(videos.isEmpty() ? LoadState.EMPTY : LoadState.SUCCESS);
                }, error -> {
                    timber.log.Timber.d(error);
                    loadState.setValue(LoadState.FAILED);
                });
        getDisposables().add(disposable);
    }

    /** Removes the video's file and record, then drops it from the list. */
    public void deleteVideo(OfflineVideoItem item) {
        // A failed delete is only logged, and the list and state stay as they were.
        Disposable disposable = syncUseCase.deleteVideo(String.valueOf(item.getVideoId()))
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(() -> {
                    // This works on a copy and sets it, so observers get a new list object. remove
                    // depends on OfflineVideoItem's equals, and a video that is no longer listed
                    // leaves the list unchanged.
                    List<OfflineVideoItem> videos = videoList.getValue();
                    if (videos != null) {
                        List<OfflineVideoItem> remaining = new ArrayList<>(videos);
                        remaining.remove(item);
                        videoList.setValue(remaining);
                        // Deleting the last video switches the screen to EMPTY, while a non-empty
                        // remainder keeps the current state.
                        if (remaining.isEmpty()) {
                            loadState.setValue(LoadState.EMPTY);
                        }
                    }
                }, timber.log.Timber::d);
        getDisposables().add(disposable);
    }

    /** Progress message from the download service: handed on to the activity's observer. */
    public void updateProgress(VideoDownloadProgress progress) {
        // This only relays the event and does not touch the listed items.
        downloadProgress.setValue(progress);
    }

    /** Applies a progress event to the listed video with the same id, if it is listed. */
    public void applyProgress(VideoDownloadProgress progress) {
        List<OfflineVideoItem> videos = videoList.getValue();
        if (videos == null) {
            return;
        }
        for (OfflineVideoItem video : videos) {
            // The item's id is turned into a string to compare it with the event's id, so video 42
            // matches "42".
            if (String.valueOf(video.getVideoId()).equals(progress.getVideoId())) {
                // The matching item is changed in place and the same list is set again, so
                // observers are notified even though the list object is the same. Only the first
                // match is updated.
                video.setVideoStatus(progress.getDownloadStatus());
                video.setDownloadPercent(progress.getDownloadedPercent());
                videoList.setValue(videos);
                return;
            }
        }
    }
}
