/*
 * Shows a chapter's concepts inside a WebView page loaded from the app's assets, with native views
 * around it: a collapsing header, loading, error and zero-case views, and a row of type filter
 * chips. Data moves from ConceptsViewModel LiveData into the fragment, which turns concepts into
 * JSON with Gson and pushes them into the page through javascript: URLs, but only after the page
 * has reported that MathJax is ready. The page calls back through the bridge exposed as "jsObject"
 * to change bookmarks, open media and report that rendering finished. Bookmark outcomes return
 * through the view model and are mirrored in the page and in a local broadcast. Filter state lives
 * in the isSelected flags of the models in selectedChips, which decide which concept types are
 * sent to the page's filter function.
 */
package ixvirio.togyah.app.v3.concepts.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.questionSets.models.Concept
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModel
import ixvirio.togyah.app.v3.domain.model.ConceptFilterModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_concepts_v3.*
import drarorex.library.base.BaseViewModel
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.isNetworkConnected
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.viewEvent

class ConceptsFragment : ViewModelLayoutFragment<BaseViewModel>() {
    /**
     * Set only by the page through ConceptsJsBridge.mathjax_done. Until it is true, loadConcepts
     * keeps rescheduling itself instead of calling into the page.
     */
    private var mathjaxDone = false
    /**
     * Loaded once in initWebView. Chips created while it is still null keep their default
     * typeface.
     */
    private var boldTypeface: Typeface? = null
    /**
     * Holds one filter model per concept type of the current list, and their isSelected flags are
     * the filter state. Because it is a set, repeated types collapse into one entry only if models
     * with equal types compare equal.
     */
    private val selectedChips = mutableSetOf<ConceptFilterModel>()
    /**
     * Rebuilt on each applyFilter call from the concepts that pass the filter, then serialised for
     * the page.
     */
    private val selectedTypes = mutableSetOf<String>()

