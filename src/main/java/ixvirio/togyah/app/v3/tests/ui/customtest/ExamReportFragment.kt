/*
 * Shows the report screen for a finished test: it asks a shared ExamReportViewModel to load the
 * report, then switches between loading, error and content views as the view model's load status
 * changes. When report details arrive, bindTestData fills the header from the test series type and
 * lock state. It then shows either a tab pager with one page per sub-test title or a single
 * PaperReportFragment. An AppBarLayout offset listener fades header texts in and out and raises
 * toolbar and app bar elevation as the header collapses. Throttled click streams open the
 * syllabus, the answer key (or an upgrade dialog when locked) and close the screen.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.UpgradeDialogFragment
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails
import ixvirio.togyah.app.v3.tests.customtests.ExamReportViewModel
import ixvirio.togyah.app.v3.tests.models.SubTestData
import ixvirio.togyah.app.v3.tests.ui.activity.ExamOverViewActivity
import ixvirio.togyah.app.v3.tests.ui.adapters.ReportPagerAdapter
import drarorex.library.TextView.TextViewPlus as AppTextViewPlus
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.formatting.replaceAndSlideLeft
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import com.jakewharton.rxbinding2.view.RxView

class ExamReportFragment : ViewModelLayoutFragment<ExamReportViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_exam_report

    override fun getScreenName(): String = "exams_report_screen"

    /**
     * setupAppBarListener also starts the first report load, so the collapsing listener and the
     * load request are both in place before the view model is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBarListener()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * Both observers return early when isViewReady is false, because every branch below looks up
     * views through requireView(). A null status is ignored, and statuses other than the four
     * handled ones change nothing.
     */
    private fun observeViewModel() {
        viewModel.statusData.observe(this, Observer {
            if (!isViewReady()) return@Observer

            it?.let {
                when (it) {
                    LoadState.LOADING -> {
                        hideErrorView()
                        hideTabs()
                        showLoading()
                    }
                    LoadState.SUCCESS -> {
                        hideErrorView()
                        hideLoading()
                        showPager()
                    }
                    // An empty message is passed, so showErrorMessage falls back to the offline
                    // text or the generic "something went wrong" header.
                    LoadState.FAILED, LoadState.NETWORK_ERROR -> {
                        hideLoading()
                        hideTabs()
                        showErrorMessage("")
                    }
                    else -> {
                    }
                }
            }
        })

        // A null report is treated as fatal: the user gets a toast and the host activity is closed
        // rather than left on an empty screen.
        viewModel.reportData.observe(this, Observer {
            if (!isViewReady()) return@Observer

            it?.let {
                bindTestData(it)
            } ?: run {
                AppUtils.showToast(activity, resources.getString(R.string.something_wentwrong))
                activity?.finish()
            }
        })
    }

    /**
     * Fills the header and chooses the content layout. With sub-test titles, the layout is a
     * TabLayout with a ViewPager. Without them, a single PaperReportFragment goes into
     * test_container.
     */
    private fun bindTestData(testReportDetails: TestReportDetails) {
        // With no test name, both title views show only the paper name. Otherwise they show "name
        // - paper".
        if (testReportDetails.testName == null) {
            requireView().findViewById<TextViewPlus>(R.id.test_name).text = testReportDetails.testPaperName.toString()
            requireView().findViewById<TextViewPlus>(R.id.headerNameTv)?.text = testReportDetails.testPaperName.toString()
        } else {
            requireView().findViewById<TextViewPlus>(R.id.test_name).text = "${testReportDetails.testName} - ${testReportDetails.testPaperName}"
            requireView().findViewById<TextViewPlus>(R.id.headerNameTv)?.text = "${testReportDetails.testName} - ${testReportDetails.testPaperName}"
        }

        // A locked report greys out the answer key row and shows a lock icon; the click handler
        // later checks the same isLocked flag to open the upgrade dialog instead.
        if (testReportDetails.isLocked == true) {
            requireView().findViewById<AppCompatImageView>(R.id.img_answer_sheet)?.setImageResource(R.drawable.ic_answer_key_question_mark_white)
            requireView().findViewById<AppCompatImageView>(R.id.img_next_answer_sheet)?.setImageResource(R.drawable.ic_lock_answer_key_grey)
            requireView().findViewById<ConstraintLayout>(R.id.report_answer_key)?.setBackgroundResource(R.drawable.ripple_report_grey_bg)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.img_answer_sheet)?.setImageResource(R.drawable.ic_answer_sheet_question_mark)
            requireView().findViewById<AppCompatImageView>(R.id.img_next_answer_sheet)?.setImageResource(R.drawable.ic_next_arrow_transperent)
            requireView().findViewById<ConstraintLayout>(R.id.report_answer_key)?.setBackgroundResource(R.drawable.shape_rounded_rect_purple)
        }

        // Series type 2 is a previous year paper, 3 a custom test
        when (viewModel.getTestInfo()?.testSeriesType) {
            2 -> {
                // For series type 2, the calendar badge shows "PYP" over the year instead of a
                // month and date.
                requireView().findViewById<AppTextViewPlus>(R.id.month).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_crimson)
                requireView().findViewById<AppTextViewPlus>(R.id.date).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_rounded_rect_bottoms_small_calendar_bg_crimson)
                requireView().findViewById<AppTextViewPlus>(R.id.month).text = "PYP"
                requireView().findViewById<AppTextViewPlus>(R.id.date).text = testReportDetails.year?.toString()
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.setTextColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.text = resources.getString(R.string.pp_report)
            }
            3 -> {
                requireView().findViewById<AppTextViewPlus>(R.id.month).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_green)
                requireView().findViewById<AppTextViewPlus>(R.id.date).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_rounded_rect_bottoms_small_chapter_progress_chapter_progress_green)
                requireView().findViewById<AppTextViewPlus>(R.id.month).text = testReportDetails.testMonth?.toUpperCase()
                requireView().findViewById<AppTextViewPlus>(R.id.date).text = testReportDetails.testDate?.toUpperCase()
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.setTextColor(ContextCompat.getColor(activity!!, R.color.custom_test))
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.text = resources.getString(R.string.custom_test_report)
                // Custom tests have no syllabus entry, so that row is taken out of the layout.
                requireView().findViewById<ConstraintLayout>(R.id.report_syllabus).remove()
            }
            else -> {
                // Any other series type, including a null test info, gets the blue mock-test
                // styling.
                requireView().findViewById<AppTextViewPlus>(R.id.month).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_blue)
                requireView().findViewById<AppTextViewPlus>(R.id.date).background = ContextCompat.getDrawable(activity!!, R.drawable.shape_rounded_rect_bottoms_small_calender_bg_blue)
                requireView().findViewById<AppTextViewPlus>(R.id.month).text = testReportDetails.testMonth?.toUpperCase()
                requireView().findViewById<AppTextViewPlus>(R.id.date).text = testReportDetails.testDate?.toUpperCase()
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.setTextColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
                requireView().findViewById<TextViewPlus>(R.id.tv_report)?.text = resources.getString(R.string.mock_test_report)
            }
        }

        // Elvis binds tighter than the comparison, so a null list counts as size 0 and takes the
        // single-report branch.
        if (testReportDetails.subTestTitles?.size ?: 0 > 0) {
            // The "OVERALL" tab is put in front of the sub-test titles, and the check keeps it
            // from being added twice if the same list is bound again. This changes the report's
            // own list, so later readers of subTestTitles see index 0 as "OVERALL".
            if (testReportDetails.subTestTitles!!.firstOrNull() != "OVERALL")
                testReportDetails.subTestTitles!!.add(0, "OVERALL")

            requireView().findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(requireView().findViewById(R.id.vp_exam_report))

            // Example: titles ["OVERALL","Physics","Chemistry","Maths"] give size 4, so tabs
            // scroll; three or fewer share the width in fixed mode.
            if (testReportDetails.subTestTitles!!.size > 3)
                requireView().findViewById<TabLayout>(R.id.tabLayout)?.tabMode = TabLayout.MODE_SCROLLABLE
            else
                requireView().findViewById<TabLayout>(R.id.tabLayout)?.tabMode = TabLayout.MODE_FIXED

            requireView().findViewById<TabLayout>(R.id.tabLayout)?.show()
            requireView().findViewById<ViewPager>(R.id.vp_exam_report)?.show()
            requireView().findViewById<FrameLayout>(R.id.test_container).remove()

            // The pager adapter uses childFragmentManager so its pages belong to this fragment,
            // not the activity.
            val tabsAdapter = ReportPagerAdapter(childFragmentManager, testReportDetails.subTestTitles!!)
            requireView().findViewById<ViewPager>(R.id.vp_exam_report)?.adapter = tabsAdapter
        } else {
            requireView().findViewById<TabLayout>(R.id.tabLayout)?.remove()
            requireView().findViewById<ViewPager>(R.id.vp_exam_report)?.remove()
            requireView().findViewById<FrameLayout>(R.id.test_container).show()

            val reportFragment: Fragment = PaperReportFragment()
            // With no sub-tests, a single PaperReportFragment is placed without the slide
            // animation.
            childFragmentManager.replaceAndSlideLeft(reportFragment, R.id.test_container, shouldAnimate = false)
        }

    }

    private fun hideErrorView() {
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view).remove()
    }

    /**
     * The view model is taken from the host activity's ViewModelProviders, so it is scoped to that
     * activity and outlives this fragment's view.
     */
    override fun createViewModel(): ExamReportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ExamReportViewModel::class.java)

    /**
     * percentage is how far the app bar has collapsed, from 0 to 1. Example: maxScroll 200, offset
     * -50 gives 0.25. Month and date alpha is 1 - 0.55 = 0.45, name and report label 1 - 0.5 =
     * 0.5, and the toolbar header 0.25 * 4 - 1 = 0. The large header is fully faded by about
     * 0.45-0.5, while the toolbar title fades in between 0.25 and 0.5.
     */
    private fun updateHeaderAlpha(maxScroll: Int, offset: Int) {
        val percentage = Math.abs(offset).toFloat() / maxScroll

        requireView().findViewById<AppTextViewPlus>(R.id.month)?.alpha = 1 - (percentage * 2.2f)
        requireView().findViewById<AppTextViewPlus>(R.id.date)?.alpha = 1 - (percentage * 2.2f)
        requireView().findViewById<TextViewPlus>(R.id.test_name)?.alpha = 1 - (percentage * 2.0f)
        requireView().findViewById<TextViewPlus>(R.id.tv_report)?.alpha = 1 - (percentage * 2.0f)
        requireView().findViewById<TextViewPlus>(R.id.headerNameTv)?.alpha = (percentage * 4f) - 1

        // View elevation only exists from Lollipop on, so older devices get the alpha fade without
        // elevation changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        applyScrollProgress(percentage)
    }


    /**
     * Up to 25% collapse, nothing is elevated. Past 25%, the toolbar gets a 4dp shadow. Only when
     * fully collapsed (percentage >= 1) does the app bar itself get elevation through
     * onFocusResult.
     */
    private fun applyScrollProgress(percentage: Float) {
        if (percentage > 0.25) {
            if (percentage >= 1) {
                setToolbarElevated(true)
                onFocusResult(true)
            } else {
                setToolbarElevated(true)
                onFocusResult(false)
            }
        } else {
            setToolbarElevated(false)
            onFocusResult(false)
        }
    }


    private fun setToolbarElevated(isElevated: Boolean) {
        if (isElevated) {
            // Elevation is converted from 4dp to pixels using the current context, and is 0 when
            // the fragment is detached.
            requireView().findViewById<Toolbar>(R.id.tool_bar_report)?.elevation = if (context != null) dpToPx(context!!, 4f).toFloat() else 0f
        } else {
            requireView().findViewById<Toolbar>(R.id.tool_bar_report)?.elevation = 0f
        }
    }

    /**
     * Only the pager is shown here; the tabs are shown or removed by bindTestData according to the
     * sub-test count.
     */
    private fun showPager() {
        requireView().findViewById<ViewPager>(R.id.vp_exam_report)?.show()
    }

    private fun showLoading() {
        requireView().findViewById<View>(R.id.loading_view_layout)?.show()
    }

    private fun hideLoading() {
        requireView().findViewById<View>(R.id.loading_view_layout)?.remove()
    }

    private fun hideTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.remove()
        requireView().findViewById<ViewPager>(R.id.vp_exam_report)?.remove()
    }

    /**
     * There are three outcomes. Offline, the header becomes the offline text and no state is set
     * on ErrorCaseView. Online with a blank message, it shows the default state and the generic
     * text. Online with a non-blank message, it shows the custom state with that message. The
     * second line is always "please try again later".
     */
    private fun showErrorMessage(errorMessage: String?) {
        val resources: Resources = this.resources
        var message = errorMessage
        if (!AppUtils.isConnected(activity)) {
            message = resources.getString(R.string.offline_message)
        } else if (StringUtils.isBlank(message)) {
            requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.showDefaultState()
            message = resources.getString(R.string.something_wentwrong)
        } else {
            requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.showCustomState()
        }
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.setErrorMessageHeader(message!!)
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.setErrorMessage(resources.getString(R.string.please_try_again_later))
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view).show()
    }

    // Bind all On Click Events
    private fun bindClickListeners() {
        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // cannot start the next screen twice. The empty error handlers swallow stream errors
        // instead of crashing.
        val syllabusClicks = RxView.clicks(requireView().findViewById<ConstraintLayout>(R.id.report_syllabus))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    AnalyticsHelper.trackTap("test_series_report", "syllabus")
                    // Nothing happens if test info has not been loaded yet.
                    val testInfo = viewModel.getTestInfo()

                    if (testInfo != null) {
                        ExamOverViewActivity.start(WeakReference(activity!!), testInfo.testPath, testInfo.testId, testInfo.testSeriesType, false)
                    }
                }, { })
        // Each subscription is added to disposables so it can be disposed together with the
        // others.
        disposables?.add(syllabusClicks)

        val answerKeyClicks = RxView.clicks(requireView().findViewById<ConstraintLayout>(R.id.report_answer_key))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    AnalyticsHelper.trackTap("test_series_report", "answer_key")
                    val testInfo = viewModel.getTestInfo()

                    if (testInfo != null) {
                        // A locked report opens the upgrade dialog instead of the answer key.
                        if (viewModel.getReport().value?.isLocked == true)
                            showOptionsDialog()
                        else {
                            // Builds one SubTestData per sub-test report. Titles are offset by one
                            // because index 0 of subTestTitles holds "OVERALL" once bindTestData
                            // has run.
                            val subTestDataArrayList = ArrayList<SubTestData>()

                            if (viewModel.getReport().value?.subTestReports?.size ?: 0 > 0) {
                                for ((index, item) in viewModel.getReport().value!!.subTestReports!!.withIndex()) {
                                    val paperSerialNo = index + 1
                                    // Example: two sub-test reports with titles
                                    // ["OVERALL","Physics"]. Index 0 gives serial 1 < 2, so it
                                    // takes "Physics". Index 1 gives serial 2, which is not < 2,
                                    // so it falls back to "Paper 2".
                                    if (paperSerialNo < viewModel.getReport().value?.subTestTitles?.size ?: 0)
                                        subTestDataArrayList.add(
                                                SubTestData(viewModel.getReport().value?.subTestTitles!![paperSerialNo],
                                                        item.testId))
                                    else
                                        subTestDataArrayList.add(
                                                SubTestData("Paper $paperSerialNo",
                                                        item.testId))
                                }
                            }

                            // The second argument flags custom tests (series type 3). The last
                            // argument tells the answer key screen whether there were any
                            // sub-tests.
                            AnswerKeyActivity.start(
                                    WeakReference(activity!!),
                                    viewModel.getTestInfo()?.testSeriesType == 3,
                                    "non_challenge_test",
                                    testInfo.testPath,
                                    testInfo.testId,
                                    subTestDataArrayList,
                                    viewModel.getReport().value?.subTestReports?.size ?: 0 > 0
                            )
                        }
                    }
                }, { })
        disposables?.add(answerKeyClicks)

        val backClicks = RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.back_button))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    activity?.finish()
                }, { })
        disposables?.add(backClicks)

        // Retry hides the error view and reloads. The LOADING status from the view model then
        // drives the loading view.
        requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                requireView().findViewById<ErrorCaseView>(R.id.error_case_view)?.remove()
                loadReport()
            }
        })

    }

    private fun setupAppBarListener() {
        // The listener receives the app bar's total scroll range and current (zero or negative)
        // offset on every scroll step, which drives all header fading and elevation.
        requireView().findViewById<AppBarLayout>(R.id.appbarLayout)?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset -> updateHeaderAlpha(appBarLayout.totalScrollRange, offset) })
        loadReport()
    }


    /**
     * Raises the app bar to 4dp when true and flattens it when false; applyScrollProgress calls it
     * with true only at full collapse.
     */
    fun onFocusResult(hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<AppBarLayout>(R.id.appbarLayout)?.elevation = if (context != null) dpToPx(context!!, 4f).toFloat() else 0f
        } else {
            requireView().findViewById<AppBarLayout>(R.id.appbarLayout)?.elevation = 0f
        }
    }


    private fun loadReport() {
        viewModel.loadReport()
    }


    /**
     * Only series types 1 and 2 have a tracking name. Custom tests and unknown types return null.
     */
    override fun getTrackingName(): String? {
        when (viewModel.getTestInfo()?.testSeriesType) {
            1 -> return "ts_test_result_report"
            2 -> return "pp_test_result_report"
            else -> return null
        }
    }

    /**
     * Shows UpgradeDialogFragment with an empty bundle through the child fragment manager, tagged
     * with its class name.
     */
    private fun showOptionsDialog() {
        val dialogFragment = childFragmentManager.beginTransaction()
        val bundle = Bundle()

        val newFragment = UpgradeDialogFragment.newInstance(bundle)
        newFragment.dialog?.setCanceledOnTouchOutside(true)
        newFragment.show(dialogFragment, UpgradeDialogFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
