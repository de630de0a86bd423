/*
 * Shows one leaderboard page: a presenter built from the fragment arguments loads ranked users,
 * and this fragment lists them in a RecyclerView while keeping the signed-in user's own entry
 * apart for the hosting LeaderBoardActivity. The fields currentEntry and isPageVisible together
 * decide when setLeaderBoardData is called, so the user card reaches the activity only once the
 * page has been marked visible. Follow and unfollow taps go through ProfileApiService. The
 * isRequestPending flag allows one such request at a time, and FollowCallback updates the row and
 * the stored user's following count. Every method first asks EvdezoCrashReporter for a registered
 * replacement and runs that instead of its own body when one is returned.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.leaderBoard.LeaderBoardActivity;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.leaderBoard.adapter.LeaderBoardListAdapter;
import ixvirio.togyah.app.newDesign.leaderBoard.presenter.LeaderBoardPresenter;
import ixvirio.togyah.app.newDesign.leaderBoard.view.LeaderBoardView;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;

/**
 * Acts as the presenter's LeaderBoardView, the adapter's follow-click listener and a page-change
 * listener, so the presenter, the row adapter and the pager all call back into this one fragment.
 */
@EvdezoInclude
public class LeaderBoardListFragment extends BaseFragment<LeaderBoardPresenter> implements LeaderBoardListAdapter.OnFollowClickListener,
        LeaderBoardView, OnPageChangedListener {


    /**
     * Set in onAttach. setUserVisibleHint checks it for null to tell whether the fragment has been
     * attached before it talks to the activity.
     */
    private Context context;
    /**
     * Built in initViews. onFollowClick rebuilds it if it is still null, so a tap never uses a
     * missing service.
     */
    private ProfileApiService profileApiService;
    @BindView(R.id.zeroCase)
    TextView zeroCaseTv;

    private LinearLayoutManager layoutManager;
    private LeaderBoardListAdapter adapter;
    /**
     * The signed-in user's own leaderboard entry, set by showUserCard or showLeaderBoard. It stays
     * null, or keeps its earlier value, when a loaded list does not contain that user, and is then
     * passed on as is.
     */
    private LeaderBoardUser currentEntry;

    @BindView(R.id.loading_view)
    ProgressWheel loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Assigned only in setUserVisibleHint, and only to true. Until then, showUserCard and
     * showLeaderBoard store the entry without pushing it to the activity.
     */
    private boolean isPageVisible = false;
    /**
     * Set to true just before a follow request is enqueued and cleared on every exit path of
     * FollowCallback, so taps made while a request is in flight are ignored.
     */
    private boolean isRequestPending = false;

    /**
     * The loaded list after the user's own entry has been removed. onFollowClick, onActivityResult
     * and FollowCallback index into it by row position. It is null until showLeaderBoard first
     * runs.
     */
    private List<LeaderBoardUser> entries;


    /**
     * Stores the exam under "exam_name" and the page position under "fragment_pos". No "filters"
     * entry is written, so i() reads null filters for fragments made this way.
     */
    public static LeaderBoardListFragment newInstance(Exam exam, int position) {
        // The patch lookup uses this method's key and parameter types; when a patch is found and
        // callSuper() is false, the value from apply is returned and the normal body below never
        // runs.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", Exam.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardListFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LeaderBoardListFragment.class).setArguments(new Object[]{exam, new Integer(position)})
                    .toPatchJoinPoint());
        }
        LeaderBoardListFragment leaderBoardListFragment = new LeaderBoardListFragment();
        Bundle args = new Bundle();
        args.putParcelable("exam_name", exam);
        args.putInt("fragment_pos", position);
        leaderBoardListFragment.setArguments(args);
        return leaderBoardListFragment;
    }

    /**
     * Same as the two-argument factory, but it also stores the filter groups as a Serializable
     * under "filters", where i() reads them back.
     */
    public static LeaderBoardListFragment newInstance(Exam exam, int position, ArrayList<FilterGroup> filterGroups) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", Exam.class, int.class,
                ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardListFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LeaderBoardListFragment.class)
                    .setArguments(new Object[]{exam, new Integer(position), filterGroups}).toPatchJoinPoint());
        }
        LeaderBoardListFragment leaderBoardListFragment = new LeaderBoardListFragment();
        Bundle args = new Bundle();
        args.putParcelable("exam_name", exam);
        args.putSerializable("filters", filterGroups);
        args.putInt("fragment_pos", position);
        leaderBoardListFragment.setArguments(args);
        return leaderBoardListFragment;
    }

    @Override
    public Object createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The presenter itself is built in i(), so patching either method can replace how it is
        // created.
        return i();
    }

    public LeaderBoardPresenter i() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This requires arguments set by one of the newInstance factories; without them, bundle is
        // null and the next line throws.
        Bundle bundle = getArguments();
        // The citizenship flag comes from the user held by the application object, so the
        // application context must be a DrarorexApplication with a user loaded.
        return new LeaderBoardPresenter((Exam) bundle.getParcelable("exam_name"), bundle.getInt("fragment_pos"), (ArrayList) bundle.getSerializable("filters"), ((DrarorexApplication) getContext().getApplicationContext()).getUser().isIndianCitizen());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // recyclerView must already have been bound by ButterKnife in onCreateView, or these calls
        // fail on a null view.
        this.layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setHasFixedSize(true);
        this.adapter = new LeaderBoardListAdapter(getActivity(), this, this);
        recyclerView.setAdapter(this.adapter);
        // The Retrofit service is built on the shared client that ApiClient configures from
        // PreferenceDataHelper.
        profileApiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // Binding fills zeroCaseTv, loadingView and recyclerView from the inflated layout; any
        // view method used before this sees null fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // In the empty state the progress wheel is shown; hideLoading reverses this by setting
            // it to GONE.
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserCard(LeaderBoardUser newModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", LeaderBoardUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newModel})
                    .toPatchJoinPoint());
            return;
        }
        // The entry is always kept. If the page is not visible yet, setUserVisibleHint pushes it
        // later when the page becomes visible.
        this.currentEntry = newModel;
        if (isPageVisible) {
            ((LeaderBoardActivity) getActivity()).setLeaderBoardData(currentEntry);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "setUserVisibleHint", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
            return;
        }
        // Only the change to visible is acted on; a false hint only reaches the superclass.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before onAttach, context is null and getActivity would give no activity to cast, so
            // the push is skipped. isPageVisible is still set, so the next showUserCard or
            // showLeaderBoard pushes the entry instead.
            if (this.context != null) {
                ((LeaderBoardActivity) getActivity()).setLeaderBoardData(currentEntry);
            }
            isPageVisible = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // Kept so that setUserVisibleHint can tell the fragment is attached.
        this.context = context;
    }

    @Override
    public Context getViewContext() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLeaderBoard(List<LeaderBoardUser> models) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{models})
                    .toPatchJoinPoint());
            return;
        }
        // The signed-in user's own entry is taken out of the list and shown separately
        String userId = new Gson().fromJson(PreferenceDataHelper.getInstance(getActivity()).getUserJson(), User.class).getId();
        Iterator<LeaderBoardUser> iter = models.iterator();
        while (true) {
            if (iter.hasNext()) {
                LeaderBoardUser entry = iter.next();
                // Ids are compared as strings, ignoring case, so an entry whose getId gives 42
                // matches a stored id "42".
                if (String.valueOf(entry.getId()).equalsIgnoreCase(userId)) {
                    // Removing from the list during iteration is followed at once by break, so the
                    // iterator is never advanced again. Only the first matching entry is removed.
                    models.remove(entry);
                    currentEntry = entry;
                    break;
                }
            } else {
                break;
            }
        }
        // Row positions from the adapter are used as indices into this list, so it must be the
        // same list, in the same order, that setItems receives below.
        this.entries = models;
        if (isPageVisible) {
            ((LeaderBoardActivity) getActivity()).setLeaderBoardData(currentEntry);
        }
        // The loading state is switched off before the items are set.
        this.adapter.setLoading(false);
        this.adapter.setItems(models, true);
    }

    @Override
    public void showExamSections(int examPosition, ArrayList<FilterGroup> filters, boolean reset) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", int.class, ArrayList.class,
                boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(examPosition), filters, new Boolean(reset)})
                    .toPatchJoinPoint());
        } else {
            ((LeaderBoardActivity) getActivity()).storeResults(examPosition, filters, reset);
        }
    }

    @Override
    public void onPageChanged(int currentPage) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "d_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(currentPage)}).toPatchJoinPoint());
            return;
        }
        // The selected page index is forwarded to the presenter.
        getPresenter().onItemSelected(currentPage);
    }

    @Override
    public void updateBadgeCount(int userID, int modeOfNavigation) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "a", int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(userID), new Integer(modeOfNavigation)})
                    .toPatchJoinPoint());
        } else {
            // The user id is widened to long for ProfileActivity. The activity is held only
            // through a WeakReference for the launch.
            ProfileActivity.launchForResult(new WeakReference<Activity>(getActivity()), (long) userID, modeOfNavigation);
        }
    }

    @Override
    public void openActivityTab() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // isViewActive guards against calls that arrive after the bound views are gone;
        // openActivityTab shows the zero-case text and hideFilter hides it.
        if (!isViewActive()) {
            return;
        }
        this.zeroCaseTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilter() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (!isViewActive()) {
            return;
        }
        this.zeroCaseTv.setVisibility(View.GONE);
    }

    @Override
    public void onFollowClick(int pos) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(pos)})
                    .toPatchJoinPoint());
            return;
        }
        // Covers a tap that arrives before initViews has built the service.
        if (profileApiService == null) {
            profileApiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        }
        // A position beyond the list, a list not yet loaded, or a request still pending makes the
        // tap do nothing, with no feedback.
        if (entries != null && entries.size() > pos && !isRequestPending) {
            isRequestPending = true;
            // The current state picks the endpoint and is captured in FollowCallback. For example,
            // if the entry at position 3 is following, unfollowUser is called with wasFollowing
            // true, and a success sets it to false.
            if (entries.get(pos).isFollowing()) {
                profileApiService.unfollowUser(entries.get(pos).getId()).enqueue(new FollowCallback(entries.get(pos).isFollowing(), pos));
                return;
            }
            profileApiService.followUser(entries.get(pos).getId()).enqueue(new FollowCallback(entries.get(pos).isFollowing(), pos));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "onActivityResult", int.class,
                int.class, Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data})
                    .toPatchJoinPoint());
            return;
        }
        if (data != null) {
            // The result carries "position" and "is_followed". A missing position defaults to -1
            // and skips the update. Any other value must be a valid index into a loaded entries
            // list.
            int position = data.getIntExtra("position", -1);
            boolean isFollowing = data.getBooleanExtra("is_followed", false);
            if (position != -1) {
                entries.get(position).setFollowing(isFollowing);
                // Only the changed row is rebound, so the adapter refreshes that single item.
                adapter.notifyItemChanged(position);
            }
        }
        // The superclass still receives every result, after the local update.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Fixed screen name returned for this fragment.
        return "LeaderBoard";
    }

    // Applies the result of a follow or unfollow request to the list and the stored user
    @EvdezoInclude
    private class FollowCallback implements Callback<ProfileResponse> {
        /**
         * The entry's follow state when the request was sent; success sets the entry to its
         * opposite rather than toggling whatever the state is now.
         */
        boolean wasFollowing;
        /**
         * The row index at send time. It is checked again against entries on response, because
         * showLeaderBoard may have replaced the list in the meantime.
         */
        int position;

        public FollowCallback(boolean wasFollowing, int position) {
            this.wasFollowing = wasFollowing;
            this.position = position;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowCallback.class, "onResponse", Call.class,
                    Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response})
                        .toPatchJoinPoint());
                return;
            }
            // If the view is gone, the result is dropped, but the pending flag is still cleared so
            // later taps work.
            if (!isViewActive()) {
                isRequestPending = false;
                return;
            }
            // Success needs both an HTTP 2xx response and a body status code in the range 200 to
            // 299. For example, 204 passes and 300 fails. The list and the position are checked
            // again, since they may have changed while the request was out.
            if (!response.isSuccessful() || response.body().getStatusCode() < 200 || response.body().getStatusCode() >= 300 || entries == null || entries.size() <= position) {
                isRequestPending = false;
                return;
            }
            // Flipping the captured state means a successful follow of an entry that was not
            // followed sets it to following, and the branch below then takes the follow path.
            entries.get(position).setFollowing(!wasFollowing);
            if (entries.get(position).isFollowing()) {
                // The payload 1 lets the adapter do a partial rebind of the row. The signed-in
                // user's following count goes up by one and is saved through the application
                // object.
                adapter.notifyItemChanged(position, 1);
                User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
                user.setFollowingCount(user.getFollowingCount() + 1);
                ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
                entries.get(position).setFollowing(true);
            } else {
                // The unfollow path uses payload -1, lowers the stored following count by one and
                // saves the user.
                adapter.notifyItemChanged(position, -1);
                User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
                user.setFollowingCount(user.getFollowingCount() - 1);
                ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
                entries.get(position).setFollowing(false);
            }
            // The flag is cleared only after the list and the stored user have been updated, so a
            // new tap cannot start before then.
            isRequestPending = false;
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowCallback.class, "onFailure", Call.class,
                    Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                        .toPatchJoinPoint());
                return;
            }
            // A failed request leaves the entry and the count unchanged and only frees the guard
            // so the user can tap again.
            isRequestPending = false;
        }
    }
}
