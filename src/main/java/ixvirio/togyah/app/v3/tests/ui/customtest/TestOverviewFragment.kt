/*
 * Shows a test's overview page and, on request, its instructions page, for either a regular test
 * or the sortOrder 2 variant (the previous-paper case), using data held by an activity-scoped
 * TestInstructionsViewModel. onViewCreated reads two arguments, builds the adapters and listeners,
 * then subscribes to view model LiveData. instructionsLoaded re-renders the page, uiState switches
 * the loading and error overlays, syllabusItems fills the syllabus list and selectedTest opens the
 * question bank. The main button runs a two-step flow: the first tap slides from overview to
 * instructions and the next launches the test tool, while back reverses that slide or finishes the
 * activity. The collapsing app bar offset and the scroll position set header alpha and elevation.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import ixvirio.togyah.app.R
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration as StickyHeaderDecoration
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus
import ixvirio.togyah.app.v3.domain.tests.models.SyllabusType
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel
import ixvirio.togyah.app.v3.questionBank.model.PreviousPapersBrowseQuestionIntent
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionBankActivity
import ixvirio.togyah.app.v3.tests.customtests.TestInstructionsViewModel
import ixvirio.togyah.app.v3.tests.models.TestToolIntentData
import ixvirio.togyah.app.v3.tests.ui.activity.ExamReportActivity
import ixvirio.togyah.app.v3.tests.ui.activity.TestToolActivity
import ixvirio.togyah.app.v3.tests.ui.adapters.InstructionsAdapter2
import ixvirio.togyah.app.v3.tests.ui.adapters.SyllabusAdapter

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.trackViewEvent

@EvdezoInclude
class TestOverviewFragment : ViewModelLayoutFragment<TestInstructionsViewModel>() {

    /**
     * Formats only the day of month as two digits, so a start date on the 7th shows as "07" in the
     * calendar-style date box.
     */
    private val dayFormat = SimpleDateFormat("dd")

    /**
     * Readable from outside but replaced only in setupViews; it stays null until onViewCreated has
     * run.
     */
    var syllabusAdapter: SyllabusAdapter? = null
        private set
    /**
     * Created in setupViews and dereferenced with !! in bindTestData, so setupViews must run
     * before any binding.
     */
    private var instructionsAdapter: InstructionsAdapter2? = null
    /**
     * Loaded once in setupViews and replayed on the two content panels when the next and back
     * actions swap overview and instructions.
     */
    private var slideOutLeftAnim: Animation? = null
    private var slideInRightAnim: Animation? = null
    private var slideInLeftAnim: Animation? = null
    private var slideOutRightAnim: Animation? = null

    /**
     * When true, the loading overlay stays up on open and binding waits for instructionsLoaded; it
     * also turns the results label into "got it" instead of "view report".
     */
    private var fromReportScreen: Boolean = false
    /**
     * Passed through to loadInstructions on retry and to TestToolActivity, so the test keeps the
     * same offline mode.
     */
    private var isOffline: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_exam_overview


    /**
     * Uses the activity as the ViewModelStore owner, so every fragment in that activity shares one
     * instance and its already loaded instructionsData; this throws if the fragment is not
     * attached.
     */
    override fun createViewModel(): TestInstructionsViewModel {
        // Scoped to the host activity
        return ViewModelProviders.of(activity!!, viewModelFactory).get(TestInstructionsViewModel::class.java)
    }

    /**
     * The order matters: setupViews creates the adapters that bindTestData dereferences, and the
     * observers are registered before the first bind so later loads re-render the page.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A missing bundle and a missing key both fall back to false.
        fromReportScreen = arguments?.getBoolean(EXTRA_FROM_REPORT_SCREEN, false) ?: false

        isOffline = arguments?.getBoolean(EXTRA_TEST_IS_OFFLINE, false) ?: false

        bindClickListeners()
        setupViews()
        observeSyllabus()
        observeViewModel()
        setupScrollListener()
        // Coming from the report screen, the page shows only the loading overlay and waits for the
        // instructionsLoaded observer to call bindTestData; otherwise it binds whatever the shared
        // view model already holds.
        if (fromReportScreen) {
            val loadingView = requireView().findViewById<View>(R.id.loading_over_view)
            loadingView.show()
        } else {
            bindTestData()
        }
        trackScreenView()

    }

    /**
     * Sends nothing when instructions are not loaded yet; bindTestData calls it again once they
     * arrive.
     */
    private fun trackScreenView() {
        val instructionsData = viewModel.instructionsData
        if (instructionsData != null) {
            // Any type other than active counts as "upcoming", and sortOrder 2 then overrides both
            // to "all"; for example an active paper with sortOrder 2 is reported as "all".
            var categoryName = if (instructionsData.type == TestSeriesStatus.active) "active" else "upcoming"
            if (instructionsData.sortOrder == 2) {
                categoryName = "all"
            }
            context?.let {
                trackViewEvent(
                        it,
                        getAnalyticsEventName(), categoryName)
            }
        }
    }

    /**
     * Runs only on API 21 and above, where view elevation applies.
     */
    private fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val s = NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                if (v != null && v.canScrollVertically(-1)) {
                    val elevation = context?.let {
                        dpToPx(it, 4f).toFloat()
                    } ?: 0f
                    requireView().findViewById<AppBarLayout>(R.id.appbarLayout).elevation = elevation
                } else {
                    val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appbarLayout)
                    appBarLayout.elevation = 0f
                }
            }
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.nested_scroll_overview)
            scrollView.setOnScrollChangeListener(s)
        }
    }

    private fun observeViewModel() {
        // Observers are bound to the fragment's lifecycle, and every emission rebinds the whole
        // page whatever the Boolean value is.
        viewModel.instructionsLoaded.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                bindTestData()
            }
        })

        viewModel.uiState.observe(this, object : Observer<LoadState> {
            override fun onChanged(t: LoadState?) {
                // A null state is ignored, so the overlays keep their last state.
                if (t != null) {
                    when (t) {
                        LoadState.LOADING -> {
                            requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.remove()
                            requireView().findViewById<View?>(R.id.loading_over_view)?.show()
                        }
                        LoadState.SUCCESS -> {
                            requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.remove()
                            requireView().findViewById<View?>(R.id.loading_over_view)?.remove()
                        }
                        else -> {
                            requireView().findViewById<View>(R.id.loading_over_view).remove()
                            showError()
                        }
                    }
                }
            }
        })

        // Emitted after startTestFlow calls selectTest; the pair carries the id and the key text
        // used to build the question bank intent.
        viewModel.selectedTest.observe(this, object : Observer<Pair<Long, String>> {
            override fun onChanged(k: Pair<Long, String>?) {
                k?.let {
                    launchQuestionBank(it.first, it.second)
                }

            }
        })
    }

    /**
     * Fills the error panel with generic texts and wires retry before making it visible.
     */
    private fun showError() {
        val errorTitle = resources.getString(R.string.something_wentwrong)
        val errorMessage = resources.getString(R.string.please_try_again_later)
        requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.setErrorMessageHeader(errorTitle)
        requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.setErrorMessage(errorMessage)
        requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.showDefaultState()
        requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                // Retry reloads using the test info kept in the view model; if there is none,
                // nothing can be reloaded, so the host activity is closed.
                val select = viewModel.testInfo
                if (select != null) {
                    viewModel.loadInstructions(select, isOffline)
                } else {
                    activity?.finish()
                }
            }
        })
        requireView().findViewById<ErrorCaseView?>(R.id.error_case_view)?.show()
    }

    /**
     * Re-renders every field from instructionsData and then always returns to the overview page,
     * so calling it while instructions are visible slides the user back to the overview.
     */
    private fun bindTestData() {
        trackScreenView()
        val instructionsData = viewModel.instructionsData

        // The null case skips all field binding but still runs the panel switch at the end.
        instructionsData?.let { instruction ->
            if (instruction.sortOrder != 2) {
                requireView().findViewById<AppCompatImageView?>(R.id.img_qs)?.setImageResource(R.drawable.ic_questions_syllabus_v3)
                requireView().findViewById<AppCompatImageView?>(R.id.img_duration)?.setImageResource(R.drawable.ic_testseries_duration)
                requireView().findViewById<AppCompatImageView?>(R.id.img_marks)?.setImageResource(R.drawable.ic_a_plus_v3)
                // activity!! means this must run only while attached; the observers guarantee
                // that, as they fire only while the lifecycle is active.
                requireView().findViewById<TextViewPlus?>(R.id.test_paper_number)?.setTextColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
                requireView().findViewById<TextViewPlus?>(R.id.tv_things_to_rmbr)?.setTextColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
                requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.month).setBackground(ContextCompat.getDrawable(activity!!, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_blue))
                requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.date).setBackground(ContextCompat.getDrawable(activity!!, R.drawable.shape_rounded_rect_bottoms_small_calender_bg_blue))
                requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.month).text = instruction.language
                instruction.startDate?.let { requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.date).text = dayFormat.format(it) }
            } else {
                requireView().findViewById<drarorex.library.TextView.TextViewPlus?>(R.id.month)?.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_crimson))
                requireView().findViewById<drarorex.library.TextView.TextViewPlus?>(R.id.date)?.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.shape_rounded_rect_bottoms_small_calendar_bg_crimson))
                requireView().findViewById<drarorex.library.TextView.TextViewPlus?>(R.id.month)?.text = "PYP"
                requireView().findViewById<drarorex.library.TextView.TextViewPlus?>(R.id.date)?.text = instruction.questionCount?.toString()
                requireView().findViewById<AppCompatImageView?>(R.id.img_qs)?.setImageResource(R.drawable.ic_questions_syllabus_pp_v3)
                requireView().findViewById<AppCompatImageView?>(R.id.img_duration)?.setImageResource(R.drawable.ic_pp_duration)
                requireView().findViewById<AppCompatImageView?>(R.id.img_marks)?.setImageResource(R.drawable.ic_a_plus_pp_v3)
                requireView().findViewById<TextViewPlus?>(R.id.test_paper_number)?.setTextColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
                requireView().findViewById<TextViewPlus?>(R.id.tv_things_to_rmbr)?.setTextColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
            }
            requireView().findViewById<TextViewPlus?>(R.id.test_name)?.text = instruction.instructions
            requireView().findViewById<TextViewPlus?>(R.id.headerNameTv)?.text = instruction.instructions
            requireView().findViewById<TextViewPlus?>(R.id.total_qs)?.text = instruction.timeLimit.toString()

            // totalMarks times 60 plus negativeMarks, with null negativeMarks counted as 0; for
            // example 2 and 15 give 135, shown as "135  Mins". A null totalMarks leaves duration
            // null, and the text then starts with "null".
            val duration = instruction.totalMarks?.let {
                it * 60 + (instruction.negativeMarks
                        ?: 0)
            }
            requireView().findViewById<TextViewPlus?>(R.id.total_duration)?.text = StringBuilder()
                    .append(duration?.toString())
                    .append("  Mins").toString()

            requireView().findViewById<TextViewPlus>(R.id.total_marks).text = instruction.attempts.toString()
            // Shown only when premium is not explicitly false and results are not explicitly
            // available; a null premium counts as premium here.
            if (instruction.premium != false && instruction.showResults != true) {
                requireView().findViewById<TextViewPlus>(R.id.test_paper_number).show()
            } else {
                requireView().findViewById<TextViewPlus>(R.id.test_paper_number).remove()
            }
            // Runs after the visibility check above, so an empty thumbnailUrl hides the label even
            // when the premium rule showed it.
            if (instruction.thumbnailUrl.isNullOrEmpty()) {
                requireView().findViewById<TextViewPlus>(R.id.test_paper_number).hide()
            } else {
                requireView().findViewById<TextViewPlus>(R.id.test_paper_number).text = instruction.thumbnailUrl
            }
            // With null tags the instructions list keeps its loading state.
            instruction.tags?.let {
                instructionsAdapter!!.setLoading(false)
                instructionsAdapter!!.setInstructions(it)
            }
            // For sortOrder 2 the browse questions row is shown. The button says view report or
            // got it when results exist and start when the test is active; otherwise the button
            // row is removed entirely.
            if (instruction.sortOrder == 2) {
                requireView().findViewById<RelativeLayout>(R.id.rl_browse_questions).show()
                if (instruction.showResults == true) {
                    requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = if (fromReportScreen) getString(R.string.got_it) else getString(R.string.viewReport)
                } else if (instruction.active == true) {
                    requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.test_start)
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rl_next_btn_single_section).remove()
                }
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rl_browse_questions).remove()
                requireView().findViewById<RelativeLayout>(R.id.rl_next_btn_single_section).show()
                // Regular tests always show the button; an inactive one only offers "got it",
                // which the click handler turns into finishing the activity.
                if (instruction.type != TestSeriesStatus.inactive) {
                    if (instruction.showResults == true) {
                        requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = if (fromReportScreen) getString(R.string.got_it) else getString(R.string.viewReport)
                    } else {
                        requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.test_start)
                    }
                } else {
                    requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.got_it)
                }
            }

        }

        // Overview visible and instructions removed is the state the next-button and back handlers
        // test to decide which step comes next.
        requireView().findViewById<View?>(R.id.content_over_view)?.show()
        requireView().findViewById<View?>(R.id.content_intructions)?.remove()

    }

    /**
     * Initializes views, view adapters and other view techniques
     */
    private fun setupViews() {
        syllabusAdapter = SyllabusAdapter()
        instructionsAdapter = InstructionsAdapter2()
        slideOutLeftAnim = AnimationUtils.loadAnimation(activity!!, R.anim.anim_slide_out_left)
        slideInRightAnim = AnimationUtils.loadAnimation(activity!!, R.anim.anim_slide_in_right)
        slideInLeftAnim = AnimationUtils.loadAnimation(activity!!, R.anim.anim_slide_in_left)
        slideOutRightAnim = AnimationUtils.loadAnimation(activity!!, R.anim.anim_slide_out_right)

        // The offset is 0 when fully expanded and falls to minus totalScrollRange when fully
        // collapsed, and updateHeaderAlpha maps it onto header fade and elevation.
        requireView().findViewById<AppBarLayout?>(R.id.appbarLayout)?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                updateHeaderAlpha(appBarLayout.totalScrollRange, verticalOffset)
            }
        })

        with(requireView().findViewById<RecyclerView>(R.id.rv_test_syllabus)) {
            layoutManager = LinearLayoutManager(this@TestOverviewFragment.context)
            adapter = syllabusAdapter
            // Both sizes are converted from dp to pixels for the current screen. The adapter is
            // cast to SectionCallback, so SyllabusAdapter must implement it or this throws at
            // setup.
            addItemDecoration(StickyHeaderDecoration(dpToPx(activity!!, 50f), false,
                    syllabusAdapter as StickyHeaderDecoration.SectionCallback, false, dpToPx(activity!!, 30f)))
        }

        with(requireView().findViewById<RecyclerView>(R.id.rv_test_instructions)) {
            adapter = instructionsAdapter
        }
    }

    /**
     * ratio is the collapsed fraction, from 0 to 1. For offset -60 in a 120 range the ratio is
     * 0.5, so the header alpha is 1 - 0.75 = 0.25 and the title alpha is 2 * 0.5 - 1 = 0, meaning
     * the header fades out over the first two thirds while the title fades in over the second
     * half.
     */
    private fun updateHeaderAlpha(totalRange: Int, verticalOffset: Int) {
        val ratio = abs(verticalOffset).toFloat() / totalRange
        val alpha = 1 - (1.5f * ratio)

        requireView().findViewById<ConstraintLayout?>(R.id.headerLayout).let {
            it?.alpha = alpha
        }

        requireView().findViewById<TextViewPlus?>(R.id.headerNameTv).let {
            it?.alpha = (2 * ratio) - 1
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateElevation(ratio)
        }
    }

    /**
     * Below a 0.15 ratio nothing is elevated; above it the toolbar gets 4dp, and only a fully
     * collapsed bar (ratio 1 or more) also elevates the app bar. For example, ratio 0.5 elevates
     * only the toolbar.
     */
    private fun updateElevation(ratio: Float) {
        if (ratio > 0.15) {
            if (ratio < 1) {
                setToolbarElevated(true)
                onFocusResult(false)
            } else {
                setToolbarElevated(true)
                onFocusResult(true)
            }
        } else {
            setToolbarElevated(false)
            onFocusResult(false)
        }
    }

    /**
     * Elevation is 4dp converted to pixels, or 0 when the fragment has no context.
     */
    private fun onFocusResult(hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<AppBarLayout?>(R.id.appbarLayout)?.let {
                val elevation = context?.let { dpToPx(it, 4f).toFloat() } ?: 0f
                it.elevation = elevation
            }
        } else {
            requireView().findViewById<AppBarLayout?>(R.id.appbarLayout)?.elevation = 0f
        }
    }

    private fun setToolbarElevated(isElevated: Boolean) {
        if (isElevated) {
            requireView().findViewById<Toolbar?>(R.id.tool_bar_overview)?.let {
                val elevation = context?.let { dpToPx(it, 4f).toFloat() } ?: 0f
                it.elevation = elevation
            }
        } else {
            requireView().findViewById<Toolbar?>(R.id.tool_bar_overview)?.elevation = 0f
        }
    }


    /**
     * throttleFirst passes the first click and drops any further clicks within 500 ms, which stops
     * double taps from starting two activities; the empty error handler ignores stream errors.
     */
    private fun bindClickListeners() {
        val backButtonDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.back_button))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        { hideInstructions() },
                        { })

        // Added to disposables so the subscription can be disposed with them; when disposables is
        // null it is not kept.
        disposables?.add(backButtonDisposable)

        val browseQuestionsDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<TextViewPlus>(R.id.tv_browse_questions))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        { startTestFlow() },
                        { })

        disposables?.add(browseQuestionsDisposable)

        val nextDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            UiEventTracker.trackTapWithDetails(activity, "previous_paper_overview", "start_test", "all")
                            // Checks run in order: results available opens the report, an inactive
                            // test closes the screen, a visible overview slides to the
                            // instructions page and relabels the button, and a tap on the
                            // instructions page launches the test tool.
                            if (viewModel.instructionsData?.showResults == true) {
                                openExamReport()
                            } else if (viewModel.instructionsData?.type == TestSeriesStatus.inactive) {
                                activity?.finish()
                            } else if (requireView().findViewById<View>(R.id.content_over_view).visibility == View.VISIBLE) {
                                requireView().findViewById<View?>(R.id.content_over_view)?.startAnimation(slideOutLeftAnim)
                                // The overview is removed right after its slide-out animation
                                // starts, and the instructions panel is shown before its slide-in
                                // starts, so both panels swap in one tap.
                                requireView().findViewById<View?>(R.id.content_over_view)?.remove()
                                requireView().findViewById<View?>(R.id.content_intructions)?.show()
                                requireView().findViewById<View?>(R.id.content_intructions)?.startAnimation(slideInRightAnim)
                                requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.got_it)
                                UiEventTracker.trackTapWithDetails(activity, "test_series_overview", "start_test", "active")
                            } else {
                                openTestTool()
                            }
                        },
                        { })

        disposables?.add(nextDisposable)
    }

    /**
     * Non-empty metadata means several papers to choose from, so a picker dialog is shown;
     * otherwise the parent id, or the own id when there is no parent, is sent to selectTest, whose
     * selectedTest emission launches the question bank.
     */
    private fun startTestFlow() {
        viewModel.instructionsData?.run {
            if (!metadata.isNullOrEmpty()) {
                // fragmentManager!! requires the fragment to be attached when the browse click
                // arrives.
                PaperSelectionDialog().show(fragmentManager!!, PaperSelectionDialog::class.java.canonicalName)
            } else {
                val id = parentId ?: instructionsId
                viewModel.selectTest(id, instructions ?: "")
            }
        }
    }

    /**
     * Missing exam name and question count fall back to "" and 0, so the intent is always built.
     */
    private fun launchQuestionBank(id: Long, key: String) {
        val insData = viewModel.instructionsData
        val intent = PreviousPapersBrowseQuestionIntent(key,
                insData?.examName ?: "",
                insData?.questionCount ?: 0,
                id)
        QuestionBankActivity.startPreviousPapers(WeakReference<Activity>(activity), intent)
    }

    /**
     * Does nothing while instructionsData is null; otherwise it passes seriesPath, instructionsId
     * and sortOrder to the report screen.
     */
    fun openExamReport() {
        viewModel.instructionsData?.run {
            ExamReportActivity.start(WeakReference(activity!!), TestInfoDataModel(seriesPath, instructionsId, sortOrder))
        }
    }

    /**
     * Launches with the parent id when present, then finishes this activity so back from the test
     * does not return here; the return leaves the function right after.
     */
    fun openTestTool() {
        viewModel.instructionsData?.run {
            TestToolActivity.launch(WeakReference(activity), TestToolIntentData(parentId ?: instructionsId, seriesPath, sortOrder), isOffline)
            activity?.finish()
            return
        }
    }

    /**
     * A null list is ignored and the adapter keeps its loading state.
     */
    private fun observeSyllabus() {
        viewModel.syllabusItems.observe(this, object : Observer<ArrayList<SyllabusType>> {
            override fun onChanged(t: ArrayList<SyllabusType>?) {
                t?.let {
                    syllabusAdapter?.setLoading(false)
                    syllabusAdapter?.setSyllabusList(it)
                    // Turning off nested scrolling lets the list move with the enclosing
                    // NestedScrollView instead of scrolling on its own.
                    ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.rv_test_syllabus), false)
                }
            }
        })
    }

    /**
     * On the instructions page this replays the slide in reverse and restores the "start" label;
     * on the overview page it closes the host activity.
     */
    fun hideInstructions() {
        if (requireView().findViewById<View>(R.id.content_intructions).visibility == View.VISIBLE) {
            requireView().findViewById<View?>(R.id.content_over_view)?.startAnimation(slideInLeftAnim)
            requireView().findViewById<View?>(R.id.content_over_view)?.show()
            requireView().findViewById<View?>(R.id.content_intructions)?.startAnimation(slideOutRightAnim)
            requireView().findViewById<View?>(R.id.content_intructions)?.remove()
            requireView().findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.test_start)
        } else {
            activity?.finish()
        }
    }

    /**
     * Returns null until instructions load; after that the name depends on both the variant
     * (sortOrder 2 or not) and which page is visible, giving four possible names.
     */
    override fun getTrackingName(): String? {
        if (viewModel.instructionsData == null) return null
        return if (viewModel.instructionsData!!.sortOrder != 2) {
            if (requireView().findViewById<View>(R.id.content_over_view).visibility == View.VISIBLE) "ts_test_overview" else "ts_test_instructions"
        } else {
            if (requireView().findViewById<View>(R.id.content_over_view).visibility == View.VISIBLE) "pp_test_overview" else "pp_test_instructions"
        }
    }

    /**
     * Only sortOrder 1 and 2 have names; any other value, or no data, gives an empty string.
     */
    private fun getAnalyticsEventName(): String = if (viewModel.instructionsData == null) "" else  when(viewModel.instructionsData!!.sortOrder) {
        1 -> "test_series_overview"
        2 -> "previous_paper_overview"
        else -> ""
    }

    override fun getScreenName(): String = "exams_home_screen"

    companion object {

        const val EXTRA_FROM_REPORT_SCREEN = "is_from_report_screen"
        const val EXTRA_TEST_IS_OFFLINE = "is_test_offline"

        /**
         * Both flags go into the arguments bundle and are read back in onViewCreated, so they
         * survive re-creation of the fragment.
         */
        fun newInstance(fromReportScreen: Boolean, isOffline: Boolean): TestOverviewFragment {
            val fragment = TestOverviewFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_FROM_REPORT_SCREEN, fromReportScreen)
            bundle.putBoolean(EXTRA_TEST_IS_OFFLINE, isOffline)
            fragment.arguments = bundle
            return fragment
        }
    }
}
