/*
 * Shows one exam's test listing as a header with tabs below it, using an ExamListViewModel that it
 * shares with the host activity. onViewCreated first copies the exam details from the view model
 * into the header, then wires the click handlers, then registers the LiveData observers, which
 * finish by requesting the first load. The status LiveData switches the screen between the loading
 * layout, the tab pager and the error view, and each SUCCESS rebuilds the pager. A testSeriesType
 * of 2 picks a different colour, count label, loader call and pager adapter than any other value.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.view.RxView
import com.google.android.material.appbar.AppBarLayout
import ixvirio.togyah.app.R
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel
import ixvirio.togyah.app.v3.domain.tests.models.TestExamDetails
import ixvirio.togyah.app.v3.tests.customtests.ExamListViewModel
import ixvirio.togyah.app.v3.tests.customtests.LoadingHolder
import ixvirio.togyah.app.v3.tests.ui.adapters.ExamPagerAdapter
import ixvirio.togyah.app.v3.tests.ui.adapters.ExamsPagerAdapter
import ixvirio.togyah.app.v3.urls.TestUrls
import kotlinx.android.synthetic.main.fragment_exams_home.*
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.widgets.ListPopup
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment that displays exam home with different tabs (active, upcoming, attempted)
 */
class ExamsHomeFragment : ViewModelLayoutFragment<ExamListViewModel>(), ListPopup.OnItemClickListener {

    /**
     * Copied from the view model in bindExamDetails; while it is null, or its examCourse is empty,
     * refreshExamData shows the generic error instead of loading.
     */
    private var examDetails: TestExamDetails? = null
    /**
     * Built in bindExamDetails once an activity exists; it gets its entries from the subjects
     * LiveData.
     */
    private var listPopup: ListPopup? = null
    /**
     * Kept so that setupViewPager can detach the previous listener before it attaches a new one,
     * since SUCCESS can arrive many times.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    @Inject
    lateinit var glide: ImageLoader

    override fun getLayoutResId(): Int =
        R.layout.fragment_exams_home

    override fun getScreenName(): String =
        "exams_home_screen"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, because that method reads the examDetails field to
        // decide which observers to register.
        bindExamDetails()
        setupClickListeners()
        observeViewModel()
    }

    public override fun createViewModel(): ExamListViewModel {
        return obtainViewModel()
    }

    /**
     * Scoped to the activity, so this fragment and its host share one ExamListViewModel instance;
     * activity!! throws if the fragment is not attached.
     */
    fun obtainViewModel(): ExamListViewModel {
        return ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[ExamListViewModel::class.java]
    }

    private fun observeViewModel() {
        // Reload the exam list when the shared loading flag is set
        LoadingHolder.getInstance().loading.observe(this, Observer {
            if (it == true && isViewReady()) {
                refreshExamData(null)
            }
        })

        // LOADING hides the pager and shows the spinner, SUCCESS rebuilds the pager, and any other
        // state shows the generic error by passing an empty message.
        viewModel.status.observe(this, Observer { status ->
            if (!isViewReady()) return@Observer
            status?.let {
                when (status) {
                    LoadState.LOADING -> {
                        hideErrorCase()
                        view_pager.remove()
                        loading_view_layout.show()
                    }
                    LoadState.SUCCESS -> {
                        hideErrorCase()
                        loading_view_layout.remove()
                        setupViewPager()
                    }
                    else -> showErrorMessage("")
                }
            }
        })

        viewModel.totalCount.observe(this, Observer { totalCount ->
            val examDetails = viewModel.examDetails


            val type = examDetails?.testSeriesType
            // Type 2 leaves out the word "Mock". For example, a count of 5 under type 1 gives "5
            // Mock " followed by the plural string for quantity 5. A null count is treated as 0.
            if(type==null || type != 2){
                tv_test_count.text = String.format(
                    Locale.ENGLISH,
                    "%d Mock %s",
                    totalCount ?: 0,
                    resources.getQuantityString(R.plurals.test_pluarl, totalCount ?: 0)
                )
            } else{
                tv_test_count.text = String.format(
                    Locale.ENGLISH,
                    "%d %s",
                    totalCount ?: 0,
                    resources.getQuantityString(R.plurals.test_pluarl, totalCount ?: 0)
                )
            }
        })

        // Despite its name, this LiveData carries an error message, which goes straight to
        // showErrorMessage.
        viewModel.title.observe(this, Observer { errorMessage ->
            if(!isViewReady())
                return@Observer
            showErrorMessage(errorMessage)
        })

        // Read once, when the observers are registered; missing details count as type 1. The year
        // and subject observers are attached only for type 1.
        val testTypeValue = examDetails?.testSeriesType ?: 1

        if(testTypeValue == 1) {
            viewModel.testCount.observe(this, Observer { testCount ->
                if (!isViewReady())
                    return@Observer
                testCount?.apply {
                    tv_toolbar_set_year.text = testCount.toString()
                }
            })
            viewModel.subjects.observe(this, Observer { subjects ->
                subjects?.let {
                    // An empty list leaves the year selector hidden, as bindExamDetails removed
                    // it.
                    if(it.isNotEmpty()) {
                        ll_target_year.show()
                        listPopup?.setAdapter(
                            ArrayAdapter<String>(
                                context,
                                R.layout.item_year_list_layout,
                                subjects
                            )
                        )
                    }
                }
            })
        }

        // Runs after every observer is registered, so the first status change is already handled.
        refreshExamData(null) // fetch data first time when screen opened
    }

