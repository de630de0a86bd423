/*
 * Feeds mixed search results into a RecyclerView by mapping each SearchResultAdapterItem subtype
 * to a view type, a layout and a holder. getItemViewType and onBindViewHolder both look items up
 * through getItem, so they always agree on what sits at a position. getItem, getItemCount and the
 * showAll flag together cut the list to ten real rows plus a view-more row until that row is
 * tapped. After the tap every entry in resultList is shown. setResultList replaces the data but
 * leaves showAll as it is.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterChapterItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterGoalItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterHeader
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterSubjectItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterVideoItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterViewMoreItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType

import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader

/**
 * The three click listeners, the image loader and the icon provider are stored only to be handed
 * to holders when onCreateViewHolder builds them.
 */
class SearchResultAdapter constructor(
    private var resultList: List<SearchResultAdapterItem>,
    private val itemClickListener: ItemViewHolder.OnItemClickListener,
    private val videoClickListener: VideoViewHolder.OnVideoClickListener,
    private val subjectClickListener: SubjectViewHolder.OnSubjectClickListener,
    private val glideDelegate: ImageLoader,
    private val remoteIconProvider: IconUrls
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type codes are compared in both onCreateViewHolder and onBindViewHolder, so each
     * subtype must map to the same code in both places.
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_CHAPTER = 1
    private val TYPE_VIDEO = 2
    private val TYPE_GOAL = 3
    private val TYPE_SUBJECT = 4
    private val TYPE_VIEW_MORE = 5
    /**
     * While false, only the first ten items plus a view-more row are exposed. The view-more row's
     * click sets it to true, and nothing in this class sets it back.
     */
    private var showAll: Boolean = false

    /**
     * Any subtype not matched here falls through to TYPE_HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        val searchResultAdapterItem = getItem(position)
        return if (searchResultAdapterItem is SearchResultAdapterHeader) {
            TYPE_HEADER
        } else if (searchResultAdapterItem is SearchResultAdapterChapterItem) {
            TYPE_CHAPTER
        } else if (searchResultAdapterItem is SearchResultAdapterVideoItem) {
            TYPE_VIDEO
        } else if (searchResultAdapterItem is SearchResultAdapterGoalItem) {
            TYPE_GOAL
        } else if (searchResultAdapterItem is SearchResultAdapterSubjectItem) {
            TYPE_SUBJECT
        } else if (searchResultAdapterItem is SearchResultAdapterViewMoreItem) {
            TYPE_VIEW_MORE
        } else {
            TYPE_HEADER
        }
    }

    /**
     * Goal, chapter, video and subject rows all inflate search_result_item. Header and view-more
     * rows use their own layouts, and any unknown code gets a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            SearchHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.drarorex_search_result_header,
                    parent,
                    false
                )
            )
        } else if (viewType == TYPE_GOAL) {
            // Goal and chapter share ItemViewHolder and the same listener, and only the
            // SearchResultType argument tells them apart.
            ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_result_item,
                    parent,
                    false
                ), itemClickListener, SearchResultType.GOAL
            )
        } else if (viewType == TYPE_CHAPTER) {
            ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_result_item,
                    parent,
                    false
                ), itemClickListener, SearchResultType.CHAPTER
            )
        } else if (viewType == TYPE_VIDEO) {
            VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_result_item,
                    parent, false
                ), parent.context, videoClickListener
            )
        } else if (viewType == TYPE_SUBJECT) {

            SubjectViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_result_item,
                    parent, false
                ), subjectClickListener, glideDelegate, remoteIconProvider
            )
        } else if (viewType == TYPE_VIEW_MORE) {
            // The view-more row has no model data to bind, so its click handling is wired once
            // here when the view is created.
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_all_search_results_view_more,
                parent, false
            )
            // Setting showAll and then calling notifyDataSetChanged makes getItemCount and getItem
            // be read again. The view-more row then gives way to the full list.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showAll = true
                    notifyDataSetChanged()
                }

            })
            // An anonymous holder is enough because onBindViewHolder does nothing for
            // TYPE_VIEW_MORE.
            object : RecyclerView.ViewHolder(itemView) {}
        } else {
            SearchHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.drarorex_search_result_header,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // Index ten is taken by the view-more row from getItem. For 25 results the count is 11,
        // with positions 0–9 real and 10 view-more. For 4 results the count is 4 and no view-more
        // row appears.
        return if (showAll) resultList.size else Math.min(11, resultList.size)
    }

    /**
     * The holder was created for the type that getItemViewType reports here, so each cast below
     * relies on that pairing staying in step with onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchResultAdapterItem = getItem(position)
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_HEADER) {
            val searchResultAdapterHeader: SearchResultAdapterHeader =
                searchResultAdapterItem as SearchResultAdapterHeader
            (holder as SearchHeaderViewHolder).setTitle(searchResultAdapterHeader.title)
        } else if (itemViewType == TYPE_GOAL) {
            val searchResultAdapterGoalItem: SearchResultAdapterGoalItem =
                searchResultAdapterItem as SearchResultAdapterGoalItem

            (holder as ItemViewHolder).bind(
                searchResultAdapterGoalItem.position, searchResultAdapterGoalItem.goalItem
            )
        } else if (itemViewType == TYPE_CHAPTER) {
            val searchResultAdapterChapterItem: SearchResultAdapterChapterItem =
                searchResultAdapterItem as SearchResultAdapterChapterItem

            (holder as ItemViewHolder).bind(
                searchResultAdapterChapterItem.position, searchResultAdapterChapterItem.chapterItem
            )
        } else if (itemViewType == TYPE_VIDEO) {
            // VideoViewHolder.bind takes the item first and the position second, the reverse of
            // ItemViewHolder.bind.
            val searchResultAdapterVideoItem: SearchResultAdapterVideoItem =
                searchResultAdapterItem as SearchResultAdapterVideoItem
            (holder as VideoViewHolder).bind(
                searchResultAdapterVideoItem.videoItem, searchResultAdapterVideoItem.position
            )
        } else if (itemViewType == TYPE_SUBJECT) {
            // Unlike the other branches, this one passes the adapter position and the whole
            // wrapper rather than the item's own position field.
            val searchResultAdapterSubjectItem: SearchResultAdapterSubjectItem =
                searchResultAdapterItem as SearchResultAdapterSubjectItem
            (holder as SubjectViewHolder).bind(position, searchResultAdapterSubjectItem)
        } else if (itemViewType == TYPE_VIEW_MORE) {

        } else {

        }
    }

    fun getItem(position: Int): SearchResultAdapterItem {
        // While collapsed, any position from 10 up yields a new SearchResultAdapterViewMoreItem
        // rather than a list entry. getItemCount keeps that to index 10 alone.
        return if (showAll || position < 10) {
            resultList.get(position)
        } else {
            SearchResultAdapterViewMoreItem()
        }
    }

    /**
     * showAll is not reset here, so once expanded, a new list is also shown in full.
     */
    fun setResultList(newResultList: List<SearchResultAdapterItem>) {
        resultList = newResultList;
        notifyDataSetChanged()
    }
}
