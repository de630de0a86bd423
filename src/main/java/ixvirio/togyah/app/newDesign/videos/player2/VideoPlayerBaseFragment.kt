/*
 * Base fragment for video players that reads the video, its language-specific variant, the
 * activity source and lesson, step, syllabus and subject ids from its arguments in onCreate, and
 * passes the ids to a VideoSessionTracker built at that point. Player callbacks drive the tracker:
 * a start or an end resumes or starts tracking, a stop ends it, and buffering switches a buffer
 * timer. The fragment's own onPause only pauses tracking. An optional FragmentCallback, taken from
 * the host activity or parent fragment, hears of pauses and resumes.
 */
package ixvirio.togyah.app.newDesign.videos.player2

import android.content.Context
import android.os.Bundle
import dagger.Lazy
import dagger.android.support.DaggerFragment
import ixvirio.togyah.app.newDesign.videos.VideoSessionTracker
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.player.BaseVideoPresenter
import ixvirio.togyah.app.newDesign.videos.player.PlaylistCallbacks
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor
import org.parceler.Parcels
import drarorex.library.data.preferences.PreferenceDataHelper

abstract class VideoPlayerBaseFragment : DaggerFragment(), PlaylistCallbacks {

    @javax.inject.Inject
    lateinit var preferenceDataHelper: PreferenceDataHelper

    /**
     * Built in onCreate rather than injected, so any callback that reaches it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoWatchSessionManager: VideoSessionTracker

    @javax.inject.Inject
    lateinit var insertOfflineSessionEventUseCase: Lazy<OfflineVideoSaveInteractor>

    /**
     * These keys must match the ones used when the arguments bundle was filled.
     */
    protected val currentVideoKey = "current_video"
    protected val offlineVideoKey = "offline_video"
    protected val langVideoKey = "lang_video"

    protected val activitySourceKey = "activitySource"
    protected val lessonIdKey = "lessonId"
    protected val stepIdKey = "stepId"
    protected val subjectIdKey = "subjectId"
    protected val syllabusIdKey = "syllabusId"

    var currentVideo: Video? = null
        private set

    var currentLanguageSpecificVideo: LanguageSpecificVideo? = null
        private set

    private var callback: FragmentCallback? = null
    /**
     * Stays null until something assigns it, and every call on it is skipped while it is null.
     */
    protected var player: BaseVideoPresenter? = null
    private var isPaused: Boolean = false

    /**
     * Provides the activity source
     */
    protected var activitySource: String = ""
        private set

    /**
     * Holds the last value from onPlayingChanged, not whether the fragment is on screen.
     */
    var isUserVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoWatchSessionManager = VideoSessionTracker(context, isOffline(), insertOfflineSessionEventUseCase)

        currentVideo = Parcels.unwrap<Video>(arguments!!.getParcelable(currentVideoKey))
        currentLanguageSpecificVideo = Parcels.unwrap<LanguageSpecificVideo>(arguments!!.getParcelable(langVideoKey))
        activitySource = arguments!!.getString(activitySourceKey)

        // getInt yields 0 for a missing key, so 0 means no id here; the ?.let only guards against
        // a null bundle.
        arguments?.getInt(lessonIdKey)?.let {
            if (it != 0) {
                videoWatchSessionManager.setLessonId(it)
            }
        }

        arguments?.getInt(stepIdKey)?.let {
            if (it != 0) {
                videoWatchSessionManager.setStepId(it)
            }
        }

        // The subject id is passed only when the syllabus id is nonzero and may itself be 0; for
        // example, syllabusId 5 with no subjectId calls setSyllabusSubjectIds(5, 0).
        arguments?.getInt(syllabusIdKey)?.let {
            val it1 = arguments?.getInt(subjectIdKey) ?: 0
            if (it != 0) {
                videoWatchSessionManager.setSyllabusSubjectIds(it, it1)
            }
        }
    }

    open fun isOffline() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If both the activity and the parent fragment implement FragmentCallback, the activity
        // wins; if neither does, callback stays null.
        when {
            context is FragmentCallback -> callback = context
            parentFragment is FragmentCallback -> callback = parentFragment as FragmentCallback
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onDestroy() {
        videoWatchSessionManager.stopTracking()
        player?.release()
        super.onDestroy()
    }

    fun stopPlayer() {
        player?.stop()
    }

    /**
     * Returns 0 when no player is set.
     */
    fun getCurrentPosition(): Long = player?.getCurrentPosition() ?: 0L

    fun getTotalDuration(): Long = player?.getDuration() ?: 0L

    override fun onBufferingChanged(isBuffering: Boolean) {
        if (isBuffering) {
            videoWatchSessionManager.enableBufferTimer()
        } else {
            videoWatchSessionManager.disableBufferTimer()
        }

    }

    override fun onSourceSelected(source: String) {

    }

    /**
     * An end clears the paused flag and reports a resume, using the same tracker call as a start.
     */
    override fun onPlaybackEnded() {
        isPaused = false
        videoWatchSessionManager.resumeOrStart()
        callback?.onResumed()
    }

    override fun onPlaybackStarted() {
        videoWatchSessionManager.resumeOrStart()
    }

    override fun onPause() {
        super.onPause()
        videoWatchSessionManager.pauseTracking()
    }

    /**
     * Unlike onPause, a stop ends the tracking session.
     */
    override fun onPlaybackStopped() {
        isPaused = true
        callback?.onPaused()
        videoWatchSessionManager.stopTracking()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        isUserVisible = isPlaying
    }

    open fun releasePlayer() {
        player?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drops the views a player fragment has looked up and cached; the players clear their own cache
     * when their view is destroyed.
     */
    open fun clearFindViewByIdCache() {
    }

    /**
     * Reflects the last stop or end callback, not the lifecycle onPause.
     */
    protected fun getIsPaused() = isPaused


    interface FragmentCallback {
        fun onPaused()

        fun onResumed()
    }

}
