/*
 * Loads one chapter's video playlists from the API, merges them with the chapter's
 * downloaded-video records, and publishes the resulting flat item list to anyone subscribed
 * through notifyQueueChanged(). fetchVideos sends the request, loadOfflineAndRender reads download
 * info for the chapter, and buildItems then refills items and videosById, giving each video its
 * offline state. Position-based actions (open, queue, pause, cancel, delete, resume, play offline)
 * index into that same items list. Download progress events find videos through videosById and
 * republish the list. Back-press nudges and analytics events are side requests that report
 * straight to the view.
 */
package ixvirio.togyah.app.newDesign.videos.presenters;

import android.util.SparseArray;

import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistGroup;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.models.SubjectVideos;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoList;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;
import ixvirio.togyah.app.newDesign.videos.view.VideosView;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

/**
 * Presenter for one chapter's video list. items is a flat list whose positions match the view's: a
 * "Playlists" title at 0, a PlaylistGroup at 1, then for each visible playlist its PlaylistTitle
 * followed by its videos. Every method first asks EvdezoCrashReporter for a patch; when one exists
 * and callSuper() is false, the patch runs instead of the body and the method returns.
 */
@EvdezoInclude
public class VideoListPresenter extends OfflineVideosPresenter<VideosView> {

    /**
     * The course's exam path and the subject and chapter slugs build the video and nudge requests,
     * and the subject and chapter names go into analytics events and video metadata.
     */
    private Chapter chapter;
    private Course course;
    private Subject2 subject;

    /**
     * Cleared and refilled in place on each load. publishItems emits this same instance, so
     * subscribers hold a live reference that later in-place changes also alter.
     */
    private List<LectureItem> items = new ArrayList<>();
    /**
     * Download records for the chapter keyed by video id, as delivered by loadDownloadInfo. It is
     * null after that load fails, and buildItems then attaches no offline data.
     */
    private SparseArray<OfflineVideoItem> offlineVideos;
    /**
     * Lets onDownloadProgress find a video from a progress event's id. Entries are added on every
     * build and never removed, so a later load replaces an entry only when the same id comes back.
     */
    private HashMap<Integer,Video> videosById = new HashMap<>();

    /**
     * A PublishSubject keeps no last value, so a subscriber that joins after an emission gets
     * nothing until the next publishItems call.
     */
    private PublishSubject<List<LectureItem>> itemsSubject = PublishSubject.create();

    private VideosApiService apiService;


    /**
     * The use cases and the preference helper go to OfflineVideosPresenter. This class keeps only
     * the course, subject, chapter and API service.
     */
    public VideoListPresenter(Course course, Subject2 subject, Chapter chapter,
                              VideosApiService apiService, PreferenceDataHelper preferenceDataHelper,
                              ChapterVideosUseCase chapterVideosUseCase, VideoDownloadInfoInteractor videoDownloadInfoInteractor,
                              VideoByIdUseCase videoByIdUseCase, VideoDetailUseCase videoDetailUseCase) {
        super(chapterVideosUseCase, videoDownloadInfoInteractor, videoByIdUseCase, preferenceDataHelper,videoDetailUseCase);
        this.course = course;
        this.subject = subject;
        this.chapter = chapter;
        this.apiService = apiService;
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // This method starts no fetch itself. Within this class, fetchVideos is reached only from
        // showErrorView and notifyQueueChanged2.
        super.onStart();
        getView().showLoading();
        // With no chapter the header is simply not shown.
        if (chapter != null) {
            getView().showChapterHeader(chapter.getHeaderTitle(), chapter.getHeaderSubtitle());
        }

    }

