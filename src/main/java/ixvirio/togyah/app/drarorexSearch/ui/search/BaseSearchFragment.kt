/*
 * Shows the search results for one result type in a fragment that shares its view model with the
 * host activity. Subclasses pick the type through getSearchType. onViewCreated subscribes to the
 * matching live result list and to the empty-state flag. Each update flows through handleResults
 * into showResults and onFocusResult, which switch between the list and the empty placeholder.
 * Item clicks go back to the view model to load a chapter or check goal access, and each click is
 * logged for analytics. The adapter is created on the first results and dropped in onDestroyView.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import ixvirio.togyah.app.drarorexSearch.ui.result.SearchResultAdapter
import ixvirio.togyah.app.drarorexSearch.ui.result.item.ItemViewHolder
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchViewModel
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import kotlinx.android.synthetic.main.search_fragment_layout.*
import kotlinx.android.synthetic.main.search_fragment_layout.view.*
import org.json.JSONException
import drarorex.library.base.ViewModelFragment
import java.util.Locale

@EvdezoInclude
abstract class BaseSearchFragment : ViewModelFragment<SearchViewModel>(),
    ItemViewHolder.OnItemClickListener {

    /**
     * Must be assigned before provideSearchViewModel runs, or reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewmodelProviderFactory: ViewModelProvider.Factory

    /**
     * Null until the first results arrive, and null again after onDestroyView.
     */
    private var resultsAdapter: SearchResultAdapter? = null

    override fun createViewModel() = provideSearchViewModel()

    override fun getScreenName(): String {
        // Every trackSearch call in this class sends this value as the screen name.
        return "search_screen_${getSearchType().title}"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResults()
    }

    open fun provideSearchViewModel(): SearchViewModel {
        // Scoping to the activity lets sibling fragments share one SearchViewModel and its query.
        // The activity!! call throws if the fragment is not attached.
        return ViewModelProviders.of(
            activity!!,
            viewmodelProviderFactory
        )[SearchViewModel::class.java]
    }

    private fun observeResults() {
        // Types other than CHAPTER and GOAL observe no result list and keep the layout's default
        // empty title.
        when (getSearchType()) {
            SearchResultType.CHAPTER -> {
                viewModel?.chapterResults?.observe(
                    viewLifecycleOwner,
                    Observer { results ->
                        handleResults(results, "chapters_tab", "chapters")
                    })

                // The title is set once here, so it is already in place whenever onFocusResult
                // shows the placeholder.
                layout_search_empty.tv_search_empty_title.text =
                    getString(R.string.no_search_results_chapters)
            }
            SearchResultType.GOAL -> {
                viewModel?.goalResults?.observe(
                    viewLifecycleOwner,
                    Observer { results ->
                        handleResults(results, "goals_tab", "goals")
                    })

                layout_search_empty.tv_search_empty_title.text =
                    getString(R.string.no_search_results_goals)
            }
            else -> {
            }
        }

        // A true flag clears the list but calls onFocusResult(true), so the empty list stays
        // visible instead of the placeholder. False or null values are ignored.
        viewModel?.emptyState?.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                showResults(ArrayList())
                onFocusResult(true)
            }
        })
    }

    private fun handleResults(list: List<SearchResultItem>?, tab: String, resultType: String) {
        // A null emission is skipped entirely: nothing is tracked and the view does not change.
        if (list != null) {
            if (list.isNotEmpty()) {
                AnalyticsHelper.trackSearch(
                    getScreenName(),
                    tab,
                    resultType,
                    false,
                    viewModel?.searchQuery?.value
                )
            } else {
                // An empty list is reported as "no_results" instead of the result type.
                AnalyticsHelper.trackSearch(
                    getScreenName(),
                    tab,
                    "no_results",
                    false,
                    viewModel?.searchQuery?.value
                )
            }

            // toList hands the adapter a new list rather than the list object the LiveData
            // emitted.
            showResults(list.toList())
            // A non-empty list shows the list; an empty list shows the placeholder.
            onFocusResult(list.size > 0)
        }
    }

    private fun showResults(list: List<SearchResultItem>) {
        // Only the first call attaches the layout manager and adapter, and later calls just
        // replace the items. The field must therefore be cleared along with the view.
        if (resultsAdapter == null) {
            resultsAdapter = SearchResultAdapter(list, this, getSearchType())
            rv_search_results.layoutManager = LinearLayoutManager(this.context)
            rv_search_results.adapter = resultsAdapter

        } else {
            resultsAdapter?.setItems(list)

        }
    }

    fun onFocusResult(hasResults: Boolean) {

        if (hasResults) {
            rv_search_results.visibility = View.VISIBLE
            layout_search_empty.visibility = View.GONE
        } else {
            rv_search_results.visibility = View.GONE
            layout_search_empty.visibility = View.VISIBLE
        }
    }

    @Throws(JSONException::class)
    override fun onItemClick(position: Int, item: SearchResultItem, type: SearchResultType) {
        when (getSearchType()) {
            SearchResultType.CHAPTER -> {
                // Missing slugs are passed as empty strings.
                viewModel?.loadRecommendedChapter(
                    item.chapterSlug ?: "",
                    item.subjectSlug ?: ""
                )

                AnalyticsHelper.trackSearch(
                    getScreenName(),
                    "search_result",
                    "chapters",
                    true,
                    viewModel?.searchQuery?.value
                )
            }

            SearchResultType.GOAL -> {
                viewModel?.checkGoalAccess(item)

                AnalyticsHelper.trackSearch(
                    getScreenName(),
                    "search_result",
                    "goals",
                    true,
                    viewModel?.searchQuery?.value
                )
            }
            else -> {
            }
        }

        // This runs for every search type, including those with no branch above. Locale.ROOT keeps
        // the lowercased type name the same under any device locale.
        viewModel?.logSearchResultClick(
            item.title,
            item.id.toString(),
            type,
            position,
            item.chapterSlug,
            item.subjectSlug,
            item.subjectName,
            null,
            item.title,
            getSearchType().name.toLowerCase(Locale.ROOT)
        )
    }

    abstract fun getSearchType(): SearchResultType

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field makes the next showResults build and attach a new adapter to the
        // recreated RecyclerView.
        resultsAdapter = null
    }
}
