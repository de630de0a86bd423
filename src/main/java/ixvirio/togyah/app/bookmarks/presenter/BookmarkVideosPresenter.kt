/*
 * Shows a paged list of bookmarked videos and drives a VideoBookmarksView. The list comes either
 * from a notebook's videos or from subject bookmarks filtered by chapter. onStart calls loadPage,
 * whose Rx chain fetches on the io scheduler and returns on the Android main thread. Results pass
 * through handleResponse into onVideosLoaded, which replaces the list, updates page counts and may
 * build the chapter filter group. Paging and filtering methods share currentPage and filters and
 * reuse loadPage, while openVideo, bookmarkVideo and onVideoSelected index into the latest page's
 * list.
 */
package ixvirio.togyah.app.bookmarks.presenter

import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.bookmarks.model.BookmarkVideoPage
import ixvirio.togyah.app.bookmarks.model.Notebook
import ixvirio.togyah.app.bookmarks.model.VideosData
import ixvirio.togyah.app.bookmarks.view.VideoBookmarksView
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import drarorex.library.base.BasePresenter
import kotlin.math.ceil

/**
 * A notebook with a non-null id selects the notebook endpoint. Otherwise subjectName, the selected
 * filters and a non-zero chapter id shape the request.
 */
class BookmarkVideosPresenter(private val bookmarksService: BookmarksService,
                              private val notebook: Notebook?,
                              private val subjectName: String,
                              private val chapter: Chapter?) : BasePresenter<VideoBookmarksView>() {


    private var videos = ArrayList<Video>()
    /**
     * Derived in onVideosLoaded as the ceiling of totalVideos / 10, so 23 videos give 3 pages and
     * 0 videos give 0.
     */
    private var totalPages = 0
    private var totalVideos: Int = 0
    private var filters = ArrayList<FilterGroup>()
    /**
     * Starts at 1 and is then overwritten by the page number each response reports.
     */
    private var currentPage = 1

    override fun onStart() {
        super.onStart()

        if (notebook != null || chapter != null) {
            view.hideLoading()
        }

        // Unless applyFilters ran earlier, this first load uses the empty filter list.
        loadPage(currentPage, filters)
    }

    fun onVideosLoaded(videosData: VideosData) {

        // The list is replaced, not added to, so positions given to openVideo, bookmarkVideo and
        // onVideoSelected index into the latest page only. The result of getVideos() must be an ArrayList,
        // or this cast throws.
        videos = videosData.getVideos() as ArrayList<Video>
        // This is the count across all pages, not the size of this page.
        totalVideos  = videosData.getTotalCount()

        // With nothing found, the message key depends only on whether a notebook was given:
        // "notebook" or "bookmark".
        if (totalVideos == 0) {
            view.hideVideosEmpty()

            if (notebook != null) {
                view.showMessage("notebook")
            } else {
                view.showMessage("bookmark")
            }
        } else {
            view.showVideoAt(totalVideos)
            view.appendVideos(videos)
        }


        currentPage = videosData.getPage()
        // For example, 23 / 10 = 2.3, which rounds up to 3, while exactly 10 gives 1.
        totalPages = ceil(totalVideos.toFloat() / 10).toInt()

        // More than 10 videos means more than one page, so the view gets the current page and the
        // page count.
        if (totalVideos > 10) {
            view.showLoading()
            view.onVideoProgress(currentPage, totalPages)
        } else {
            view.showVideosEmpty()
        }


        // The chapter filter is built only when no filters exist yet and the presenter is scoped
        // to neither a notebook nor a chapter. After that, it is not rebuilt on later pages.
        if (filters.size == 0 && notebook == null && chapter == null) {
            videosData.getChapters()?.let { buildChapterFilter(it) }
        }
    }

    fun loadPage(pageNumber: Int, filterGroups: List<FilterGroup>) {
        // Disposing pending requests first keeps a slower, older response from overwriting the
        // page just asked for.
        compositeDisposable.clear()

        // On this branch filterGroups is ignored, and only the notebook id and page number are
        // sent.
        if (notebook?.id != null) {

            val disposable = bookmarksService
                .getVideos(notebook.id!!, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer { handleResponse(it) }, Consumer { handleError(it) })

            compositeDisposable.add(disposable)
        } else {

            // Collects the value of each selected option across all groups, in group order.
            val filterStrings = ArrayList<String>()
            for (filterGroup in filterGroups) {
                for (filterOption in filterGroup.options) {
                    if (filterOption.isSelected()) {
                        filterStrings.add(filterOption.getValue())
                    }
                }
            }

            // A chapter with a non-zero id replaces every collected filter string with its own
            // id.
            if (chapter != null && chapter.id != 0) {
                filterStrings.clear()
                filterStrings.add(chapter.id.toString())
            }

            val disposable = bookmarksService
                .getVideoBookmarks(subjectName, pageNumber, filterStrings)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer { handleResponse(it) }, Consumer {
                    // The error reaches handleError only while a view is set. handleError itself
                    // also checks with view?.
                    if (view != null) {
                        handleError(it)
                    }
                })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * A page whose getData() is null is dropped, and the view is left as it was.
     */
    private fun handleResponse(videoPage: BookmarkVideoPage) {
        view?.let {
            it.let {
                val videoData = videoPage.getData()
                videoData?.let {
                    onVideosLoaded(it)
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Falls back to a fixed text when the throwable carries no message.
        view?.setLoading(false, throwable.message ?: "Something went wrong")
    }

    fun showFilters() {
        view.showNotebookList(filters)
    }

    fun previousPage() {
        if (currentPage == 1) {
            view.onVideoRemoved(R.string.already_on_first_page)
        } else {
            loadPage(currentPage - 1, filters)
        }
    }

    fun nextPage() {
        // On the last page the view gets a message and no request is made. Otherwise, with
        // totalPages equal to the count recomputed from totalVideos, as onVideosLoaded leaves it,
        // page 2 of 3 loads page 3.
        if (currentPage == totalPages) {
            view.onVideoRemoved(R.string.already_on_last_page)
        } else if (totalPages > currentPage && totalPages > ceil(totalVideos.toFloat() / 10).toInt()) {
            loadPage(currentPage, filters)
        } else {
            loadPage(currentPage + 1, filters)
        }
    }

    fun applyFilters(appliedFilters: ArrayList<FilterGroup>) {
        // The page resets to 1 so that a new filter set starts from its first page.
        filters = appliedFilters
        currentPage = 1
        loadPage(currentPage, filters)
    }

    private fun buildChapterFilter(chapters: List<Chapter>) {

        // Builds one "bychapter" group with one unselected option per chapter, whose value is the
        // chapter id as a string.
        filters = arrayListOf()

        val filterOptions: MutableList<FilterOption2> = arrayListOf()
        for (chapter in chapters) {
                val filterOption = FilterOption2(
                    chapter.id
                        .toString(), chapter.name, -1, false
                )
                filterOptions.add(filterOption)
        }

        filters.add(FilterGroup("bychapter", "BY CHAPTER", true, false, filterOptions))
    }

    fun openVideo(position: Int) {
        // Negative positions are ignored. A position past the current page's size throws.
        if (position < 0) {
            return
        }
        // Holds a PlaylistTitle header first, then the videos. The loop below relies on that
        // order.
        val streamFormatList: MutableList<Any> = ArrayList()
        val videoPlaylist = VideoPlaylist()
        videoPlaylist.setVideoCount(1)
        videoPlaylist.setTitle("")

        val videoData: MutableList<Video> = mutableListOf()
        videoData.add(videos[position])
        videoPlaylist.setVideos(videoData)

        streamFormatList.add(
            PlaylistTitle(
                videoPlaylist.title,
                videoPlaylist.description,
                videoPlaylist.videoCount,
                videoPlaylist.duration
            )
        )

        // Each video gets a 1-based sequence number and the playlist's title, chapter id and
        // playlist id.
        for (i in 0 until videoPlaylist.videos.size) {
            val video: Video = videoPlaylist.videos.get(i)
            video.setSequenceNumber(i + 1)
            video.setPlaylistTitle(videoPlaylist.title)
            video.setChapterId(videoPlaylist.chapterId)
            video.setPlaylistId(videoPlaylist.playlistId)
            streamFormatList.add(video)
        }
        val videoDetailMaster: MutableList<Video> = ArrayList()

        // Skip the leading playlist title and collect videos up to the next title
        for (i in 1 until streamFormatList.size) {
            val object1 = streamFormatList[i]
            if (object1 is PlaylistTitle) {
                break
            } else {
                videoDetailMaster.add(object1 as Video)
            }
        }


        // With the single video added above, the size is 2. Index 1 is that video, and playback
        // starts at index 0 of videoDetailMaster.
        if (streamFormatList.size > 1) {
            val videoPlayingModel = VideoPlayingModel(
                "", "", "",
                streamFormatList[1] as Video,
                videoDetailMaster, 0
            )

            view.playVideo(videoPlayingModel)
        }
    }

    fun bookmarkVideo(position: Int) {

        if (position < 0) {
            return
        }

        val video = videos[position]
        // An already bookmarked video sends no request. The view gets its id and out-of-syllabus
        // flag instead.
        if (video.bookmarked) {
            view.showMessageWithRetry(video.id.toString(), video.isOutOfSyllabus)
            return
        }

        // The callback runs later. It flags the captured video object, then redraws whatever list
        // is current.
        bookmarksService.bookmarkVideo(video.id).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (!isViewAttached) {
                    return
                }

                if (response.isSuccessful) {
                    video.bookmarked = true
                    view.showVideos(videos)
                }
            }

            // A failure leaves the view unchanged.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (!isViewAttached) {
                    return
                }
            }
        })
    }

    fun onVideoSelected(position: Int) {
        if (position < 0) {
            return
        }

        val video = videos[position]
        // removeVideo is called right away, without waiting for the bookmark request started here.
        if (!video.bookmarked) {
            bookmarkVideo(position)
        }

        view.removeVideo(video.id.toString())
    }

    fun removeBookmark(id: String?) {
        // Ids are compared as strings. Every match is cleared, and the list is redrawn even when
        // nothing matched.
        for (video in videos) {
            if (video.id.toString() == id) {
                video.bookmarked = false
            }
        }
        view.showVideos(videos)
    }
}
