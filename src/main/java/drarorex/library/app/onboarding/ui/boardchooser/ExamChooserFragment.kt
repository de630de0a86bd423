/*
 * Onboarding page that lists exams from the page response, filters them with a search box and
 * submits the chosen exam ids to OnboardingViewModel. onViewCreated binds the title, builds the
 * ExamAdapter and loads the exams, then wires search. Typed text goes through SearchTextMapper and
 * a 500 ms debounce into the adapter's filter. Submitting starts in onResult or onSkip: onResult
 * stores the list in the exams field and calls onLoadingChanged(false), which submits the ids or
 * shows a toast when none were chosen. onSkip calls onLoadingChanged(true), which submits an empty
 * list.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChangeEvents
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.onboarding.di.OnboardingViewModel
import drarorex.library.app.onboarding.ui.adapters.ExamAdapter
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.Exam
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.showToast
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExamChooserFragment : BaseOnBoardingFragment(), ResultCallback<List<Exam>>,
    PageNavigationListener {

    /**
     * These lateinit fields must be injected before setupRecyclerView reads them, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var resourcesProvider: ResourcesProvider
    @Inject lateinit var remoteIconProvider: IconUrls
    @Inject lateinit var glideDelegate: ImageLoader

    /**
     * Last list given to onResult, or taken from the adapter in onSkip; when it is null or empty,
     * onLoadingChanged(false) shows a toast instead of submitting.
     */
    private var exams: List<Exam>? = null
    private var adapter: ExamAdapter? = null
    /**
     * Makes trackExamSearch report only the first non-empty search for each fragment instance.
     */
    private var searchTracked = false

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_exam_chooser

    override fun getTrackingName(): String {
        return "select_exams"
    }

    override fun getScreenName(): String =
        "select_exams"

    override fun getPageType(): String {
        return "exam"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchView = requireView()
            .findViewById<EditText?>(R.id.search_view)

        // The search field takes focus, then the keyboard is hidden, so the field is focused
        // without the keyboard opening.
        searchView?.requestFocus()
        if (activity != null) {
            AppUtils.hideKeyboard(activity!!)
        }
        val editText = requireView()
            .findViewById<EditText?>(R.id.search_view)
        editText?.hint = getString(R.string.search_exams)
        // With no page response, no list is built and search is never bound.
        if (pageResponse != null) {
            bindPageInfo()
            // Must run before updateAdapter, because adapter is null until here and updateAdapter
            // would then silently drop the exams.
            setupRecyclerView()

            val values = pageResponse!!.values
            if (values != null) {
                // The cast throws ClassCastException if viewModel is not an OnboardingViewModel.
                val examList = (viewModel as OnboardingViewModel).getExams(values)
                updateAdapter(examList)
                val selectedExam = examList?.find { it.isSelected }
                // Passes true when any exam arrives already selected, false otherwise, including
                // for a null list.
                onFocusResult(selectedExam != null)
                val response = pageResponse
                // Back is enabled only when previousPageKey is null or "none" in any case; for
                // example "NONE" gives true, while any other key gives false.
                setBackEnabled(
                        response != null && (response.previousPageKey.equals(
                                "none",
                                true
                        ) || response.previousPageKey == null)
                )
                bindSearch()
            }
        }
    }

    override fun onPageSelected(page: Int) {
        onFocusResult(true)
    }

    override fun onPageStarted() {
        onFocusResult(false)
    }

    /**
     * A null list is ignored; multi-select defaults to false when there is no page response.
     */
    private fun updateAdapter(exams: ArrayList<Exam>?) {
        exams?.let {
            adapter?.setExams(
                    exams,
                    pageResponse?.isMultiSelect ?: false
            )
        }
    }

    private fun bindPageInfo() {
        requireView().findViewById<TextViewPlus>(R.id.page_title).text = pageResponse!!.title
        // The subtitle view is hidden when the subtitle is empty, so no blank line takes space.
        if (StringUtils.isEmpty(pageResponse!!.subTitle)) {
            requireView().findViewById<TextViewPlus>(R.id.selection_text).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewPlus>(R.id.selection_text).visibility = View.VISIBLE
            requireView().findViewById<TextViewPlus>(R.id.selection_text).text = pageResponse!!.subTitle
        }
    }

    private fun bindSearch() {
        val searchView = requireView()
            .findViewById<EditText>(R.id.search_view)

        // skipInitialValue ignores the text present at subscribe time, the filter drops events
        // once the view is detached, and debounce emits only after 500 ms without typing. The
        // debounce emits off the main thread, so observeOn moves results back before views are
        // touched.
        val disposable = searchView.textChangeEvents()
            .skipInitialValue()
            .filter { isViewAttached }
            .map(SearchTextMapper)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.mainThread())
            .subscribe(
                    {
                        adapter?.filter?.filter(it)
                        // The text is already trimmed, so input of only spaces maps to an empty
                        // string and hides the clear icon.
                        if (it.isNotEmpty())
                            requireView().findViewById<AppCompatImageView>(R.id.clear_search).visibility = View.VISIBLE
                        else
                            requireView().findViewById<AppCompatImageView>(R.id.clear_search).visibility = View.GONE
                        trackExamSearch(it.toString())
                    },
                    SearchErrorLogger
            )

        disposables?.add(disposable)

        val clear = requireView()
            .findViewById<AppCompatImageView>(R.id.clear_search)

        disposables?.add(
                clear.clicks()
                        .filter { isViewAttached }
                        .subscribe(
                                {
                                    // Clearing the text emits a change event, which after the
                                    // debounce resets the adapter filter and hides this icon.
                                    requireView()
                            .findViewById<EditText>(R.id.search_view)
                            .setText("")
                        },
                                ClearErrorLogger
                        )
        )
    }

    private fun setupRecyclerView() {
        adapter = ExamAdapter(
                this,
                this,
                resourcesProvider,
                glideDelegate,
                remoteIconProvider,
                object : IntSelectionListener {
                    // A count of zero or less shows the no-results text in place of the list; any
                    // positive count restores the list.
                    override fun onSelected(count: Int) {
                        if (count <= 0) {
                            view?.findViewById<TextViewPlus>(R.id.txt_no_results)
                                ?.visibility = View.VISIBLE
                            view?.findViewById<RecyclerView>(R.id.exams_rv)
                                ?.visibility = View.GONE
                        } else {
                            view?.findViewById<RecyclerView>(R.id.exams_rv)
                                ?.visibility = View.VISIBLE
                            view?.findViewById<TextViewPlus>(R.id.txt_no_results)
                                ?.visibility = View.GONE
                        }
                    }
                }
        )

        requireView().findViewById<RecyclerView>(R.id.exams_rv)
                ?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.exams_rv)
                ?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.exams_rv)
                ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling back up closes the keyboard
                if (dy < 0) {
                    activity?.let { AppUtils.hideKeyboard(it) }
                }
            }
        })
    }

    override fun onNext() {
        super.onNext()
        // The base class handles the step first, and then the adapter dispatches its current
        // selection.
        adapter?.dispatchSelection()
    }

    /**
     * Three cases: when loading, an empty list is submitted with the loading flag set; when not
     * loading and no exams are held, a toast asks for a choice; otherwise the held exam ids are
     * submitted.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            (viewModel as OnboardingViewModel).submitExams(emptyList(), isLoading)
        } else if (exams == null || exams!!.isEmpty()) {
            context?.let {
                it.showToast(getString(R.string.please_choose_class))
            }
        } else {
            submitExamIds(isLoading)
        }
    }

    /**
     * Relies on exams being non-null, which onLoadingChanged checks before calling; for exams with
     * ids 3 and 7 it calls submitExams([3, 7], false).
     */
    private fun submitExamIds(isLoading: Boolean) {
        val examIds = ArrayList<Int>()
        for (exam in exams!!) {
            examIds.add(exam.id)
        }
        (viewModel as OnboardingViewModel).submitExams(examIds, isLoading)
    }

    /**
     * A null list is ignored and the previous exams are kept; any non-null list replaces them and
     * is submitted at once, and an empty one leads to the toast.
     */
    override fun onResult(exams: List<Exam>?) {
        if (exams != null) {
            this.exams = exams
            onLoadingChanged(false)
        }
    }

    private val analyticsScreen: String
        get() = "exam_selection"

    fun trackExamSearch(string: String) {
        if (!StringUtils.isEmpty(string) && !searchTracked) {
            UiEventTracker.trackTapWithDetails(
                    requireActivity(),
                    analyticsScreen,
                    "type_exam_name",
                    "new_flow"
            )
            searchTracked = true
        }
    }

    /**
     * Clearing the field feeds the search pipeline, so after the debounce the filter is reset as
     * well.
     */
    override fun onRestore() {
        super.onRestore()
        val searchView = view
            ?.findViewById<EditText>(R.id.search_view)
        searchView?.setText("")
    }

    override fun onSkip() {
        // The adapter's selection is taken only when there is no page response or the page is
        // optional.
        if (pageResponse == null || pageResponse!!.isOptional) {
            exams = adapter?.getSelectedExams()
        }
        activity?.let { AppUtils.hideKeyboard(it) }
        // With the flag true, onLoadingChanged submits an empty list, whatever was just read from
        // the adapter.
        onLoadingChanged(true)
        UiEventTracker.trackTapWithDetails(
                requireActivity(),
                analyticsScreen,
                "I_ll_do_it_later",
                "new_flow"
        )
    }

}