    /**
     * provideViewModel scopes the instance to the hosting activity, so it outlives this fragment's
     * view. The many casts to ConceptsViewModel below rely on this factory method returning that
     * type.
     */
    override fun createViewModel(): BaseViewModel = provideViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view setup hangs off initWebView: header binding, click listeners and LiveData
        // observers are attached there, after the page load starts.
        initWebView()
        context?.run {
            viewEvent(getScreenName())
        }
    }

    /**
     * JavaScript and the bridge are set up before loadUrl so page script can reach jsObject as
     * soon as it runs. Data that arrives before MathJax is ready is held back by the retry in
     * loadConcepts. activity!! throws if the fragment is not attached.
     */
    private fun initWebView() {
        boldTypeface = Typeface.createFromAsset(
            activity!!.assets,
            activity!!.getString(R.string.font_karla_bold)
        )
        webView?.settings?.javaScriptEnabled = true
        webView?.clearHistory()
        // LOAD_NO_CACHE makes the WebView load the asset page and its resources fresh rather than
        // from its cache.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Page script can call only the methods of the bridge that carry @JavascriptInterface.
        webView?.addJavascriptInterface(
            ConceptsJsBridge(),
            "jsObject"
        )
        webView?.loadUrl("file:///android_asset/concepts.html")
        bindHeader()
        setupClickListeners()
        observeViewModel()
        printSdkNumber()
    }

    private fun printSdkNumber() {
        val sdk = Build.VERSION.SDK_INT
    }

    private fun bindHeader() {
        // When the chapter name is blank or missing, the generic concepts title is used and the
        // subtitle is removed.
        if (!(viewModel as ConceptsViewModel).chapterSubjectInfo?.chapterName.isNullOrBlank()) {
            headerNameTv?.text = (viewModel as ConceptsViewModel).chapterSubjectInfo?.chapterName
            title_text?.text = (viewModel as ConceptsViewModel).chapterSubjectInfo?.chapterName
            sub_title_text?.show()
        } else {
            headerNameTv?.text = resources.getString(R.string.concepts_str)
            title_text?.text = resources.getString(R.string.concepts_str)
            sub_title_text?.remove()
        }
        app_bar_layout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Example with a scroll range of 200: offset -50 gives progress 0.25, header alpha
                // 0.5 and name alpha -0.5. Offset -100 gives 0 for both. Offset -200 gives -1 and
                // 1. So the full header fades out over the first half of the collapse and the
                // compact name fades in over the second half.
                val totalScrollRange: Int = appBarLayout?.totalScrollRange ?: 1
                val progress: Float = abs(verticalOffset).toFloat() / totalScrollRange
                headerLayout?.alpha = (1 - (progress * 2))
                headerNameTv?.alpha = ((2 * progress) - 1)
            }
        })
    }

    /**
     * Observers are owned by the fragment's view. The isViewReady checks skip values delivered
     * while the synthetic view references are not usable.
     */
    private fun observeViewModel() {
        (viewModel as ConceptsViewModel).loadState.observe(viewLifecycleOwner, Observer { loadState ->
            if (!isViewReady() || loadState == null) {
                return@Observer
            }
            // FAILED and NETWORK_ERROR both show the no-internet texts, because showErrorMessage
            // is passed an empty message. Other states only hide the error view. After a
            // successful display, the loading view is hidden by the page's onConceptsLoad
            // callback.
            when (loadState) {
                LoadState.LOADING -> {
                    showLoading()
                    hideErrorView()
                    onLoadStarted()
                }
                LoadState.FAILED, LoadState.NETWORK_ERROR -> {
                    hideLoading()
                    onLoadFailed()
                    showErrorMessage("")
                }
                else -> {
                    hideErrorView()
                }
            }
        })
        (viewModel as ConceptsViewModel).conceptsResponse.observe(viewLifecycleOwner, Observer { challengeResult ->
            if (!isViewReady()) {
                return@Observer
            }
            // A null response shows the error view and an empty concept list shows the zero case.
            // Otherwise the JSON is escaped by Utils.escapeCharacterInString before it is embedded
            // in a single-quoted script call, and loadConcepts also stores a copy in the view
            // model.
            if (challengeResult == null) {
                showErrorMessage("")
            } else if (challengeResult.data?.concepts.isNullOrEmpty()) {
                //show zero case view
                showZeroCase()
                hideLoading()
            } else {
                val gson = Gson()
                val questionSetsJson = gson.toJson(challengeResult.data.concepts)
                val escapedLessonsData = Utils.escapeCharacterInString(questionSetsJson)
                loadConcepts(escapedLessonsData)
            }
        })
        (viewModel as ConceptsViewModel).bookmarkResult.observe(viewLifecycleOwner, Observer {
            if (!isViewReady() || it == null) {
                return@Observer
            }
            // bookmarked is the state sent with the request. On failure the page icon is put back
            // to that state. On success the icon flips and other screens are told through a
            // broadcast.
            if (!it.bookmarked) {
                // The broadcast extra carries the state sent with the request, not the new state:
                // a successful add broadcasts false.
                if (it.success) {
                    notifyBookmarked(it.questionId)
                    broadcastBookmarkChange(false)
                } else {
                    notifyNonBookmarked(it.questionId)
                }
            } else {
                if (it.success) {
                    notifyNonBookmarked(it.questionId);
                    broadcastBookmarkChange(true)
                } else {
                    notifyBookmarked(it.questionId)
                }
            }
        })
        (viewModel as ConceptsViewModel).concepts.observe(viewLifecycleOwner, Observer { concepts ->
            if (concepts.isNullOrEmpty()) {
                hideChipScroll()
            } else {
                // build the filter chips
                renderConcepts(concepts)
            }
        })
        // A true fetch-required flag refills the page from the JSON the activity-scoped view model
        // already holds, with no network call. Null or false requests a load for the course's exam
        // path. If the application holds no course, no request is made.
        if ((viewModel as ConceptsViewModel).getFetchRequired() == true) {
            showLoading()
            val conceptsJson = (viewModel as ConceptsViewModel).getConceptsJson()
            if (conceptsJson == null) {
                showErrorMessage("")
            } else {
                loadConcepts(conceptsJson)
            }
        } else {
            val course =
                (activity!!.applicationContext as? DrarorexApplication)?.getCourse()
            if (course != null) {
                (viewModel as ConceptsViewModel).loadConcepts(course.getExamPath())
            }
        }
    }

    /**
     * Only receivers registered with LocalBroadcastManager for the action
     * "bookmark-event-receiver" in this process receive it. The type extra is always "concepts".
     */
    private fun broadcastBookmarkChange(bookmarked: Boolean) {
        activity?.run {
            val intent = Intent("bookmark-event-receiver")
            intent.putExtra("bookmarked", bookmarked)
            intent.putExtra("bookmark-type", "concepts")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * An empty id is ignored. setResult(RESULT_OK) marks the hosting activity's result so its
     * caller can see that bookmarks changed. runOnUiThread runs the script at once when already on
     * the main thread and posts it otherwise.
     */
    private fun notifyBookmarked(id: String) {
        if (StringUtils.isEmpty(id)) {
            return
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.runOnUiThread {
            webView.loadUrl(
                String.format(
                    "javascript:showBookmarked('%1\$s');",
                    id
                )
            )
        }
    }

    /**
     * Mirrors notifyBookmarked but calls showNonBookmarked in the page.
     */
    private fun notifyNonBookmarked(id: String) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.runOnUiThread {
            webView.loadUrl(
                String.format(
                    "javascript:showNonBookmarked('%1\$s');",
                    id
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one given to RemoveBookmarkSlider in showNotebookPicker. RESULT_OK
        // shows the concept as no longer bookmarked, and RESULT_CANCELED restores the bookmarked
        // icon. A missing id becomes "" and is then ignored by both notify methods.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val conceptId = data?.getStringExtra("id") ?: ""
                notifyNonBookmarked(conceptId)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val conceptId = data?.getStringExtra("id") ?: ""
                notifyBookmarked(conceptId)
            }
        }
    }

    private fun hideErrorView() {
        error_case_view?.visibility = View.GONE
    }

    private fun setupClickListeners() {
        // Retry hides the error view, makes the app bar visible again and reloads, with its own
        // offline check.
        error_case_view?.setOnRetryListener(
            object : ErrorCaseView.OnRetryListener {
                override fun onRetry() {
                    error_case_view?.visibility = View.GONE
                    app_bar_layout?.visibility = View.VISIBLE
                    loadCourseConcepts()
                }
            })
        val backClickSubscriber = back_button.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                activity?.finish()
            }, {
            })
        disposables?.add(backClickSubscriber)
        val backLoadingButtonClick = back_button_loading.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                activity?.finish()
            }, {
            })
        disposables?.add(backLoadingButtonClick)
    }

    private fun loadCourseConcepts() {
        // When offline, the error view is shown directly and the view model is not asked to load.
        if (context?.isNetworkConnected() == true) {
            val course =
                (activity!!.applicationContext as? DrarorexApplication)?.getCourse()
            if (course != null) {
                (viewModel as ConceptsViewModel).loadConcepts(course.getExamPath())
            }
        } else {
            showErrorMessage("")
        }
    }

    private fun showErrorMessage(message: String) {
        // An empty message sets both the no-internet header and body. A non-empty one replaces
        // only the body and leaves the header as it was.
        if (StringUtils.isEmpty(message)) {
            error_case_view?.setErrorMessageHeader(resources.getString(R.string.no_internet_connection))
            error_case_view?.setErrorMessage(resources.getString(R.string.error_no_internet_connection_splash))
        } else {
            error_case_view?.setErrorMessage(message)
        }
        error_case_view?.visibility = View.VISIBLE
    }

    /**
     * Reached on the main thread from the bridge's showNotebooks. A bookmark request is sent only
     * when the concept is not yet bookmarked, but the notebook sheet opens in both cases. showNow
     * adds the sheet synchronously.
     */
    fun bookmarkConcept(id: String, isBookmarked: Boolean) {
        if (!isBookmarked) {
            (viewModel as ConceptsViewModel).updateBookmark(id, true) // Set bookmark
        }
        val notebookSheet = AddToNotebookSheet()
        notebookSheet.setNoteType("concept", id)
        notebookSheet.showNow(childFragmentManager, "")
    }

    /**
     * The target fragment with request code 1 routes the sheet's result to onActivityResult. The
     * sheet is shown through the fragment manager that holds this fragment.
     */
    fun showNotebookPicker(id: String) {
        val removeBookmarkSlider = RemoveBookmarkSlider()
        removeBookmarkSlider.setBookmarkData("concept", id, "")
        removeBookmarkSlider.setTargetFragment(this, 1)
        removeBookmarkSlider.show(fragmentManager, removeBookmarkSlider.tag)
    }

    private fun showLoading() {
        loading_view?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loading_view?.visibility = View.GONE
    }

    private fun loadConcepts(json: String) {
        (viewModel as ConceptsViewModel).setConceptsJson(json) // Keeping a copy
        if (!mathjaxDone) {
            // retry until the page reports that MathJax is ready
            loading_view?.postDelayed({
                loadConcepts(json)
            }, 500)
        } else {
            displayConcepts3()
        }
    }

    private fun displayConcepts3() {
        // Reads the JSON back from the view model rather than taking a parameter. A null or empty
        // copy hides loading and shows the zero case.
        if(!TextUtils.isEmpty((viewModel as ConceptsViewModel).getConceptsJson())) {
            webView?.loadUrl(
                String.format(
                    "javascript:displayConcepts('%1\$s');",
                    (viewModel as ConceptsViewModel).getConceptsJson()
                )
            )
        }else{
            hideLoading()
            showZeroCase()
        }
    }

    private fun renderConcepts(list: ArrayList<Concept>) {
        // Clearing first makes a new list replace the earlier chips together with their
        // selections.
        selectedChips.clear() //Clearing previous data
        chip_group?.removeAllViews()
        list.forEach {
            val type = it.getType()
            selectedChips.add(ConceptFilterModel(type))
        }
        // Example: types definition, example, definition give two distinct types and a chip row. A
        // list of a single type hides the row, since a filter would change nothing.
        if (selectedChips.size > 1) {
            renderChips(selectedChips) // build the filter list
            showChipScroll()
        } else {
            hideChipScroll() // Hide filter list if less data
        }
    }

    /**
     * Chip Related methods
     */
    private fun renderChips(chips: Set<ConceptFilterModel>) {
        // Every chip starts unselected, matching the new filter models, whose selection flags are
        // expected to start false.
        chips.forEach { chip ->
            chip_group?.run {
                addView(createChip(chip, false))
            }
        }
    }

    private fun createChip(conceptFilterModel: ConceptFilterModel, selected: Boolean): Chip {
        val chip = Chip(context)
        chip.text = Utils.formatConceptType(conceptFilterModel.type)
        // The tag keeps the raw type string, which onChipClicked uses to find the filter model.
        // The visible text is the formatted label.
        chip.setTag(conceptFilterModel.type)
        chip.isChipIconVisible = false
        chip.textSize = 14F
        boldTypeface?.let {
            chip.typeface = it
        }
        chip.setOnClickListener { view: View? ->
            onChipClicked(view)
        }
        // Tapping the close icon toggles the chip the same way as tapping the chip.
        chip.setOnCloseIconClickListener { view: View? ->
            onChipClicked(view)
        }
        // Sizes and colours are applied only while a context is available.
        context?.run {
            chip.closeIconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            chip.chipStrokeWidth = dpToPx(1f).toFloat()
            chip.chipStartPadding = dpToPx(14f).toFloat()
            chip.chipEndPadding = dpToPx(14f).toFloat()
            if (selected) {
                styleSelectedChip(chip, conceptFilterModel.type)
            } else {
                styleUnselectedChip(chip)
            }
        }
        return chip
    }

    private fun onChipClicked(view: View?) {
        // Chips without a tag are ignored, and the tag is read as a String.
        if (view?.tag == null) {
            return
        }
        resetSelection()
        dispatchChipClick(view as? Chip, view.tag as String)
    }

    private fun resetSelection() {

    }

    private fun dispatchChipClick(view: Chip?, type: String) {
        if (view == null) {
            return
        }
        // Matching is case-sensitive because ignoreCase is false. If no model has the chip's type,
        // the selection stays unchanged and the filter is not reapplied.
        var chipFilterModel: ConceptFilterModel? = null
        selectedChips.forEach {
            if (it.type.equals(type, false)) {
                chipFilterModel = it
            }
        }
        chipFilterModel?.let {
            // Each tap toggles one chip independently, so several types can be selected at once.
            if (!it.isSelected) {
                it.isSelected = true
                styleSelectedChip(view, view.tag as String)
                AnalyticsHelper.trackTap(getScreenName(), "filter", "")
            } else {
                it.isSelected = false
                styleUnselectedChip(view)
                AnalyticsHelper.trackTap(getScreenName(), "cancel_filter", "")
            }
            applyFilter()
        } ?: run {
            notifyFilterChanged()
        }
    }

    private fun applyFilter() {
        selectedTypes.clear()
        (viewModel as ConceptsViewModel).concepts.value?.let {
            val list = filterConceptsBySelection(it)
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, concept ->
                    selectedTypes.add(concept.getType())
                }
                val gson = Gson()
                val filteredJson = gson.toJson(selectedTypes)
                webView?.loadUrl(
                    String.format("javascript:displayFilteredConcepts('%1\$s');", filteredJson)
                )
                scroll_view?.scrollTo(0, 0)
            } else {
                webView?.loadUrl(
                    String.format("javascript:displayFilteredConcepts('%1\$s');", selectedTypes)
                )
                scroll_view?.scrollTo(0, 0)
            }
        }
        notifyFilterChanged()
    }

    private fun filterConceptsBySelection(list: ArrayList<Concept>): List<Concept> {
        val mutableList = mutableListOf<Concept>()
        // Keeps the concepts in their original order. A concept passes when any selected chip has
        // exactly its type.
        list.forEachIndexed { index, concept ->
            val match = selectedChips.any {
                it.isSelected && (it.type == concept.getType())
            }
            if (match) {
                mutableList.add(concept)
            }
        }
        return mutableList;
    }

    private fun notifyFilterChanged() {

    }

    private fun styleUnselectedChip(chip: Chip?) {
        // An unselected chip is white with a black_40 outline and text.
        context?.let {
            chip?.run {
                isCloseIconVisible = false
                setTextColor(ContextCompat.getColor(it, R.color.black_40))
                chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.white))
                chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.black_40))
            }
        }
    }

    private fun styleSelectedChip(chip: Chip?, type: String) {
        // A selected chip is filled and outlined in the colour of its type, with white text.
        context?.let {
            chip?.run {
                setTextColor(ContextCompat.getColor(it, R.color.white))
                chipBackgroundColor =
                    ColorStateList.valueOf(ContextCompat.getColor(it, colorForType(type)))
                chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(it, colorForType(type)))
                isCloseIconVisible = false
            }
        }
    }

    private fun updateAlpha(alpha: Float) {

    }

    private fun onLoadStarted() {

    }

    private fun onLoadFailed() {

    }

    fun colorForType(type: String?): Int {
        // Matching is exact and case-sensitive. Null and unknown types fall back to navy blue.
        return when (type) {
            "definition" -> R.color.green_light_concept_filter
            "example" -> R.color.blue_dark_concept_filter
            "law" -> R.color.yellow_light_concept_filter
            "shortcut" -> R.color.green_dark_concept_filter
            "formula" -> R.color.purple_concept_filter
            "result" -> R.color.red_dark_concept_filter
            else -> R.color.navy_blue_dark_concept_filter
        }
    }

    private fun showChipScroll() {
        hsw_chip_group?.show()
    }

    private fun hideChipScroll() {
        hsw_chip_group?.hide()
    }

    private fun showZeroCase() {
        zero_case?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_concepts_v3
    }

    override fun getScreenName(): String {
        return "concepts"
    }

    fun provideViewModel(): ConceptsViewModel {
        // Used by createViewModel. activity!! throws if the fragment is not attached.
        return ViewModelProviders.of(activity!!,viewModelFactory).get(ConceptsViewModel::class.java)
    }

    /**
     * As an inner class it reaches the fragment's view model and mathjaxDone. WebView calls these
     * methods on a background thread, so showNotebooks, onConceptsLoad and resizeConceptWrapper
     * post their work with runOnUiThread.
     */
    private inner class ConceptsJsBridge {
        @JavascriptInterface
        fun mathjax_done() {
            mathjaxDone = true
        }

        @JavascriptInterface
        fun addBookmark(id: String) {
            // The outcome returns through the bookmarkResult observer, which updates the page
            // icon.
            AnalyticsHelper.trackTap(getScreenName(), "add_bookmark_concept", "")
            (viewModel as ConceptsViewModel).updateBookmark(id, true)
        }

        @JavascriptInterface
        fun removeBookmark(id: String) {
            AnalyticsHelper.trackTap(getScreenName(), "remove_bookmark_concept", "")
            // Removal is not sent at once. It goes through the sheet, whose result comes back in
            // onActivityResult.
            showNotebookPicker(id)
        }

        @JavascriptInterface
        fun playGIFVideo(url: String, conceptName: String) {
            // An empty url or a detached fragment makes this do nothing. The activity is passed
            // inside a WeakReference.
            if (!TextUtils.isEmpty(url) && activity != null) {
                GIFPlayerActivity.launch(WeakReference(activity!!), url, true)
            }
        }

        @JavascriptInterface
        fun displayImage(url: String, conceptName: String) {
            // Same guard as playGIFVideo, and the concept name goes along with the image url.
            if (!TextUtils.isEmpty(url) && activity != null) {
                LargeImageActivity.start(WeakReference(activity!!), url, conceptName)
            }
        }

        @JavascriptInterface
        fun showNotebooks(id: String, isBookmarked: Boolean) {
            activity?.runOnUiThread {
                // The page supplies isBookmarked, which decides whether a bookmark request
                // precedes the sheet.
                bookmarkConcept(id, isBookmarked)
            }
        }

        @JavascriptInterface
        fun onConceptsLoad() {
            activity?.runOnUiThread {
                // Called when the page finishes rendering. This is what hides the loading view
                // after a successful display.
                hideLoading()
            }
        }

        @JavascriptInterface
        fun resizeConceptWrapper(height: Float) {
            activity?.runOnUiThread {
                updateAlpha(height)
            }
        }
    }
}
