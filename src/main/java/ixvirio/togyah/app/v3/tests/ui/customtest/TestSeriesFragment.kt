/*
 * Shows a list of exam groups for one of two series types, chosen by the integer argument that
 * newInstance stores and onCreate reads. Type 1 loads through loadTestSeries and type 2 through
 * loadPreviousPapers; the type also picks the header colour, icon, titles, subtitle text and
 * tracking name. onViewCreated builds the list, header and empty layout, then wires the listeners,
 * then registers observers on the activity-scoped TestsViewModel, and finally starts the load.
 * LiveData load states switch between the list, the error view and the empty layout. Tapping an
 * item builds a TestExamDetails and opens ExamsListActivity.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration as StickyHeaderDecoration
import ixvirio.togyah.app.v3.domain.tests.models.TestData
import ixvirio.togyah.app.v3.domain.tests.models.TestExamDetails
import ixvirio.togyah.app.v3.tests.customtests.TestsViewModel
import ixvirio.togyah.app.v3.tests.ui.activity.ExamsListActivity
import ixvirio.togyah.app.v3.tests.ui.adapters.TestListAdapter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.fragment_test_series.*
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.formatting.reObserve
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show2

@EvdezoInclude
class TestSeriesFragment : ViewModelLayoutFragment<BaseViewModel>() {
    /**
     * Defaults to 1 and is overwritten in onCreate from the arguments. Any value other than 1 or 2
     * leaves the header unstyled, starts no load and gives a null tracking name.
     */
    private var testSeriesType = 1
    /**
     * Must be assigned before onViewCreated, because setupViews passes it to the adapter; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var glide: ImageLoader

    override fun createViewModel(): BaseViewModel {
        return provideViewModel()
    }

    fun getTestSeriesType() = testSeriesType

    /**
     * Scoped to the host activity, so every fragment in the same activity shares one
     * TestsViewModel. The `viewModel as TestsViewModel` casts below rely on createViewModel
     * returning this instance. activity!! throws if the fragment is not attached.
     */
    fun provideViewModel(): TestsViewModel =
        ViewModelProviders.of(activity!!, viewModelFactory).get(TestsViewModel::class.java)

    private var adapter: TestListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            // Reads the key written by newInstance, falling back to 1 when the key is absent.
            testSeriesType = arguments!!.getInt("test_series_type", 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first so that the observers registered next find the adapter and views
        // already in place.
        setupViews()
        setupListeners()
        observeViewModel()
        observeSubtitle()
    }

    private fun setupViews() {
        adapter = TestListAdapter(
            object : ItemClickListener<TestData> {
                override fun onItemClick(position: Int, item: TestData) {
                    showExamDetails(item)
                }
            }, glide
        )

        test_groups?.apply {
            // The header height is 35dp converted to pixels. The adapter itself is the section
            // callback, so TestListAdapter must implement SectionCallback or this cast throws.
            addItemDecoration(
                StickyHeaderDecoration(
                    this@TestSeriesFragment.context!!.dpToPx(35f),
                    false,
                    this@TestSeriesFragment.adapter as StickyHeaderDecoration.SectionCallback
                )
            )
        }
        test_groups?.setAdapter(adapter)

        // The offset is 0 when the bar is fully expanded and grows negative as it collapses;
        // applyHeaderAlpha converts it into two alpha values.
        appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            applyHeaderAlpha(
                appBarLayout.totalScrollRange,
                offset
            )
        })
        updateHeaderTitles()

        // Texts are set once here. The layout is only made visible in the EMPTY state, and only
        // for logged-in users.
        layoutEmpty.let {
            it.findViewById<AppCompatImageView>(R.id.iv_empty_logo).setImageResource(R.drawable.ic_download_empty)
            it.findViewById<TextViewPlus>(R.id.tv_empty_title).text = "No tests"
            it.findViewById<TextViewPlus>(R.id.tv_empty_description).text = "Your tests will appear here"
        }
    }

    private fun updateHeaderTitles() {
        // Types outside 1 and 2 fall through and keep whatever the layout defines.
        when (testSeriesType) {
            1 -> {
                appbar
                    ?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.testSeriesColor))
                iv_test_series_icon?.apply {
                    setImageResource(R.drawable.ic_test_series_a_v3)
                }

                tv_test_series_title?.apply {
                    text = getString(R.string.test_series)
                }

                screen_title?.apply {
                    text = getString(R.string.test_series)
                }
            }
            2 -> {
                appbar
                    ?.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.previousPaperColor
                        )
                    )
                iv_test_series_icon?.apply {
                    setImageResource(R.drawable.ic_test_series_card_aroow_v3)
                }

                tv_test_series_title?.apply {
                    text = getString(R.string.prev_papers_card_header)
                }

                screen_title?.apply {
                    text = getString(R.string.prev_papers_card_header)
                }
            }
        }
    }

    private fun observeSubtitle() {
        // Null counts are ignored. When logged in, a count of 3 gives "3 " followed by the plural
        // string for 3. When logged out, a fixed sub-header is shown and the count is not used.
        reObserve((viewModel as TestsViewModel).testCount, this, object : Observer<Int> {
            override fun onChanged(it: Int?) {
                if (null == it) return

                test_content?.text = when (testSeriesType) {
                    1 -> {
                        (if ((viewModel as TestsViewModel).isLoggedIn) String.format(
                            Locale.ENGLISH,
                            "%d %s",
                            it, resources.getQuantityString(R.plurals.test_pluarl, it)
                        ) else resources.getString(R.string.test_series_card_sub_header))
                    }
                    2 -> {
                        (if ((viewModel as TestsViewModel).isLoggedIn) String.format(
                            Locale.ENGLISH,
                            "%d %s",
                            it, resources.getQuantityString(R.plurals.test_pluarl, it)
                        ) else resources.getString(R.string.prev_papers_card_sub_header))
                    }
                    else -> ""
                }
            }
        })
    }

    private fun showExamDetails(item: TestData) {

        // Stops early if the fragment is detached or its activity is closing, so no screen is
        // started from a finishing activity.
        if (null == activity || activity!!.isFinishing) return
        // TestExamDetails needs the exam id, so items without it cannot be opened. The other
        // nullable fields fall back to 0 or "".
        if (null == item.id) return

        // Passes testSeriesType and the current login flag along with the item's fields. A null
        // testsCount or year becomes 0, and a null path becomes "".
        val examDetail = TestExamDetails(
            item.testsCount ?: 0,
            item.name,
            item.id!!,
            testSeriesType,
            item.iconPath,
            item.slug,
            item.examCourse,
            item.marketingPageUrl,
            item.inSyllabus,
            item.description,
            item.year ?: 0,
            item.path ?: "",
            (viewModel as TestsViewModel).isLoggedIn
        )
        activity?.let {
            // The activity is passed inside a WeakReference rather than as a strong reference.
            ExamsListActivity.start(WeakReference(it), examDetail)
        }
    }

    private fun observeViewModel() {
        (viewModel as TestsViewModel).loadState.observe(viewLifecycleOwner, Observer { loadState ->
            if (!isViewReady()) return@Observer
            if (null == loadState) return@Observer

            // LOADING and SUCCESS both show the list and differ only in the adapter's loading
            // flag.
            when (loadState) {
                LoadState.LOADING -> {
                    layoutEmpty.remove()
                    hideErrorViewOf()
                    showListOf()
                    adapter?.setLoading(true)
                }
                LoadState.FAILED -> {
                    // An empty message makes showErrorOf use the offline or generic text.
                    showErrorOf("")
                    hideListOf()
                    layoutEmpty.remove()
                }
                // Hides both the list and the error view. A logged-out user therefore sees neither
                // the list nor the empty layout.
                LoadState.EMPTY -> {
                    hideListOf()
                    error_case_view.remove()
                    if ((viewModel as TestsViewModel).isLoggedIn) {
                        layoutEmpty.show2()
                    }
                }
                LoadState.SUCCESS -> {
                    layoutEmpty.remove()
                    hideErrorViewOf()
                    showListOf()
                    adapter?.setLoading(false)
                }
                else -> {}
            }
        })

        (viewModel as TestsViewModel).testsResponse.observe(viewLifecycleOwner, Observer { response ->
            if (null != response?.testsList) {
                adapter?.apply {
                    // The whole list is replaced and fully redrawn. A response with a null
                    // testsList shows the generic error instead.
                    setItems(response.testsList)
                    notifyDataSetChanged()
                }
            } else {
                showErrorOf("")
            }
        })

        (viewModel as TestsViewModel).errorMessage.observe(viewLifecycleOwner, Observer { errorMsg ->
            showErrorOf(errorMsg)
        })

        // Runs after all three observers are registered. Because it runs on every view creation,
        // recreating the view reloads the data.
        loadData()
    }

    private fun loadData() {
        // Only types 1 and 2 trigger a load. Any other type leaves the load state unchanged.
        when (testSeriesType) {
            1 -> (viewModel as TestsViewModel).loadTestSeries()
            2 -> (viewModel as TestsViewModel).loadPreviousPapers()
        }
    }

    private fun showListOf() {
        test_groups?.show2()
    }

    private fun hideListOf() {
        test_groups?.remove()
    }

    private fun showErrorOf(errorMsg: String?) {
        val res = resources
        var msg = errorMsg
        // When offline, the offline text replaces any message. Neither showDefaultState nor
        // showCustomState is called then, so the view keeps whichever mode it had before.
        if (!AppUtils.isConnected(activity)) {
            msg = res.getString(R.string.offline_message)
        } else if (StringUtils.isEmpty(msg)) {
            error_case_view?.showDefaultState()
            msg = res.getString(R.string.something_wentwrong)
        } else {
            error_case_view?.showCustomState()
        }

        // msg is non-null here, because both the offline branch and the empty branch replace it
        // with a resource string.
        error_case_view?.setErrorMessage(msg!!)
        error_case_view.show2()
    }

    private fun hideErrorViewOf() {
        error_case_view.remove()
    }

    private fun setupListeners() {
        val backClicks = RxView.clicks(back)
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe({
                if (null != activity) {
                    activity?.finish()
                }
            }, { it.printStackTrace() })
        // The subscription is kept in disposables instead of being discarded.
        disposables?.add(backClicks)

        error_case_view?.setOnRetryListener(object :
            ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                // Retry reuses the same type dispatch as the first load; the next load state then
                // decides which view appears.
                hideErrorViewOf()
                loadData()
            }
        })
    }

    // Fades the header out and the collapsed title in as the app bar scrolls
    private fun applyHeaderAlpha(appBarTotalScrollRange: Int, verticalOffset: Int) {
        val positiveOffset = abs(verticalOffset)
        // For example, with a scroll range of 200 and an offset of -100, percentage is 0.5. The
        // header alpha becomes 0.25 and the title alpha becomes 0. The header reaches 0 at two
        // thirds of the range. The title only rises above 0 past half the range and reaches 1 when
        // fully collapsed. Values outside 0..1 are passed to alpha unchanged.
        val percentage = positiveOffset.toFloat() / appBarTotalScrollRange.toFloat()


        headerLayout.alpha = (1f - 1.5f * percentage)

        screen_title.apply {
            alpha = 2 * percentage - 1f
        }
    }

    override fun getTrackingName(): String? {
        // Chooses the tracking name from the same type value that drives loading.
        return when (testSeriesType) {
            1 -> "ts_exams_list"
            2 -> "pp_exams_list"
            else -> null
        }
    }

    override fun getLayoutResId() = R.layout.fragment_test_series

    override fun getScreenName(): String {
        return "ts_exams_list"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Stores the type under the key that onCreate reads back.
         */
        fun newInstance(type: Int): TestSeriesFragment {
            val bundle = Bundle()
            val fragment = TestSeriesFragment()
            bundle.putInt("test_series_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
