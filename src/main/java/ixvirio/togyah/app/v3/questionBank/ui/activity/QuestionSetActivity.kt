/*
 * Shows the question sets for one chapter. It reads the course, chapter and subject extras and
 * hands them to QuestionBankViewModel2, then renders what that view model publishes: two
 * horizontal carousels, a "view all" row, an optional bookmarks row and a loading shimmer. Data
 * flows one way: LiveData from the view model drives view updates, analytics and screen launches.
 * User taps on carousel items, "view all" and bookmarks are passed back to the view model rather
 * than handled here. The view model must be initialized before the observers are attached, and the
 * extras must all be present.
 */
package ixvirio.togyah.app.v3.questionBank.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.Subject2
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetGroup
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.questionBank.model.QuestionBankIntent
import ixvirio.togyah.app.v3.questionBank.ui.adapter.HorizontalLayoutManager
import ixvirio.togyah.app.v3.questionBank.ui.adapter.HorizontalSpacingDecoration
import ixvirio.togyah.app.v3.questionBank.ui.adapter.MustSolveQuestionAdapter
import ixvirio.togyah.app.v3.questionBank.ui.adapter.QuestionSetItemClickListener
import ixvirio.togyah.app.v3.questionBank.ui.adapter.TopDifficultyAdapter
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel2
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.question_set_activity.*
import drarorex.library.onboarding.models.Course
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.tapEventWithParams
import drarorex.library.utils.animation.viewEvent

/**
 * Implements QuestionSetItemClickListener so that both carousel adapters can report taps back to
 * this activity through onItemClick.
 */
class QuestionSetActivity : ViewModelActivity<SchedulerViewModel>(), QuestionSetItemClickListener {

    /**
     * Injected factory used by createViewModel; it must be injected before the view model is first
     * requested, or reading this lateinit property throws.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Hands the base class a QuestionBankViewModel2 typed as SchedulerViewModel, which
     * getViewModel later casts back.
     */
    override fun getViewModel2(): SchedulerViewModel = createViewModel()

    override fun getLayoutResId(): Int = R.layout.question_set_activity

    override fun setupViews() {
        trackEvent(pageName)
        // These casts throw if an extra is missing. The start function puts all three extras under
        // the same keys.
        val chapter = intent.getSerializableExtra("chapter") as Chapter
        val subject = intent.getSerializableExtra("subject") as Subject2
        val course = intent.getSerializableExtra("course") as Course
        // Runs before observeViewModel, so the view model already holds course, chapter and
        // subject when the observers attach.
        getViewModel().initialize(course, chapter, subject)
        observeViewModel()
        bindChapter(chapter)
    }

    fun createViewModel(): QuestionBankViewModel2 =
        ViewModelProviders.of(this, viewModelProviderFactory)[QuestionBankViewModel2::class.java]

    /**
     * The cast holds because getViewModel2 always builds a QuestionBankViewModel2.
     */
    private fun getViewModel() = viewModel as QuestionBankViewModel2

    private fun observeViewModel() {
        getViewModel().questionSets.observe(this, Observer {
            it?.let { questionSet -> setMustSolve(questionSet) }
        })

        getViewModel().relatedSets.observe(this, Observer {
            it?.let { questionSet -> setTopDifficulty(questionSet) }
        })

        getViewModel().totalQuestions.observe(this, Observer {
            it?.let { count -> updateQuestionCount(count) }
        })

        getViewModel().hasFullAccess.observe(this, Observer {
            it?.let { enabled -> setViewAllEnabled(enabled) }
        })

        // Unlike the other observers, a null value is passed through here, and
        // setBookmarkVisibility treats null as hidden.
        getViewModel().bookmarksEnabled.observe(this, Observer { enabled ->
            setBookmarkVisibility(enabled)
        })

        getViewModel().errorMessage.observe(this, Observer {
            it?.let { message -> showToast(message) }
        })

        // Any value other than true, including null, hides the shimmer.
        getViewModel().loading.observe(this, Observer {
            val shimmerView = layout_shimmer_question_set
            if (it == true) {
                shimmerView.show()
            } else {
                shimmerView.hide()
            }
        })

        getViewModel().navigationTarget.observe(this, Observer {
            it?.let { input ->
                openQuestionBank(
                    title = input.title,
                    pathSlug = input.slug,
                    course = input.course,
                    subject = input.subject,
                    chapter = input.chapter
                )
            }
        })

        // The emitted value is ignored; every emission opens the unlock screen.
        getViewModel().restrictedAccessEvent.observe(this, Observer {
            openFeedback()
        })

        getViewModel().analyticsEvent.observe(this, Observer {
            it?.let { event -> trackEventWithParams(event.first, event.second) }
        })

        getViewModel().pageTitle.observe(this, Observer {
            it?.let { title -> trackEvent(title) }
        })
    }

