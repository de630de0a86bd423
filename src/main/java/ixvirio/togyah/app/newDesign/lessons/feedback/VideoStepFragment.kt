/*
 * Shows one video step of a lesson: a player for the chosen language track, the video's title and
 * description, a bookmark button and a rating button. The video arrives as JSON in the arguments
 * built by newInstance and is parsed in onCreate. onDetach2 then fills the view, picks the
 * starting language track, asks the presenter for rating data and wires the buttons. A language
 * tap changes selectedLanguage and selectedLanguageVideo, and loadPlayer swaps a YouTube or
 * ExoPlayer child fragment into the player container. The player is loaded on resume while visible
 * and whenever the step becomes visible, and released when it is hidden.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonRatingPresenter
import ixvirio.togyah.app.newDesign.lessons.view.RatingTypesView
import ixvirio.togyah.app.newDesign.videoRating.RatingBottomSheetFragment
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment2
import ixvirio.togyah.app.newDesign.videos.player2.VideoPlayerBaseFragment
import ixvirio.togyah.app.newDesign.videos.player2.YouTubeVideoFragment
import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService
import drarorex.library.TextView.TextViewPlus
import javax.inject.Inject
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

/**
 * Serves as the presenter's view, getting rating options in showRatingTypes and bookmark state in
 * notifyVisibility, and as the player's FragmentCallback; supportFragmentInjector gives child
 * fragments its injector.
 */
