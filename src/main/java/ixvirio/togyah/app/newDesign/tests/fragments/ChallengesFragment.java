/*
 * Drives the challenges home screen as a fragment that shows what a ChallengesHomePresenter sends
 * through the ChallengeHomeView callbacks, and passes taps back to that presenter or on to other
 * activities. Setup follows the lifecycle. onCreate reads the school filter and attempted counts
 * from the arguments and registers a broadcast receiver. onCreateView inflates and binds the
 * views. initViews then builds the trending row, asks the presenter for attempted counts, and
 * wires the app bar fade and the retry button. A completed-challenge broadcast only marks the
 * screen stale through needsRefresh, and the reload waits for the next onResume. Every method
 * first asks EvdezoCrashReporter for a Patch keyed by its class, a string and its parameter types,
 * and a patch that does not defer to the normal body takes the call instead.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.SelectSubjectActivity;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.activities.MultiplayerGameActivity;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem;
import ixvirio.togyah.app.newDesign.tests.activities.BrowseBySubjectsActivity;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity;
import ixvirio.togyah.app.newDesign.tests.adapters.GameCardAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ExploreAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesHomePresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.activities.AllChallengesAttemptedActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeHomeView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.models.GameImages;
import ixvirio.togyah.app.newDesign.tests.models.GameImageDimension;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.challenges.AttemptedChallenges;
import ixvirio.togyah.app.newDesign.utils.ContextHelper;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.ui.misc.LinearSnapController;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

/**
 * Serves both as the presenter's view and as the trending adapter's more-click listener, so one
 * object receives presenter updates and card taps. The bound view fields below are set by
 * ButterKnife in onCreateView and stay null until then.
 */
@EvdezoInclude
public class ChallengesFragment extends BaseToolbarFragment<ChallengesHomePresenter> implements LiveChallengesAdapter.MoreClickListener, ChallengeHomeView {
    /**
     * Its vertical offset drives the header fade set up in setupAppBarListener. It is hidden in
     * the error state and shown again on retry.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.subject_layout)
    LinearLayout challengesSubjectLayout;
    /**
     * Takes the place of the app bar and the scroll view when showErrorState runs. Its retry
     * listener, set in initViews, reverses that swap.
     */
    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;
    @BindView(R.id.game_layout)
    LinearLayout gameLayout;
    @BindView(R.id.game_takers_online)
    LinearLayout layoutGameTakersOnline;
    @BindView(R.id.lay_side_menu_challenge)
    RelativeLayout layoutSideMenu;
    @BindView(R.id.live_challenges_layout)
    LinearLayout liveChallengesLayout;
    @BindView(R.id.multiplayer_games_layout)
    FrameLayout multiPlayerGamesLayout;
    /**
     * Hidden in initViews and made visible only when showOneOnOneChallenge runs.
     */
    @BindView(R.id.one_on_one_challenge_layout_header)
    LinearLayout oneOnOneChallengeLayout;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;
    /**
     * setShowBadge may reach this field from outside before binding, which is why showBadge and
     * hideBadge check it for null.
     */
    @BindView(R.id.badgeCount_challenge)
    TextView txtBadgeCount;
    /**
     * Hidden in initViews. Only setUserVsUserVisible changes it afterwards.
     */
    @BindView(R.id.invite_layout)
    FrameLayout userVsUserLayout;
    /**
     * Taken from the arguments in onCreate when that key is present, then replaced by whatever
     * showAttemptedChallenges receives, null included.
     */
    private AttemptedChallenges attemptedChallenges;
    /**
     * Registered against the host activity in onCreate and unregistered from that same activity in
     * onDestroy. The two calls must stay paired, or the activity keeps a receiver that outlives
     * this fragment.
     */
    private ChallengeCompletedReceiver completedReceiver;
    /**
     * Read from the arguments, with false as the default. It is passed to the presenter and to
     * every ChallengesActivity launch, so follow-up screens keep the same filter.
     */
    private boolean filterBySchool;
    private LiveChallengesAdapter liveChallengesAdapter;
    private RecyclerView liveChallengesRecycler;
    /**
     * Set by showHomeEmpty, which the completed-challenge broadcast triggers. onResume clears it
     * and asks for one full refresh, so several broadcasts before a resume still cause a single
     * reload.
     */
    private boolean needsRefresh;
    /**
     * Becomes true once a one-on-one card has been shown, and nothing here sets it back to false.
     * openAttemptedChallenges hands it to AllChallengesAttemptedActivity.
     */
    private boolean oneOnOneShown;
    private RecyclerView gameCardsRecycler;
    /**
     * Index last given to showLiveChallenge. onMoreClicked hands it back to the presenter for
     * module type 1.
     */
    private int selectedChallengeIndex;
    private RecyclerView subjectsRecycler;
    private final int spanCount;

