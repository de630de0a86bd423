/*
 * start hands over a video list as JSON together with a title, image and chapter, while
 * launchChapter hands over only the chapter and image. setupViews binds the playlist and video
 * lists to the view model's live data, then either passes the handed-over videos on or asks for
 * the chapter. A playlist tap reopens this screen, and a video tap opens the player or the plans
 * screen.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity
import ixvirio.togyah.app.v3.chapter.download.ChapterVideosViewModel
import ixvirio.togyah.app.v3.chapter.ui.adapter.PlaylistAdapter
import ixvirio.togyah.app.v3.goal.ui.GoalBaseFragment
import ixvirio.togyah.app.v3.goalindicator.GoalVideoAdapter
import ixvirio.togyah.app.v3.domain.video.models.VideoPlayListItem
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import ixvirio.togyah.app.v3.domain.video.models.VideoItem
import java.lang.ref.WeakReference
import org.parceler.Parcels
import drarorex.library.TextView.TextViewPlus
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.ui.base.ItemClickListener

/**
 * Lists the videos of a chapter (loaded by ChapterVideosViewModel) or the videos a goal screen
 * hands over, each marked with its offline download status.
 */
class VideosListActivity : VideoDownloadActivity<ChapterVideosViewModel>() {

    companion object {

        private const val KEY_SUBJECT = "chapter_subject"
        private const val KEY_IMG_URL = "image_url"
        /**
         * Whether this extra is present decides, in setupViews, if the screen shows handed-over
         * videos or loads the chapter.
         */
        private const val KEY_OFFLINE_DATA = "data"
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_VIDEO_SOURCE = "video_source"

        /**
         * The list is written as JSON with an explicit List<VideoItem> type, so setupViews can
         * parse it back with the same type.
         */
        fun start(
            activityWeakReference: WeakReference<Activity>,
            videos: List<VideoItem>,
            goalName: String,
            imgUrl: String?,
            source: String?,
            chapterSubject: ChapterSubjectInfo?
        ) {
            // Nothing starts once the caller's activity is gone; the reference is read again
            // below, and the safe call there starts nothing if it was cleared in the meantime.
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), VideosListActivity::class.java)
            val listType = object : TypeToken<List<VideoItem>>() {}.type
            intent.putExtra(KEY_OFFLINE_DATA, Gson().toJson(videos, listType))
            intent.putExtra(KEY_SCREEN_NAME, goalName)
            intent.putExtra(KEY_IMG_URL, imgUrl)
            intent.putExtra(KEY_SUBJECT, chapterSubject)
            intent.putExtra(KEY_VIDEO_SOURCE, source)
            activityWeakReference.get()?.startActivity(intent)
        }

        /**
         * Leaves out the data extra, so setupViews loads the chapter's videos through the view
         * model.
         */
        fun launchChapter(
            activityWeakReference: WeakReference<Activity>,
            chapter: ChapterSubjectInfo?,
            imgUrl: String?
        ) {
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), VideosListActivity::class.java)
            intent.putExtra(KEY_SUBJECT, chapter)
            intent.putExtra(KEY_IMG_URL, imgUrl)
            activityWeakReference.get()?.startActivity(intent)
        }
    }

    /**
     * Both must be assigned before setupViews runs; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glide: ImageLoader
    lateinit var gson: Gson

    /**
     * Each read asks ViewModelProviders again, which returns the same instance for this activity,
     * so setupViews and openVideo share one view model.
     */
    val chapterVideosViewModel: ChapterVideosViewModel
        get() = ViewModelProviders.of(this, viewModelFactory)
            .get(ChapterVideosViewModel::class.java)

    override fun getViewModel2(): ChapterVideosViewModel = chapterVideosViewModel

    override fun getLayoutResId(): Int = R.layout.activity_videos_list

    override fun setupViews() {
        super.setupViews()
        val viewModel = chapterVideosViewModel
        // Null when the screen was started for a goal list without a chapter.
        val chapter = intent.getSerializableExtra(KEY_SUBJECT) as ChapterSubjectInfo?
        viewModel.setChapterInfo(chapter)
        // A screen name from start wins; launchChapter passes none, so the chapter's name is
        // shown.
        findViewById<TextViewPlus>(R.id.title_text)?.text =
            intent.getStringExtra(KEY_SCREEN_NAME) ?: chapter?.chapterName
        // the chapter's playlists and its videos, in the lists of the layout
        val playlists = PlaylistAdapter(object : ItemClickListener<VideoPlayListItem> {
            // A playlist with no videos opens an empty list; the image URL and chapter carry over,
            // but the source does not.
            override fun onItemClick(position: Int, data: VideoPlayListItem) {
                // a playlist opens this list again with its videos, as the stories list does
                start(WeakReference(this@VideosListActivity), data.allVideos ?: emptyList(),
                    data.videoPlayListName ?: "", intent.getStringExtra(KEY_IMG_URL), null, chapter)
            }
        }, glide)
        findViewById<RecyclerView>(R.id.playlist_recycler).adapter = playlists
        val videoAdapter = GoalVideoAdapter(object : ItemClickListener<VideoItem> {
            override fun onItemClick(position: Int, data: VideoItem) {
                openVideo(data, chapter)
            }
        }, glide)
        findViewById<RecyclerView>(R.id.videos_recycler).adapter = videoAdapter
        // the retry block shows only when the chapter's videos failed to load
        viewModel.loadingStateLiveData.observe(this, Observer { state ->
            findViewById<View>(R.id.retry_layout_videos)?.visibility =
                if (state == LoadState.FAILED) View.VISIBLE else View.GONE
        })
        // Chapter details fill the playlist list; a null value is skipped.
        viewModel.chapterDetailsLiveData.observe(this, Observer { it?.let { list -> playlists.a(list) } })
        // The subtitle shows the list's size, e.g. 12 videos show "12"; the adapter's list is
        // replaced only for a non-null value.
        viewModel.videosLiveData.observe(this, Observer { videos ->
            findViewById<TextViewPlus>(R.id.sub_title_text)?.text = videos?.size?.toString()
            videos?.let { videoAdapter.setVideoList(it) }
        })
        val data = intent.getStringExtra(KEY_OFFLINE_DATA)
        if (data != null) {
            // the videos handed over by the goal screen are shown instead of a chapter request
            val listType = object : TypeToken<List<VideoItem>>() {}.type
            // Parsed with the same List<VideoItem> type that start used when writing it.
            val videos: List<VideoItem> = gson.fromJson(data, listType)
            // This branch makes no chapter request; the handed-over list goes to the view model
            // instead.
            viewModel.attachOfflineStatus(videos)
        } else {
            // loadChapter comes after setChapterInfo above, which gave the view model the chapter
            // to load.
            viewModel.loadChapter()
        }
    }

    /**
     * Opens the video as the goal screen's video row does (GoalBaseFragment.openVideo): the player
     * with the listed videos, or the plans for a locked video.
     */
    private fun openVideo(video: VideoItem, chapter: ChapterSubjectInfo?) {
        // A null lock flag counts as locked, so only videos marked unlocked reach the player.
        if (video.isLocked != false) {
            SubscriptionActivity.launch(WeakReference(this))
            return
        }
        val videos = chapterVideosViewModel.videosLiveData.value?.map { GoalBaseFragment.toVideoModel(it, chapter, gson) }
        // The start position is found by matching ids, e.g. a tapped video third in the list gives
        // 2; with no list loaded, 0 is used. The exam path is read only when the application is a
        // DrarorexApplication.
        val playingModel = VideoPlayingModel(
            (application as? DrarorexApplication)?.course?.examPath, chapter?.subjectSlug, chapter?.chapterSlug,
            GoalBaseFragment.toVideoModel(video, chapter, gson), videos, videos?.indexOfFirst { it.id == video.videoId } ?: 0
        ).apply { defaultLang = video.defaultLanguage }
        val intent = Intent(this, VideoPlayingActivity::class.java)
        intent.putExtra("activity_source", "video_lecture")
        intent.putExtra("icon_identifier", chapter?.iconIdentifier)
        intent.putExtra("subject_name", chapter?.subjectName)
        intent.putExtra("youtube_view_model", Parcels.wrap(playingModel))
        startActivityForResult(intent, 10)
    }
}
