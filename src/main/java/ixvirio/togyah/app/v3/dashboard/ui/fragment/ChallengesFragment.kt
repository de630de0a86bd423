/*
 * Builds the dashboard's challenges tab. It lays out a horizontal list of trending challenges, a
 * vertical Explore menu, a grid of game cards, and the live, invite and multiplayer sections, then
 * fills, shows or hides them from the activity-scoped DashboardViewModel. onViewCreated sets up
 * the views and registers observers before it asks the view model to load live challenges and
 * multiplayer games, so results arrive through those observers rather than as return values.
 * Values taken from the data, such as the open-challenge total and whether the live card was seen,
 * are kept in fields and read later by click handlers that log taps and launch other screens. A
 * broadcast receiver registered in onCreate and removed in onDestroy reloads live challenges
 * whenever a challenge_completed broadcast arrives.
 */
package ixvirio.togyah.app.v3.dashboard.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.pnikosis.materialishprogress.ProgressWheel
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.SelectSubjectActivity
import ixvirio.togyah.app.challengeGame.multiplayer.ui.activities.MultiplayerGameActivity
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity
import drarorex.library.utils.StringUtils
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem
import ixvirio.togyah.app.newDesign.tests.activities.BrowseBySubjectsActivity
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity
import ixvirio.togyah.app.newDesign.tests.adapters.GameCardAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.activities.AllChallengesAttemptedActivity
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ExploreAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges
import ixvirio.togyah.app.newDesign.tests.models.GameCard
import ixvirio.togyah.app.newDesign.tests.models.GameImages
import ixvirio.togyah.app.newDesign.tests.models.challenges.AttemptedChallenges
import ixvirio.togyah.app.newDesign.utils.ImageLoader as ThumbnailLoader
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.ui.misc.LinearSnapController
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardRequestStatus
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardRequestType
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel
import ixvirio.togyah.app.v3.domain.challenge.AvailableChallenges
import drarorex.library.TextView.TextViewPlus
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseViewModel
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.User
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IconUrls
import drarorex.library.utils.LoadState
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.animation.setRxThrottleClickListener

/**
 * Challenges Tab For Dashboard
 */
class ChallengesFragment : ViewModelLayoutFragment<BaseViewModel>(), LiveChallengesAdapter.MoreClickListener {

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it outlives any single
     * view of the fragment. onDestroy dereferences it with !!, which relies on onCreate having
     * run.
     */
    private var finishListener: ChallengeFinishListener? = null
    private var liveChallengesRecycler: RecyclerView? = null
    private var subjectRecycler : RecyclerView? = null
    private var gameRecycler: RecyclerView? = null
    private var liveChallengesAdapter : LiveChallengesAdapter? = null
    /**
     * Filled only from the "attempted_challenges_count" argument. It stays null when that key is
     * absent.
     */
    private var attemptedSubjectCount: AttemptedChallenges? = null
    /**
     * Total of open challenges reported by the last live-challenges result. It stays 0 until the
     * first non-empty result arrives, and it is read at click time by the All Challenges item and
     * by onMoreClicked.
     */
    private var liveChallengeCount = 0
    /**
     * Set to true the first time the live challenge card is shown and never reset. It is passed to
     * the attempted-challenges screen.
     */
    private var liveChallengeViewed: Boolean = false
    /**
     * Read once from the arguments and passed unchanged to every ChallengesActivity.launchFiltered
     * call in this class.
     */
    private var filterBySchool: Boolean = false
    /**
     * Column count for the game card grid. With two columns, for example, five cards fill three
     * rows.
     */
    private val spanCount: Int = 2

