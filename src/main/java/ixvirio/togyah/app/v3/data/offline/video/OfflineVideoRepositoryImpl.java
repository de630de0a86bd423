/*
 * Implements VideosRepository on top of a video DAO, a session-event DAO, a remote API service, a
 * preference helper holding the user id and download settings, and a download storage that
 * supplies the root folder for files. User-scoped reads first check the stored user id and return
 * an error stream when it is empty. Writes and deletions are wrapped in Completables, so the DAO
 * or file work sits inside a callback instead of running when the method is called. Session events
 * are inserted one at a time, read back by session in batches, sent to the server as one JSON
 * string, and pruned by event id. Every method first asks EvdezoCrashReporter for a patch keyed by
 * its class, name and parameter types, and returns the patch's result instead of its own body when
 * one exists whose callSuper() is false. The static accessors a to d put the same hook around the
 * field reads made by the anonymous callbacks.
 */
package ixvirio.togyah.app.v3.data.offline.video;

import android.text.TextUtils;

import com.google.gson.Gson;

import kotlin.collections.MapsKt;

import ixvirio.togyah.app.common.utils.FileDeleter;
import ixvirio.togyah.app.v3.data.offline.video.api.OfflineVideoApiService;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateDownloadStatusModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateOfflineDownloadStatusModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoStatusUpdateReponseModel;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class OfflineVideoRepositoryImpl implements VideosRepository {
    public static final ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final OfflineVideoDao offlineVideoDao;
    private final OfflineVideoSessionDao offlineVideoSessionDao;
    private final OfflineVideoApiService offlineVideoApiService;
    private final PreferenceDataHelper preferenceDataHelper;
    /**
     * Supplies getRootDir(). Downloaded videos live under its videos/ subfolder, which is the path
     * built by the single-video cleanup and the expired-files cleanup below.
     */
    private final DownloadStorage videosDownloadFolderProvider;

    /**
     * Only stores the five collaborators in final fields. The repository keeps no mutable state of
     * its own, so every user-dependent answer comes from preferenceDataHelper at the moment it is
     * read.
     */
    public OfflineVideoRepositoryImpl(OfflineVideoDao offlineVideoDao, OfflineVideoSessionDao offlineVideoSessionDao, OfflineVideoApiService offlineVideoApiService, PreferenceDataHelper preferenceDataHelper, DownloadStorage videosDownloadFolderProvider) {
        Intrinsics.checkParameterIsNotNull(offlineVideoDao, "offlineVideoDao");
        Intrinsics.checkParameterIsNotNull(offlineVideoSessionDao, "offlineVideoSessionDao");
        Intrinsics.checkParameterIsNotNull(offlineVideoApiService, "offlineVideoApiService");
        Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
        Intrinsics.checkParameterIsNotNull(videosDownloadFolderProvider, "videosDownloadFolderProvider");
        this.offlineVideoDao = offlineVideoDao;
        this.offlineVideoSessionDao = offlineVideoSessionDao;
        this.offlineVideoApiService = offlineVideoApiService;
        this.preferenceDataHelper = preferenceDataHelper;
        this.videosDownloadFolderProvider = videosDownloadFolderProvider;
    }

    // Patchable accessors used by the callbacks below.
    public static final OfflineVideoSessionDao a(OfflineVideoRepositoryImpl repository) {
        // When a patch is registered for this static method and callSuper() is false, the patch's
        // value replaces the field. Otherwise the session DAO field is returned as is. The
        // anonymous callbacks reach the DAO only through here, so a patch on this accessor
        // redirects their writes too.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{OfflineVideoRepositoryImpl.class});
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSessionDao)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
        } else {
            return repository.offlineVideoSessionDao;
        }
    }

    /**
     * Returns the video DAO, with the same patch check. It is used by the insert, delete,
     * expiry-update, status-reset and cleanup actions below.
     */
    public static final OfflineVideoDao b(OfflineVideoRepositoryImpl repository) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "b", new Class[]{OfflineVideoRepositoryImpl.class});
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoDao)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
        } else {
            return repository.offlineVideoDao;
        }
    }

    /**
     * Returns the preference helper. Because the actions call this when they run, the user id they
     * use is the one stored at that moment, not when the Completable was built.
     */
    public static final PreferenceDataHelper c(OfflineVideoRepositoryImpl repository) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "c", new Class[]{OfflineVideoRepositoryImpl.class});
        if (patch != null && !patch.callSuper()) {
            return (PreferenceDataHelper)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
        } else {
            return repository.preferenceDataHelper;
        }
    }

    /**
     * Returns the download storage. Its root directory anchors the videos/ paths in both
     * file-deleting actions.
     */
    public static final DownloadStorage d(OfflineVideoRepositoryImpl repository) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "d", new Class[]{OfflineVideoRepositoryImpl.class});
        if (patch != null && !patch.callSuper()) {
            return (DownloadStorage)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
        } else {
            return repository.videosDownloadFolderProvider;
        }
    }

    @Override
    public Observable<Pair<String, Integer>> observeProgress(String sessionId) {

        // Patches are looked up by the method name plus the exact parameter types, which is the
        // only thing that separates the many overloads named a in this class.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Observable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sessionId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
            // Counts the events for the session only to build the log text passed to Timber.d.
            // The emitted value below runs its own count query.
            StringBuilder log = (new StringBuilder(" Event Count: ")).append(offlineVideoSessionDao.countSessionEvents(sessionId));
            timber.log.Timber.d(log.toString());

            // Both sources are just() values computed eagerly at call time, so combineLatest emits
            // exactly one pair, such as (sessionId, 12), and then completes. Events written later
            // are not reflected. SessionCountPairFunction turns the two values into the Pair.
            Observable observable = Observable.combineLatest((ObservableSource)Observable.just(sessionId), (ObservableSource)Observable.just(Integer.valueOf(offlineVideoSessionDao.countSessionEvents(sessionId))), (BiFunction)SessionCountPairFunction.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest\u2026-> Pair(first, second) })");
            return observable;
        }
    }

    @Override
    public Single<BaseResponse<VideoStatusUpdateReponseModel>> getVideosByState(UpdateDownloadStatusModel params) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{UpdateDownloadStatusModel.class});
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(params, "params");
            // The download status goes to the server as its enum name(), so renaming a
            // DownloadStatus constant changes the request. Video id and quality are passed through
            // unchanged.
            return offlineVideoApiService.updateDownloadStatus(params.getVideoId(), params.getDownloadStatus().name(), params.getVideoQuality());
        }
    }

    @Override
    public Single<BaseResponse<Object>> getVideosByEncryption(UpdateOfflineDownloadStatusModel params) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{UpdateOfflineDownloadStatusModel.class});
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(params, "params");
            // Same request shape as the online status update above, but without a quality value.
            // The status is again sent by its enum name.
            return offlineVideoApiService.updateOfflineDownloadStatus(params.getVideoId(), params.getDownloadStatus().name());
        }
    }

    @Override
    public Single<AuthResponse> validateVideos(List<OfflineVideoSession> params) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{List.class});
        if (patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(params, "params");
            // Builds a two-key string map. local_session_id comes from the first event only, so
            // the list must be non-empty: an empty list makes get(0) throw before any request is
            // made.
            Map body = (Map)(new HashMap());
            body.put("local_session_id", params.get(0).getSessionId());
            // The whole list, every event and field as Gson serialises them by default, becomes a
            // single JSON string stored under the events key rather than as separate entries.
            String json = (new Gson()).toJson(params);
            Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(params)");
            body.put("events", json);
            return offlineVideoApiService.recordOfflineSession((Map<String, String>)body);
        }
    }

    @Override
    public Single<List<OfflineVideoSession>> getVideosForCourse(String sessionId) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "b", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sessionId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
            // Passes the session id and a fixed 50 to getSessionEvents. The list that comes back
            // is what a caller would hand to the upload method above.
            return offlineVideoSessionDao.getSessionEvents(sessionId, 50);
        }
    }

    @Override
    public Completable saveVideo(final OfflineVideoSession offlineVideoSession) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{OfflineVideoSession.class});
        if (patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideoSession}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(offlineVideoSession, "offlineVideoSession");
            // The insert sits inside the callback body, so it happens when that callback is
            // invoked, not while this method runs.
            Completable saveCompletable = Completable.create(new CompletableOnSubscribe() {

                @Override
                public final void subscribe(CompletableEmitter it) {
                    // Inside anonymous classes the patch lookup uses getClass(), so it keys on
                    // this callback's own class rather than on the repository.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{CompletableEmitter.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Goes through static accessor a instead of the private field, so this
                        // insert also honours any patch on that accessor.
                        OfflineVideoRepositoryImpl.a(OfflineVideoRepositoryImpl.this).insertSessionEvent(offlineVideoSession);
                        it.onComplete();
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(saveCompletable, "CompletableFromAction.cr\u2026rt(offlineVideoSession) }");
            return saveCompletable;
        }
    }

    @Override
    public Completable saveVideoMetadata(HashMap<String, String> params) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{HashMap.class});
        if (patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(params, "params");
            Map map = (Map) (params);
            final String lastEventId = (String)MapsKt.getValue(map, "event_id");
            final String sessionId = (String)MapsKt.getValue(map, "session_id");
            // Deletion is allowed only when event_id is non-empty and made only of digits: "42"
            // passes, while "" or "4a" fall to the error branch. session_id is not checked here. A
            // digit string beyond int range, such as 3000000000, passes this test and makes
            // parseInt throw when the callback runs.
            if (!TextUtils.isEmpty((CharSequence)lastEventId) && TextUtils.isDigitsOnly((CharSequence)lastEventId)) {
                Completable deleteCompletable = Completable.create(new CompletableOnSubscribe() {

                    @Override
                    public final void subscribe(CompletableEmitter it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{CompletableEmitter.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        } else {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // The event id is parsed when the callback runs, not during
                            // validation. The parsed int and the session id go to
                            // deleteSessionEventsBefore.
                            OfflineVideoRepositoryImpl.a(OfflineVideoRepositoryImpl.this).deleteSessionEventsBefore(sessionId, Integer.parseInt(lastEventId));
                            it.onComplete();
                        }
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(deleteCompletable, "CompletableFromAction.cr\u2026d, lastEventId.toInt()) }");
                return deleteCompletable;
            } else {
                // On invalid input the DAO is never touched. The Throwable built here carries the
                // message so the failure reaches the caller's error path instead of being thrown
                // from this method.
                Completable error = Completable.error(new Throwable("delete can not be perform, eventId or sessionId missing"));
                Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(Throwa\u2026d or sessionId missing\"))");
                return error;
            }
        }
    }

    @Override
    public Single<List<String>> getAllVideoIds() {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // TextUtils.isEmpty treats both null and "" as not logged in, and such a call returns
            // a "user is not login" Throwable. The same gate opens each user-scoped read below.
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                Single<List<String>> error = Single.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"user is not login\"))");
                return error;
            } else {
                // The user id is read again here and passed to getDistinctSessionIds, so only that
                // user's session ids are requested.
                return offlineVideoSessionDao.getDistinctSessionIds(preferenceDataHelper.getUserId());
            }
        }
    }

    @Override
    public Flowable<List<OfflineSubjectListDataItem>> observeVideoList() {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            return (Flowable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                Flowable<List<OfflineSubjectListDataItem>> error = Flowable.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(error, "Flowable.error(Throwable(\"user is not login\"))");
                return error;
            } else {
                // The user id is captured when this method runs. The Flowable keeps observing that
                // user's rows even if the stored id changes later, so callers must resubscribe
                // after a user switch.
                return offlineVideoDao.observeSessions(preferenceDataHelper.getUserId());
            }
        }
    }

    @Override
    public Flowable<List<OfflineChapterListDataItem>> observeVideoModels(String subjectName) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "c", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Flowable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectName}).toPatchJoinPoint());
        } else {
            Flowable<List<OfflineChapterListDataItem>> result;
            Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                result = Flowable.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(result, "Flowable.error(Throwable(\"user is not login\"))");
                return result;
            } else {
                // Rows are requested by both the current user id and the subject name given by the
                // caller.
                result = offlineVideoDao.observeSessionEvents(preferenceDataHelper.getUserId(), subjectName);
                return result;
            }
        }
    }

    @Override
    public Flowable<List<OfflineVideoItem>> observeStatuses(String chapterId) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "d", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Flowable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterId}).toPatchJoinPoint());
        } else {
            Flowable<List<OfflineVideoItem>> result;
            Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                result = Flowable.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(result, "Flowable.error(Throwable(\"user is not login\"))");
                return result;
            } else {
                // Same login gate as above, then video summaries are observed for the current user
                // and the given chapter id.
                result = offlineVideoDao.observeVideoSummaries(preferenceDataHelper.getUserId(), chapterId);
                return result;
            }
        }
    }

    @Override
    public Single<OfflineVideo> getVideoById(String videoId) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "e", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                Single<OfflineVideo> error = Single.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"user is not login\"))");
                return error;
            } else {
                // Returns the full stored OfflineVideo record for this user and video. The method
                // below returns the lighter OfflineVideoItem instead.
                return offlineVideoDao.getVideo(preferenceDataHelper.getUserId(), videoId);
            }
        }
    }

    @Override
    public Single<OfflineVideoItem> getVideoStatus(String videoId) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "f", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                Single<OfflineVideoItem> error = Single.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Throwable(\"user is not login\"))");
                return error;
            } else {
                // Same lookup keys as the full-record read above, but through getVideoSummary,
                // which yields an OfflineVideoItem.
                return offlineVideoDao.getVideoSummary(preferenceDataHelper.getUserId(), videoId);
            }
        }
    }

    @Override
    public Completable insertVideo(final OfflineVideo offlineVideo) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{OfflineVideo.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideo}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(offlineVideo, "offlineVideo");
            // new CompletableFromAction(Action) runs the action only when the Completable is
            // subscribed, and again on each subscription. Nothing is inserted if the caller never
            // subscribes.
            return (Completable)(new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // There is no login check here. The record is inserted exactly as given,
                        // so any user id it carries comes from the caller.
                        OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this).insertVideo(offlineVideo);
                    }
                }
            }));
        }

    }

    @Override
    public Completable updateVideoRecord(final OfflineVideo offlineVideo) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "b", new Class[]{OfflineVideo.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideo}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(offlineVideo, "offlineVideo");
            return (Completable)(new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // Only the database row is removed through deleteVideo. Any file on disk
                        // is left in place, unlike the video-id based removal further down.
                        OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this).deleteVideo(offlineVideo);
                    }
                }
            }));
        }

    }

    @Override
    public Single<BaseResponse<VideoItemList>> fetchVideoEntry(String videoId, String quality, boolean forceRefresh) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{String.class, String.class, Boolean.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId, quality, new Boolean(forceRefresh)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            // forceRefresh is sent as an int flag: true becomes 1 and false becomes 0.
            return offlineVideoApiService.fetchVideoDownloadInfo(videoId, quality, forceRefresh?1:0);
        }
    }

    @Override
    public Completable saveVideoUrl(final String videoId, final String expiryDate) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{String.class, String.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId, expiryDate}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
            return (Completable)(new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        try {
                            // The expiry text must match yyyy-MM-dd'T'HH:mm:ssZ, where Z takes a
                            // numeric offset such as +0530. Text that does not parse throws here,
                            // so the DAO update below is skipped.
                            Date date = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ", Locale.getDefault()).parse(expiryDate);
                            OfflineVideoDao videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                            String userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                            Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                            String id = videoId;
                            Intrinsics.checkExpressionValueIsNotNull(date, "expiryDateTime");
                            // Stores the parsed expiry as epoch milliseconds through
                            // updateProgress, keyed by the user id read when the action runs and
                            // by the video id.
                            videoDao.updateProgress(userId, id, date.getTime());
                        }
                        catch (Exception exception) {
                            // Parse and DAO exceptions are caught and passed to Timber.d. The
                            // action still returns normally, so the Completable completes even
                            // when nothing was stored.
                            timber.log.Timber.d((Throwable) exception);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void removeVideo(VideoQuality params) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "a", new Class[]{VideoQuality.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(params, "params");
            // Writes straight to preferences on the caller's thread with no stream around it:
            // language first, then quality.
            preferenceDataHelper.setDownloadLanguage(params.getDownloadLanguage());
            preferenceDataHelper.setDownloadQuality(params.getDownloadQuality());
        }
    }

    @Override
    public Single<List<OfflineVideo>> getAllVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Single<List<OfflineVideo>> result;
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                result = Single.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(Throwable(\"user is not login\"))");
                return result;
            } else {
                // getVideosForPlaylist is queried with the current user id. An empty id returns
                // the error above instead.
                result = offlineVideoDao.getVideosForPlaylist(preferenceDataHelper.getUserId());
                return result;
            }
        }
    }

    @Override
    public Single<List<OfflineVideo>> getCompletedVideos() {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "d", null);
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Single<List<OfflineVideo>> result;
            if(TextUtils.isEmpty((CharSequence)preferenceDataHelper.getUserId())) {
                result = Single.error(new Throwable("user is not login"));
                Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(Throwable(\"user is not login\"))");
                return result;
            } else {
                // The COMPLETED status is passed by enum name together with the user id, so the
                // query depends on stored statuses matching that name exactly.
                result = offlineVideoDao.getDownloadedVideos(preferenceDataHelper.getUserId(), ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.COMPLETED.name());
                return result;
            }
        }
    }

    @Override
    public Completable deleteVideoById(final String videoId) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "g", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            return (Completable)(new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else if (!TextUtils.isEmpty((CharSequence) OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId())) {
                        OfflineVideoDao videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                        String userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                        Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                        // Only the row is removed through deleteVideoProgress. No file is
                        // touched here.
                        videoDao.deleteVideoProgress(userId, videoId);
                    }
                }
            }));
        }
    }

    @Override
    public Completable clearVideos() {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return (Completable)(new CompletableFromAction(new Action() {

                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // A missing user id again makes the action a silent no-op rather than an
                        // error.
                        if (!TextUtils.isEmpty((CharSequence) OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId())) {
                            OfflineVideoDao videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                            String userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                            Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                            // Hands the QUEUED and DOWNLOAD_ERROR status names, in that order, to
                            // updateVideoField for the current user.
                            videoDao.updateVideoField(userId, ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.QUEUED.name(), ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.DOWNLOAD_ERROR.name());
                        }
                    }
                }
            }));
        }
    }

    @Override
    public Completable resumeVideo(final String videoId) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "h", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoId}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            return (Completable)(new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        try {
                            OfflineVideoDao videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                            String userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                            Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                            // Reads the stored record for the current user. If this read throws,
                            // the catch below takes over and neither the file nor the row is
                            // changed.
                            OfflineVideo offlineVideo = videoDao.getVideo(userId, videoId).blockingGet();
                            // The target path is the storage root joined with "videos/" and the
                            // record's localUri.
                            File videoFile = new File(OfflineVideoRepositoryImpl.d(OfflineVideoRepositoryImpl.this).getRootDir(), "videos/" + offlineVideo.getLocalUri());
                            // A regular file is deleted directly. Anything else, a directory or a
                            // path that does not exist, goes to FileDeleter.deleteDirectory. The
                            // boolean from delete() is ignored, so the database step runs even if
                            // the file stayed.
                            if (videoFile.exists() && videoFile.isFile()) {
                                videoFile.delete();
                            } else {
                                FileDeleter.INSTANCE.deleteDirectory(videoFile);
                            }
                            // A download whose status is COMPLETED has its progress removed
                            // through deleteVideoProgress. Any other status is flagged through
                            // markVideoDeleted. Both happen only after the file step has finished
                            // without throwing.
                            if (offlineVideo.getDownloadStatus() == ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.COMPLETED) {
                                videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                                userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                                Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                                videoDao.deleteVideoProgress(userId, videoId);
                            } else {
                                videoDao = OfflineVideoRepositoryImpl.b(OfflineVideoRepositoryImpl.this);
                                userId = OfflineVideoRepositoryImpl.c(OfflineVideoRepositoryImpl.this).getUserId();
                                Intrinsics.checkExpressionValueIsNotNull(userId, "preferenceDataHelper.userId");
                                videoDao.markVideoDeleted(userId, videoId);
                            }
                        }
                        catch (Exception exception) {
                            // Any exception from the read, the file step or the DAO ends the
                            // action here and is passed to Timber.d. The Completable still
                            // completes normally.
                            timber.log.Timber.d((Throwable)exception);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public Single<List<OfflineVideo>> getPendingVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "f", null);
        // Passes the current time in epoch milliseconds to getVideosById. Unlike the other reads,
        // this query has no login check and no user id.
        return patch != null && !patch.callSuper()?(Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):offlineVideoDao.getVideosById((new Date()).getTime());
    }

    @Override
    public Completable updateVideos(final List<OfflineVideo> expiredVideos) {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "b", new Class[]{List.class});
        if(patch != null && !patch.callSuper()) {
            return (Completable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{expiredVideos}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(expiredVideos, "expiredVideos");
            // Only files are removed. The rows in expiredVideos are not updated, so a caller that
            // also wants the database changed must do that separately.
            Completable updateCompletable = Completable.fromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // Iterates the list given at call time. Any change to that list before
                        // subscription is seen when the action runs, because the list is not
                        // copied.
                        Iterator iterator = expiredVideos.iterator();

                        while (iterator.hasNext()) {
                            OfflineVideo expiredVideo = (OfflineVideo) iterator.next();

                            try {
                                // Same path rule as the single-video removal: the storage root
                                // joined with videos/ and the record's localUri.
                                File videoFile = new File(OfflineVideoRepositoryImpl.d(OfflineVideoRepositoryImpl.this).getRootDir(), "videos/" + expiredVideo.getLocalUri());
                                if (videoFile.exists() && videoFile.isFile()) {
                                    videoFile.delete();
                                } else {
                                    FileDeleter.INSTANCE.deleteDirectory(videoFile);
                                }
                            } catch (Exception exception) {
                                // Each video has its own try, so one failed deletion is passed to
                                // Timber.d and the loop moves on to the next video.
                                timber.log.Timber.d((Throwable) exception);
                            }
                        }
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(updateCompletable, "Completable.fromAction {\u2026}\n            }\n        }");
            return updateCompletable;
        }
    }

    @Override
    public Single<Integer> countVideos() {

        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            return (Single)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The expiry setting is read once, when this method is called, and wrapped as an
            // Integer. A later preference change needs a new call.
            Single expiryTime = Single.just(Integer.valueOf(preferenceDataHelper.getOfflineVideoExpiryTime()));
            Intrinsics.checkExpressionValueIsNotNull(expiryTime, "Single.just(preferenceDa\u2026r.offlineVideoExpiryTime)");
            return expiryTime;
        }
    }


    /**
     * Has no fields or methods. Its only instance here is the static Companion field, created
     * through the marker constructor.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