    /**
     * The framework recreates fragments through a public no-argument constructor, so state that
     * must survive comes from the argument bundle read in onCreate, not from constructor
     * parameters.
     */
    public ChallengesFragment() {
        spanCount = 2;
        oneOnOneShown = false;
    }

    /**
     * Unless a patch takes over, this builds a new presenter through createPresenter on every call
     * rather than returning a stored one. The fragment's own calls go through getPresenter3
     * instead.
     */
    @Override
    public ChallengesHomePresenter getPresenter() {
        // Pattern repeated in every method: a null patch, or one whose callSuper is true, lets the
        // normal body run. Otherwise the patch is applied with this object and the arguments, and
        // its result, cast to the declared type, is returned instead.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengesHomePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            // When a patch exists but asks for the super call, the normal body below runs.
        }
        super.onCreate(savedInstanceState);
        // The attempted counts arrive as a Serializable under this key. The containsKey check
        // keeps a bundle without the key from writing null into the field.
        if (getArguments() != null && getArguments().containsKey("attempted_challenges_count")) {
            attemptedChallenges = (AttemptedChallenges) getArguments().getSerializable("attempted_challenges_count");
        }
        if (getArguments() != null) {
            // Must be read before the presenter is built, because createPresenter forwards this
            // value. A bundle without the key yields false.
            filterBySchool = getArguments().getBoolean("filter_by_school", false);
        }
        // The receiver is given this fragment as its ChallengeHomeView listener and is registered
        // on the activity, so getActivity must be non-null here. That holds in onCreate, which
        // runs after onAttach.
        completedReceiver = new ChallengeCompletedReceiver(this);
        // Only broadcasts whose action is exactly challenge_completed reach the receiver.
        IntentFilter intentFilter = new IntentFilter("challenge_completed");
        getActivity().registerReceiver(completedReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);
        // Binding fills every @BindView field and hooks up the @OnClick handlers. Anything that
        // touches those fields, such as initViews and the presenter callbacks, must run after this
        // point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onDetach", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDetach();
    }

    /**
     * Builds the presenter from three parts: an API service created by ApiClient on a client
     * configured from the stored preferences, a ContextHelper around the host activity, and the
     * shared GameChatRules instance.
     */
    public ChallengesHomePresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengesHomePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ChallengesApiService service = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        ContextHelper contextHelper = new ContextHelper(getActivity());
        // With no arguments the school filter is forced to false. Otherwise filterBySchool is
        // used, so a true value only reaches the presenter if onCreate has already read the
        // bundle.
        if (getArguments() == null) {
            return new ChallengesHomePresenter(service, contextHelper, false, GameChatRules.getInstance(getContext()), getContext());
        }
        return new ChallengesHomePresenter(service, contextHelper, filterBySchool, GameChatRules.getInstance(getContext()), getContext());
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The trending adapter is created before any presenter request. showLiveChallenge writes
        // into liveChallengesAdapter and would fail if a result came back while the field was
        // still null.
        setupLiveChallenges();
        // Starts the request for attempted counts. The answer comes back through
        // showAttemptedChallenges.
        loadChallenges();
        setupAppBarListener();
        // Both entry cards start hidden. setUserVsUserVisible and showOneOnOneChallenge reveal
        // them once the presenter has data for them.
        userVsUserLayout.setVisibility(View.GONE);
        oneOnOneChallengeLayout.setVisibility(View.GONE);
        // Retry undoes showErrorState. It hides the error view and shows the app bar and scroll
        // view before refreshAll runs, so the reload's loading and result callbacks land on views
        // that are visible.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Inside the anonymous listener, getClass() is the listener's own class, so its
                // patch is looked up under that class and applied with the listener, not the
                // fragment, as target.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                errorCaseView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                getPresenter3().refreshAll();
            }
        });
    }

    private void loadChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getPresenter3().loadAttemptedCount();
    }

    @Override
    public void showAttemptedChallenges(AttemptedChallenges attemptedChallenges2) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", AttemptedChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{attemptedChallenges2})
                    .toPatchJoinPoint());
            return;
        }
        // The stored value replaces whatever the arguments supplied, even when it is null. A null
        // value ends the method right after this assignment.
        attemptedChallenges = attemptedChallenges2;
        if (attemptedChallenges == null) {
            return;
        }
        if (attemptedChallenges2.getTotalCount() != 0) {
            StringBuilder builder = new StringBuilder("");
            Map<String, Integer> attemptedFormInCountMap = attemptedChallenges.getCountMap();
            if (attemptedFormInCountMap.size() <= 3) {
                for (Map.Entry<String, Integer> entry : attemptedFormInCountMap.entrySet()) {
                    builder.append(entry.getValue() + " " + Utils.formatLabel(entry.getKey()) + ", ");
                }
                builder.replace(builder.length() - 2, builder.length(), "");
            }
        }
    }

    private void setupAppBarListener() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The listener fires on every scroll step of the app bar. verticalOffset is 0 when the bar
        // is fully expanded and moves toward minus the total scroll range as it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float offset;
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged",
                        AppBarLayout.class, int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{appBarLayout, new Integer(verticalOffset)}).toPatchJoinPoint());
                    return;
                }
                // Fade the header out as the app bar collapses; show the title once fully collapsed
                offset = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
                appBarLayout.findViewById(R.id.challenge_header).setAlpha(1.0f - offset);
                // The exact float comparison holds only when the offset reaches the full scroll
                // range. Any partial collapse leaves the title hidden. So does a zero scroll
                // range, whose 0/0 gives NaN.
                if (1.0f - offset == 0.0f) {
                    appBarLayout.findViewById(R.id.title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout.findViewById(R.id.title).setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupLiveChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((TextViewPlus) liveChallengesLayout.findViewById(R.id.header)).setText("Trending Challenges");
        liveChallengesRecycler = (RecyclerView) liveChallengesLayout.findViewById(R.id.recycler);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the trending challenges scroll
        // sideways. The snap controller is attached to this same recycler.
        liveChallengesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        new LinearSnapController().attachToRecyclerView(liveChallengesRecycler);
        liveChallengesAdapter = new LiveChallengesAdapter(getActivity(), this, 1, true, false);
        // The adapter starts in loading mode. showLiveChallenge is the call that switches loading
        // off once real data arrives.
        liveChallengesAdapter.setLoading(true);
        liveChallengesRecycler.setAdapter(liveChallengesAdapter);
        // Posting puts the refresh on the recycler's message queue, so it runs after the current
        // setup finishes rather than inside the same call that attached the adapter.
        liveChallengesRecycler.post(() -> this.refreshLiveChallenges());
    }

    private void refreshLiveChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only rebinds rows from the adapter's current data. Nothing is fetched here.
        liveChallengesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMenuItems(ArrayList<ChallengeMenuItem> items) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        ((TextViewPlus) challengesSubjectLayout.findViewById(R.id.header)).setText("Explore");
        subjectsRecycler = (RecyclerView) challengesSubjectLayout.findViewById(R.id.recycler);
        subjectsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        subjectsRecycler.setAdapter(new ExploreAdapter(items));
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        // A refresh runs at most once per resume, and only after a broadcast marked the screen
        // stale. The flag is cleared before refreshAll, so a broadcast arriving during the reload
        // sets it again for the next resume.
        if (needsRefresh) {
            needsRefresh = false;
            getPresenter3().refreshAll();
        }
    }

    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onDestroy", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroy();
        // The receiver was registered on the activity in onCreate, so it is removed from that same
        // activity here. Clearing its listener afterwards drops its reference to this fragment, so
        // a broadcast already being delivered reaches no listener.
        getActivity().unregisterReceiver(completedReceiver);
        completedReceiver.clearListener();
    }

    @Override
    public void showGenericLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Paired with hideGenericLoading, which sets this same wheel to GONE.
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGenericLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        if (TextUtils.isEmpty(error)) {
            error = getString(R.string.error_something_went_wrong);
        }
        // A null or empty message is replaced by the generic error string.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLiveChallenge(ChallengeItem item, boolean hasOpenChallenge, int selectedIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a",
                ChallengeItem.class, boolean.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{item, new Boolean(hasOpenChallenge), new Integer(selectedIndex)})
                    .toPatchJoinPoint());
            return;
        }
        // The index is kept so that a later tap on the more item, module type 1 in onMoreClicked,
        // reports the same selection back to the presenter.
        selectedChallengeIndex = selectedIndex;
        liveChallengesLayout.setVisibility(View.VISIBLE);
        // Example: a total count of 4 turns the more item on, while 3 or fewer turns it off. The
        // count comes from the item itself, not from the size of its challenge list.
        if (item.getTotalCount() > 3) {
            liveChallengesAdapter.setHasMore(true);
        } else {
            liveChallengesAdapter.setHasMore(false);
        }
        liveChallengesAdapter.setLoading(false);
        liveChallengesAdapter.setLoading(false);
        // The challenge list is set last, after hasMore and loading are updated, so the adapter's
        // next bind sees all three values together.
        liveChallengesAdapter.setChallenges(item.getChallenges(), selectedChallengeIndex);
    }

    @Override
    public void setMultiplayerGamesVisible(boolean visible) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "c", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(visible)})
                    .toPatchJoinPoint());
            return;
        }
        // Looked up through getView rather than the bound field. getView is null before
        // onCreateView and after the view is destroyed, and a call at those times would throw, so
        // the presenter may only call this while the view exists.
        View viewTest = getView().findViewById(R.id.multiplayer_games_layout);
        if (viewTest != null) {
            // A view event is tracked only when the section is shown. Hiding it records nothing.
            if (visible) {
                UiEventTracker.trackView(getContext(), "challenges_home",
                        new String[]{"ui_context", "multiplayer_game_viewed"});
                viewTest.setVisibility(View.VISIBLE);
                return;
            }
            viewTest.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLiveChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only the trending section is hidden. The explore list, game grid and entry cards keep
        // their own visibility.
        liveChallengesLayout.setVisibility(View.GONE);
        checkLiveChallengesVisibility();
    }

    @Override
    public void notifyVisibility(boolean isVisible) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisible)})
                    .toPatchJoinPoint());
            return;
        }
        // The flag is written through PreferenceDataHelper, so it persists beyond this fragment
        // instance.
        PreferenceDataHelper.getInstance(getActivity()).setChallengesVisible(isVisible);
    }

    private void checkLiveChallengesVisibility() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        liveChallengesLayout.getVisibility();
    }

    @Override
    public void onMoreClicked(int moduleType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(moduleType)})
                    .toPatchJoinPoint());
            return;
        }
        // Module type 0 asks the presenter for the empty state, 1 re-selects the stored index and
        // 2 retries. Any other value is ignored.
        if (moduleType == 0) {
            getPresenter3().showEmptyState();
        } else if (moduleType == 1) {
            getPresenter3().onItemSelected(selectedChallengeIndex);
        } else if (2 == moduleType) {
            getPresenter3().onRetry();
        }
    }

    @Override
    public void onItemClicked(int moduleType, int challengePosition) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(moduleType), new Integer(challengePosition)}).toPatchJoinPoint());
            return;
        }
        // Uses the same module codes as onMoreClicked, but each one routes the tapped position to
        // a different presenter handler: onFriendChallengeClicked, onMultiplayerChallengeClicked
        // or onDailyChallengeClicked. Other values do nothing.
        if (moduleType == 0) {
            getPresenter3().onFriendChallengeClicked(challengePosition);
        } else if (moduleType == 1) {
            getPresenter3().onMultiplayerChallengeClicked(challengePosition);
        } else if (2 == moduleType) {
            getPresenter3().onDailyChallengeClicked(challengePosition);
        }
    }

    @Override
    public void showOneOnOneChallenge(OneOnOneChallengeData oneOnOneChallenge) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", OneOnOneChallengeData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{oneOnOneChallenge})
                    .toPatchJoinPoint());
            return;
        }
        // Set before the view work below, so openAttemptedChallenges reports that a one-on-one
        // card was shown from this point on.
        oneOnOneShown = true;
        UiEventTracker.trackView(getContext(), "challenges_home", new String[]{"ui_context", "live_challenge_viewed"});
        oneOnOneChallengeLayout.setVisibility(View.VISIBLE);
        ImageView gunImage = (ImageView) oneOnOneChallengeLayout.findViewById(R.id.live_anim_image_view);
        IconUrls iconUrls = new IconUrls(new ResourcesProvider(getContext()));
        // The bundled drawable is used when there is no live game or its game type is blank.
        // Otherwise the animation URL for that game type is loaded, with ic_loading_challenges and
        // ic_live_challenges_gun passed as the two drawables the loader takes besides the URL.
        if (oneOnOneChallenge.getLiveGame() == null || StringUtils.isBlank(oneOnOneChallenge.getLiveGame().getGameType())) {
            new ImageLoader(getActivity()).loadResource(gunImage, R.drawable.ic_live_challenges_gun);
        } else {
            // This is the app's own ImageLoader from newDesign.utils, not the library ImageLoader
            // imported at the top. The fully qualified name keeps the two apart.
            new ixvirio.togyah.app.newDesign.utils.ImageLoader(getActivity()).loadThumbnail(gunImage, iconUrls.getGameAnimationUrl(oneOnOneChallenge.getLiveGame().getGameType()), R.drawable.ic_loading_challenges, R.drawable.ic_live_challenges_gun);
        }
        // The online count is written into the game-takers row, not into the one-on-one layout
        // that was just made visible.
        TextView onlineCountTv = (TextView) layoutGameTakersOnline.findViewById(R.id.total_practicing_uesr_tv);
        onlineCountTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        onlineCountTv.setAlpha(0.5f);
        // Example: an online count of 42 shows as "42 players online".
        onlineCountTv.setText(oneOnOneChallenge.getOnlineCount() + " players online");
    }

    @Override
    public void setUserVsUserVisible(boolean visible) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(visible)})
                    .toPatchJoinPoint());
            return;
        }
        if (visible) {
            userVsUserLayout.setVisibility(View.VISIBLE);
        } else {
            userVsUserLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGames(List<GameCard> gameCards) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameCards})
                    .toPatchJoinPoint());
        } else if (gameCards != null && gameCards.size() > 0) {
            // A null or empty list skips this whole branch, leaving the section as it was. The
            // shared section header is hidden because the game grid shows without one.
            gameLayout.findViewById(R.id.header).setVisibility(View.GONE);
            gameCardsRecycler = (RecyclerView) gameLayout.findViewById(R.id.recycler);
            // Two columns, so N cards fill ceil(N/2) rows. With the extra create card, 3 incoming
            // games become 4 cards in 2 rows.
            gameCardsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            IconUrls iconUrls = new IconUrls(new ResourcesProvider(getContext()));
            // A tap on any card other than the create_challenge one is tracked with the card type
            // as ui_context and opens the opponent search in user-vs-bot mode. A tap on the create
            // card does nothing in this listener.
            GameCardAdapter adapter = new GameCardAdapter(getContext(), new GameCardAdapter.GameItemClickListener() {
                @Override
                public void onGameCardClick(GameCard gameCard) {
                    // The patch lookup is keyed on the anonymous listener's class, as in the retry
                    // listener, and the listener is the target.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameCard.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{gameCard}).toPatchJoinPoint());
                    } else if (!gameCard.getType().equals("create_challenge")) {
                        HashMap<String, Object> defaultUiContextMap = new HashMap<>();
                        defaultUiContextMap.put("ui_context", gameCard.getType());
                        UiEventTracker.trackTapWithMap(getContext(), "challenges_home", "live-game-tapped", defaultUiContextMap);
                        // The activity is passed in a WeakReference, so the launcher holds it only
                        // weakly.
                        FindGameOpponentActivity.Companion.launch(new WeakReference<>(getActivity()), gameCard, "user-vs-bot");
                    }
                }
            }, iconUrls);
            // The create card is appended to the caller's own list, so that list must support add,
            // and the caller sees it grow by one. The card always ends up last.
            gameCards.add(new GameCard("Create & Challenge", "", "create_challenge", new GameImages((String) null, "trending-challenges"), 0, "user-vs-bot", (Subject2) null, (GameImageDimension) null));
            // The adapter is attached before the cards are added. The loop below then tracks one
            // view event per card, the create card included.
            gameCardsRecycler.setAdapter(adapter);
            adapter.addCards(gameCards);
            for (GameCard gameCard : gameCards) {
                UiEventTracker.trackView(getContext(), "challenges_home", new String[]{"ui_context", gameCard.getType()});
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
                return;
            }
            // With a patch that defers to super, and with no patch at all, the base onViewCreated
            // runs exactly once. Only a replacing patch skips it.
            super.onViewCreated(view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick
    void openOnOneOneChallenge() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "openOnOneOneChallenge", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Opens subject selection first, then tracks the tap, passing an array that holds one
        // empty string as the extra event data.
        startActivity(new Intent(getContext(), SelectSubjectActivity.class));
        UiEventTracker.trackTap(getContext(), "challenges_home", "live-challenges-play-now", new String[]{""});
    }

    @OnClick
    void openUserVsUserGame() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "openUserVsUserGame", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        OnlineOpponentsActivity.launch(new WeakReference<>(getActivity()), null, null);
        UiEventTracker.trackTap(getContext(), "challenges_home", "play_with_friends", new String[]{""});
    }

    @OnClick
    void openMultiPlayerGame() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "openMultiPlayerGame", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (getPresenter3().getMultiplayerGame() != null) {
            // The presenter's multiplayer game doubles as the readiness check. While it is null, a
            // tap only shows the loading toast and records a separate loader event, so the button
            // can be tapped safely before the game has loaded.
            UiEventTracker.trackTap(getContext(), "challenges_home", "multiplayer-clicked", new String[]{""});
            MultiplayerGameActivity.launch(new WeakReference<>(getActivity()), getPresenter3().getMultiplayerGame());
        } else {
            Toast.makeText(getActivity(), getString(R.string.multiplayer_game_loading), Toast.LENGTH_SHORT).show();
            UiEventTracker.trackTap(getContext(), "challenges_home", "multiplayer-loader-clicked", new String[]{""});
        }
    }

    @Override
    public void showMultiplayerLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The loading frame is looked up by id each time and may be absent from the layout, so
        // every show and hide checks it for null. getView itself must not be null here.
        View multiplayerLoadingView = getView().findViewById(R.id.frame_multiplayer_loading);
        if (multiplayerLoadingView != null) {
            multiplayerLoadingView.setVisibility(View.VISIBLE);
        }
        UiEventTracker.trackView(getContext(), "challenges_home", new String[]{"multipler_game_loading"});
    }

    @Override
    public void onMultiplayerGameLoaded(boolean showToast) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "d", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(showToast)})
                    .toPatchJoinPoint());
            return;
        }
        if (showToast) {
            // The loaded event is tracked and the loading frame hidden whether or not the toast is
            // shown.
            Toast.makeText(getActivity(), getString(R.string.multiplayer_game_loaded), Toast.LENGTH_LONG).show();
        }
        UiEventTracker.trackView(getContext(), "challenges_home", new String[]{"multipler_game_loaded"});
        View multiplayerLoadingView = getView().findViewById(R.id.frame_multiplayer_loading);
        if (multiplayerLoadingView != null) {
            multiplayerLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMultiplayerGameLoadFailed() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A failed load hides the same loading frame as a successful one, then reports the failure
        // with a toast.
        View progressWheel2 = getView().findViewById(R.id.frame_multiplayer_loading);
        if (progressWheel2 != null) {
            progressWheel2.setVisibility(View.GONE);
        }
        UiEventTracker.trackView(getContext(), "challenges_home", new String[]{"multipler_game_loading_error"});
        Toast.makeText(getActivity(), "Multiplayer game assets could not be loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHomeEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "X_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only marks the screen stale. Nothing reloads until onResume, so a broadcast that arrives
        // while another screen is on top is handled when the user returns.
        needsRefresh = true;
    }

    @Override
    public void showErrorState() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Swaps the whole page for the error view. The retry listener set in initViews reverses
        // exactly these three calls.
        errorCaseView.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showHomeCount(int homeCount) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "i_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(homeCount)})
                    .toPatchJoinPoint());
            return;
        }
        // Passes the count as the second launcher argument, where the other openers pass -1. Every
        // opener forwards filterBySchool as the last argument.
        ChallengesActivity.launchFiltered(new WeakReference<>(getActivity()), 1, homeCount, null, null, filterBySchool);
    }

    @Override
    public void openSubjectChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ChallengesActivity.launchFiltered(new WeakReference<>(getActivity()), 2, -1, null, null, filterBySchool);
    }

    @Override
    public void openAttemptedChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        UiEventTracker.trackTap(getContext(), "challenges_home", "view-attempted", new String[]{""});
        // oneOnOneShown goes along, so the attempted list receives whether a one-on-one card was
        // displayed on this screen.
        AllChallengesAttemptedActivity.launch(new WeakReference<>(getActivity()), oneOnOneShown);
    }

    @Override
    public void openBrowseBySubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        UiEventTracker.trackTap(getContext(), "challenges_home", "browse-by-subject", new String[]{""});
        startActivity(new Intent(getContext(), BrowseBySubjectsActivity.class));
    }

    @Override
    public void openExploreChallenge(OpenChallenges challenges) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", OpenChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenges})
                    .toPatchJoinPoint());
            return;
        }
        // The explore, trending and detail openers all pass the OpenChallenges object in the
        // fourth slot. They differ only in the first int and in tracking, which only the trending
        // opener does.
        ChallengesActivity.launchFiltered(new WeakReference<>(getActivity()), 5, -1, challenges, null, filterBySchool);
    }

    @Override
    public void openTrendingChallenge(OpenChallenges challenges) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "b", OpenChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenges})
                    .toPatchJoinPoint());
            return;
        }
        UiEventTracker.trackTap(getContext(), "challenges_home", "trending-challenge", new String[]{""});
        ChallengesActivity.launchFiltered(new WeakReference<>(getActivity()), 6, -1, challenges, null, filterBySchool);
    }

    @Override
    public void openChallengeDetails(OpenChallenges challenges) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "c", OpenChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenges})
                    .toPatchJoinPoint());
            return;
        }
        ChallengesActivity.launchFiltered(new WeakReference<>(getActivity()), 7, -1, challenges, null, filterBySchool);
    }

    public void setMultiplayerEnabled(boolean enabled) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "e", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(enabled)})
                    .toPatchJoinPoint());
        } else if (getPresenter3() != null) {
            // The null check covers calls from outside before a presenter exists. Such calls are
            // dropped, not stored for later.
            getPresenter3().setMultiplayerEnabled(enabled);
        }
    }

    /** The dashboard tab's badge: shown or hidden as the dashboard says. */
    public void setShowBadge(boolean show) {
        // Unlike the other methods, this one has no patch check of its own. The lookups inside
        // showBadge and hideBadge still apply.
        if (show) {
            showBadge();
        } else {
            hideBadge();
        }
    }

    @Override
    public void showBadge() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The field is copied to a local and null-checked because setShowBadge may run before
        // ButterKnife has bound the views.
        TextView textView = txtBadgeCount;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBadge() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        TextView textView = txtBadgeCount;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChallengesRefreshed() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onLiveChallengeStateChanged(ChallengeItem item, boolean hasChallengeCountChanged) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "a",
                ChallengeItem.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{item, new Boolean(hasChallengeCountChanged)}).toPatchJoinPoint());
        }
    }

    @Override
    public void onListEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "ai_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onPositionChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void onOneOnOneStateChanged(ChallengeItem item, boolean hasChallengeCountChanged) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "b",
                ChallengeItem.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{item, new Boolean(hasChallengeCountChanged)}).toPatchJoinPoint());
        }
    }

    @Override
    public void showHomeLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Inner receiver that forwards each received broadcast to the ChallengeHomeView it was built
     * with. After clearListener, any later broadcasts become no-ops.
     */
    @EvdezoInclude
    class ChallengeCompletedReceiver extends BroadcastReceiver {
        /**
         * clearListener sets this to null from onDestroy, and onReceive checks it, so this field
         * is the switch that stops forwarding.
         */
        private ChallengeHomeView challengeListener;

        public ChallengeCompletedReceiver(ChallengeHomeView challengeHomeView) {
            this.challengeListener = challengeHomeView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeCompletedReceiver.class, "onReceive", Context.class,
                    Intent.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{context, intent}).toPatchJoinPoint());
                return;
            }
            // Read into a local once, so the null check and the call see the same reference.
            ChallengeHomeView listener = this.challengeListener;
            if (listener != null) {
                // The intent's contents are not read. Forwarding goes to showHomeEmpty, which in
                // this fragment only sets needsRefresh.
                listener.showHomeEmpty();
            }
        }

        public void clearListener() {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeCompletedReceiver.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            challengeListener = null;
        }
    }
}
