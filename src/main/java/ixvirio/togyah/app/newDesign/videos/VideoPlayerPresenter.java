/*
 * Presenter for a video player screen that extends the offline videos presenter and pushes results
 * to an attached VideosView. It loads shared videos, sharing details, ratings, bookmarks and the
 * language preference, using RxJava streams for use cases and Retrofit callbacks for API services.
 * Rx subscriptions go into the base class's composite disposable, and Retrofit callbacks check the
 * view is still attached before touching it. The video passed to enqueueVideo is remembered so
 * that download progress events for it are copied into that object before the view is told.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosPresenter;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
public class VideoPlayerPresenter extends OfflineVideosPresenter<VideosView> {

    private VideoRatingApiService videoRatingApi;
    private ProfileApiService profileApi;
    /**
     * Set by setCurrentVideo or enqueueVideo; onDownloadProgress updates its status and percent,
     * and onDestroy clears it to null.
     */
    private Video currentVideo;

    private io.reactivex.subjects.PublishSubject<List<LectureItem>> ratingsSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * These four collaborators are package-private and not assigned by the constructor, so each
     * must be set before the methods that use it run, or those calls throw NullPointerException.
     */
    SharingDetailsInteractor socialVideosUseCase;

    GetSharedVideoUseCase videoPlayingUseCase;

    UserSession sessionManager;

    InviterDetailsStore userStore;

    /**
     * Only the two API services are kept here; the use cases and preference helper go to the base
     * class, which takes sharedPrefStore before videoStore.
     */
    public VideoPlayerPresenter(VideoRatingApiService videoRatingApi, ProfileApiService profileApi, ChapterVideosUseCase chapterVideosUseCase, VideoDownloadInfoInteractor videoDownloadInfoInteractor, VideoByIdUseCase videoByIdUseCase, VideoDetailUseCase videoStore, PreferenceDataHelper sharedPrefStore) {
        super(chapterVideosUseCase, videoDownloadInfoInteractor, videoByIdUseCase, sharedPrefStore, videoStore);

        this.videoRatingApi = videoRatingApi;
        this.profileApi = profileApi;
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread; the view can detach before the
     * result arrives, hence the null check.
     */
    public void loadVideo(String sharedVideoId) {
        getCompositeDisposable().add(videoPlayingUseCase.fetchSharedVideo(sharedVideoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoPlayingModel>() {
                    @Override
                    public void accept(VideoPlayingModel videoPlayingModel) throws Exception {
                        if (getView() != null) {
                            getView().showVideo(videoPlayingModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showMessage(throwable.getMessage());
                            getView().hideLoader();
                        }
                        // The error is logged and reported to Crashlytics even when no view is
                        // attached; String.valueOf turns a null message into the text "null".
                        Log.d("error", String.valueOf(throwable.getMessage()));
                        Crashlytics.logException(throwable);
                    }
                }));
    }

    public void loadSocialVideos(String videoId)
    {
        // The request always uses the fixed "social" and "videos" values with the given video id.
        SharingInfoRequest sharingInfoRequest = new SharingInfoRequest("social", "videos", videoId);
        getCompositeDisposable().add(socialVideosUseCase.fetchSharingDetails(sharingInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SharingModel>() {
                    @Override
                    public void accept(SharingModel sharingModel) throws Exception {
                        if (getView() != null) {
                            // The server's message goes to showError on success as well, so the
                            // view shows it through the same method; the error path below passes
                            // null instead.
                            getView().showError(sharingModel.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Crashlytics.logException(throwable);
                        if (getView() != null) {
                            getView().showError(null);
                        }
                    }
                }));
    }

    public void saveUser(InviterDetailsModel user) {
        userStore.sendInviterDetails(user);
    }

    /**
     * Returns the login state, which loadRatingIfLoggedIn uses as its gate.
     */
    public boolean showLimitExceeded() {
        return sessionManager.isLoggedIn();
    }

    public void loadRatingIfLoggedIn(int videoId) {
        if (showLimitExceeded()) {
            fetchRating(videoId);
        }
    }

    /**
     * Runs asynchronously through Retrofit; only a successful response with a non-null body and
     * data reaches showRatings, and failures leave the view unchanged.
     */
    public void fetchRating(int videoId) {
        videoRatingApi.getRating(videoId).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                if (!isViewAttached())
                    return;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null) {
                        RatingResponse.RatingData data = response.body().getData();
                        List<RatingResponse.RatingData.RatingOption2> ratings = data.getOptions();
                        getView().showRatings(ratings);
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {

            }
        });
    }

    /**
     * A true flag calls the unbookmark endpoint with "remove" and, on success,
     * setControlsVisible(false, false); a false flag calls bookmarkVideo and, on success,
     * setControlsVisible(true, false).
     */
    public void setBookmarked(int videoId, boolean bookmark) {
        if (bookmark) {
            videoRatingApi.unbookmarkVideo(videoId, "remove").enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isViewAttached())
                        return;
                    if (response.isSuccessful()) {
                        getView().setControlsVisible(false, false);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Failures do nothing beyond the attachment check, so the view keeps its
                    // previous bookmark state.
                    if (!isViewAttached())
                        return;
                }
            });
        } else {
            videoRatingApi.bookmarkVideo(videoId).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isViewAttached())
                        return;
                    if (response.isSuccessful()) {
                        getView().setControlsVisible(true, false);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isViewAttached())
                        return;
                }
            });
        }
    }

    /**
     * Returns 0 when the count has never been stored.
     */
    private int getLangDialogShownCount(Context context) {
        SharedPreferences prefs = getLanguagePrefs(context);
        return prefs.getInt("pref_lang_dialog_shown", 0);
    }

    /**
     * Reads then writes the stored count, for example 2 becomes 3, and a fresh preference file
     * ends at 1; apply commits the write in the background.
     */
    public void incrementLangDialogCount(Context context) {
        int count = getLangDialogShownCount(context);
        SharedPreferences prefs = getLanguagePrefs(context);
        prefs.edit().putInt("pref_lang_dialog_shown", count + 1).apply();
    }

    /**
     * The preference file name comes from a string resource and is opened in private mode, so both
     * count methods share one file.
     */
    private SharedPreferences getLanguagePrefs(Context context) {
        String string = context.getString(R.string.pref_vid_language_shared_pref);
        return context.getSharedPreferences(string, Context.MODE_PRIVATE);
    }

    /**
     * Sends a single-entry map setting language_preference.
     */
    public void updateLanguagePreference(String language) {
        HashMap<String, String> param = new HashMap<>();
        param.put("language_preference", language);
        profileApi.updateProfile(param).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (isViewAttached()) {
                    // Each link in the chain must be non-null; any missing part, or a non-success
                    // code, shows "Server Error" instead of the update.
                    if (response.isSuccessful() && response.body() != null && response.body().getUser() != null && response.body().getUser().getLanguagePreference() != null) {
                        String langText = response.body().getUser().getLanguagePreference();
                        // The view receives the language the server returned, not the one that was
                        // sent.
                        getView().onLanguageUpdated(langText);
                    } else getView().showMessage("Server Error");
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getView().showMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * The base class handles the event first; this override then adds the current-video update and
     * the view notification.
     */
    @Override
    public void onDownloadProgress(VideoDownloadProgress videoDownloadProgress) {
        super.onDownloadProgress(videoDownloadProgress);
        // The int id is converted to a string to match the event's string id, so id 42 matches
        // "42".
        if (currentVideo != null && String.valueOf(currentVideo.getId()).equals(videoDownloadProgress.getVideoId())) {
            currentVideo.setOfflineAvailabilityStatus(videoDownloadProgress.getDownloadStatus());
            currentVideo.setDownloadProgress(videoDownloadProgress.getDownloadedPercent());
        }
        // The view is told about every video's progress, not only the current one, but only while
        // it reports itself active.
        if (getView() != null && getView().isViewActive()) {
            getView().updateDownloadProgress(videoDownloadProgress.getVideoId(), videoDownloadProgress.getDownloadStatus(), videoDownloadProgress.getDownloadedPercent());
        }
    }

    public void setCurrentVideo(Video currentVideo) {
        this.currentVideo = currentVideo;
    }

    @Override
    public void enqueueVideo(Video video) {
        // Recording the video before the base enqueues it means progress events that follow can
        // already match it.
        setCurrentVideo(video);
        super.enqueueVideo(video);
    }

    @Override
    public void onDestroy() {
        // Cleared before base teardown so later progress events no longer update the old video.
        currentVideo = null;
        super.onDestroy();
    }

    /**
     * Uses the details mode of fetchVideoDetails.
     */
    void loadVideoById(int id, String prefLang) {
        fetchVideoDetails(id, prefLang, true);
    }

    /**
     * Loads the stored offline item by string id; the showDetails flag picks which view methods
     * handle each outcome.
     */
    void fetchVideoDetails(int id, String prefLang, boolean showDetails) {
        Disposable disposable = videoStore.loadVideo(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OfflineVideoItem offlineVideo) -> {
                    // The offline copy is used only when fully downloaded and in the preferred language
                    if (offlineVideo.getVideoStatus() == DownloadStatus.COMPLETED && !offlineVideo.isExpired() && prefLang != null && offlineVideo.getLanguage().startsWith(prefLang) && sessionManager.isLoggedIn()) {
                        // With prefLang "en", an item whose language is "en-US" passes the prefix
                        // test; a null prefLang or a logged-out user always falls through to the
                        // else branch.
                        if (!showDetails)
                            getView().showDownloadedVideo(offlineVideo);
                        else getView().showVideoDetails(offlineVideo);
                    } else {
                        // In details mode an unusable offline copy shows progress for the id;
                        // otherwise the caller wanted playback, so an error message is shown.
                        if (showDetails)
                            getView().showProgress(id);
                        else getView().showMessage("Something went wrong");
                    }
                }, error -> {
                    // A failed load is handled the same way as an offline copy that cannot be
                    // used.
                    if (showDetails)
                        getView().showProgress(id);
                    else getView().showMessage("Something went wrong");
                });
        // Tracked in the composite disposable like the other Rx subscriptions in this class.
        getCompositeDisposable().add(disposable);
    }
}