    private fun setBookmarkVisibility(enabled: Boolean?) {
        // show makes the bookmarks row and its divider visible, while the remove helper used below
        // takes them out of the layout.
        fun showBookmark() {
            layout_question_set_bookmarked.show()
            v_all_questions_bookmark_divider.show()
        }

        fun hideBookmark() {
            layout_question_set_bookmarked.remove()
            v_all_questions_bookmark_divider.remove()
        }
        if (enabled == true) showBookmark() else hideBookmark()
    }

    private fun setMustSolve(questionSet: QuestionSetGroup) {
        tv_question_set_must_solve_header.show()
        tv_question_set_must_solve_header.text = questionSet.title
        rv_question_set_must_solve_header.show()
        // Cards are sized by itemWidth and itemHeight so that three fit across the screen in the
        // horizontal layout.
        rv_question_set_must_solve_header.layoutManager = HorizontalLayoutManager(this)
        rv_question_set_must_solve_header.addItemDecoration(HorizontalSpacingDecoration())
        rv_question_set_must_solve_header.adapter =
            MustSolveQuestionAdapter(questionSet, this, itemWidth, itemHeight)
    }

    private fun setTopDifficulty(questionSet: QuestionSetGroup) {
        tv_question_set_top_difficulty_header.show()
        tv_question_set_top_difficulty_header.text = questionSet.title
        rv_question_set_top_difficulty_header.show()
        rv_question_set_top_difficulty_header.layoutManager =
            HorizontalLayoutManager(this)
        rv_question_set_top_difficulty_header.addItemDecoration(HorizontalSpacingDecoration())
        rv_question_set_top_difficulty_header.adapter =
            TopDifficultyAdapter(questionSet, this, itemWidth, itemHeight)
    }

    private fun updateQuestionCount(it: Int) {
        layout_question_set_view_all.show()
        // The count is substituted into the question_set_view_all string resource by getString
        // before the text is set.
        tv_question_set_view_all.text = String.format(getString(R.string.question_set_view_all, it))
    }

    private fun setViewAllEnabled(enabled: Boolean) {
        fun enableViewAll() {
            iv_question_set_view_all_right_arrow.setImageResource(R.drawable.ic_right_arrow)
            iv_question_set_view_all_icon.setImageResource(R.drawable.ic_question_set_view_all)
            // With full access, tapping the row asks the view model to open every question instead
            // of navigating directly.
            layout_question_set_view_all.setOnClickListener { getViewModel().openAllQuestions() }
        }

        fun disableViewAll() {
            iv_question_set_view_all_right_arrow.setImageResource(R.drawable.ic_question_set_view_all_lock)
            iv_question_set_view_all_icon.setImageResource(R.drawable.ic_question_set_question_bank_view_all_disabled)
            // Without access, the lock icons are shown and the row is made non-clickable.
            layout_question_set_view_all.isClickable = false
        }
        if (enabled) enableViewAll() else disableViewAll()
    }

