/*
 * Hosts YouTube playback of a lesson video inside a fragment. The static create call packs the
 * video, its language-specific variant, the activity source and any non-null lesson, step, subject
 * and syllabus ids into the arguments bundle, under keys inherited from the base fragment. When
 * the view is created, a YouTube presenter is wired to the child player fragment, given the
 * language-specific video, and registered with the watch-session manager. Any failure in that
 * setup is logged to Crashlytics instead of being thrown.
 */
package ixvirio.togyah.app.newDesign.videos.player2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayerSupportFragment

import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.videos.player.BaseVideoPresenter
import ixvirio.togyah.app.newDesign.videos.player.YouTubePlayerPresenter
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.newDesign.videos.models.Video

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import org.parceler.Parcels

@EvdezoInclude
class YouTubeVideoFragment : VideoPlayerBaseFragment() {

    companion object Factory {
        /**
         * Creates a new instance of this fragment given an activity source
         *
         * @param video Current Video
         * @param languageSpecificVideo Video with the appropriate language
         * @param activitySource Activity source
         * @return Fragment
         */
        @JvmStatic
        fun create(video: Video, languageSpecificVideo: LanguageSpecificVideo,
                   activitySource: String, lessonId: Int?, stepId: Int?, subjectId: Int?, syllabusId: Int?): YouTubeVideoFragment {
            val fragment = YouTubeVideoFragment()
            val args = Bundle()
            args.putParcelable(fragment.currentVideoKey, Parcels.wrap(video))
            args.putParcelable(fragment.langVideoKey, Parcels.wrap(languageSpecificVideo))
            args.putString(fragment.activitySourceKey, activitySource)
            // A null id leaves no key in the bundle at all, rather than storing a zero.
            lessonId?.let {
                args.putInt(fragment.lessonIdKey, it)
            }
            stepId?.let {
                args.putInt(fragment.stepIdKey, it)
            }
            subjectId?.let {
                args.putInt(fragment.subjectIdKey, it)
            }
            syllabusId?.let {
                args.putInt(fragment.syllabusIdKey, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mView: View

    private fun createPresenter(): BaseVideoPresenter {
        // The not-null assertion throws if the fragment is not attached to an activity.
        val presenter =
            YouTubePlayerPresenter((activity as AppCompatActivity?)!!)
        presenter.setPlaylistCallbacks(this)
        // The cast throws if the inflated layout has no player fragment with this id, so this must
        // run only after the layout is inflated.
        val fragment = childFragmentManager.findFragmentById(R.id.youtube_player) as YouTubePlayerSupportFragment
        presenter.setYouTubePlayerFragment(fragment)
        return presenter
    }

    override fun onPlaylistChanged(
        videoQualityTracks: ArrayList<VideoMenuItem>,
        defaulfQuality: VideoMenuItem,
        supportedPlaybackSpeeds: ArrayList<VideoMenuItem>,
        defaultSpeed: VideoMenuItem
    ) {
        // Not used for YouTube playback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_youtube_player, container, false)
        // Runs after inflation because createPresenter looks up the child player fragment from the
        // layout.
        player = createPresenter()
        // A null current video, including one hit by the not-null assertions below, is caught
        // here, so the view is still returned without session parameters.
        try {
            player?.setVideo(currentLanguageSpecificVideo)
            videoWatchSessionManager.setVideoParams(
                preferenceDataHelper.getUserId(),
                currentVideo!!.id,
                currentVideo!!.playlistId,
                currentVideo!!.chapterId,
                player,
                activitySource,
                currentLanguageSpecificVideo!!.id,
                currentLanguageSpecificVideo?.deliverySource
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return mView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