    private fun setupClickListeners() {
        // throttleFirst drops any tap within 500 ms of the last accepted one, and the empty error
        // handler swallows stream errors.
        disposables?.add(
                RxView.clicks(back_button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({ activity?.finish() }, { })
        )

        disposables?.add(
                RxView.clicks(ll_target_year).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
                    // The year popup will not open while a load is running.
                    if(viewModel.status.value != LoadState.LOADING) {
                        listPopup?.show(ll_target_year)
                    }
                }, { })
        )


        // Retry reloads the default path from the details, not a year chosen earlier.
        error_case_view?.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                error_case_view?.remove()
                refreshExamData(null)
            }
        })
    }


    /**
     * A null year uses the path stored in the details; otherwise the path is rebuilt from course,
     * slug and year, so picking "2020" calls testSeriesPath(course, slug, "2020"). Type 2 goes to
     * loadPreviousPapers, and every other type, including null, goes to onExamFinished.
     */
    private fun refreshExamData(year: Int?) {
        if (examDetails != null && !StringUtils.isNullOrEmpty(examDetails?.examCourse)) {
            examDetails?.run {
                val path = if (year == null) {
                    this.path
                } else
                {
                    TestUrls.INSTANCE.testSeriesPath(
                        examCourse ?: "",
                        slug ?:"",
                        year.toString()
                    )
                }
                val examsListModel = ExamsListReqModel(true, path, isOffline)
                if (testSeriesType != 2)
                    viewModel.onExamFinished(examsListModel)
                else {
                    viewModel.loadPreviousPapers(examsListModel)
                }
            }
        } else {
            showErrorMessage("")
        }
    }

    private fun bindExamDetails() {
        // Each collapse or expand scroll of the app bar feeds its scroll range and offset into
        // updateHeaderAlpha.
        appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> updateHeaderAlpha(appBarLayout.totalScrollRange, verticalOffset) })
        examDetails = viewModel.examDetails
        examDetails?.let { examDetails ->

            tv_toolbar_set_year?.let {
                it.text = examDetails.year.toString()
            }
            name.text = examDetails.name
            title.text = examDetails.name
            // Stays hidden until the subjects observer receives a non-empty list.
            ll_target_year.remove()

            glide.loadWithPlaceholder(image_test, examDetails.iconPath, R.drawable.ic_exam_placeholder)
        }

        activity?.apply {
            // The width is 120 dp converted to pixels. The fragment is the item listener, so
            // choices arrive in onItemClick.
            listPopup = ListPopup.Builder()
                .setContext(this)
                .setWidth(AppUtils.dpToPx(this, 120))
                .setItemClickListener(this@ExamsHomeFragment)
                .setBackgroundResId(R.drawable.shape_rect_white_radius_5_bg)
                .build()
        }

        applyTheme()
    }

    private fun applyTheme() {
        val type = examDetails?.testSeriesType
        // Type 2 paints the app bar, the collapsing toolbar and the tabs with previousPaperColor;
        // any other value, including null, uses testSeriesColor.
        if(type != null && type == 2){
            appbar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
            collapsing_toolbar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
            exam_tabs.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.previousPaperColor))
        } else{
            appbar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
            collapsing_toolbar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
            exam_tabs.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
        }
    }

    private fun setupViewPager() {

        view_pager?.show()
        exam_tabs?.setupWithViewPager(view_pager)

        val type = examDetails?.testSeriesType
        val pagerAdapter: FragmentPagerAdapter
        // The type comes from the field, but the offline flag below is read again from the view
        // model's examDetails.
        if(type == null || type != 2) {
            val examsList = mutableListOf<ExamPagerAdapter.ExamTab>()
            examsList.add((ExamPagerAdapter.ExamTab.ACTIVE))
            examsList.add((ExamPagerAdapter.ExamTab.ATTEMPTED))
            val examType = viewModel.examDetails
            if(examType == null || false == examType.isOffline)
                // UPCOMING goes in at index 1 only when the exam is not offline, which gives
                // ACTIVE, UPCOMING, ATTEMPTED; offline exams get just ACTIVE, ATTEMPTED.
                examsList.add(1, (ExamPagerAdapter.ExamTab.UPCOMING))
            pagerAdapter =
                ExamPagerAdapter(
                    childFragmentManager,
                    examsList
                )
        } else {
            pagerAdapter = ExamsPagerAdapter(childFragmentManager)
        }

        view_pager?.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive, so every tab of the
        // three-tab layout stays created.
        view_pager?.offscreenPageLimit = 2
        // Without this removal, each SUCCESS rebuild would add another listener and send duplicate
        // tracking events.
        pageChangeListener?.let { view_pager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page title, lowercased, is sent both as the event label and as its details.
                val tab = pagerAdapter.getPageTitle(position)
                UiEventTracker.trackTapWithDetails(
                    activity,
                    "test_series",
                    tab.toString().toLowerCase(),
                    tab.toString().toLowerCase()
                )
            }
        }
        view_pager.addOnPageChangeListener(pageChangeListener!!)
    }

    private fun showErrorMessage(errorMessage: String?) {
        view_pager.remove()
        loading_view_layout.remove()
        val resource = resources
        // The connectivity check comes first, so when offline the offline text wins even if a
        // message was given, and the error view's state is left unchanged. When online, an empty
        // message gives the default state with the generic text; otherwise the custom state shows
        // the given text.
        val message = when {
            !AppUtils.isConnected(activity) -> resource.getString(R.string.offline_message)
            StringUtils.isNullOrEmpty(errorMessage) -> {
                error_case_view?.showDefaultState()
                resource.getString(R.string.something_wentwrong)
            }
            else -> {
                error_case_view?.showCustomState()
                errorMessage!!
            }
        }
        error_case_view?.setErrorMessage(message)
        error_case_view.show()
    }

    private fun hideErrorCase() {
        error_case_view.remove()
    }


    private fun updateHeaderAlpha(maxScroll: Int, verticalOffset: Int) {
        // The ratio runs from 0 when expanded to 1 when fully collapsed. For example, an offset of
        // -60 on a range of 120 gives 0.5, so the header alpha is 0.25 and the title alpha is 0.
        // The header fades out by two thirds of the range, and the title shows only past halfway.
        val percentage = Math.abs(verticalOffset).toFloat() / maxScroll.toFloat()
        header.alpha = 1 - (1.5f * percentage)
        title.alpha = 2 * percentage - 1
    }

    override fun onItemClick(position: Int, data: Any, listPopup: ListPopup) {
        listPopup.dismiss()
        // Each popup entry is parsed as an integer year; a non-numeric entry makes toInt throw
        // NumberFormatException.
        val year = (data as String).toInt()
        tv_toolbar_set_year.text = year.toString()
        refreshExamData(year)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