    companion object {
        fun newInstance(): ChallengesFragment {
            return ChallengesFragment()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_challenges_v3

    /**
     * The casts of viewModel to DashboardViewModel throughout this class assume the instance is a
     * DashboardViewModel, which this method supplies.
     */
    override fun createViewModel(): BaseViewModel? {
        return dashboardViewModel
    }

    override fun getScreenName(): String {
        return "challenges_home"
    }

    /**
     * Scoped to the hosting activity, so each read returns the same instance from the activity's
     * store rather than a new one. The getter throws if the fragment is not attached, because of
     * activity!!.
     */
    val dashboardViewModel: DashboardViewModel
        get() = ViewModelProviders.of(activity!!, viewModelFactory).get(DashboardViewModel::class.java)

    /**
     * Parses the stored user JSON with Gson on every call. It returns true (locked) when parsing
     * yields no user, when accessFlags or isChallengesAccessible is absent, or when
     * isChallengesAccessible is false. Only an explicit true unlocks challenges.
     */
    private fun isChallengesLocked(): Boolean {
        val preferenceHelper = PreferenceDataHelper.getInstance(activity)
        val gson = Gson()
        val user = gson.fromJson<User>(preferenceHelper.getUserJson(), User::class.java)
        return user?.accessFlags?.isChallengesAccessible?.not() ?: true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            // The stored value must be an AttemptedChallenges. Any other type, or a null under
            // this key, makes the non-null cast throw.
            if (arguments.containsKey("attempted_challenges_count")) {
                attemptedSubjectCount = arguments
                        .getSerializable("attempted_challenges_count") as AttemptedChallenges
            }
        }
        if (arguments != null) {
            filterBySchool = arguments.getBoolean("filter_by_school", false)
        }
        // Needs viewModel to be available once super.onCreate returns. The receiver gets the view
        // model directly so it can reload without going through the fragment's view.
        finishListener = ChallengeFinishListener(viewModel as DashboardViewModel)
        val intentFilter = IntentFilter("challenge_completed")
        // Registered on the activity rather than the view, so reloads triggered by the broadcast
        // also happen while the fragment's view is gone. It must be paired with the unregister
        // call in onDestroy.
        activity!!.registerReceiver(finishListener, intentFilter)
    }

    /**
     * Called from onViewCreated. The list and menu setup must come before observeViewModel,
     * because observer callbacks write into the adapter and views created here.
     */
    fun setupViews() {
        setupLiveChallengesList()
        setupExploreMenu()
        setupAppBarListener()

        observeViewModel()

        setupUserImages()

        val inviteLayout: View = requireView().findViewById(R.id.invite_layout)
        // Invite and live header start hidden. The observer shows them again only when the data
        // allows, and LiveData observers bound to viewLifecycleOwner are not called before it
        // starts, so these hides come first.
        inviteLayout.visibility = View.GONE

        val liveChallengeClickLayout:View = requireView().findViewById(R.id.one_on_one_challenge_layout_header)
        liveChallengeClickLayout.visibility = View.GONE
        val errorCaseView: ErrorCaseView = requireView().findViewById(R.id.error_case_view)
        // The retry action undoes an error state: it hides the error view, restores the app bar
        // and scroll content, and reloads live challenges. The result then comes back through the
        // loadState and liveChallenges observers.
        errorCaseView.setOnRetryListener(object: ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                val errorCaseView: ErrorCaseView = requireView().findViewById(R.id.error_case_view)
                errorCaseView.visibility = View.GONE
                val appbar = requireView().findViewById<AppBarLayout>(R.id.appbar)
                appbar.visibility = View.VISIBLE
                val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
                nestedScrollView.visibility = View.VISIBLE
                (viewModel as DashboardViewModel).loadLiveChallenges()
            }
        })
    }

    private fun setupAppBarListener() {
        val appbar = requireView().findViewById<AppBarLayout>(R.id.appbar)
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    /**
     * Hides the second and third user avatars and gives the first a fixed online-user drawable,
     * whatever data arrives later.
     */
    private fun setupUserImages() {
        val user3 = requireView().findViewById<AppCompatImageView>(R.id.user3_iv)
        user3.visibility = View.GONE
        val user2 = requireView().findViewById<AppCompatImageView>(R.id.user2_iv)
        user2.visibility = View.GONE
        val user1 = requireView().findViewById<AppCompatImageView>(R.id.user1_iv)
        user1.setImageResource(R.drawable.icon_online_user)
    }

    private fun setupLiveChallengesList() {
        val layout = requireView().findViewById<View>(R.id.live_challenges_layout)
        val header = layout.findViewById<TextViewPlus>(R.id.header)
        header.text = "Trending Challenges"

        liveChallengesRecycler = layout.findViewById(R.id.recycler)
        // Horizontal list. The snap controller below is attached to this same recycler.
        liveChallengesRecycler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        with(LinearSnapController()) {
            attachToRecyclerView(liveChallengesRecycler)
        }
        // This fragment is passed as the MoreClickListener, so item taps and "more" taps come back
        // to onItemClicked and onMoreClicked.
        liveChallengesAdapter = LiveChallengesAdapter(activity, this, 1, true, false)
        // The adapter starts in loading mode, and only setLiveChallenges turns loading off.
        liveChallengesAdapter!!.setLoading(true)
        liveChallengesRecycler!!.adapter = liveChallengesAdapter
        // Posted so the refresh runs after the recycler is attached and laid out, not during
        // setup.
        liveChallengesRecycler!!.post {
            liveChallengesAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Builds the three Explore entries in display order: browse by subject, all challenges, view
     * attempted. Each action is an object that calls a fragment method when tapped.
     */
    private fun setupExploreMenu() {
        val subjectArray = arrayListOf<ChallengeMenuItem>()
        subjectArray.add(ChallengeMenuItem.ChallengeMenuItemBuilder()
                .setTitle("Browse by Subject")
                .setIcon(R.drawable.ic_browse_games_explore)
                .setAction(object : ChallengeMenuItem.ChallengeMenuItemAction {
                    override fun onClick() {
                        navigateToBrowseBySubjects()
                    }
                }).build())
        subjectArray.add(ChallengeMenuItem.ChallengeMenuItemBuilder()
                .setTitle("All Challenges")
                .setIcon(R.drawable.ic_all_challenge_yellow)
                .setAction(object : ChallengeMenuItem.ChallengeMenuItemAction {
                    override fun onClick() {
                        // Reads liveChallengeCount when tapped, not when the menu is built. A tap
                        // before any data arrives therefore passes 0, and later taps pass the
                        // latest total.
                        launchChallengeList(liveChallengeCount)
                    }
                }).build())

        subjectArray.add(ChallengeMenuItem.ChallengeMenuItemBuilder()
                .setTitle("View Attempted")
                .setIcon(R.drawable.ic_view_attempted_games)
                .setAction(object : ChallengeMenuItem.ChallengeMenuItemAction {
                    override fun onClick() {
                        navigateToAttempted()
                    }
                }).build())
        // The menu list is built once per view. Nothing here rebuilds it when data changes.
        setupSubjectList(subjectArray)
    }

    private fun setupSubjectList(subjectArray: ArrayList<ChallengeMenuItem>) {
        val layout = requireView().findViewById<View>(R.id.subject_layout)
        val header = layout.findViewById<TextViewPlus>(R.id.header)
        header.text = "Explore"

        subjectRecycler = layout.findViewById(R.id.recycler)
        subjectRecycler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        subjectRecycler!!.adapter = ExploreAdapter(subjectArray)
    }


    /**
     * Registers three observers on the view's lifecycle: request status for the progress and
     * multiplayer overlays, the navigation badge flag, and the live challenges payload that drives
     * most sections.
     */
    private fun observeViewModel() {
        (viewModel as DashboardViewModel).loadState.observe(viewLifecycleOwner, Observer<DashboardRequestStatus> { status ->
            status?.let {
                // Only live challenge requests move the progress wheel. Any other state value is
                // ignored.
                if(it.requestType == DashboardRequestType.LIVE_CHALLENGES)
                when (it.requestStatus) {
                    LoadState.LOADING -> showProgressWheel()
                    LoadState.SUCCESS -> hideProgressWheel()
                    LoadState.FAILED -> {
                        hideProgressWheel()
                        // The text passed is non-empty, so showErrorToast shows it as given
                        // instead of falling back to the generic string resource.
                        showErrorToast("error")
                    }
                    else -> {}
                }

                // Multiplayer requests only drive the loading overlay. Success passes false, so no
                // "loaded" toast is shown.
                if(it.requestType == DashboardRequestType.MULTI_PLAYER_GAMES)
                when (it.requestStatus) {
                    LoadState.LOADING -> showMultiplayerLoadingOverlay()
                    LoadState.FAILED -> showMultiplayerLoadFailure()
                    LoadState.SUCCESS -> onMultiplayerLoaded(false)
                    else -> {}
                }
            }
        })

        (viewModel as DashboardViewModel).showNavBadge.observe(viewLifecycleOwner, Observer<Boolean> { b ->
            setChallengeBadgeVisible(b)
        })

        (viewModel as DashboardViewModel).liveChallenges?.observe(viewLifecycleOwner, Observer { availableChallenges: AvailableChallenges? ->
            availableChallenges?.let {
                // Multiplayer section visibility is set before the other sections from the
                // isMultiPlayerEnabled flag of each result.
                onFocusResult(it.isMultiPlayerEnabled())
                availableChallenges.openChallenges?.let {openChallenges ->
                    if(openChallenges.isNotEmpty()) {
                        // The count passed is the server total when present, otherwise the list
                        // size. For example, five open challenges with no total give 5, which puts
                        // the adapter into compact mode.
                        setLiveChallenges(openChallenges, true,
                            availableChallenges.liveChallengesData?.total ?: openChallenges.size)
                    } else {
                        // An empty list and a missing list both hide the trending section.
                        hideLiveChallenges()
                    }
                } ?: hideLiveChallenges()

                availableChallenges.liveChallengesData?.let {
                    // The live card is shown only when liveChallengesData exists, its
                    // isShowLiveChallenge is true and a summary is present. Otherwise the header
                    // keeps its current visibility.
                    if(it.isShowLiveChallenge) {
                        availableChallenges.liveChallengesSummary?.let {oneOnOneChallengeData ->
                            showLiveChallengeCard(oneOnOneChallengeData)
                        }
                    }
                }
                val isLive = availableChallenges.isLive
                setInviteVisible(isLive)
                // A null gameCards leaves the game grid as it was. A non-null list rebuilds it.
                availableChallenges.gameCards?.let{
                    populateGameCards(it)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are set up before the load calls, and click listeners are bound
        // last, once every target view is configured.
        setupViews()
        (viewModel as DashboardViewModel).loadLiveChallenges()
        (viewModel as DashboardViewModel).loadMultiPlayerGames()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that onCreate registered, then drops its view model reference
        // so later deliveries do nothing.
        activity!!.unregisterReceiver(finishListener)
        finishListener!!.clearViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    
    
    //Region Loading Flags
    
    private fun showProgressWheel() {
        val progressWheel: ProgressWheel = requireView().findViewById(R.id.progress_wheel)
        progressWheel.visibility = View.VISIBLE
    }

    private fun hideProgressWheel() {
        val progressWheel: ProgressWheel = requireView().findViewById(R.id.progress_wheel)
        progressWheel.visibility = View.GONE
    }

    /**
     * Null or empty text falls back to the generic error string. Any other text is shown as given.
     */
    private fun showErrorToast(msg: String?) {
        var errorMessage = msg
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.error_something_went_wrong)
        }
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    //End Region Loading Flags
    //Region Live Challenge
    
    
    fun setLiveChallenges(openChallenges: List<OpenChallenges>, fromServer: Boolean, openChallenge:Int) {
        // openChallenge is the total count, not the list size, and is stored for the All
        // Challenges and "more" actions.
        liveChallengeCount = openChallenge
        val openChallengeLayout = requireView().findViewById<View>(R.id.live_challenges_layout)
        openChallengeLayout.visibility = View.VISIBLE

        // Compact mode starts above three challenges: a total of 3 stays normal and 4 turns
        // compact.
        if(openChallenge>3) { liveChallengesAdapter!!.setCompact(true) } else { liveChallengesAdapter!!.setCompact(false) }

        liveChallengesAdapter!!.setLoading(false)
        liveChallengesAdapter!!.setHasMore(false)
        // The adapter gets both the list and the total, which can be larger than the list when the
        // server reports more challenges than it sent.
        liveChallengesAdapter!!.setChallenges(openChallenges, liveChallengeCount)
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun onItemClicked(itemType: Int, position: Int) {
        // Only item type 1 opens a detail screen. Other types do nothing.
        if (itemType == 1) {
            val availableChallenges = (viewModel as DashboardViewModel).liveChallenges.value
            // The position indexes the view model's current open challenge list, which is the list
            // given to the adapter, so both must still match. A position past the end makes get
            // throw.
            val openChallenges = availableChallenges?.openChallenges?.get(position)
            if (openChallenges != null) {
                openChallengeDetail(openChallenges)
            }

        }
    }

    /**
     * Action 0 opens all challenges, 1 opens the challenge list at the stored count, and 2 opens
     * attempted challenges. Any other value does nothing.
     */
    override fun onMoreClicked(actionType: Int) {
        if (actionType == 0) {
            openAllChallenges()
        } else if (actionType == 1) {
            launchChallengeList(liveChallengeCount)
        } else if (actionType == 2) {
            navigateToAttempted()
        }

    }

    override fun onListEmpty() {}

    private fun navigateToAttempted() {
        UiEventTracker.trackTap(context, "challenges_home", "view-attempted", "")
        // liveChallengeViewed tells the next screen whether the live card has been shown at any
        // point in this fragment's life.
        AllChallengesAttemptedActivity.launch(WeakReference(activity), liveChallengeViewed)
    }

    private fun navigateToBrowseBySubjects() {
        UiEventTracker.trackTap(context, "challenges_home", "browse-by-subject", "")
        val startBrowse = Intent(context, BrowseBySubjectsActivity::class.java)
        startActivity(startBrowse)
    }

    private fun openChallengeDetail(openChallenges: OpenChallenges) {
        UiEventTracker.trackTap(context, "challenges_home", "trending-challenge", "")
        // Mode 6 with position -1 and the tapped challenge. The other launchers here use modes 0,
        // 1 and 2 and pass no challenge.
        ChallengesActivity.launchFiltered(WeakReference<Activity>(activity), 6, -1, openChallenges, null, filterBySchool)
    }

    fun setChallengeBadgeVisible(visible: Boolean) {
        if (visible) {
            showChallengeBadge()
        } else {
            hideChallengeBadge()
        }
    }

    /**
     * Uses the nullable view, so with no view present this does nothing, unlike the requireView
     * calls elsewhere, which throw.
     */
    private fun showChallengeBadge() {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_challenge)
            ?.visibility = View.VISIBLE
    }

    private fun hideChallengeBadge() {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_challenge)
            ?.visibility = View.GONE
    }

    /**
     * Marks the card as viewed, logs one view event per call, and fills the header with a game
     * animation and the online player count.
     */
    private fun showLiveChallengeCard(liveChallengeData: OneOnOneChallengeData) {
        liveChallengeViewed = true
        UiEventTracker.trackView(context, "challenges_home", "ui_context", "live_challenge_viewed")

        val liveChallengeLayout = requireView().findViewById<View>(R.id.one_on_one_challenge_layout_header)
        liveChallengeLayout.visibility = View.VISIBLE
        val animationImage = liveChallengeLayout.findViewById<ImageView>(R.id.live_anim_image_view)
        val resourceProvider = ResourcesProvider(context!!)
        val iconProvider = IconUrls(resourceProvider)
        // A remote animation is used only when the summary has a live game with a non-blank game
        // type. Otherwise a local drawable is loaded into the same image view.
        if (liveChallengeData.liveGame != null && !StringUtils.isBlank(liveChallengeData.liveGame.gameType)) {
            val url = iconProvider.getGameAnimationUrl(liveChallengeData.liveGame.gameType)
            // Two drawables are passed along with the URL, so the image view has something to show
            // while the remote image loads or if it cannot be loaded.
            ThumbnailLoader(activity!!)
                    .loadThumbnail(animationImage,url, R.drawable.ic_loading_challenges, R.drawable.ic_live_challenges_gun)
        } else {
            ImageLoader(activity!!)
                    .loadResource(animationImage, R.drawable.ic_live_challenges_gun)
        }
        val gameTakersOnline: View = requireView().findViewById(R.id.game_takers_online)
        val totalPracticingUser: TextView = gameTakersOnline.findViewById(R.id.total_practicing_uesr_tv)
        totalPracticingUser.setTextColor(activity!!.resources.getColor(R.color.black))
        totalPracticingUser.alpha = 0.5f
        // Built from onlineCount, for example 42 gives "42 players online", shown in black at half
        // opacity.
        totalPracticingUser.text = "${liveChallengeData.onlineCount} players online"
    }
    
    private fun setInviteVisible(visible: Boolean) {
        if (visible) {
            val inviteLayout: View = requireView().findViewById(R.id.invite_layout)
            inviteLayout.visibility = View.VISIBLE
        } else {
            val inviteLayout: View = requireView().findViewById(R.id.invite_layout)
            inviteLayout.visibility = View.GONE
        }
    }

    private fun openCreateChallenge() {
        UiEventTracker.trackTap(context, "challenges_home", "create-normal-challenge", "")
        // Mode 0 with no challenge. It is reached only through onCreateChallengeClicked, which
        // checks the lock first.
        ChallengesActivity.launchFiltered(WeakReference<Activity>(activity), 0, -1, null, null, filterBySchool, false)
    }

    private fun populateGameCards(gameCardList: List<GameCard>?) {
        // Copies into a new list so that appending the create card below never changes the
        // caller's list.
        val games:MutableList<GameCard> = ArrayList()
        gameCardList?.let {
            games.addAll(it)
        }

        // With no server cards the grid is left untouched, so no create card is added either.
        if(games.isNotEmpty()) {
            val gameLayout = requireView().findViewById<View>(R.id.game_layout)
            val gameHeader = gameLayout.findViewById<View>(R.id.header)
            gameHeader.visibility = View.GONE

            gameRecycler = gameLayout.findViewById(R.id.recycler)
            // A new layout manager and adapter are built on every call, replacing any grid from an
            // earlier result.
            gameRecycler!!.layoutManager = GridLayoutManager(activity, spanCount)
            val resourcesProvider = ResourcesProvider(context!!)
            val imageUrls = IconUrls(resourcesProvider)
            val mGameAdapter = GameCardAdapter(context!!, object : GameCardAdapter.GameItemClickListener {
                override fun onGameCardClick(gameCard: GameCard) {
                    // Server cards go to the opponent search as user-vs-bot and are logged with
                    // their type. The appended create card goes through the lock check instead.
                    if(gameCard.type != "create_challenge") {
                        val map: HashMap<String, String> = HashMap()
                        map.put("ui_context", gameCard.type)
                        UiEventTracker.trackTapWithMap(context, "challenges_home", "live-game-tapped", map)
                        FindGameOpponentActivity.launch(WeakReference<Activity>(activity), gameCard, "user-vs-bot")
                    } else {
                        onCreateChallengeClicked()
                    }
                }
            }, imageUrls)

            val gameImages = GameImages(null, "trending-challenges")
            val randomBotGame = GameCard("Create & Challenge", "", "create_challenge", gameImages, 0, "user-vs-bot", null, null)
            // The create card is always last. For example, three server cards become four items,
            // two rows in the two-column grid.
            games.add(randomBotGame)
            gameRecycler!!.adapter = mGameAdapter
            mGameAdapter.addCards(games)
            // Logs one view event per card, the create card included, each time the grid is
            // rebuilt.
            for(gameCard in games) {
                val gameName = gameCard.type
                UiEventTracker.trackView(context, "challenges_home", "ui_context", gameName)
            }
        }
    }

    fun onCreateChallengeClicked() {
        // Locked users get a tap event and the unlock screen for "create_challenge". Unlocked
        // users go straight to creating a challenge.
        if(isChallengesLocked()) {
            UiEventTracker.trackTap(context, "challenges_home", "locked_challenge", "")
            Utils.openUnlockScreen(WeakReference(activity), "create_challenge")
        } else {
            openCreateChallenge()
        }
    }

    //endregion Live Challenges
    
    //region Click Listeners
    
    fun bindClickListeners() {
        val playNow: TextViewPlus = requireView().findViewById(R.id.play_now)
        playNow.setRxThrottleClickListener(1000, TimeUnit.MILLISECONDS,{openSelectSubject()})

        val openChallengeLayout = requireView().findViewById<View>(R.id.one_on_one_challenge_layout_header)
        openChallengeLayout.setRxThrottleClickListener(1000, TimeUnit.MILLISECONDS,{openSelectSubject()})

        val inviteLayout = requireView().findViewById<View>(R.id.invite_layout)
        inviteLayout.setRxThrottleClickListener(1000, TimeUnit.MILLISECONDS,{openOnlineOpponents()})

        val multiplayerLayout = requireView().findViewById<View>(R.id.multiplayer_games_layout)
        multiplayerLayout.setRxThrottleClickListener(1000, TimeUnit.MILLISECONDS,{openMultiplayerGame()})

        val lay_side_menu_challenge: RelativeLayout = requireView().findViewById(R.id.lay_side_menu_challenge)
        lay_side_menu_challenge.setRxThrottleClickListener(1000, TimeUnit.MILLISECONDS,{triggerRefresh()})
    }

    fun openSelectSubject() {
        val selectSubjectIntent = Intent(context, SelectSubjectActivity::class.java)
        startActivity(selectSubjectIntent)
        UiEventTracker.trackTap(context, "challenges_home", "live-challenges-play-now", "")
    }

    fun openOnlineOpponents() {
        OnlineOpponentsActivity.launch(WeakReference<Activity>(activity),null, null)
        UiEventTracker.trackTap(context, "challenges_home", "play_with_friends", "")
    }

    fun openMultiplayerGame() {
        // The game screen needs loaded multiplayer data. Until it arrives, a tap only shows a
        // loading toast and logs a separate event.
        if((viewModel as DashboardViewModel).multiPlayerGames.value != null) {
            UiEventTracker.trackTap(context, "challenges_home", "multiplayer-clicked", "")
            MultiplayerGameActivity.launch(WeakReference(activity!!),
                    (viewModel as DashboardViewModel).multiPlayerGames.value!!)
        } else {
            Toast.makeText(activity, getString(R.string.multiplayer_game_loading),
                    Toast.LENGTH_SHORT).show()
            UiEventTracker.trackTap(context, "challenges_home", "multiplayer-loader-clicked", "")
        }
    }

    /**
     * Sets the view model's showNps value to true. What happens next depends on that value's
     * observers. LiveData setValue must run on the main thread, which a click callback satisfies.
     */
    fun triggerRefresh() {
        val showNPS = (viewModel as DashboardViewModel).showNps
        showNPS.setValue(true)
    }

    

    //endregion Click Listeners
    
    
    fun openAllChallenges() {
        // Mode 2 with position -1, used by the "more" action of type 0.
        ChallengesActivity.launchFiltered(WeakReference<Activity>(activity), 2, -1, null, null, filterBySchool, false)
    }


    /**
     * Reads the visibility of the Live Challenges section; the value is not used.
     */
    private fun checkLiveChallengesVisibility() {
        val liveChallengeLayoutHeader = requireView().findViewById<View>(R.id.live_challenges_layout)
        liveChallengeLayoutHeader.visibility
    }

    /**
     * Hide Live Challenge layout if there are no open challenges
     */
    private fun hideLiveChallenges() {
        val openChallengeLayout = requireView().findViewById<View>(R.id.live_challenges_layout)
        // Hides the whole trending section, header and list together.
        openChallengeLayout.visibility = View.GONE
        checkLiveChallengesVisibility()
    }

    /**
     * Does nothing without a view. Each true value logs a view event and shows the multiplayer
     * section, and false hides it.
     */
    fun onFocusResult(resultFocused: Boolean) {
        val multiplayerLayout = view?.findViewById<View>(R.id.multiplayer_games_layout)
        if (multiplayerLayout != null) {
            if (resultFocused) {
                UiEventTracker.trackView(context, "challenges_home", "ui_context", "multiplayer_game_viewed")
                multiplayerLayout.visibility = View.VISIBLE
            } else {
                multiplayerLayout.visibility = View.GONE
            }
        }
    }
    

    //region Multiplayer Game
    
    private fun showMultiplayerLoadingOverlay() {
        val parentView = requireView()
        val multiplayerLoadingFrame = parentView.findViewById<View>(R.id.frame_multiplayer_loading)
        
        // The frame lookup may come back null, so each of these multiplayer helpers changes
        // visibility only when the frame exists.
        multiplayerLoadingFrame?.let {
            it.visibility = View.VISIBLE
        }
        UiEventTracker.trackView(context, "challenges_home", "multipler_game_loading")
    }

    private fun onMultiplayerLoaded(showToast: Boolean) {
        // Only a true argument shows the toast. The status observer always passes false.
        if(showToast) {
            Toast.makeText(activity, getString(R.string.multiplayer_game_loaded),
                    Toast.LENGTH_LONG).show()
        }
        UiEventTracker.trackView(context, "challenges_home", "multipler_game_loaded")
        val parentView = requireView()
        val multiplayerLoadingFrame = parentView.findViewById<View>(R.id.frame_multiplayer_loading)
        multiplayerLoadingFrame?.let{
            it.visibility = View.GONE
        }
    }

    /**
     * Hides the loading frame, logs a separate error event, and shows a short toast with fixed
     * text.
     */
    private fun showMultiplayerLoadFailure() {
        val parentView = requireView()
        val multiplayerLoader = parentView.findViewById<View>(R.id.frame_multiplayer_loading)
        multiplayerLoader?.let {
            it.visibility = View.GONE
        }
        UiEventTracker.trackView(context, "challenges_home", "multipler_game_loading_error")
        Toast.makeText(activity, "Multiplayer game assets could not be loaded",
                Toast.LENGTH_SHORT).show()
    }
    
    //endregion Multiplayer
    
    //region Launchers
    
    /**
     * Launch challenge list with the given starting position
     */
    private fun launchChallengeList(pos: Int) {
        // Mode 1, started at the given position, which the callers take from liveChallengeCount.
        ChallengesActivity.launchFiltered(WeakReference<Activity>(activity), 1, pos, null, null, filterBySchool, false)
    }

    //endregion Launchers
    
    //region Broadcast Listeners

    inner class ChallengeFinishListener(private var viewModel: DashboardViewModel?) : BroadcastReceiver() {

        /**
         * Reloads live challenges through the view model. The results reach the screen through the
         * observers set in observeViewModel.
         */
        override fun onReceive(context: Context, intent: Intent) {
            viewModel?.loadLiveChallenges()
        }

        /**
         * Called after unregistering, so that a later delivery, or a reference the receiver still
         * holds, no longer reaches the view model.
         */
        fun clearViewModel() {
            viewModel = null
        }
    }

    //endregion Broadcast Listeners
}
