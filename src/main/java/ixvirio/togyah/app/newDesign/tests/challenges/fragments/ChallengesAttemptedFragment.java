/*
 * Shows the user's attempted challenges in a RecyclerView that a ChallengeListPresenter fills
 * through the ChallengeSearchView callbacks: a page of results, an empty state, an error or a
 * chosen challenge. onCreateView binds the views with ButterKnife. initViews then wires up the
 * adapter, a vertical layout manager, a pagination scroll listener and the swipe callback, and it
 * dereferences bound views, so the bind must come first. Scrolling near the end makes a
 * PaginationScrollListener ask the presenter for the next page. A refresh empties the adapter and
 * swaps in a fresh listener. Item clicks send only the row index to the presenter, and
 * showSearchResult passes a challenge on to the host, which is held from onAttach until onDetach.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.activities.CreateChallengeActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.AttemptedChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeListPresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeSearchView;
import ixvirio.togyah.app.scroll.EndlessScrollListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Lists the challenges the user has attempted, paged as the list scrolls and reloaded from the
 * first page on swipe-to-refresh. The host activity must implement ChallengeAttemptedListener.
 * Every method first asks EvdezoCrashReporter for a patch; the normal body runs only when none is
 * found or the patch asks for super.
 */
@EvdezoInclude
public class ChallengesAttemptedFragment extends BaseFragment<ChallengeListPresenter> implements SwipeRefreshLayout.OnRefreshListener, AttemptedChallengesAdapter.ChallengeClickListener, ChallengeSearchView {

    /**
     * Host activity, set in onAttach and cleared in onDetach. showSearchResult and onDetach call
     * it without a null check, so they require the fragment to be attached.
     */
    private ChallengeAttemptedListener listener;
    /**
     * Created in initViews. showSearchError and hideSearchLoading allow it to still be null, but
     * showSearchList, onRefresh and loadNextPage require initViews to have run.
     */
    private AttemptedChallengesAdapter adapter;
    /**
     * The same instance that is set on attemptedChallengesRv, and each PaginationScrollListener
     * receives it back through getLayoutManager().
     */
    private LinearLayoutManager layoutManager;

