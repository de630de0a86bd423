/*
 * Shows one list of tests, chosen by the integer argument "test_list_type" (1 to 5), using an
 * ExamListViewModel scoped to the host activity, so fragments in the same activity get the same
 * instance. newInstance stores the type; onViewCreated reads it, builds the recycler, adapter and
 * click streams, and then observes the one LiveData that matches the type. Each emission replaces
 * examsList, and updateEmptyState switches between the list and an empty-state view. Tapping a row
 * or the ongoing card goes through openTest, which builds TestInstructionsData and starts an
 * overview or report activity. Tapping a row's download control checks storage permission and then
 * calls startDownload.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.ui.ItemClickCallback
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration as StickyHeaderDecoration
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType
import ixvirio.togyah.app.v3.data.tests.models.Test
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData
import ixvirio.togyah.app.v3.offline.download.StatusActionPopup
import ixvirio.togyah.app.v3.tests.customtests.ExamListViewModel
import ixvirio.togyah.app.v3.tests.ui.activity.ExamOverViewActivity
import ixvirio.togyah.app.v3.tests.ui.activity.ExamReportActivity
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity
import ixvirio.togyah.app.v3.tests.ui.adapters.ExamListAdapter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_exams_list.*
import kotlinx.android.synthetic.main.item_sub_test_layout.view.*
import drarorex.library.app.formatting.reObserve
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast
import drarorex.library.utils.animation.viewEvent

class ExamsListFragment : ViewModelLayoutFragment<ExamListViewModel>() {

    /**
     * Stays null until setupRecycler runs, so every use before that goes through a safe call.
     */
    private var examsAdapter: ExamListAdapter? = null
    /**
     * One list is reused for the whole fragment: each observer clears and refills it, and
     * updateEmptyState hands it to the adapter with setExams.
     */
    private val examsList = arrayListOf<Test>()

    /**
     * Stays null until the arguments are read; it selects the LiveData to observe, the empty-state
     * texts and the analytics names.
     */
    private var testListType: Int? = null


    override fun createViewModel(): ExamListViewModel {
        return provideViewModel()
    }

    fun provideViewModel(): ExamListViewModel {
        // The view model is scoped to the activity rather than the fragment, and activity!! throws
        // if the fragment is not attached.
        return ViewModelProviders.of(activity!!, viewModelFactory)[ExamListViewModel::class.java]
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_exams_list

    override fun getScreenName(): String =
        "exams_home_screen"

    override fun getTrackingName(): String? {
            // Reads the argument here instead of relying on readArguments having run, and stores
            // it in testListType as a side effect. A missing key gives 0, which maps to null
            // below.
            arguments?.let {
                testListType = it.getInt("test_list_type")
            }

            return when (testListType) {
                1 -> "ts_tests_list_active"
                2 -> "ts_tests_list_upcoming"
                3 -> "ts_tests_list_attempted"
                4 -> "pp_tests_list_all"
                5 -> "pp_tests_list_attempted"
                else -> null
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments must run first, because setupRecycler ends in observeTestLists, which
        // switches on testListType.
        readArguments()
        setupRecycler()
    }

    private fun observeTestLists() {
        // Exactly one LiveData is bound for each type from 1 to 5; any other value, including 0
        // from a missing argument, binds nothing, so the adapter stays in its loading state. Null
        // emissions are ignored in every branch.
        when (testListType) {
            1 -> {
                viewModel.sectionTests.reObserve(this, { tests ->
                    tests?.let {
                        examsList.clear()
                        examsList.addAll(tests)
                        updateEmptyState()
                    }
                })

                // Only the active list (type 1) has an ongoing-test card. A null value removes the
                // card, and updateEmptyState treats a visible card as content.
                viewModel.selectedTest.reObserve(this, { test ->
                    if (test == null) cl_ongoing.remove() else showOngoingTest(test)
                })

            }
            2 -> {
                viewModel.previousPapers.reObserve(this, { tests ->
                    tests?.let {
                        examsList.clear()
                        examsList.addAll(tests)
                        updateEmptyState()
                    }
                })
            }
            3 -> {
                viewModel.recentExams.reObserve(this, { tests ->
                    tests?.let {
                        examsList.clear()
                        examsList.addAll(tests)
                        updateEmptyState()
                    }
                })
            }
            4 -> {
                viewModel.tests.reObserve(this, { tests ->
                    tests?.let {
                        examsList.clear()
                        examsList.addAll(tests)
                        updateEmptyState()
                    }
                })
            }
            5 -> {
                viewModel.completedTests.reObserve(this, { tests ->
                    tests?.let {
                        examsList.clear()
                        examsList.addAll(tests)
                        updateEmptyState()
                    }
                })
            }
        }

    }

    /**
     * Clears the adapter's loading flag first. The list is shown when there is at least one test
     * or the ongoing card is visible; otherwise the empty view is shown with texts for the current
     * type.
     */
    private fun updateEmptyState() {
        examsAdapter?.setLoading(false)
        if (examsList.size > 0 || cl_ongoing.visibility == View.VISIBLE) {
            layout_pp.remove()
            error_case_view?.remove()
            nested_scroll_empty_case?.remove()
            examsListRv?.show()
            examsAdapter?.setExams(examsList)
        } else {
            // The previous-papers link appears only on the active list, when the course enables
            // previous exams and the details are not offline; a null testExamDetails counts as not
            // offline.
            if (testListType == 1 &&
                (activity!!.applicationContext as DrarorexApplication).course.isPreviousExamsEnabled &&
                viewModel?.testExamDetails?.isOffline != true
            ) layout_pp?.show() else layout_pp?.remove()
            error_case_view?.reset()
            // Picks the header and sub-text pair for the type; an unknown type gets two empty
            // strings.
            val (errorMessage, subText) = when (testListType) {
                1 -> resources.getString(R.string.no_active_tests_series) to resources.getString(
                    R.string.no_active_tests_series_sub_text
                )
                2 -> resources.getString(R.string.no_upcoming_tests_series) to resources.getString(
                    R.string.no_upcoming_tests_series_sub_text
                )
                3 -> resources.getString(R.string.no_attempted_tests_series) to resources.getString(
                    R.string.no_attempted_tests_series_sub_text
                )
                4 -> resources.getString(R.string.no_previous_tests_series) to resources.getString(
                    R.string.no_previous_tests_series_sub_text
                )
                5 -> resources.getString(R.string.no_attempted_previous_papers) to resources.getString(
                    R.string.no_attempted_previous_papers_subText
                )
                else -> {
                    "" to ""
                }
            }
            error_case_view?.let {
                it.setErrorMessageHeader(errorMessage)
                it.setErrorMessage(subText)
                it.refresh()
                it.setImageResourceId(R.drawable.ic_tests_empty)

            }
            examsListRv?.remove()
            nested_scroll_empty_case?.show()
            error_case_view?.show()
        }
    }

    /**
     * Fills the ongoing-test card. It also removes the empty-state views and the previous-papers
     * link, because the card counts as content.
     */
    private fun showOngoingTest(selectedTest: Test) {
        cl_ongoing.show()
        error_case_view?.remove()
        nested_scroll_empty_case?.remove()
        layout_pp?.remove()
        // "dd" gives the two-digit day for the date badge; the full pattern is used for the expiry
        // line, and the default locale supplies month names.
        val sdfDate = SimpleDateFormat("dd", Locale.getDefault())
        val sdfDate1 = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        selectedTest.let {
            month.text = it.month
            date.text = sdfDate.format(it.startsOn)
            // Falls back to name when testName is null.
            test_name.text = it.testName ?: it.name
            expires_on.text = "Expires On " + sdfDate1.format(it.endsOn)

            // With sub-tests, one row is built per sub-test and the single summary line is hidden.
            // Without them, the summary line and an attempted tick are shown instead.
            val subtestSize = selectedTest.subTests?.size ?: 0
            if (subtestSize > 0) {

                tv_test_small_details.remove()

                val testContainer = ll_sub_test_container
                testContainer.show()
                // Clearing the container first stops repeated emissions of selectedTest from
                // adding duplicate rows.
                testContainer.removeAllViews()
                selectedTest.subTests?.let {
                    it.forEach {
                        val testLayout: View =
                            layoutInflater.inflate(R.layout.item_sub_test_layout, null)

                        val tvPaperName = testLayout.tv_sub_test_paper_name
                        tvPaperName.text = it.testName ?: it.name
                        val tvSmallName = testLayout.tv_sub_test_small_details
                        tvSmallName.text = formatDuration(it)

                        // Only a sub-test whose attempted flag is true gets the completed icon;
                        // false and null keep the default one.
                        if (it.attempted == true) {
                            val ivSubTestPaper = testLayout.iv_sub_test_paper
                            ivSubTestPaper.setImageResource(R.drawable.ic_sub_test_paper_complete)
                        }

                        testContainer.addView(testLayout)
                    }
                }

            } else {
                tv_test_small_details.show()
                ll_sub_test_container.remove()
                tv_test_small_details.text = formatDuration(selectedTest)

                val ivAttempted = iv_test_attempted
                if (selectedTest.attempted == true)
                    ivAttempted.show()
                else
                    ivAttempted.hide()
            }
        }
    }

    /**
     * Total minutes are hours * 60 plus minutes, with null minutes counted as 0. For example, 1
     * hour 30 minutes gives "90  Mins", which is formatted into the string resource together with
     * question count and max score. Returns null if the fragment has no context.
     */
    private fun formatDuration(selectedTest: Test): String? {
        val level =
            (selectedTest.timeLimit?.hours?.times(60))?.plus(selectedTest.timeLimit?.minutes ?: 0)

        return context?.getString(R.string.test_small_details_message)
            ?.format("$level  Mins", selectedTest.totalQs, selectedTest.maxScore)
    }

    private fun startDownload(v: View, test: Test) {
        // Only CAN_DOWNLOAD starts a download straight away. Any other status opens the action
        // popup, and a null status throws at the !!.
        if (test.downloadableStatus == DownloadStatus.CAN_DOWNLOAD) {

            // A testSeriesType of 1 maps to TEST_SERIES; any other value, or missing details, maps
            // to PREVIOUS_PAPERS.
            val testSeriesType =
                if (viewModel?.testExamDetails?.testSeriesType == 1) {
                    TestSeriesType.TEST_SERIES
                } else {
                    TestSeriesType.PREVIOUS_PAPERS
                }

            viewModel.queueTestDownload(test, testSeriesType)
        } else {
            val status = test.downloadableStatus!!

            StatusActionPopup(
                status,
                context!!,
                v,
                object : StatusActionPopup.ActionListener {
                    override fun onRetry() {
                        viewModel.retryDownload(test)
                    }

                    override fun onPlay() {

                    }

                    override fun onContinue() {
                    }

                    override fun onCancel() {
                        viewModel.cancelDownload(test)
                    }

                    override fun onDownload() {
                        viewModel.queueTestDownload(test, TestSeriesType.TEST_SERIES)
                    }

                    // The status is cleared before resolveDownloadableStatus so that the status is
                    // worked out again for the deleted copy. Progress is reset and the whole list
                    // is redrawn, because the row's position is not known here.
                    override fun onDelete() {
                        test.downloadableStatus = null
                        test.resolveDownloadableStatus()
                        test.progress = 0f
                        viewModel?.removeTestFromCache(test)
                        examsAdapter?.notifyDataSetChanged()
                    }
                },
                listOf(StatusActionPopup.Action.Play, StatusActionPopup.Action.Cancel)
            ).also {
                // getLocationOnScreen fills the array with the view's x and y in screen pixels, so
                // the popup is anchored at the tapped control.
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                it.showAt(location[0], location[1], v)
            }
        }
    }

    /**
     * Sets up a vertical list and one listener that serves both adapter callbacks: the position
     * callback opens the test, and the view callback handles the download control.
     */
    private fun setupRecycler() {
        val recyclerView: RecyclerView = examsListRv
        recyclerView.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )

        val listener = object : ItemClickCallback<Test>, ItemClickListener<Test> {
            override fun onItemClick(position: Int, data: Test) {
                openTest(data)
            }

            override fun onItemClick(view: View, video: Test) {
                // Live tests are tracked as "ongoing"; all others use this list's statusKey.
                AnalyticsHelper.trackTap(
                    "test_series",
                    "test",
                    if (video.status == TestSeriesStatus.live) "ongoing" else statusKey
                )

                // A download starts only if write-storage permission is already granted. Otherwise
                // permission is requested, and the user has to tap again.
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startDownload(view, video)
                } else {
                    requestStoragePermission()
                }
            }

        }

        // Falls back to series type 1 when the exam details are missing.
        examsAdapter =
            ExamListAdapter(listener, viewModel?.testExamDetails?.testSeriesType ?: 1)


        // Adds a 30dp sticky section header. The adapter must implement SectionCallback, or this
        // cast throws.
        examsListRv?.addItemDecoration(
            StickyHeaderDecoration(
                activity?.dpToPx(30f) ?: 0,
                false,
                examsAdapter as StickyHeaderDecoration.SectionCallback
            )
        )


        examsListRv?.adapter = examsAdapter
        // Shows loading until the first observer emission reaches updateEmptyState.
        examsAdapter?.setLoading(true)
        examsListRv?.show()

        // throttleFirst keeps the first tap and drops any further taps in the next 500 ms, so the
        // test cannot be opened twice. The card opens whatever selectedTest holds at tap time.
        disposables?.add(
            RxView.clicks(cl_ongoing)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    viewModel?.selectedTest?.value?.let {
                        openTest(it)
                    }
                }, { it.printStackTrace() })
        )

        // Taps are dropped while the view is not ready, before throttling; the rest launch
        // TestsActivity with the current offline flag.
        disposables?.add(
            RxView.clicks(layout_pp)
                .filter { isViewReady() }
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    TestsActivity.launch(
                        context!!,
                        3,
                        viewModel?.testExamDetails?.isOffline ?: false
                    )
                }, { it.printStackTrace() })
        )
        // Observed last, because the observers call updateEmptyState, which needs the adapter
        // built above.
        observeTestLists()

    }

    /**
     * Chooses which test to open. An unattempted test with sub-tests targets its first unattempted
     * sub-test and takes the instructions id from the first sub-test. Any other test targets
     * itself; if every sub-test is attempted, nothing opens.
     */
    private fun openTest(selectedTest: Test) {
        var selectedSubTest: Test? = null
        var instructionsInstanceID: Long? = null

        when {
            selectedTest.attempted == false && selectedTest.subTests != null && selectedTest.subTests!!.isNotEmpty() -> {
                instructionsInstanceID = selectedTest.subTests!!.first().id
                // the first sub test that has not been attempted yet
                selectedSubTest = selectedTest.subTests?.firstOrNull { it.attempted == false }
            }
            selectedTest.attempted == false -> {
                selectedSubTest = selectedTest
            }
            else -> {
                selectedSubTest = selectedTest
            }
        }


        if (selectedSubTest != null) {

            // Maps sub-test id to name so the next screen can list the sibling sub-tests.
            val subTestsMap = hashMapOf<Long, String?>()
            selectedTest.subTests?.forEach {

                subTestsMap[it.id] = it.name

            }
            // Most fields come from the chosen test or sub-test, but testName and eventTitle come
            // from the parent. isSubTest is true when the parent has any sub-tests. subTestName
            // and instructionsId are set only when the chosen test is flagged as a sub-test.
            val data = TestInstructionsData(
                seriesInstanceId = selectedSubTest!!.id,
                seriesId = selectedSubTest!!.parentId,
                testSeriesType = viewModel?.testExamDetails?.testSeriesType ?: 1,
                year = selectedSubTest!!.year,
                durationHours = selectedSubTest!!.timeLimit?.hours,
                durationMinutes = selectedSubTest!!.timeLimit?.minutes,
                totalQuestions = selectedSubTest!!.totalQs,
                maxScore = selectedSubTest!!.maxScore,
                slug = viewModel?.testExamDetails?.slug,
                seriesTitle = viewModel?.testExamDetails?.examCourse,
                seriesPath = selectedSubTest!!.testSeriesPath ?: "",
                testName = selectedTest.name,
                month = selectedSubTest!!.month,
                startsOn = selectedSubTest!!.startsOn,
                syllabus = selectedSubTest!!.syllabus,
                instructions = selectedSubTest!!.instructions,
                isExamActive = selectedSubTest!!.attempted,
                isExamLocked = selectedSubTest!!.isLocked,
                isTestSubmitted = selectedSubTest!!.attempted,
                isSubTest = (selectedTest.subTests?.size ?: 0) > 0,
                subTestName = if (selectedSubTest!!.isSubTest == true) selectedSubTest!!.testName else "",
                isTestModeEnabled = selectedSubTest!!.enableTestMode,
                eventTitle = selectedTest.status,
                subTests = subTestsMap,
                instructionsId = if (selectedSubTest!!.isSubTest == true) instructionsInstanceID else null
            )

            // Attempted tests go to results: offline sets finishEvent, unsubmitted ones are passed
            // to testEvent, series type 2 opens the overview, and other types open the report.
            // Unattempted tests open the overview, with a flag that is true when the download is
            // COMPLETED.
            if (selectedTest.attempted == true) // already attempted
            {

                if (!Utils.isNetworkConnected(activity)) {
                    viewModel?.finishEvent?.setValue(true)
                } else if (selectedTest.isTestSubmitted == false) {
                    viewModel?.testEvent?.setValue(selectedTest)
                } else {
                    if (viewModel?.testExamDetails?.testSeriesType == 2) {
                        ExamOverViewActivity.startWithGroup(
                            WeakReference(activity!!),
                            data,
                            selectedSubTest!!.downloadableStatus == DownloadStatus.COMPLETED
                        )
                    } else {
                        ExamReportActivity.start(
                            WeakReference(activity!!),
                            TestInfoDataModel(
                                data.seriesPath,
                                data.seriesInstanceId,
                                data.testSeriesType
                            )
                        )
                    }
                }

            } else {
                ExamOverViewActivity.startWithGroup(
                    WeakReference(activity!!),
                    data,
                    selectedSubTest!!.downloadableStatus == DownloadStatus.COMPLETED
                )
            }


        }

    }

    /**
     * Only asks for the permission and shows a toast with the outcome; the download is not retried
     * automatically.
     */
    private fun requestStoragePermission() {

        disposables?.add(
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        context?.showToast("permission given, try download now")
                    } else {
                        context?.showToast("Please provide storage permission")
                    }
                }, { it.printStackTrace() })
        )

    }

    private fun readArguments() {
        arguments?.let {
            // getInt returns 0 if the key is absent, so a missing argument acts as an unknown
            // type.
            testListType = it.getInt("test_list_type")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs a view event only when the view exists and the fragment has become visible.
        if (isViewReady() && isVisibleToUser) {
            context?.viewEvent("test_series", statusKey)
        }
    }

    /**
     * Types 3 and 5 share "attempted"; an unknown type gives an empty key, which still reaches
     * analytics.
     */
    private val statusKey: String
        get() = when (testListType) {
            1 -> "active"
            2 -> "upcoming"
            3,
            5 -> "attempted"

            4 -> "all"
            else -> ""
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The key must match the one read in readArguments and getTrackingName, or the type is
         * read as 0.
         */
        fun newInstance(testListType: Int): ExamsListFragment {
            val testFragment = ExamsListFragment()
            val bundle = Bundle().apply {
                putInt("test_list_type", testListType)
            }
            testFragment.arguments = bundle
            return testFragment
        }

    }
}
