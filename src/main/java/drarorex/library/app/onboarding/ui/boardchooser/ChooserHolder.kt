/*
 * Runs an onboarding page where the user picks one board from a searchable list. onViewCreated
 * binds the title, builds the adapter and fills it with either the full list of boards or the
 * popular ones. It then wires a debounced search box whose text filters the adapter. The adapter
 * reports a picked Board through onResult, which stores its id in selectedBoardId and sends it to
 * the OnboardingViewModel through onLoadingChanged and submitBoardId. The skip, page-start and
 * page-change callbacks reset or overwrite that same field, so the last caller decides what gets
 * submitted.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChangeEvents
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.onboarding.di.OnboardingViewModel
import drarorex.library.app.onboarding.ui.adapters.BoardsAdapter2
import drarorex.library.domain.DomainActions
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.Board
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.showToast

/**
 * The fragment passes itself to the adapter both as the ResultCallback for picked boards and as
 * the PageNavigationListener.
 */
class ChooserHolder : BaseOnBoardingFragment(), ResultCallback<Board>,
        PageNavigationListener {

    /**
     * This field and the next two are lateinit and are read in setupBoardList, so they must be
     * assigned before onViewCreated runs or the access throws.
     */
    lateinit var resourcesProvider: ResourcesProvider

    lateinit var remoteIconProvider: IconUrls

    lateinit var glideDelegate: ImageLoader

    private var boardsAdapter: BoardsAdapter2? = null
    /**
     * Both -1 and null mean no board is chosen, and submitBoardId sends null for either.
     * onLoadingChanged(false) also needs a value above 0, so an id of 0 is rejected as well.
     */
    private var selectedBoardId: Int? = -1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus moves to the search box while the keyboard is hidden on the next line, so the page
        // opens without the keyboard covering the list.
        requireView().findViewById<EditText>(R.id.search_view)?.requestFocus()
        activity?.let { AppUtils.hideKeyboard(it) }
        requireView().findViewById<EditText>(R.id.search_view)?.setHint(getString(R.string.search_board))
        // Nothing is bound while pageResponse is null, so the page stays empty and the search box
        // has no listeners.
        pageResponse?.let {
            bindPageTitle()
            // This must run before setBoards, because setBoards does nothing while boardsAdapter
            // is still null.
            setupBoardList()
            it.values?.let { values ->
                var boards = (viewModel as OnboardingViewModel).getBoards(values)
                val isBoardSelected = boards?.firstOrNull { it.isSelected } != null
                val hasPopularBoards = (pageResponse?.popularValues?.size ?: 0) > 0
                // A board already marked selected wins over popular boards. For example, values
                // with one selected board and three popular values still open the full list with
                // the search header.
                when {
                    isBoardSelected -> showSearchHeader()
                    // Nothing selected yet: list the popular boards without the search header
                    hasPopularBoards -> {
                        requireView().findViewById<View>(R.id.included_header_search).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.search_image).visibility = View.GONE
                        // The list is swapped for the popular boards, so the user sees only those
                        // until searching or skipping.
                        boards = (viewModel as OnboardingViewModel).getBoards(pageResponse!!.popularValues!!)
                        pageResponse?.showTwoButtons = true
                        (viewModel as OnboardingViewModel).setScreenTitle(pageResponse?.additionalCta)
                    }
                    else -> showSearchHeader()
                }
                // This receives true only when one of the full-list boards already carries
                // isSelected.
                onFocusResult(isBoardSelected)
                setBoards(boards)
                // Checking for null separately is needed, because the nullable equals returns
                // false for a null key compared with "none". Back is enabled for a null key and
                // for "none" in any letter case.
                setBackEnabled(it.previousPageKey.equals("none", true) || it.previousPageKey == null)
            }
            bindSearch()
        }
    }

    private fun showSearchHeader() {
        // This shared path hides the actions and turns off the two-button mode, so the footer is
        // the only control left shown.
        hideAllActions()
        pageResponse?.showTwoButtons = false
        requireView().findViewById<View>(R.id.included_header_search).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.search_image).visibility = View.GONE
        (viewModel as OnboardingViewModel).setFooterStatus(DomainActions.VisibilityAction.SHOW)
    }

    private fun bindSearch() {
        // skipInitialValue keeps the current text from filtering on subscribe. The 500 ms debounce
        // runs the filter only after typing pauses, so typing "cb" quickly filters once with "cb"
        // and not with "c". observeOn is needed because debounce emits off the main thread, and
        // views are touched here.
        val textChangeDisposable = requireView().findViewById<EditText>(R.id.search_view).textChangeEvents()
                .skipInitialValue()
                .filter { isViewAttached }
                .map { it.text.toString().trim() }
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        {
                            boardsAdapter?.filter?.filter(it)
                            // The clear icon follows the trimmed text, so text made only of spaces
                            // still hides it.
                            if (it.isNotEmpty())
                                requireView().findViewById<AppCompatImageView>(R.id.clear_search).visibility = View.VISIBLE
                            else
                                requireView().findViewById<AppCompatImageView>(R.id.clear_search).visibility = View.GONE
                        },
                        { timber.log.Timber.e(it) }
                )

        disposables?.add(textChangeDisposable)

        val clearDisposable = requireView().findViewById<AppCompatImageView>(R.id.clear_search).clicks()
                .filter { isViewAttached }
                .subscribe(
                        {
                            // Clearing goes through the text-change stream, so the filter resets
                            // and the clear icon hides after the debounce.
                            requireView().findViewById<EditText>(R.id.search_view).setText("")
                        },
                        { timber.log.Timber.e(it) }
                )

        disposables?.add(clearDisposable)

        val searchImageDisposable = requireView().findViewById<AppCompatImageView>(R.id.search_image).clicks()
                .filter { isViewAttached }
                .subscribe(
                        {
                            // The search icon click shows the header that showSearchHeader hides,
                            // then opens the keyboard on the search box.
                            requireView().findViewById<AppCompatImageView>(R.id.search_image).visibility = View.GONE
                            requireView().findViewById<View>(R.id.included_header_search).visibility = View.VISIBLE
                            activity?.let { AppUtils.showKeyboard(it, requireView().findViewById<EditText>(R.id.search_view)) }
                        },
                        { timber.log.Timber.e(it) }
                )

        disposables?.add(searchImageDisposable)
    }

    private fun setBoards(boards: List<Board>?) {
        // A null list leaves the adapter's current boards unchanged.
        boards?.let { boardsAdapter?.setFilteredBoards(it) }
    }

    private fun bindPageTitle() {
        // The double-bang operators here rely on the only caller running inside pageResponse?.let.
        requireView().findViewById<TextViewPlus>(R.id.page_title).setText(pageResponse!!.title)
        if (!StringUtils.isEmpty(pageResponse!!.subTitle)) {
            requireView().findViewById<TextViewPlus>(R.id.selection_text).visibility = View.VISIBLE
            requireView().findViewById<TextViewPlus>(R.id.selection_text).setText(pageResponse!!.subTitle)
        } else {
            requireView().findViewById<TextViewPlus>(R.id.selection_text).visibility = View.GONE
        }
    }


    private fun setupBoardList() {
        boardsAdapter = BoardsAdapter2(this,
                this,
                resourcesProvider,
                remoteIconProvider, glideDelegate, object : IntSelectionListener {
            // The value is read as a count. When it is zero or less, the no-results text replaces
            // the list, and any positive count shows the list again. Safe calls on view are used
            // because this can fire after the view is gone.
            override fun onSelected(value: Int) {
                if (value <= 0) {
                    view?.findViewById<TextViewPlus>(R.id.txt_no_results)?.visibility = View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.boards)?.visibility = View.GONE
                } else {
                    view?.findViewById<RecyclerView>(R.id.boards)?.visibility = View.VISIBLE
                    view?.findViewById<TextViewPlus>(R.id.txt_no_results)?.visibility = View.GONE
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.boards)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.boards)?.adapter = boardsAdapter

        requireView().findViewById<RecyclerView>(R.id.boards)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy means scrolling toward the top of the list, and that hides the
                // keyboard.
                if (dy < 0) {
                    activity?.let { AppUtils.hideKeyboard(it) }
                }
            }
        })
    }

    override fun onLoadingChanged(canShowProgress: Boolean) {
        // With true, the current id is submitted even when nothing is chosen, and submitBoardId
        // then sends null.
        if (canShowProgress) {
            submitBoardId(canShowProgress)
        } else {
            // The elvis operator binds tighter than the comparison, so a null id counts as 0 and
            // shows the toast instead of submitting.
            if (selectedBoardId ?: 0 > 0) {
                submitBoardId(canShowProgress)
            } else {
                context?.showToast(getString(R.string.please_choose_board))
            }
        }
    }

    private fun submitBoardId(canShowProgress: Boolean) {
        // For example, an id of 7 is sent as 7, while -1 or null is sent as null.
        if (selectedBoardId != -1 && selectedBoardId != null) {
            (viewModel as OnboardingViewModel).submitSelection(selectedBoardId!!, getPageType(), canShowProgress)
        } else {
            (viewModel as OnboardingViewModel).submitSelection(null, getPageType(), canShowProgress)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_board_chooser_new
    }

    override fun onNext() {
        // The choice is confirmed through the adapter, which reports a picked board through
        // onResult.
        boardsAdapter?.confirmSelection()
    }

    override fun onResult(result: Board?) {
        // A null result is ignored, so selectedBoardId keeps its previous value.
        result?.let {
            selectedBoardId = result.id
            onLoadingChanged(false)
        }
    }

    override fun onPageChanged(position: Int) {
        super<PageNavigationListener>.onPageChanged(position)
        // The page position is stored as the selected id, and the next submission sends it.
        selectedBoardId = position
        onFocusResult(true)
    }

    override fun onPrevious() {
        super.onPrevious()
    }

    override fun onPageStarted() {
        // The selection is cleared each time the page starts, so an id from an earlier visit is
        // never submitted.
        selectedBoardId = -1
        onFocusResult(false)
    }

    override fun onRestore() {
        super.onRestore()
        // Clearing the text re-runs the search stream, so the filter is reset after the debounce.
        view?.findViewById<EditText>(R.id.search_view)?.setText("")
    }

    override fun onSkip() {
        // When pageResponse is null, the page counts as optional. The adapter's selected board, or
        // null, is then submitted with the progress flag on.
        if (pageResponse == null || pageResponse!!.isOptional) {
            selectedBoardId = boardsAdapter?.getSelectedBoard()?.id
            onLoadingChanged(true)
        } else {
            // Mandatory page: fall back to the full board list instead of skipping
            pageResponse!!.values?.let {
                val boards = (viewModel as OnboardingViewModel).getBoards(it)
                showSearchHeader()
                onFocusResult(false)
                setBoards(boards)
            }
            // activity!! throws if the fragment is detached when skip is handled on a mandatory
            // page.
            UiEventTracker.trackViewWithDetails(activity!!, "school_board", "see_all_boards", "new_flow")
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        // This returns the same value as getTrackingName.
        return "select_board"
    }


    override fun getTrackingName(): String {
        return "select_board"
    }


    override fun getPageType(): String {
        // This value goes with every submitSelection call from submitBoardId.
        return "board"
    }
}
