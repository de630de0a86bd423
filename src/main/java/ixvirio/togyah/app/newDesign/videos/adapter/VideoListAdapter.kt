/*
 * Feeds a RecyclerView of mixed lecture rows (titles, videos and playlist groups) from an Rx
 * Flowable of lists. Each emitted list has its items cloned and is diffed against the previous
 * emission on an io thread. The new list and its diff are then applied together on the main
 * thread. Each item's itemType picks the layout and holder, and every holder is bound through
 * VideoItemHolder.bind. The adapter stays empty until subscribeData is called, and the caller owns
 * the returned Disposable.
 */
package ixvirio.togyah.app.newDesign.videos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistGroup
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.playlist.holders.PlaylistItemHolder
import ixvirio.togyah.app.newDesign.videos.playlist.holders.TitleViewHolder
import ixvirio.togyah.app.newDesign.videos.playlist.holders.VideoItemHolder
import ixvirio.togyah.app.newDesign.videos.playlist.holders.VideoViewHolder2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VideoListAdapter(
    private val context: Context,
    private val onClickListener: VideoAdapter.OnVideoClickListener,
    private val scrollRecycleView: VideoAdapter.OnPositionSelectedListener,
    private val showDownloads: Boolean,
    private val showBookmarks: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole in subscribeData and never changed in place. getItemCount,
     * getItemViewType and getItem all read this same list.
     */
    private var dataSource = ArrayList<LectureItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view: View
        // viewType is the item's itemType: 0 gives a title row, 1 a video row and 5 a
        // playlist-group row. Any other value, for example 3, falls through to the video layout
        // and holder.
        return when (viewType) {
            0 -> {
                view = inflater.inflate(R.layout.item_video_all_title, parent, false)
                TitleViewHolder(view)
            }

            1 -> {
                view = inflater.inflate(R.layout.item_video_all, parent, false)
                VideoViewHolder2(view, context, onClickListener,showBookmarks, showDownloads)
            }
            5 -> {
                view = inflater.inflate(R.layout.item_rv_videos_by_playlist, parent, false)
                PlaylistItemHolder(view,scrollRecycleView)
            }
            else -> {
                view = inflater.inflate(R.layout.item_video_all,parent,false)
                VideoViewHolder2(view, context, onClickListener, showBookmarks, showDownloads)
            }
        }
    }

    override fun getItemCount(): Int = dataSource.size
    override fun getItemViewType(position: Int): Int {
        // Negative positions such as RecyclerView.NO_POSITION (-1) would throw on list indexing,
        // so they go to the base implementation, which returns 0.
        if(position<0)
            return super.getItemViewType(position)
        return dataSource[position].itemType
    }

    fun getItem(position: Int): LectureItem {
        return dataSource[position]
    }

    fun subscribeData(flowableData: Flowable<MutableList<LectureItem>>): Disposable {

        // The diff runs on the io thread against the previously emitted list. dataSource is only
        // replaced later, on the main thread, so the adapter keeps its old contents until the
        // result is dispatched.
        var previous: List<LectureItem> = ArrayList(dataSource)
        return flowableData.subscribeOn(Schedulers.io())
            .map {emitted ->
                val locations = emitted.mapTo(ArrayList<LectureItem>()) { it.clone() as LectureItem }
                // Clones are taken so that previous keeps these copies rather than the emitted
                // objects. With the default move detection, old [A, B] against new [B] yields a
                // single removal at position 0.
                val diff = DiffUtil.calculateDiff(VideoDiffCallback(previous, locations))
                // The map lambda captures previous and runs once per emission in order. The next
                // emission is therefore diffed against this list, not against dataSource.
                previous = locations
                locations to diff
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (locations, diffResult) ->
                dataSource = locations
                // dataSource must be assigned before dispatching. The notify calls make
                // RecyclerView read getItemCount and getItem, which must already reflect the new
                // list.
                diffResult.dispatchUpdatesTo(this)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is cast to VideoItemHolder, so each holder type created in
        // onCreateViewHolder has to implement it or this throws ClassCastException.
        bindItem(holder as VideoItemHolder,position)
    }
    fun bindItem(holder: VideoItemHolder, position: Int){
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindItemWithPayloads(holder as VideoItemHolder,position,payloads)
    }
    fun bindItemWithPayloads(holder: VideoItemHolder, position: Int, payloads: MutableList<Any>){
        if (payloads.isEmpty()){
            // With no payloads, the base method falls back to the full onBindViewHolder(holder,
            // position).
            super.onBindViewHolder(holder, position, payloads)
        }else{
             // The payload list is indexed by the row's adapter position, and only a LectureItem
             // found there is bound. For example, row 3 with a single payload binds nothing.
             if(position < payloads.size){
                val payload = payloads[position]
                 if (payload is LectureItem){
                     holder.bind(payload)
                 }
             }
        }
    }


    /**
     * getChangePayload is not overridden, so DiffUtil returns null for changed rows. Those rows
     * therefore reach the empty-payload path and are fully rebound.
     */
    inner class VideoDiffCallback constructor(
        private val oldList: List<LectureItem>,
        private val newList: List<LectureItem>
    ): DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * DiffUtil calls this first and only consults areContentsTheSame when it returns true.
         * Items of different classes are never treated as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem is Video && newItem is Video -> oldItem.id == newItem.id
                oldItem is PlaylistTitle && newItem is PlaylistTitle -> oldItem.title == newItem.title
                // Playlist groups are matched only by how many playlists they hold. A group of 2
                // and a group of 3 count as different rows, so one is removed and the other
                // inserted.
                oldItem is PlaylistGroup && newItem is PlaylistGroup -> oldItem.playlists.size == newItem.playlists.size
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {


            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is Video && newItem is Video -> {
                    // Only these fields count as visible changes for a video. A difference in any
                    // other field leaves the row bound as before.
                    oldItem.status == newItem.status &&
                            (oldItem.duration) == (newItem.duration) &&
                            oldItem.thumbnail == newItem.thumbnail &&
                            oldItem.isIsLocked == newItem.isIsLocked &&
                            oldItem.isDownloadable == newItem.isDownloadable &&
                            oldItem.isDownloadExpried == newItem.isDownloadExpried &&
                            (oldItem.bookmarked) == (newItem.bookmarked)&&
                            oldItem.downloadProgress == newItem.downloadProgress &&
                            oldItem.offlineAvailabilityStatus == newItem.offlineAvailabilityStatus
                }
                oldItem is PlaylistTitle && newItem is PlaylistTitle -> {
                    oldItem.title == newItem.title &&
                            oldItem.description == newItem.description &&
                            oldItem.videosCount == newItem.videosCount &&
                            oldItem.totalDuration == newItem.totalDuration
                }
                oldItem is PlaylistGroup && newItem is PlaylistGroup -> {
                    val oldList = oldItem.playlists
                    val newList = newItem.playlists
                    // Checking the sizes first keeps the index walk below from reading past the
                    // end of newList.
                    if (oldList.size != newList.size) {
                        false // Different sizes indicate a change
                    } else {
                        // Compare each playlist item
                        oldList.indices.all { index ->
                            val oldPlaylist = oldList[index]
                            val newPlaylist = newList[index]
                            // Playlists are compared pairwise by index, so the same playlists in a
                            // different order count as changed content.
                            oldPlaylist.title == newPlaylist.title &&
                                    oldPlaylist.description == newPlaylist.description &&
                                    oldPlaylist.videosCount == newPlaylist.videosCount &&
                                    oldPlaylist.totalDuration == newPlaylist.totalDuration
                        }
                    }
                }
                else -> {
                    oldItem.description == newItem.description &&
                            oldItem.itemType == newItem.itemType
                }
            }
        }
    }
}