    @BindView(R.id.loading_view)
    ShimmerFrameLayout loader;
    @BindView(R.id.live_challenges_rv)
    RecyclerView attemptedChallengesRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Panel shared by the error and empty cases. showSearchError and hideSearchLoading each show
     * it with their own text in noChallengeTxt, and showSearchList hides it once data arrives.
     */
    @BindView(R.id.zero_challenge_view)
    RelativeLayout zeroChallengeView;
    @BindView(R.id.no_challenge_txt)
    TextViewPlus noChallengeTxt;
    /**
     * Hidden in the error case, and shown with a click handler in the empty case.
     */
    @BindView(R.id.btn_create_challenge)
    FrameLayout createChallengeBtn;

    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Attaches an empty Bundle so getArguments() is non-null for this fragment. No argument is
     * read from it in this class.
     */
    public static ChallengesAttemptedFragment newInstance() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "h", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            // The method is static, so the patch target is the class object rather than an
            // instance.
            return (ChallengesAttemptedFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChallengesAttemptedFragment.class).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ChallengesAttemptedFragment fragment = new ChallengesAttemptedFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "e", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return "challenges_attempted_screen";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only forwards to super. If a patch replaces this body, super.onCreate is not reached
        // from here, so the patch must call it itself.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.fragment_challenges_attempted_list, container, false);
            // Fills every @BindView field from the inflated view. The returned Unbinder is not
            // kept here.
            ButterKnife.bind(this, view);
            return view;
        }
    }


    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            super.onAttach(context);
            // Any context that does not implement ChallengeAttemptedListener makes attachment fail
            // with a RuntimeException naming that context.
            if (context instanceof ChallengeAttemptedListener) {
                listener = (ChallengeAttemptedListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement ChallengeAttemptedListener");
            }
        }
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "onDetach", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDetach();
            // Tells the host which fragment left, by simple class name
            // (ChallengesAttemptedFragment for this class), before dropping the reference.
            listener.onFragmentDetached(this.getClass().getSimpleName());
            listener = null;
        }
    }

    @Override
    public ChallengeListPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "i", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeListPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Builds the API service through ApiClient, using this fragment's context and the
            // shared PreferenceDataHelper. getContext() must be non-null, so the fragment has to
            // be attached when the presenter is created.
            ChallengesApiService service = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
            return new ChallengeListPresenter(service);
        }
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "ax_", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            toolbar.setVisibility(View.GONE);
            adapter = new AttemptedChallengesAdapter(getActivity(), this);
            // The loading flag stays true until showSearchList, showSearchError or
            // hideSearchLoading sets it to false.
            adapter.setLoading(true);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            attemptedChallengesRv.setLayoutManager(layoutManager);
            attemptedChallengesRv.setAdapter(adapter);
            // Reads the manager back from the RecyclerView, which is the layoutManager set just
            // above. onRefresh later replaces this listener with a new one.
            attemptedChallengesRv.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) attemptedChallengesRv.getLayoutManager()));
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void showSearchLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "j", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Stops the swipe-to-refresh spinner and hides the shimmer loader; nothing is made
            // visible here.
            swipeRefreshLayout.setRefreshing(false);
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchList(List<OpenChallenges> challenges, boolean firstLoad) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "a", List.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenges, Boolean.valueOf(firstLoad)}).toPatchJoinPoint());
        } else {
            // Turns off the footer and the loading flag before handing the list over, so the
            // adapter renders the rows without the loading states.
            adapter.setShowLoadingFooter(false);
            adapter.setLoading(false);
            adapter.setChallenges(challenges);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // Hides the empty or error panel left by an earlier callback once real data arrives.
            // The null check lets this step be skipped if the view is not bound.
            if (zeroChallengeView != null && zeroChallengeView.getVisibility() == View.VISIBLE)
                zeroChallengeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchError(String msg) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg}).toPatchJoinPoint());
        } else {
            // Guarded because the adapter only exists after initViews.
            if (adapter != null) {
                adapter.setShowLoadingFooter(false);
                adapter.setLoading(false);
            }
            // The error case shows no create button, and the panel gets a generic error text
            // instead of the empty-list text.
            createChallengeBtn.setVisibility(View.GONE);
            zeroChallengeView.setVisibility(View.VISIBLE);
            noChallengeTxt.setText(R.string.error_something_went_wrong);
        }
    }

    @Override
    public void hideSearchLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "k", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if (adapter != null) {
                adapter.setShowLoadingFooter(false);
                adapter.setLoading(false);
            }
            // The empty case shows the panel with the create button and the no-challenge-attempted
            // text.
            zeroChallengeView.setVisibility(View.VISIBLE);
            createChallengeBtn.setVisibility(View.VISIBLE);
            // A new listener is set on each call and replaces the previous one.
            createChallengeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Patches for this listener are looked up on the listener's own class
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    // setTarget(this) here is the anonymous listener, not the fragment.
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    } else {
                        // Opens CreateChallengeActivity and finishes the host activity, so going
                        // back from that screen does not return to this list.
                        Intent i = new Intent(getContext(), CreateChallengeActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    }
                }
            });
            noChallengeTxt.setText(R.string.no_challenge_attempted);
        }
    }

    @Override
    public void showSearchResult(OpenChallenges challenge) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "a", OpenChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenge}).toPatchJoinPoint());
        } else {
            // Passes the challenge straight to the host, which requires the fragment to still be
            // attached.
            listener.onChallengeSelected(challenge);
        }
    }

    @Override
    public void onRefresh() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "a", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Start again from the first page with a fresh pagination listener
            adapter.setChallenges(new ArrayList<OpenChallenges>());
            // Requests presenter page 0 directly, while scroll-triggered loads pass page - 1 from
            // the listener.
            getPresenter().loadPage(0);
            // clearOnScrollListeners removes every scroll listener on this RecyclerView, so
            // exactly one pagination listener, freshly created, remains attached afterwards.
            attemptedChallengesRv.clearOnScrollListeners();
            attemptedChallengesRv.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) attemptedChallengesRv.getLayoutManager()));
        }
    }

    @Override
    public void onItemClick(int index) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesAttemptedFragment.class, "g_", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(index)}).toPatchJoinPoint());
        } else {
            // The presenter receives only the adapter row index, not the challenge itself.
            getPresenter().openChallenge(index);
        }
    }

    @EvdezoInclude
    private class PaginationScrollListener extends EndlessScrollListener {
        public PaginationScrollListener(LinearLayoutManager lm) {
            super(lm);
        }

        @Override
        public void loadNextPage(int page) {
            // The patch lookup is keyed on this inner class, not on the fragment.
            Patch patch = EvdezoCrashReporter.getPatch(PaginationScrollListener.class, "a", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(page)}).toPatchJoinPoint());
            } else {
                // The footer stays on until showSearchList, showSearchError or hideSearchLoading
                // turns it off.
                adapter.setShowLoadingFooter(true);
                // The presenter's page index is one less than the listener's. For example, page 3
                // here requests presenter page 2.
                getPresenter().loadPage(page - 1);
            }
        }
    }

    /**
     * Callbacks the host activity must provide; onAttach rejects any context that lacks them.
     */
    public interface ChallengeAttemptedListener {
        void onChallengeSelected(OpenChallenges challenge);

        void onFragmentDetached(String fragmentName);
    }
}
