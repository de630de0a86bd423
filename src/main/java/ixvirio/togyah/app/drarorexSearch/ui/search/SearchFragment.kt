/*
 * Shows search results in a vertical list and switches between that list and an empty-results
 * layout. The view model is fetched with the host activity as its owner, so it is shared with
 * other fragments of that activity. The allResults and emptyState streams are observed once the
 * view exists. Clicks on subject, video and plain result rows come back through the three listener
 * interfaces, which the fragment passes to the adapter as itself. Each click is forwarded to the
 * view model with the lowercased ALL tab name, "all".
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
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultSubjectItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem
import ixvirio.togyah.app.drarorexSearch.ui.result.item.ItemViewHolder
import ixvirio.togyah.app.drarorexSearch.ui.result.item.SearchResultAdapter
import ixvirio.togyah.app.drarorexSearch.ui.result.item.SubjectViewHolder
import ixvirio.togyah.app.drarorexSearch.ui.result.item.VideoViewHolder
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchViewModel
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import javax.inject.Inject
import drarorex.library.base.BaseViewModel
import drarorex.library.base.ViewModelFragment
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader

@EvdezoInclude
class SearchFragment : ViewModelFragment<SearchViewModel>(),
    SubjectViewHolder.OnSubjectClickListener,
    VideoViewHolder.OnVideoClickListener,
    ItemViewHolder.OnItemClickListener {


    @Inject
    lateinit var viewmodelProviderFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glideDelegate: ImageLoader

    @Inject
    lateinit var remoteIconProvider: IconUrls


    private lateinit var adapter: SearchResultAdapter


    override fun createViewModel(): SearchViewModel {
        return getSearchViewModel()
    }

    fun getSearchViewModel(): SearchViewModel {
        // The activity!! call throws if the fragment is not attached. Because the activity is the
        // owner, every caller using the same factory and activity gets the same SearchViewModel
        // instance.
        return ViewModelProviders.of(activity!!, viewmodelProviderFactory).get(SearchViewModel::class.java)
    }

        override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_fragment_layout, container, false)
    }

        override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set up before observeViewModel, because the observers call
        // setResultList on the lateinit adapter and would fail if it were not yet assigned.
        setupRecycler()
        observeViewModel()
        /* Setting empty layout title text */
        val layoutSearchEmpty = requireView().findViewById<View>(R.id.layout_search_empty)
        val tvSearchEmptyText = layoutSearchEmpty.findViewById<TextViewPlus>(R.id.tv_search_empty_title)
        tvSearchEmptyText.text = getString(R.string.no_search_results_top)

    }

    fun setupRecycler() {
        val dataSet: MutableList<SearchResultAdapterItem> = ArrayList()
        // The same fragment is passed three times, once for each listener interface. The list
        // starts empty and is only filled through setResultList.
        adapter = SearchResultAdapter(dataSet, this, this, this, glideDelegate, remoteIconProvider)
        requireView().findViewById<RecyclerView>(R.id.rv_search_results).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified name is needed to read the fragment's field.
            adapter = this@SearchFragment.adapter
        }
    }

    fun observeViewModel() {
        /* Observes fresh data */
        val searchVM = viewModel as SearchViewModel?
        searchVM?.allResults?.observe(viewLifecycleOwner,
            Observer<List<SearchResultAdapterItem>> { results: List<SearchResultAdapterItem>? ->
                if (results != null) {
                    // A non-empty list shows the recycler and hides the empty layout, and an empty
                    // list does the reverse. A null emission changes nothing.
                    if (results.size > 0) {
                        adapter.setResultList(results)
                        toggleViews(View.VISIBLE, View.INVISIBLE)
                    } else toggleViews(View.INVISIBLE, View.VISIBLE)
                }
            })

        /* Observes empty state */
        val searchVM2 = viewModel as SearchViewModel?
        searchVM2?.emptyState?.observe(viewLifecycleOwner,
            Observer<Boolean> { emptyState: Boolean? ->
                if (emptyState != null
                    && emptyState
                ) {
                    // When emptyState is true, the list is cleared but the recycler stays visible
                    // and the empty layout hidden. A value of false or null leaves the screen as
                    // it is.
                    adapter.setResultList(ArrayList())
                    toggleViews(View.VISIBLE, View.INVISIBLE)
                }
            })
    }

    /**
     * Both arguments are View visibility constants, the first for the list and the second for the
     * empty layout. For example, toggleViews(VISIBLE, INVISIBLE) shows the results. INVISIBLE
     * hides a view while keeping its layout space.
     */
    fun toggleViews(recyclerState: Int, emptyState: Int) {
        requireView().findViewById<RecyclerView>(R.id.rv_search_results).visibility =
            recyclerState
        requireView().findViewById<View>(R.id.layout_search_empty).visibility =
            emptyState
    }

    override fun onVideoClick(position: Int, video: SearchResultVideoItem) {
        val searchVM = viewModel as SearchViewModel?
        if (searchVM != null) {
            val topRankedTabTitle = SearchResultType.ALL.name.lowercase()
            searchVM.onVideoClicked(position, video, topRankedTabTitle)
        }
    }

    override fun onItemClick(
        position: Int,
        item: SearchResultItem,
        type: SearchResultType
    ) {
        val searchVM = viewModel as SearchViewModel?
        if (searchVM != null) {
            val topRankedTabTitle = SearchResultType.ALL.name.lowercase()
            searchVM.onResultClicked(position, item, type, topRankedTabTitle)
        }
        // The search is tracked even when the view model is null, and in that case the query
        // passed is null too.
        AnalyticsHelper.trackSearch(getScreenName(), "search_result", "top" ,true, (viewModel as SearchViewModel?)?.searchQuery?.value)
    }

    override fun onSubjectClick(position: Int, item: SearchResultSubjectItem) {
        val searchVM = viewModel as SearchViewModel?
        if (searchVM != null) {
            val topRankedTabTitle = SearchResultType.ALL.name.lowercase()
            searchVM.onSubjectClicked(position, item, topRankedTabTitle)
        }
    }

    override fun getScreenName(): String {
        // This fixed name labels the analytics event sent from onItemClick.
        return "search_screen"
    }
}