class VideoStepFragment : StepFragment<LessonRatingPresenter>(), HasSupportFragmentInjector, RatingTypesView,
        VideoPlayerBaseFragment.FragmentCallback {

    /**
     * Filled by AndroidSupportInjection in onAttach and handed to child fragments through
     * supportFragmentInjector.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Parsed from the "param_step" argument in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException; its bookmarked, activeLanguage and languageId fields
     * are changed in place as the user acts.
     */
    private lateinit var video: Video
    /**
     * Track the player plays and whose youtubeId goes to the rating sheet; while it is null,
     * loadPlayer does nothing.
     */
    private var selectedLanguageVideo: LanguageSpecificVideo? = null
    /**
     * Last player fragment put in the container; it is stopped before a sheet opens and released
     * when the step is hidden.
     */
    private var videoPlayer: VideoPlayerBaseFragment? = null
    /**
     * Set only in setupLanguages; while false, tapping Hindi shows a toast instead of switching.
     */
    private var hasMultipleLanguages = false
    /**
     * Given to the remove-bookmark slider and matched again in onActivityResult.
     */
    private val bookmarkRequestCode = 111


    /**
     * Holds a language name or code: first the video's default language, then the code of the last
     * tapped button; it is passed to the rating sheet.
     */
    private var selectedLanguage = ""
    /**
     * Passed to both player factories in loadPlayer.
     */
    private val uiContext = "lessons"


    /**
     * Starts empty, so a rating sheet opened before showRatingTypes runs gets no options.
     */
    private var ratingTypes = ArrayList<RatingResponse.RatingData.RatingOption2>()


    companion object {
        fun newInstance(
                subjectId: Int,
                syllabusId: Int,
                lessonId: Int,
                stepId: Int,
                video: Video,
                isFirst: Boolean,
                isLast: Boolean,
                chapterId: Int,
                stepTitle: String
        ): VideoStepFragment {

            val fragment = VideoStepFragment()


            val args = Bundle()
            // The video travels as JSON and is parsed back in onCreate; the other keys are not
            // read in this class.
            args.putString("param_step", Gson().toJson(video))
            args.putBoolean("param_is_first", isFirst)
            args.putBoolean("param_is_last", isLast)
            args.putInt("lesson_id", lessonId)
            args.putInt("step_id", stepId)
            args.putInt("chapter_id", chapterId)
            args.putInt("subject_id", subjectId)
            args.putInt("syllabus_id", syllabusId)
            args.putString("step_title", stepTitle)


            fragment.arguments = args


            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so childFragmentInjector is ready once the fragment is
        // attached.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun getPresenter(): LessonRatingPresenter {
        // Each call builds a new presenter with new API services; nothing is cached.
        return createPresenter()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    fun createPresenter(): LessonRatingPresenter {

        // Both services are built from a client made the same way, from the context and its stored
        // preferences.
        val lessonServiceApi = ApiClient.createService(
                LessonsApiService::class.java,
                ApiClient.getClient(context, PreferenceDataHelper.getPreferences(context))
        )

        val videoRatingApiService = ApiClient.createService(
                VideoRatingApiService::class.java,
                ApiClient.getClient(context, PreferenceDataHelper.getPreferences(context))
        )
        return LessonRatingPresenter(lessonServiceApi, videoRatingApiService)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, video stays uninitialized and every later read of it throws.
            video = Gson().fromJson<Video>(it.getString("param_step"), Video::class.java)
        }


    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_step, container, false)

    }

    override fun onDetach2() {
        super.onDetach2()

        // The first track is the fallback for a single-track video; setupLanguages may replace it
        // with the track matching the default language.
        if (video.languages != null) {
            if (video.languages.size > 0) {
                selectedLanguageVideo = video.languages.get(0)
            }
        }

        val presenter = getPresenter3() as LessonRatingPresenter
        presenter.loadRating(video.id)

        requireView().findViewById<TextViewPlus>(R.id.tv_topic_title).text = video.title
        requireView().findViewById<TextViewPlus>(R.id.tv_topic_description).text =
                video.description


        // Sets the bookmark icon and flag from the value carried in the arguments.
        notifyVisibility(video.bookmarked)
        // Must run before setupClickListeners and any language tap, because it sets
        // hasMultipleLanguages and the starting selection.
        setupLanguages()
        setupClickListeners()

        // On the last step the next button is relabelled.
        if (isLast()) {
            requireView().findViewById<TextViewPlus>(R.id.next_btn).text = "Skip Video"
        }
    }


    override fun goToNextStep() {
        // Differs from onPaused only in its first argument: false here, true there.
        callback?.setStepState(false, 1, isLast())
    }


    private fun setupClickListeners() {

        // A tap either asks to remove an existing bookmark or adds one.
        requireView().findViewById<AppCompatImageView>(R.id.bookmarkiv).setOnClickListener {
            toggleBookmark()
        }
        // A long press returns true, which consumes it, so the tap listener does not fire as well.
        requireView().findViewById<AppCompatImageView>(R.id.bookmarkiv).setOnLongClickListener {
            return@setOnLongClickListener onBookmarkClick()
        }




        requireView().findViewById<AppCompatImageView>(R.id.feedbackiv).setOnClickListener {
            showRatingSheet()
        }

        // Unlike the Hindi button, this applies English even when the video has only one track.
        requireView().findViewById<FrameLayout>(R.id.lang_english_layout).setOnClickListener {
            applyLanguage(arrayListOf("english", "eng"))
            highlightEnglish()
        }
        requireView().findViewById<FrameLayout>(R.id.lang_hindi_layout).setOnClickListener {
            if (!hasMultipleLanguages) {
                Toast.makeText(context, getString(R.string.language_video_not_available), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            applyLanguage(arrayListOf("hindi", "hin"))
            highlightHindi()
        }

    }
    // The second entry of the list is the language code stored as the active language.
    private fun applyLanguage(languages: List<String?>) {
        // For example, with activeLanguage "eng", tapping Hindi gives ["hindi", "hin"], which
        // lacks "eng", so "hin" becomes active and the player reloads; tapping English again finds
        // "eng" and does nothing.
        if (!languages.contains(video.activeLanguage)) {
            selectedLanguage = languages.get(1) as String
            video.activeLanguage = selectedLanguage
            updateSelectedLanguage()
            loadPlayer()
        }
    }
    private fun updateSelectedLanguage() {
        // With several tracks, the first whose name or abbreviation equals selectedLanguage is
        // taken, and if none matches the previous selection stays; with one track that track is
        // always used.
        if (video.languages.size > 1) {
            for (language in video.languages) {
                if (language.language == this.selectedLanguage || language.languageAbbreviation == this.selectedLanguage) {
                    selectedLanguageVideo = language
                    break
                }
            }
        } else selectedLanguageVideo = video.languages.get(0)
    }
    private fun loadPlayer() {

        var videoFragment: VideoPlayerBaseFragment? = null
        // Nothing is loaded while no track is selected.
        selectedLanguageVideo?.let { language ->

            var deliverySource = language.deliverySource
            // A null or empty delivery source falls back to YouTube.
            if (TextUtils.isEmpty(deliverySource)) {
                deliverySource = "youtube"
            }

            // Any other source adds no fragment and leaves videoPlayer as it was.
            when (deliverySource) {
                "youtube" -> {
                    videoFragment = YouTubeVideoFragment.create(
                            video,
                            language,
                            uiContext,
                            lessonId,
                            stepId,
                            stepCount,
                            stepIndex
                    )
                    // replace removes the player fragment already in the container, so each call
                    // leaves exactly one; the commit runs asynchronously.
                    childFragmentManager.beginTransaction().replace(R.id.player_container, videoFragment as Fragment).commit()


                    videoPlayer = videoFragment
                }

                "cloudfront", "limelight" -> {
                    // CloudFront and Limelight sources both play through ExoPlayerFragment2 with
                    // the same arguments as the YouTube branch.
                    videoFragment = ExoPlayerFragment2.createInstance(
                            video,
                            language,
                            uiContext,
                            lessonId,
                            stepId,
                            stepCount,
                            stepIndex
                    )
                    childFragmentManager.beginTransaction()
                            .replace(R.id.player_container, videoFragment as Fragment).commit()
                    videoPlayer = videoFragment
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a step whose user-visible hint is set logs the view and loads its player.
        if (userVisibleHint) {
            // After the screen name, the arguments alternate between key and value.
            AnalyticsHelper.trackView(
                    "video",
                    "ui_context",
                    "step",
                    "lesson_id",
                    lessonId.toString(),
                    "step_id",
                    stepId.toString(),
                    "video_id",
                    video.id.toString(),
                    "syllabus_id",
                    stepIndex.toString(),
                    "subject_id",
                    stepCount.toString()
            )


            loadPlayer()
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {

            // Hiding the step releases its player; showing it builds a new one through loadPlayer.
            if (!isVisibleToUser && videoPlayer != null) {
                videoPlayer?.releasePlayer()
            }
            if (isVisibleToUser) {
                loadPlayer()
            }

        } catch (e: UninitializedPropertyAccessException) {
            // The hint can arrive before the video has been read from the arguments.
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A confirmed removal in the slider only clears the local flag and icon here.
        if (requestCode == bookmarkRequestCode && resultCode == Activity.RESULT_OK) {
            notifyVisibility(false)


        }
    }

    override fun onPaused() {
        callback?.setStepState(true, 1, isLast())
    }

    override fun onResumed() {
        // Nothing to do for a lesson step.
    }


    private fun setupLanguages() {

        if (video.languages != null) {


            if (video.languages.size > 0) {


                var language = video.defaultLanguage
                // The default language seeds selectedLanguage even when only one track exists.
                selectedLanguage = language

                val languageSpecificVideosList = video.languages

                // The language switcher is shown only for more than one track.
                if (languageSpecificVideosList.size > 1) {
                    hasMultipleLanguages = true
                    requireView().findViewById<RelativeLayout>(R.id.languages_container).visibility =
                            View.VISIBLE

                    for (languageSpecificVideo in languageSpecificVideosList) {
                        // Matches by name or abbreviation; if no track matches, nothing is
                        // highlighted and selectedLanguageVideo stays the first track.
                        if (languageSpecificVideo.language == language || languageSpecificVideo.languageAbbreviation == language) {


                            // The comparison ignores case, so "ENG" and "English" both highlight
                            // English; any other match highlights Hindi.
                            if (language.equals("eng", true) ||
                                    language.equals("english", true)
                            ) {

                                highlightEnglish()
                            } else {
                                highlightHindi()
                            }

                            // Records the chosen track's id on the video as well as selecting it.
                            video.languageId = languageSpecificVideo.id
                            selectedLanguageVideo = languageSpecificVideo
                            break
                        }
                    }
                } else {
                    // With one track the switcher's visibility is not changed here, and English is
                    // highlighted.
                    hasMultipleLanguages = false
                    highlightEnglish()
                }
            }
        }

    }

    /**
     * Makes English the active side: its icon is opaque and white on a left-rounded shape tinted
     * green_light_yellow, while the Hindi icon drops to 0.3 alpha and is tinted black_2d2d2e.
     */
    private fun highlightEnglish() {
        requireView().findViewById<AppCompatImageView>(R.id.lang_english_icon).alpha = 1f
        requireView().findViewById<AppCompatImageView>(R.id.lang_hindi_icon).alpha = 0.3f


        var background = ContextCompat.getDrawable(context!!, R.drawable.shape_rect_left_rounded)
        background!!.setColorFilter(
                ContextCompat.getColor(
                        context!!,
                        R.color.green_light_yellow
                ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<FrameLayout>(R.id.lang_english_layout).setBackground(background)


        requireView().findViewById<AppCompatImageView>(R.id.lang_hindi_icon).setColorFilter(
                ContextCompat.getColor(
                        context!!,
                        R.color.black_2d2d2e
                )
        )
        requireView().findViewById<AppCompatImageView>(R.id.lang_english_icon).setColorFilter(
                ContextCompat.getColor(context!!, R.color.white)
        )


        // The inactive side gets a freshly loaded, untinted right-rounded shape.
        background = ContextCompat.getDrawable(context!!, R.drawable.shape_rect_right_rounded)
        requireView().findViewById<FrameLayout>(R.id.lang_hindi_layout).setBackground(background)
    }

    /**
     * Mirror of highlightEnglish with the sides swapped: Hindi gets the tinted right-rounded shape
     * and the white icon.
     */
    private fun highlightHindi() {
        requireView().findViewById<AppCompatImageView>(R.id.lang_english_icon).alpha = 0.3f
        requireView().findViewById<AppCompatImageView>(R.id.lang_hindi_icon).alpha = 1f


        var background = ContextCompat.getDrawable(context!!, R.drawable.shape_rect_right_rounded)
        background!!.setColorFilter(
                ContextCompat.getColor(
                        context!!,
                        R.color.green_light_yellow
                ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<FrameLayout>(R.id.lang_hindi_layout).setBackground(background)

        requireView().findViewById<AppCompatImageView>(R.id.lang_hindi_icon).setColorFilter(
                ContextCompat.getColor(
                        context!!,
                        R.color.white
                )
        )
        requireView().findViewById<AppCompatImageView>(R.id.lang_english_icon).setColorFilter(
                ContextCompat.getColor(context!!, R.color.black_2d2d2e)
        )


        background = ContextCompat.getDrawable(context!!, R.drawable.shape_rect_left_rounded)
        requireView().findViewById<FrameLayout>(R.id.lang_english_layout).setBackground(background)
    }

    /**
     * Stops playback, makes sure the video is bookmarked, then opens the notebook sheet for this
     * video id.
     */
    fun onBookmarkClick(): Boolean {
        videoPlayer?.stopPlayer()

        if (!video.bookmarked) {
            // Only adds a bookmark; an existing one is kept, because toggleBookmark would
            // otherwise open the remove dialog.
            toggleBookmark()
        }

        val addToNotebookSheet = AddToNotebookSheet()
        addToNotebookSheet.setNoteType("video", video.id.toString())
        addToNotebookSheet.show(childFragmentManager, "")

        return true
    }

    fun toggleBookmark() {
        if (video.bookmarked) {
            // Removal waits for confirmation in the slider, and its result comes back through
            // onActivityResult.
            showBookmarkDialog(video.id.toString())

        } else {
            val presenter = getPresenter3() as LessonRatingPresenter
            // Passes the current flag, which is always false in this branch.
            presenter.toggleBookmark(video.id, video.bookmarked)
        }
    }

    private fun showBookmarkDialog(id: String) {
        val fragment = RemoveBookmarkSlider()
        fragment.setBookmarkData("video", id, "")
        // The target fragment and request code let the slider's result reach onActivityResult.
        fragment.setTargetFragment(this, bookmarkRequestCode)
        fragment.show(fragmentManager, fragment.tag)
    }

    override fun notifyVisibility(visibility: Boolean) {
        // Keeps the video's flag and the icon in step, so the next tap chooses between adding and
        // removing.
        video.bookmarked = visibility
        requireView().findViewById<AppCompatImageView>(R.id.bookmarkiv).setImageResource(
                if (visibility)
                    R.drawable.ic_bookmarked_video
                else
                    R.drawable.ic_bookmarks_1
        )
    }

    override fun showRatingTypes(ratingTypeList: List<RatingResponse.RatingData.RatingOption2>) {
        // The cast works only when the list passed in is an ArrayList.
        ratingTypes = ratingTypeList as ArrayList<RatingResponse.RatingData.RatingOption2>
    }


    private fun showRatingSheet() {
        // Playback stops before the sheet covers the player.
        videoPlayer?.stopPlayer()

        val bottomSheetFragment = RatingBottomSheetFragment()
        bottomSheetFragment.show(childFragmentManager, "RatingBottomSheetFragment")
        // The YouTube id is null when no track is selected; the options are whatever
        // showRatingTypes last stored.
        bottomSheetFragment.setRatingInfo(selectedLanguageVideo?.youtubeId, video.id, ratingTypes, selectedLanguage)
    }

}