    private fun bindChapter(chapterData: Chapter) {
        tv_question_set_main_title.text = chapterData.getName()
        tv_question_set_toolbar_title.text = chapterData.getName()
        iv_question_set_main_back.setOnClickListener {
            // Finishes the activity first, then logs a "back" tap with no params.
            finish()
            trackEventWithParams("back")
        }
        layout_question_set_bookmarked.setOnClickListener {
            getViewModel().openBookmarks()
        }
        setupAppBar()
    }

    fun setupAppBar() {
        // Fades the large header out and the toolbar title in as the app bar collapses. For
        // example, with totalScrollRange 300 and offset -150, progress is 0.5, giving header alpha
        // 0.25 and title alpha 0. At offset -300, the title reaches alpha 1. The fallback divisor
        // of 1 applies only when appBarLayout is null.
        appbar_question_set.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //  Vertical offset == 0 indicates appBar is fully expanded.
            val progress =
                Math.abs(verticalOffset) * 1.0f / (appBarLayout?.totalScrollRange ?: 1)
            layout_question_set_main_top.alpha = 1f - 1.5f * progress
            tv_question_set_toolbar_title.alpha = progress * 2 - 1f
        })
    }

    fun openQuestionBank(
        title: String,
        pathSlug: String,
        course: Course,
        subject: Subject2,
        chapter: Chapter
    ) {
        // Builds the target intent from the subject slug, the chapter id, slug and name, and the
        // course examPath, alongside the given title and pathSlug.
        QuestionBankActivity.startQuestionBank(
            WeakReference(this@QuestionSetActivity),
            QuestionBankIntent(
                title,
                pathSlug,
                subject.slug,
                chapter.id,
                chapter.slug,
                chapter.getName(),
                course.examPath
            )
        )
    }

    fun openFeedback() {
        Utils.openUnlockScreen(WeakReference(this@QuestionSetActivity), "Question Set")
    }

    /**
     * Logs the tapped set's slug as the event name, then lets the view model decide what the tap
     * leads to.
     */
    override fun onItemClick(set: QuestionSetItem) {
        trackEventWithParams(set.slug)
        getViewModel().loadingOf(set)
    }

    private val itemWidth: Int
        get() {
            // Screen width, minus 38dp and two 8dp gaps, is divided by three. For example, at
            // 1080px and density 3, the result is (1080 - 114 - 48) / 3 = 306px.
            return (Utils.getScreenWidth(this) - Utils.dpToPx(this, 38) - Utils.dpToPx(this, 8) * 2) / 3
        }

    private val itemHeight: Int
        get() {
            // Height is 1.12 times the width, truncated; for example, 306 gives 342.
            return (itemWidth * 1.12).toInt()
        }

    /**
     * Page name attached to every view and tap event sent by trackEvent and trackEventWithParams.
     */
    val pageName = "question_sets"

    private fun trackEvent(toastMessage: String) {
        // Records a view event under pageName, using the given string as the event name.
        viewEvent(this, pageName, toastMessage)
    }

    @Suppress("UNCHECKED_CAST")
    private fun trackEventWithParams(
        toastMessage: String, params: HashMap<String, String>? = null
    ) {
        // The String map is passed unchecked as HashMap<String, Any>. Without params, a plain tap
        // event is sent instead.
        if (params != null) tapEventWithParams(
            this,
            pageName,
            toastMessage,
            params as HashMap<String, Any>
        ) else tapEvent(this, pageName, toastMessage)
    }

    companion object {
        /**
         * Puts the three extras that setupViews reads. The !! throws if the weakly referenced
         * activity has already been collected.
         */
        fun start(activity: WeakReference<Activity>, course: Course, subject: Subject2, chapter: Chapter) {
            val intent = Intent(activity.get(), QuestionSetActivity::class.java)
            intent.putExtra("course", course)
            intent.putExtra("chapter", chapter)
            intent.putExtra("subject", subject)
            activity.get()!!.startActivity(intent)
        }
    }
}
