/*
 * Shows a paged list of the users who follow, or are followed by, the profile `userId`, chosen by
 * `listType`. The list supports swipe-to-refresh, endless scrolling, follow/unfollow buttons and
 * an empty-state message. `onCreateView` builds the views through `initViews` and then loads page
 * 1. Later pages come from the scroll listener, and a refresh or an error retry loads page 1
 * again. Each load goes through `loadPage`, and `FollowListCallback` puts its result into
 * `followList`, the adapter and the visible views. Most methods first ask the crash reporter for a
 * patch and, when that patch declines the original code, run the patch and return.
 */
package ixvirio.togyah.app.profile.password;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.fragments.ContentFragment;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.leaderBoard.adapter.LeaderBoardListAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.scroll.EndlessScrollListener;
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class FollowListFragment extends ContentFragment implements SwipeRefreshLayout.OnRefreshListener, LeaderBoardListAdapter.OnFollowClickListener, OnPageChangedListener {
    private static final Integer ZERO = 0;
    /**
     * Passed as the `notifyItemChanged` payload: 1 after a follow succeeds and -1 (from `-ONE`)
     * after an unfollow succeeds.
     */
    private static final Integer ONE = 1;
    /**
     * Profile whose list is shown; `showEmptyState` compares it with the stored user's id to pick
     * the "you" wording.
     */
    public long userId;
    /**
     * Must be set before the view is created, because `loadPage` lowercases it and a null value
     * throws there. A case-insensitive match on "followers" or "following" selects the count used
     * for the empty check and the empty-state message.
     */
    public String listType;
    Resources resources;
    /**
     * Local copy of the rows, kept so that `onFollowClick` and `FollowToggleCallback` can read and
     * flip a row by its adapter position.
     */
    private List<LeaderBoardUser> followList;
    /**
     * When true, the next successful list response replaces `followList` instead of adding to it;
     * it is reset to false once the adapter has the items.
     */
    private boolean loadingMore;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LeaderBoardListAdapter adapter;
    private View zeroCaseView;
    private TextView zeroCaseMessage;
    /**
     * One current page per instance of this fragment; the most recent loadPage call of this
     * instance decides whether a list response or failure hides the full-screen loading view.
     */
    private int pageNumber = 1;

    /**
     * Created at the end of `initViews`; `loadPage` calls it, so the view setup must run before
     * the first load.
     */
    private ProfileApiService profileApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a patch exists, this returns either the patch's view or the bare superclass view;
        // both paths skip `initViews` and the first load.
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Kept for `showEmptyState`, which reads message strings after the view is built.
        resources = getResources();
        initViews();
        loadPage(1);
        return v;
    }

    private void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Inflated without attaching to `contentWrapper`; `setContent` below puts it on screen.
        View v = getLayoutInflater().inflate(R.layout.f_profile_following, contentWrapper, false);
        recyclerView = v.findViewById(R.id.recycler_view);
        zeroCaseView = v.findViewById(R.id.zero_case_view);
        swipeRefresh = v.findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(this);
        zeroCaseMessage = v.findViewById(R.id.zero_case_msg_first_line);

        // Starts in list mode; `showEmptyState` swaps these two visibilities when a count is zero.
        recyclerView.setVisibility(View.VISIBLE);
        zeroCaseView.setVisibility(View.GONE);

        final FragmentActivity activity = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // This fragment is passed twice, once as the follow-click listener and once as the
        // page-change listener for row taps.
        adapter = new LeaderBoardListAdapter(activity, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager));

        setContent(v);

        profileApi = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
    }

    @Override
    public void onRefresh() {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Marks the coming page-1 response as a replacement, so the refreshed rows are not added
        // to the old ones.
        loadingMore = true;
        loadPage(1);

        // A new scroll listener replaces the old one so that any paging state the old listener
        // kept is dropped with it.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()));
    }

    @EvdezoInclude
    class PaginationScrollListener extends EndlessScrollListener {
        public PaginationScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void loadNextPage(int page) {
            Patch patch = EvdezoCrashReporter.getPatch(PaginationScrollListener.class, "a", int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{page}).toPatchJoinPoint());
                return;
            }
            // Turned off again by `FollowListCallback` on both success and error.
            adapter.setLoading(true);
            loadPage(page);
        }
    }

    private void loadPage(int page) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{page}).toPatchJoinPoint());
            return;
        }
        // Saved before the request so the callback can tell whether this load used the full-screen
        // loader. Example: `loadPage(3)` sets 3, so its response leaves the loader alone.
        pageNumber = page;
        if (pageNumber == 1)
            showLoading();
        // `Locale.ROOT` keeps the lowercasing the same on every device locale; for example
        // "Following" always becomes "following".
        profileApi.getFollowing(userId, listType.toLowerCase(Locale.ROOT), pageNumber)
                .enqueue(new FollowListCallback());
    }


    @Override
    public void onFollowClick(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
            return;
        }
        // Ignores a position past the end of `followList`, for example a click that arrives before
        // the first page has loaded.
        if (followList != null && followList.size() > position) {
            // The current flag picks the request: a followed user gets unfollow, any other user
            // gets follow. The old flag travels with the callback so the row can be flipped only
            // after success.
            if (followList.get(position).isFollowing()) {
                profileApi.unfollowUser(followList.get(position).getId()).enqueue(new FollowToggleCallback(followList.get(position).isFollowing(), position));
            } else profileApi.followUser(followList.get(position).getId()).enqueue(new FollowToggleCallback(followList.get(position).isFollowing(), position));
        }
    }

    @EvdezoInclude
    private class FollowToggleCallback implements Callback<ProfileResponse> {
        boolean wasFollowing;
        int position;

        public FollowToggleCallback(boolean wasFollowing, int position) {
            this.wasFollowing = wasFollowing;
            this.position = position;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.FollowToggleCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                return;
            }
            // Drops the result when the fragment has left its activity, since the views and
            // application context below would not be usable.
            if (!isAdded() || getContext() == null)
                return;
            // Needs both a successful HTTP status and a 2xx status code in the body; any other
            // result leaves the row and the counts unchanged.
            if (response.isSuccessful() && response.body().getStatusCode() >= 200 && response.body().getStatusCode() < 300) {
                // Flipping from `wasFollowing` rather than from the row's current flag makes the
                // row show the state the server just confirmed.
                followList.get(position).setFollowing(!wasFollowing);
                if (followList.get(position).isFollowing()) {
                    adapter.notifyItemChanged(position, ONE);
                    User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
                    // Keeps the saved user's following count in step; for example 10 becomes 11
                    // after a follow, and 11 becomes 10 after a later unfollow.
                    user.setFollowingCount(user.getFollowingCount() + 1);
                    ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
                } else {
                    adapter.notifyItemChanged(position, -ONE);
                    User user = ((DrarorexApplication) getContext().getApplicationContext()).getUser();
                    user.setFollowingCount(user.getFollowingCount() - 1);
                    ((DrarorexApplication) getContext().getApplicationContext()).saveUser(user);
                }
            }
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.FollowToggleCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
            }
        }
    }

    @EvdezoInclude
    private class FollowListCallback implements Callback<FollowListResponse> {

        @Override
        public void onResponse(Call<FollowListResponse> call, Response<FollowListResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.FollowListCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                return;
            }
            // A response that arrives after the fragment is detached falls through both branches
            // and is ignored.
            if (response.isSuccessful() && getActivity() != null && isAdded()) {
                swipeRefresh.setRefreshing(false);
                if (pageNumber == 1)
                    hideLoading();
                // Emptiness comes from the profile counts in the body, not from the size of the
                // user list. For example, `listType` "Followers" with `followersCount` 0 shows the
                // empty state.
                if ((response.body().getData().getFollowersCount() == 0 && "followers".equalsIgnoreCase(listType))
                        || (response.body().getData().getFollowingCount() == 0 && "following".equalsIgnoreCase(listType))) {
                    showEmptyState();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    zeroCaseView.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setLoading(false);
                        // A refresh replaces the list, a further page is appended to it
                        if (loadingMore || followList == null)
                            followList = response.body().getData().getUsers();
                        else
                            followList.addAll(response.body().getData().getUsers());

                        // The adapter gets only the new page plus the replace flag. That keeps its
                        // rows in the same order as `followList`, so a position means the same
                        // user in both.
                        adapter.setItems(response.body().getData().getUsers(), loadingMore);
                        loadingMore = false;
                    }
                }
            } else if (getActivity() != null && isAdded()) {
                swipeRefresh.setRefreshing(false);
                if (adapter != null)
                    adapter.setLoading(false);
                // A non-2xx response becomes a failure whose message is the HTTP code, for example
                // "404", so one error screen serves both cases.
                onFailure(call, new Exception(String.valueOf(response.code())));
            }
        }

        @Override
        public void onFailure(Call<FollowListResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.FollowListCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                return;
            }
            if (getActivity() != null && isAdded()) {
                // Hides the full-screen loader only if the failed load was page 1, matching where
                // `loadPage` showed it.
                if (pageNumber == 1)
                    hideLoading();
                showErrorScreen(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                            return;
                        }
                        // Retry goes through `onRefresh`, so it reloads page 1 as a replacement
                        // and resets the scroll listener.
                        hideErrorScreen();
                        onRefresh();
                    }
                });
            }
        }
    }

    private void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        zeroCaseView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        final String userJson;
        // Reads the signed-in user from stored JSON; a null result falls back to the wording meant
        // for another person's profile.
        userJson = PreferenceDataHelper.getInstance(getActivity()).getUserJson();
        User user = new Gson().fromJson(userJson, User.class);
        if ("following".equalsIgnoreCase(listType)) {
            // The stored id is parsed as a long to compare with `userId`, so it must be numeric or
            // this throws. A match selects the "you" message.
            if (user != null && userId == Long.parseLong(user.getId())) {
                zeroCaseMessage.setText(resources.getString(R.string.profile_zero_following_msg_you));
            } else
                zeroCaseMessage.setText(resources.getString(R.string.profile_zero_following_msg));
        } else if ("followers".equalsIgnoreCase(listType)) {
            if (user != null && userId == Long.parseLong(user.getId()))
                zeroCaseMessage.setText(resources.getString(R.string.profile_zero_followers_msg_you));
            else
                zeroCaseMessage.setText(resources.getString(R.string.profile_zero_followers_msg));
        }
    }

    @Override
    public void onPageChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowListFragment.class, "d_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
            return;
        }
        // Negative positions are ignored, so callers can use one for "no row".
        if (position < 0)
            return;
        // Tapping your own row does nothing; the item id is turned into a string and compared
        // case-insensitively with the signed-in user's id.
        if (String.valueOf(adapter.getItem(position).getId()).equalsIgnoreCase(((DrarorexApplication) getActivity().getApplicationContext()).getUser().getId()))
            return;
        // A weak reference to the context is passed, so the launcher does not keep this fragment's
        // activity alive.
        ProfileActivity.Companion.launch(new WeakReference<Context>(getContext()), adapter.getItem(position).getId());
    }

}
