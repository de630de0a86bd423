/*
 * Shows the video results of a search in a list, switching between that list and an empty-state
 * layout, and reports searches and clicks to analytics. The SearchViewModel comes from the host
 * activity, so other fragments in the same activity share it. Its videoResults and emptyState
 * LiveData are observed from onViewCreated and drive bindResults (through submitResults) and
 * onFocusResult. Views are looked up once and kept in a per-id cache. onDestroyView clears that
 * cache and drops the adapter, so a recreated view gets a new adapter bound to its own
 * RecyclerView.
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
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem
import ixvirio.togyah.app.drarorexSearch.ui.result.SearchResultVideoAdapter
import ixvirio.togyah.app.drarorexSearch.ui.result.item.VideoViewHolder
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchViewModel
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import drarorex.library.base.BaseViewModel
import drarorex.library.base.ViewModelFragment
import java.util.Locale

// Every method first hands over to a Evdezo hot patch when one is registered for it.
@EvdezoInclude
class SearchVideosFragment : ViewModelFragment<SearchViewModel>(), VideoViewHolder.OnVideoClickListener {
    /**
     * Scopes the view model to the host activity through viewmodelProviderFactory, so every
     * fragment asking the same activity gets the same instance. Needs the fragment attached
     * (activity!! throws otherwise) and the factory already assigned.
     */
    fun getSearchViewModel(): SearchViewModel {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "b")
        // Only a registered patch that does not ask for the super call replaces the body. Its
        // result is cast to SearchViewModel, so a patch returning anything else fails here with a
        // ClassCastException.
        return (if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>())
                    .toPatchJoinPoint()) as SearchViewModel
        } else activity!!.run { ViewModelProviders.of(this, viewmodelProviderFactory).get(SearchViewModel::class.java) })
    }

    /**
     * Null until the first batch of results arrives and again after onDestroyView. bindResults
     * uses null to know it must build and attach a new adapter.
     */
    private var adapter: SearchResultVideoAdapter? = null

    /**
     * Static-style helper: the patch join point targets the class rather than an instance. The
     * fragment to read from is passed in, and its viewModel is returned cast to SearchViewModel.
     */
    private fun viewModelOf(v: SearchVideosFragment): SearchViewModel? {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", SearchVideosFragment::class.java)
        return (if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(SearchVideosFragment::class.java)
                    .setArguments(arrayOf<Any?>(v))
                    .toPatchJoinPoint()) as SearchViewModel?
        } else v.viewModel as SearchViewModel?)
    }

    /**
     * Forwards a result list to bindResults on the given fragment. The observer uses this entry
     * point rather than calling bindResults directly.
     */
    private fun submitResults(s: SearchVideosFragment, l: List<SearchResultVideoItem>) {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", SearchVideosFragment::class.java, List::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(SearchVideosFragment::class.java)
                    .setArguments(arrayOf<Any?>(s, l))
                    .toPatchJoinPoint())
        } else s.bindResults(l)
    }

    /**
     * lateinit, so reading it before it is assigned throws. It must be set before
     * getSearchViewModel runs, which createViewModel triggers.
     */
    lateinit var viewmodelProviderFactory: ViewModelProvider.Factory

    /**
     * Delegates to getSearchViewModel, so the base fragment's viewModel is the activity-scoped
     * instance.
     */
    override fun createViewModel(): SearchViewModel {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "h")
        return (if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>())
                    .toPatchJoinPoint()) as SearchViewModel
        } else getSearchViewModel())
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "onCreateView", LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
        return (if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(inflater, container, savedInstanceState))
                    .toPatchJoinPoint()) as View?
        } else inflater.inflate(R.layout.search_fragment_layout, container, false))
    }

    /**
     * Wires the observers and the empty-state title. When a patch exists but asks for the super
     * call, only the base onViewCreated runs and none of this wiring happens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "onViewCreated", View::class.java, Bundle::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(view, savedInstanceState))
                    .toPatchJoinPoint())
        } else if (patch != null) {
            super.onViewCreated(view, savedInstanceState)
        } else {
            // The base call comes first so the base fragment's setup is in place before the
            // observers below are attached. Observing with viewLifecycleOwner stops delivery once
            // the view is destroyed.
            super.onViewCreated(view, savedInstanceState)
            (viewModel as SearchViewModel?)?.let { vm ->
                vm.videoResults?.observe(viewLifecycleOwner, object : Observer<List<SearchResultVideoItem>> {
                    // A null list is ignored. A non-null one is bound, decides list versus empty
                    // layout, and is logged. For example, 3 items show the list and track "videos"
                    // with the current query. An empty list shows the empty layout and tracks
                    // "no_results".
                    override fun onChanged(resource: List<SearchResultVideoItem>?) {
                        val patch = EvdezoCrashReporter.getPatch(javaClass, "a", List::class.java)
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(arrayOf<Any?>(resource))
                                    .toPatchJoinPoint())
                        } else {
                            if (resource != null) {
                                // Passes a mutable copy, so the adapter never holds the LiveData's
                                // own list instance.
                                submitResults(this@SearchVideosFragment, resource.toMutableList());
                                onFocusResult(resource.size > 0)
                                if (resource.size > 0) {
                                    AnalyticsHelper.trackSearch(
                                        getScreenName(),
                                        "videos_tab",
                                        "videos",
                                        false,
                                        viewModelOf(this@SearchVideosFragment)?.searchQuery?.value
                                    )
                                } else {
                                    AnalyticsHelper.trackSearch(
                                        getScreenName(),
                                        "videos_tab",
                                        "no_results",
                                        false,
                                        viewModelOf(this@SearchVideosFragment)?.searchQuery?.value
                                    )
                                }
                            }
                        }
                    }
                })
            }
            (viewModel as SearchViewModel?)?.let { vm ->
                vm.emptyState?.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    // Only true acts: it binds an empty list, which clears any results shown
                    // earlier. False or null leaves the current list and visibility as they are.
                    override fun onChanged(resource: Boolean?) {
                        val patch = EvdezoCrashReporter.getPatch(javaClass, "a", Boolean::class.javaObjectType)
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(arrayOf<Any?>(resource))
                                    .toPatchJoinPoint())
                        } else {
                            if (resource == true) {
                                submitResults(this@SearchVideosFragment, ArrayList());
                                onFocusResult(true)
                            }
                        }
                    }
                })
            }
            // Sets the video-specific title on the shared empty layout. The !! calls throw if the
            // layout lacks either id. This relies on the view existing, which holds inside
            // onViewCreated.
            findCachedView(R.id.layout_search_empty)!!.findViewById<TextViewPlus>(R.id.tv_search_empty_title)!!.text = getString(R.string.no_search_results_videos)
        }
    }

    /**
     * The first call creates the adapter, gives the RecyclerView a vertical LinearLayoutManager
     * and attaches the adapter. Later calls only swap the items, keeping the layout manager and
     * scroll state.
     */
    private fun bindResults(items: List<SearchResultVideoItem>) {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", List::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(items))
                    .toPatchJoinPoint())
        } else when {
            adapter == null -> {
                adapter = SearchResultVideoAdapter(items, this)
                (findCachedView(R.id.rv_search_results) as RecyclerView).layoutManager = LinearLayoutManager(context)
                (findCachedView(R.id.rv_search_results) as RecyclerView).adapter = adapter
            }
            else -> adapter?.setItems(items);
        }
    }

    /**
     * Runs the view model's access check for the tapped video, then logs the click. The log
     * includes the row position, the video's title, id, subject and YouTube id, empty strings and
     * a null for the unused fields, and the type name "video".
     */
    override fun onVideoClick(position: Int, videoItem: SearchResultVideoItem) {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", Integer.TYPE, SearchResultVideoItem::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(position, videoItem))
                    .toPatchJoinPoint())
        } else {
            (viewModel as SearchViewModel?)?.checkVideoAccess(videoItem)
            (viewModel as SearchViewModel?)?.logSearchResultClick(
                videoItem.title,
                videoItem.id.toString(),
                SearchResultType.VIDEO,
                position,
                "",
                "",
                videoItem.subjectName,
                videoItem.youtubeId,
                null,
                SearchResultType.VIDEO.name.toLowerCase(Locale.ROOT)
            )
        }
    }

    /**
     * Exactly one of the two views is visible at a time. true shows the RecyclerView and hides the
     * empty layout, false does the reverse. The !! calls throw if the view has not been created.
     */
    fun onFocusResult(hasValue: Boolean) {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", java.lang.Boolean.TYPE)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(hasValue))
                    .toPatchJoinPoint())
        } else when {
            hasValue -> {
                (findCachedView(R.id.rv_search_results) as RecyclerView).visibility = View.VISIBLE
                findCachedView(R.id.layout_search_empty)!!.visibility = View.GONE
            }

            else -> {
                (findCachedView(R.id.rv_search_results) as RecyclerView).visibility = View.GONE
                findCachedView(R.id.layout_search_empty)!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When a patch exists but asks for the super call, the base cache is cleared instead of this
     * class's map.
     */
    override fun clearViewCache() {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "E")
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>())
                    .toPatchJoinPoint())
        } else if (patch != null) {
            super.clearViewCache()
        } else {
            // Clears entries but keeps the map, so lookups after a new view is created refill it.
            viewCache?.clear()
        }
    }

    /**
     * Maps view ids to the views found under the current fragment view. It must be emptied when
     * the view is destroyed, or it would hand out views from the old hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view for the id, or finds it under the fragment's view and caches it.
     * With no view (before onCreateView or after destruction) it returns null and caches nothing.
     * A lookup that finds nothing stores null, so the next call searches again.
     */
    override fun findCachedView(id: Int): View? {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "a", Integer.TYPE)
        return if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>(id))
                    .toPatchJoinPoint()) as View?
        } else if (patch != null) {
            super.findCachedView(id)
        } else {
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var concreteClassView: View? = viewCache!![id]
            if (concreteClassView == null) {
                val responsiveViewView = view ?: return null
                concreteClassView = responsiveViewView.findViewById(id)
                viewCache!![id] = concreteClassView
            }
            concreteClassView
        }
    }

    /**
     * Constant screen name passed to AnalyticsHelper.trackSearch with each search event.
     */
    override fun getScreenName(): String {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "f")
        return (if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>())
                    .toPatchJoinPoint()) as String
        } else "search_screen_Videos")
    }

    /**
     * Clearing the cache and the adapter after the base call means the next onViewCreated looks
     * views up afresh. bindResults then attaches a new adapter to the new RecyclerView.
     */
    override fun onDestroyView() {
        val patch = EvdezoCrashReporter.getPatch(SearchVideosFragment::class.java, "onDestroyView")
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any?>())
                    .toPatchJoinPoint())
        } else if (patch != null) {
            super.onDestroyView()
        } else {
            super.onDestroyView()
            clearViewCache()
            adapter = null
        }
    }

}
