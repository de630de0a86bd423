/*
 * Shows the chapter list for one subject and sends the user on to a chapter. The launch intent's
 * slug, name and icon identifier are copied into the view model's chapterInfo, and the normalized
 * icon identifier is parsed as the colour for the app bar and status bar. Setup then attaches the
 * list adapter, the status and chapters observers, and the scroll and click listeners, and only
 * after that asks the view model to load chapters for the application's course exam path. Status
 * changes switch the retry panel and header texts, and chapter lists go straight to the adapter. A
 * chapter tap writes that chapter into the same chapterInfo and passes it to ChapterActivity.
 */
package ixvirio.togyah.app.v3.subject.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.subject.chapters.ChapterListViewModel
import ixvirio.togyah.app.v3.subject.ui.adapter.SubjectAdapter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_subject_v3.*
import drarorex.library.TextView.TextViewPlus
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.setStatusBarWithColor
import drarorex.library.utils.animation.show2
import drarorex.library.utils.animation.tapEvent

@EvdezoInclude
class SubjectActivity : ViewModelActivity<ChapterListViewModel>(), ItemClickListener<ChapterItem> {

    private lateinit var subjectAdapter: SubjectAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_subject_v3
    }

    override fun getViewModel2(): ChapterListViewModel {
        return obtainViewModel()
    }

    fun obtainViewModel(): ChapterListViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(ChapterListViewModel::class.java)
    }

    /**
     * Both colour calls pass the normalized icon key to Color.parseColor, so it must yield a
     * colour string such as "#RRGGBB", or parseColor throws IllegalArgumentException.
     */
    override fun setupViews() {


        // The slug extra alone decides whether chapterInfo is filled; a missing name or icon
        // identifier becomes an empty string.
        if (intent.hasExtra("subject_slug")) {
            viewModel!!.chapterInfo.subjectSlug = (intent.getStringExtra("subject_slug"))
            viewModel!!.chapterInfo.subjectName = (intent.getStringExtra("subject_name") ?: "")
            viewModel!!.chapterInfo.iconIdentifier = (intent.getStringExtra("icon_identifier") ?: "")
            appbarLayout.setBackgroundColor(
                Color.parseColor(
                    AppUtils.normalizeSubjectKey(
                        viewModel!!.chapterInfo.iconIdentifier
                    )
                )
            )
        } else {
            finish()
        }

        tapEvent(this, screenName)

        // The adapter gets the normalized subject slug, not the raw extra.
        subjectAdapter = SubjectAdapter(
            this,
            AppUtils.normalizeSubjectKey(viewModel!!.chapterInfo.subjectSlug)
        )
        chapterRv.layoutManager = LinearLayoutManager(this)
        // Fixed size tells RecyclerView that adapter changes never resize the list itself, so it
        // can skip relayout of the parent.
        chapterRv.setHasFixedSize(true)
        chapterRv.adapter = subjectAdapter

        // The observers are lifecycle-bound to this activity and are registered before
        // loadChapters runs, so the first LOADING status and chapter list reach them.
        observeState()
        observeChapters()
        setupScrollListener()
        setupClickListeners()
        bindSubjectHeader(viewModel!!.chapterInfo.iconIdentifier)
        viewModel!!.loadChapters(((applicationContext as DrarorexApplication).course.examPath))
    }

    private fun setupScrollListener() {

        // View.elevation exists only from Lollipop, so older devices get no scroll listener and a
        // flat app bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->

                    if (view?.canScrollVertically(-1) == true) {
                        appbarLayout.elevation = dpToPx(this, 4f).toFloat()
                    } else {
                        appbarLayout.elevation = 0f
                    }
                }
            )
        }
    }

    override fun onBackPressed() {

        super.onBackPressed()
        tapEvent(this, screenName, "back")
    }

    @SuppressLint("AutoDispose", "DrarorexIncorrectOperationException")
    private fun setupClickListeners() {

        // throttleFirst passes the first click and drops the rest for 500 ms: taps at 0 ms and 200
        // ms trigger one back press, a tap at 600 ms triggers another.
        val backDisposable = backIv.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer {
                onBackPressed()
            }, ThrowableLogger)
        disposables.add(backDisposable)

        // Retry repeats the same load call as setupViews; the LOADING status that follows clears
        // the list and hides this panel.
        val retryDisposable = retry_layout_videos.findViewById<View>(R.id.offline_refresh_layout).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer {
                viewModel!!.loadChapters(
                    ((applicationContext as DrarorexApplication).course.examPath)
                )
            }, RetryErrorLogger)
        disposables.add(retryDisposable)

        val offlineDisposable = retry_layout_videos.findViewById<View>(R.id.tv_watch_offline_videos)
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer {
                // Only a weak reference to this activity is handed on.
                MyDownloadsActivity.start(WeakReference(this))
            }, DownloadErrorLogger)
        disposables.add(offlineDisposable)
    }


    @SuppressLint("DrarorexIncorrectOperationException")
    private fun bindSubjectHeader(iconIdentifier: String) {

        subjectNameHeaderTv.text = viewModel!!.chapterInfo.subjectName
        subjectNameTv.text = viewModel!!.chapterInfo.subjectName
        setStatusBarWithColor(
            Color.parseColor(AppUtils.normalizeSubjectKey(viewModel!!.chapterInfo.iconIdentifier))
        )
        val iconUrls = IconUrls(ResourcesProvider(this))
        val imageLoader = ImageLoader(this)
        imageLoader.loadSvg(
            subjectIv,
            iconUrls.getSubjectIconSvgUrl(iconIdentifier),
            AppUtils.getDefaultSubjectIcon()
        )

        // The offset is 0 with the app bar fully expanded and -totalScrollRange when fully
        // collapsed.
        appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(mAppBarLayout: AppBarLayout, offset: Int) {

                updateHeaderAlpha(mAppBarLayout.totalScrollRange, offset)
            }
        })
    }

    @SuppressLint("DrarorexIncorrectOperationException")
    private fun observeChapters() {
        viewModel!!.chapters.observe(this, object : Observer<List<ChapterItem>> {
            override fun onChanged(value: List<ChapterItem>?) {
                // Null emissions are ignored, so the adapter keeps its last list.
                value?.run {
                    subjectAdapter.setGoals(value)
                }
            }
        })
    }

    @SuppressLint(
        "DrarorexLogErrors",
        "DrarorexIncorrectOperationException", "SetTextI18n"
    )
    private fun observeState() {
        viewModel!!.status.observe(this, object : Observer<LoadState> {
            override fun onChanged(value: LoadState?) {
                value?.run {
                    // SUCCESS refreshes the chapter count and names and hides the retry panel;
                    // LOADING empties the list first; any other status leaves the screen as it is.
                    when (value) {
                        LoadState.SUCCESS -> {
                            updateHeaderTexts()
                            remove(retry_layout_videos)
                        }
                        LoadState.LOADING -> {
                            subjectAdapter.setGoals(
                                emptyList()
                            )
                            remove(retry_layout_videos)
                        }
                        LoadState.FAILED, LoadState.NETWORK_ERROR -> {
                            val tvMsg: TextViewPlus =
                                retry_layout_videos.findViewById<TextViewPlus>(R.id.offline_tv)
                            // The view model's currentPath is shown as the error message when it
                            // is non-null; otherwise the generic error string is used.
                            tvMsg.text = viewModel!!.currentPath
                                ?: getString(R.string.opps_something_wentwrong)
                            retry_layout_videos.show2()
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }


    override fun onItemClick(position: Int, item: ChapterItem) {
        tapEvent(this, screenName, "chapter")
        // chapterInfo is changed in place, so the subject fields from the intent travel to
        // ChapterActivity together with the tapped chapter's name, slug and id.
        viewModel!!.chapterInfo!!.apply {
            chapterName = item.name
            chapterSlug = item.slug
            chapterId = item.id
        }

        ChapterActivity.start(WeakReference(this), viewModel!!.chapterInfo!!)
    }

    // Fades the header out and the collapsed title in as the app bar collapses.
    private fun updateHeaderAlpha(totalScrollRange: Int, offset: Int) {
        // With totalScrollRange 300 and offset -100, percentage is 0.333, headerLayout alpha is
        // 0.5 and the header title's alpha is -0.333. The header reaches 0 at two thirds
        // collapsed, while the title only rises above 0 past half and reaches 1 when fully
        // collapsed.
        val percentage =
            (abs(offset)).toFloat() / totalScrollRange.toFloat()
        headerLayout.alpha = 1f - (percentage * 1.5f)
        subjectNameHeaderTv.alpha = (2 * percentage) - 1f
    }

    private fun updateHeaderTexts() {
        // viewModel.page serves both as the plural quantity and as the number formatted into the
        // string.
        totalChapterTv.text =
            resources.getQuantityString(
                R.plurals.chapters_pluarl, viewModel!!.page,
                viewModel!!.page
            )
        subjectNameHeaderTv.text = viewModel!!.chapterInfo.subjectName
        subjectNameTv.text = viewModel!!.chapterInfo.subjectName
    }

    override fun getScreenName(): String
        = "subject_screen"

    @EvdezoInclude
    companion object Launcher {
        /**
         * If the referenced context has already been collected, nothing is started; the three
         * extra keys are the ones setupViews reads.
         */
        fun start(
            reference: WeakReference<Context>,
            subjectSlug: String,
            subjectName: String,
            iconIdentifier: String
        ) {
            val context: Context? = reference.get()
            context?.run {
                val intent = Intent(context!!, SubjectActivity::class.java)
                intent.putExtra("subject_slug", subjectSlug)
                intent.putExtra("icon_identifier", iconIdentifier)
                intent.putExtra("subject_name", subjectName)

                context.startActivity(intent)
            }

        }
    }

    @EvdezoInclude
    object ThrowableLogger : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(throwable: Any?) {
            logError(throwable as Throwable)
        }

        @SuppressLint("DrarorexLogErrors")
        fun logError(throwable: Throwable) {
            timber.log.Timber.e(throwable)

        }
    }

    @EvdezoInclude
    object RetryErrorLogger : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(throwable: Any?) {
            logError(throwable as Throwable)
        }

        @SuppressLint("DrarorexLogErrors")
        fun logError(throwable: Throwable) {
            timber.log.Timber.e(throwable)

        }
    }

    @EvdezoInclude
    object DownloadErrorLogger : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(throwable: Any?) {
            logError(throwable as Throwable)
        }

        @SuppressLint("DrarorexLogErrors")
        fun logError(throwable: Throwable) {
            timber.log.Timber.e(throwable)

        }
    }
}
