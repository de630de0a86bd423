/*
 * Shows the open challenges from the user's friends, reusing the all-chapters challenge layout.
 * Its views are looked up by id in initViews rather than bound. ChallengesPresenter2 is built with
 * no subject or chapter and with its last flag set. It answers through ChallengeListView, which
 * switches between the list, the empty view and toasts. Row taps go to the presenter's
 * openChallenge, and showListItem passes a challenge to the host, which onAttach requires to
 * implement InviteFromFriendsListener.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter2;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeListView;

import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The open challenges the user's friends invited them to (the challenges list with only friends'
 * challenges). A picked challenge is opened by the host activity.
 */
public class InviteFromFriendsFragment extends BaseFragment<ChallengesPresenter2>
        implements LiveChallengesAdapter.ChallengeListener, ChallengeListView {

    /**
     * These are assigned in initViews from the inflated layout and stay null before that; the list
     * callbacks use them without checks.
     */
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View zeroChallengeView;
    private View progressWheel;
    private LiveChallengesAdapter challengesAdapter;
    private InviteFromFriendsListener listener;

    public static InviteFromFriendsFragment newInstance() {
        return new InviteFromFriendsFragment();
    }

    @Override
    public Object createPresenter() {
        ChallengesApiService service = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        // Any subject and chapter, friends' challenges only.
        return new ChallengesPresenter2(service, null, null, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener fails here with a RuntimeException at
        // attach time.
        if (context instanceof InviteFromFriendsListener) {
            listener = (InviteFromFriendsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InviteFromFriendsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host learns the simple class name before the reference is dropped; listener is null
        // after this.
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the subject screen's layout; initViews retitles it and hides the parts this list
        // does not use.
        return inflater.inflate(R.layout.fragment_all_chapters_challenge, container, false);
    }

    @Override
    public void initViews() {
        // getView returns the view from onCreateView, so initViews must run after onCreateView.
        View root = getView();
        recycler = root.findViewById(R.id.recycler);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        zeroChallengeView = root.findViewById(R.id.zero_challenge_view);
        progressWheel = root.findViewById(R.id.progress_wheel);
        ((TextViewPlus) root.findViewById(R.id.challenges_subject)).setText(R.string.challenges_from_friends);
        // This list has no filter and no new-challenge button.
        root.findViewById(R.id.filter_notifications).setVisibility(View.GONE);
        root.findViewById(R.id.start_new_challenge).setVisibility(View.GONE);
        root.findViewById(R.id.btn_resume_test).setVisibility(View.GONE);
        // The layout's back arrow acts like the system back action.
        root.findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The same adapter type as on the subject screen, but with its fourth argument true; it
        // starts in its loading state until the first list arrives.
        challengesAdapter = new LiveChallengesAdapter(getActivity(), this, 5, true, false);
        challengesAdapter.setLoading(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(challengesAdapter);
        // A pull to refresh reloads page 0; there is no filter badge to redraw, and the presenter
        // is called without a null check.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAttachedPresenter().loadPage(0);
            }
        });
    }

    @Override
    public void showListItems(List<OpenChallenges> items, boolean notAdded) {
        swipeRefreshLayout.setRefreshing(false);
        zeroChallengeView.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        challengesAdapter.setLoading(false);
        challengesAdapter.setHasMore(false);
        challengesAdapter.setChallenges(items, 0);
    }

    @Override
    public void onListEmpty() {
        swipeRefreshLayout.setRefreshing(false);
        recycler.setVisibility(View.GONE);
        zeroChallengeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListItem(OpenChallenges item) {
        // The host opens the challenge.
        listener.openChallenge(item);
    }

    @Override
    public void showListError(String message) {
        // A null or empty message falls back to the generic error string.
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), TextUtils.isEmpty(message) ? getString(R.string.error_something_went_wrong) : message,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListWarning(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListMessage(String title, String message) {
        // Only the message is shown; the title is not displayed.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListNotice(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The progress view is held as a plain View, so only its visibility is changed.
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void onPositionChanged(int position) {
        // Assumes a presenter is attached; there is no null check.
        getAttachedPresenter().openChallenge(position);
    }

    @Override
    protected String getScreenName() {
        return "challenges_invites_screen";
    }

    /**
     * Callbacks the host activity implements; onAttach rejects any context without them.
     */
    public interface InviteFromFriendsListener {
        void openChallenge(OpenChallenges challenge);

        /**
         * Receives the fragment's simple class name from onDetach.
         */
        void onFragmentDetached(String tag);
    }
}
