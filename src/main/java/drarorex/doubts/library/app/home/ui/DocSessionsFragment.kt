/*
 * Builds the home doubts screen: it embeds a previous-doubts list and a live-sessions panel as
 * child fragments, and switches between a live layout and an empty layout with a subject grid as
 * the view model's liveState changes. Choosing a subject, from the grid or from the picker that
 * slides up over the empty area, checks the view model's compose state and then either asks for
 * camera permission and opens AskDoubtActivity or explains why asking is blocked. The flags
 * subjectVisible and askDoubtOpened tie the picker's show, hide and removal paths together. Every
 * `viewModel as LiveSessionViewModel` cast depends on createViewModel returning the
 * LiveSessionViewModel built here. onViewReady must run before any click or selection, because it
 * creates rxPermission and wires the views.
 */
package drarorex.doubts.library.app.home.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.BaseSocketViewModel
import drarorex.doubts.library.app.askdoubt.ui.AskDoubtActivity
import drarorex.doubts.library.app.base.ItemSelectionListener
import drarorex.doubts.library.app.base.SocketStateFragment
import drarorex.doubts.library.app.home.adapter.SubjectSelectAdapter
import drarorex.doubts.library.app.home.viewmodel.LiveSessionViewModel
import drarorex.doubts.library.app.args.ScreenUtils
import drarorex.doubts.library.app.profile.ui.ProfileActivity
import drarorex.doubts.library.data.constants.DoubtConstants.DoubtFilter
import drarorex.doubts.library.data.dto.model.OptionItem
import drarorex.doubts.library.domain.home.models.ComposeState
import drarorex.doubts.library.domain.socket.models.Subject
import drarorex.library.TextView.TextViewPlus
import drarorex.library.TextView.TextViewRegular
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.referAndEarn.ReferAndEarnActivity
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.animation.showToast

