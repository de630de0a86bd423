/*
 * Displays live challenges in a swipe-to-refresh RecyclerView, with an empty-state panel, a filter
 * badge and a header title. A ChallengesPresenter2 built in createPresenter loads pages and
 * reports back through the ChallengeListView callbacks, which switch between the list and the
 * zero-challenge panel. onRefresh and updateFilterBadge each install a new ChallengeScrollListener
 * and request page 0, and that listener asks for later pages as the user scrolls. User actions
 * such as back, filter, new challenge and opening an item go to the hosting activity through
 * LiveChallengesListener, which onAttach requires. Every method body except the scroll listener's
 * constructor first asks EvdezoCrashReporter for a Patch, and when one is returned whose
 * callSuper() is false, it hands the call to patch.apply instead of running its own logic.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeFilter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter2;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeListView;
import ixvirio.togyah.app.scroll.EndlessScrollListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Shows the list of live challenges.
 */
@EvdezoInclude
public class LiveChallengesFragment extends BaseFragment<ChallengesPresenter2> implements SwipeRefreshLayout.OnRefreshListener,
        LiveChallengesAdapter.ChallengeListener, ChallengeListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.live_challenges_rv)
    RecyclerView liveChallengesRv;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.challenges_type)
    TextViewPlus allChallengesTv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.badgeCount)
    drarorex.library.TextView.TextViewPlus badgeCountTv;
    @BindView(R.id.no_challenge_txt)
    TextViewPlus noChallengeTxt;
    @BindView(R.id.no_challenge_iv)
    AppCompatImageView no_challenge_iv;
    @BindView(R.id.zero_challenge_view)
    RelativeLayout zeroChallengeView;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    /**
     * Created in initViews and used by showListItems, removeChallenge and the scroll listener, so
     * none of these may run before initViews.
     */
    private LiveChallengesAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onAttach and nulled in onDetach; filterClicked, startNewChallenge and showListItem
     * call it without a null check.
     */
    private LiveChallengesListener listener;
    /**
     * The layout's original empty-state text, read in initViews before any callback can change it,
     * so onListEmpty can put it back after showListError replaced it with the error string.
     */
    private CharSequence noChallengeDefaultText;

    public static LiveChallengesFragment newInstance() {
        // Builds the fragment with no arguments, so createPresenter later takes its getArguments()
        // == null branch; a patch may return a different instance instead.
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveChallengesFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LiveChallengesFragment.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new LiveChallengesFragment();
    }

    @OnClick
    public void backClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "backClicked", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // ChallengeFilter is a shared singleton that updateFilterBadge also reads, so it is reset
        // before the activity handles the back press.
        ChallengeFilter.getInstance().reset();
        getActivity().onBackPressed();
    }

    @OnClick
    public void filterClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "filterClicked", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Delegates to the host activity and passes the value 1 unchanged; if this runs after
        // onDetach nulled listener, it throws a NullPointerException.
        listener.openChallengeList(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. bind must come after inflate because it looks up the bound ids inside this view.
        View view = inflater.inflate(R.layout.fragment_live_challenges, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public ChallengesPresenter2 createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengesPresenter2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The service is built through ApiClient from this fragment's context and its
        // PreferenceDataHelper, so this needs an attached context.
        ChallengesApiService service = ApiClient
                .createService(ChallengesApiService.class,
                        ApiClient.getClient(getContext(),
                                PreferenceDataHelper.getInstance(getContext())
                        ));
        // With no arguments, as from newInstance, the four-argument constructor is used. Otherwise
        // the five-argument one reads filter_by_school and is_from_habits, each false when
        // missing. Both pass an empty string and null as the second and third parameters.
        if (getArguments() == null) {
            return new ChallengesPresenter2(service,
                    "",
                    null,
                    false
            );
        }
        return new ChallengesPresenter2(service,
                "",
                null,
                getArguments().getBoolean("filter_by_school", false),
                getArguments().getBoolean("is_from_habits", false)
        );
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        allChallengesTv.setText(getString(R.string.all_live_challenges));
        // Must be read before showListError or onListEmpty can change the text view, otherwise the
        // restore in onListEmpty would bring back the error text.
        noChallengeDefaultText = noChallengeTxt.getText();
        adapter = new LiveChallengesAdapter(getActivity(), this, 1,
                false, false);
        // The adapter starts out loading; showListItems turns this off when the first page
        // arrives.
        adapter.setLoading(true);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        liveChallengesRv.setLayoutManager(layoutManager);
        liveChallengesRv.setAdapter(adapter);
        // The cast is safe because the manager was set to a LinearLayoutManager just above; the
        // same wiring is repeated in onRefresh and updateFilterBadge.
        liveChallengesRv.addOnScrollListener(new ChallengeScrollListener(
                (LinearLayoutManager) liveChallengesRv.getLayoutManager()));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // Fails at once with a RuntimeException if the host doesn't implement
        // LiveChallengesListener, since later calls through listener assume it is set.
        if (context instanceof LiveChallengesListener) {
            listener = (LiveChallengesListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LiveChallengesListener");
        }
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "onDetach", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDetach();
        // The tag is the runtime class's simple name, e.g. "LiveChallengesFragment". The reference
        // is dropped afterwards so the fragment no longer holds the detached activity.
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @Override
    public void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Drives only the pull-to-refresh spinner; the adapter's own loading flag is changed
        // separately in initViews and showListItems.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showListItems(List<OpenChallenges> challenges, boolean reachedEnd) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", List.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{challenges, new Boolean(reachedEnd)}).toPatchJoinPoint());
            return;
        }
        // Hides the zero-challenge panel and shows the list. It clears both adapter flags, loading
        // from initViews and hasMore from loadNextPage, so each delivered page ends the pending
        // state. The list is then handed over with 0 as the second argument.
        zeroChallengeView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        adapter.setLoading(false);
        adapter.setHasMore(false);
        adapter.setChallenges(challenges, 0);
    }

    @Override
    public void onListEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "ai_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Shows the empty panel with its original text, its image and bottom_layout, whose click
        // calls startNewChallenge. Resetting all three undoes what showListError replaced or hid.
        zeroChallengeView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        noChallengeTxt.setText(noChallengeDefaultText);
        no_challenge_iv.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListItem(OpenChallenges item) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", OpenChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item})
                    .toPatchJoinPoint());
            return;
        }
        // The ChallengeListView callback through which a full item reaches the host;
        // onPositionChanged gives the presenter only a position.
        listener.openChallenge(item);
    }

    @Override
    public void showListWarning(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        // Warnings are short toasts and leave the list and the empty panel as they are.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        // Reuses the empty panel for errors. The text becomes the generic error string, and the
        // image and new-challenge button become INVISIBLE, which keeps their layout space, rather
        // than GONE; onListEmpty restores them.
        zeroChallengeView.setVisibility(View.VISIBLE);
        noChallengeTxt.setText(R.string.something_wentwrong);
        no_challenge_iv.setVisibility(View.INVISIBLE);
        bottom_layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Reloads from page 0, then removes every scroll listener on the RecyclerView and adds a
        // new ChallengeScrollListener. Any paging state the old listener kept about the previous
        // list is discarded with it.
        getPresenter().loadPage(0);
        liveChallengesRv.clearOnScrollListeners();
        liveChallengesRv.addOnScrollListener(new ChallengeScrollListener(
                (LinearLayoutManager) liveChallengesRv.getLayoutManager()));
    }

    @Override
    public void onPositionChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // The adapter reports only a position; the presenter decides which challenge it refers to.
        getPresenter().openChallenge(position);
    }

    public void updateFilterBadge() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // With, say, 3 active filters, the badge shows "3" and the title gets a " (Filtered)"
        // suffix. With 0 filters the badge becomes INVISIBLE and the plain title returns.
        if (ChallengeFilter.getInstance().getFilterCount() > 0) {
            badgeCountTv.setVisibility(View.VISIBLE);
            badgeCountTv.setText(String.valueOf(ChallengeFilter.getInstance().getFilterCount()));
            allChallengesTv.setText(getString(R.string.all_live_challenges) + " (Filtered)");
        } else {
            badgeCountTv.setVisibility(View.INVISIBLE);
            allChallengesTv.setText(getString(R.string.all_live_challenges));
        }
        // Then restarts paging as onRefresh does, but installs the new listener before requesting
        // page 0.
        liveChallengesRv.clearOnScrollListeners();
        liveChallengesRv.addOnScrollListener(new ChallengeScrollListener(
                (LinearLayoutManager) liveChallengesRv.getLayoutManager()));
        getPresenter().loadPage(0);
    }

    public void removeChallenge(long id) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(id)})
                    .toPatchJoinPoint());
            return;
        }
        // Removes the item by id directly in the adapter, with no reload and no presenter call.
        adapter.removeChallenge(id);
    }

    @OnClick
    void startNewChallenge() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "startNewChallenge", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Starting a new challenge is left to the host activity; bottom_layout's click listener,
        // set in the view binding, leads here.
        listener.openNewChallenge();
    }

    @Override
    public void showListMessage(String title, String error) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title, error})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void showListNotice(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A fixed screen name returned to BaseFragment's callers.
        return "live_challenges_screen";
    }

    @EvdezoInclude
    private class ChallengeScrollListener extends EndlessScrollListener {
        public ChallengeScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void loadNextPage(int page) {
            Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesFragment.ChallengeScrollListener.class, "a", int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(page)}).toPatchJoinPoint());
                return;
            }
            adapter.setHasMore(true);
            getPresenter().loadPage(page - 1);
        }
    }

    //Interface to communicate to the containing activity
    public interface LiveChallengesListener {
        /**
         * The host activity must implement these, as onAttach enforces. onFragmentDetached
         * receives the fragment's simple class name from onDetach.
         */
        void openChallengeList(int challengeListType);

        void openNewChallenge();

        void onFragmentDetached(String tag);

        void openChallenge(OpenChallenges openChallenge);
    }
}
