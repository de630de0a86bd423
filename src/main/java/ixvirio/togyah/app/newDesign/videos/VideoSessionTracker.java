/*
 * Tracks one video's viewing session. It turns play, pause, buffering and stop calls into session
 * events that are either posted to the videos API or saved to the offline store. Each transition
 * sets three flags (playing, paused, stalled) and starts or cancels timers. These are a ten-second
 * heartbeat that sends "playing" and one-second counters for watch, pause and buffer time. Counter
 * increments are posted to a main-looper Handler, so they run on that thread, not on the timer
 * threads. recordEvent reads the player position, derives the start and end of the range, sends
 * the event and clears pause and buffer time.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;
import com.segment.analytics.Properties;

import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.utils.VideoConstants;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.player.BaseVideoPresenter;
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics.AnalyticsTracker;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.DateUtils;

@EvdezoInclude
public class VideoSessionTracker {

    /**
     * Set once at construction; decides whether recordEvent saves locally or calls the API, and
     * whether the offline repository is fetched at all.
     */
    private Boolean isOffline;
    private Context context;
    private OfflineVideoSaveInteractor offlineRepository;
    /**
     * Random per tracker instance; offline records use it as their session key because they are
     * saved without a server session id.
     */
    private String trackingId = UUID.randomUUID().toString();

    public VideoSessionTracker() {
    }

    /**
     * The lazy provider is resolved only when isOffline is true, so online trackers leave
     * offlineRepository null; only saveSessionEvent reads it, and only in offline mode.
     */
    public VideoSessionTracker(Context context,
                               Boolean isOffline, dagger.Lazy<OfflineVideoSaveInteractor> repositoryProvider) {
        this.context = context;
        this.isOffline = isOffline;

        if (isOffline) {
            offlineRepository = repositoryProvider.get();

        }

        apiService = ApiClient.createService(VideosApiService.class,
                ApiClient.getClient(this.context, PreferenceDataHelper.getPreferences(this.context)));
    }

    private VideosApiService apiService;

    /**
     * Timer callbacks post through this handler, so counter increments and heartbeat events run on
     * the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    Timer sessionTimer;
    /**
     * startTracking sets playing and clears the others, markBuffering clears playing and sets
     * stalled, pause and unpause toggle paused only while playing, and stopTracking clears all
     * three.
     */
    boolean isPaused = false;
    boolean isStalled = false;
    boolean isPlaying = false;
    Timer pauseTimer = null;
    Timer watchTimer = null;
    Timer bufferTimer = null;

    private String sessionId;
    /**
     * startDuration is where the next event's range begins, in seconds; positionSeconds is the
     * last position read by recordEvent.
     */
    private long startDuration = 0, positionSeconds;
    private int videoId;
    private int playlistId;
    private int chapterId;
    private int pauseTime = 0;
    private int watchTime = 0;
    private int bufferTime = 0;
    private String activitySource;
    private BaseVideoPresenter player;
    private String languageId;
    private String sourceId;
    private String deliverySource;

    private int lessonId, stepId, syllabusId, subjectId;

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public void setSyllabusSubjectIds(int syllabusId, int subjectId) {
        this.subjectId = subjectId;
        this.syllabusId = syllabusId;
    }

    /**
     * Must be called before any event is recorded: recordEvent does nothing while player is null
     * and reads activitySource for every event it records.
     */
    public void setVideoParams( String sourceId, int videoId, int playlistId, int chapterId,
                               BaseVideoPresenter player, String source, String languageId,String deliverySource) {
        this.videoId = videoId;
        this.sourceId=sourceId;
        this.playlistId = playlistId;
        this.chapterId = chapterId;
        this.player = player;
        this.activitySource = source;
        this.languageId = languageId;
        this.deliverySource = deliverySource;
    }

    public void startTracking() {
        startSession();
        isPlaying = true;
        isStalled = false;
        isPaused = false;
    }

    /**
     * After buffering, playing is false and stalled is true, so the first branch opens a fresh
     * session with another "started". A paused session is unpaused instead. A never-started or
     * stopped tracker also starts. If the tracker is already playing and not paused, nothing
     * happens.
     */
    public void resumeOrStart() {
        // start
        if (isStalled && !isPlaying)
            startTracking();
            // pause
        else if (isPaused && isPlaying)
            unpauseTracking();
        else if (!isPlaying)
            startTracking();
    }

    /**
     * Acts only while playing and not yet paused, so repeated calls send a single "paused".
     */
    public void pauseTracking() {
        if (!isPaused && isPlaying) {
            pausePlayback();
            isPaused = true;
        }
    }

    public void unpauseTracking() {
        if (isPaused && isPlaying) {
            resumePlayback();
            isPaused = false;

        }
    }

    /**
     * Sends "closed" and clears playing so heartbeats stop; the next resumeOrStart then sends a
     * new "started".
     */
    public void markBuffering() {
        if (!isStalled && isPlaying) {
            stallPlayback();
            isStalled = true;
            isPlaying = false;
        }
    }

    /**
     * Unlike pause, resume and buffering, "ended" is recorded synchronously on the calling thread,
     * before the timers stop and the counters reset.
     */
    public void stopTracking() {
        endSession();
        isStalled = false;
        isPlaying = false;
        isPaused = false;
    }

    public void onBuffering() {
        markBuffering();
    }

    /**
     * The buffer counter is driven only by these two calls; no playback transition starts or stops
     * it.
     */
    public void enableBufferTimer() {
        toggleBufferTimer(true);
    }

    public void disableBufferTimer() {
        toggleBufferTimer(false);
    }

    private void scheduleSessionTimer() {
        try {
            sessionTimer = new Timer();
            // First tick after 10 s, then every 10 s.
            sessionTimer.schedule(new SessionTickTask(), 10000, 10000);
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
        }
    }

    private void cancelSessionTimer() {
        if (sessionTimer != null) {
            sessionTimer.cancel();
        }
    }

    private void restartSessionTimer() {
        cancelSessionTimer();
        scheduleSessionTimer();
    }

    @EvdezoInclude
    private class SessionTickTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the timer thread, so the heartbeat work is posted to the main thread.
            startPlayback();
        }
    }

    private void startSession() {
        recordEvent("started");
        restartSessionTimer();
        toggleWatchTimer(true);
    }

    /**
     * The flags are checked when the posted runnable runs, not when the tick fires, so a tick that
     * lands after a pause or buffering sends nothing. Restarting the session timer replaces the
     * one that fired.
     */
    private void startPlayback() {
        mainHandler.post(() -> {
            if (!isPlaying || isPaused) return;
            notifyPlaying();
            restartSessionTimer();
            toggleWatchTimer(true);
        });
    }

    private void notifyPlaying() {
        recordEvent("playing");
    }

    /**
     * The heartbeat is cancelled so no "playing" events are sent during the pause, and time moves
     * from the watch counter to the pause counter.
     */
    private void pausePlayback() {
        mainHandler.post(this::notifyPaused);
        cancelSessionTimer();
        togglePauseTimer(true);
        toggleWatchTimer(false);
    }

    private void notifyPaused() {
        recordEvent("paused");
    }

    /**
     * The pause timer is cancelled before "resumed" is posted, so that event reports the pause
     * seconds counted since "paused"; recordEvent then zeroes pauseTime.
     */
    private void resumePlayback() {
        togglePauseTimer(false);
        mainHandler.post(this::notifyResumed);
        restartSessionTimer();
        toggleWatchTimer(true);
    }

    private void notifyResumed() {
        recordEvent("resumed");
    }

    /**
     * When called on the main thread, resetCounters runs before the posted "closed" is recorded,
     * so that event sees zeroed counters.
     */
    private void stallPlayback() {
        mainHandler.post(this::notifyClosed);
        cancelSessionTimer();
        toggleWatchTimer(false);
        togglePauseTimer(false);
        resetCounters();
    }

    private void notifyClosed() {
        recordEvent("closed");
    }

    /**
     * All timers except the buffer timer stop and the counters clear, so a later start counts from
     * zero.
     */
    private void endSession() {
        recordEvent("ended");
        cancelSessionTimer();
        toggleWatchTimer(false);
        togglePauseTimer(false);
        resetCounters();
    }

    /**
     * Cancelling first keeps at most one pause timer alive; with toggle false the method only
     * cancels. A zero delay makes the first increment fire at once.
     */
    private void togglePauseTimer(boolean toggle) {
        try {
            if (pauseTimer != null) {
                pauseTimer.cancel();
            }

            if (toggle) {
                pauseTimer = new Timer();
                pauseTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mainHandler.post(() -> pauseTime++);
                    }
                }, 0, 1000);
            }
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
        }
    }

    private void toggleWatchTimer(boolean toggle) {
        if (watchTimer != null) {
            watchTimer.cancel();
        }

        if (toggle) {
            watchTimer = new Timer();
            watchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(() -> watchTime++);
                }
            }, 0, 1000);
        }
    }

    private void toggleBufferTimer(boolean toggle) {
        if (bufferTimer != null) {
            bufferTimer.cancel();
        }

        if (toggle) {
            bufferTimer = new Timer();
            bufferTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(() -> bufferTime++);
                }
            }, 0, 1000);
        }
    }

    private void resetCounters() {
        startDuration = 0;
        pauseTime = 0;
        watchTime = 0;
        bufferTime = 0;
    }

    /**
     * With no player or a released one, nothing is sent and the pause and buffer counters are not
     * cleared.
     */
    private void recordEvent(String eventType) {
        if (player != null && !player.isReleased()) {
            // Integer division truncates, e.g. 12999 becomes 12.
            positionSeconds = player.getCurrentPosition() / 1000;

            // For these two events, the start equals the position and watch time is zero. The
            // derived sum is therefore at least the position, so the end always equals the
            // position.
            if (eventType.equalsIgnoreCase("closed")
                    || eventType.equalsIgnoreCase("resumed")) {
                startDuration = positionSeconds;
                watchTime = 0;
            }
            // A nonzero position starts the range there. A position equal to the player's
            // duration, or a position of zero, starts it at zero.
            if (eventType.equalsIgnoreCase("started")) {
                if (positionSeconds > 0) {
                    startDuration = positionSeconds;
                }
                if (player.getCurrentPosition() == player.getDuration()) {
                    startDuration = 0;
                    positionSeconds = 0;
                }
                if (positionSeconds == 0) {
                    startDuration = 0;
                }
            }

            // Buffer seconds are removed only if that leaves watch time non-negative: watch 12
            // with buffer 2 gives 10, but watch 1 with buffer 3 stays 1.
            if (watchTime - bufferTime >= 0) {
                watchTime = watchTime - bufferTime;
            }

            long endDuration = positionSeconds;
            // The end is the smaller of the position and start plus counted time: start 30, watch
            // 10, buffer 2 gives 42, so position 45 ends at 42 and position 40 ends at 40.
            long durationBasedOnDelta = (startDuration + watchTime + bufferTime);

            if (durationBasedOnDelta <= endDuration) {
                endDuration = durationBasedOnDelta;
            }

            // online or offline playback
            if (isOffline) {
                saveSessionEvent(eventType, endDuration);
            } else {
                postSessionEvent(eventType, endDuration);
            }
            // log analytics event for lesson videos
            if (activitySource.equalsIgnoreCase("lessons")) {
                // Only lesson videos send analytics, and only for "started" or "ended", using the
                // counters before they are cleared below.
                Properties properties = new Properties();
                properties.put("watch_time", watchTime);
                properties.put("buffer_time", bufferTime);
                properties.put("pause_time", pauseTime);
                properties.put("video_id", videoId);
                properties.put("step_id", stepId);
                properties.put("lesson_id", lessonId);
                properties.put("syllabus_id", syllabusId);
                properties.put("subject_id", subjectId);
                properties.put("chapter_id", chapterId);
                if (eventType.equalsIgnoreCase("started"))
                    AnalyticsTracker.trackEvent(context, "video.started", properties);
                else if (eventType.equalsIgnoreCase("ended"))
                    AnalyticsTracker.trackEvent(context, "video.ended", properties);
            }
            // reset some params
            pauseTime = 0;
            // Clearing after every event makes each event report pause and buffer seconds since
            // the previous one; watch time is reset by the send paths instead.
            bufferTime = 0;
        }
    }

    /**
     * Values are copied into the map before enqueue, so recordEvent's later resets do not change
     * what is sent.
     */
    private void postSessionEvent(String eventType, Long endDuration) {

        if (!UserSession.getInstance2(context).isLoggedIn())
            return;
        Map<String, String> params = new androidx.collection.ArrayMap<>();

        params.put("event_type", eventType);
        params.put("video_id", String.valueOf(videoId));
        // Zero ids are omitted from the request.
        if (playlistId != 0) {
            params.put("playlist_id", String.valueOf(playlistId));
        }
        if (chapterId != 0) {
            params.put("chapter_id", String.valueOf(chapterId));
        }
        params.put("start_duration", String.valueOf(startDuration));
        params.put("end_duration", String.valueOf(endDuration));
        params.put("pause_time", String.valueOf(pauseTime));
        params.put("watch_time", String.valueOf(watchTime));
        params.put("buffer_time", String.valueOf(bufferTime));
        params.put("activity_source", activitySource);
        params.put("video_language_id", languageId);
        params.put("watch_mode", VideoConstants.VideoMode.ONLINE_VIDEO.value);

        if (deliverySource!=null)
            params.put("video_delivery_source",deliverySource);

        Call<JsonObject> call;

        // "started" goes out with an empty session id. Every other event needs the id from an
        // earlier successful response and is dropped until one arrives.
        if (eventType.equalsIgnoreCase("started")) {
            call = apiService.recordSession("", params);
        } else {
            if (!TextUtils.isEmpty(sessionId)) {
                call = apiService.recordSession(sessionId, params);
            } else {
                return;
            }
        }

        // Snapshots of what this request covered, so the response advances the range correctly
        // even if the fields changed in flight.
        final int sentWatchTime = watchTime;
        final long sentPosition = positionSeconds;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().getAsJsonObject("data") != null) {
                    if (response.body().getAsJsonObject("data").getAsJsonObject("activity_log") != null) {
                        sessionId = response.body().getAsJsonObject("data")
                                .getAsJsonObject("activity_log").get("session_id").getAsString();
                    }
                    startDuration = sentPosition;
                    // Keeps only watch seconds counted after sending: 10 sent and 13 counted now
                    // leaves 3, floored at zero.
                    watchTime = Math.max(0, watchTime - sentWatchTime);
                }
            }

            // On failure nothing advances, so the next event's range starts at the old
            // startDuration and carries the unsent watch seconds.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Offline events are keyed by trackingId and stamped with the current time and a mode
     * recording whether the device was online.
     */
    private void saveSessionEvent(String eventType, Long endDuration) {

        VideoConstants.VideoMode mode;

        if (AppUtils.isOnline(context)) {
            mode = VideoConstants.VideoMode.OFFLINE_VIDEO_USER_ONLINE;
        } else {
            mode = VideoConstants.VideoMode.OFFLINE_VIDEO_USER_OFFLINE;
        }

        OfflineVideoSession session = new OfflineVideoSession(
                trackingId, sourceId,
                String.valueOf(videoId), eventType, "",
                String.valueOf(chapterId), startDuration, endDuration, pauseTime, watchTime,
                bufferTime, activitySource,languageId, deliverySource, DateUtils.getCurrentIsoTimestamp(), mode.value);

        timber.log.Timber.d(" session event eventtype=" + eventType + " sessionid=" + trackingId+ " languageId="+languageId );

        // The save runs on the computation scheduler and its result is only logged.
        offlineRepository.saveVideo(session).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                timber.log.Timber.d(" session event eventtype=" + eventType + " sessionid=" + trackingId +" success");
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                handleError((Throwable) throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                timber.log.Timber.e(throwable);
            }
        });

        // Advanced at once, without waiting for the save: the next range starts at this position
        // with no carried watch time.
        startDuration = positionSeconds;
        watchTime = 0;
    }
}