open class DocSessionsFragment : SocketStateFragment<BaseSocketViewModel>(), ItemSelectionListener<Subject>,
  LiveSessionsFragment.LiveSessionsListener, PreviousDoubtsFragment.FragmentListener,
  SelectSubjectFragment.SubjectSelectionListener {

  /**
   * Delegates to the open factory method so subclasses can supply their own LiveSessionViewModel.
   */
  override fun createViewModel(): BaseSocketViewModel {
    return createLiveSessionViewModel()
  }

  lateinit var viewModelFactory: ViewModelProvider.Factory

  open fun createLiveSessionViewModel(): LiveSessionViewModel {
    return ViewModelProviders.of(this, viewModelFactory)
                             .get(LiveSessionViewModel::class.java)
  }

  @Inject lateinit var preferenceHelper: PreferenceDataHelper

  /**
   * Created in onViewReady. handleSubjectSelected reads it, so a subject selected before that
   * point would hit an uninitialised lateinit.
   */
  lateinit var rxPermission: com.tbruyelle.rxpermissions2.RxPermissions
  private var liveSessionsFragment: LiveSessionsFragment? = null
  private var subjectFragment: SelectSubjectFragment? = null
  private var previousDoubtsFragment: PreviousDoubtsFragment? = null

  fun getPreviousDoubts(): PreviousDoubtsFragment? {
    return previousDoubtsFragment
  }


  interface OnFilterSelectedListener {
    fun onFilterSelected(unreadCount: Int)
  }

  /**
   * Receives the unread count reported by the live-sessions child, despite the callback's filter
   * name.
   */
  open var filterListener: OnFilterSelectedListener? = null
  /**
   * Built lazily on the first filter tap and then reused for every toggle.
   */
  private var filterPopup: FilterPopup? = null
  /**
   * Total scroll range seen in the previous app-bar offset callback. The header logic runs only
   * when the range is unchanged between two callbacks.
   */
  private var lastScrollRange: Int = 0
  /**
   * Set when AskDoubtActivity is launched, so onStop knows to tear down the subject picker.
   */
  private var askDoubtOpened: Boolean = false
  /**
   * True from a committed picker transaction until the picker is hidden or removed. It stops
   * showSubjectFragment from stacking a second transaction.
   */
  private var subjectVisible: Boolean = false
  private var pendingSubject: Subject? = null

  fun setListener(listener: OnFilterSelectedListener) {
    filterListener = listener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_doc_sessions, container, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  /**
   * Order matters: listeners and scroll handling need the inflated view, and rxPermission must
   * exist before any subject selection. The profile image URL is null whenever docConfig, user or
   * photoUrlSizes is missing.
   */
  override fun onViewReady() {
    super.onViewReady()
    rxPermission = com.tbruyelle.rxpermissions2.RxPermissions(this)
    setupClickListeners()
    setupScrollListeners()
    addPreviousDoubtsFragment()
    observeLiveState()
    addLiveSessionsFragment()
    setupBackKeyListener()
    context?.let {
      val imageLoader = ImageLoader(it)
      imageLoader.loadCircleWithPlaceholder(requireView().findViewById<AppCompatImageView>(R.id.iv_user_profile),
        (viewModel as LiveSessionViewModel).docConfig?.user?.photoUrlSizes?.url128,
        R.drawable.ic_avatar)
      UiEventTracker.trackView(it, "home")
    }
  }

  /**
   * The view has to be focusable in touch mode and hold focus, or it receives no key events.
   * Returning handleBackPress's result consumes back only when a picker was actually popped.
   */
  private fun setupBackKeyListener() {
    view?.let { v ->
      v.isFocusableInTouchMode = true
      v.requestFocus()
      v.setOnKeyListener(object : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
          return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
          }
          else {
            false
          }
        }
      })
    }
  }

  /**
   * Hides the error view each time the socket connects.
   */
  override fun onSocketConnected() {
    super.onSocketConnected()
    hideErrorView()
  }

  /**
   * INVISIBLE rather than GONE, so the error view keeps its space in the layout.
   */
  private fun hideErrorView() {
    val errorView = requireView().findViewById<ConstraintLayout>(R.id.error_view)
    errorView.visibility = View.INVISIBLE
  }

  /**
   * A tap on a tile in the empty-layout subject grid goes through the same path as a pick from the
   * picker fragment.
   */
  override fun onItemSelected(position: Int, item: Subject) {
    handleSubjectSelected(item)
  }

  /**
   * Pushes the availability into the view model, which drives liveState and so the layout switch,
   * then retitles the header.
   */
  override fun onSessionsAvailabilityChanged(isAvailable: Boolean) {
    (viewModel as LiveSessionViewModel).updateLive(isAvailable)
    if (isAvailable) {
      val tvHeaderTitle = view?.findViewById<TextViewPlus>(R.id.tv_header_title)
      tvHeaderTitle?.text = "Live Doubts"
    }
    else {
      val tvHeaderTitle = view?.findViewById<TextViewPlus>(R.id.tv_header_title)
      tvHeaderTitle?.text = "Doubts"
    }
  }

  override fun onUnreadCountChanged(unreadCount: Int) {
    filterListener?.onFilterSelected(unreadCount)
  }

  override fun onContentVisibilityChanged(isAvailable: Boolean) {
    (viewModel as LiveSessionViewModel).updatePrevious(isAvailable)
  }

  /**
   * Only relabels the header; the previous-doubts child has already applied the filter itself.
   */
  override fun onFilterSelected(filter: Int) {
    updateFilterLabel(filter)
  }

  override fun onAskDoubtClicked() {
    showSubjectFragment()
  }

  override fun onSubjectSelected(subject: Subject) {
    handleSubjectSelected(subject)
  }

  override fun onCloseClicked() {
    hideSubjectFragment()
  }

  /**
   * Removes the picker directly rather than popping the back stack. It uses
   * commitAllowingStateLoss because it runs from onStop, when state may already be saved.
   */
  private fun removeSubjectFragment() {
    val supportFragmentManager = childFragmentManager
    val ft = supportFragmentManager.beginTransaction()
    if (subjectFragment?.isAdded == true) {
      subjectVisible = false
      ft.remove(subjectFragment!!)
      ft.commitAllowingStateLoss()
    }
  }

  /**
   * Each tap stream passes only the first click in any one-second window, which stops
   * double-launches. Filter taps are not throttled, so each one toggles the popup. Errors are
   * swallowed by the empty handlers, and subscriptions go into disposables.
   */
  private fun setupClickListeners() {
    val subjectsClicks = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<FloatingActionButton>(R.id.fab_subjects))
                                     .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                     .subscribe({
                                                  showSubjectFragment()
                                                }, {})
    disposables?.add(subjectsClicks)
    val referClicks = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<LinearLayout>(R.id.refer_layout))
                                  .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                  .subscribe({
                                               context?.let { it1 ->
                                                 UiEventTracker.trackTapWithDetails(it1,
                                                   "home",
                                                   "invite_earn_logo",
                                                   AppUtils.getReferEarnKey()
                                                 )
                                                 ReferAndEarnActivity.start(it1, null)
                                               }
                                             }, {})
    disposables?.add(referClicks)
    val profileClicks =
      com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.iv_user_profile))
                   .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                   .subscribe({ openProfile() }, {})
    disposables?.add(profileClicks)
    val filterClicks = com.jakewharton.rxbinding2.view.RxView.clicks(requireView().findViewById<LinearLayout>(R.id.layout_filter))
                                   .subscribe({
                                                toggleFilterPopup()
                                              }, {})
    disposables?.add(filterClicks)
  }

  /**
   * Returns true when the picker was showing and got popped, which marks the back key as consumed.
   */
  private fun handleBackPress() = hideSubjectFragment()

  /**
   * One picker instance is created and then reused. The transaction is committed only when state
   * is not saved and this fragment is attached. Otherwise it is dropped and subjectVisible stays
   * false, so a later call can retry. Adding it to the back stack lets hideSubjectFragment undo it
   * with popBackStack.
   */
  private fun showSubjectFragment() {
    if (subjectVisible)
      return

    if (subjectFragment == null) {
      subjectFragment = SelectSubjectFragment.companion.newInstance()
      subjectFragment!!.setListener(this)
    }
    val supportFragmentManager = childFragmentManager
    val ft = supportFragmentManager.beginTransaction()
    // Enter, exit, popEnter and popExit animations, so the picker slides up on show and down on
    // both removal and pop.
    ft.setCustomAnimations(R.anim.slide_up_animation,
      R.anim.slide_down_animation,
      R.anim.slide_up_animation,
      R.anim.slide_down_animation)
    ft.replace(R.id.empty_doubt_layout,
      subjectFragment!!,
      SelectSubjectFragment::class.java.simpleName)
    if (!supportFragmentManager.isStateSaved() && isAdded) {
      subjectVisible = true
      ft.addToBackStack(null as String?)
      ft.commit()
    }
  }

  /**
   * A null liveState leaves the current layout untouched. Only true or false switch it.
   */
  private fun observeLiveState() {
    (viewModel as LiveSessionViewModel).liveState.reObserve(this, Observer {
      if (it == true) {
        showLiveLayout()
      }
      else if (it == false) {
        showEmptyLayout()
      }
    })
  }

  /**
   * The column count is the screen width minus 15 on each side, integer-divided by the 110 tile
   * width, both from AppUtils.dpToPx. For example, a width of 1080 with values of 45 and 330 gives
   * (1080 - 90) / 330 = 3 columns. The tileWidth check stops a division by zero. A new adapter is
   * attached on every call, and it stays empty when activeSubjects is null.
   */
  private fun showEmptyLayout() {
    requireView().findViewById<FloatingActionButton>(R.id.fab_subjects).hide()
    requireView().findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
    requireView().findViewById<NestedScrollView>(R.id.scroll_layout).visibility = View.GONE
    requireView().findViewById<FrameLayout>(R.id.live_chat_layout).visibility = View.GONE
    requireView().findViewById<View>(R.id.previous_header_layout).visibility = View.GONE
    context?.let { context ->
      val width = ScreenUtils.getScreenWidth(context)
      val tileWidth =
        AppUtils.dpToPx(context, 110)
      if (tileWidth <= 0)
        return
      val spanCount =
        (width.minus((AppUtils.dpToPx(context, 15) * 2))).div(tileWidth)
      val activeSubjects = SubjectSelectAdapter(context, this)
      requireView().findViewById<RecyclerView>(R.id.rv_subjects).layoutManager =
        GridLayoutManager(context, spanCount)
      requireView().findViewById<RecyclerView>(R.id.rv_subjects).adapter = activeSubjects
      val subjects = (viewModel as LiveSessionViewModel).activeSubjects
      subjects?.let {
        activeSubjects.setSubjects(it)
      }
    }
  }

  /**
   * Once AskDoubtActivity has covered this screen, the picker is removed so it is gone when the
   * user returns.
   */
  override fun onStop() {
    super.onStop()
    if (askDoubtOpened) {
      askDoubtOpened = false
      removeSubjectFragment()
    }
  }

  /**
   * With only SCROLL_FLAG_SCROLL, the collapsing toolbar scrolls fully out of view along with the
   * content. previous_header_layout is left to the offset listener in setupScrollListeners.
   */
  private fun showLiveLayout() {
    val layoutParams = requireView().findViewById<CollapsingToolbarLayout>(
      R.id.collapsing_layout).layoutParams as AppBarLayout.LayoutParams
    layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
    requireView().findViewById<CollapsingToolbarLayout>(
      R.id.collapsing_layout).layoutParams = layoutParams
    requireView().findViewById<View>(R.id.layout_empty).visibility = View.GONE
    requireView().findViewById<NestedScrollView>(R.id.scroll_layout).visibility = View.VISIBLE
    requireView().findViewById<FrameLayout>(R.id.live_chat_layout).visibility = View.VISIBLE
    requireView().findViewById<FloatingActionButton>(R.id.fab_subjects).show()
  }

  /**
   * The popup is created once, and only when a context exists; without one the tap does nothing.
   * The click position, not the OptionItem id, is passed as the filter, so the list order must
   * match the DoubtFilter ordinals that updateFilterLabel and PreviousDoubtsFragment compare
   * against.
   */
  private fun toggleFilterPopup() {
    if (filterPopup == null) {
      val filterList = ArrayList<OptionItem>()
      filterList.add(
        OptionItem(DoubtFilter.ALL.ordinal, "All", R.drawable.ic_drarorex_app_chat))
      filterList.add(
        OptionItem(DoubtFilter.BOOKMARKES.ordinal, "Bookmarks", R.drawable.ic_bookmarked_white))
      context?.let { context: Context ->
        filterPopup = FilterPopup.factory.create(context, filterList)
      }
      if (filterPopup == null)
        return
      filterPopup?.setOnItemClickListener(object : ItemSelectionListener<OptionItem> {
        override fun onItemSelected(position: Int, item: OptionItem) {
          updateFilterLabel(position)
          getPreviousDoubts()?.onFilterSelected(position)
          filterPopup!!.dismiss()
        }
      })
    }
    // Opens anchored on the filter row with the child's current filter preselected, defaulting to
    // 0, or closes the popup if it is already showing.
    if (!filterPopup!!.isShowing) {
      filterPopup!!.show(requireView().findViewById<LinearLayout>(R.id.layout_filter),
        previousDoubtsFragment?.selectedFilter ?: 0)
    }
    else {
      filterPopup!!.dismiss()
    }
  }

  /**
   * tv_showing starts hidden. The app-bar listener shows the previous-doubts header only once the
   * toolbar has collapsed past its last action-bar height, and only in the live layout. The scroll
   * listener asks for more previous doubts when the user reaches the bottom.
   */
  private fun setupScrollListeners() {
    val tvShowing =
      requireView().findViewById<View>(R.id.previous_header_layout).findViewById<TextViewPlus>(R.id.tv_showing)
    tvShowing.visibility = View.INVISIBLE

    val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
    appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
      override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        // The first callback after the scroll range changes only records it in the else branch.
        // Later callbacks with the same range go on to the header logic.
        if (appBarLayout?.totalScrollRange != null && lastScrollRange == appBarLayout.totalScrollRange && lastScrollRange >= appBarLayout.totalScrollRange) {
          lastScrollRange = appBarLayout.totalScrollRange
          // Share of the toolbar height still expanded; at or below zero the header is pinned
          var progress = 0f
          context?.let {
            val tv = TypedValue()
            val actionBarHeight: Int = if (it.theme.resolveAttribute(android.R.attr.actionBarSize,
                tv,
                true)
            ) {
              TypedValue.complexToDimensionPixelSize(tv.data, it.resources.displayMetrics)
            }
            else AppUtils.dpToPx(it, 56)
            // i runs from 0 when expanded to -totalScrollRange when collapsed. For example, with a
            // range of 300 and an action bar of 168, i = -200 gives 100 / 168 ≈ 0.6 and keeps the
            // header hidden, while i = -300 gives 0 and shows it. Without a context, progress
            // stays 0 and the header shows.
            progress =
              (appBarLayout.totalScrollRange + i).toFloat() / actionBarHeight
          }
          Timber.error("scroll " + lastScrollRange + " " + i + " " + appBarLayout.totalScrollRange)
          if ((viewModel as LiveSessionViewModel).liveState.getValue() != true)
            return
          if (progress <= 0) {
            Timber.error("scroll $progress")
            view?.findViewById<View>(R.id.previous_header_layout)
                 ?.visibility = View.VISIBLE
          }
          else {
            view?.findViewById<View>(R.id.previous_header_layout)
                 ?.visibility = View.INVISIBLE
          }
        }
        else {
          lastScrollRange = appBarLayout?.totalScrollRange ?: 0
        }
      }
    })

    requireView().findViewById<NestedScrollView>(R.id.scroll_layout)
                 .setOnScrollChangeListener { view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                   if (view != null && view.getChildAt(view.childCount - 1) != null) {
                     if (scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight &&
                       scrollY > oldScrollY) {
                       getPreviousDoubts()?.resetPagination()
                     }
                   }
                 }
  }

  /**
   * Each call builds a fresh child and replaces whatever sits in previous_chat_layout. This
   * fragment becomes the child's filter listener, which routes its callbacks into onFilterSelected
   * and onAskDoubtClicked.
   */
  private fun addPreviousDoubtsFragment() {
    previousDoubtsFragment =
      PreviousDoubtsFragment.companion.newInstance()
    previousDoubtsFragment?.setFilterListener(this)
    val f = childFragmentManager.beginTransaction()
    f.replace(R.id.previous_chat_layout,
      previousDoubtsFragment!!,
      PreviousDoubtsFragment::class.java.simpleName).commit()
  }

  /**
   * Same replace pattern for the live panel. Its listener callbacks report availability and unread
   * counts back here.
   */
  private fun addLiveSessionsFragment() {
    liveSessionsFragment = LiveSessionsFragment.newInstance()
    liveSessionsFragment!!.setListener(this)
    val f = childFragmentManager.beginTransaction()
    f.replace(R.id.live_chat_layout,
      liveSessionsFragment!!,
      LiveSessionsFragment::class.java.simpleName).commit()
  }

  /**
   * Does nothing until the view model holds docConfig. ProfileActivity reads the four extras under
   * these keys.
   */
  private fun openProfile() {
    val docConfigWrapper = (viewModel as LiveSessionViewModel).docConfig
    if (docConfigWrapper != null) {
      val intent = Intent(context, ProfileActivity::class.java)
      intent.putExtra("user_details", docConfigWrapper.user)
      intent.putExtra("user_subscription", docConfigWrapper.subscriptionInfo)
      intent.putExtra("terms", docConfigWrapper.termsOfService)
      intent.putExtra("privacy_policy", docConfigWrapper.privacyPolicy)
      startActivity(intent)
    }
  }

  /**
   * Any value other than the two known ordinals leaves the label unchanged.
   */
  private fun updateFilterLabel(filter: Int) {
    when (filter) {
      DoubtFilter.ALL.ordinal -> {
        requireView().findViewById<View>(R.id.previous_header_layout)
          .findViewById<TextViewPlus>(R.id.tv_selected_option).setText(DoubtFilter.ALL.value)
      }
      DoubtFilter.BOOKMARKES.ordinal -> {
        requireView().findViewById<View>(R.id.previous_header_layout)
          .findViewById<TextViewPlus>(R.id.tv_selected_option)
          .setText(DoubtFilter.BOOKMARKES.value)
      }
    }
  }

  /**
   * Asking goes ahead only when maxLiveSessionMessage exists and isEnabled. Even then, permission
   * is requested only while the view is attached and state is not saved. A grant opens
   * AskDoubtActivity; a denial shows a toast and closes the picker. Request errors are ignored.
   */
  private fun handleSubjectSelected(subject: Subject) {
    val composeState = (viewModel as LiveSessionViewModel).maxLiveSessionMessage
    if (composeState != null && composeState.isEnabled) {
      if (isViewAttached && !isStateSaved) {
        pendingSubject = subject
        val disposable = rxPermission.request(Manifest.permission.CAMERA)
                                      .subscribe({ granted ->
                                                   if (granted == true) {
                                                     openAskDoubt(subject)
                                                   }
                                                   else {
                                                     context?.showToast(
                                                       "Please provide camera permission")
                                                     onCloseClicked()
                                                   }
                                                 }, {})
        disposables?.add(disposable)
      }
      return
    }

    // Asking is not possible right now: close the picker, then explain why once it has animated away
    onCloseClicked()
    // Delayed by the home_screen_subject_delay resource. The attachment check skips the dialog if
    // the view went away in the meantime. A null composeState still shows the dialog with its
    // layout's default text.
    Handler().postDelayed({
                            if (!isViewAttached)
                              return@postDelayed
                            showCantAskDialog(composeState)
                          },
      resources.getInteger(R.integer.home_screen_subject_delay).toLong())
  }

  /**
   * The flag is set before the launch so that onStop, which runs as the new activity covers this
   * one, removes the picker. The flag is set even when context is null and nothing starts.
   */
  private fun openAskDoubt(subject: Subject) {
    askDoubtOpened = true
    context?.let {
      UiEventTracker.trackTap(it,
        "home",
        "subject",
        "ui_context",
        "ask_new_doubt")
      it.startActivity(Intent(it, AskDoubtActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra("subject", subject)
      })
    }
  }

  /**
   * The head shows description and the body shows label. The copied window attributes with full
   * width are applied after show().
   */
  private fun showCantAskDialog(composeState: ComposeState?) {
    context?.let {
      val dialog = Dialog(it)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      val view = LayoutInflater.from(it).inflate(R.layout.dialog_cant_ask_doubt, null)
      view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
      view.findViewById<RelativeLayout>(R.id.rl_got_it).setOnClickListener { dialog.dismiss() }
      composeState?.let { composeState ->
        view.findViewById<TextViewRegular>(R.id.tv_dialog_head).text = composeState.description
        view.findViewById<TextViewRegular>(R.id.tv_dialog_body).text = composeState.label
      }
      dialog.setContentView(view)
      val lp = WindowManager.LayoutParams()
      lp.copyFrom(dialog.window!!.attributes)
      lp.width = WindowManager.LayoutParams.MATCH_PARENT
      dialog.show()
      dialog.window!!.attributes = lp
    }
  }

  /**
   * popBackStack reverses the picker transaction that showSubjectFragment put on the back stack.
   * It returns false when no picker is attached, so the back key passes through.
   */
  private fun hideSubjectFragment(): Boolean {
    if (subjectFragment?.isAdded == true) {
      subjectVisible = false
      childFragmentManager.popBackStack()
      return true
    }
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    init {
      // Lets vector drawables be loaded from resources on older platforms
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }
}
