/*
 * Drives a video player view and reports what the viewer does. On start it has the view set up the
 * player and bind the view model. When the player is ready it plays the model's current video.
 * Once playback passes 80% of that video, it sends a "watched" record through the API service. It
 * also sends start, pause, unpause, stop and end analytics events. Each method first looks up a
 * patch by class, a short name and parameter types; if one is found and does not ask for the
 * normal path, the patch runs instead of the body.
 */
package ixvirio.togyah.app.chapter.videoPlayer.playlist;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.segment.analytics.Properties;

import ixvirio.togyah.app.analytics.EventTracker;
import ixvirio.togyah.app.chapter.videoPlayer.data.YoutubeApiService;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.chapter.videoPlayer.view.VideoItemView;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class VideoPlayerPresenter extends BasePresenter<VideoItemView> {
  /**
   * The source of the current video and of the subject, chapter and exam path strings. It is set
   * in the constructor and replaced by bindViewModel, so every later call reads whichever model
   * was bound last.
   */
  private YoutubeViewModel viewModel;
  private YoutubeApiService apiService;
  /**
   * Set true while a "watched" request is pending. It stops progress callbacks from queuing
   * duplicate requests and is cleared when the request answers or fails.
   */
  private boolean watchSent;
  /**
   * Set only by trackStarted and sent as start_time. It stays null until trackStarted has run;
   * HashMap accepts a null value, so the request then carries null for that key.
   */
  private String startTime;

  /**
   * The constructor for Youtube video presenter
   */

  public VideoPlayerPresenter(YoutubeViewModel viewModel, YoutubeApiService apiService) {
    this.viewModel = viewModel;
    this.apiService = apiService;
  }

  @Override
  public void onStart() {
    // The lookup key is the class, the name "a" and the parameter types. onStart, bindViewModel
    // and checkWatchProgress all use "a" and differ only in those types, so changing a signature
    // changes which patch matches.
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "a", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
      // A patch that asks for the normal path here runs only the base onStart and returns, so the
      // player setup below is skipped in that case.
      super.onStart();
      return;
    }
    // The player is set up before the model is bound. Playback itself waits for
    // onPlayerInitialized.
    getView().initializePlayer();
    getView().bindViewModel(viewModel);
  }

  /**
   * Replaces the model used by every later call. It does not push the new model to the view;
   * onStart does that.
   */
  public void bindViewModel(YoutubeViewModel youtubeViewModel) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "a", YoutubeViewModel.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{youtubeViewModel}).toPatchJoinPoint());
      return;
    }
    this.viewModel = youtubeViewModel;
  }

  public void onPlayerInitialized() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Plays whatever the model currently reports as its video, so the model must already have one.
    getView().playVideo(viewModel.getCurrentVideo());
  }


  public YoutubeVideo getCurrentVideo() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      // The patch's result is cast to the return type, so a patch for this key must return a
      // YoutubeVideo or null.
      return (YoutubeVideo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return viewModel.getCurrentVideo();
  }

  /**
   * Only timestamp is used here, as the numerator of the progress ratio. The duration parameter is
   * ignored in favour of the video's own duration in seconds.
   */
  public void checkWatchProgress(int timestamp, int duration, int bufferTimeMs) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "a", int.class, int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(timestamp), new Integer(duration), new Integer(bufferTimeMs)}).toPatchJoinPoint());
      return;
    }
    // Float division against the stored duration. For a 300-second video, timestamp 241 gives
    // 0.803 and sends the record, while 240 gives exactly 0.8 and does not. A zero duration gives
    // NaN for timestamp 0, which fails the test, and Infinity for any positive timestamp, which
    // passes. Videos already marked watched are never sent.
    if (!watchSent && (float) timestamp / viewModel.getCurrentVideo().getDurationSecs() > 0.80 && !viewModel.getCurrentVideo().isWatched()) {
      // Set before the request is built and queued, so progress ticks that arrive while it is
      // pending fall through the check above.
      watchSent = true;
      HashMap<String, String> body = new HashMap<>();
      body.put("video_id", String.valueOf(viewModel.getCurrentVideo().getId()));
      body.put("playlist_id", String.valueOf(viewModel.getCurrentVideo().getPlaylistId()));
      body.put("event", "watched");
      // Built as "/learn" + exam path + subject slug + "/" + chapter slug + "/". No separator is
      // added before the subject, so any slash there must come from the exam path value.
      body.put("path", "/learn" + viewModel.getExamPath() + viewModel.getSubjectSlug() + "/" +
          viewModel.getChapterSlug() + "/");
      body.put("start_time", startTime);
      body.put("end_time", getCurrentTimestamp());
      // chapter_id is sent only when the video has a non-empty chapter id; otherwise the key is
      // absent from the body.
      if (!TextUtils.isEmpty(viewModel.getCurrentVideo().getChapterId()))
        body.put("chapter_id", viewModel.getCurrentVideo().getChapterId());
      apiService.recordActivity(body).enqueue(new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
          // Inside the callback, getClass() is the anonymous callback class and the patch target
          // is the callback object, not the presenter.
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
          if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
            return;
          }
          // If the view has detached, this returns before watchSent is cleared. The flag then
          // stays true, and this presenter sends no further "watched" request.
          if (!isViewAttached())
            return;
          watchSent = false;
          if (response.isSuccessful()) {
            // Only a successful response marks the video watched locally. A failed HTTP status
            // clears the flag without marking, so a later tick past 80% can send again.
            viewModel.getCurrentVideo().setWatched(true);
          }

        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
          if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
            return;
          }
          // A transport failure just reopens the gate, without marking the video. It runs whether
          // or not the view is attached.
          watchSent = false;
        }
      });
    }
  }


  public void trackStopped(int timestamp, int duration, int bufferTimeMs) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "b", int.class, int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(timestamp), new Integer(duration), new Integer(bufferTimeMs)}).toPatchJoinPoint());
      return;
    }
    // The first argument names the screen and the rest are key/value pairs. All numbers are turned
    // into strings first, including bufferTimeMs, which the method's parameter name gives as
    // milliseconds.
    Properties properties = AnalyticsHelper.buildProperties("video_list", "subject",
        viewModel.getSubjectSlug(),
        "chapter", viewModel.getChapterSlug(),
        "body", viewModel.getCurrentVideo().getTitle(),
        "video_id", String.valueOf(viewModel.getCurrentVideo().getId()),
        "video_timestamp", String.valueOf(timestamp),
        "duration_video_played", String.valueOf(duration),
        "video_buffer_time", String.valueOf(bufferTimeMs)
    );
    // Needs an attached view, since the context comes from getView().
    EventTracker.trackEvent(getView().getContext(), "video_stopped", properties);
  }

  public void trackStarted() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The start event always reports video_timestamp "0" and carries no duration or buffer values.
    Properties properties = AnalyticsHelper.buildProperties("video_list", "subject",
        viewModel.getSubjectSlug(),
        "chapter", viewModel.getChapterSlug(),
        "body", viewModel.getCurrentVideo().getTitle(),
        "video_id", String.valueOf(viewModel.getCurrentVideo().getId()),
        "video_timestamp", "0"
    );
    EventTracker.trackEvent(getView().getContext(), "video_started", properties);
    // The start time is recorded after the event is sent. It becomes the start_time of the next
    // "watched" record.
    this.startTime = getCurrentTimestamp();
  }

  public String getCurrentTimestamp() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Formats the device's current local time with Android's DateFormat pattern, not UTC. The
    // result is used as both start_time and end_time.
    return DateFormat.format("yyyy-MM-ddTHH:mm:ss", new Date()).toString();
  }


  public void trackEnded(int timestamp, int duration, int bufferTimeMs) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "c", int.class, int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(timestamp), new Integer(duration), new Integer(bufferTimeMs)}).toPatchJoinPoint());
      return;
    }
    Properties properties = AnalyticsHelper.buildProperties("video_list", "subject",
        viewModel.getSubjectSlug(),
        "chapter", viewModel.getChapterSlug(),
        "body", viewModel.getCurrentVideo().getTitle(),
        "video_id", String.valueOf(viewModel.getCurrentVideo().getId()),
        "video_timestamp", String.valueOf(timestamp),
        "duration_video_played", String.valueOf(duration),
        "video_buffer_time", String.valueOf(bufferTimeMs)
    );
    // Same properties as the stop event; only the event name differs.
    EventTracker.trackEvent(getView().getContext(), "video_ended", properties);

  }


  public void trackPaused(int timestamp, int duration, int bufferTime) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "d", int.class, int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(timestamp), new Integer(duration), new Integer(bufferTime)}).toPatchJoinPoint());
      return;
    }
    Properties properties = AnalyticsHelper.buildProperties("video_list", "subject",
        viewModel.getSubjectSlug(),
        "chapter", viewModel.getChapterSlug(),
        "body", viewModel.getCurrentVideo().getTitle(),
        "video_id", String.valueOf(viewModel.getCurrentVideo().getId()),
        "video_timestamp", String.valueOf(timestamp),
        "duration_video_played", String.valueOf(duration),
        "video_buffer_time", String.valueOf(bufferTime)
    );
    // Uses the same property set as stop and end, under the event name video_paused.
    EventTracker.trackEvent(getView().getContext(), "video_paused", properties);

  }


  public void trackUnpaused(int timestamp, int duration, int bufferTime) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "e", int.class, int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(timestamp), new Integer(duration), new Integer(bufferTime)}).toPatchJoinPoint());
      return;
    }
    // Unlike pause, stop and end, the unpause event leaves out video_buffer_time. The bufferTime
    // argument is accepted but not used.
    Properties properties = AnalyticsHelper.buildProperties("video_list", "subject",
        viewModel.getSubjectSlug(),
        "chapter", viewModel.getChapterSlug(),
        "body", viewModel.getCurrentVideo().getTitle(),
        "video_id", String.valueOf(viewModel.getCurrentVideo().getId()),
        "video_timestamp", String.valueOf(timestamp),
        "duration_video_played", String.valueOf(duration));
    EventTracker.trackEvent(getView().getContext(), "video_unpaused", properties);

  }

  /**
   * Without a matching patch this method does nothing. With one, the patch runs and the method
   * then ends, since no body follows.
   */
  public void release() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoPlayerPresenter.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
  }

}
