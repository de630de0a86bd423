/*
 * Lists one subject's open challenges from all its chapters through ChallengesPresenter2 and a
 * LiveChallengesAdapter. createPresenter reads subjectSlug, which readArguments fills from the
 * arguments. The presenter answers through the ChallengeListView callbacks, which switch between
 * the list, the empty view and toasts. A row tap is passed to the presenter's openChallenge, and
 * showListItem hands a challenge to the host. The host must implement
 * ChaptersChallengeFragmentInteractionListener; it also starts a new challenge for the subject and
 * opens the filter.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeFilter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter2;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeListView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The open challenges of one subject, from all of its chapters (the chapter challenges screen
 * without a chapter). The host activity starts a new challenge for the subject and opens the
 * filter and a picked challenge.
 */
public class AllChaptersChallengeFragment extends BaseFragment<ChallengesPresenter2>
        implements LiveChallengesAdapter.ChallengeListener, ChallengeListView {

    ProgressWheel progressWheel;
    RelativeLayout parent;
    TextViewPlus challengeSubjectTv;
    RecyclerView recycler;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView badgeCountTv;
    RelativeLayout zeroChallengeView;
    RelativeLayout startNewChallenge;

    /**
     * Released in onDestroyView.
     */
    private Unbinder unbinder;
    private LiveChallengesAdapter challengesAdapter;
    private ChaptersChallengeFragmentInteractionListener listener;
    /**
     * Filled only by readArguments from the keys subject_id, subject and subject_slug.
     */
    private int subjectId;
    private String subjectName;
    private String subjectSlug;

    public static AllChaptersChallengeFragment newInstance() {
        return new AllChaptersChallengeFragment();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: subjectId is 0, and the name and slug
        // are null.
        if (args != null) {
            subjectId = args.getInt("subject_id");
            subjectName = args.getString("subject");
            subjectSlug = args.getString("subject_slug");
        }
    }

    @Override
    public Object createPresenter() {
        // subjectSlug is read here, so it is still null unless readArguments has already run.
        ChallengesApiService service = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        // No chapter: the challenges of every chapter of the subject.
        return new ChallengesPresenter2(service, subjectSlug, null, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener fails here with a RuntimeException at
        // attach time, rather than at the first callback.
        if (context instanceof ChaptersChallengeFragmentInteractionListener) {
            listener = (ChaptersChallengeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ChaptersChallengeFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is told which fragment left, by its simple class name, before the reference is
        // dropped; listener is null after this.
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_chapters_challenge, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initViews() {
        // For a subject name of Physics, the title reads "Physics Challenges".
        challengeSubjectTv.setText(subjectName + " Challenges");
        showFilterCount();
        // The adapter starts in its loading state; showListItems switches that off when the first
        // list arrives.
        challengesAdapter = new LiveChallengesAdapter(getActivity(), this, 5, false, false);
        challengesAdapter.setLoading(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(challengesAdapter);
        // A pull to refresh redraws the filter badge and reloads page 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshChallenges();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Loads the list again from the first page, e.g. after the filter changed. */
    public void refreshChallenges() {
        showFilterCount();
        // Without an attached presenter, the call only updates the badge.
        if (getAttachedPresenter() != null) {
            getAttachedPresenter().loadPage(0);
        }
    }

    /** A challenge that was just taken leaves the list. */
    public void setChallengeId(long challengeId) {
        // Does nothing until initViews has built the adapter.
        if (challengesAdapter != null) {
            challengesAdapter.removeChallenge(challengeId);
        }
    }

    private void showFilterCount() {
        // The count comes from the shared ChallengeFilter singleton; for example, 2 shows "2" on
        // the badge, while 0 hides the badge.
        int count = ChallengeFilter.getInstance().getFilterCount();
        badgeCountTv.setText(String.valueOf(count));
        badgeCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the subject's id, slug and name to the host; the presenter is not involved.
     */
    void startNewChallenge() {
        listener.startChallenge(subjectId, subjectSlug, subjectName);
    }

    void backClicked() {
        getActivity().onBackPressed();
    }

    void openFilterFragment() {
        listener.openChallengeList(4);
    }

    @Override
    public void showListItems(List<OpenChallenges> items, boolean notAdded) {
        swipeRefreshLayout.setRefreshing(false);
        zeroChallengeView.setVisibility(View.GONE);
        startNewChallenge.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.VISIBLE);
        challengesAdapter.setLoading(false);
        challengesAdapter.setHasMore(false);
        challengesAdapter.setChallenges(items, 0);
    }

    @Override
    public void onListEmpty() {
        swipeRefreshLayout.setRefreshing(false);
        startNewChallenge.setVisibility(View.GONE);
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
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic error string.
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
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void onPositionChanged(int position) {
        // Unlike refreshChallenges, this call does not check that a presenter is attached.
        getAttachedPresenter().openChallenge(position);
    }

    @Override
    protected String getScreenName() {
        return "challenges_subject_screen";
    }

    /**
     * Callbacks the host activity implements; onAttach rejects any context without them.
     */
    public interface ChaptersChallengeFragmentInteractionListener {
        /** A new challenge in the subject with this id, slug and name. */
        void startChallenge(int subjectId, String subjectSlug, String subjectName);

        void openChallenge(OpenChallenges challenge);

        void openChallengeList(int challengeListType);

        /**
         * Called from onDetach with the fragment's simple class name.
         */
        void onFragmentDetached(String tag);
    }
}