    /**
     * Logs that a locked video was tapped
     *
     */
    public void showLimitExceeded() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // preferences is not declared in this class, so it is inherited. Both names are read
        // directly, so subject and chapter must be non-null here.
        AnalyticsTracker analyticsTracker = AnalyticsHolder.Companion.getTracker();
        Map<String, Object> params = new HashMap<>();
        params.put("subject_name",subject.getName());
        params.put("chapter_name",chapter.getName());
        analyticsTracker.trackEvent("tapped_locked_video",params, preferences);
    }

    /**
     * Fetches the videos again
     */
    public void showErrorView() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "c", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // Nothing is cleared first. items is cleared only once download info arrives, so the old
        // list stays in place until then.
        fetchVideos();
    }

    private void fetchVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "i", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // Loading is shown when the request is sent and hidden when it returns, so it spins while
        // the network call is pending.
        getView().showLoading();
        // The callback runs later, possibly after the view has detached, which is why each
        // callback method checks isViewAttached before touching the view.
        apiService.getVideos(course.getExamPath(),subject.getSlug(),chapter.getSlug()).enqueue(new Callback<VideoList>() {
            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                // Inside the anonymous callback, getClass() and this refer to the callback, not
                // the presenter, so the patch lookup and its target use the callback class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class );
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                // Returning before hideLoading leaves a detached view untouched.
                if (!isViewAttached()) return;
                getView().hideLoading();
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry a non-success status in its body.
                    // That case and an HTTP error both call showError with false and the
                    // response's HTTP message, whereas onFailure passes true.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        SubjectVideos subjectVideos = response.body().getData();

                        final List<VideoPlaylist> playlists =  subjectVideos.getPlaylists();
                        // Rendering waits for the chapter's download info so that each video
                        // carries its offline state before the list is published.
                        loadOfflineAndRender(subjectVideos, playlists);
                    }else{
                        getView().showError(false,response.message());
                    }
                } else {
                    getView().showError(false,response.message());
                }
            }

            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class );
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                            .toPatchJoinPoint());
                    return;
                }
                if (!isViewAttached()) return;
                getView().hideLoading();
                // getMessage() can be null for some throwables, and it is passed on unchanged.
                getView().showError(true,t.getMessage());
            }
        });
    }

    private void loadOfflineAndRender(final SubjectVideos subjectVideos, final List<VideoPlaylist> playlists) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", SubjectVideos.class, List.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectVideos, playlists})
                    .toPatchJoinPoint());
            return;
        }
        // The subscription joins the composite disposable, so it is disposed along with the
        // presenter's other work. Results move to the main thread because buildItems calls the
        // view. The success and error paths both end in buildItems, so a failed download-info read
        // still renders the online list, just without offline data.
        getCompositeDisposable().add(loadDownloadInfo(chapter.getId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SparseArray<OfflineVideoItem>>() {
                    @Override
                    public void accept(SparseArray<OfflineVideoItem> offlineVideoItemSparseArray) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class );
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{offlineVideoItemSparseArray}).toPatchJoinPoint());
                            return;
                        }
                        storeOfflineVideos(offlineVideoItemSparseArray);
                    }

                    public void storeOfflineVideos (SparseArray<OfflineVideoItem> offlineVideoItemSparseArray) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SparseArray.class );
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{offlineVideoItemSparseArray}).toPatchJoinPoint());
                            return;
                        }
                        // The qualified name is needed because this code runs inside the anonymous
                        // Consumer. The field must be set before buildItems, which reads it for
                        // every video.
                        VideoListPresenter.this.offlineVideos = offlineVideoItemSparseArray;
                        // buildItems only appends, so clearing first keeps a repeated load from
                        // adding a second copy of every row.
                        items.clear();
                        buildItems(subjectVideos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class );
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{throwable}).toPatchJoinPoint());
                            return;
                        }
                        onOfflineLoadError(throwable);

                    }
                    public void onOfflineLoadError(Throwable throwable) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class );
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{throwable}).toPatchJoinPoint());
                            return;
                        }
                        // Resetting the field keeps buildItems from reusing records left by an
                        // earlier successful load.
                        offlineVideos = null;
                        items.clear();
                        buildItems(subjectVideos);
                    }
                }));
    }

    /**
     * Appends rows and expects items to be empty on entry. Example: playlist A is visible with 2
     * videos and B is hidden. The result is [Playlists title, group, A title, A1, A2], so A1 sits
     * at position 3 and the group at position 1 lists only A's title.
     */
    private void buildItems(SubjectVideos subjectVideos) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", SubjectVideos.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectVideos})
                    .toPatchJoinPoint());
            return;
        }
        final List<VideoPlaylist> playlists = subjectVideos.getPlaylists();
        // With no playlists, the view gets the empty state and items stays empty. If every
        // playlist is hidden, items still holds the Playlists title and an empty group, and that
        // is published.
        if(playlists.size()>0) {
            // The fixed header goes at position 0. Position 1 must hold the group, because the
            // loop below casts items.get(1) to PlaylistGroup.
            items.add(new PlaylistTitle("Playlists", "", 0,""));
            items.add(new PlaylistGroup(new ArrayList<>()));
            for (VideoPlaylist playlist : playlists) {
                // Any value other than exactly "visible" drops the whole playlist: no title row,
                // no group entry and no videos.
                if (!playlist.getVisibility().equals("visible")) continue;
                final PlaylistTitle playlistTitle =
                        new PlaylistTitle(playlist.getTitle(), playlist.getSubtitle(), playlist.getVideoCount(),playlist.getIcon());
                // The same PlaylistTitle object goes into the flat list and into the group at
                // position 1. The group's order therefore matches the order in which titles appear
                // further down.
                items.add(playlistTitle);
                ((PlaylistGroup) items.get(1)).getPlaylists().add(playlistTitle);
                // Sequence numbers restart at 1 in each playlist, so the second video of every
                // playlist gets 2.
                for (int i = 0; i < playlist.getVideos().size(); i++) {
                    final Video video = playlist.getVideos().get(i);
                    video.setSequenceNumber(i+1);
                    // Each video is stamped with the chapter, playlist and subject context it
                    // needs outside this list. Its active language starts as the video's own
                    // language.
                    video.setChapterName(subjectVideos.getChapter().getName());
                    video.setPlaylistTitle(playlist.getTitle());
                    video.setChapterId(playlist.getChapterId());
                    video.setPlaylistId(playlist.getId());
                    video.setActiveLanguage(video.getLanguage());
                    video.setPlaylistName(playlist.getTitle());
                    video.setSubjectName(subject.getName());
                    video.setSubjectId(String.valueOf(subject.getId()));
                    // SparseArray.get returns null for a missing key. A video without a download
                    // record keeps whatever offline fields it arrived with.
                    if (offlineVideos != null && offlineVideos.get(video.getId()) != null) {
                        OfflineVideoItem offlineVideoItem = offlineVideos.get(video.getId());
                        video.setLocalPath(offlineVideoItem.getLocalPath());
                        video.setOfflineAvailabilityStatus(offlineVideoItem.getVideoStatus());
                        video.setDownloadExpried(offlineVideoItem.isExpired());
                        video.setOfflineVideo(offlineVideoItem);
                    }
                    // If one video id appears in two playlists, the map keeps the later instance,
                    // and download progress then updates only that one.
                    videosById.put(video.getId(),video);
                    items.add(video);
                }
            }
            // Publishing is skipped without a view, but the built rows stay in items for the
            // position-based actions.
            if(getView() != null) {
                publishItems(items);
            }
        } else if(getView() != null){
            getView().showEmptyState();
        }
    }
    /**
     * Emits only when a view is present and something has subscribed through notifyQueueChanged.
     * Otherwise the list is not sent anywhere.
     */
    private void publishItems(List<LectureItem> items) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", List.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        if (getView() != null && itemsSubject.hasObservers()) {
            itemsSubject.onNext(items);
        }
    }

    /**
     * Opens the video at the position together with the rest of its playlist
     * @param position position of the item
     */
    public void openVideo(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // Only the upper bound is checked. A position past the end, as after items was cleared for
        // a reload, is ignored.
        if (position >= items.size()) {
            return;
        }
        // Callers must pass the position of a video row. The title and group rows are other
        // LectureItem types and do not fit this cast.
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            int pos = position;
            // Walks back to the nearest PlaylistTitle. With [Playlists, group, A title, A1, A2, B
            // title, B1], position 4 stops at 2. The loop below then collects A1 and A2 and stops
            // at B title, so the clicked A2 gets index 1 in its playlist.
            while (pos > 0 && !(items.get(pos) instanceof PlaylistTitle)) {
                pos--;
            }
            final List videos = new ArrayList<>();
            for (int i = pos + 1; i < items.size(); i++) {
                if (items.get(i) instanceof PlaylistTitle) {
                    break;
                }
                videos.add(items.get(i));
            }
            // videos holds only the clicked video's playlist. indexOf gives the clicked video's
            // index within that slice, and the player starts there.
            final VideoPlayingModel videoPlayingModel =
                    new VideoPlayingModel(course.getExamPath(),
                            subject.getSlug(),
                            chapter.getSlug(),
                            (Video) items.get(position),
                            videos, videos.indexOf(items.get(position)));
            videoPlayingModel.setDefaultLang(video.getDefaultLanguage());
            getView().showVideoPlaying(videoPlayingModel);
        }
    }

    /**
     * Turns a playlist's index in the group row into the flat position of that playlist's title
     * and hands it to showCount.
     */
    public void scrollToPlaylist (int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "b", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // The Playlists header counts as title 0. With [Playlists, group, A title, A1, A2, B
        // title, B1], position 0 breaks at A title with count 2, and position 1 breaks at B title
        // with count 5. A position past the last playlist yields items.size().
        int count = 0;
        int titleCount =0;
        for (LectureItem item : items) {
            if (item instanceof PlaylistTitle) {
                if (titleCount > position) {
                    break;
                }
                titleCount++;
            }
            count++;
        }
        getView().showCount(count);
    }

    public void notifyQueueChanged2() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "d", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // Clearing before the refetch makes the position-based actions return early until the new
        // list is built.
        if(items == null) {
            fetchVideos();
        }else{
            items.clear();
            fetchVideos();
        }
    }

    public void markWatched(int videoId) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "c", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(videoId)})
                    .toPatchJoinPoint());
            return;
        }
        // Every video row with the id is marked, including copies in several playlists.
        // publishItems is not called, so subscribers see the flag only through the shared list or
        // on the next emission.
        if (items != null) {
            for (LectureItem item : items) {
                // item type 1 marks a video
                if (item.getItemType() == 1) {
                    Video video = (Video) item;
                    if (video.getId() == videoId) {
                        video.setIsWatched(true);
                    }
                }
            }
        }
    }

    public void sendBackPressNudge(String nudgeType) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", String.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nudgeType})
                    .toPatchJoinPoint());
            return;
        }
        // Loading stays visible until BackPressNudgeCallback hides it. That callback then shows
        // the nudge, exits the screen, or reports the nudge as unavailable.
        getView().showLoading();
        apiService.backPressNudge(nudgeType,subject.getSlug(), chapter.getSlug()).enqueue(new BackPressNudgeCallback());
    }

    public void startNextDownload2() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "e", null );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // Only records an analytics event with the subject and chapter names; no download is
        // started or changed here.
        AnalyticsTracker analyticsTracker = AnalyticsHolder.Companion.getTracker();
        Map<String, Object> params = new HashMap<>();
        params.put("subject_name",subject.getName());
        params.put("chapter_name",chapter.getName());
        analyticsTracker.trackEvent("viewed_video_list_app",params, preferences);
    }

    /**
     * As an inner class it reaches the presenter's getView and isViewAttached. Unlike the
     * anonymous callbacks, it looks patches up under its own named class.
     */
    @EvdezoInclude
    private class BackPressNudgeCallback implements retrofit2.Callback<InAppNudgeResponse> {

        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(BackPressNudgeCallback.class, "onResponse", Call.class, Response.class );
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response})
                        .toPatchJoinPoint());
                return;
            }
            if (!isViewAttached()) return;
            getView().hideLoading();
            // An HTTP error response exits the screen instead of showing a nudge, while a
            // transport failure in onFailure reports the nudge as unavailable.
            if (response.isSuccessful()) {
                getView().showNudge(response.body());
            } else {
                getView().exitScreen();
            }
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(BackPressNudgeCallback.class, "onFailure", Call.class, Throwable.class );
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                        .toPatchJoinPoint());
                return;
            }
            if (!isViewAttached()) return;
            getView().hideLoading();
            getView().onNudgeUnavailable(t.getLocalizedMessage());
        }
    }

    public void onNudgeOptionSelected(InAppNudgeResponse.AccessEventType accessEventType, String navigate) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", InAppNudgeResponse.AccessEventType.class, String.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{accessEventType, navigate})
                    .toPatchJoinPoint());
            return;
        }
        // The current course, subject and chapter are passed along with the selected option and
        // its navigation value.
        getView().navigateToNudge(accessEventType,navigate, course, subject, chapter);
    }


    //offline

    /**
     * called when download progress is updated
     *
     * @param downloadProgress download progress object
     */
    @Override
    public void onDownloadProgress(final VideoDownloadProgress downloadProgress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "a", VideoDownloadProgress.class );
        // Unlike the other methods, when a patch exists and callSuper() is true, only the
        // superclass handler runs and the local video update below is skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadProgress})
                        .toPatchJoinPoint());
                return;
            }
            super.onDownloadProgress(downloadProgress);
            return;
        }
        super.onDownloadProgress(downloadProgress);
        // The event carries the id as a string, and parseInt throws NumberFormatException on a
        // non-numeric id. Events for videos outside this list end here.
        int videoId = Integer.parseInt(downloadProgress.getVideoId());
        if (!videosById.containsKey(videoId)) return;

        final Video video = videosById.get(videoId);
        timber.log.Timber.i("video id - "+videoId+" status - "+downloadProgress.getDownloadStatus());
        // CANCELLED and CAN_DOWNLOAD both reset the video to downloadable with zero progress. Only
        // CAN_DOWNLOAD and DOWNLOADING clear the expired flag. QUEUED and DOWNLOAD_ERROR change
        // the status alone.
        switch (downloadProgress.getDownloadStatus()) {
            case QUEUED:{
                video.setOfflineAvailabilityStatus(DownloadStatus.QUEUED);
                break;
            }case CANCELLED: {
                video.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
                video.setDownloadProgress(0);
                break;
            }
            case CAN_DOWNLOAD: {
                video.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
                video.setDownloadProgress(0);
                video.setDownloadExpried(false);
                break;
            }
            case DOWNLOADING:{
                video.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOADING);
                video.setDownloadProgress(downloadProgress.getDownloadedPercent());
                video.setDownloadExpried(false);
                break;
            }
            case DOWNLOAD_ERROR:{
                video.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOAD_ERROR);
                break;
            }
            case COMPLETED:{
                video.setOfflineAvailabilityStatus( DownloadStatus.COMPLETED);
                timber.log.Timber.i("updating offline items");
                // On completion, the stored record is re-read on the io scheduler so the video
                // gets its offline item. The list is published once below with the new status, and
                // again when this read returns.
                final io.reactivex.disposables.Disposable disposable = videoStore.loadVideo(String.valueOf(videoId))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<OfflineVideoItem>() {
                            @Override
                            public void accept(OfflineVideoItem offlineVideoItem) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class );
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[]{offlineVideoItem}).toPatchJoinPoint());
                                    return;
                                }
                                onOfflineVideoUpdated(offlineVideoItem);
                            }

                            public void onOfflineVideoUpdated(OfflineVideoItem offlineVideoItem) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OfflineVideoItem.class );
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[]{offlineVideoItem}).toPatchJoinPoint());
                                    return;
                                }
                                timber.log.Timber.i("updated offline items");
                                // video is the outer method's final local. The record replaces the
                                // one set in buildItems, and playOfflineVideo later hands that
                                // record to the view.
                                video.setOfflineVideo(offlineVideoItem);
                                publishItems(items);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class );
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                                    return;
                                }
                                onOfflineUpdateError(throwable);
                            }

                            public void onOfflineUpdateError(Throwable throwable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class );
                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                                    return;
                                }
                                // A failed read is only logged. The video keeps COMPLETED status
                                // without a refreshed offline record.
                                timber.log.Timber.d("unable to get video from DB - " + throwable.getLocalizedMessage());
                            }
                        });
                // Added to the composite disposable, so a pending read is disposed along with the
                // presenter's other work.
                getCompositeDisposable().add(disposable);

                break;
            }
            case INVALID:{
                video.setOfflineAvailabilityStatus( DownloadStatus.INVALID);
                break;
            }
            case PAUSED:{
                video.setOfflineAvailabilityStatus( DownloadStatus.PAUSED);
                // PAUSED keeps the last reported percent, so the row can show how far the download
                // got.
                video.setDownloadProgress(downloadProgress.getDownloadedPercent());
                break;
            }
            // Any other status leaves the video unchanged, but the list is still republished
            // below.
            default:
                break;
        }
        if(getView()!= null) {
            publishItems(items);
        }
    }

    /**
     * enqueues the download
     *
     * @param position position of the item
     */
    public void queueDownload(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "d", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // The status is set to QUEUED right after enqueueing but not published here.
            // Subscribers see it through the shared list or a later emission.
            super.enqueueVideo(video);
            video.setOfflineAvailabilityStatus(DownloadStatus.QUEUED);
        }
    }

    public void deleteDownload(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "e", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // Only the superclass's pauseVideo is called. The local status changes only when a
            // progress event for this video arrives.
            super.pauseVideo(video);
        }
    }

    /**
     * Cancels the download of the video at the position
     *
     * @param position position of the item
     */
    public void cancelDownload(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "f", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // Only the superclass call is made. The local status changes when a progress event
            // arrives; a CANCELLED event, for example, resets it to CAN_DOWNLOAD with zero
            // progress.
            super.dismissVideo(video);
        }

    }

    public void removeOfflineVideo(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "g", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // Unlike the other download actions, this one resets the local state at once and
            // republishes, so the row shows as downloadable at 0% without waiting for a progress
            // event. The offline item attached to the video is left in place.
            super.deleteVideo(video);
            video.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
            video.setDownloadProgress(0);
            if(getView()!= null) {
                publishItems(items);
            }
        }
    }

    public void resumeDownload(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "h", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // The superclass's displayVideo gets the video, and nothing local changes until a
            // progress event arrives.
            super.displayVideo(video);
        }
    }

    public void playOfflineVideo(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "i", int.class );
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        if (position >= items.size()) {
            return;
        }
        final Video video = (Video) items.get(position);
        if (video.isIsLocked()) {
            getView().onVideoLocked();
        } else {
            // Hands over the OfflineVideoItem attached in buildItems or after a COMPLETED event.
            // This class attaches nothing for a video that had no record at either point.
            getView().playOfflineVideo(video.getOfflineVideo());
        }
    }

    /**
     * Each emission is the whole list, so LATEST keeps only the newest list for a slow subscriber
     * without losing state. Lists emitted before subscribing are not replayed.
     */
    public Flowable<List<LectureItem>> notifyQueueChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoListPresenter.class, "f", null );
        if (patch != null && !patch.callSuper()) {
            // The patched result must itself be a Flowable of item lists, because it is cast and
            // returned in place of the subject's stream.
            return (Flowable<List<LectureItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return itemsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }
}
